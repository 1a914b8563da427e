// Stand-in screen for the Android Image Cropper's crop screen (com.theartofdev.edmodo:
// android-image-cropper, which no reachable registry serves), opened by CropImage.activity().start.
// It asks for an image (ACTION_GET_CONTENT, image/*), shows it, and on the crop button cuts the
// centred square, scales it to the requested size, writes it as a JPEG in the cache dir and returns
// its file Uri (RESULT_OK). An image that can't be read or written gives
// CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the error; no image chosen gives RESULT_CANCELED.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    private static final int PICK_IMAGE_REQUEST_CODE = 1;

    private Bitmap picked;
    private ImageView preview;
    private Button crop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CharSequence title = getIntent().getCharSequenceExtra(CropImage.EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        Button choose = new Button(this);
        choose.setText("Choose image");
        choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage();
            }
        });
        layout.addView(choose);

        CharSequence buttonTitle = getIntent().getCharSequenceExtra(CropImage.EXTRA_BUTTON_TITLE);
        crop = new Button(this);
        crop.setText(buttonTitle != null ? buttonTitle : "Crop");
        crop.setEnabled(false);
        crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndReturn();
            }
        });
        layout.addView(crop);

        preview = new ImageView(this);
        preview.setAdjustViewBounds(true);
        layout.addView(preview);

        setContentView(layout);

        if (savedInstanceState == null) {
            pickImage();
        }
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE) {
            return;
        }
        // If the picker is closed without a choice while an image is already shown, that image
        // stays and the crop goes on. The library's crop screen cancels the whole crop when its
        // picker is cancelled.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                picked = decode(data.getData());
                preview.setImageBitmap(picked);
                crop.setEnabled(true);
            } catch (IOException e) {
                returnError(e);
            }
        } else if (picked == null) {
            // Nothing was chosen: the crop is cancelled.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void cropAndReturn() {
        try {
            int side = Math.min(picked.getWidth(), picked.getHeight());
            Bitmap square = Bitmap.createBitmap(picked, (picked.getWidth() - side) / 2,
                    (picked.getHeight() - side) / 2, side, side);
            int width = getIntent().getIntExtra(CropImage.EXTRA_WIDTH, 0);
            int height = getIntent().getIntExtra(CropImage.EXTRA_HEIGHT, 0);
            if (width > 0 && height > 0) {
                square = Bitmap.createScaledBitmap(square, width, height, true);
            }
            File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            OutputStream out = new FileOutputStream(file);
            try {
                square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            Intent data = new Intent();
            data.putExtra(CropImage.EXTRA_URI, Uri.fromFile(file));
            setResult(RESULT_OK, data);
            finish();
        } catch (IOException e) {
            returnError(e);
        }
    }

    private void returnError(Exception e) {
        Intent data = new Intent();
        data.putExtra(CropImage.EXTRA_ERROR, e);
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }
}

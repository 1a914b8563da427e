/*
 * Displays the stored application number, and on done returns to the roots list and closes itself.
 */
package com.quavinex.tracingroots;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.myroot.MyRootsList;

/**
 * Shown after a root is submitted: the application number MyRootPreview stored under
 * "application", and a way back to the roots list.
 */
public class Confirmation extends Activity {
    TextView application_number;
    Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF",
                "fonts/OpenSans_Regular.ttf");
        setContentView(R.layout.activity_confirmation);
        application_number = (TextView) findViewById(R.id.application_number);
        done = (Button) findViewById(R.id.done);

        // Pref.getString returns null for a key never written, so in that case the label reads
        // "App No. null".
        application_number.setText("App No. " + Pref.getString(getBaseContext(), "application"));

        done.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MyRootsList.class));
                // finish takes this screen off the back stack, so Back from MyRootsList does not
                // show the confirmation again.
                finish();
            }
        });
    }
}

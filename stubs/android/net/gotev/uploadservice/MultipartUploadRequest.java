// Stand-in for net.gotev.uploadservice.MultipartUploadRequest (Android Upload Service,
// net.gotev:uploadservice, which no reachable registry serves). It builds a multipart/form-data
// POST of the added files and parameters, and startUpload() sends it in the background with
// OkHttp, trying again after a failure (no answer or a non-2xx answer) up to setMaxRetries times.
// The outcome is logged under the tag "MultipartUploadRequest".
package net.gotev.uploadservice;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URLConnection;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MultipartUploadRequest {

    private static final String TAG = "MultipartUploadRequest";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String uploadId;
    private final HttpUrl url;
    private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
    private int maxRetries;

    public MultipartUploadRequest(Context context, String uploadId, String serverUrl)
            throws MalformedURLException {
        // The app never stores its "uploadId", so a null or empty id gets a new one.
        this.uploadId = uploadId == null || uploadId.isEmpty() ? UUID.randomUUID().toString() : uploadId;
        this.url = HttpUrl.parse(serverUrl);
        if (url == null) {
            throw new MalformedURLException("Bad upload URL: " + serverUrl);
        }
    }

    public MultipartUploadRequest addFileToUpload(String path, String parameterName)
            throws FileNotFoundException {
        File file = new File(path);
        if (!file.isFile()) {
            throw new FileNotFoundException("No file at " + path);
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        body.addFormDataPart(parameterName, file.getName(),
                RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
        return this;
    }

    public MultipartUploadRequest addParameter(String paramName, String paramValue) {
        body.addFormDataPart(paramName, paramValue);
        return this;
    }

    public MultipartUploadRequest setNotificationConfig(UploadNotificationConfig config) {
        // The config is ignored, unlike the library, which shows the upload's progress and outcome
        // in a notification.
        return this;
    }

    public MultipartUploadRequest setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    /** Starts the upload in the background and returns at once with the upload id. */
    public String startUpload() {
        Request request = new Request.Builder().url(url).post(body.build()).build();
        // The upload runs on OkHttp's threads inside the app process and reports only to the log.
        // The library hands it to its own Android service, which also broadcasts progress and
        // results.
        send(request, 0);
        return uploadId;
    }

    private void send(final Request request, final int attempt) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                retryOrGiveUp(request, attempt, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                if (response.isSuccessful()) {
                    Log.i(TAG, "Upload " + uploadId + " done: HTTP " + response.code());
                } else {
                    retryOrGiveUp(request, attempt, "HTTP " + response.code());
                }
            }
        });
    }

    private void retryOrGiveUp(Request request, int attempt, String reason) {
        if (attempt < maxRetries) {
            Log.w(TAG, "Upload " + uploadId + " failed (" + reason + "), retrying");
            // The retry is sent at once, while the library waits between attempts and lengthens
            // the wait each time.
            send(request, attempt + 1);
        } else {
            Log.e(TAG, "Upload " + uploadId + " failed (" + reason + ")");
        }
    }
}

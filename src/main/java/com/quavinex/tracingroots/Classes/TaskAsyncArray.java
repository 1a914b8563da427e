/*
 * Runs one form POST on a background thread and returns the response body to a UrlResponce.
 * doInBackground builds a URL-encoded body from the key and value arrays, writes it, then reads
 * the whole reply as UTF-8 text. onPostExecute passes that text, or null, to the listener.
 */
package com.quavinex.tracingroots.Classes;

import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * POSTs a form to a URL and hands the response body to a UrlResponce. execute takes two parallel
 * arrays, keys and values: values[0] is the URL (keys[0] is "url"), and each later key is sent
 * with the value at the same index. A null value is sent as an empty string. The body, or null on
 * any failure, reaches onReceived on the main thread.
 */
public class TaskAsyncArray extends AsyncTask<String[], Void, String> {

    private static final String TAG = TaskAsyncArray.class.getSimpleName();

    private final UrlResponce urlResponce;

    public TaskAsyncArray(UrlResponce urlResponce) {
        this.urlResponce = urlResponce;
    }

    @Override
    protected String doInBackground(String[]... params) {
        HttpURLConnection connection = null;
        try {
            String[] keys = params[0];
            String[] values = params[1];
            StringBuilder form = new StringBuilder();
            // Starts at 1 because index 0 carries the URL. For example, keys {"url","email"} with
            // values {address, "a b@x"} give the body email=a+b%40x.
            for (int i = 1; i < keys.length; i++) {
                if (form.length() > 0) {
                    form.append('&');
                }
                // values must be at least as long as keys. A shorter values array throws here, and
                // the caller then gets null.
                form.append(URLEncoder.encode(keys[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(values[i] == null ? "" : values[i], "UTF-8"));
            }

            connection = (HttpURLConnection) new URL(values[0]).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();

            // getInputStream throws for an HTTP error status (400 and up), so such replies also
            // end as null rather than as an error body.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            Log.e(TAG, "Request failed", e);
            return null;
        } finally {
            if (connection != null) {
                // Runs on success and on failure alike, so the connection is always released.
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        urlResponce.onReceived(result);
    }
}

/*
 * Drives the first step of a password reset with two buttons. Send posts the typed email to
 * password/forgotPassword through TaskAsyncArray and toasts the server's message. When the body is
 * null or lacks a status or message, it toasts "SERVER ERROR" instead. Verify stores the typed
 * code and moves on to ResetPassword, closing this screen. The key and value arrays are rebuilt on
 * every send, because TaskAsyncArray reads them by index.
 */
package com.quavinex.tracingroots;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.Classes.TaskAsyncArray;
import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.Classes.UrlResponce;

import org.json.JSONObject;

/**
 * First step of the password reset: asks the server to mail a reset code for an email, and keeps
 * the code the user types under Pref "otp" for ResetPassword, whose request the server checks it with.
 */
public class ChangePassword extends Activity {
    EditText email, otp;
    Button send, verify;
    String otp_value;
    /**
     * Parallel arrays for TaskAsyncArray. Index 0 holds "url" and the address, index 1 the email
     * field.
     */
    String[] key, value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF",
                "fonts/OpenSans_Regular.ttf");
        setContentView(R.layout.activity_change_password);
        email = (EditText) findViewById(R.id.email);
        otp = (EditText) findViewById(R.id.otp);
        send = (Button) findViewById(R.id.send);
        verify = (Button) findViewById(R.id.verify);

        send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Order matters. TaskAsyncArray takes values[0] as the URL and sends only the
                // later entries, so the form body is just email= followed by the encoded text.
                key = new String[]{"url", "email"};
                // The path is appended directly, so R.string.Domain must end with a slash, as
                // Retrofit's base URL in AppController also requires.
                value = new String[]{
                        getString(R.string.Domain) + "password/forgotPassword",
                        email.getText().toString()};

                new TaskAsyncArray(new UrlResponce() {

                    @Override
                    public void onReceived(String response) {

                        System.out.println("################forgot" + response);

                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                // If either key is missing, getString throws, which falls to the
                                // catch below.
                                String status = object.getString("status");
                                String message = object.getString("message");

                                Toast.makeText(ChangePassword.this, message, Toast.LENGTH_SHORT).show();

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(ChangePassword.this.getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Null means TaskAsyncArray failed: a network problem, an HTTP error
                            // status or a failed read.
                            Toast.makeText(ChangePassword.this.getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).execute(key, value);
            }
        });

        verify.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The server checks the typed code when ResetPassword sends it.
                otp_value = otp.getText().toString();
                // Only emptiness is checked here. Any non-empty text is stored and sent on by
                // ResetPassword.
                if (!otp_value.isEmpty()) {
                    // Pref commits synchronously, so the code is saved before ResetPassword
                    // starts.
                    Pref.putString(getBaseContext(), "otp", otp_value);
                    startActivity(new Intent(getBaseContext(), ResetPassword.class));
                    finish();
                } else {
                    Toast.makeText(ChangePassword.this, "OTP does not Match", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}

/*
 * Lets the user set a new password after the one-time code step: the two entries must match
 * exactly before anything is sent. On a match it posts the otp stored in Pref and the new password
 * to password/resetPassword through TaskAsyncArray, and the UrlResponce callback shows the server
 * message, opening Authentication when status is true. A null or unparsable reply shows SERVER
 * ERROR, and the back arrow returns to ChangePassword and finishes this screen.
 */
package com.quavinex.tracingroots;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.Classes.TaskAsyncArray;
import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.Classes.UrlResponce;

import org.json.JSONObject;

public class ResetPassword extends Activity {
    EditText password, confirmpassword;
    Button confirm;
    String password_value, confirmpassword_value;
    String[] value, key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF",
                "fonts/OpenSans_Regular.ttf");
        setContentView(R.layout.activity_reset_password);
        password = (EditText) findViewById(R.id.password);
        confirmpassword = (EditText) findViewById(R.id.confirmpassword);
        confirm = (Button) findViewById(R.id.confirm);
        ImageView backarrow = (ImageView) findViewById(R.id.backarrow);
        backarrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ResetPassword.this.startActivity(new Intent(getBaseContext(),
                        ChangePassword.class));
                finish();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                password_value = password.getText().toString();
                confirmpassword_value = confirmpassword.getText().toString();

                // The comparison is exact and case-sensitive; two empty fields are equal, so they
                // pass this check and an empty password is sent.
                if (password_value.equals(confirmpassword_value)) {
                    // Keys and values are paired by index: url with the endpoint address, otp with
                    // the stored code, and password with the typed value.
                    key = new String[]{"url", "otp", "password"};

                    value = new String[]{
                            getString(R.string.Domain) + "password/resetPassword",
                            Pref.getString(getBaseContext(), "otp"), password_value};

                    new TaskAsyncArray(new UrlResponce() {

                        @Override
                        public void onReceived(String response) {

                            System.out.println("################login" + response);

                            if (response != null) {
                                try {

                                    JSONObject object = new JSONObject(response);
                                    String status = object.getString("status");
                                    String message = object.getString("message");

                                    // status is compared as text ignoring case, so true or TRUE
                                    // both succeed; a reply missing status or message throws into
                                    // the catch and shows SERVER ERROR instead.
                                    if (status.equalsIgnoreCase("true")) {
                                        Toast.makeText(ResetPassword.this, message, Toast.LENGTH_SHORT).show();
                                        // This screen is not finished here, so it stays on the
                                        // back stack under Authentication.
                                        ResetPassword.this.startActivity(new Intent(getBaseContext(), Authentication.class));
                                    } else {
                                        Toast.makeText(ResetPassword.this, message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(ResetPassword.this.getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();

                                }

                            } else {

                                Toast.makeText(ResetPassword.this.getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();

                            }

                        }
                    }
                    ).execute(key, value);

                }

                else {
                    // On a mismatch nothing is sent and both fields keep their text for
                    // correction.
                    Toast.makeText(ResetPassword.this, "Password Does Not Match", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}

/*
 * Shows a splash screen, applies one asset font to the default, monospace, serif and sans-serif
 * families, and stores the device serial in Pref. If a network is active it waits 2000 ms and then
 * routes the user. A stored login_status of "true" opens MainActivity. Otherwise initLoadData
 * registers the device with the server and routes by the reply's status. With no active network, a
 * dialog either opens system settings, and onResume recreates the activity so the check runs
 * again, or ends the process. askForPermission uses the same routing once all six permissions are
 * granted, and requests them otherwise.
 */
package com.quavinex.tracingroots;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.quavinex.tracingroots.Classes.FontsOverride;
import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.Classes.TaskAsyncArray;
import com.quavinex.tracingroots.Classes.UrlResponce;

import org.json.JSONObject;

public class Splash extends Activity {

    TelephonyManager telephone;
    public static final int REQUEST_CONTACTS = 1;
    /**
     * Static so other classes can read it, but it stays null until onCreate has run once;
     * versionCode 12 becomes the string "12", which initLoadData sends as versionCode.
     */
    public static String version_code;
    /**
     * Requested together by askForPermission, which checks the same six permissions one by one
     * before deciding whether to ask.
     */
    public static String[] PERMISSIONS_CONTACT = { Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
            .permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.GET_ACCOUNTS};

    String devicetype,phoneserial,IMEI;
    String versonName;
    int  versionCode;
    /**
     * Set only by the offline dialog's OK button. A recreated instance starts with it false again,
     * so onResume recreates once per trip to settings rather than on every resume.
     */
    boolean settingsOpened;
    /**
     * This annotation applies to onCreate, which reads the hardware serial and would otherwise
     * draw the HardwareIds lint warning.
     */
    @SuppressLint({"NewApi", "HardwareIds"})

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);


        FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "SERIF", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/OpenSans_Regular.ttf");
        telephone = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

        devicetype = "android";
        // Stored under deviceid and later sent as phoneSerial by initLoadData.
        phoneserial=android.os.Build.SERIAL;
        versonName="2.0";
        versionCode=12;
        version_code= String.valueOf(versionCode);


        Pref.putString(getBaseContext(),"imei",IMEI);
        Pref.putString(getBaseContext(),"deviceid",phoneserial);

        // When offline, nothing is scheduled. The dialog shown by isConnectingToInternet opens the
        // settings, and onResume checks again on the way back.
        if(isConnectingToInternet(getApplicationContext())) {
            // Wait 2000 ms on the splash screen before moving on
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The null check comes first because equalsIgnoreCase is called on the stored
                    // value. "TRUE" or "True" also count as logged in.
                    if(Pref.getString(getBaseContext(),"login_status")!=null && Pref.getString(getBaseContext(),"login_status").equalsIgnoreCase("true")){
                        startActivity(new Intent(getBaseContext(),MainActivity.class));
                    }else {
                        initLoadData();
                    }
                }
            }, 2000);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the settings the offline dialog opened: run onCreate's check again.
        if (settingsOpened) {
            // recreate builds a new instance and runs onCreate again, so the connectivity check
            // and the 2000 ms delay repeat with the new network state.
            recreate();
        }
    }
    /**
     * Parallel arrays: key[i] names value[i]. The first pair carries the endpoint URL, and both
     * arrays go together to TaskAsyncArray.execute.
     */
    String[]key,value;


    /**
     * Returns true when the system reports any active network, without testing whether the server
     * is reachable. On false it has already shown the blocking dialog, so callers only need to
     * skip scheduling.
     */
    private boolean isConnectingToInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(getApplicationContext().CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null) {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Splash.this);
            // Not cancelable, so the user must choose OK or Cancel. Back or an outside tap cannot
            // dismiss it and leave the splash stuck.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setTitle("NO INTERNET!");
            alertDialogBuilder.setMessage("TURN ON YOUR INTERNET CONNECTION");
            alertDialogBuilder.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            settingsOpened = true;
                            startActivity(new Intent(Settings.ACTION_SETTINGS));

                        }
                    });

            alertDialogBuilder.setNegativeButton("Cancel ",
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            // Killing the process and then calling System.exit ends the app
                            // outright instead of just closing this activity.
                            android.os.Process.killProcess(android.os.Process
                                    .myPid());
                            System.exit(0);
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();


            return false;
        }

        return true;
    }

    /**
     * Registers this device for the stored applicant_id at the device/add endpoint. imei is sent
     * as an empty string, and versionName and versionCode come from onCreate, so onCreate must run
     * first.
     */
    private void initLoadData(){

        key = new String[]{"url","applicantId","deviceType","phoneSerial","imei","versionName","versionCode"};
        value = new String[]{getString(R.string.Domain)+"device/add", Pref.getString(getBaseContext(),
                "applicant_id"),"android",phoneserial,"",versonName,version_code};

        new TaskAsyncArray(new UrlResponce() {
            @Override
            public void onReceived(String result) {

                System.out.println("########Login########  " + result);
                // A null result and a reply that fails to parse both end in the same long SERVER
                // ERROR toast, and the user stays on the splash screen.
                if (result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        String status = obj.getString("status");
                        String message = obj.getString("message");

                        // A status of "true", in any case, opens the main screen. Any other status
                        // opens Authentication. If "status" or "message" is missing, or the answer
                        // is not JSON, the same toast as for a null result is shown.
                        if (status.equalsIgnoreCase("true")) {
                            startActivity(new Intent(getBaseContext(), MainActivity.class));
                        }else {
                            startActivity(new Intent(getBaseContext(), Authentication.class));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_LONG).show();
                }
            }
        }).execute(key, value);

    }

    /**
     * Routes like the delayed runnable in onCreate, but only after every one of the six
     * permissions is granted. A single missing permission sends the whole set to the system
     * prompt.
     */
    public void askForPermission() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED &&  ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {

            if(Pref.getString(getBaseContext(),"login_status")!=null && Pref.getString(getBaseContext(),"login_status").equalsIgnoreCase("true")){
                startActivity(new Intent(getBaseContext(),MainActivity.class));
            }else {
                initLoadData();
            }

        }
        else {
            // REQUEST_CONTACTS (1) is the request code that identifies this request in the
            // activity's permission-result callback.
            ActivityCompat.requestPermissions(this, PERMISSIONS_CONTACT, REQUEST_CONTACTS);
        }
    }

}

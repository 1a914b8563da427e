/*
 * Runs the login form. A click on login shows the shared progress dialog and hands the typed email
 * and password to LoginPresenterCompl, which answers through the LoginView callbacks loginSuccess
 * or loginServerError. Both callbacks hide the dialog first. When the status is "true", the reply
 * is saved to preferences and MainActivity replaces this screen; otherwise the server's message is
 * toasted. The sign-up button reveals the container and puts SignUp in it, and the back stack
 * listener hides the container again once the stack is empty.
 */
package com.quavinex.tracingroots;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.Fragment.SignUp;
import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.login.model.ModelForLogin;
import com.quavinex.tracingroots.login.presenter.LoginPresenterCompl;
import com.quavinex.tracingroots.login.view.LoginView;
import com.quavinex.tracingroots.utility.FragmentManagerUtil;

/**
 * Login screen. It also shows the SignUp fragment over the form and opens ChangePassword for a
 * forgotten password.
 */
public class Authentication extends AppCompatActivity implements LoginView {
    EditText email, password;
    Button login, signup_open, forgot_password;
    FrameLayout container;

    private LoginPresenterCompl loginPresenterCompl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the layout is inflated, so the views created from it see the replaced
        // SERIF font.
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");
        setContentView(R.layout.activity_authentication);

        email = (EditText) findViewById(R.id.email);
        password = (EditText) findViewById(R.id.password);
        login = (Button) findViewById(R.id.login);
        signup_open = (Button) findViewById(R.id.signup_open);
        forgot_password = (Button) findViewById(R.id.forgot_password);
        container = (FrameLayout) findViewById(R.id.container);

        // The presenter keeps this activity as its LoginView. It is created here before any
        // listener can fire, so it is never null in the callbacks or in onDestroy.
        loginPresenterCompl = new LoginPresenterCompl(this);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginPresenterCompl.setProgressBarVisiblity(View.VISIBLE);
                // No check is made here: empty fields are passed on as empty strings.
                loginPresenterCompl.doLogin(email.getText().toString(), password.getText().toString());
            }
        });

        signup_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Made visible before the transaction so SignUp shows at once. The back stack
                // listener below hides the container when the stack empties again.
                container.setVisibility(View.VISIBLE);
                FragmentManagerUtil.replaceFragment(getSupportFragmentManager(), R.id.container, new SignUp(), true, "SignUp");
            }
        });

        forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), ChangePassword.class));
            }
        });

        // The sign-up container covers the login form only while SignUp is on the back stack, so
        // Back returns to the form.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                container.setVisibility(getSupportFragmentManager().getBackStackEntryCount() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so the presenter lets go of its subscriptions as this
        // activity goes away.
        loginPresenterCompl.unsubscribe();
    }

    @Override
    public void onSetProgressBarVisibility(int visibility) {
        // Every call shows the dialog through AppController, which first dismisses any dialog
        // still showing. loginSuccess and loginServerError hide it again.
        AppController.getInstance().showProgressDialog(this);
    }

    @Override
    public void loginSuccess(ModelForLogin mdlForSignIn) {
        AppController.getInstance().hideProgressDialog();
        // equalsIgnoreCase accepts "true" in any case, for example "TRUE". Anything else, such as
        // "false", goes to the toast, and a missing status throws here.
        if (mdlForSignIn.getStatus().equalsIgnoreCase("true")) {
            // What the other screens read: the whole answer as JSON, the member id and the flag
            // Splash checks.
            AppController.getInstance().getPreferenceEditor().putString("login_data",
                    AppController.getInstance().getGson().toJson(mdlForSignIn)).commit();
            // Takes the first entry of applicant.data, so a successful reply must carry at least
            // one member.
            Pref.putString(getBaseContext(), "applicant_id", mdlForSignIn.getApplicant().getData().get(0).getMember_id());
            Pref.putString(getBaseContext(), "login_status", "true");
            startActivity(new Intent(getBaseContext(), MainActivity.class));
            // finish removes the login screen, so Back from MainActivity does not return to it.
            finish();
        } else {
            Toast.makeText(Authentication.this, mdlForSignIn.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loginServerError(String Error) {
        AppController.getInstance().hideProgressDialog();
        // The text from the presenter is shown as is.
        Toast.makeText(Authentication.this, Error, Toast.LENGTH_SHORT).show();
    }
}

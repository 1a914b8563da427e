/*
 * Collects sign-up details in a form, checks them locally and hands them to SignUpPresenterCompl,
 * which answers through the SignUpView callbacks below. A successful sign-up stores the returned
 * member id and opens a code dialog that cannot be cancelled. Its verify and resend buttons go
 * back through the same presenter, and a confirmed code opens the profile editor. Each request
 * first shows the shared AppController progress dialog, and each callback hides it again. The
 * presenter lives from onCreateView to onDestroyView, where its pending requests are cancelled.
 */
package com.quavinex.tracingroots.Fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.facebook.login.widget.ProfilePictureView;
import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.Fragment.model.ModelForConfirmOTP;
import com.quavinex.tracingroots.Fragment.model.ModelForSignUp;
import com.quavinex.tracingroots.Fragment.presenter.SignUpPresenterCompl;
import com.quavinex.tracingroots.Fragment.view.SignUpView;
import com.quavinex.tracingroots.R;
import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.faq.FileViewActivity;
import com.quavinex.tracingroots.profile.EditProfileFragment;

public class SignUp extends Fragment implements SignUpView {
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.confirmpassword)
    EditText confirmpassword;
    @BindView(R.id.signup)
    Button signup;
    LoginButton facebookbtn;
    private LinearLayout infoLayout;
    private ProfilePictureView profilePictureView;
    /**
     * Hold the values read on the last sign-up tap: email_value is reused later by the resend
     * button, and otp keeps the code returned in the sign-up response.
     */
    String name_value, email_value, phone_value, password_value, confirmpassword_value, otp;

    private SignUpPresenterCompl signUpPresenterCompl;
    private Unbinder unbinder;

    /**
     * Created anew by confirmOtp on each successful sign-up; confirmOTPSuccess dismisses it, and
     * that callback is only reached through this dialog's verify button.
     */
    private Dialog dialog;
    private EditText otpveryfy;

    String[] key, value;

    CallbackManager callbackManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        TypefaceUtil.overrideFont(getActivity(), "SERIF", "fonts/OpenSans_Regular.ttf");
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        // Binding must come before the password setup below, because it fills the EditText fields;
        // the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // The mask is set after the input type, since setting the input type can replace the
        // transformation method and leave the text visible.
        password.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());

        confirmpassword.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        confirmpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());


        // A fresh presenter per view is needed because onDestroyView unsubscribes the previous
        // one, and its subscription container then refuses new requests.
        signUpPresenterCompl = new SignUpPresenterCompl(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests still in flight so that no result callback runs once the view is gone;
        // unbind then clears the bound fields.
        signUpPresenterCompl.unsubscribe();
        unbinder.unbind();
    }

    @OnClick(R.id.signup)
    public void onViewClicked() {
        name_value = name.getText().toString();
        email_value = email.getText().toString();
        phone_value = phone.getText().toString();
        password_value = password.getText().toString();
        confirmpassword_value = confirmpassword.getText().toString();

        // Submits only when all five fields are non-empty and both passwords are exactly equal, so
        // a trailing space in one of them counts as a mismatch.
        if (!name_value.isEmpty() && !email_value.isEmpty() && !phone_value.isEmpty() && !password_value.isEmpty() && !confirmpassword_value.isEmpty()
                && password_value.equals(confirmpassword_value)) {

            signUpPresenterCompl.setProgressBarVisiblity(View.VISIBLE);
            // The two fixed strings fill the loginType and deviceType parameters of doSignUp.
            signUpPresenterCompl.doSignUp(name_value, email_value, password_value, phone_value, "manual", "android");

        } else {
            // Every failing check reports on its own. With name and phone empty and passwords "a"
            // and "b", two empty-field toasts and one mismatch toast appear, and name, phone and
            // confirmpassword get the error icon. Two empty passwords count as equal, so they
            // trigger only the empty-field checks.
            if (name_value.isEmpty()) {
                name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error, 0);
                Toast.makeText(getActivity(),"Vaccant Field",Toast.LENGTH_SHORT).show();
            }

            if (email_value.isEmpty()) {
                email.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error, 0);
                Toast.makeText(getActivity(),"Vaccant Field",Toast.LENGTH_SHORT).show();
            }

            if (phone_value.isEmpty()) {
                phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error, 0);
                Toast.makeText(getActivity(),"Vaccant Field",Toast.LENGTH_SHORT).show();
            }

            if (password_value.isEmpty()) {
                password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error, 0);
               Toast.makeText(getActivity(),"Vaccant Field",Toast.LENGTH_SHORT).show();
            }

            if (confirmpassword_value.isEmpty()) {
                confirmpassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error, 0);
                Toast.makeText(getActivity(),"Vaccant Field",Toast.LENGTH_SHORT).show();

            }

            if (!password_value.equals(confirmpassword_value)) {
                confirmpassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error, 0);
                Toast.makeText(getActivity(),"Password Does Not Match",Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Every call shows the progress dialog whatever value is passed; the callbacks below hide it.
     */
    @Override
    public void onSetProgressBarVisibility(int visibility) {
        AppController.getInstance().showProgressDialog(getActivity());
    }

    /**
     * Shared by the failure paths of sign-up, confirm and resend; it shows a fixed text rather
     * than the message.
     */
    @Override
    public void signUpServerError(String message) {
        AppController.getInstance().hideProgressDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("SERVER ERROR")
                .setCancelable(true)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void signUpSuccess(ModelForSignUp model) {
        AppController.getInstance().hideProgressDialog();
        // The status is compared ignoring case, so "false" and "FALSE" both mean rejection and
        // show the server's message. Any other value counts as success.
        if (model.getStatus().equalsIgnoreCase("FALSE")) {
            Toast.makeText(getActivity(), model.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            otp = model.getOtp();
            // Stored in shared preferences under "member_id" before the code dialog opens.
            Pref.putString(getActivity(), "member_id", model.getMember_id());
            confirmOtp();
        }
    }

    @Override
    public void confirmOTPSuccess(ModelForConfirmOTP otp) {
        AppController.getInstance().hideProgressDialog();
        // A rejected code leaves the code dialog open, so the user can enter the code again or
        // resend it.
        if (otp.getStatus().equalsIgnoreCase("false")) {
            Toast.makeText(getActivity(), otp.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(otp.getMessage())
                    .setCancelable(true)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
            // The profile screen opens and the code dialog is closed only after the confirmation
            // alert is shown.
            FileViewActivity.instansiate(new EditProfileFragment(), getActivity(), EditProfileFragment.TAGS, "Profile");
            dialog.dismiss();
        }
    }

    /**
     * Shows the server message without checking its status; the code dialog stays open either way.
     */
    @Override
    public void resendOTPSuccess(ModelForConfirmOTP otp) {
        AppController.getInstance().hideProgressDialog();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(otp.getMessage())
                .setCancelable(true)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The dialog cannot be cancelled, so back presses and outside touches do not close it; it
     * closes only through the close button or a confirmed code.
     */
    private void confirmOtp() {

        dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.otp);
        dialog.setCancelable(false);
        otpveryfy = (EditText) dialog.findViewById(R.id.otp);
        Button resend = (Button) dialog.findViewById(R.id.resend);
        Button verify = (Button) dialog.findViewById(R.id.verify);

        Button dialogButtonCancel = (Button) dialog.findViewById(R.id.close);
        dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String otp_value = otpveryfy.getText().toString();

                // The server checks the code (registration/confirm); its answer decides.
                if (!otp_value.isEmpty()) {
                    signUpPresenterCompl.setProgressBarVisiblity(View.VISIBLE);
                    signUpPresenterCompl.confirmOTP(otp_value);
                } else {
                    Toast.makeText(getActivity(), "OTP does not Match", Toast.LENGTH_SHORT).show();
                }


            }

        });

        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // resend otp
                signUpPresenterCompl.setProgressBarVisiblity(View.VISIBLE);
                // Sends the email captured on the last sign-up tap, not whatever the email field
                // holds now.
                signUpPresenterCompl.redendOTP(email_value);

            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

}

/*
 * Looks up the SignUp form views in an inflated layout, stores them in the fragment's fields and
 * sends clicks on the sign-up button to onViewClicked. The constructor does all lookups at once.
 * unbind drops those references and the listener, and it can run only once.
 */
package com.quavinex.tracingroots.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinex.tracingroots.R;

public class SignUp_ViewBinding implements Unbinder {
  private SignUp target;

  private View signupView;

  @UiThread
  public SignUp_ViewBinding(final SignUp target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirmpassword = Utils.findRequiredViewAsType(source, R.id.confirmpassword, "field 'confirmpassword'", EditText.class);
    // Required lookups fail at once if the id is absent, and the description text is what that
    // failure reports; the button view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.signup, "field 'signup' and method 'onViewClicked'");
    target.signup = Utils.castView(view, R.id.signup, "field 'signup'", Button.class);
    signupView = view;
    // The debouncing listener ignores a second tap that arrives while one is still being handled,
    // so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUp target = this.target;
    // The target is cleared before the fields, so a second call fails here instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.email = null;
    target.phone = null;
    target.password = null;
    target.confirmpassword = null;
    target.signup = null;

    signupView.setOnClickListener(null);
    signupView = null;
  }
}

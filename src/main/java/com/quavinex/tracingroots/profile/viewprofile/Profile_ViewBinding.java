/*
 * Wires Profile's views and click handlers to the inflated layout, and undoes that on request. The
 * constructor finds each view by id in the given root, casts it to the field's type and assigns
 * it. It fails with the quoted field name when a view is missing or has the wrong type. The back
 * arrow and edit button also get click listeners that forward to onViewClicked, and unbind nulls
 * every bound field and removes both listeners.
 */
package com.quavinex.tracingroots.profile.viewprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinex.tracingroots.R;

public class Profile_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private Profile target;

  /**
   * Kept only so unbind can remove the click listener; the same applies to editView.
   */
  private View backarrowView;

  private View editView;

  @UiThread
  public Profile_ViewBinding(Profile target) {
    // Uses the window's root view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Profile_ViewBinding(final Profile target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backarrow, "field 'backarrow' and method 'onViewClicked'");
    target.backarrow = Utils.castView(view, R.id.backarrow, "field 'backarrow'", ImageView.class);
    backarrowView = view;
    // The debouncing listener forwards the clicked view, so onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", Button.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.dateofbirth = Utils.findRequiredViewAsType(source, R.id.dateofbirth, "field 'dateofbirth'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.profession = Utils.findRequiredViewAsType(source, R.id.profession, "field 'profession'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Profile target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backarrow = null;
    target.title = null;
    target.edit = null;
    target.toolbar = null;
    target.name = null;
    target.dateofbirth = null;
    target.email = null;
    target.gender = null;
    target.address = null;
    target.mobile = null;
    target.profession = null;

    // Removing the listeners stops the views from holding the activity through the captured
    // target.
    backarrowView.setOnClickListener(null);
    backarrowView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}

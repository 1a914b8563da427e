/*
 * Connects an EditProfile to its views. The constructor looks each view up by id, stores it in the
 * matching field of the target, and gives five of them a click listener that calls the target's
 * single onViewClicked. unbind reverses this: it nulls the target's fields, detaches the
 * listeners, and marks the binding as cleared. Construction must come after the layout exists, and
 * unbind may be called only once.
 */
package com.quavinex.tracingroots.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinex.tracingroots.R;

/**
 * Binds EditProfile's views and click handlers from a view hierarchy and clears them again in
 * unbind.
 */
public class EditProfile_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private EditProfile target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View backarrowView;

  private View cancelView;

  private View saveView;

  private View dateofbirthView;

  private View addressView;

  @UiThread
  public EditProfile_ViewBinding(EditProfile target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfile_ViewBinding(final EditProfile target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backarrow, "field 'backarrow' and method 'onViewClicked'");
    target.backarrow = Utils.castView(view, R.id.backarrow, "field 'backarrow'", ImageView.class);
    backarrowView = view;
    // The debouncing listener drops further clicks until the first has been handled, so a quick
    // double tap reaches onViewClicked once. All five views share that one method, which has to
    // tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dateofbirth, "field 'dateofbirth' and method 'onViewClicked'");
    target.dateofbirth = Utils.castView(view, R.id.dateofbirth, "field 'dateofbirth'", EditText.class);
    dateofbirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.profession = Utils.findRequiredViewAsType(source, R.id.profession, "field 'profession'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mobilenumber = Utils.findRequiredViewAsType(source, R.id.mobilenumber, "field 'mobilenumber'", EditText.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfile target = this.target;
    // Calling unbind twice throws here instead of failing on the views nulled in the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backarrow = null;
    target.title = null;
    target.cancel = null;
    target.save = null;
    target.toolbar = null;
    target.username = null;
    target.email = null;
    target.dateofbirth = null;
    target.profession = null;
    target.address = null;
    target.mobilenumber = null;
    target.gender = null;

    // Listeners are removed so the views no longer call into a target whose fields are gone.
    backarrowView.setOnClickListener(null);
    backarrowView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    dateofbirthView.setOnClickListener(null);
    dateofbirthView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}

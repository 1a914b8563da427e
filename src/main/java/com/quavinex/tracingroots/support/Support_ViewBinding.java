/*
 * Wires the Support activity to its layout. The constructor finds each required view by id under a
 * root view, stores it in the activity's fields, and sends clicks on the back arrow and the submit
 * button to onViewClicked. unbind later undoes every one of these links.
 */
package com.quavinex.tracingroots.support;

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

public class Support_ViewBinding implements Unbinder {
  private Support target;

  private View backarrowView;

  private View submitView;

  @UiThread
  public Support_ViewBinding(Support target) {
    // Uses the window's decor view as the root, so this must run after setContentView; Support
    // binds right after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Support_ViewBinding(final Support target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.backarrow, "field 'backarrow' and method 'onViewClicked'");
    target.backarrow = Utils.castView(view, R.id.backarrow, "field 'backarrow'", ImageView.class);
    backarrowView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on the back arrow
    // does not start MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinnerSupport = Utils.findRequiredViewAsType(source, R.id.spinnerSupport, "field 'spinnerSupport'", Spinner.class);
    target.txtspinner = Utils.findRequiredViewAsType(source, R.id.txtspinner, "field 'txtspinner'", TextView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // Same routing for submit; both buttons land in the one onViewClicked, which branches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Support target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backarrow = null;
    target.title = null;
    target.toolbar = null;
    target.spinnerSupport = null;
    target.txtspinner = null;
    target.query = null;
    target.submit = null;

    // Removes the click listeners so the views no longer hold references back to the activity.
    backarrowView.setOnClickListener(null);
    backarrowView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

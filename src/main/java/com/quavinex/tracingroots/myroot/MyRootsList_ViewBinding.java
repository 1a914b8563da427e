/*
 * Wires MyRootsList's @BindView fields and @OnClick handler to the views of its layout. The
 * constructor looks up each id in the source view, casts it to the field's type and stores it on
 * the target. The back arrow and add button also get click listeners that forward to
 * onViewClicked. unbind reverses all of this, clearing the fields and detaching both listeners,
 * and may run only once.
 */
package com.quavinex.tracingroots.myroot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinex.tracingroots.R;

public class MyRootsList_ViewBinding implements Unbinder {
  private MyRootsList target;

  /**
   * Kept so unbind can detach the click listeners set on the back arrow and add button.
   */
  private View view2131296314;
  private View view2131296291;

  @UiThread
  public MyRootsList_ViewBinding(MyRootsList target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRootsList_ViewBinding(final MyRootsList target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the message names the field
    // and method.
    view = Utils.findRequiredView(source, R.id.backarrow, "field 'backarrow' and method 'onViewClicked'");
    target.backarrow = Utils.castView(view, R.id.backarrow, "field 'backarrow'", ImageView.class);
    view2131296314 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", Button.class);
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.roots_recyclier = Utils.findRequiredViewAsType(source, R.id.roots_recyclier, "field 'roots_recyclier'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRootsList target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backarrow = null;
    target.title = null;
    target.add = null;
    target.toolbar = null;
    target.roots_recyclier = null;

    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
  }
}

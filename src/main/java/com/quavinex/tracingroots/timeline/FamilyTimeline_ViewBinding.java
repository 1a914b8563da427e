/*
 * Binds a FamilyTimeline activity's back arrow, title, add button, toolbar and RecyclerView fields
 * and sends back-arrow and add clicks to onViewClicked. unbind reverses this once, clearing the
 * fields and detaching both click listeners; calling it again throws.
 */
package com.quavinex.tracingroots.timeline;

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

public class FamilyTimeline_ViewBinding implements Unbinder {
  private FamilyTimeline target;

  /**
   * Back arrow and add button views, kept so unbind can remove their listeners.
   */
  private View view2131296314;

  private View view2131296291;

  @UiThread
  public FamilyTimeline_ViewBinding(FamilyTimeline target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyTimeline_ViewBinding(final FamilyTimeline target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is absent or has another type, so a layout mismatch
    // shows up as soon as the activity binds.
    view = Utils.findRequiredView(source, R.id.backarrow, "field 'backarrow' and method 'onViewClicked'");
    target.backarrow = Utils.castView(view, R.id.backarrow, "field 'backarrow'", ImageView.class);
    view2131296314 = view;
    // Debounced so that taps landing before the previous one is processed are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", Button.class);
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.familyRecyclier = Utils.findRequiredViewAsType(source, R.id.family_recyclier, "field 'familyRecyclier'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyTimeline target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind hit the exception above.
    this.target = null;

    target.backarrow = null;
    target.title = null;
    target.add = null;
    target.toolbar = null;
    target.familyRecyclier = null;

    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
  }
}

/*
 * Connects MemberTimeline's annotated fields and click handler to its layout. The constructor
 * looks up each view by id inside a source view (the window's decor view by default), casts it to
 * the field's type and stores it in the activity. Each of the four clickable views also gets a
 * debouncing listener that forwards to onViewClicked. unbind reverses this by clearing the fields
 * and listeners, and it may be called only once.
 */
package com.quavinex.tracingroots.member_timeline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinex.tracingroots.R;

public class MemberTimeline_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private MemberTimeline target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields have been nulled.
   */
  private View backarrowView;
  private View addView;
  private View addNewView;
  private View homeView;

  @UiThread
  public MemberTimeline_ViewBinding(MemberTimeline target) {
    // Searches the activity's whole window layout for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberTimeline_ViewBinding(final MemberTimeline target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the layout; the description names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.backarrow, "field 'backarrow' and method 'onViewClicked'");
    target.backarrow = Utils.castView(view, R.id.backarrow, "field 'backarrow'", ImageView.class);
    backarrowView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", FloatingActionButton.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.add_new, "field 'addNew' and method 'onViewClicked'");
    target.addNew = Utils.castView(view, R.id.add_new, "field 'addNew'", FloatingActionButton.class);
    addNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'onViewClicked'");
    target.home = Utils.castView(view, R.id.home, "field 'home'", Button.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberTimeline target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backarrow = null;
    target.title = null;
    target.add = null;
    target.toolbar = null;
    target.progressbar = null;
    target.addNew = null;
    target.home = null;
    target.contentMain = null;

    // Removing each listener drops the anonymous classes' reference to the activity.
    backarrowView.setOnClickListener(null);
    backarrowView = null;
    addView.setOnClickListener(null);
    addView = null;
    addNewView.setOnClickListener(null);
    addNewView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}

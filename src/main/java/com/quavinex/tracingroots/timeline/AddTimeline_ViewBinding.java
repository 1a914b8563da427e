/*
 * Connects an AddTimeline activity's fields to views in its layout and routes clicks on the back
 * arrow, year field and add button to onViewClicked. The constructor looks up each required view
 * under a root, stores it in the activity, and keeps the three clickable views so unbind can later
 * detach their listeners and clear every field. unbind may run only once; a second call throws.
 */
package com.quavinex.tracingroots.timeline;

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

public class AddTimeline_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AddTimeline target;

  /**
   * Back arrow view, kept only so unbind can remove its click listener; the next two fields do the
   * same for the year field and add button.
   */
  private View view2131296314;

  private View view2131296788;

  private View view2131296291;

  @UiThread
  public AddTimeline_ViewBinding(AddTimeline target) {
    // Without an explicit root, lookups search the activity window's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTimeline_ViewBinding(final AddTimeline target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the view is missing or of the
    // wrong type, so a layout change surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.backarrow, "field 'backarrow' and method 'onViewClicked'");
    target.backarrow = Utils.castView(view, R.id.backarrow, "field 'backarrow'", ImageView.class);
    view2131296314 = view;
    // Debounced: a second tap that lands before the first has been processed is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.year, "field 'Pickyear' and method 'onViewClicked'");
    target.Pickyear = Utils.castView(view, R.id.year, "field 'Pickyear'", EditText.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moment_list = Utils.findRequiredViewAsType(source, R.id.moment, "field 'moment_list'", Spinner.class);
    target.familymember_list = Utils.findRequiredViewAsType(source, R.id.familymember, "field 'familymember_list'", Spinner.class);
    target.brief = Utils.findRequiredViewAsType(source, R.id.brief, "field 'brief'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", Button.class);
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTimeline target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backarrow = null;
    target.title = null;
    target.toolbar = null;
    target.Pickyear = null;
    target.moment_list = null;
    target.familymember_list = null;
    target.brief = null;
    target.description = null;
    target.add = null;

    // Listeners are removed so the views no longer refer to the activity after unbinding.
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
  }
}

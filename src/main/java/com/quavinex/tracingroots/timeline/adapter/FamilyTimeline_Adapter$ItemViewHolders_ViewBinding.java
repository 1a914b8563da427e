/*
 * Binds the five views of a timeline card into an ItemViewHolders instance and clears them again.
 * The constructor looks up each view by id under the given root and stores it in the holder's
 * fields. Call unbind at most once; after it, all five fields are null.
 */
package com.quavinex.tracingroots.timeline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinex.tracingroots.R;

public class FamilyTimeline_Adapter$ItemViewHolders_ViewBinding implements Unbinder {
  private FamilyTimeline_Adapter.ItemViewHolders target;

  @UiThread
  public FamilyTimeline_Adapter$ItemViewHolders_ViewBinding(FamilyTimeline_Adapter.ItemViewHolders target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class, so a layout that lacks any of these ids fails while the holder is being built.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.brief = Utils.findRequiredViewAsType(source, R.id.brief, "field 'brief'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyTimeline_Adapter.ItemViewHolders target = this.target;
    // The first call nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.brief = null;
    target.year = null;
    target.date = null;
    target.lay = null;
  }
}

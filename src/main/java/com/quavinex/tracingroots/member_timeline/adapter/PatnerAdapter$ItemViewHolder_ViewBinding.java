/*
 * Binds the single CheckBox of a PatnerAdapter.ItemViewHolder row with ButterKnife and clears it
 * on unbind. The lookup throws if patnername is missing or is not a CheckBox, and a second unbind
 * throws because target is already null.
 */
package com.quavinex.tracingroots.member_timeline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinex.tracingroots.R;

public class PatnerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PatnerAdapter.ItemViewHolder target;

  @UiThread
  public PatnerAdapter$ItemViewHolder_ViewBinding(PatnerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.patnername = Utils.findRequiredViewAsType(source, R.id.patnername, "field 'patnername'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatnerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patnername = null;
  }
}

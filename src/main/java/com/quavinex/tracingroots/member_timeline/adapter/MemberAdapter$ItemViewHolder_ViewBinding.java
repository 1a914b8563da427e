/*
 * Connects a MemberAdapter.ItemViewHolder to the views of one inflated row with ButterKnife: the
 * constructor looks up six required views by id and stores them in the holder's fields, and unbind
 * clears those fields again.
 */
package com.quavinex.tracingroots.member_timeline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinex.tracingroots.R;

public class MemberAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MemberAdapter.ItemViewHolder target;

  @UiThread
  public MemberAdapter$ItemViewHolder_ViewBinding(MemberAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view found is not of the given class; the
    // quoted field text only feeds that error message.
    target.imSon = Utils.findRequiredViewAsType(source, R.id.im_son, "field 'imSon'", ImageView.class);
    target.txtSon = Utils.findRequiredViewAsType(source, R.id.txt_son, "field 'txtSon'", TextView.class);
    target.imSon1 = Utils.findRequiredViewAsType(source, R.id.im_son1, "field 'imSon1'", ImageView.class);
    target.txtSon1 = Utils.findRequiredViewAsType(source, R.id.txt_son1, "field 'txtSon1'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAdapter.ItemViewHolder target = this.target;
    // A repeat call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imSon = null;
    target.txtSon = null;
    target.imSon1 = null;
    target.txtSon1 = null;
    target.lay = null;
    target.lay1 = null;
  }
}

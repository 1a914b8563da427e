/*
 * Connects MemberProfileFragment's fields to the views in its layout and routes clicks on the
 * image to onViewClicked. unbind undoes both and refuses a second call.
 */
package com.quavinex.tracingroots.member_timeline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinex.tracingroots.R;

public class MemberProfileFragment_ViewBinding implements Unbinder {
  private MemberProfileFragment target;

  /**
   * Kept apart from the fragment field so unbind can remove the listener after that field is
   * nulled.
   */
  private View personimageView;

  @UiThread
  public MemberProfileFragment_ViewBinding(final MemberProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout lacks the id, and castView
    // then checks that the view is an ImageView.
    target.personimage = Utils.castView(view = Utils.findRequiredView(source, R.id.personimage, "field 'personimage' and method 'onViewClicked'"), R.id.personimage, "field 'personimage'", ImageView.class);
    personimageView = view;
    // The debouncing listener drops any click that arrives before the main thread runs its posted
    // re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.relation = Utils.findRequiredViewAsType(source, R.id.relation, "field 'relation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberProfileFragment target = this.target;
    // A second unbind throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personimage = null;
    target.name = null;
    target.relation = null;

    // Removing the listener drops its reference to the fragment.
    personimageView.setOnClickListener(null);
    personimageView = null;
  }
}

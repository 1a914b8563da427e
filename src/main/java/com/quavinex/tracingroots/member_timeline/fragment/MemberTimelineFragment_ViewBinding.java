/*
 * Connects MemberTimelineFragment's fields to the views in its layout, and routes clicks on the
 * four images (mother, father, member and partner) to onViewClicked with the tapped view. Every
 * lookup is required, so a missing id throws while the fragment's view is being created. unbind
 * nulls every field, removes the four listeners and refuses a second call.
 */
package com.quavinex.tracingroots.member_timeline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinex.tracingroots.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberTimelineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here means the bindings are already gone.
   */
  private MemberTimelineFragment target;

  /**
   * The four clickable views are kept apart from the fragment fields so unbind can detach their
   * listeners after those fields are nulled.
   */
  private View imMotherMotherView;

  private View imMotherFatherView;

  private View userView;

  private View patnerView;

  @UiThread
  public MemberTimelineFragment_ViewBinding(final MemberTimelineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, and castView then
    // checks that the view is a CircleImageView.
    target.imMotherMother = Utils.castView(view = Utils.findRequiredView(source, R.id.im_mother_mother, "field 'imMotherMother' and method 'onViewClicked'"), R.id.im_mother_mother, "field 'imMotherMother'", CircleImageView.class);
    imMotherMotherView = view;
    // Passes the clicked view as p0 so the shared handler's switch on getId can pick the case.
    // Debouncing drops any click that arrives before the first one's posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txMotherMother = Utils.findRequiredViewAsType(source, R.id.tx_mother_mother, "field 'txMotherMother'", TextView.class);
    // Same pattern for the father image, whose clicks reach the same handler.
    target.imMotherFather = Utils.castView(view = Utils.findRequiredView(source, R.id.im_mother_father, "field 'imMotherFather' and method 'onViewClicked'"), R.id.im_mother_father, "field 'imMotherFather'", CircleImageView.class);
    imMotherFatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txMotherFather = Utils.findRequiredViewAsType(source, R.id.tx_mother_father, "field 'txMotherFather'", TextView.class);
    // The member image is wired the same way; in the handler it opens the edit screen.
    target.user = Utils.castView(view = Utils.findRequiredView(source, R.id.user, "field 'user' and method 'onViewClicked'"), R.id.user, "field 'user'", CircleImageView.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtUser = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txtUser'", TextView.class);
    // The partner image is wired the same way, even when the layout keeps it hidden.
    target.patner = Utils.castView(view = Utils.findRequiredView(source, R.id.patner, "field 'patner' and method 'onViewClicked'"), R.id.patner, "field 'patner'", CircleImageView.class);
    patnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPatner = Utils.findRequiredViewAsType(source, R.id.txt_patner, "field 'txtPatner'", TextView.class);
    target.layPatner = Utils.findRequiredViewAsType(source, R.id.lay_patner, "field 'layPatner'", LinearLayout.class);
    // Bound without an adapter; the fragment attaches one only when children exist.
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.layRecycler = Utils.findRequiredViewAsType(source, R.id.lay_recycler, "field 'layRecycler'", LinearLayout.class);
    target.layParents = Utils.findRequiredViewAsType(source, R.id.lay_parents, "field 'layParents'", LinearLayout.class);
    // Bound as a plain View, so no type check is needed; the fragment only toggles its visibility.
    target.viewpatner = Utils.findRequiredView(source, R.id.viewpatner, "field 'viewpatner'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is cleared, so the check below catches a second
    // call.
    MemberTimelineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment keeps no views after its view is destroyed.
    target.imMotherMother = null;
    target.txMotherMother = null;
    target.imMotherFather = null;
    target.txMotherFather = null;
    target.user = null;
    target.txtUser = null;
    target.patner = null;
    target.txtPatner = null;
    target.layPatner = null;
    target.recylerview = null;
    target.layRecycler = null;
    target.layParents = null;
    target.viewpatner = null;

    // Each listener holds the fragment as target, so it is removed before the view reference is
    // dropped.
    imMotherMotherView.setOnClickListener(null);
    imMotherMotherView = null;
    imMotherFatherView.setOnClickListener(null);
    imMotherFatherView = null;
    userView.setOnClickListener(null);
    userView = null;
    patnerView.setOnClickListener(null);
    patnerView = null;
  }
}

/*
 * Binds the five view fields of a MyRootList_Adapter.ItemViewHolderView to views in a row, and
 * clears them again on unbind. findRequiredViewAsType fails if an id is missing or the view has
 * another type, and uses the quoted field name in its message. unbind works once; a second call
 * throws IllegalStateException.
 */
package com.quavinex.tracingroots.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinex.tracingroots.R;

public class MyRootList_Adapter$ItemViewHolderView_ViewBinding implements Unbinder {
  private MyRootList_Adapter.ItemViewHolderView target;

  @UiThread
  public MyRootList_Adapter$ItemViewHolderView_ViewBinding(MyRootList_Adapter.ItemViewHolderView target,
      View source) {
    this.target = target;

    target.applicationNumber = Utils.findRequiredViewAsType(source, R.id.application_number, "field 'applicationNumber'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.relationship = Utils.findRequiredViewAsType(source, R.id.relationship, "field 'relationship'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", Button.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRootList_Adapter.ItemViewHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the null check above.
    this.target = null;

    target.applicationNumber = null;
    target.name = null;
    target.relationship = null;
    target.status = null;
    target.lay = null;
  }
}

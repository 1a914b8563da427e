/*
 * Connects the edit-member fragment to its layout through Butter Knife. The constructor looks up
 * each view by id in the inflated root and stores it in the fragment's matching field. For the
 * birth location, death location, photo and add views, it also installs a click listener that
 * forwards to onViewClicked. Those four views are kept here so that unbind can remove their
 * listeners after clearing the fragment's fields.
 */
package com.quavinex.tracingroots.member_timeline.editmember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinex.tracingroots.R;

public class EditMemberFragment_ViewBinding implements Unbinder {
  private EditMemberFragment target;

  /**
   * Birth location view, kept so unbind can detach its click listener.
   */
  private View view2131296318;

  /**
   * The add button, kept for the same reason.
   */
  private View view2131296291;

  /**
   * The photo button, kept so its listener can be removed.
   */
  private View view2131296294;

  /**
   * The death location view, kept so its listener can be removed.
   */
  private View view2131296416;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type stops binding with an
   * exception that names the field. The single view local is reused for the four clickable views
   * before each is cast and stored.
   */
  @UiThread
  public EditMemberFragment_ViewBinding(final EditMemberFragment target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", EditText.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", EditText.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.birth_location, "field 'birthLocation' and method 'onViewClicked'");
    target.birthLocation = Utils.castView(view, R.id.birth_location, "field 'birthLocation'", TextView.class);
    view2131296318 = view;
    // Butter Knife's debouncing listener ignores a repeat click that arrives before the first one
    // is handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.deathCheck = Utils.findRequiredViewAsType(source, R.id.death_check, "field 'deathCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.death_location, "field 'deathLocation' and method 'onViewClicked'");
    target.deathLocation = Utils.castView(view, R.id.death_location, "field 'deathLocation'", TextView.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.photoname = Utils.findRequiredViewAsType(source, R.id.photoname, "field 'photoname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addphoto, "field 'addphoto' and method 'onViewClicked'");
    target.addphoto = Utils.castView(view, R.id.addphoto, "field 'addphoto'", Button.class);
    view2131296294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", LinearLayout.class);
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
    EditMemberFragment target = this.target;
    // Called from the fragment's onDestroyView. A second call throws, because target is cleared
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.date = null;
    target.month = null;
    target.year = null;
    target.email = null;
    target.phone = null;
    target.birthLocation = null;
    target.deathCheck = null;
    target.deathLocation = null;
    target.checkbox = null;
    target.photoname = null;
    target.addphoto = null;
    target.start = null;
    target.add = null;

    // Detaching the listeners means the views no longer reach the fragment through the anonymous
    // classes that captured it.
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296294.setOnClickListener(null);
    view2131296294 = null;
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
  }
}

/*
 * Attaches an AddIndividualFragment to its layout with ButterKnife. The constructor finds each
 * required view under source and stores it in the fragment's matching field. Clickable views also
 * get a DebouncingOnClickListener that forwards to target.onViewClicked, so the fragment must tell
 * them apart by the view passed in. Those clickable views are kept in this object's own fields, so
 * unbind can detach their listeners after it has nulled the fragment's fields.
 */
package com.quavinex.tracingroots.member_timeline.add_individual_member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinex.tracingroots.R;

public class AddIndividualFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; it is null afterwards, which is how unbind
   * detects a repeat call.
   */
  private AddIndividualFragment target;

  /**
   * Each of these fields keeps one clickable view from the constructor, so unbind can later remove
   * the listener set on it.
   */
  private View view2131296314;

  private View view2131296400;

  private View view2131296556;

  private View view2131296788;

  private View view2131296291;

  private View view2131296580;

  private View view2131296292;

  private View view2131296318;

  private View view2131296416;

  private View view2131296319;

  private View view2131296417;

  private View view2131296294;

  private View view2131296295;

  /**
   * Annotated for the main thread because it reads views and sets listeners on them.
   */
  @UiThread
  public AddIndividualFragment_ViewBinding(final AddIndividualFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: findRequiredView fetches it untyped, castView
    // checks its class for the fragment field, and the untyped reference goes into the matching
    // keeper field.
    View view;
    // The description names both the field and onViewClicked, so an error for a missing id says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.backarrow, "field 'backarrow' and method 'onViewClicked'");
    target.backarrow = Utils.castView(view, R.id.backarrow, "field 'backarrow'", ImageView.class);
    view2131296314 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread runs the
    // re-enable step it posts after a click, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on; it is the only thing that separates this click from the
        // others routed to onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and typed in one call and keep no extra reference
    // here, since unbind has no listener of theirs to remove.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    // relationship is bound as a Spinner while relationship1 below is a TextView; the fragment's
    // field types must match these classes or the lookup throws.
    target.relationship = Utils.findRequiredViewAsType(source, R.id.relationship, "field 'relationship'", Spinner.class);
    // date, month and year are EditText views that also forward clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onViewClicked'");
    target.date = Utils.castView(view, R.id.date, "field 'date'", EditText.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onViewClicked'");
    target.month = Utils.castView(view, R.id.month, "field 'month'", EditText.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year, "field 'year' and method 'onViewClicked'");
    target.year = Utils.castView(view, R.id.year, "field 'year'", EditText.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // checkbox, deathCheck and deathCheck1 get no listener from this binding.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", Button.class);
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addNew, "field 'addNew' and method 'onViewClicked'");
    target.addNew = Utils.castView(view, R.id.addNew, "field 'addNew'", Button.class);
    view2131296292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lay1 and lay2 are bound as ScrollView; if the layout gives either id another class, this
    // constructor throws.
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", ScrollView.class);
    // From here a second set of inputs with the suffix 1 follows; of those, only birthLocation1,
    // deathLocation1 and addphoto1 forward clicks.
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", EditText.class);
    target.relationship1 = Utils.findRequiredViewAsType(source, R.id.relationship1, "field 'relationship1'", TextView.class);
    target.date1 = Utils.findRequiredViewAsType(source, R.id.date1, "field 'date1'", EditText.class);
    target.month1 = Utils.findRequiredViewAsType(source, R.id.month1, "field 'month1'", EditText.class);
    target.year1 = Utils.findRequiredViewAsType(source, R.id.year1, "field 'year1'", EditText.class);
    target.email1 = Utils.findRequiredViewAsType(source, R.id.email1, "field 'email1'", EditText.class);
    target.phone1 = Utils.findRequiredViewAsType(source, R.id.phone1, "field 'phone1'", EditText.class);
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", ScrollView.class);
    // birthLocation is a TextView used as a button; its click reaches the same onViewClicked as
    // the others.
    view = Utils.findRequiredView(source, R.id.birth_location, "field 'birthLocation' and method 'onViewClicked'");
    target.birthLocation = Utils.castView(view, R.id.birth_location, "field 'birthLocation'", TextView.class);
    view2131296318 = view;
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
    view = Utils.findRequiredView(source, R.id.birth_location1, "field 'birthLocation1' and method 'onViewClicked'");
    target.birthLocation1 = Utils.castView(view, R.id.birth_location1, "field 'birthLocation1'", TextView.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.deathCheck1 = Utils.findRequiredViewAsType(source, R.id.death_check1, "field 'deathCheck1'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.death_location1, "field 'deathLocation1' and method 'onViewClicked'");
    target.deathLocation1 = Utils.castView(view, R.id.death_location1, "field 'deathLocation1'", TextView.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // photoname and photoname1 are plain TextViews with no listener, unlike the addphoto buttons
    // next to them.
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
    target.photoname1 = Utils.findRequiredViewAsType(source, R.id.photoname1, "field 'photoname1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addphoto1, "field 'addphoto1' and method 'onViewClicked'");
    target.addphoto1 = Utils.castView(view, R.id.addphoto1, "field 'addphoto1'", Button.class);
    view2131296295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, as CallSuper requires, and it may run only once
   * per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddIndividualFragment target = this.target;
    // A null target means unbind already ran, so a repeat call fails at once instead of touching
    // the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the steps below, so any later unbind call is refused even if one of
    // them throws.
    this.target = null;

    // Works through the local copy of target taken above; nulling these fields releases the
    // fragment's references to its views.
    target.backarrow = null;
    target.title = null;
    target.toolbar = null;
    target.name = null;
    target.relationship = null;
    target.date = null;
    target.month = null;
    target.year = null;
    target.email = null;
    target.phone = null;
    target.checkbox = null;
    target.add = null;
    target.next = null;
    target.addNew = null;
    target.lay1 = null;
    target.name1 = null;
    target.relationship1 = null;
    target.date1 = null;
    target.month1 = null;
    target.year1 = null;
    target.email1 = null;
    target.phone1 = null;
    target.checkbox1 = null;
    target.lay2 = null;
    target.birthLocation = null;
    target.deathCheck = null;
    target.deathLocation = null;
    target.birthLocation1 = null;
    target.deathCheck1 = null;
    target.deathLocation1 = null;
    target.photoname = null;
    target.addphoto = null;
    target.photoname1 = null;
    target.addphoto1 = null;

    // Listeners are removed through the kept views, not the fragment fields just nulled; each
    // removal drops the listener's captured reference to target.
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296294.setOnClickListener(null);
    view2131296294 = null;
    view2131296295.setOnClickListener(null);
    view2131296295 = null;
  }
}

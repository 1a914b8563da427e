/*
 * Binds the views of an add-member form into the fields of an AddMemberFragment using Butter
 * Knife, and unbinds them again. The constructor resolves 84 views from a root view by resource
 * id, casts each one to its field type and stores it on the fragment. It also attaches a
 * debouncing click listener to 24 of those views. All 24 listeners forward to the fragment's
 * single onViewClicked method. unbind() reverses this: it clears the 84 fragment fields and
 * detaches the 24 listeners, and it may run only once per binding.
 */
package com.quavinex.tracingroots.member_timeline.add_member_tree;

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

/**
 * One instance serves one fragment for one inflated layout; keep it and call unbind() when that
 * layout is torn down.
 */
public class AddMemberFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(); null here means the binding is already
   * released, and a second unbind() fails on that.
   */
  private AddMemberFragment target;

  /**
   * This and the following ViewRef fields each hold one clickable view, so unbind() can remove its
   * listener after the fragment's own field has been nulled. There are 24 in total: 6 buttons, 12
   * location labels and 6 photo buttons.
   */
  private View nextViewRef;

  private View next1ViewRef;

  private View next2ViewRef;

  private View next3ViewRef;

  private View next4ViewRef;

  private View addViewRef;

  private View birthLocationViewRef;

  private View deathLocationViewRef;

  private View birthLocation1ViewRef;

  private View deathLocation1ViewRef;

  private View birthLocation2ViewRef;

  private View deathLocation2ViewRef;

  private View birthLocation3ViewRef;

  private View deathLocation3ViewRef;

  private View birthLocation4ViewRef;

  private View deathLocation4ViewRef;

  private View birthLocation5ViewRef;

  private View deathLocation5ViewRef;

  private View addphotoViewRef;

  private View addphoto1ViewRef;

  private View addphoto2ViewRef;

  private View addphoto3ViewRef;

  private View addphoto4ViewRef;

  private View addphoto5ViewRef;

  /**
   * Must run on the main thread, because it reads and mutates views. A missing id or a wrong
   * widget type makes Butter Knife's Utils throw an IllegalStateException that quotes the
   * description string. When that happens, every field assigned before the failing lookup stays
   * set, and every listener already attached stays attached.
   */
  @UiThread
  public AddMemberFragment_ViewBinding(final AddMemberFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is resolved, cast, remembered in a
    // ViewRef field, then given a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for views that
    // need no listener.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", EditText.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", EditText.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // Clickable views are first fetched as a plain View, because the same object is needed both
    // for the typed fragment field and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    // castView checks the type against Button and reports the id and the field name if the layout
    // holds a different widget.
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    // Without this saved reference, unbind() could not reach the view to detach the listener once
    // target.next is null.
    nextViewRef = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click is
    // accepted, further clicks on any debounced view are dropped until the re-enable runnable
    // posted to the main thread has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The fragment receives the tapped view itself and must tell the 24 sources apart, for
        // example by getId(); a tap here arrives with the id R.id.next.
        target.onViewClicked(clickedView);
      }
    });
    // Each group's LinearLayout is bound right after that group's button; none of the six layouts
    // gets a listener.
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", LinearLayout.class);
    // The second group repeats the first group's seven fields with suffix 1: name1, date1, month1,
    // year1, email1, phone1 and checkbox1. The same pattern runs up to suffix 5.
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", EditText.class);
    target.date1 = Utils.findRequiredViewAsType(source, R.id.date1, "field 'date1'", EditText.class);
    target.month1 = Utils.findRequiredViewAsType(source, R.id.month1, "field 'month1'", EditText.class);
    target.year1 = Utils.findRequiredViewAsType(source, R.id.year1, "field 'year1'", EditText.class);
    target.email1 = Utils.findRequiredViewAsType(source, R.id.email1, "field 'email1'", EditText.class);
    target.phone1 = Utils.findRequiredViewAsType(source, R.id.phone1, "field 'phone1'", EditText.class);
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    // Same pattern as next: it forwards to the same onViewClicked, so adding a new clickable view
    // means adding a branch there as well.
    view = Utils.findRequiredView(source, R.id.next1, "field 'next1' and method 'onViewClicked'");
    target.next1 = Utils.castView(view, R.id.next1, "field 'next1'", Button.class);
    next1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every anonymous listener captures the final target parameter, not this.target, so
        // clearing this.target in unbind() alone does not release the fragment from these
        // listeners.
        target.onViewClicked(clickedView);
      }
    });
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", LinearLayout.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", EditText.class);
    target.date2 = Utils.findRequiredViewAsType(source, R.id.date2, "field 'date2'", EditText.class);
    target.month2 = Utils.findRequiredViewAsType(source, R.id.month2, "field 'month2'", EditText.class);
    target.year2 = Utils.findRequiredViewAsType(source, R.id.year2, "field 'year2'", EditText.class);
    target.email2 = Utils.findRequiredViewAsType(source, R.id.email2, "field 'email2'", EditText.class);
    target.phone2 = Utils.findRequiredViewAsType(source, R.id.phone2, "field 'phone2'", EditText.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    // Third group's button; a tap reaches onViewClicked with the id R.id.next2.
    view = Utils.findRequiredView(source, R.id.next2, "field 'next2' and method 'onViewClicked'");
    target.next2 = Utils.castView(view, R.id.next2, "field 'next2'", Button.class);
    next2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", LinearLayout.class);
    target.name3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'name3'", EditText.class);
    target.date3 = Utils.findRequiredViewAsType(source, R.id.date3, "field 'date3'", EditText.class);
    target.month3 = Utils.findRequiredViewAsType(source, R.id.month3, "field 'month3'", EditText.class);
    target.year3 = Utils.findRequiredViewAsType(source, R.id.year3, "field 'year3'", EditText.class);
    target.email3 = Utils.findRequiredViewAsType(source, R.id.email3, "field 'email3'", EditText.class);
    target.phone3 = Utils.findRequiredViewAsType(source, R.id.phone3, "field 'phone3'", EditText.class);
    target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
    // Fourth group's button, handled like next2 with the id R.id.next3.
    view = Utils.findRequiredView(source, R.id.next3, "field 'next3' and method 'onViewClicked'");
    target.next3 = Utils.castView(view, R.id.next3, "field 'next3'", Button.class);
    next3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.third = Utils.findRequiredViewAsType(source, R.id.third, "field 'third'", LinearLayout.class);
    target.name4 = Utils.findRequiredViewAsType(source, R.id.name4, "field 'name4'", EditText.class);
    target.date4 = Utils.findRequiredViewAsType(source, R.id.date4, "field 'date4'", EditText.class);
    target.month4 = Utils.findRequiredViewAsType(source, R.id.month4, "field 'month4'", EditText.class);
    target.year4 = Utils.findRequiredViewAsType(source, R.id.year4, "field 'year4'", EditText.class);
    target.email4 = Utils.findRequiredViewAsType(source, R.id.email4, "field 'email4'", EditText.class);
    target.phone4 = Utils.findRequiredViewAsType(source, R.id.phone4, "field 'phone4'", EditText.class);
    target.checkbox4 = Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkbox4'", CheckBox.class);
    // Fifth group's button; the sixth group that follows ends with add instead of a next5.
    view = Utils.findRequiredView(source, R.id.next4, "field 'next4' and method 'onViewClicked'");
    target.next4 = Utils.castView(view, R.id.next4, "field 'next4'", Button.class);
    next4ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.forth = Utils.findRequiredViewAsType(source, R.id.forth, "field 'forth'", LinearLayout.class);
    target.name5 = Utils.findRequiredViewAsType(source, R.id.name5, "field 'name5'", EditText.class);
    target.date5 = Utils.findRequiredViewAsType(source, R.id.date5, "field 'date5'", EditText.class);
    target.month5 = Utils.findRequiredViewAsType(source, R.id.month5, "field 'month5'", EditText.class);
    target.year5 = Utils.findRequiredViewAsType(source, R.id.year5, "field 'year5'", EditText.class);
    target.email5 = Utils.findRequiredViewAsType(source, R.id.email5, "field 'email5'", EditText.class);
    target.phone5 = Utils.findRequiredViewAsType(source, R.id.phone5, "field 'phone5'", EditText.class);
    target.checkbox5 = Utils.findRequiredViewAsType(source, R.id.checkbox5, "field 'checkbox5'", CheckBox.class);
    // The sixth group's button is add rather than next5, bound to the id R.id.add, yet it still
    // goes through the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", Button.class);
    addViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // fifth closes the sixth form group; the location and photo views follow.
    target.fifth = Utils.findRequiredViewAsType(source, R.id.fifth, "field 'fifth'", LinearLayout.class);
    // The location views are TextViews, not buttons, but still receive click listeners. Layout ids
    // use underscores, as in birth_location, while the fragment fields use camel case.
    view = Utils.findRequiredView(source, R.id.birth_location, "field 'birthLocation' and method 'onViewClicked'");
    target.birthLocation = Utils.castView(view, R.id.birth_location, "field 'birthLocation'", TextView.class);
    birthLocationViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The death checkboxes are read from the fragment as needed; no listener is attached here, so
    // toggling one does not call onViewClicked.
    target.deathCheck = Utils.findRequiredViewAsType(source, R.id.death_check, "field 'deathCheck'", CheckBox.class);
    // deathLocation is clickable whether or not deathCheck is checked; any link between the two
    // has to be enforced by onViewClicked or by the fragment.
    view = Utils.findRequiredView(source, R.id.death_location, "field 'deathLocation' and method 'onViewClicked'");
    target.deathLocation = Utils.castView(view, R.id.death_location, "field 'deathLocation'", TextView.class);
    deathLocationViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Indexed location triples follow: birth location, death checkbox and death location. Suffixes
    // 1 to 5 use the ids birth_location1 to birth_location5, and so on.
    view = Utils.findRequiredView(source, R.id.birth_location1, "field 'birthLocation1' and method 'onViewClicked'");
    target.birthLocation1 = Utils.castView(view, R.id.birth_location1, "field 'birthLocation1'", TextView.class);
    birthLocation1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.deathCheck1 = Utils.findRequiredViewAsType(source, R.id.death_check1, "field 'deathCheck1'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.death_location1, "field 'deathLocation1' and method 'onViewClicked'");
    target.deathLocation1 = Utils.castView(view, R.id.death_location1, "field 'deathLocation1'", TextView.class);
    deathLocation1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_location2, "field 'birthLocation2' and method 'onViewClicked'");
    target.birthLocation2 = Utils.castView(view, R.id.birth_location2, "field 'birthLocation2'", TextView.class);
    birthLocation2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.deathCheck2 = Utils.findRequiredViewAsType(source, R.id.death_check2, "field 'deathCheck2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.death_location2, "field 'deathLocation2' and method 'onViewClicked'");
    target.deathLocation2 = Utils.castView(view, R.id.death_location2, "field 'deathLocation2'", TextView.class);
    deathLocation2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_location3, "field 'birthLocation3' and method 'onViewClicked'");
    target.birthLocation3 = Utils.castView(view, R.id.birth_location3, "field 'birthLocation3'", TextView.class);
    birthLocation3ViewRef = view;
    // Example: tapping the view with the id R.id.birth_location3 runs this listener, which calls
    // target.onViewClicked with that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.deathCheck3 = Utils.findRequiredViewAsType(source, R.id.death_check3, "field 'deathCheck3'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.death_location3, "field 'deathLocation3' and method 'onViewClicked'");
    target.deathLocation3 = Utils.castView(view, R.id.death_location3, "field 'deathLocation3'", TextView.class);
    deathLocation3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_location4, "field 'birthLocation4' and method 'onViewClicked'");
    target.birthLocation4 = Utils.castView(view, R.id.birth_location4, "field 'birthLocation4'", TextView.class);
    birthLocation4ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.deathCheck4 = Utils.findRequiredViewAsType(source, R.id.death_check4, "field 'deathCheck4'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.death_location4, "field 'deathLocation4' and method 'onViewClicked'");
    target.deathLocation4 = Utils.castView(view, R.id.death_location4, "field 'deathLocation4'", TextView.class);
    deathLocation4ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last location triple, suffix 5, giving six triples in all, the same count as the form
    // groups.
    view = Utils.findRequiredView(source, R.id.birth_location5, "field 'birthLocation5' and method 'onViewClicked'");
    target.birthLocation5 = Utils.castView(view, R.id.birth_location5, "field 'birthLocation5'", TextView.class);
    birthLocation5ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.deathCheck5 = Utils.findRequiredViewAsType(source, R.id.death_check5, "field 'deathCheck5'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.death_location5, "field 'deathLocation5' and method 'onViewClicked'");
    target.deathLocation5 = Utils.castView(view, R.id.death_location5, "field 'deathLocation5'", TextView.class);
    deathLocation5ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // photoname TextViews are bound without listeners; only the paired addphoto buttons react to
    // taps.
    target.photoname = Utils.findRequiredViewAsType(source, R.id.photoname, "field 'photoname'", TextView.class);
    // The photo buttons, addphoto to addphoto5, are the last six of the 24 click sources.
    view = Utils.findRequiredView(source, R.id.addphoto, "field 'addphoto' and method 'onViewClicked'");
    target.addphoto = Utils.castView(view, R.id.addphoto, "field 'addphoto'", Button.class);
    addphotoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.photoname1 = Utils.findRequiredViewAsType(source, R.id.photoname1, "field 'photoname1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addphoto1, "field 'addphoto1' and method 'onViewClicked'");
    target.addphoto1 = Utils.castView(view, R.id.addphoto1, "field 'addphoto1'", Button.class);
    addphoto1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.photoname2 = Utils.findRequiredViewAsType(source, R.id.photoname2, "field 'photoname2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addphoto2, "field 'addphoto2' and method 'onViewClicked'");
    target.addphoto2 = Utils.castView(view, R.id.addphoto2, "field 'addphoto2'", Button.class);
    addphoto2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.photoname3 = Utils.findRequiredViewAsType(source, R.id.photoname3, "field 'photoname3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addphoto3, "field 'addphoto3' and method 'onViewClicked'");
    target.addphoto3 = Utils.castView(view, R.id.addphoto3, "field 'addphoto3'", Button.class);
    addphoto3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.photoname4 = Utils.findRequiredViewAsType(source, R.id.photoname4, "field 'photoname4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addphoto4, "field 'addphoto4' and method 'onViewClicked'");
    target.addphoto4 = Utils.castView(view, R.id.addphoto4, "field 'addphoto4'", Button.class);
    addphoto4ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // photoname5 and addphoto5 are the final lookups. After this line, all 84 fields are set and
    // all 24 listeners are attached.
    target.photoname5 = Utils.findRequiredViewAsType(source, R.id.photoname5, "field 'photoname5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addphoto5, "field 'addphoto5' and method 'onViewClicked'");
    // Last typed cast of the constructor; a layout without the id R.id.addphoto5 fails here after
    // the other 23 listeners are already attached.
    target.addphoto5 = Utils.castView(view, R.id.addphoto5, "field 'addphoto5'", Button.class);
    addphoto5ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local, because the field is cleared before the fragment's fields are
    // reset.
    AddMemberFragment target = this.target;
    // A second call, or a call after a failed clear, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means a repeated unbind() hits the check above, even if a later
    // step of this call throws.
    this.target = null;

    // Nulls all 84 fragment fields, in the order they were bound; after this, any fragment code
    // that reads one of them, such as name.getText(), would throw a NullPointerException.
    target.name = null;
    target.date = null;
    target.month = null;
    target.year = null;
    target.email = null;
    target.phone = null;
    target.checkbox = null;
    target.next = null;
    target.start = null;
    target.name1 = null;
    target.date1 = null;
    target.month1 = null;
    target.year1 = null;
    target.email1 = null;
    target.phone1 = null;
    target.checkbox1 = null;
    target.next1 = null;
    target.first = null;
    target.name2 = null;
    target.date2 = null;
    target.month2 = null;
    target.year2 = null;
    target.email2 = null;
    target.phone2 = null;
    target.checkbox2 = null;
    target.next2 = null;
    target.second = null;
    target.name3 = null;
    target.date3 = null;
    target.month3 = null;
    target.year3 = null;
    target.email3 = null;
    target.phone3 = null;
    target.checkbox3 = null;
    target.next3 = null;
    target.third = null;
    target.name4 = null;
    target.date4 = null;
    target.month4 = null;
    target.year4 = null;
    target.email4 = null;
    target.phone4 = null;
    target.checkbox4 = null;
    target.next4 = null;
    target.forth = null;
    target.name5 = null;
    target.date5 = null;
    target.month5 = null;
    target.year5 = null;
    target.email5 = null;
    target.phone5 = null;
    target.checkbox5 = null;
    target.add = null;
    // fifth is the last layout field; the location and photo fields follow in the same order as in
    // the constructor.
    target.fifth = null;
    target.birthLocation = null;
    target.deathCheck = null;
    target.deathLocation = null;
    target.birthLocation1 = null;
    target.deathCheck1 = null;
    target.deathLocation1 = null;
    target.birthLocation2 = null;
    target.deathCheck2 = null;
    target.deathLocation2 = null;
    target.birthLocation3 = null;
    target.deathCheck3 = null;
    target.deathLocation3 = null;
    target.birthLocation4 = null;
    target.deathCheck4 = null;
    target.deathLocation4 = null;
    target.birthLocation5 = null;
    target.deathCheck5 = null;
    target.deathLocation5 = null;
    target.photoname = null;
    target.addphoto = null;
    target.photoname1 = null;
    target.addphoto1 = null;
    target.photoname2 = null;
    target.addphoto2 = null;
    target.photoname3 = null;
    target.addphoto3 = null;
    target.photoname4 = null;
    target.addphoto4 = null;
    target.photoname5 = null;
    // Last fragment field cleared; the views themselves still hold listeners until the block below
    // runs.
    target.addphoto5 = null;

    // Detaches each listener so the views no longer reference the anonymous listeners, which in
    // turn capture the fragment. Each ViewRef is then nulled. Every ViewRef is dereferenced here
    // without a check, so this relies on the constructor having completed.
    nextViewRef.setOnClickListener(null);
    nextViewRef = null;
    next1ViewRef.setOnClickListener(null);
    next1ViewRef = null;
    next2ViewRef.setOnClickListener(null);
    next2ViewRef = null;
    next3ViewRef.setOnClickListener(null);
    next3ViewRef = null;
    next4ViewRef.setOnClickListener(null);
    next4ViewRef = null;
    addViewRef.setOnClickListener(null);
    addViewRef = null;
    // Location listeners are removed in the same order they were attached, birth before death for
    // each suffix.
    birthLocationViewRef.setOnClickListener(null);
    birthLocationViewRef = null;
    deathLocationViewRef.setOnClickListener(null);
    deathLocationViewRef = null;
    birthLocation1ViewRef.setOnClickListener(null);
    birthLocation1ViewRef = null;
    deathLocation1ViewRef.setOnClickListener(null);
    deathLocation1ViewRef = null;
    birthLocation2ViewRef.setOnClickListener(null);
    birthLocation2ViewRef = null;
    deathLocation2ViewRef.setOnClickListener(null);
    deathLocation2ViewRef = null;
    birthLocation3ViewRef.setOnClickListener(null);
    birthLocation3ViewRef = null;
    deathLocation3ViewRef.setOnClickListener(null);
    deathLocation3ViewRef = null;
    birthLocation4ViewRef.setOnClickListener(null);
    birthLocation4ViewRef = null;
    deathLocation4ViewRef.setOnClickListener(null);
    deathLocation4ViewRef = null;
    birthLocation5ViewRef.setOnClickListener(null);
    birthLocation5ViewRef = null;
    deathLocation5ViewRef.setOnClickListener(null);
    deathLocation5ViewRef = null;
    // Photo button listeners come last, mirroring the constructor.
    addphotoViewRef.setOnClickListener(null);
    addphotoViewRef = null;
    addphoto1ViewRef.setOnClickListener(null);
    addphoto1ViewRef = null;
    addphoto2ViewRef.setOnClickListener(null);
    addphoto2ViewRef = null;
    addphoto3ViewRef.setOnClickListener(null);
    addphoto3ViewRef = null;
    addphoto4ViewRef.setOnClickListener(null);
    addphoto4ViewRef = null;
    // The final detach; once it returns, this binding holds no views and no fragment, and it
    // cannot be reused.
    addphoto5ViewRef.setOnClickListener(null);
    addphoto5ViewRef = null;
  }
}

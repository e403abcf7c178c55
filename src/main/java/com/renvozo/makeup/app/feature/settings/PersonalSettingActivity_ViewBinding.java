/*
 * Binds the female and male layouts of a PersonalSettingActivity to its single onViewClicked
 * handler, and undoes that binding in unbind.
 */
package com.renvozo.makeup.app.feature.settings;

import android.view.View;

import butterknife.Unbinder;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class PersonalSettingActivity_ViewBinding implements Unbinder {
  private PersonalSettingActivity target;

  private View viewLayoutFemale;

  private View viewLayoutMale;

  public PersonalSettingActivity_ViewBinding(PersonalSettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalSettingActivity_ViewBinding(final PersonalSettingActivity target,
      View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.layout_female, "method 'onViewClicked'");
    viewLayoutFemale = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through, so the one handler can tell the female row from the
        // male row by id.
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout_male, "method 'onViewClicked'");
    viewLayoutMale = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target was cleared by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Removing the listeners drops the anonymous objects that still hold the activity.
    viewLayoutFemale.setOnClickListener(null);
    viewLayoutFemale = null;
    viewLayoutMale.setOnClickListener(null);
    viewLayoutMale = null;
  }
}

/*
 * Fills PolicyViewWeb's title field with the tv_title_policy view and routes clicks on the iv_back
 * icon to onViewClicked. unbind clears the field and detaches the listener.
 */
package com.renvozo.makeup.app.feature;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class PolicyViewWeb_ViewBinding implements Unbinder {
  private PolicyViewWeb target;

  private View view7f0801a7;

  public PolicyViewWeb_ViewBinding(final PolicyViewWeb target, View source) {
    this.target = target;

    View view;
    // The title view is stored on the activity itself, not in this binding, so unbind has to null
    // it there as well.
    target.tvTitlePolicy = ViewFinder.castView(view = ViewFinder.findRequiredView(source, R.id.tv_title_policy, "field 'tvTitlePolicy'"), R.id.tv_title_policy, "field 'tvTitlePolicy'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801a7 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  public PolicyViewWeb_ViewBinding(PolicyViewWeb target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    // A local copy is needed because this.target is cleared before the activity's field is reset.
    PolicyViewWeb target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlePolicy = null;

    view7f0801a7.setOnClickListener(null);
    view7f0801a7 = null;
  }
}

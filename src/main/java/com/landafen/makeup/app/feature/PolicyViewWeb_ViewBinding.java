/*
 * Binds PolicyViewWeb's title TextView and routes debounced iv_back clicks to onViewClicked. A
 * missing id, or a title that is not a TextView, throws during construction. unbind detaches the
 * back listener and forgets that view.
 */
package com.landafen.makeup.app.feature;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.landafen.beautymakeup.selfiecamera.R;

import butterknife.internal.Utils;

public class PolicyViewWeb_ViewBinding implements Unbinder {
  public View viewBack;

  public PolicyViewWeb_ViewBinding(PolicyViewWeb target, View source) {
    target.tvTitlePolicy = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_policy, "field 'tvTitlePolicy'"), R.id.tv_title_policy, "field 'tvTitlePolicy'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    this.viewBack = view;
    view.setOnClickListener(new BackClickListener(target));
  }

  @Override
  public void unbind() {
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

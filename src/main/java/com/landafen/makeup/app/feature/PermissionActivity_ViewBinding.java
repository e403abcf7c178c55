/*
 * Attaches the debounced allow-button listener to PermissionActivity's btn_allow_permission,
 * throwing if the id is absent, and on unbind detaches it and drops the view reference.
 */
package com.landafen.makeup.app.feature;

import android.view.View;

import butterknife.Unbinder;

import com.landafen.beautymakeup.selfiecamera.R;

import butterknife.internal.Utils;

public class PermissionActivity_ViewBinding implements Unbinder {
  public View viewAllowPermission;

  public PermissionActivity_ViewBinding(PermissionActivity target, View source) {
    View view = Utils.findRequiredView(source, R.id.btn_allow_permission, "method 'onViewClicked'");
    this.viewAllowPermission = view;
    view.setOnClickListener(new AllowPermissionClickListener(target));
  }

  @Override
  public void unbind() {
    viewAllowPermission.setOnClickListener(null);
    viewAllowPermission = null;
  }
}

package com.landafen.makeup.app.feature;

import android.view.View;

import butterknife.Unbinder;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.ViewFinder;

/**
 * Binds the allow button to PermissionActivity.onViewClicked and keeps that view in
 * viewAllowPermission.
 */
public class PermissionActivity_ViewBinding implements Unbinder {
  public View viewAllowPermission;

  public PermissionActivity_ViewBinding(PermissionActivity target, View source) {
    View view = ViewFinder.findRequiredView(source, R.id.btn_allow_permission, "method 'onViewClicked'");
    this.viewAllowPermission = view;
    view.setOnClickListener(new AllowPermissionClickListener(target));
  }
}

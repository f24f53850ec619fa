/*
 * Binds XxbxActivity's title bar and list view to its fields and clears both on unbind.
 */
package cn.velneria.children.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.velneria.children.R;

public class XxbxActivity$$ViewBinder<T extends cn.velneria.children.ui.activity.XxbxActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_xxbx, "field 'lvXxbx'");
    target.lvXxbx = finder.castView(view, R.id.lv_xxbx, "field 'lvXxbx'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.lvXxbx = null;
  }
}

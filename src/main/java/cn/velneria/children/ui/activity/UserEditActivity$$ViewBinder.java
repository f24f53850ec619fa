/*
 * Binds UserEditActivity's title bar and text field to its fields and clears both on unbind.
 */
package cn.velneria.children.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.velneria.children.R;

public class UserEditActivity$$ViewBinder<T extends cn.velneria.children.ui.activity.UserEditActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.et_text, "field 'etText'");
    target.etText = finder.castView(view, R.id.et_text, "field 'etText'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.etText = null;
  }
}

/*
 * Binds only KcbActivity's title bar by id, failing if the view is absent or is not a TitleBar,
 * and clears that field on unbind.
 */
package cn.velneria.children.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.velneria.children.R;
import cn.velneria.children.ui.custom.TitleBar;

public class KcbActivity$$ViewBinder<T extends KcbActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
  }
}

/*
 * Generated ButterKnife binder for ChannelFragment. bind finds the required titleBar view in the
 * source and casts it into mTitleBar, and unbind sets that field back to null.
 */
package cn.velneria.children.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.velneria.children.R;
import cn.velneria.children.ui.custom.TitleBar;

public class ChannelFragment$$ViewBinder<T extends ChannelFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
  }
}

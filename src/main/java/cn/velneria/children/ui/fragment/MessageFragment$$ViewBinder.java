/*
 * Generated ButterKnife binder for MessageFragment. bind finds the required title bar and swipe
 * menu list view by id and casts them into mTitleBar and mListView, and unbind sets both fields
 * back to null.
 */
package cn.velneria.children.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.velneria.children.R;
import cn.velneria.children.ui.custom.TitleBar;
import cn.velneria.children.ui.custom.swipemenulistview.SwipeMenuListView;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
  }

  /**
   * Runs when ButterKnife.unbind is called for the fragment.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mListView = null;
  }
}

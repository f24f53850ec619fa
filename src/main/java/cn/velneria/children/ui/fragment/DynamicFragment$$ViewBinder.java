/*
 * Generated ButterKnife binder for DynamicFragment. bind finds the title bar, list and no-child
 * image by id in the source, failing if any is absent, and casts each into its field. unbind sets
 * all three fields back to null.
 */
package cn.velneria.children.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.velneria.children.R;
import cn.velneria.children.ui.custom.TitleBar;

public class DynamicFragment$$ViewBinder<T extends DynamicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_dynamic, "field 'lvDynamic'");
    target.lvDynamic = finder.castView(view, R.id.lv_dynamic, "field 'lvDynamic'");
    view = finder.findRequiredView(source, R.id.iv_nobaby, "field 'ivNobaby'");
    target.ivNobaby = finder.castView(view, R.id.iv_nobaby, "field 'ivNobaby'");
  }

  /**
   * Runs when the fragment calls ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.lvDynamic = null;
    target.ivNobaby = null;
  }
}

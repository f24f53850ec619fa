/*
 * Binds KaoQingActivity's title bar and calendar grid by id. It routes clicks on btn_select to the
 * activity's onClick through a DebouncingOnClickListener, which drops rapid repeated clicks.
 * unbind clears only the two view fields.
 */
package cn.velneria.children.ui.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.velneria.children.R;
import cn.velneria.children.ui.custom.TitleBar;

public class KaoQingActivity$$ViewBinder<T extends KaoQingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    // A missing id, or a view that cannot be cast to GridView, makes binding fail with an error
    // naming 'gridview'.
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.btn_select, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.gridview = null;
  }
}

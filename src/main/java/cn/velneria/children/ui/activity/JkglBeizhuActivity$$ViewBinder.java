/*
 * Wires five views of the remark screen's layout into JkglBeizhuActivity's fields. bind looks each
 * view up by id, casts it to the field's type and assigns it straight to the field, so those
 * fields cannot be private. unbind clears the same five fields so the activity no longer holds its
 * views.
 */
package cn.velneria.children.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.velneria.children.R;
import cn.velneria.children.ui.custom.TitleBar;

public class JkglBeizhuActivity$$ViewBinder<T extends JkglBeizhuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the given description if the id is absent from
    // the layout, so every one of these ids must exist.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.et_beizhu, "field 'etBeizhu'");
    target.etBeizhu = finder.castView(view, R.id.et_beizhu, "field 'etBeizhu'");
    view = finder.findRequiredView(source, R.id.tv_ri, "field 'tvRi'");
    target.tvRi = finder.castView(view, R.id.tv_ri, "field 'tvRi'");
    view = finder.findRequiredView(source, R.id.tv_xingqi, "field 'tvXingqi'");
    target.tvXingqi = finder.castView(view, R.id.tv_xingqi, "field 'tvXingqi'");
    view = finder.findRequiredView(source, R.id.tv_nianyue, "field 'tvNianyue'");
    target.tvNianyue = finder.castView(view, R.id.tv_nianyue, "field 'tvNianyue'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.etBeizhu = null;
    target.tvRi = null;
    target.tvXingqi = null;
    target.tvNianyue = null;
  }
}

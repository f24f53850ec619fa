/*
 * Binds the twelve views of a QuanAdapter row holder. bind finds each id in source through the
 * Finder, casts the view to the field's type and assigns it, failing on the first missing id.
 * unbind sets the same twelve fields back to null. ButterKnife.bind in the holder's constructor
 * reaches this binder.
 */
package cn.velneria.children.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.velneria.children.R;
import cn.velneria.children.ui.custom.CustomGridView;
import cn.velneria.children.ui.view.widget.TagListView;

/**
 * The bound on QuanAdapter.ViewHolder lets the package-private holder fields be assigned from this
 * package.
 */
public class QuanAdapter$ViewHolder$$ViewBinder<T extends QuanAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_pl_bg, "field 'lvPlBg'");
    target.lvPlBg = finder.castView(view, R.id.lv_pl_bg, "field 'lvPlBg'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    // The tvName field is bound to the tv_baby_name id, so the row layout must define that id; the
    // quoted text uses the field name, not the id.
    view = finder.findRequiredView(source, R.id.tv_baby_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_baby_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_riji, "field 'tvRiji'");
    target.tvRiji = finder.castView(view, R.id.tv_riji, "field 'tvRiji'");
    view = finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'");
    target.gvPhoto = finder.castView(view, R.id.gv_photo, "field 'gvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_dizhi, "field 'tvDizhi'");
    target.tvDizhi = finder.castView(view, R.id.tv_dizhi, "field 'tvDizhi'");
    view = finder.findRequiredView(source, R.id.tv_datetime, "field 'tvDatetime'");
    target.tvDatetime = finder.castView(view, R.id.tv_datetime, "field 'tvDatetime'");
    view = finder.findRequiredView(source, R.id.iv_msg_btn, "field 'ivMsgBtn'");
    target.ivMsgBtn = finder.castView(view, R.id.iv_msg_btn, "field 'ivMsgBtn'");
    // QuanAdapter fills listViewPl and tagviewZan later, setting their adapter and their tags on
    // each row.
    view = finder.findRequiredView(source, R.id.listView_pl, "field 'listViewPl'");
    target.listViewPl = finder.castView(view, R.id.listView_pl, "field 'listViewPl'");
    view = finder.findRequiredView(source, R.id.tagview_zan, "field 'tagviewZan'");
    target.tagviewZan = finder.castView(view, R.id.tagview_zan, "field 'tagviewZan'");
    view = finder.findRequiredView(source, R.id.ll_zan, "field 'llZan'");
    target.llZan = finder.castView(view, R.id.ll_zan, "field 'llZan'");
    // vZanFenge is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.v_zan_fenge, "field 'vZanFenge'");
    target.vZanFenge = view;
  }

  /**
   * Clears every field that bind set, vZanFenge included, so the holder drops its references to
   * the row's views.
   */
  @Override public void unbind(T target) {
    target.lvPlBg = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvRiji = null;
    target.gvPhoto = null;
    target.tvDizhi = null;
    target.tvDatetime = null;
    target.ivMsgBtn = null;
    target.listViewPl = null;
    target.tagviewZan = null;
    target.llZan = null;
    target.vZanFenge = null;
  }
}

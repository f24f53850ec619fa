/*
 * Generated ButterKnife binder for a message row's ViewHolder. bind finds the icon, title,
 * content, date and unread-count views in the row, failing on any missing id, and stores each in
 * its field. The ViewHolder constructor runs this bind once for each inflated row, and the holder
 * is then kept in the row's tag for reuse.
 */
package cn.velneria.children.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.velneria.children.R;

public class MessageFragment$AppAdapter$ViewHolder$$ViewBinder<T extends MessageFragment.AppAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ic_img, "field 'icImg'");
    target.icImg = finder.castView(view, R.id.ic_img, "field 'icImg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_unread_number, "field 'tvUnreadNumber'");
    target.tvUnreadNumber = finder.castView(view, R.id.tv_unread_number, "field 'tvUnreadNumber'");
  }

  /**
   * Clears the five row view fields.
   */
  @Override public void unbind(T target) {
    target.icImg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvDate = null;
    target.tvUnreadNumber = null;
  }
}

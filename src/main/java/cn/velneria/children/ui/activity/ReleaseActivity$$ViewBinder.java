/*
 * Binds ReleaseActivity's title bar and three date labels to fields. The photo, video and note
 * layouts get click listeners only, all calling the activity's onClick.
 */
package cn.velneria.children.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.velneria.children.R;

public class ReleaseActivity$$ViewBinder<T extends cn.velneria.children.ui.activity.ReleaseActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_ri, "field 'tvRi'");
    target.tvRi = finder.castView(view, R.id.tv_ri, "field 'tvRi'");
    view = finder.findRequiredView(source, R.id.tv_xingqi, "field 'tvXingqi'");
    target.tvXingqi = finder.castView(view, R.id.tv_xingqi, "field 'tvXingqi'");
    view = finder.findRequiredView(source, R.id.tv_nianyue, "field 'tvNianyue'");
    target.tvNianyue = finder.castView(view, R.id.tv_nianyue, "field 'tvNianyue'");
    // No field holds this view, so the description names only the method, and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.ll_photo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_video, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_draiy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four fields set in bind are cleared; the three click-only views were never stored.
    target.mTitleBar = null;
    target.tvRi = null;
    target.tvXingqi = null;
    target.tvNianyue = null;
  }
}

/*
 * Wires the views of JkglActivity's layout into the activity's fields and sends their clicks to
 * its single onClick handler. bind runs once against the inflated layout. For each id it looks the
 * view up, casts it to the field's declared type and stores it on the target. For the five value
 * fields and the two action rows it also installs a listener that passes the clicked view on.
 * unbind clears the nine view fields again.
 */
package cn.velneria.children.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.velneria.children.R;
import cn.velneria.children.ui.custom.SelectableRoundedImageView;
import cn.velneria.children.ui.custom.TitleBar;

public class JkglActivity$$ViewBinder<T extends JkglActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout lacking any of these ids fails here
   * with an exception that quotes the description string, before the activity can touch the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.tv_baby_name, "field 'tvBabyName'");
    target.tvBabyName = finder.castView(view, R.id.tv_baby_name, "field 'tvBabyName'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivBabyPhoto'");
    target.ivBabyPhoto = finder.castView(view, R.id.iv_photo, "field 'ivBabyPhoto'");
    // These five fields are both stored and clickable, so the description names both uses. Clicks
    // pass the view itself, so onClick tells them apart by id.
    view = finder.findRequiredView(source, R.id.tv_baby_height, "field 'tvBabyHeight' and method 'onClick'");
    target.tvBabyHeight = finder.castView(view, R.id.tv_baby_height, "field 'tvBabyHeight'");
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // released, so a quick double tap does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_baby_weight, "field 'tvBabyWeight' and method 'onClick'");
    target.tvBabyWeight = finder.castView(view, R.id.tv_baby_weight, "field 'tvBabyWeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_baby_dabian, "field 'tvBabyDabian' and method 'onClick'");
    target.tvBabyDabian = finder.castView(view, R.id.tv_baby_dabian, "field 'tvBabyDabian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_baby_xiaobian, "field 'tvBabyXiaobian' and method 'onClick'");
    target.tvBabyXiaobian = finder.castView(view, R.id.tv_baby_xiaobian, "field 'tvBabyXiaobian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_baby_heshui, "field 'tvBabyHeshui' and method 'onClick'");
    target.tvBabyHeshui = finder.castView(view, R.id.tv_baby_heshui, "field 'tvBabyHeshui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two rows have no field, so they are looked up only to get a click listener, and unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rv_sbqk_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_beizhu_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are dropped; the listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.gridview = null;
    target.tvBabyName = null;
    target.ivBabyPhoto = null;
    target.tvBabyHeight = null;
    target.tvBabyWeight = null;
    target.tvBabyDabian = null;
    target.tvBabyXiaobian = null;
    target.tvBabyHeshui = null;
  }
}

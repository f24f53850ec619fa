/*
 * Wires the views of a QuanActivity to its fields and later clears them. bind looks up nine views
 * by id in the source, casts each to its field's type and stores it on the target. Three of them
 * (the emoji icon, the text field and the send button) also get a click listener that forwards the
 * tapped view to the target's onClick, which tells them apart by id. unbind nulls the same nine
 * fields.
 */
package cn.velneria.children.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.velneria.children.R;
import cn.velneria.children.ui.custom.TitleBar;

import com.rockerhieu.emojicon.EmojiconEditText;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class QuanActivity$$ViewBinder<T extends QuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, using the field string in its
    // message, so a layout missing any of these views fails here at bind time rather than later
    // with a null field.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_quan, "field 'lvQuan'");
    target.lvQuan = finder.castView(view, R.id.lv_quan, "field 'lvQuan'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.iv_emoji, "field 'ivEmoji' and method 'onClick'");
    target.ivEmoji = finder.castView(view, R.id.iv_emoji, "field 'ivEmoji'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before handing
    // the view on to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_neirong, "field 'etNeirong' and method 'onClick'");
    target.etNeirong = finder.castView(view, R.id.et_neirong, "field 'etNeirong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onClick'");
    target.btSend = finder.castView(view, R.id.bt_send, "field 'btSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
    view = finder.findRequiredView(source, R.id.emojicons, "field 'emojicons'");
    target.emojicons = finder.castView(view, R.id.emojicons, "field 'emojicons'");
  }

  /**
   * Mirrors bind field for field; a field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.lvQuan = null;
    target.mPtrFrame = null;
    target.rlBottom = null;
    target.ivEmoji = null;
    target.etNeirong = null;
    target.btSend = null;
    target.main = null;
    target.emojicons = null;
  }
}

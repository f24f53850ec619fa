/*
 * Connects the views of a BianJiActivity layout to that activity's fields and click handlers
 * through ButterKnife. bind looks up each required id in source, casts the view to the field's
 * type and stores it on target. The photo-add button is routed to the no-argument onClick, while
 * the two share rows are routed to onClick(View). unbind clears the same thirteen fields so the
 * activity no longer holds the views, but it leaves the click listeners set in bind on the views.
 */
package cn.velneria.children.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.velneria.children.R;

public class BianJiActivity$$ViewBinder<T extends cn.velneria.children.ui.activity.BianJiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of lines first finds an id and then
        // casts that same view into its field, so the lookup must always come before the cast.
        View view;
        // findRequiredView fails with the quoted description when the layout lacks this id, so
        // every id bound here must exist in the inflated layout before bind runs.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.tv_where, "field 'tvWhere'");
        target.tvWhere = finder.castView(view, R.id.tv_where, "field 'tvWhere'");
        view = finder.findRequiredView(source, R.id.tv_datetime, "field 'tvDatetime'");
        target.tvDatetime = finder.castView(view, R.id.tv_datetime, "field 'tvDatetime'");
        view = finder.findRequiredView(source, R.id.tv_kjfw, "field 'tvKjfw'");
        target.tvKjfw = finder.castView(view, R.id.tv_kjfw, "field 'tvKjfw'");
        view = finder.findRequiredView(source, R.id.et_riji, "field 'etRiji'");
        target.etRiji = finder.castView(view, R.id.et_riji, "field 'etRiji'");
        view = finder.findRequiredView(source, R.id.lv_datetime_btn, "field 'lvDatetimeBtn'");
        target.lvDatetimeBtn = finder.castView(view, R.id.lv_datetime_btn, "field 'lvDatetimeBtn'");
        view = finder.findRequiredView(source, R.id.lv_kjfw_btn, "field 'lvKjfwBtn'");
        target.lvKjfwBtn = finder.castView(view, R.id.lv_kjfw_btn, "field 'lvKjfwBtn'");
        view = finder.findRequiredView(source, R.id.id_recyclerview_horizontal, "field 'idRecyclerviewHorizontal'");
        target.idRecyclerviewHorizontal = finder.castView(view, R.id.id_recyclerview_horizontal, "field 'idRecyclerviewHorizontal'");
        // This view is both a field and a click source, so its description names both in case the
        // lookup fails.
        view = finder.findRequiredView(source, R.id.iv_addphoto_btn, "field 'ivAddphotoBtn' and method 'onClick'");
        target.ivAddphotoBtn = finder.castView(view, R.id.iv_addphoto_btn, "field 'ivAddphotoBtn'");
        // DebouncingOnClickListener ignores a second click that arrives while an earlier click is
        // still being handled, which stops a double tap from opening the photo popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_weixin_share_btn, "field 'ivWeixinShareBtn'");
        target.ivWeixinShareBtn = finder.castView(view, R.id.iv_weixin_share_btn, "field 'ivWeixinShareBtn'");
        view = finder.findRequiredView(source, R.id.tv_weixin_share_btn, "field 'tvWeixinShareBtn'");
        target.tvWeixinShareBtn = finder.castView(view, R.id.tv_weixin_share_btn, "field 'tvWeixinShareBtn'");
        view = finder.findRequiredView(source, R.id.iv_qzone_share_btn, "field 'ivQzoneShareBtn'");
        target.ivQzoneShareBtn = finder.castView(view, R.id.iv_qzone_share_btn, "field 'ivQzoneShareBtn'");
        view = finder.findRequiredView(source, R.id.tv_qzone_share_btn, "field 'tvQzoneShareBtn'");
        target.tvQzoneShareBtn = finder.castView(view, R.id.tv_qzone_share_btn, "field 'tvQzoneShareBtn'");
        // The share rows have no field on the activity. Only a listener is attached here, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ll_weixin_share_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_qzone_share_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are nulled here. The listeners installed in bind stay on their views.
        target.mTitleBar = null;
        target.tvWhere = null;
        target.tvDatetime = null;
        target.tvKjfw = null;
        target.etRiji = null;
        target.lvDatetimeBtn = null;
        target.lvKjfwBtn = null;
        target.idRecyclerviewHorizontal = null;
        target.ivAddphotoBtn = null;
        target.ivWeixinShareBtn = null;
        target.tvWeixinShareBtn = null;
        target.ivQzoneShareBtn = null;
        target.tvQzoneShareBtn = null;
    }
}

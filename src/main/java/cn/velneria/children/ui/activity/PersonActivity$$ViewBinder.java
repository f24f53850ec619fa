/*
 * Wires the views of a PersonActivity into its fields and click handling through ButterKnife. bind
 * looks up each view in source by id and casts it into the matching field. For the photo row, the
 * birthday text and the name, sex, relation and baby-birthday buttons, it also attaches a listener
 * that forwards every click to target.onClick, which then switches on the view id. unbind clears
 * the eight view fields afterwards.
 */
package cn.velneria.children.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.velneria.children.R;

public class PersonActivity$$ViewBinder<T extends PersonActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the given description when the layout lacks the id, so every id
     * listed here must exist in the layout the activity inflates. castView then casts the view to
     * the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        // One lookup serves both the field and the click binding, so the description names both.
        view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
        target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so one tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
        target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
        view = finder.findRequiredView(source, R.id.rl_photo_btn, "field 'rlPhotoBtn' and method 'onClick'");
        target.rlPhotoBtn = finder.castView(view, R.id.rl_photo_btn, "field 'rlPhotoBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_baby_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_baby_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
        target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.rb_baba, "field 'rbBaba'");
        target.rbBaba = finder.castView(view, R.id.rb_baba, "field 'rbBaba'");
        view = finder.findRequiredView(source, R.id.rb_mama, "field 'rbMama'");
        target.rbMama = finder.castView(view, R.id.rb_mama, "field 'rbMama'");
        // Views bound only for clicks get no field, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_name_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_sex_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rg_guanxi, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_babybirthday_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are reset to null here; the click listeners set in bind are not removed.
     */
    @Override public void unbind(T target) {
        target.mTitleBar = null;
        target.tvBirthday = null;
        target.ivPhoto = null;
        target.rlPhotoBtn = null;
        target.tvName = null;
        target.tvSex = null;
        target.rbBaba = null;
        target.rbMama = null;
    }
}

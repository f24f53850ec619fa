/*
 * Connects the views of a BabyInfoActivity layout to the activity's fields and routes taps on six
 * of those views to the activity's single onClick method. bind must run after the layout is
 * inflated, because every lookup is required. unbind clears the field references afterwards.
 */
package cn.velneria.children.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.velneria.children.R;
import cn.velneria.children.ui.custom.SelectableRoundedImageView;
import cn.velneria.children.ui.custom.TitleBar;

public class BabyInfoActivity$$ViewBinder<T extends BabyInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call looks up an id inside source. The quoted text names the field or
     * method that needs the view, so a missing view reports which binding failed.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        // The photo view is both a bound field and a click target. It is cast into the field
        // first, and the same view then receives the listener.
        view = finder.findRequiredView(source, R.id.iv_baby_photo, "field 'ivBabyPhoto' and method 'onClick'");
        target.ivBabyPhoto = finder.castView(view, R.id.iv_baby_photo, "field 'ivBabyPhoto'");
        // DebouncingOnClickListener suppresses rapid repeat taps. Each accepted tap is forwarded
        // with the tapped view, and target.onClick tells the buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_baby_name, "field 'tvBabyName'");
        target.tvBabyName = finder.castView(view, R.id.tv_baby_name, "field 'tvBabyName'");
        view = finder.findRequiredView(source, R.id.tv_baby_sex, "field 'tvBabySex'");
        target.tvBabySex = finder.castView(view, R.id.tv_baby_sex, "field 'tvBabySex'");
        view = finder.findRequiredView(source, R.id.tv_baby_xuexin, "field 'tvBabyXuexin'");
        target.tvBabyXuexin = finder.castView(view, R.id.tv_baby_xuexin, "field 'tvBabyXuexin'");
        view = finder.findRequiredView(source, R.id.tv_baby_birthday, "field 'tvBabyBirthday'");
        target.tvBabyBirthday = finder.castView(view, R.id.tv_baby_birthday, "field 'tvBabyBirthday'");
        view = finder.findRequiredView(source, R.id.tv_birthdayhous, "field 'tvBirthdayhous'");
        target.tvBirthdayhous = finder.castView(view, R.id.tv_birthdayhous, "field 'tvBirthdayhous'");
        // These five buttons have no field in the activity. Only their listeners keep them
        // reachable, and all five forward to the same onClick.
        view = finder.findRequiredView(source, R.id.iv_babyname_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_babysex_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_babyxuexin_btn, "method 'onClick'");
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
        view = finder.findRequiredView(source, R.id.iv_babybirthdayhous_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the seven field references are cleared. The click listeners set in bind stay on their
     * views.
     */
    @Override public void unbind(T target) {
        target.mTitleBar = null;
        target.ivBabyPhoto = null;
        target.tvBabyName = null;
        target.tvBabySex = null;
        target.tvBabyXuexin = null;
        target.tvBabyBirthday = null;
        target.tvBirthdayhous = null;
    }
}

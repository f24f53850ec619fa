/*
 * Binds a RegActivity to its layout. It finds each required view in the source, casts it and
 * stores it in the matching activity field. The btn_reg, tv_code_rest and btn_reg_finish views
 * also get click listeners that all call the activity's single onClick. unbind clears every field
 * that bind set.
 */
package cn.velneria.children.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.velneria.children.R;

public class RegActivity$$ViewBinder<T extends cn.velneria.children.ui.activity.RegActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string when the id is not in the layout, so the
    // layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.btn_reg, "field 'btnReg' and method 'onClick'");
    target.btnReg = finder.castView(view, R.id.btn_reg, "field 'btnReg'");
    // The debouncing listener drops rapid repeat taps, then passes the tapped view to onClick,
    // which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_reg1, "field 'lvReg1'");
    target.lvReg1 = finder.castView(view, R.id.lv_reg1, "field 'lvReg1'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_code_rest, "field 'tvCodeRest' and method 'onClick'");
    target.tvCodeRest = finder.castView(view, R.id.tv_code_rest, "field 'tvCodeRest'");
    // This listener routes resend taps into the same onClick as btn_reg, where both ids share one
    // branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_nichen, "field 'etNichen'");
    target.etNichen = finder.castView(view, R.id.et_nichen, "field 'etNichen'");
    view = finder.findRequiredView(source, R.id.btn_reg_finish, "field 'btnRegFinish' and method 'onClick'");
    target.btnRegFinish = finder.castView(view, R.id.btn_reg_finish, "field 'btnRegFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_reg2, "field 'lvReg2'");
    target.lvReg2 = finder.castView(view, R.id.lv_reg2, "field 'lvReg2'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views. The click listeners set in
    // bind stay on the views themselves.
    target.mTitleBar = null;
    target.etPhone = null;
    target.btnReg = null;
    target.lvReg1 = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvCodeRest = null;
    target.etPassword = null;
    target.etNichen = null;
    target.btnRegFinish = null;
    target.lvReg2 = null;
  }
}

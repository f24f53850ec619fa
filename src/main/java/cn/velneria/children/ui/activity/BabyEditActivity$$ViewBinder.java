/*
 * Binds the baby-edit screen's title bar, name field, name row, and blood-type radio group with
 * its five buttons to BabyEditActivity fields, and nulls them again on unbind. Each field is found
 * by id as a required view and cast to its declared type. No click listeners are attached here, so
 * the activity wires its own handlers.
 */
package cn.velneria.children.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import cn.velneria.children.R;
import cn.velneria.children.ui.custom.TitleBar;
import cn.velneria.children.ui.view.NestRadioGroup;

public class BabyEditActivity$$ViewBinder<T extends BabyEditActivity> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		// Every lookup is required, so the layout must contain all nine ids or bind fails before
		// the later fields are set.
		View view;
		view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
		target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
		view = finder.findRequiredView(source, R.id.et_text, "field 'etText'");
		target.etText = finder.castView(view, R.id.et_text, "field 'etText'");
		view = finder.findRequiredView(source, R.id.ll_babyname, "field 'llBabyname'");
		target.llBabyname = finder.castView(view, R.id.ll_babyname, "field 'llBabyname'");
		view = finder.findRequiredView(source, R.id.rg_xuexing, "field 'rgXuexing'");
		target.rgXuexing = finder.castView(view, R.id.rg_xuexing, "field 'rgXuexing'");
		view = finder.findRequiredView(source, R.id.xuexing_o, "field 'xuexingO'");
		target.xuexingO = finder.castView(view, R.id.xuexing_o, "field 'xuexingO'");
		view = finder.findRequiredView(source, R.id.xuexing_a, "field 'xuexingA'");
		target.xuexingA = finder.castView(view, R.id.xuexing_a, "field 'xuexingA'");
		view = finder.findRequiredView(source, R.id.xuexing_b, "field 'xuexingB'");
		target.xuexingB = finder.castView(view, R.id.xuexing_b, "field 'xuexingB'");
		view = finder.findRequiredView(source, R.id.xuexing_ab, "field 'xuexingAb'");
		target.xuexingAb = finder.castView(view, R.id.xuexing_ab, "field 'xuexingAb'");
		view = finder.findRequiredView(source, R.id.xuexing_wz, "field 'xuexingWz'");
		target.xuexingWz = finder.castView(view, R.id.xuexing_wz, "field 'xuexingWz'");
	}

	@Override
	public void unbind(T target)
	{
		// Only the fields are cleared; the views themselves are left untouched.
		target.mTitleBar = null;
		target.etText = null;
		target.llBabyname = null;
		target.rgXuexing = null;
		target.xuexingO = null;
		target.xuexingA = null;
		target.xuexingB = null;
		target.xuexingAb = null;
		target.xuexingWz = null;
	}
}

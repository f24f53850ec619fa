/*
 * Binds the add-baby screen's views to AddBabyActivity fields, wires its click handling, and
 * clears those fields on unbind. bind looks up each required view by id, casts it to the field's
 * type and assigns it. The birthday text and the photo row also get click listeners that forward
 * to the activity's onClick, so that method must handle both ids. unbind only nulls the fields and
 * is meant to run after bind.
 */
package cn.velneria.children.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.velneria.children.R;
import cn.velneria.children.ui.custom.SelectableRoundedImageView;
import cn.velneria.children.ui.custom.TitleBar;

public class AddBabyActivity$$ViewBinder<T extends AddBabyActivity> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
		target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
		view = finder.findRequiredView(source, R.id.img_add_photo, "field 'imgAddPhoto'");
		target.imgAddPhoto = finder.castView(view, R.id.img_add_photo, "field 'imgAddPhoto'");
		view = finder.findRequiredView(source, R.id.tv_baby_name, "field 'tvBabyName'");
		target.tvBabyName = finder.castView(view, R.id.tv_baby_name, "field 'tvBabyName'");
		// This view is both stored and made clickable, so one lookup serves both, and the
		// description names both uses for the lookup's error message.
		view = finder.findRequiredView(source, R.id.tv_baby_birthday, "field 'tvBabyBirthday' and method 'onClick'");
		target.tvBabyBirthday = finder.castView(view, R.id.tv_baby_birthday, "field 'tvBabyBirthday'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.rb_nanhai, "field 'rbNanhai'");
		target.rbNanhai = finder.castView(view, R.id.rb_nanhai, "field 'rbNanhai'");
		view = finder.findRequiredView(source, R.id.rb_nvhai, "field 'rbNvhai'");
		target.rbNvhai = finder.castView(view, R.id.rb_nvhai, "field 'rbNvhai'");
		view = finder.findRequiredView(source, R.id.rb_mama, "field 'rbMama'");
		target.rbMama = finder.castView(view, R.id.rb_mama, "field 'rbMama'");
		view = finder.findRequiredView(source, R.id.rb_baba, "field 'rbBaba'");
		target.rbBaba = finder.castView(view, R.id.rb_baba, "field 'rbBaba'");
		view = finder.findRequiredView(source, R.id.rb_other, "field 'rbOther'");
		target.rbOther = finder.castView(view, R.id.rb_other, "field 'rbOther'");
		// The photo row has no field; it is looked up only to attach the listener, which, like the
		// one above, ignores rapid repeat taps.
		view = finder.findRequiredView(source, R.id.rl_add_photo, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind(T target)
	{
		target.mTitleBar = null;
		target.imgAddPhoto = null;
		target.tvBabyName = null;
		target.tvBabyBirthday = null;
		target.rbNanhai = null;
		target.rbNvhai = null;
		target.rbMama = null;
		target.rbBaba = null;
		target.rbOther = null;
	}
}

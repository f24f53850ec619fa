/*
 * Binds the twelve views of a DynamicAdapter row holder. bind looks up each id in source through
 * the Finder, casts the found view to the field's type and stores it in the matching holder field,
 * failing on the first id that is missing. unbind clears the same twelve fields so the holder no
 * longer references the row's views. The holder's constructor calls ButterKnife.bind, which
 * reaches this binder.
 */
package cn.velneria.children.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.velneria.children.R;
import cn.velneria.children.ui.custom.ImageTextButton;
import cn.velneria.children.ui.custom.SelectableRoundedImageView;

/**
 * T is bounded by DynamicAdapter.ViewHolder so its package-private fields can be assigned
 * directly, which needs this class to share the holder's package.
 */
public class DynamicAdapter$ViewHolder$$ViewBinder<T extends DynamicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each find-then-cast pair uses the same id, and the quoted text names the field in the error
   * raised when the view is missing or is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.tv_baby_name, "field 'tvBabyName'");
    target.tvBabyName = finder.castView(view, R.id.tv_baby_name, "field 'tvBabyName'");
    view = finder.findRequiredView(source, R.id.img_quan_btn, "field 'imgQuanBtn'");
    target.imgQuanBtn = finder.castView(view, R.id.img_quan_btn, "field 'imgQuanBtn'");
    view = finder.findRequiredView(source, R.id.itb_jkgl, "field 'itbJkgl'");
    target.itbJkgl = finder.castView(view, R.id.itb_jkgl, "field 'itbJkgl'");
    view = finder.findRequiredView(source, R.id.itb_kq, "field 'itbKq'");
    target.itbKq = finder.castView(view, R.id.itb_kq, "field 'itbKq'");
    view = finder.findRequiredView(source, R.id.itb_gg, "field 'itbGg'");
    target.itbGg = finder.castView(view, R.id.itb_gg, "field 'itbGg'");
    view = finder.findRequiredView(source, R.id.itb_kcb, "field 'itbKcb'");
    target.itbKcb = finder.castView(view, R.id.itb_kcb, "field 'itbKcb'");
    view = finder.findRequiredView(source, R.id.itb_xxbx, "field 'itbXxbx'");
    target.itbXxbx = finder.castView(view, R.id.itb_xxbx, "field 'itbXxbx'");
    view = finder.findRequiredView(source, R.id.itb_jksp, "field 'itbJksp'");
    target.itbJksp = finder.castView(view, R.id.itb_jksp, "field 'itbJksp'");
    view = finder.findRequiredView(source, R.id.itb_ydxx, "field 'itbYdxx'");
    target.itbYdxx = finder.castView(view, R.id.itb_ydxx, "field 'itbYdxx'");
    view = finder.findRequiredView(source, R.id.itb_qyt, "field 'itbQyt'");
    target.itbQyt = finder.castView(view, R.id.itb_qyt, "field 'itbQyt'");
  }

  /**
   * Nulls exactly the fields bind set, in the same order, and leaves the views themselves
   * untouched.
   */
  @Override public void unbind(T target) {
    target.textView = null;
    target.ivPhoto = null;
    target.tvBabyName = null;
    target.imgQuanBtn = null;
    target.itbJkgl = null;
    target.itbKq = null;
    target.itbGg = null;
    target.itbKcb = null;
    target.itbXxbx = null;
    target.itbJksp = null;
    target.itbYdxx = null;
    target.itbQyt = null;
  }
}

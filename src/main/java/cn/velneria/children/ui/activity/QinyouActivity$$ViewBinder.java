/*
 * Binds the title bar of a QinyouActivity into mTitleBar with ButterKnife; unbind sets it back to
 * null.
 */
package cn.velneria.children.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.velneria.children.R;

public class QinyouActivity$$ViewBinder<T extends QinyouActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description is what findRequiredView reports if the layout has no titleBar.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    }

    @Override public void unbind(T target) {
        target.mTitleBar = null;
    }
}

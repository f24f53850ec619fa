/*
 * Connects the InvitecodeActivity layout to its three fields through ButterKnife and routes clicks
 * on the validation button to onClick(View), with repeat taps ignored while a click is still being
 * handled. bind fails with the quoted description if any id is missing from the layout. unbind
 * clears the three fields but leaves the listener on the button.
 */
package cn.velneria.children.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.velneria.children.R;

public class InvitecodeActivity$$ViewBinder<T extends cn.velneria.children.ui.activity.InvitecodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.et_invitecode, "field 'etInvitecode'");
        target.etInvitecode = finder.castView(view, R.id.et_invitecode, "field 'etInvitecode'");
        view = finder.findRequiredView(source, R.id.btn_validation, "field 'btnValidation' and method 'onClick'");
        target.btnValidation = finder.castView(view, R.id.btn_validation, "field 'btnValidation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.etInvitecode = null;
        target.btnValidation = null;
    }
}

/*
 * Declares the login operation a presenter performs for a login view.
 */
package cn.velneria.children.presenter.interfaces;

import cn.velneria.children.ui.view.interfaces.ILoginView;
import cn.velneria.children.vo.request.LoginRequest;

/**
 * 登录
 */

public interface ILoginPresenter
{
	public void login(final ILoginView view, LoginRequest request);
}

package cn.velneria.children.ui.view.interfaces;

import cn.velneria.children.base.IBaseView;
import cn.velneria.children.model.KUser;

/**
 * 登录界面
 */
public interface ILoginView extends IBaseView {

    /**
     * 登录成功，user 带有之后请求用的 token
     */
    void loginSuccess(KUser user);
}

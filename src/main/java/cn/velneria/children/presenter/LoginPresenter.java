/*
 * Checks the login form and shows progress, then calls the user model. When the model answers, it
 * hides progress and either passes the parsed KUser to the view or shows a message.
 */
package cn.velneria.children.presenter;

import cn.velneria.children.base.BasePresenter;
import cn.velneria.children.base.BaseResponse;
import cn.velneria.children.base.JsonResponse;
import cn.velneria.children.model.KUser;
import cn.velneria.children.model.UserModel;
import cn.velneria.children.model.interfaces.IUserModel;
import cn.velneria.children.net.JsonTransactionListener;
import cn.velneria.children.presenter.interfaces.ILoginPresenter;
import cn.velneria.children.ui.view.interfaces.ILoginView;
import cn.velneria.children.vo.request.LoginRequest;

/**
 * 登录
 */
public class LoginPresenter extends BasePresenter implements ILoginPresenter {

    private IUserModel userModel = new UserModel();

    @Override
    public void login(final ILoginView view, LoginRequest request) {
        // The || stops at the first empty field, so the password is checked only when a phone
        // number is present.
        if (isEmpty(request.userName, view, "请输入手机号") || isEmpty(request.password, view, "请输入密码")) {
            return;
        }
        view.showProgress("正在登录...");
        userModel.login(request, new JsonTransactionListener() {
            @Override
            public void onSuccess(BaseResponse jsonResponse) {
                view.hideProgress();
                // A reply can arrive with success false; the server's msg is then shown and the
                // screen stays open.
                if (jsonResponse.success) {
                    view.loginSuccess(JsonResponse.getResult(jsonResponse, KUser.class));
                } else {
                    view.showToast(jsonResponse.msg);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // Progress is hidden on both paths, so the non-cancelable dialog does not stay up.
                view.hideProgress();
                view.showToast("网络连接失败");
            }
        });
    }
}

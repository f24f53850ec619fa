/*
 * Model contract for login that delivers the parsed reply through a JsonTransactionListener.
 */
package cn.velneria.children.model.interfaces;

import cn.velneria.children.net.JsonTransactionListener;
import cn.velneria.children.vo.request.LoginRequest;

public interface IUserModel {
    /**
     * 用户登录
     *
     * @param request
     * @param listener
     */
    void login(LoginRequest request, JsonTransactionListener listener);
}

/*
 * Carries a user name and password as a request, adding them to whatever BaseRequest holds.
 */
package cn.velneria.children.vo.request;

import cn.velneria.children.base.BaseRequest;

public class LoginRequest extends BaseRequest {

    public String userName;
    public String password;

}

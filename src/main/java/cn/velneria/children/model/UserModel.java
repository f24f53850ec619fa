/*
 * Sends the login request. LoginRequest's public fields become POST form parameters, and the reply
 * or a network error is handed to the given listener.
 */
package cn.velneria.children.model;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.Map;

import cn.velneria.children.api.ApiJsonCallback;
import cn.velneria.children.api.ApiUrls;
import cn.velneria.children.model.interfaces.IUserModel;
import cn.velneria.children.net.JsonTransactionListener;
import cn.velneria.children.net.ResponseCode;
import cn.velneria.children.vo.request.LoginRequest;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用户相关的网络请求
 */
public class UserModel implements IUserModel {

    @Override
    public void login(LoginRequest request, final JsonTransactionListener listener) {
        PostRequest postRequest = OkHttpUtils.post(ApiUrls.LOGIN_URL);
        // Each non-null public field of the request becomes one form field, for example userName
        // and password.
        for (Map.Entry<String, String> param : request.getParams().entrySet()) {
            postRequest.params(param.getKey(), param.getValue());
        }
        postRequest.execute(new ApiJsonCallback<String>(String.class) {
            @Override
            public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                // Any reply that parses is passed on as a success here; whether the server
                // accepted the login is left to the listener.
                listener.onSuccess(s);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Cache errors and transport errors alike become ResponseCode.ERROR_NETWORK, and
                // the exception itself is dropped.
                listener.onFailure(ResponseCode.ERROR_NETWORK);
            }
        });
    }
}

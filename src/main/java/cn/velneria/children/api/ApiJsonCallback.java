/*
 * Converts an OkHttp response body into the callback's result type with Gson, which parses dates
 * as "yyyy-MM-dd HH:mm:ss". The constructor used decides whether parsing goes by a Class or by a
 * generic Type. Parse errors are printed and rethrown so they reach the callback's error path.
 */
package cn.velneria.children.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.callback.AbsCallback;

import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class ApiJsonCallback<T> extends AbsCallback<T> {

    private Class<T> clazz;
    private Type type;

    public ApiJsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public ApiJsonCallback(Type type) {
        this.type = type;
    }

	@Override
    public T parseNetworkResponse(Response response) throws Exception {
		try {
			String data = response.body().string();

	        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
			// A String target skips Gson and returns the raw body as read.
			if (clazz == String.class) return (T) data;
			try {
				if (clazz != null) {
					return gson.fromJson(data, clazz);
				} else if (type != null) {
					return gson.fromJson(data, type);
				}
			} catch (JsonSyntaxException e) {
				// 解析失败时退回到通用结果
				if (type != null) {
					return (T) gson.fromJson(data, ApiResult.class);
				}
				throw e;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 交给回调的 onError
			throw e;
		}
		// Reached only when both clazz and type are null.
		return null;
    }

}

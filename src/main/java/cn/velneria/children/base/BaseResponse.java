/*
 * Mirrors the server reply; result stays raw JSON until JsonResponse.getResult converts it.
 */
package cn.velneria.children.base;

import com.google.gson.JsonElement;

/**
 * 响应基类：与服务端返回结构一致
 */
public class BaseResponse {

    public boolean success;

    public String msg;

    public JsonElement result;
}

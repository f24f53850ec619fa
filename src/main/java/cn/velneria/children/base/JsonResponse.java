/*
 * Parses server replies with one shared Gson whose date format is yyyy-MM-dd HH:mm:ss. getResponse
 * reads the envelope, and getResult converts its result element into a model class.
 */
package cn.velneria.children.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON 响应
 */
public class JsonResponse extends BaseResponse {

    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public static JsonResponse getResponse(String response) {
        return GSON.fromJson(response, JsonResponse.class);
    }

    /**
     * 把 result 解析为给定类型
     */
    public static <T> T getResult(BaseResponse response, Class<T> clazz) {
        return GSON.fromJson(response.result, clazz);
    }
}

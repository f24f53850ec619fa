/*
 * Adds nothing to ApiJsonCallback beyond a separate type name.
 */
package cn.velneria.children.api;

/**
 * 解析普通 JSON 的回调（如百度地图），与 ApiJsonCallback 做同样的解析
 */
public abstract class JsonCallback<T> extends ApiJsonCallback<T> {

    public JsonCallback(Class<T> clazz) {
        super(clazz);
    }
}

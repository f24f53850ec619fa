/*
 * Generic holder for the server's common reply; its fields are set only by deserialization, since
 * it has no setters or constructor.
 */
package cn.velneria.children.api;

/**
 * 服务端统一返回结构：success、msg、result
 */
public class ApiResult<T> {

    private boolean success;

    private String msg;

    private T result;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}

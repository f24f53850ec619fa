/*
 * Base callback: subclasses must handle success strings, and onFailure does nothing unless
 * overridden.
 */
package cn.velneria.children.net;

public abstract class StringTransactionListener {
    public void onFailure(int errorCode) {
        // 请求失败
    }

    public abstract void onSuccess(String response);
}

/*
 * Stand-in for okhttputils' callback (com.lzy.okhttputils.callback.AbsCallback): the body is parsed
 * on the network thread, the results are delivered on the main thread.
 */
package com.lzy.okhttputils.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onResponse(boolean isFromCache, T t, Request request, Response response);

    public abstract void onError(boolean isFromCache, Call call, Response response, Exception e);
}

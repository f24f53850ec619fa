/*
 * Stand-in for okhttputils' request builder (com.lzy.okhttputils.request.BaseRequest): parameters,
 * headers, time-outs and the cache key, then execute() on okhttp3.
 */
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String cacheKey;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R connTimeOut(long millis) {
        connTimeOut = millis;
        return (R) this;
    }

    public R readTimeOut(long millis) {
        readTimeOut = millis;
        return (R) this;
    }

    public R writeTimeOut(long millis) {
        writeTimeOut = millis;
        return (R) this;
    }

    /**
     * The okhttp3 request with this request's URL and body.
     */
    protected abstract Request.Builder newRequest();

    /**
     * Unlike okhttputils, execute calls no onBefore or onAfter hook on the callback; only
     * parseNetworkResponse, onResponse and onError are ever reached.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        Request.Builder builder = newRequest();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        final Request request = builder.build();
        final File cacheFile = cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST && cacheKey != null && OkHttpUtils.getCacheDir() != null
                ? new File(OkHttpUtils.getCacheDir(), cacheKey) : null;
        // This stub keeps only the body bytes, in a file named after the cacheKey, so a replayed
        // response always reports 200 OK with no headers, whereas okhttputils stores the response
        // headers with its cache entry.
        if (cacheFile != null && cacheFile.exists()) {
            try {
                Response cached = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").build();
                try (BufferedSource source = Okio.buffer(Okio.source(cacheFile))) {
                    deliver(callback, true, request, withBody(cached, source.readByteArray()));
                }
            } catch (Exception e) {
                deliverError(callback, true, null, null, e);
            }
        }
        OkHttpClient.Builder client = OkHttpUtils.getClient().newBuilder();
        if (connTimeOut > 0) client.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
        if (readTimeOut > 0) client.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        if (writeTimeOut > 0) client.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        client.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                deliverError(callback, false, call, null, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    byte[] body = response.body().bytes();
                    if (!response.isSuccessful()) {
                        deliverError(callback, false, call, response, new IOException("HTTP " + response.code()));
                        return;
                    }
                    if (cacheFile != null) {
                        try (BufferedSink sink = Okio.buffer(Okio.sink(cacheFile))) {
                            sink.write(body);
                        }
                    }
                    deliver(callback, false, request, withBody(response, body));
                } catch (Exception e) {
                    deliverError(callback, false, call, response, e);
                }
            }
        });
    }

    private static Response withBody(Response response, byte[] body) {
        // Cached and network bodies are both relabelled as application/json whatever the server
        // sent, which okhttputils does not do.
        return response.newBuilder().body(ResponseBody.create(MediaType.get("application/json"), body)).build();
    }

    private static <T> void deliver(final AbsCallback<T> callback, final boolean isFromCache, final Request request, final Response response) throws Exception {
        final T result = callback.parseNetworkResponse(response);
        OkHttpUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(isFromCache, result, request, isFromCache ? null : response);
            }
        });
    }

    private static void deliverError(final AbsCallback<?> callback, final boolean isFromCache, final Call call, final Response response, final Exception e) {
        OkHttpUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(isFromCache, call, response, e);
            }
        });
    }
}

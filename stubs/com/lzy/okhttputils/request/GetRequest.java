/*
 * Stand-in for okhttputils' GET request (com.lzy.okhttputils.request.GetRequest): the parameters go
 * into the query string.
 */
package com.lzy.okhttputils.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder newRequest() {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            httpUrl.addQueryParameter(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(httpUrl.build()).get();
    }
}

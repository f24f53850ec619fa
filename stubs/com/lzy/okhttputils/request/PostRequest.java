/*
 * Stand-in for okhttputils' POST request (com.lzy.okhttputils.request.PostRequest): a form, or a
 * multipart form when a file is among the parameters.
 */
package com.lzy.okhttputils.request;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {

    private final Map<String, File> files = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest params(String key, File file) {
        files.put(key, file);
        return this;
    }

    @Override
    protected Request.Builder newRequest() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (Map.Entry<String, File> file : files.entrySet()) {
                // Every file is sent as application/octet-stream here, whereas okhttputils guesses
                // the type from the file name.
                multipart.addFormDataPart(file.getKey(), file.getValue().getName(),
                        RequestBody.create(MediaType.get("application/octet-stream"), file.getValue()));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(url).post(body);
    }
}

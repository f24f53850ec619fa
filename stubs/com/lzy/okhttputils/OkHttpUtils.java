/*
 * Stand-in for the okhttputils HTTP client (com.lzy.okhttputils), which no registry serves: a small
 * replacement on top of okhttp3 with only the members this app calls. Callbacks run on the main
 * thread; responses of requests with a cacheKey are kept in the app's cache folder.
 */
package com.lzy.okhttputils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.io.File;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static File cacheDir;
    private static Handler mainHandler;

    /**
     * Called once from the Application: the cache goes into its cache folder.
     */
    public static void init(Context context) {
        cacheDir = new File(context.getCacheDir(), "okhttputils");
        cacheDir.mkdirs();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static OkHttpClient getClient() {
        return CLIENT;
    }

    public static File getCacheDir() {
        return cacheDir;
    }

    public static void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }
}

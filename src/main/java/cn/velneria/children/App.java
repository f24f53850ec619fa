/*
 * Sets up the HTTP request library and the global image loader once per process, before any
 * activity starts, so later requests and image loads find them ready.
 */
package cn.velneria.children;

import android.app.Application;

import com.lzy.okhttputils.OkHttpUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用启动时初始化网络请求（含缓存）和图片加载
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        OkHttpUtils.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}

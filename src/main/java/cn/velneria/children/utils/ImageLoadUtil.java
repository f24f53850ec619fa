/*
 * Loads an image URL into an ImageView through Universal Image Loader, decoding at a requested
 * size and caching the result in memory and on disk.
 */
package cn.velneria.children.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * 图片加载，按给定宽高解码并缓存
 */
public class ImageLoadUtil {

    /**
     * One options object shared by every call; it caches both in memory and on disk.
     */
    private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /**
     * ImageSize sets the target decode size; the two trailing nulls mean no loading or progress
     * listener. ImageLoader must already be configured.
     */
    public static void setImage(String url, ImageView imageView, int width, int height) {
        ImageLoader.getInstance().displayImage(url, new ImageViewAware(imageView), OPTIONS,
                new ImageSize(width, height), null, null);
    }
}

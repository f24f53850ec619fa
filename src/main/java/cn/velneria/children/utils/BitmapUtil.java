/*
 * Writes a Bitmap to a file path as a JPEG and reports whether it succeeded.
 */
package cn.velneria.children.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class BitmapUtil {

    /**
     * 把图片存为 JPEG 文件，成功返回 true
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 90; the result is whatever compress reports, and the stream is closed either
            // way.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException, including a path that cannot be opened, is printed and reported as
            // false.
            return false;
        }
    }
}

/*
 * Base for screens that need a picture. A subclass calls openCamera or openAlbum with a target
 * size, and the system picker returns through onActivityResult. The decoded bitmap is then scaled
 * to that size and handed to picSelectSuccess. The size and the camera file are kept in fields
 * between launch and result, so the most recent open call decides both.
 */
package cn.velneria.children.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 可拍照或从相册选图的界面基类，选中的图片按给定宽高缩放后交给 picSelectSuccess
 */
public abstract class BaseCameraActivity extends BaseActivity {

    /**
     * Request codes that tell the camera result apart from the album result in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 2001;
    private static final int REQUEST_ALBUM = 2002;

    /**
     * 拍照图片与 AndroidManifest 中 FileProvider 的授权
     */
    public static final String FILE_PROVIDER = ".fileprovider";

    private File cameraFile;
    private int width;
    private int height;

    /**
     * 拍照，照片存为缓存目录下的 name.jpg
     */
    protected void openCamera(String name, int width, int height) {
        this.width = width;
        this.height = height;
        // The camera writes into this file through the content Uri below, and the file is read
        // back by path on return.
        cameraFile = new File(getCacheDir(), name + ".jpg");
        // The authority is the package name plus the suffix; for example, package x.y gives
        // x.y.fileprovider, which must match the manifest's provider.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + FILE_PROVIDER, cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to the provider Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 从相册选一张图片
     */
    protected void openAlbum(int width, int height) {
        this.width = width;
        this.height = height;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * 选图成功
     */
    protected abstract void picSelectSuccess(Bitmap bitmap);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and picSelectSuccess is not called.
        if (resultCode != RESULT_OK) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA) {
            bitmap = BitmapFactory.decodeFile(cameraFile.getPath());
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bitmap != null) {
            // Aspect ratio is not kept: the bitmap is stretched to exactly width by height, with
            // filtering.
            picSelectSuccess(Bitmap.createScaledBitmap(bitmap, width, height, true));
        }
    }
}

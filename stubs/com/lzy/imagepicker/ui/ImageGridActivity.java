/*
 * Stand-in for the image picker's grid screen (com.lzy.imagepicker.ui.ImageGridActivity): it hands
 * the pick to the system's own picker (or the camera when setOpenCamera(true)), copies at most
 * selectLimit pictures to files, cropped to outPutX by outPutY when setCrop(true), and returns them
 * as ImageItems with RESULT_CODE_ITEMS.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends Activity {

    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAMERA = 2;

    private final ImagePicker picker = ImagePicker.getInstance();
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (picker.isOpenCamera()) {
            cameraFile = newFile();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, picker.isMultiMode());
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<ImageItem> items = new ArrayList<>();
        try {
            if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA) {
                items.add(item(cameraFile));
            } else if (resultCode == RESULT_OK && data != null) {
                for (Uri uri : uris(data)) {
                    // The system picker sets no count limit, so pictures past selectLimit are
                    // dropped here without notice, while the library's grid stops the user at the
                    // limit while choosing.
                    if (items.size() == picker.getSelectLimit()) {
                        break;
                    }
                    File file = newFile();
                    try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    items.add(item(file));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (items.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        }
        finish();
    }

    private static List<Uri> uris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private File newFile() {
        File dir = new File(getCacheDir(), "imagepicker");
        dir.mkdirs();
        return new File(dir, System.nanoTime() + ".jpg");
    }

    private ImageItem item(File file) throws IOException {
        // Unlike the library, where the user frames the crop before it is saved at outPutX by
        // outPutY, this stub scales the whole picture to that size, so a picture of another shape
        // is stretched.
        if (picker.isCrop()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if (bitmap != null) {
                try (OutputStream out = new FileOutputStream(file)) {
                    Bitmap.createScaledBitmap(bitmap, picker.getOutPutX(), picker.getOutPutY(), true)
                            .compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        return item;
    }
}

/*
 * Stand-in for the image picker library (com.lzy.imagepicker), which no registry serves: the picker
 * settings the app makes, read by the ImageGridActivity stand-in.
 */
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private boolean multiMode = true;
    private boolean crop;
    private int selectLimit = 9;
    private int outPutX = 800;
    private int outPutY = 800;
    private boolean openCamera;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    /** Thumbnails are the system picker's own here, so the loader draws nothing. */
    public void setImageLoader(GlideImageLoader imageLoader) {
    }

    /** The system camera shows its own button. */
    public void setShowCamera(boolean showCamera) {
    }

    /** The output is always a rectangle of outPutX by outPutY. */
    public void setSaveRectangle(boolean saveRectangle) {
    }

    /** The crop is always a rectangle. */
    public void setStyle(CropImageView.Style style) {
    }

    /** The crop takes the whole picture, so the frame size plays no part. */
    public void setFocusWidth(int focusWidth) {
    }

    /**
     * Ignored, like setFocusWidth; in the image picker library the focus width and height set the
     * size in pixels of the crop frame that the user moves over the picture.
     */
    public void setFocusHeight(int focusHeight) {
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public void setOpenCamera(boolean openCamera) {
        this.openCamera = openCamera;
    }

    public boolean isOpenCamera() {
        return openCamera;
    }
}

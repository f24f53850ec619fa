/*
 * Stand-in for the image picker's result item (com.lzy.imagepicker.bean.ImageItem).
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** Path of the picture's file on the device. */
    public String path;
}

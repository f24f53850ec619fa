/*
 * Stand-in for the image picker's crop view (com.lzy.imagepicker.view.CropImageView): only its
 * frame styles.
 */
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}

/*
 * Stand-in for the image picker's Glide loader (com.lzy.imagepicker.loader.GlideImageLoader): the
 * ImageGridActivity stand-in uses the system picker, which draws its own thumbnails.
 */
package com.lzy.imagepicker.loader;

public class GlideImageLoader {
}

/*
 * Image view whose drawing is clipped by its outline to a rectangle with 8dp rounded corners;
 * these outline calls need API 21.
 */
package cn.velneria.children.ui.custom;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import cn.velneria.children.utils.PixelUtil;

/**
 * 圆角图片
 */
public class SelectableRoundedImageView extends ImageView {

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline spans the view's current width and height, so the corners follow the
                // bounds the view has when the outline is built.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), PixelUtil.dp2px(8));
            }
        });
        setClipToOutline(true);
    }
}

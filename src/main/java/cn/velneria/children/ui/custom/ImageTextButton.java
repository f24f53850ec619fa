/*
 * Clickable vertical button with an image stacked over a text label, both centred. The setters
 * reach the two child views directly.
 */
package cn.velneria.children.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 上图下文的按钮
 */
public class ImageTextButton extends LinearLayout {

    private ImageView imageView;
    private TextView textView;

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Clickable, so the whole layout gets the press state and click events even though its
        // children do not handle taps.
        setClickable(true);
        imageView = new ImageView(context);
        textView = new TextView(context);
        addView(imageView);
        addView(textView);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public void setTextViewText(String text) {
        textView.setText(text);
    }

    /**
     * @param colorResId 颜色资源 id
     */
    public void setTextColor(int colorResId) {
        textView.setTextColor(getResources().getColor(colorResId));
    }

    public void setDefaultImageSize(int width, int height) {
        // Sizes are in pixels, and the new LinearLayout params replace whatever the image had.
        imageView.setLayoutParams(new LayoutParams(width, height));
    }
}

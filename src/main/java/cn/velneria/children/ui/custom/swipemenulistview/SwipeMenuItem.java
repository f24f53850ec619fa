/*
 * Settings for one swipe menu button, which a row turns into an image view when it builds its
 * menu.
 */
package cn.velneria.children.ui.custom.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 菜单中的一项：背景、宽度和图标
 */
public class SwipeMenuItem {

    private Context context;
    private Drawable background;
    /**
     * Width in pixels; the row adds up all item widths to get how far it may slide.
     */
    private int width;
    private int icon;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * 该项的视图
     */
    ImageView createView() {
        // Builds a new view on each call, with the icon centred and unscaled, at the set width and
        // the full row height.
        ImageView view = new ImageView(context);
        view.setBackground(background);
        view.setImageResource(icon);
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }
}

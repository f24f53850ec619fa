/*
 * Title bar whose children come from layout_titlebar. Screens set the centre text and fetch the
 * side views by id to show them or wire them.
 */
package cn.velneria.children.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velneria.children.R;

/**
 * 标题栏：中间为标题，左右两侧的按钮容器默认隐藏，由界面按需显示
 */
public class TitleBar extends RelativeLayout {

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as root attaches the inflated views as children, which is what lets
        // findViewById reach them.
        LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.header_htv_subtitle)).setText(title);
    }

    /**
     * 取标题栏中的控件
     */
    public View findViewByHeaderId(int id) {
        return findViewById(id);
    }
}

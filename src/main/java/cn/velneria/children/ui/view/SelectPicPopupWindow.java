/*
 * Bottom sheet for getting a picture. Take-photo and pick-photo both go to the caller's one
 * listener, which tells them apart by the id of the clicked view, while cancel just closes the
 * window.
 */
package cn.velneria.children.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.velneria.children.R;

/**
 * 拍照或从相册选择的弹出窗口，两个按钮的点击交给 itemsOnClick
 */
public class SelectPicPopupWindow extends PopupWindow {

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_select_pic, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        // These two buttons do not dismiss the window themselves; closing it is left to
        // itemsOnClick.
        view.findViewById(R.id.btn_take_photo).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.btn_pick_photo).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }
}

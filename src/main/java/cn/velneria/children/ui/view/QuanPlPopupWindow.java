/*
 * Comment box for one post. The send button passes the post and the typed text to plSendCallback,
 * and the window is not closed here.
 */
package cn.velneria.children.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.velneria.children.R;
import cn.velneria.children.model.KGrowingup;
import cn.velneria.children.ui.view.interfaces.IQuanView;

/**
 * 评论输入窗口，发送时把内容交给 plSendCallback
 */
public class QuanPlPopupWindow extends PopupWindow {

    public QuanPlPopupWindow(Activity context, final IQuanView iQuanView, final KGrowingup kGrowingup) {
        // Passing true for focusable lets the EditText take keyboard input inside the popup.
        super(LayoutInflater.from(context).inflate(R.layout.popup_quan_pl, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        final EditText etPl = (EditText) view.findViewById(R.id.et_pl);
        view.findViewById(R.id.btn_pl_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iQuanView.plSendCallback(kGrowingup, etPl.getText().toString());
            }
        });
        // A background drawable, here fully transparent, together with setOutsideTouchable lets a
        // touch outside the window dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }
}

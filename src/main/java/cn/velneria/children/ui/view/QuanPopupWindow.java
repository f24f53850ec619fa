/*
 * Small action popup, 160 by 40 dp, for one post, with a like-or-unlike button and a comment
 * button; both close the window before they act.
 */
package cn.velneria.children.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.velneria.children.R;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.model.KGrowingup;
import cn.velneria.children.model.KZan;
import cn.velneria.children.ui.activity.QuanActivity;
import cn.velneria.children.ui.view.interfaces.IQuanView;
import cn.velneria.children.utils.PixelUtil;

/**
 * 成长圈一条动态的操作窗口：赞（已赞过时为取消）和评论
 */
public class QuanPopupWindow extends PopupWindow {

    public QuanPopupWindow(final Activity context, final IQuanView iQuanView, final KGrowingup kGrowingup) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_quan, null), PixelUtil.dp2px(160), PixelUtil.dp2px(40), true);
        View view = getContentView();
        // The context must be a BaseActivity to give the login user id, and the comment button
        // also needs a QuanActivity. zan is true when the user has not liked the post yet, so the
        // button reads 赞 and asks to like; otherwise it reads 取消 and asks to unlike. The value is
        // fixed when the window is built.
        final boolean zan = !hasZan(kGrowingup, ((BaseActivity) context).getLoginUserId());
        TextView tvZan = (TextView) view.findViewById(R.id.tv_zan);
        tvZan.setText(zan ? "赞" : "取消");
        tvZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                iQuanView.zanCallback(kGrowingup, zan);
            }
        });
        view.findViewById(R.id.tv_pl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ((QuanActivity) context).openPlWindow(kGrowingup);
            }
        });
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    /**
     * 该用户是否已赞过
     */
    private static boolean hasZan(KGrowingup kGrowingup, Integer userId) {
        // A null like list counts as not liked. Entries without a user id are skipped, and equals
        // never matches a null userId.
        if (kGrowingup.getkZanList() != null) {
            for (KZan kZan : kGrowingup.getkZanList()) {
                if (kZan.getUserid() != null && kZan.getUserid().equals(userId)) {
                    return true;
                }
            }
        }
        return false;
    }
}

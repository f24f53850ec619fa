/*
 * Lists the comments under one post as name-and-text rows. Tapping any row asks the IQuanView to
 * open the comment box for the post that comment belongs to.
 */
package cn.velneria.children.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import cn.velneria.children.R;
import cn.velneria.children.base.CustomBaseAdapter;
import cn.velneria.children.model.KComment;
import cn.velneria.children.model.KGrowingup;
import cn.velneria.children.ui.view.interfaces.IQuanView;

/**
 * 一条动态的评论，点击评论时打开对该动态的评论栏
 */
public class QuanPlAdapter extends CustomBaseAdapter<KComment> {

    private IQuanView iQuanView;

    public QuanPlAdapter(Context context, List<KComment> data, IQuanView iQuanView) {
        super(context, data);
        this.iQuanView = iQuanView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_quan_pl, parent, false);
        }
        // The author name gets a full-width colon after it, and a comment without a user shows an
        // empty name.
        final KComment kComment = item(position);
        ((TextView) convertView.findViewById(R.id.tv_pl_name)).setText(kComment.getkUser() != null ? kComment.getkUser().getNichen() + "：" : "");
        ((TextView) convertView.findViewById(R.id.tv_pl_content)).setText(kComment.getNeirong());
        // The listener is set again on every bind, so a recycled row always reports the comment it
        // currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is filled in, taken from the comment's gwid, so the receiver gets no
                // other post data.
                KGrowingup kGrowingup = new KGrowingup();
                kGrowingup.setId(kComment.getGwid());
                iQuanView.plCallback(kGrowingup);
            }
        });
        return convertView;
    }
}

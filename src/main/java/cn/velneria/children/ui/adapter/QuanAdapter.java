/*
 * Builds each row of a feed of KGrowingup posts: the author's avatar and nickname, the diary text,
 * the address and the time, a photo grid, a nested comment list and a strip of the names of users
 * who liked the post. getView reuses a ViewHolder kept in the row's tag and rewrites every view on
 * each call. The visibility of the like strip, of the shared comment-and-like background and of
 * the divider depends on whether the comment and like lists are null or empty. The IQuanView given
 * to the constructor is passed on to each row's QuanPlAdapter and to the QuanPopupWindow opened
 * from the message button.
 */
package cn.velneria.children.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.velneria.children.R;
import cn.velneria.children.api.ApiUrls;
import cn.velneria.children.base.CustomBaseAdapter;
import cn.velneria.children.model.KComment;
import cn.velneria.children.model.KGrowingup;
import cn.velneria.children.model.KZan;
import cn.velneria.children.ui.custom.CustomGridView;
import cn.velneria.children.ui.view.QuanPopupWindow;
import cn.velneria.children.ui.view.interfaces.IQuanView;
import cn.velneria.children.ui.view.widget.Tag;
import cn.velneria.children.ui.view.widget.TagListView;
import cn.velneria.children.utils.ImageLoadUtil;
import cn.velneria.children.utils.MyStringUtils;
import cn.velneria.children.utils.PixelUtil;

import java.util.ArrayList;
import java.util.List;

public class QuanAdapter extends CustomBaseAdapter<List<KGrowingup>> {
    /**
     * This is cast to Activity when a popup is opened, so the adapter must be built with an
     * Activity context.
     */
    private Context context;
    private List<KGrowingup> data;
    private LayoutInflater layoutInflater;
    private IQuanView iQuanView;

    public QuanAdapter(Context context, List<KGrowingup> data, IQuanView iQuanView) {
        super(context);
        this.context = context;
        this.data = data;
        this.layoutInflater = LayoutInflater.from(context);
        this.iQuanView = iQuanView;
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public Object getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows keep whatever the previous post set, so every branch below writes both the
        // filled state and the empty state.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.list_item_quan, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the message button's listener, replaced on each call, opens the popup for this
        // row's post even on a recycled view.
        final KGrowingup kGrowingup = this.data.get(position);

        // The photo field is a '|'-separated list, so "a|b|c" gives three photos. When the field
        // is null or fails isNotNull, photoStr stays null and the grid is emptied.
        String[] photoStr = null;
        if (MyStringUtils.isNotNull(kGrowingup.getPhoto())) {
            photoStr = kGrowingup.getPhoto().split("\\|");
        }
        if (photoStr != null) {
            // The column count follows the photo count. One photo fills one column; 2 to 4 photos
            // use two columns, so 4 gives a 2 × 2 block; 5 or more use three, so 6 gives two rows
            // of 3.
            if (photoStr.length == 1) {
                holder.gvPhoto.setNumColumns(1);
            } else if (photoStr.length <= 4) {
                holder.gvPhoto.setNumColumns(2);
            } else {
                holder.gvPhoto.setNumColumns(3);
            }
            // A new PhotoAdapter is built from the split paths on every call, so the grid shows
            // only this post's photos.
            PhotoAdapter photoAdapter = new PhotoAdapter(getContext(), photoStr);
            holder.gvPhoto.setAdapter(photoAdapter);
        } else {
            holder.gvPhoto.setAdapter(null);
        }

        // Null text becomes an empty string rather than being skipped, since skipping would leave
        // the previous post's text on a recycled row.
        if (kGrowingup.getRiji() != null) {
            holder.tvRiji.setText(kGrowingup.getRiji());
        } else {
            holder.tvRiji.setText("");
        }

        if (kGrowingup.getAddress() != null) {
            holder.tvDizhi.setText(kGrowingup.getAddress());
        } else {
            holder.tvDizhi.setText("");
        }

        if (kGrowingup.getTimeRecording() != null) {
            holder.tvDatetime.setText(kGrowingup.getTimeRecording());
        } else {
            holder.tvDatetime.setText("");
        }

        // Without a user the name is cleared and the default avatar is shown; with a user but no
        // image path, only the avatar falls back.
        if (kGrowingup.getkUser() != null) {
            holder.tvName.setText(kGrowingup.getkUser().getNichen());
            if (MyStringUtils.isNotNull(kGrowingup.getkUser().getImg())) {
                ImageLoadUtil.setImage(ApiUrls.AddPATH(kGrowingup.getkUser().getImg()), holder.ivPhoto, 100, 100);
            } else {
                holder.ivPhoto.setImageResource(R.drawable.ic_default_photo);
            }
        } else {
            holder.tvName.setText("");
            holder.ivPhoto.setImageResource(R.drawable.ic_default_photo);
        }

        // A null comment list is replaced by an empty adapter, and the height is recomputed in
        // both branches so the nested list matches this post's comment count. With no comments the
        // height becomes 0.
        if (kGrowingup.getkCommentList() != null) {
            QuanPlAdapter quanPlAdapter = new QuanPlAdapter(context, kGrowingup.getkCommentList(), iQuanView);
            holder.listViewPl.setAdapter(quanPlAdapter);
            setListViewHeightBasedOnChildren(holder.listViewPl);
        } else {
            holder.listViewPl.setAdapter(new QuanPlAdapter(context, new ArrayList<KComment>(), iQuanView));
            setListViewHeightBasedOnChildren(holder.listViewPl);
        }
        // Tag ids follow like order starting at 0. A like with no user gets a fixed placeholder
        // title. i ends equal to the like count, so an empty like list hides llZan, as does a
        // null one.
        if (kGrowingup.getkZanList() != null) {
            int i = 0;
            List<Tag> mTags = new ArrayList<>();
            for (KZan kZan : kGrowingup.getkZanList()) {
                Tag tag = new Tag();
                tag.setId(i++);
                tag.setChecked(true);
                tag.setTitle(kZan.getkUser() != null ? kZan.getkUser().getNichen() : "外星人");
                mTags.add(tag);
            }
            if (i <= 0) {
                holder.llZan.setVisibility(View.GONE);
            } else {
                holder.llZan.setVisibility(View.VISIBLE);
            }
            // The tag colours are reapplied before setTags on each bind, and every tag is marked
            // checked.
            holder.tagviewZan.setTagViewBackgroundRes(R.color.transparent);
            holder.tagviewZan.setTagViewTextColorRes(R.color.pl_text);
            holder.tagviewZan.setTags(mTags);
        } else {
            holder.llZan.setVisibility(View.GONE);
        }


        // lvPlBg holds both comments and likes, so it is hidden only when both lists are null or
        // empty. Traced with the divider rule below: 0 comments and 2 likes keep the background
        // but hide the divider, 3 comments and 0 likes show both, and neither list leaves the
        // divider visible inside a hidden background.
        if ((kGrowingup.getkCommentList() == null || kGrowingup.getkCommentList().size() <= 0) && (kGrowingup.getkZanList() == null || kGrowingup.getkZanList().size() <= 0)) {
            holder.lvPlBg.setVisibility(View.GONE);
        } else {
            holder.lvPlBg.setVisibility(View.VISIBLE);
        }

        // The divider vZanFenge is hidden when there are likes but no comments, and shown
        // otherwise.
        if ((kGrowingup.getkCommentList() != null && kGrowingup.getkCommentList().size() > 0) || (kGrowingup.getkZanList() == null || kGrowingup.getkZanList().size() <= 0)) {
            holder.vZanFenge.setVisibility(View.VISIBLE);
        } else {
            holder.vZanFenge.setVisibility(View.GONE);
        }

        holder.ivMsgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWheelWindow(v, kGrowingup);
            }
        });

        return convertView;
    }


    /**
     * 这个方法主要是用来计算出手工添加的ListView的高度 最后给ListView动态设置高度
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, and the height is left as it is.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // Any exception while building or measuring the rows is printed, and the list keeps its
        // previous height.
        try {
            for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
                // Each row is built fresh with a null convertView, so every call creates a
                // throwaway view per comment. measure(0, 0) passes unspecified specs, so each row
                // reports its unconstrained size.
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Example: 3 items of 40px with a 1px divider give 120 + 1 × 2 = 122px, and no items
            // give 0.
            params.height = totalHeight
                    + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
            // listView.getDividerHeight()获取子项间分隔符占用的高度
            // params.height最后得到整个ListView完整显示需要的高度
            listView.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Places the popup so its right edge sits 11dp left of the button and its top 10dp above the
     * button's top. Example: a button at (600, 900), a popup width of 400 and a density where 11dp
     * is 33px and 10dp is 30px give (600 − 400 − 33, 900 − 30) = (167, 870).
     */
    public void openWheelWindow(View v, KGrowingup kGrowingup) {
        QuanPopupWindow menuWindow = new QuanPopupWindow((Activity) context, iQuanView, kGrowingup);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        menuWindow.showAtLocation(v, Gravity.NO_GRAVITY, (location[0] - menuWindow.getWidth()) - PixelUtil.dp2px(11), location[1] - PixelUtil.dp2px(10));
    }

    /**
     * Holds the views of one post row. The binder assigns them when ButterKnife.bind runs in the
     * constructor, and getView reads them on every later bind of a recycled row.
     */
    static class ViewHolder {
        @Bind(R.id.lv_pl_bg)
        LinearLayout lvPlBg;
        @Bind(R.id.iv_photo)
        ImageView ivPhoto;
        @Bind(R.id.tv_baby_name)
        TextView tvName;
        @Bind(R.id.tv_riji)
        TextView tvRiji;
        @Bind(R.id.gv_photo)
        CustomGridView gvPhoto;
        @Bind(R.id.tv_dizhi)
        TextView tvDizhi;
        @Bind(R.id.tv_datetime)
        TextView tvDatetime;
        @Bind(R.id.iv_msg_btn)
        ImageView ivMsgBtn;
        @Bind(R.id.listView_pl)
        ListView listViewPl;
        @Bind(R.id.tagview_zan)
        TagListView tagviewZan;
        @Bind(R.id.ll_zan)
        LinearLayout llZan;
        @Bind(R.id.v_zan_fenge)
        View vZanFenge;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

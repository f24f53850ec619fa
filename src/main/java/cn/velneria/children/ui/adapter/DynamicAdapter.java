/*
 * Fills one list row per KChildUsers entry with the child's photo and name, eight labelled icon
 * buttons and the imgQuanBtn image. getView inflates list_item_dynamic only when no recycled view
 * is offered, and keeps a ViewHolder in the view's tag; ButterKnife fills the holder's fields when
 * it is constructed. Each click from any of the nine clickable views goes to
 * DynamicFragment.onClick with the view and the row's position, so the fragment tells actions
 * apart by the view and rows by the position. The count and the items come straight from the list
 * given to the three-argument constructor.
 */
package cn.velneria.children.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.velneria.children.R;
import cn.velneria.children.api.ApiUrls;
import cn.velneria.children.base.CustomBaseAdapter;
import cn.velneria.children.model.KChildUsers;
import cn.velneria.children.ui.custom.ImageTextButton;
import cn.velneria.children.ui.custom.SelectableRoundedImageView;
import cn.velneria.children.ui.fragment.DynamicFragment;
import cn.velneria.children.utils.ImageLoadUtil;
import cn.velneria.children.utils.MyStringUtils;
import cn.velneria.children.utils.PixelUtil;

import java.util.List;
import java.util.Map;

public class DynamicAdapter extends CustomBaseAdapter<Map<String, Object>> {
    private Context context;
    /**
     * The caller's list is held by reference, so changes to it show once the list is refreshed.
     * getCount, getItem and getView all read it, and only the three-argument constructor sets it.
     */
    private List<KChildUsers> data;
    private LayoutInflater layoutInflater;
    private int position;
    /**
     * Receives every click from every row, and only the three-argument constructor sets it.
     */
    private DynamicFragment dynamicFragment;

    public DynamicAdapter(Context context) {
        super(context);
    }

    public DynamicAdapter(Context context, DynamicFragment dynamicFragment, List<KChildUsers> data) {
        super(context);
        this.dynamicFragment = dynamicFragment;
        this.context = context;
        this.data = data;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public Object getItem(int position) {
        return this.data.get(position);
    }

    /**
     * The position doubles as the id, so ids shift when entries are added or removed before a row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * position is final so the click listeners below can capture it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder, so every view below is set again on each
        // call; a property left unset would keep the value from the row the view showed before.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.list_item_dynamic, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getKchild() must be non-null here, because it is dereferenced for the image and the name
        // without a check.
        KChildUsers kChildUsers = this.data.get(position);
        // The image path is resolved through ApiUrls.AddPATH and loaded at 100 x 100; a child
        // without one shows the default photo.
        if (MyStringUtils.isNotNull(kChildUsers.getKchild().getImg())) {
            ImageLoadUtil.setImage(ApiUrls.AddPATH(kChildUsers.getKchild().getImg()), holder.ivPhoto, 100, 100);
        } else {
            holder.ivPhoto.setImageResource(R.drawable.ic_default_photo);
        }
        holder.tvBabyName.setText(kChildUsers.getKchild().getName());

        // Each button gets its icon, its label, a text colour resource and a 15dp square icon
        // size, and then a listener.
        holder.itbJkgl.setImageResource(R.mipmap.ic_jkgl);
        holder.itbJkgl.setTextViewText("健康管理");
        holder.itbJkgl.setTextColor(R.color.dynamic_background_color);
        holder.itbJkgl.setDefaultImageSize(PixelUtil.dp2px(15), PixelUtil.dp2px(15));
        // A new listener is attached on every call so that it captures this call's position; a
        // recycled view therefore reports its current row rather than the one it was first built
        // for.
        holder.itbJkgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dynamicFragment.onClick(view, position);
            }
        });


        holder.itbKq.setImageResource(R.mipmap.ic_kq);
        holder.itbKq.setTextViewText("考勤");
        holder.itbKq.setTextColor(R.color.dynamic_background_color);
        holder.itbKq.setDefaultImageSize(PixelUtil.dp2px(15), PixelUtil.dp2px(15));
        holder.itbKq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dynamicFragment.onClick(view, position);
            }
        });


        holder.itbGg.setImageResource(R.mipmap.ic_gg);
        holder.itbGg.setTextViewText("公告");
        holder.itbGg.setTextColor(R.color.dynamic_background_color);
        holder.itbGg.setDefaultImageSize(PixelUtil.dp2px(15), PixelUtil.dp2px(15));
        holder.itbGg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dynamicFragment.onClick(view, position);
            }
        });

        holder.itbKcb.setDefaultImageSize(PixelUtil.dp2px(15), PixelUtil.dp2px(15));
        holder.itbKcb.setImageResource(R.mipmap.ic_kcb);
        holder.itbKcb.setTextViewText("课程表");
        holder.itbKcb.setTextColor(R.color.dynamic_background_color);
        holder.itbKcb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dynamicFragment.onClick(view, position);
            }
        });


        holder.itbXxbx.setImageResource(R.mipmap.ic_xxbx);
        holder.itbXxbx.setDefaultImageSize(PixelUtil.dp2px(15), PixelUtil.dp2px(15));
        holder.itbXxbx.setTextViewText("学校表现");
        holder.itbXxbx.setTextColor(R.color.dynamic_background_color);
        holder.itbXxbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dynamicFragment.onClick(view, position);
            }
        });

        holder.itbJksp.setImageResource(R.mipmap.ic_jksp);
        holder.itbJksp.setTextViewText("健康食谱");
        holder.itbJksp.setTextColor(R.color.dynamic_background_color);
        holder.itbJksp.setDefaultImageSize(PixelUtil.dp2px(15), PixelUtil.dp2px(15));
        holder.itbJksp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dynamicFragment.onClick(view, position);
            }
        });


        holder.itbYdxx.setImageResource(R.mipmap.ic_ydxx);
        holder.itbYdxx.setTextViewText("园丁信箱");
        holder.itbYdxx.setTextColor(R.color.dynamic_background_color);
        holder.itbYdxx.setDefaultImageSize(PixelUtil.dp2px(15), PixelUtil.dp2px(15));
        holder.itbYdxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dynamicFragment.onClick(view, position);
            }
        });

        holder.itbQyt.setImageResource(R.mipmap.ic_qyt);
        holder.itbQyt.setTextViewText("亲友团");
        holder.itbQyt.setTextColor(R.color.dynamic_background_color);
        holder.itbQyt.setDefaultImageSize(PixelUtil.dp2px(15), PixelUtil.dp2px(15));
        holder.itbQyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dynamicFragment.onClick(view, position);
            }
        });

        // imgQuanBtn gets no image or label here, only the same click routing as the buttons
        // above.
        holder.imgQuanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dynamicFragment.onClick(v, position);
            }
        });
        return convertView;
    }


    /**
     * Holds one row's views so getView can reach them from the view's tag without looking them up
     * again. The fields are package-private so the binder in this package can assign and clear
     * them.
     */
    static class ViewHolder {
        @Bind(R.id.textView)
        TextView textView;
        @Bind(R.id.iv_photo)
        SelectableRoundedImageView ivPhoto;
        @Bind(R.id.tv_baby_name)
        TextView tvBabyName;
        @Bind(R.id.img_quan_btn)
        ImageView imgQuanBtn;
        @Bind(R.id.itb_jkgl)
        ImageTextButton itbJkgl;
        @Bind(R.id.itb_kq)
        ImageTextButton itbKq;
        @Bind(R.id.itb_gg)
        ImageTextButton itbGg;
        @Bind(R.id.itb_kcb)
        ImageTextButton itbKcb;
        @Bind(R.id.itb_xxbx)
        ImageTextButton itbXxbx;
        @Bind(R.id.itb_jksp)
        ImageTextButton itbJksp;
        @Bind(R.id.itb_ydxx)
        ImageTextButton itbYdxx;
        @Bind(R.id.itb_qyt)
        ImageTextButton itbQyt;

        /**
         * Binding runs once, when the row is first inflated, and recycled rows reuse these fields.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

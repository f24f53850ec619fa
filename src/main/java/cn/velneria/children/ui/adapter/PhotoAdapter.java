/*
 * Shows the photos of one post as image cells: each path in the array goes through ApiUrls.AddPATH
 * and is loaded into the cell at 200 by 200.
 */
package cn.velneria.children.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Arrays;

import cn.velneria.children.R;
import cn.velneria.children.api.ApiUrls;
import cn.velneria.children.base.CustomBaseAdapter;
import cn.velneria.children.utils.ImageLoadUtil;

/**
 * 一条动态的图片
 */
public class PhotoAdapter extends CustomBaseAdapter<String> {

    public PhotoAdapter(Context context, String[] photos) {
        // Arrays.asList wraps the array without copying it, so the array must be non-null.
        super(context, Arrays.asList(photos));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_photo, parent, false);
        }
        ImageLoadUtil.setImage(ApiUrls.AddPATH(item(position)), (ImageView) convertView, 200, 200);
        return convertView;
    }
}

/*
 * Shows school-performance rows, each built from a map that holds a drawable resource id under
 * "image" and strings under "title" and "info".
 */
package cn.velneria.children.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import cn.velneria.children.R;
import cn.velneria.children.base.CustomBaseAdapter;

/**
 * 学校表现：每行为 image、title、info
 */
public class XxbxAdapter extends CustomBaseAdapter<Map<String, Object>> {

    public XxbxAdapter(Context context, List<Map<String, Object>> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_xxbx, parent, false);
        }
        // The values are read by cast. "image" must hold an Integer, since a missing value fails
        // when it is unboxed for setImageResource, while a missing title or info just shows empty
        // text.
        Map<String, Object> map = item(position);
        ((ImageView) convertView.findViewById(R.id.iv_image)).setImageResource((Integer) map.get("image"));
        ((TextView) convertView.findViewById(R.id.tv_title)).setText((String) map.get("title"));
        ((TextView) convertView.findViewById(R.id.tv_info)).setText((String) map.get("info"));
        return convertView;
    }
}

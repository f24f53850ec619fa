/*
 * Base list adapter backed by a List: count, item and id come from the list, with the position
 * used as the id, and subclasses only write getView.
 */
package cn.velneria.children.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类；给出列表 data 时每项一行
 */
public abstract class CustomBaseAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> data;

    public CustomBaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, not copied, so changes to it appear after
     * notifyDataSetChanged.
     */
    public CustomBaseAdapter(Context context, List<T> data) {
        this(context);
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 第 position 项
     */
    protected T item(int position) {
        return data.get(position);
    }
}

package cn.velneria.children.base;

import android.content.Context;
import android.widget.BaseAdapter;

/**
 * 列表适配器基类
 */
public abstract class CustomBaseAdapter<T> extends BaseAdapter {

    private Context context;

    public CustomBaseAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}

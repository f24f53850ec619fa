/*
 * RecyclerView adapter that shows a list of local image files, one ImageView per item, loaded
 * through ImageLoadUtil.
 */
package cn.velneria.children.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

import cn.velneria.children.R;
import cn.velneria.children.utils.ImageLoadUtil;

/**
 * 横向列表中已选的图片
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Held by reference, so changes to the list appear once the adapter is notified.
     */
    private List<File> files;

    public GalleryAdapter(Context context, List<File> files) {
        this.inflater = LayoutInflater.from(context);
        this.files = files;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageLoadUtil.setImage("file://" + files.get(position).getPath(), (ImageView) holder.itemView, 200, 200);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Holds nothing beyond itemView, which is the ImageView itself.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows a horizontal row of plain TextViews, one per Tag, styled by the optional background and
 * text-colour resources. The setters only store the resource ids, so they must be called before
 * setTags to take effect on the labels.
 */
package cn.velneria.children.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.velneria.children.utils.PixelUtil;

/**
 * 一行标签，每个标签显示其标题
 */
public class TagListView extends LinearLayout {

    /**
     * 0 means unset: setTags then leaves the TextView's own background or colour.
     */
    private int tagViewBackgroundRes;
    private int tagViewTextColorRes;

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTagViewBackgroundRes(int resId) {
        tagViewBackgroundRes = resId;
    }

    public void setTagViewTextColorRes(int resId) {
        tagViewTextColorRes = resId;
    }

    /**
     * Replaces every existing label, so calling it again with a new list leaves no stale views.
     */
    public void setTags(List<Tag> tags) {
        removeAllViews();
        for (Tag tag : tags) {
            TextView tagView = new TextView(getContext());
            // The label's view id is the tag's id, so findViewById with a tag id finds its label.
            tagView.setId(tag.getId());
            tagView.setText(tag.getTitle());
            // 4dp of horizontal padding on each side and none vertically.
            tagView.setPadding(PixelUtil.dp2px(4), 0, PixelUtil.dp2px(4), 0);
            if (tagViewBackgroundRes != 0) {
                tagView.setBackgroundResource(tagViewBackgroundRes);
            }
            if (tagViewTextColorRes != 0) {
                tagView.setTextColor(getResources().getColor(tagViewTextColorRes));
            }
            addView(tagView);
        }
    }
}

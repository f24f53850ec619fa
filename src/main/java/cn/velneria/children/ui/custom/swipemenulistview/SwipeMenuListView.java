/*
 * List view whose rows slide left to show a button menu. setAdapter wraps the given adapter in
 * MenuAdapter, which puts each row view into a MenuRow followed by the menu that SwipeMenuCreator
 * builds. Each gesture tracks one row: the down event picks touchRow, moves past the slop scroll
 * it, and the lift leaves it fully open or shut. At most one row stays open, held in openRow.
 */
package cn.velneria.children.ui.custom.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * 可侧滑的列表：行向左滑出由 SwipeMenuCreator 生成的菜单，点击菜单项回调其行号和序号
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnSwipeListener onSwipeListener;

    /**
     * Scaled system distance the finger must move sideways before a move counts as a swipe.
     */
    private final int touchSlop;
    private float downX;
    private int touchPosition = INVALID_POSITION;
    /**
     * Row under the current gesture, or null when the touch starts outside any MenuRow.
     */
    private MenuRow touchRow;
    private MenuRow openRow;
    private boolean swiping;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            swiping = false;
            // Off any row pointToPosition gives INVALID_POSITION, the child index falls outside
            // the visible range, and getChildAt returns null, so the plain list handles the
            // gesture.
            touchPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
            View row = getChildAt(touchPosition - getFirstVisiblePosition());
            touchRow = row instanceof MenuRow ? (MenuRow) row : null;
            // Touching anywhere but the open row snaps that row shut before the gesture goes on.
            if (openRow != null && openRow != touchRow) {
                openRow.scrollTo(0, 0);
                openRow = null;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchRow == null) {
            return super.onTouchEvent(ev);
        }
        // dx is positive when the finger is left of where it went down: down at 500 and now at 380
        // gives 120.
        float dx = downX - ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A move past the slop in either direction starts a swipe, but a rightward one
                // only holds the row at zero because of the clamp below.
                if (!swiping && Math.abs(dx) > touchSlop) {
                    swiping = true;
                    if (onSwipeListener != null) {
                        onSwipeListener.onSwipeStart(touchPosition);
                    }
                }
                if (swiping) {
                    // The offset is clamped to 0..menuWidth, so with a 300 px menu dx 450 scrolls
                    // 300 and dx -20 scrolls 0. Returning without calling super keeps the list
                    // from scrolling during the swipe.
                    touchRow.scrollTo((int) Math.max(0, Math.min(dx, touchRow.menuWidth)), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    // The row snaps open only past half the menu: with menuWidth 300, dx 160 opens
                    // it to 300 and dx 120 shuts it.
                    boolean open = dx > touchRow.menuWidth / 2;
                    touchRow.scrollTo(open ? touchRow.menuWidth : 0, 0);
                    openRow = open ? touchRow : null;
                    if (onSwipeListener != null) {
                        onSwipeListener.onSwipeEnd(touchPosition);
                    }
                    // The list gets the lift as a cancel, so it drops its pending press and fires
                    // no item click for the swipe.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    /**
     * 一行：行内容在左，菜单紧随其后，滑动时整行左移
     */
    private class MenuRow extends LinearLayout {

        private int position;
        /**
         * Sum of the item widths in pixels; it is zero when no creator was set when the row was
         * made.
         */
        private int menuWidth;

        MenuRow(Context context) {
            super(context);
            // The menu is built once per row, so its items are fixed for the row's life, and a
            // creator set later only affects rows made after it.
            SwipeMenu menu = new SwipeMenu();
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            // The placeholder holds slot 0 until setContent swaps in the real row view.
            addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                final int index = i;
                final SwipeMenu swipeMenu = menu;
                SwipeMenuItem item = menu.getMenuItems().get(i);
                menuWidth += item.getWidth();
                View itemView = item.createView();
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A menu tap shuts the row first, then reports the row's current position
                        // and the item's index in the menu.
                        scrollTo(0, 0);
                        openRow = null;
                        if (onMenuItemClickListener != null) {
                            onMenuItemClickListener.onMenuItemClick(position, swipeMenu, index);
                        }
                    }
                });
                addView(itemView);
            }
        }

        void setContent(View content, int position) {
            this.position = position;
            // The slide is reset so a recycled row never shows up open for its new item.
            scrollTo(0, 0);
            if (getChildAt(0) != content) {
                removeViewAt(0);
                addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * 把原适配器的每一行包进 MenuRow
     */
    private class MenuAdapter implements WrapperListAdapter {

        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // When convertView is a MenuRow, the inner adapter gets that row's old content view to
            // reuse; with no convertView it gets null.
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(getContext());
            View content = adapter.getView(position, convertView == null ? null : row.getChildAt(0), parent);
            row.setContent(content, position);
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        /**
         * These calls pass straight through, so view types, ids and change notices match the
         * wrapped adapter.
         */
        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}

/*
 * Ordered list of the menu items for one row; they are laid out after the row content in the order
 * they were added.
 */
package cn.velneria.children.ui.custom.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行侧滑出来的菜单
 */
public class SwipeMenu {

    private List<SwipeMenuItem> menuItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}

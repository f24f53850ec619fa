/*
 * Callback that fills the SwipeMenu it is given; the creator in MessageFragment adds a single
 * delete item this way.
 */
package cn.velneria.children.ui.custom.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}

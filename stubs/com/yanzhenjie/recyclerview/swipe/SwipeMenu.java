package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SwipeRecyclerView's SwipeMenu (the served 1.1.4 lacks members the code calls): the
 * items of one side's menu, laid out left to right in the order they are added.
 */
public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    /** Width in pixels the menu takes: each item's left margin plus its width. */
    int getWidth() {
        int width = 0;
        for (SwipeMenuItem item : items) {
            width += item.leftMargin + item.width;
        }
        return width;
    }
}

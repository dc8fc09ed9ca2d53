package com.yanzhenjie.recyclerview.swipe;

/**
 * Stand-in for SwipeRecyclerView's menu item click listener (the served 1.1.4 lacks members the
 * code calls): told which menu item of which row was tapped.
 */
public interface SwipeMenuItemClickListener {

    void onItemClick(SwipeMenuBridge menuBridge);
}

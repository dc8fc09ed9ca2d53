package com.yanzhenjie.recyclerview.swipe;

/**
 * Stand-in for SwipeRecyclerView's menu creator (the served 1.1.4 lacks members the code calls):
 * fills the left and right menus of the row at an adapter position when a swipe on it starts.
 */
public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}

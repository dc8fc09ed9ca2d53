package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

/**
 * Stand-in for SwipeRecyclerView's row click listener (the served 1.1.4 lacks members the code
 * calls): told of a tap on a row with the row's adapter position.
 */
public interface SwipeItemClickListener {

    void onItemClick(View itemView, int position);
}

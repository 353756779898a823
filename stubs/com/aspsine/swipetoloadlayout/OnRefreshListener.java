/* Stand-in for the SwipeToLoadLayout library (com.aspsine:swipetoloadlayout), which no registry serves. */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}

/*
 * Stand-in for the shimmer library's RecyclerView: a plain RecyclerView; the loading shimmer is
 * look and feel only, so showing and hiding it changes nothing.
 */
package com.velnemex.shimmerrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ShimmerRecyclerView extends RecyclerView {

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the loading shimmer (here: nothing).
     */
    public void showShimmerAdapter() {
    }

    /**
     * Hides the loading shimmer (here: nothing).
     */
    public void hideShimmerAdapter() {
    }
}

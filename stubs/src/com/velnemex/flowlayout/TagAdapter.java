/*
 * Replacement for the flow layout library's tag adapter: the list of items and the view made for
 * each, which TagFlowLayout shows.
 */
package com.velnemex.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> items;

    public TagAdapter(List<T> items) {
        this.items = items;
    }

    int getCount() {
        return items.size();
    }

    T getItem(int position) {
        return items.get(position);
    }

    /**
     * Returns the view that shows the item at the position.
     */
    public abstract View getView(FlowLayout parent, int position, T item);
}

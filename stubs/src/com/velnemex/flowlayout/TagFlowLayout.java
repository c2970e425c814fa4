/*
 * Replacement for the flow layout library's tag layout: a FlowLayout holding one view per adapter
 * item, which tells the tag listener when one is tapped.
 */
package com.velnemex.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the children with one view per item of the adapter.
     */
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Called from the activity's onPause; there is nothing to release.
     */
    public void onPause() {
    }

    public interface OnTagClickListener {
        /**
         * Returns whether the tap was handled.
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}

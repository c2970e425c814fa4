/*
 * Builds its two children in code, a text line and then a retry button, centred in a vertical
 * column. The owner sets the text and a retry listener.
 */
package com.velnemex.easyshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown in place of a list that failed to load: a message and a retry button.
 */
public class CustomEmptyView extends LinearLayout {
    private final TextView mTvEmpty;
    /**
     * May stay null, in which case a tap on the button does nothing.
     */
    private OnRetryListener listener;

    public CustomEmptyView(Context context) {
        // Passes null attributes, so both constructors build the same children.
        this(context, null);
    }

    public CustomEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mTvEmpty = new TextView(context);
        addView(mTvEmpty);
        Button btnRetry = new Button(context);
        btnRetry.setText("重试");
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after construction still receives
                // the tap.
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
        addView(btnRetry);
    }

    public void setEmptyText(String text) {
        mTvEmpty.setText(text);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.listener = listener;
    }

    public interface OnRetryListener {
        void onRetry();
    }
}

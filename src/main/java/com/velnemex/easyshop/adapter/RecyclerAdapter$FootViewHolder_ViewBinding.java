/*
 * Connects a footer row's holder fields to the views in its layout. The constructor looks up the
 * progress bar and the tip text by id and stores them on the target, and unbind clears both fields
 * and drops the target, so unbind can run only once.
 */
package com.velnemex.easyshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnemex.easyshop.R;

public class RecyclerAdapter$FootViewHolder_ViewBinding<T extends RecyclerAdapter.FootViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecyclerAdapter$FootViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id or it has another type; the quoted text names
    // the field in that failure message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.tvTip = null;

    this.target = null;
  }
}

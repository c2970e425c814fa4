package com.velnemex.easyshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnemex.easyshop.R;

/**
 * Binds the footer's progress bar and tip text; unbind releases them.
 */
public class RecyclerViewAdapter$FootViewHolder_ViewBinding<T extends RecyclerViewAdapter.FootViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecyclerViewAdapter$FootViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws with the field name if the layout lacks the id or the type differs.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // unbind can only be called once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.tvTip = null;

    this.target = null;
  }
}

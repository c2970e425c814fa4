/*
 * Connects a discount row's holder fields to the views in its layout: the constructor looks up the
 * icon image and the four text views by id and writes them onto the target. unbind nulls all five
 * fields and then the target reference, so calling it twice throws. The holder depends on this
 * wiring, since its fields stay null until the constructor runs.
 */
package com.velnemex.easyshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnemex.easyshop.R;

public class RecyclerAdapter$ItemViewHolder_ViewBinding<T extends RecyclerAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecyclerAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the inflated row or the view is not of the given
    // class; the quoted text names the field in that failure message.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_discount_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'mTvTitle'", TextView.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_origin_price, "field 'mTvOriginPrice'", TextView.class);
    target.mTvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_now_price, "field 'mTvNowPrice'", TextView.class);
    target.mTvQuan = Utils.findRequiredViewAsType(source, R.id.tv_discount_quan, "field 'mTvQuan'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, and this reports that as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvOriginPrice = null;
    target.mTvNowPrice = null;
    target.mTvQuan = null;

    // Dropping the target last lets the null check above detect a repeated call.
    this.target = null;
  }
}

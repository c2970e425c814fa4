package com.velnemex.easyshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnemex.easyshop.R;

/**
 * Binds the five ItemViewHolder fields to views in item_main.
 */
public class RecyclerViewAdapter$ItemViewHolder_ViewBinding<T extends RecyclerViewAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecyclerViewAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups: if an id is missing or a type is wrong, it throws and names the field.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img_product_main, "field 'mImg'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvName'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_product_description, "field 'mTvDescription'", TextView.class);
    target.mTvPhonePrice = Utils.findRequiredViewAsType(source, R.id.tv_product_phone_price, "field 'mTvPhonePrice'", TextView.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_origin_price, "field 'mTvOriginPrice'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // The binding clears target when it unbinds, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields lets the row views be collected once the holder is unbound.
    target.mImg = null;
    target.mTvName = null;
    target.mTvDescription = null;
    target.mTvPhonePrice = null;
    target.mTvOriginPrice = null;

    this.target = null;
  }
}

/*
 * Assigns SearchActivity's bound view fields from a root view in the constructor and clears them
 * in unbind. Each lookup goes through ButterKnife's Utils, which throws if a required view is
 * missing or has the wrong type, and names the field in the message. A second unbind call throws
 * IllegalStateException because target is already null.
 */
package com.velnemex.easyshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnemex.easyshop.R;
import com.velnemex.easyshop.customview.NoScrollListView;
import com.velnemex.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.et_taobao_search, "field 'mEdtSearch'", EditText.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mXPListView = Utils.findRequiredViewAsType(source, R.id.lv_taobao_result, "field 'mXPListView'", ExpandableListView.class);
    target.mTvSearchHot = Utils.findRequiredViewAsType(source, R.id.tv_search_hot, "field 'mTvSearchHot'", TextView.class);
    target.mLviewHistory = Utils.findRequiredViewAsType(source, R.id.lv_taobao_history, "field 'mLviewHistory'", NoScrollListView.class);
    // mLayoutHistory only has to exist; it may be any View type.
    target.mLayoutHistory = Utils.findRequiredView(source, R.id.layout_history, "field 'mLayoutHistory'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtSearch = null;
    target.mImgBack = null;
    target.mTvSearch = null;
    target.mFlowLayout = null;
    target.mXPListView = null;
    target.mTvSearchHot = null;
    target.mLviewHistory = null;
    target.mLayoutHistory = null;

    // Clearing target marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}

/*
 * Drives a product list for the main screen, ending in one footer row that shows loading state.
 * The footer is the last position and exists only while there is at least one product, and view
 * types 0 and 1 select the product or footer layout. addItems, clearItems and setLoadComplete
 * change the data or footer state and then redraw the whole list. Product rows show title, prices
 * and an optional description, and react to taps only when a listener was set before the row was
 * bound.
 */
package com.velnemex.easyshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velnemex.easyshop.R;
import com.velnemex.easyshop.activity.ProductDetailActivity;
import com.velnemex.easyshop.entity.Recommand;

import java.util.ArrayList;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Recommand> recommands;
    private OnItemClickListener listener;
    /**
     * False until setLoadComplete(true); decides whether the footer shows a spinner or an
     * all-loaded tip.
     */
    private boolean loadComplete;

    public RecyclerViewAdapter(Context context, ArrayList<Recommand> recommands){
        this.context = context;
        // Only a non-empty list is kept as the same object; a null or empty one is replaced by a
        // new list, so an empty caller list is not shared with the adapter.
        if (recommands != null && recommands.size() > 0){
            this.recommands = recommands;
        }else {
            this.recommands = new ArrayList<>();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * Appends only a non-empty page but always redraws, so the footer refreshes even when a page
     * comes back empty.
     */
    public void addItems(ArrayList<Recommand> list) {
        if (list != null && list.size() > 0) {
            recommands.addAll(list);
        }
        notifyDataSetChanged();
    }
    /**
     * Empties the stored list in place and redraws; with no products left the footer row
     * disappears too.
     */
    public void clearItems(){
        if (recommands!=null){
            recommands.clear();
            notifyDataSetChanged();
        }
    }
    @Override
    public int getItemCount() {
        // One extra row for the footer when there are products: 5 products give 6 rows, while 0
        // products give 0 rows.
        return recommands.size() == 0 ? 0: recommands.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 6 rows, position 5 gives 5 + 1 == 6 and returns
        // type 1.
        if (position + 1 == getItemCount()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            // Product rows use the main item layout; the footer layout is the same one the
            // discount list uses.
            View view = LayoutInflater.from(context).inflate(R.layout.item_main, parent, false);
            holder = new ItemViewHolder(view);
        }else if (viewType == 1){
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            holder = new FootViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder){
            // Type 0 is given only to positions below the product count, so this index is in
            // range.
            Recommand recommand = recommands.get(position);
            // Captured at bind time for the click handler below.
            final String productId = recommand.getMallProductID();
            String description = recommand.getDescription();
            ((ItemViewHolder)holder).mTvName.setText(""+ recommand.getTitle());
            ((ItemViewHolder)holder).mTvOriginPrice.setText("" + recommand.getOriginalPrice());
            ((ItemViewHolder)holder).mTvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
            ((ItemViewHolder)holder).mTvOriginPrice.getPaint().setAntiAlias(true);
            ((ItemViewHolder)holder).mTvPhonePrice.setText("" + recommand.getPhonePrice());
            // A null or empty description hides the text but keeps its space in the row; otherwise
            // the text is shown and made visible again in case a recycled row was hidden.
            if (description==null || "".equals(description)){
                ((ItemViewHolder)holder).mTvDescription.setVisibility(View.INVISIBLE);
            }else {
                ((ItemViewHolder)holder).mTvDescription.setText(""+recommand.getDescription());
                ((ItemViewHolder)holder).mTvDescription.setVisibility(View.VISIBLE);
            }
            //设置图片
            Glide.with(context)
                    .load(recommand.getImgUrl())
                    .crossFade()
                    .centerCrop()
                    .priority(Priority.IMMEDIATE)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(((ItemViewHolder)holder).mImg);
            //点击触发事件
            if (listener != null) {
                // Handlers are attached only when a listener was set before this bind, so without
                // one a tap neither notifies nor opens the detail screen, and a recycled row keeps
                // the handlers from its earlier bind.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The holder's position at click time, not the position it was bound at.
                        int position = holder.getLayoutPosition();
                        listener.onItemClick(holder.itemView, position);
                        // After notifying the listener, opens the detail screen for this row's
                        // product id under the key ProductId.
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("ProductId", productId);
                        context.startActivity(intent);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = holder.getLayoutPosition();
                        // Returning true below consumes the press, so only the long-click path
                        // runs.
                        listener.onItemLongClick(holder.itemView, position);
                        // Returning true consumes the long press, so its release is no click.
                        return true;
                    }
                });
            }
        }else if (holder instanceof FootViewHolder){
            // Chooses footer content from the flag: spinner and loading tip while false, no
            // spinner and an all-loaded tip once true.
            if (loadComplete){
                ((FootViewHolder) holder).progressBar.setVisibility(View.GONE);
                ((FootViewHolder) holder).tvTip.setText("已全部加载");
            }else{
                ((FootViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                ((FootViewHolder) holder).tvTip.setText("加载中...");
            }
        }
    }

    /**
     * Redraws all rows so the footer picks up the new state.
     */
    public void setLoadComplete(boolean loadComplete){
        this.loadComplete = loadComplete;
        notifyDataSetChanged();
    }

    /**
     * Holds one product row's image and four text views, wired by the binding class when the
     * constructor calls bind.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_product_main)
        ImageView mImg;
        @BindView(R.id.tv_product_name)
        TextView mTvName;
        @BindView(R.id.tv_product_description)
        TextView mTvDescription;
        @BindView(R.id.tv_product_phone_price)
        TextView mTvPhonePrice;
        @BindView(R.id.tv_product_origin_price)
        TextView mTvOriginPrice;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the footer's spinner and tip text.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        public FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the tapped row's view and its position at tap time.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}

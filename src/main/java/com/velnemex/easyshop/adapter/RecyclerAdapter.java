/*
 * Drives a list of discount products that ends with one footer row showing loading progress.
 * Product rows and the footer are told apart by view type: the last position is always the footer,
 * and the footer exists only while the list has at least one product. Callers grow the list with
 * addItems, empty it with clearItems, and switch the footer text with setLoadComplete; each of
 * these redraws the whole list. Tapping a product notifies the optional listener and opens the
 * product detail screen with that product's id.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velnemex.easyshop.R;
import com.velnemex.easyshop.activity.ProductDetailActivity;
import com.velnemex.easyshop.entity.Recommand;

import java.util.ArrayList;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Recommand> recommands;
    /**
     * False until setLoadComplete(true); chooses between the loading and the all-loaded footer.
     */
    private boolean loadComplete;

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public RecyclerAdapter(Context context, ArrayList<Recommand> recommands) {
        this.context = context;
        // A null list becomes an empty one, so later adds and size checks need no null check; a
        // non-null list is kept as the same object, so the caller's list and the adapter share
        // changes.
        if (recommands == null) {
            this.recommands = new ArrayList<>();
        } else {
            this.recommands = recommands;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 0 inflates a product row and type 1 the footer, matching the values returned by
        // getItemViewType.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_discount, parent, false);
            holder = new ItemViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            holder = new FootViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Safe to index here because only positions below the product count are given type 0.
            Recommand recommand = recommands.get(position);
            // Read once at bind time, so the click handler below opens whichever product this row
            // last showed.
            final String productId = recommand.getMallProductID();
            ((ItemViewHolder) holder).mTvTitle.setText("" + recommand.getTitle());
            ((ItemViewHolder) holder).mTvOriginPrice.setText("" + recommand.getOriginalPrice());
            ((ItemViewHolder) holder).mTvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            ((ItemViewHolder) holder).mTvOriginPrice.getPaint().setAntiAlias(true);
            ((ItemViewHolder) holder).mTvNowPrice.setText("" + recommand.getPhonePrice());
            // Loads the image asynchronously with a 100 ms cross-fade, crops it to fill the icon
            // and caches it on disk.
            Glide.with(context).load(recommand.getImgUrl())
                    .crossFade(100)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(((ItemViewHolder) holder).mIvIcon);

            // Set on every bind, replacing the handler from the row's previous product when the
            // holder is recycled.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the holder for its position at click time rather than using the
                    // bind-time position, which may be stale after items move.
                    int position = holder.getLayoutPosition();
                    if (listener!=null){
                        listener.onItemClick(holder.itemView, position);
                    }
                    // Opens the detail screen whether or not a listener is set, passing the
                    // product id under the key ProductId.
                    Intent intent  = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("ProductId", productId);
                    context.startActivity(intent);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition();
                    if (listener != null){
                        listener.onItemLongClick(holder.itemView, position);
                    }
                    // Returning true consumes the long press, so its release is no click.
                    return true;
                }
            });
        } else if (holder instanceof FootViewHolder) {
            // Shows a spinner with a loading tip until loading is marked complete, then hides the
            // spinner and shows an all-loaded tip.
            if (loadComplete) {
                ((FootViewHolder) holder).progressBar.setVisibility(View.GONE);
                ((FootViewHolder) holder).tvTip.setText("已全部加载");
            } else {
                ((FootViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                ((FootViewHolder) holder).tvTip.setText("加载中...");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer only when there are products: 10 products give 11 rows, and
        // an empty list gives 0 rows with no footer.
        return recommands.size() == 0 ? 0 : recommands.size() + 1;
    }

    /**
     * Clears the list object in place, which is also the caller's list if one was passed to the
     * constructor.
     */
    public void clearItems() {
        if (recommands != null) {
            recommands.clear();
            notifyDataSetChanged();
        }
    }
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 products the count is 11, so only position 10 satisfies position + 1 == 11 and
        // becomes the footer.
        if (position + 1 == getItemCount()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Redraws every row, though only the footer's content depends on this flag.
     */
    public void setLoadComplete(Boolean loadComplete) {
        this.loadComplete = loadComplete;
        notifyDataSetChanged();
    }

    public void addItems(ArrayList<Recommand> list) {
        if (list != null && list.size() > 0) {
            recommands.addAll(list);
        }
        // Notifies even when nothing was added, so the footer is redrawn after an empty page of
        // results.
        notifyDataSetChanged();
    }

    /**
     * Holds one product row's views, filled by the binding class when the constructor calls bind.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_discount_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_discount_title)
        TextView mTvTitle;
        @BindView(R.id.tv_discount_origin_price)
        TextView mTvOriginPrice;
        @BindView(R.id.tv_discount_now_price)
        TextView mTvNowPrice;
        @BindView(R.id.tv_discount_quan)
        TextView mTvQuan;
        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer's spinner and tip text, bound from the footer layout.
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
}

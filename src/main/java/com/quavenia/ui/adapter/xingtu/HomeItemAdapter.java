/*
 * Binds ZxGoods into view_tab_item cells showing the goods image, name, exchange value and stock.
 * The duihuan child view and the whole cell both send the same item to GoodsClickListener. The
 * ViewHolder caches child views by id in a SparseArray. setItems replaces the list and redraws
 * every cell.
 */
package com.quavenia.ui.adapter.xingtu;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quavenia.R;
import com.quavenia.bean.xingtu.ZxGoods;
import com.quavenia.ui.baseview.RadiusImageWidget;

import java.util.List;

public class HomeItemAdapter extends RecyclerView.Adapter<HomeItemAdapter.ViewHolder> {
    private Context context;
    private List<ZxGoods> items;
    /**
     * Package-private and set through setListener. Neither click handler checks it for null, so it
     * must be set before a cell can be tapped.
     */
    GoodsClickListener listener;

    public interface GoodsClickListener {
        void onGoodsClick(ZxGoods item);
    }



    public HomeItemAdapter(Context context, List<ZxGoods> listBeans) {
        this.context = context;
        this.items = listBeans;
    }

    public ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(context,itemView,parent);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if(items != null && items.size()>0){
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.pre_default);
            options.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            final RadiusImageWidget imageView = holder.findView(R.id.article_image);
            Glide.with(context).load(items.get(position).getGoodsImage()).thumbnail(.2f).apply(options).into(imageView);
            TextView textView = holder.findView(R.id.tvTitle);
            imageView.setRadius(5f,5f,5f,5f);
            textView.setText(items.get(position).getGoodsName());
            TextView valueText = holder.findView(R.id.ftl1);
            // A value of 50 and an amount of 3 display as "50爱豆" and "库存:3"; concatenation turns
            // the numbers into text.
            valueText.setText(items.get(position).getExchangeValue()+"爱豆");
            TextView stockText = holder.findView(R.id.ftl2);
            stockText.setText("库存:"+items.get(position).getAmount());
            // The duihuan view's own click listener takes taps on it, so they do not also reach
            // the cell's listener below; either way the item reported is the same.
            holder.findView(R.id.duihuan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGoodsClick(items.get(position));
                }
            });
        }



        // Set outside the guard on every bind; position is the one captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onGoodsClick(items.get(position));
            }
        });
    }



    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // viewType is not read, so every cell uses view_tab_item.
        HomeItemAdapter.ViewHolder holder = createViewHolder(parent.getContext(), parent, R.layout.view_tab_item);
        return holder;
    }

    public void setItems(List<ZxGoods> listBeans) {
        this.items = listBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count equals the list size, so a new list passed to setItems changes it.
        return items.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private SparseArray<View > views;
        private View rootView;

        public ViewHolder(Context context,View itemView, ViewGroup parent) {
            super(itemView);
            this.context = context;
            rootView = itemView;
            views = new SparseArray<>();
        }

        /**
         * The first lookup of an id searches the cell and caches the view. The unchecked cast
         * means the caller's variable type must match the view in the layout.
         */
        public <T extends View> T findView (int viewId) {
            View v = views.get(viewId);
            if (v == null) {
                v = rootView.findViewById(viewId);
                views.put(viewId, v);
            }
            return (T)v;
        }
    }

    public void setListener(GoodsClickListener lisenter) {
        this.listener = lisenter;
    }

}

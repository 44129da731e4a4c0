/*
 * Binds ZxOrder exchange records into duihuan_item rows. Each row shows a Glide-loaded goods image
 * with a placeholder, the goods name, the exchange value with a leading minus, and a timestamp
 * from the first five parts of getNewTime. Child views come from the ViewHolder's SparseArray
 * cache. Row taps pass the tapped order to the listener when one is set, and setItems swaps the
 * list and redraws all rows.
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
import com.quavenia.bean.xingtu.ZxOrder;
import com.quavenia.ui.baseview.RadiusImageWidget;

import java.util.List;

public class DuiHuanAdapter extends RecyclerView.Adapter<DuiHuanAdapter.ViewHolder>   {
    /**
     * Read at tap time and checked for null, so it may be set or cleared at any point.
     */
    public ExchangeClickListener listener;
    private Context context;
    private List<ZxOrder> items;

    public interface ExchangeClickListener {
        void onExchangeClick(ZxOrder item);
    }



    public DuiHuanAdapter( Context context, List<ZxOrder> listBeans) {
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
            RadiusImageWidget imageView = holder.findView(R.id.article_image);
            Glide.with(context).load(items.get(position).getGoodsImage()).thumbnail(.2f).apply(options).into(imageView);

            TextView textView = holder.findView(R.id.article_name);
            imageView.setRadius(5f,5f,5f,5f);

            textView.setText(items.get(position).getGoodsName());
            // Elements 0 to 4 form "a-b-c d:e" with no zero padding, so each must exist; a list
            // shorter than five throws IndexOutOfBoundsException.
            String time = items.get(position).getNewTime().get(0)+"-"+items.get(position).getNewTime().get(1)+"-"+items.get(position).getNewTime().get(2)+" "+items.get(position).getNewTime().get(3)+":"+items.get(position).getNewTime().get(4);
            TextView valueText = holder.findView(R.id.articlr_ll);
            // The leading minus shows the value as spent, so a value of 30 shows as "-30". String
            // concatenation also keeps setText from reading a number as a resource id.
            valueText.setText("-"+items.get(position).getExchangeValue());
            TextView articlr_time = holder.findView(R.id.article_time);
            articlr_time.setText(time+"");
        }

        // Set outside the list guard on every bind, replacing the handler of the holder's previous
        // position; position is the one captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExchangeClick(items.get(position));
                }
            }
        });

    }




    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // viewType is not read, so every row uses duihuan_item.
        ViewHolder holder = createViewHolder(parent.getContext(),parent, R.layout.duihuan_item);
        return holder;
    }
    public void setItems(List<ZxOrder> listBeans) {
        this.items = listBeans;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private SparseArray<View > views;
        private View rootView;
        public ViewHolder(Context context,View itemView,ViewGroup parent) {
            super(itemView);
            this.context = context;
            rootView = itemView;
            views = new SparseArray<>();
        }

        public <T extends View> T findView (int viewId) {
            View v = views.get(viewId);
            if (v == null) {
                v = rootView.findViewById(viewId);
                views.put(viewId, v);
            }
            return (T)v;
        }
    }


    public void setListener(ExchangeClickListener lisenter) {
        this.listener = lisenter;
    }
}

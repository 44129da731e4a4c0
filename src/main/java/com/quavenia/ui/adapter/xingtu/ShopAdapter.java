/*
 * Adapter for a fixed six-cell grid. Each cell shows one gift image with its name as the content
 * description. A tap passes the cell position to ShopItemListener, and the caller maps that
 * position back to a gift.
 */
package com.quavenia.ui.adapter.xingtu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quavenia.R;

/**
 * Grid of the six gifts a card collector can pick (same order as JiKaActivity's shopImages and
 * shopNames); tapping a gift reports its position to the listener.
 */
public class ShopAdapter extends BaseAdapter {
    private Context context;
    private ShopItemListener listener;

    /**
     * The cell count comes from this array, and getItem and getView index shopNames with the same
     * position. The two arrays must keep the same length and order.
     */
    private int[] shopImages = {
            R.mipmap.j1, R.mipmap.j2, R.mipmap.j3, R.mipmap.j4, R.mipmap.j5, R.mipmap.j6
    };
    private String[] shopNames = {
            "拍立得相机", "新苹果ipad", "TNT抱枕礼包", "演唱会门票盲盒", "线下明星见面会", "与爱豆合照"
    };

    public interface ShopItemListener {
        void onItemSelected(int position);
    }

    public ShopAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemListener(ShopItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return shopImages.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the gift name; for example, position 2 gives the third name.
        return shopNames[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, which works here because the list never changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled convertView is reused and only its image, description and click handler
            // are replaced.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grideview_layout, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.iv_gridView_item);
        image.setImageResource(shopImages[position]);
        image.setContentDescription(shopNames[position]);
        // The handler is set again on every bind, so a recycled cell reports its current position
        // and not the one it was first created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setOnItemListener is called, taps are ignored.
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }
        });
        return convertView;
    }
}

// Stand-in for MZBannerView, a banner carousel: shows one page per item, each made by a holder from
// the caller's creator and bound by it, and turns to the next page every few seconds.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class MZBannerView extends ViewFlipper {
    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    /** Sets the pages: one per item. */
    public <T> void setPages(List<T> items, MZHolderCreator<? extends MZViewHolder<T>> creator) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            MZViewHolder<T> holder = creator.createViewHolder();
            View page = holder.createView(getContext());
            holder.onBind(getContext(), i, items.get(i));
            addView(page);
        }
        if (items.size() > 1) {
            startFlipping();
        }
    }
}

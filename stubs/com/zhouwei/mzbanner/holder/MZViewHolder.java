// Stand-in for MZBannerView's page holder.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    /** Creates the page's view. */
    View createView(Context context);

    /** Binds the page at the position to its item. */
    void onBind(Context context, int position, T item);
}

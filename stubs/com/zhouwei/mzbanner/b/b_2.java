// Stand-in for MZBannerView's page holder (obfuscated com.zhouwei.mzbanner.b.b_2).
package com.zhouwei.mzbanner.b;

import android.content.Context;
import android.view.View;

public interface b_2<T> {
    /** Creates the page's view. */
    View b(Context context);

    /** Binds the page at the position to its item. */
    void a(Context context, int position, T item);
}

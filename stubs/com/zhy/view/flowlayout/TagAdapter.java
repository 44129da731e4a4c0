// Stand-in for com.zhy TagAdapter: the tags a TagFlowLayout shows, one view per item.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Makes the view of the tag at the position. */
    public abstract View getView(FlowLayout parent, int position, T t);
}

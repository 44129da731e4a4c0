// Stand-in for MZBannerView's page holder factory.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder<?>> {
    /** Creates the holder of one page. */
    VH createViewHolder();
}

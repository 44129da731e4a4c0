// Stand-in for MZBannerView's page holder factory (obfuscated com.zhouwei.mzbanner.b.a_2).
package com.zhouwei.mzbanner.b;

public interface a_2<VH extends b_2<?>> {
    /** Creates the holder of one page. */
    VH a();
}

// Stand-in for the ByteDance crash SDK's IO helper (obfuscated com.bytedance.tea.crash.g.f).
package com.bytedance.tea.crash.g;

import java.io.Closeable;
import java.io.IOException;

public class f {
    /** Closes quietly: null is skipped and a failure to close is ignored. */
    public static void a(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}

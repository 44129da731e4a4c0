// Stand-in for the ByteDance crash SDK's IO helper.
package com.bytedance.tea.crash.g;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {
    /** Closes quietly: null is skipped and a failure to close is ignored. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}

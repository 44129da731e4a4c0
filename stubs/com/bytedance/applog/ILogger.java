// Stand-in for ByteDance AppLog's logger interface: receives the analytics log lines.
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable e);
}

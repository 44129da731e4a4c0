/*
 * Checks that LogcatReader.readLog(50, 4) returns within five seconds, returns nothing when no
 * executable logcat is on the PATH, and never returns a line that starts with a row of dashes.
 */
package com.bytedance.tea.crash.e;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogcatReaderTest {

    @Test
    public void readsTheDeviceLogWithinItsBudget() {
        long start = System.currentTimeMillis();
        List<String> lines = LogcatReader.readLog(50, 4);
        assertTrue(System.currentTimeMillis() - start < 5000);
        // Scans each PATH directory for an executable file named logcat.
        boolean hasLogcat = Arrays.stream(System.getenv("PATH").split(File.pathSeparator))
                .anyMatch(dir -> new File(dir, "logcat").canExecute());
        assertTrue(hasLogcat || lines.isEmpty());   // no log command: it read, and returns, nothing
        assertTrue(lines.stream().noneMatch(line -> line.startsWith("---------")));
    }
}

/*
 * Collects recent system log lines by running the logcat command. readLog starts the process and
 * then two StreamReader threads, which drain standard output and standard error into one shared
 * list. It also starts a ProcessWatchdog that destroys the process after 3000 ms. readLog then
 * waits, destroys the process in finally and returns that same list, without joining the readers;
 * the copy-on-write list lets the caller read it while the readers still add to it.
 */
package com.bytedance.tea.crash.e;

import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class LogcatReader {

    public static List<String> readLog(int lines, int level) {
        List<String> log = new CopyOnWriteArrayList<>();
        String[] cmds = {"logcat", "-t", String.valueOf(lines), levelFilter(level)};
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmds);

            new StreamReader(process.getInputStream(), log).start();
            new StreamReader(process.getErrorStream(), log).start();

            new ProcessWatchdog(process, 3000).start();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                process.waitFor(3000, TimeUnit.MILLISECONDS);
            } else {
                // Below API 26 there is no timed waitFor, so this blocks until the watchdog's
                // destroy after 3000 ms or a normal exit.
                process.waitFor();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return log;
    }

    /**
     * Levels 0 through 5 map to verbose through fatal, so 3 gives "*:W"; out-of-range values such
     * as -1 or 6 fall back to "*:V".
     */
    private static String levelFilter(int level) {
        String[] levelFilters = {"*:V", "*:D", "*:I", "*:W", "*:E", "*:F"};
        if (level >= 0 && level < 6) {
            return levelFilters[level];
        }
        return levelFilters[0];
    }

    private static class ProcessWatchdog extends Thread {
        private long timeoutMillis;
        private Process process;

        public ProcessWatchdog(Process process, long timeoutMillis) {
            this.process = process;
            this.timeoutMillis = timeoutMillis;
        }

        @Override
        public void run() {
            try {
                // An interrupt only cuts the wait short; the process is still destroyed.
                Thread.sleep(timeoutMillis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (process != null) {
                process.destroy();
            }
        }
    }

    private static class StreamReader extends Thread {
        private InputStream inputStream;
        private List<String> outputLines;

        StreamReader(InputStream inputStream, List<String> outputLines) {
            this.inputStream = inputStream;
            this.outputLines = outputLines;
        }

        @Override
        public void run() {
            BufferedReader reader = null;

            try {
                // Each reader has its own budget, so the two streams together can add up to 65536
                // UTF-8 bytes.
                int byteLimit = 32768;
                reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Separator lines starting with nine dashes are skipped and cost nothing from
                    // the budget.
                    if (!line.startsWith("---------")) {
                        byteLimit -= line.getBytes("UTF-8").length;
                        // The line that drives the budget below zero is dropped and reading stops.
                        // For example, with 100 bytes left, a 120-byte line leaves -20 and breaks
                        // the loop.
                        if (byteLimit >= 0) {
                            outputLines.add(line);
                        } else {
                            break;
                        }
                    }
                }

            } catch (IOException e) {
                //ignore
            } finally {
                com.bytedance.tea.crash.g.IoUtils.closeQuietly(reader);
            }
        }
    }
}

/*
 * Static debugging helpers. printMemory logs JVM heap figures in whole megabytes. record logs the
 * wall-clock milliseconds between named checkpoints, but only after setLogPrint(true), since the
 * flag starts off. The last checkpoint's time and name are shared by every caller and thread.
 */
package com.app.dahelifang.util;

/**
 * 运行时间记录
 */
public class RuntimeTickerTapeTime {

    /**
     * Plain static flag, off by default, so record returns at once until setLogPrint(true) is
     * called.
     */
    private static boolean LOG_PRINT = false;

    public static void printMemory() {
        Runtime runtime = Runtime.getRuntime();
        // Integer division truncates to whole megabytes, for example 268435456 bytes gives 256.
        long i = runtime.maxMemory() / (1024 * 1024);
        LogUtil.e("Memory", "最大可用内存：" + i + "M");
        LogUtil.e("Memory", "当前可用内存：" + runtime.totalMemory() / (1024 * 1024) + "M");
        LogUtil.e("Memory", "当前空闲内存：" + runtime.freeMemory() / (1024 * 1024) + "M");
        LogUtil.e("Memory", "当前已使用内存：" + (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024) + "M");
    }

    /**
     * Zero means no checkpoint has been logged yet. With interleaved calls from several threads,
     * each gap is measured from whichever call ran last.
     */
    private static volatile long lastTime;
    private static volatile String lastName;

    public static void record(String name) {
        if(!LOG_PRINT) return;
        long time = System.currentTimeMillis();
        StringBuilder tm = new StringBuilder();
        if (lastTime == 0) {
            tm.append("RTTT start").append("\r\n").append(name).append(" start Time:").append(time);
        } else {
            // For example, lastTime 1000 and time 1250 log 250 ms next to the previous
            // checkpoint's name.
            long offerTime = time - lastTime;
            tm.append("RTTT run").append("\r\n").append(name).append(" Last Time ").append(lastName).append(" :").append(offerTime).append("\r\n").append("now time: ").append(time);
        }
        LogUtil.e("RuntimeTickerTapeTime", tm.append("\r\n").append("now thread id:").append(Thread.currentThread().getId()).toString());
        // Only updated while logging is on, so the first call after it is switched on is logged as
        // a fresh start.
        lastTime = time;
        lastName = name;
    }

    public static void setLogPrint(boolean print) {
        LOG_PRINT = print;
    }

}

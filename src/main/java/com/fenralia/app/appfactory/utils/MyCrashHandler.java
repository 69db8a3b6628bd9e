/*
 * Installs itself as the process-wide uncaught-exception handler and writes each crash's stack
 * trace to a text file before calling the subclass hook onError. init must run first, because it
 * stores the context used to find the log folder and keeps the handler that was installed before.
 * The static saveCrashInfoToFile can also be called directly with any throwable.
 */
package com.fenralia.app.appfactory.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public abstract class MyCrashHandler implements Thread.UncaughtExceptionHandler {
    private Context mcontext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * The previous default handler is saved before this one replaces it, so it can still be called
     * later.
     */
    public void init(Context context) {
        mcontext=context;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    @Override
    public void uncaughtException(Thread t, Throwable e) {
       // The earlier handler is called only for a null throwable; any non-null throwable is
       // logged, written to file and then passed to onError, never to the earlier handler.
       if(e==null&&mDefaultHandler!=null){
           mDefaultHandler.uncaughtException(t,e);
           return;
       }
        Log.e("全局异常捕获", "e" + e.getMessage()  );
        saveCrashInfoToFile(e,mcontext);
        onError();
    }
    /**
     * Runs after the crash file has been attempted, whether writing succeeded or failed.
     */
    public abstract void onError();
    /**
     * Returns false for null; otherwise runs the device-info step and the file save, then returns
     * true.
     */
    private boolean handleExample(Throwable e) {
        if (e == null) {
            return false;
        }
        // 收集设备参数信息
        collectDeviceInfo(mcontext);
        // 保存日志文件
        saveCrashInfoToFile(e,mcontext);
        return true;
    }
    /**
     * 收集设备参数
     *
     * @param context
     */
    private void collectDeviceInfo(Context context) {
    }
    /**
     * 保存错误信息到文件中
     *
     * @param ex
     * @param context
     */
    public static void saveCrashInfoToFile(Throwable ex, Context context) {
        // A null throwable writes no file.
        if (ex == null) {
            return;
        }
        final Writer writer = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // Appends the trace of each cause down the chain after the top-level trace.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        // The name carries the current time in milliseconds, e.g. crash-1700000000000.txt.
        String fileName = "crash-" + System.currentTimeMillis() + ".txt";
        try {
            File dir = null;
            try {
                // If the cache dir comes back null, dir.getPath throws, the outer catch prints it,
                // and no file is written.
                dir = context.getExternalCacheDir();
            } catch (Exception e) {
                dir = new File(Environment.getExternalStorageDirectory().getPath() + "/crash_logInfo/");
            }
            String path = dir.getPath() + "/";
            File file = new File(path);
            // Creates any missing folders in the path before the file is opened.
            if (!file.exists()) {
                file.mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(path + fileName);
            fos.write(result.getBytes());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Saves analytics event text as files in a "sensors_log" folder under the app's cache directory,
 * lists and reads those files back, deletes them, and fetches the latest event batch from the
 * Sensors SDK database. Callers normally share one object from getInstance(). setContext must run
 * before log, clear, getTrackLog() or getTrackLogDetail's callers resolve paths, because
 * logCacherPath reads the stored Context. setDebugMode must run before isDebugMode, which unboxes
 * the stored Boolean.
 */
package com.solnero.sensors;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.data.adapter.DbAdapter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 神策事件日志;
 * 缓存在本地
 */
public class TrackLogger {

    private final String TAG = "示例神策事件日志：";

    private static volatile TrackLogger trackLoggerInstance = null;
    private Map<String, Boolean> isDebug = new HashMap<String, Boolean>();//是否是调试模式
    private Map<String, Context> mContextMap = new HashMap<String, Context>();

    public TrackLogger() {
    }


    /**
     * Double-checked locking: the volatile field lets a thread that skips the synchronized block
     * still see a fully built instance.
     */
    public static TrackLogger getInstance() {
        if (trackLoggerInstance == null) {
            synchronized (TrackLogger.class) {
                if (trackLoggerInstance == null) {
                    trackLoggerInstance = new TrackLogger();
                }
            }
        }
        return trackLoggerInstance;
    }

    public void setContext(Context mContext) {
        // A fixed key means each call replaces the previous Context; getContext returns null until
        // this has run once.
        mContextMap.put("mContextKey", mContext);
    }

    public Context getContext() {
        return mContextMap.get("mContextKey");
    }

    /**
     * 设置是否是debug模式
     */
    public void setDebugMode(boolean isDebug) {
        this.isDebug.put("isDebug", isDebug);
    }

    public boolean isDebugMode() {
        return isDebug.get("isDebug");
    }

    /**
     * 关键字，文本 文件缓存在本地
     */
    public synchronized void log(String key, String text) {

        Log.e(TAG, key.concat(text));
        // The name is the key plus a timestamp to the second, so two calls with the same key in
        // the same second share one file, and saveText keeps only the second text.
        String fileName = key.concat(getDateToString()).concat(".txt");
        String cacheFile = logCacherPath().concat(fileName);
        saveText(text, cacheFile);

    }

    private void saveText(String text, String cacheFile) {
        // Opening without append truncates an existing file, so the last write wins.
        // BufferedWriter,OutputStreamWriter,FileOutputStream构造多层嵌套的可读性工具
        try (FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);
             OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
             BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter)) {

            bufferedWriter.write(text);
            bufferedWriter.flush();

            outputStreamWriter.flush();
            fileOutputStream.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取格式为：2017年11月22日 12时09分29秒
     */
    private String getDateToString() {
        long time = System.currentTimeMillis();
        final Date d = new Date(time);
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
        return sf.format(d);
    }

    /**
     * 清除日志记录
     */
    public void clear() {
        // Removes the whole sensors_log folder; the next logCacherPath call recreates it.
        deleteFile(logCacherPath());
    }

    private void deleteFile(String filePathString) {
        File f = new File(filePathString);
        deleteFile(f);
    }

    /**
     * Children are deleted before their directory, since File.delete fails on a non-empty
     * directory.
     */
    private void deleteFile(final File f) {
        if (!f.exists()) {
            return;
        }

        if (f.isFile()) {
            f.delete();
            return;
        }

        if (f.isDirectory()) {
            File[] childFile = f.listFiles();
            for (int i = 0; i < childFile.length; i++) {
                deleteFile(childFile[i]);
            }
        }
        f.delete();
    }

    /*
     * 二级缓存目录
     */
    private String logCacherPath() {
        File file;
        // Removable or unmounted external storage falls back to the internal cache, as does a null
        // external cache directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && !Environment.isExternalStorageRemovable()) {
            // 外部存储可用，保存到SD卡中
            file = getContext().getExternalCacheDir();
            if (null == file) {
                //内部缓存
                file = getContext().getCacheDir();
            }
        } else {
            // 外部存储不可用，则保存到内部存储
            file = getContext().getCacheDir();
        }
        String path = file.getAbsolutePath() + File.separator + "sensors_log" + File.separator;

        File f = new File(path);
        if (!f.exists()) {
            // mkdir creates only the last level, so this relies on the cache directory already
            // existing.
            f.mkdir();
        }
        return path;
    }

    /**
     * 文件列表
     */
    public File[] getTrackLog() {
        // Stays null when the folder is missing, for example when mkdir failed, so callers must
        // check for null.
        File[] fileList = null;
        File f = new File(logCacherPath());
        if (f.isDirectory()) {
            fileList = f.listFiles();
        }
        return fileList;
    }

    /**
     * 获取文件详情
     */
    public String getTrackLogDetail(String logCacherDetailPath) {
        StringBuffer stringBuffer = new StringBuffer();
        File file = new File(logCacherDetailPath);

        BufferedReader reader = null;
        try {
            System.out.println("以行为单位读取文件内容，一次读一整行：");
            reader = new BufferedReader(new FileReader(file));
            String tempString = null;
            // Each line is appended with a trailing "\n"; an IOException mid-read returns the
            // lines read so far, and an unreadable file gives an empty string.
            int line = 1;
            // 一次读入一行，直到读入null为文件结束
            while ((tempString = reader.readLine()) != null) {
                // 把当前行号显示出来
                stringBuffer.append(tempString).append("\n");
                System.out.println("line " + line + ": " + tempString);
                line++;
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                }
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 从SensorsSDK 中获取日志
     */
    public static String getTrackLog(Context mContext) {
        // Returns an empty string when the database yields no data; otherwise the second element
        // of the generated pair.
        String last_data = "";
        final DbAdapter mDbAdapter = DbAdapter.getInstance();
        String[] eventsData;
        synchronized (mDbAdapter) {
            // Reads one event in SDK debug mode and up to 50 otherwise, holding the adapter's lock
            // during the query.
            if (SensorsDataAPI.sharedInstance(mContext).isDebugMode()) {
                eventsData = mDbAdapter.generateDataString("events", 1);
            } else {
                eventsData = mDbAdapter.generateDataString("events", 50);
            }
        }
        if (null != eventsData) {
            last_data = eventsData[1];
        }
        return last_data;
    }
}

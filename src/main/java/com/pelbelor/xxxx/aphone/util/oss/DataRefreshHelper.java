/*
 * Keeps one static logging session. init requests the config asynchronously and stores it on
 * success. start opens a session with a time-based id, deletes the previous files and writes a
 * fresh user record. writeEvent appends one encoded event per line, while writeUser overwrites the
 * user file with the session id and fields from the last event. stop rewrites the user record and
 * calls submit, which does nothing unless a config was received and a file exists. Writes before
 * start return false because sessionId is still 0.
 */
package com.pelbelor.xxxx.aphone.util.oss;

import android.util.Log;

import com.pelbelor.xxxx.aphone.english.entity.oss.OssConfigEntity;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEventEntity;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssUserEntity;
import com.pelbelor.xxxx.aphone.util.AppHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestListener;
import zhl.common.request.RequestQueue;

public class DataRefreshHelper {


    private static final String       TAG           = "ABCOssUtil";
    private static final String       OSS_ENDPOINT  = "http://oss-cn-beijing.aliyuncs.com";
    private static final String       KEY_PATH      = "/aliyun/aliosskey/";

    /**
     * Computed once when the class loads, under the app's external storage path.
     */
    private static final String       baseDir        = AppHelper.getExternalStoragePath() + "/fyyx/file/OSS/";
    private static final String       userFilePath   = baseDir + "abc_user_file_cltxt.txt";
    private static final String       eventFilePath  = baseDir + "abc_event_file_cltxt.txt";
    private static final String       USER_FILE_NAME  = "abc_user_file_cltxt.txt";
    private static final String       EVENT_FILE_NAME   = "abc_event_file_cltxt.txt";
    /**
     * Assigned only by the success callback in init; submit checks it before doing anything.
     */
    private static OssConfigEntity ossConfig;


    /**
     * Zero means no session has started; start sets it to the current time in milliseconds.
     */
    private static long               sessionId;
    /**
     * Most recent event passed to writeEvent; writeUser takes its arg6, arg7 and arg8.
     */
    private static OssEventEntity     lastEvent;

    static void initOss() {
        startOssThread();
    }

    /**
     * 创建文件夹和文件
     *
     * @param path 文件路径
     * @return 文件
     */
    private static File createFile(String path) {
        // Creates parent folders and the file only when it is missing; an IOException is printed
        // and the File is still returned.
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * 获取Oss配置信息
     */
    public static void init() {
        Log.i(TAG,"init");
        // The listener runs when the request finishes; a config is kept only when getR() is true
        // and getT() is not null.
        RequestQueue.execute(RequestFactory.create(310, "abctime"), new RequestListener() {
            @Override
            public void onFailure(Request request, String msg) {
                Log.e(TAG, "Get OssConfig failed: " + msg);
            }
            @Override
            public void onSuccess(Request request, AbsResult result) {
                Log.i(TAG,"get oss config success");
                if (result.getR()) {
                    OssConfigEntity gaokaoWrongConfigJson = (OssConfigEntity) result
                        .getT();
                    if (gaokaoWrongConfigJson != null) {
                       ossConfig =gaokaoWrongConfigJson;
                        initOss();
                    } else {
                        Log.e(TAG, "OssConfig is null: " + result.getMsg());
                    }
                } else {
                    Log.e(TAG, "Result data error: " + result.getMsg());
                }
            }
        });
    }




    private static void startOssThread() {
        Log.i(TAG, "init oss");
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }


    public static boolean writeEvent(OssEventEntity event) {
        if (sessionId == 0) {
            return false;
        }
        Log.i(TAG, "put event: " + event.event_name);
        // The caller's event object is changed: it receives the session id and is kept as
        // lastEvent before the write is attempted.
        event.session_id = String.valueOf(sessionId);
        lastEvent = event;
        String eventString = event.enCode() + "\n";
        FileWriter fileWriter = null;
        File file = createFile(eventFilePath);
        try {
            // Append mode, so events from the whole session accumulate, one line each.
            fileWriter = new FileWriter(file, true);
            fileWriter.write(eventString);
            fileWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static boolean writeUser() {
        if (sessionId == 0) {
            return false;
        }
        Log.i(TAG, "put user");
        File file = createFile(userFilePath);
        // Without a prior event the three event-derived fields are null.
        OssUserEntity user = lastEvent == null ? new OssUserEntity(sessionId, null, null, null)
                : new OssUserEntity(sessionId, lastEvent.arg6, lastEvent.arg7, lastEvent.arg8);
        String userString = user.enCode();
        FileWriter fileWriter = null;
        try {
            // Overwrite mode, so the file holds only the latest user record.
            fileWriter = new FileWriter(file, false);
            fileWriter.write(userString);
            fileWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static void start() {
        Log.i(TAG, "oss start");
        // The delete results are ignored, and the user record is written right away for the new
        // session.
        sessionId = System.currentTimeMillis();
        File userFile = new File(userFilePath);
        if (userFile.exists()) {
            userFile.delete();
        }
        File eventFile = new File(eventFilePath);
        if (eventFile.exists()) {
            eventFile.delete();
        }
        writeUser();
    }

    public static void stop() {
        Log.i(TAG, "oss stop");
        // Written before submit so the submitted record carries the last event's fields.
        writeUser();
        submit();
    }

    private static void submit() {
        // Without a config the files are left on disk unsubmitted.
        if (ossConfig == null) {
            return;
        }
        Log.i(TAG, "oss submit");
        File userFile = new File(userFilePath);
        if (userFile.exists()) {
            submitUser();
        }
        File eventFile = new File(eventFilePath);
        if (eventFile.exists()) {
            submitEvent();
        }
    }

    private static void submitUser() {
    }

    private static void submitEvent() {
    }

    /**
     * Instance getter over the shared static config, which is null until init succeeds.
     */
    public OssConfigEntity getConfig(){
        return ossConfig;
    }
}

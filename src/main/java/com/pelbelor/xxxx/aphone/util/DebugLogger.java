/*
 * A singleton whose log() hands each line to a new AsyncTask, which calls onLogWritten on a
 * background thread. onLogWritten and onLogRead have empty bodies here. The private helpers
 * getLogFile and readLog and the public clearLog work on one fixed text file under the storage
 * directory given by CommonUtils.
 */
package com.pelbelor.xxxx.aphone.util;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;

import app.common.utils.CommonUtils;

public class DebugLogger {

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static DebugLogger INSTANCE = new DebugLogger();

    public static DebugLogger getInstance(){
        return INSTANCE;
    }

    private DebugLogger(){}

    /**
     * Inner, not static, so each task can call the singleton's onLogWritten. Only the first string
     * passed to execute is used.
     */
    class LogWriteTask extends AsyncTask<String,String,String>{

        @Override
        protected String doInBackground(String... strings) {
            onLogWritten(strings[0]);
            return null;
        }
    }

    /**
     * Creates the file when it is absent. An IOException is only printed and the File is still
     * returned, so the file may not exist on disk.
     */
    private File getLogFile(){
        File file = new File(getLogPath());
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    private String getLogPath(){
        return CommonUtils.getStorageDir()+"/fyyx/handle.txt";
    }

    /**
     * readLine strips line terminators and lines are appended with no separator, so the whole file
     * comes back as one run-on string. On any exception it returns whatever was read before the
     * failure. The reader is closed before the underlying stream.
     */
    private String readLog(){
        StringBuffer contents = new StringBuffer();
        FileInputStream fds = null;
        BufferedReader reader = null;
        try {
            fds = new FileInputStream(getLogFile());
            reader = new BufferedReader(new InputStreamReader(fds));
            String line;
            while(null != (line=reader.readLine())){
                contents.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if(reader!=null){
                    reader.close();
                }
                if(fds!=null){
                    fds.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return contents.toString();
    }

    /**
     * Deletes the file. The next getLogFile call creates a fresh empty file.
     */
    public void clearLog(){
        File file = new File(getLogPath());
        if(file.exists()){
            file.delete();
        }
    }

    /** Hands logLine to onLogWritten on a background thread. */
    public void log(String logLine){
        // An AsyncTask instance can run only once, so every call builds a new task on the default
        // executor.
        new LogWriteTask().execute(logLine);
    }

    public void onLogWritten(String logLine){

    }

    public void onLogRead(String logLine){

    }

}

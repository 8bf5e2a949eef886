/*
 * Downloads a list of resource files for one numeric id through a shared Volley queue, with one
 * manager per id kept in a static registry. startDownload drops duplicates and files already on
 * disk, then sums the sizes. scheduleDownloads then keeps up to three requests in flight, each
 * writing to a temporary path that DownloadListener renames on success. pendingList holds unsent
 * items and finishedList holds items sent but not completed; errors move items back to
 * pendingList. postState records each state change in a DownloadTaskState and posts a DownEvent on
 * the default EventBus before callbacks run.
 */
package com.pelbelor.xxxx.aphone.download;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.pelbelor.xxxx.aphone.data.StoragePaths;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.eventbus.DownEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import de.greenrobot.event.EventBus;
import zhl.common.oauth.OauthApplicationLike;
import app.common.utils.CommonUtils;
import app.common.utils.DebugLog;
import app.common.utils.PreferenceStore;
import app.common.utils.StringDigest;

public class DownloadManager {

    /**
     * Appended to the final path to name the file a request writes; onResponse renames that file
     * to the final path, and onErrorResponse deletes it unless autoResume is set.
     */
    private static final String TEMP_SUFFIX = "_zhldl3344_temp";
    
    /**
     * Number of requests started by each scheduleDownloads call; after that, each completion or
     * retried error starts one replacement.
     */
    private final static int MAX_CONCURRENT = 3;
    /**
     * Filled by getManager; finishDownload removes an entry and releaseAll nulls the map, so a
     * later getManager builds a fresh instance.
     */
    private static Map<Integer, DownloadManager> managers;
    /**
     * Shared by all managers; requests are told apart by their bookId tag.
     */
    private static RequestQueue requestQueue;
    /**
     * Names of type 1 files found on disk or recorded by markDownloaded, shared by all managers;
     * only releaseAll removes entries.
     */
    private static Set<String> existingImageNames = Collections.synchronizedSet(new HashSet<String>());
    private static Set<String> existingAudioNames = Collections.synchronizedSet(new HashSet<String>());

    private DownloadTaskState currentState;
    private DownloadCallback callback;
    private int bookId;
    /**
     * Sum of item sizes after startDownload turns each non-positive size into 1; onProgress may
     * replace it with ftotal or targetTotal when hasZeroSize is set.
     */
    private long totalSize;
    private long downloadedBytes;
    /**
     * Last published percentage; onProgress and onResponse only ever raise it.
     */
    private int progress;
    private Request.Priority priority = Request.Priority.NORMAL;
    private Vector<ResourceFileEn> pendingList  = new Vector<ResourceFileEn>();
    /**
     * Holds items that were sent but have not completed; onResponse removes them, onErrorResponse
     * moves them back to pendingList, and scheduleDownloads requeues whatever is left.
     */
    private Vector<ResourceFileEn> finishedList = new Vector<ResourceFileEn>();
    /**
     * Counts errors since the last positive progress or the last scheduleDownloads call; more than
     * 20 fails a multi-file run.
     */
    private int failureCount;
    /**
     * When true, the first error fails the run and the first success finishes it.
     */
    private boolean singleFile = false;
    private DownEvent event;
    /**
     * Makes onProgress take its divisor from ftotal or targetTotal instead of the padded sizes.
     */
    private boolean hasZeroSize = false;
    /**
     * Set by downloadWithTotal and kept for later runs; when positive, completions count real file
     * lengths instead of declared sizes.
     */
    private long targetTotal;
    private DownloadFinishListener listener;
    private boolean autoResume=false;


    /**
     * Builds the lookup name for the type 1 and 2 name sets, which hold bare file names listed
     * from disk, so it must match the file-name part that buildFilePath produces. A nonzero id
     * gives its text, so 42 gives "42"; id 0 gives "0" followed by the url digest. Any exception
     * returns the empty string.
     */
    public static String buildCacheKey(int type, long id, String url) {
        String name = "";
        try{
            switch (type) {
                case 1 :
                case -10001:
                    if(id == 0){
                        name = "0" + StringDigest.digest(url);
                    }else{
                        name = String.valueOf(id);
                    }
                    break;
                case 2 :
                    if(id == 0){
                        name = "0" + StringDigest.digest(url);
                    }else{
                        name = String.valueOf(id);
                    }
                    break;
                case 3 :
                    if(id == 0){
                        name = "0" + StringDigest.digest(url);
                    }else{
                        name = String.valueOf(id);
                    }
                    break;
                case 4 :
                    String filePath = StoragePaths.getSrtPath(0);
                    name = filePath + StringDigest.digest(url);
                    break;
                case 5 :
                    if(id == 0){
                        name = "0" + StringDigest.digest(url);
                    }else{
                        name = String.valueOf(id);
                    }
                    name=name+".zip";
                    break;
                case 6 :
                    if(id == 0){
                        name = "0" + StringDigest.digest(url);
                    }else{
                        name = String.valueOf(id);
                    }
                    name=name+".json";
                    break;
                case 7 :
                    if(id == 0){
                        name = StringDigest.digest(url);
                    }else{
                        name = url.hashCode()+"";
                    }
                    break;
                case 8 :
                    if(id == 0){
                        name = "0" + StringDigest.digest(url);
                    }else{
                        name = String.valueOf(id);
                    }
                    break;
                default:
                    name = StoragePaths.getImagePath(id);
                    break;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Most types join a StoragePaths directory helper with the id, or use that helper with id 0
     * and append the url digest. Type 20 keeps the url's last path segment, and type 21 takes its
     * file name from PreferenceStore under the id's text. Any exception returns the empty string.
     */
    public static String buildFilePath(int type, long id, String url) {
        String filePath = "";
        try{
            switch (type) {
                case 1 :
                    if(id == 0){
                        filePath = StoragePaths.getImagePath((long)0) + StringDigest.digest(url);
                    }else{
                        filePath = StoragePaths.getImagePath(id);
                    }
                    break;
                case 2 :
                    if(id == 0){
                        filePath = StoragePaths.getAudioPath((long)0) + StringDigest.digest(url);
                    }else{
                        filePath = StoragePaths.getAudioPath(id);
                    }
                    break;
                case 3 :
                    if(id == 0){
                        filePath = StoragePaths.getVideoDataPath((long)0) + StringDigest.digest(url);
                    }else{
                        filePath = StoragePaths.getVideoDataPath(id);
                    }
                    break;
                case 4 :
                    filePath = StoragePaths.getSrtPath(0) + StringDigest.digest(url);
                    break;
                case 5 :
                    if(id == 0){
                        filePath = StoragePaths.getAbcTimeBookPath((long)0) + StringDigest.digest(url);
                    }else{
                        filePath = StoragePaths.getAbcTimeBookPath(id);
                    }
                    filePath=filePath+".zip";
                    break;
                case 6 :
                    if(id == 0){
                        filePath = StoragePaths.getPptFilePath((long)0) + StringDigest.digest(url);
                    }else{
                        filePath = StoragePaths.getPptFilePath(id);
                    }
                    filePath=filePath+".json";
                    break;
                case 7 :
                    if(id == 0){
                        filePath = StoragePaths.getMasterpieceDir() + StringDigest.digest(url);
                    }else{
                        filePath = StoragePaths.getMasterpieceDir() + url.hashCode();
                    }
                    break;
                case 8 :
                    if(id == 0){
                        filePath = StoragePaths.getPptVideoPath((long)0) + StringDigest.digest(url);
                    }else{
                        filePath = StoragePaths.getPptVideoPath(id);
                    }
                    break;
                case 20:
                    filePath = CommonUtils.getStorageRoot() + "/fyyx/file/ShareFile/" + url.substring(url.lastIndexOf("/")+1);
                    break;

                case 21:
                    filePath = CommonUtils.getStorageRoot() + "/fyyx/file/ShareFile/"
                            +StringDigest.digest(url)+ "/"+PreferenceStore.getString(OauthApplicationLike.getOauthApplicationContext(),String.valueOf(id));
                    break;
                case -10001:
                    if(id == 0){
                        filePath = StoragePaths.getExtraFilePath((long)0) + StringDigest.digest(url);
                    }else{
                        filePath = StoragePaths.getExtraFilePath(id);
                    }
                    break;
                case -10002:
                    filePath = StoragePaths.getFixedFilePath();
                    break;
                default:
                    filePath = StoragePaths.getImagePath(id);
                    break;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return filePath;
    }



    private DownloadManager(int bookId) {
        this.bookId = bookId;
    }

    private DownloadManager() {}

    /**
     * Lazily builds the registry and the shared queue, then returns the manager registered for
     * bookId or registers a new one.
     */
    public static DownloadManager getManager(int bookId) {
        if (managers == null) {
            managers = new HashMap<>();
        }

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(OauthApplicationLike.getOauthApplicationContext());
        }

        DownloadManager manager = null;
        if (managers.get(bookId) != null) {
            return managers.get(bookId);
        } else {
            manager = new DownloadManager(bookId);
            managers.put(bookId, manager);
            return manager;
        }
    }

    /**
     * The manager stays registered with state FAILURE, which lets downloadWithListener start a new
     * list on it.
     */
    private void notifyFailure() {
        postState(DownEvent.EventType.FAILURE);
        if (callback != null) {
            callback.onFailure();
        }
    }

    /**
     * Clears leftover pending items and unregisters the manager before publishing SUCCESS, then
     * calls the finish listener and then the callback. It needs the currentState and event that
     * startDownload creates.
     */
    private void finishDownload() {
        DebugLog.debug("downLoadFinish", "downLoadFinish");
        progress =100;
        if(pendingList !=null) pendingList.clear();
        if (managers != null) {
            managers.remove(bookId);
        }
        postState(DownEvent.EventType.SUCCESS);
        if (null!=listener){
            listener.onFinish();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Sends the next pending item, if there is one, tagged with bookId so cancelRequests can find
     * it; a single DownloadListener handles its progress, success and error.
     */
    private void downloadNext() {

        ResourceFileEn resourceFileEn = pollNext();
        if (resourceFileEn == null) {
            return;
        }
        DebugLog.debug("downloadNext", "downloadNext");
        DownloadListener listener = new DownloadListener(resourceFileEn);
        FileDownloadRequest request = new FileDownloadRequest(resourceFileEn.url, buildTempFilePath(resourceFileEn.type, resourceFileEn.id, resourceFileEn.url), autoResume,listener, listener);
        request.setPriority(priority);
        request.setTag(bookId);
        // After startDownload every size is at least 1, so each item it queued gets the progress
        // listener.
        if (resourceFileEn.size > 0) {
            request.setProgressListener(listener);
        }
        requestQueue.add(request);
    }

    public static String buildTempFilePath(int type, long id, String url) {
        return buildFilePath(type, id, url) + DownloadManager.TEMP_SUFFIX;
    }

    /**
     * Moving the item into finishedList marks it as in flight until its response or error arrives.
     */
    private ResourceFileEn pollNext() {
        if (pendingList.size() > 0) {
            ResourceFileEn resourceFileEn = pendingList.remove(0);
            finishedList.add(resourceFileEn);
            return resourceFileEn;
        } else {
            return null;
        }
    }

    private class DownloadListener implements FileDownloadRequest.ProgressListener, Response.Listener<File>, Response.ErrorListener {

        private ResourceFileEn resource;

        public DownloadListener(ResourceFileEn resource) {
            this.resource = resource;
        }

        /**
         * The inner lock is class-wide, so it is shared by the listeners of every manager.
         */
        private synchronized void addDownloaded(long size) {
            synchronized (DownloadListener.class) {
                downloadedBytes = downloadedBytes + size;
            }
        }

        @Override
        public void onProgress(boolean total, long ftotal, long fco) {
            // A positive byte count resets failureCount, so the limit counts only errors with no
            // progress between them.
            if(fco >0){
                failureCount = 0;
            }
            // The padded sizes give no real percentage. A single-file run uses ftotal when it is
            // positive; otherwise targetTotal is used, and with neither nothing is published.
            if(hasZeroSize){
                if(singleFile && ftotal > 0 ){
                    totalSize = ftotal;
                }else if(targetTotal > 0 ){
                    totalSize = targetTotal;
                }else{
                    return;
                }
            }
            // Example: downloadedBytes 400, fco 100 and totalSize 1000 give 50, which is published
            // only if it is above the last progress.
            int progressTemp = (int) ((downloadedBytes + fco) * 100.0f / totalSize);
            if (progressTemp > progress) {
                progress = progressTemp;
                postState(DownEvent.EventType.LOADING);
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            String tempPath = DownloadManager.buildTempFilePath(resource.type, resource.id, resource.url);
            File tempFile = new File(tempPath);
            if (tempFile.isFile() && tempFile.exists() && !autoResume) {
                tempFile.delete();
            }
            // A single-file run fails at once on any error.
            if (singleFile) {
                cancelRequests();
                DebugLog.debug("downloadError", ""+error.getMessage());
                notifyFailure();
                error.printStackTrace();
            } else {
                // Removing the item before appending it keeps it from being queued twice. The 21st
                // error with no positive progress since the last reset cancels the run and fails
                // it. Otherwise one replacement request is sent while the run is still LOADING, so
                // a paused run sends nothing.
                finishedList.remove(resource);
                pendingList.remove(resource);
                pendingList.add(pendingList.size(), resource);
                failureCount++;
                if (failureCount > 20) {
                    cancelRequests();
                    notifyFailure();
                } else if (currentState.getState().equals(DownEvent.EventType.LOADING)) {
                    downloadNext();
                }
                DebugLog.debug("downloadFailure", "downloadFailure resourceFileEn.id="
                        + resource.id+"  failureCount="+failureCount);
                error.printStackTrace();
            }
        }

        @Override
        public void onResponse(File response) {
            String realPath = DownloadManager.buildFilePath(resource.type, resource.id,
                    resource.url);
            File file = new File(realPath);
            // The temporary file moves to its final path before the item is recorded as present.
            response.renameTo(file);
            finishedList.remove(resource);
            markDownloaded(resource.type, resource.id, resource.url);
            if (singleFile) {
                finishDownload();
                return;
            }
            if(targetTotal > 0){
                long fSize = file.length();
                addDownloaded(fSize);
            }else{
                addDownloaded(resource.size);
            }
            // Example: sizes 100, 200 and 700 give totalSize 1000, so the first completion gives
            // 10. Values above 100 are not published.
            int progressTemp = (int) (downloadedBytes * 100.0f / totalSize);
            if (progressTemp > progress && progressTemp<=100) {
                progress = progressTemp;
                postState(DownEvent.EventType.LOADING);
            }
            // Finishing needs the counted bytes to reach the total with nothing in flight. With
            // targetTotal set, an empty in-flight list is enough on its own, as when 300 bytes
            // were declared but 280 are on disk. Otherwise, while LOADING, one more item is sent.
            if (downloadedBytes >= totalSize && finishedList.size() == 0) {
                finishDownload();
            } else if (currentState.getState().equals(DownEvent.EventType.LOADING)){
                if (finishedList.size()==0&&!singleFile&&targetTotal >0){
                    finishDownload();
                }else{
                    downloadNext();
                }
            }
            DebugLog.info("downloadSuccess", "downloadSuccess resourceFileEn.id="
                    + resource.id+"  progress="+progressTemp);
        }
    }

    /**
     * singleFile, targetTotal, autoResume and the listener keep their values across runs.
     */
    private void resetCounters() {
        totalSize = 0;
        downloadedBytes = 0;
        progress = 0;
        failureCount = 0;
        pendingList.clear();
        finishedList.clear();
    }

    /**
     * The LinkedHashSet drops duplicates and keeps first-seen order. singleFile is decided before
     * present items are removed, so a list of two with one already on disk still runs as
     * multi-file. Example: sizes 0, 500 and 500, with one 500 already present, give totalSize
     * 1001, downloadedBytes 500 and a starting progress of 49. The DownEvent and the
     * DownloadTaskState registered under bookId exist before any postState call.
     */
    private synchronized void startDownload(List<ResourceFileEn> resourceFiles) {
        long st = System.currentTimeMillis();
        resetCounters();
        Set<ResourceFileEn> resourceFileSet = new LinkedHashSet<>(resourceFiles);
        pendingList.addAll(resourceFileSet);
        // singleFile is set here for each list. hasZeroSize is only ever set to true here;
        // resetCounters leaves it, so it persists for this manager.
        if(pendingList.size() == 1){
            singleFile = true;
        }else{
            singleFile = false;
        }
        List<ResourceFileEn> downloadedList = new ArrayList<>();
        for (ResourceFileEn resourceFileEn : pendingList) {
            if(resourceFileEn.size <= 0){
                resourceFileEn.size = 1;
                hasZeroSize = true;
            }
            if (isDownloaded(resourceFileEn)) {
                downloadedBytes = downloadedBytes + resourceFileEn.size;
                downloadedList.add(resourceFileEn);
            }
            totalSize += resourceFileEn.size;
        }
        // 去除已下载的
        pendingList.removeAll(downloadedList);
        System.out.println("本次需要下载的文件数 = " +pendingList.size());
        System.out.println("计算该下载列表的时间== " + (System.currentTimeMillis()-st));
        if(totalSize>0){ //避免除数为0的情况
            progress = (int) (downloadedBytes * 100.0f / totalSize);
        }

        event = new DownEvent(DownEvent.EventType.LOADING);
        currentState = new DownloadTaskState(bookId, progress);
        if(pendingList.size()!= 0){
            scheduleDownloads();//正式下载
        }else{
            finishDownload();//本地已经下载完全时，直接走下载成功的处理
        }

    }

    /**
     * Types 1 and 2 are checked against the shared name sets. Whenever either set is empty, they
     * are filled by listing the parent directories of sample type 1 and 2 temporary paths, which
     * are created if missing. Other types check the final file, and an exception counts as
     * missing.
     */
    private boolean isDownloaded(ResourceFileEn resourceFileEn){
        if (DownloadManager.existingImageNames.size() == 0 || existingAudioNames.size() == 0) {
            String imagePathTemp = new File(buildTempFilePath(1, 1, "")).getParent();
            String audioPathTemp = new File(buildTempFilePath(2, 2, "")).getParent();
            File imageDir= new File(imagePathTemp);
            File audioDir= new File(audioPathTemp);
            if(!imageDir.exists()){
                imageDir.mkdirs();
            }
            if(!audioDir.exists()){
                audioDir.mkdirs();
            }
            File[] imgFiles = imageDir.listFiles();
            File[] audioFiles = audioDir.listFiles();
            if (imgFiles == null) {
                imgFiles = new File[0];
            }
            if (audioFiles == null) {
                audioFiles = new File[0];
            }
            loadExistingFiles(imgFiles, audioFiles);
        }

        if (resourceFileEn.type == 1) {
            return DownloadManager.existingImageNames.contains(buildCacheKey(resourceFileEn.type, resourceFileEn.id, resourceFileEn.url));
        }else if (resourceFileEn.type == 2) {
            return existingAudioNames.contains(buildCacheKey(resourceFileEn.type, resourceFileEn.id, resourceFileEn.url));
        }else {
            try {
                // 类型20的文件总是删除后重新下载
                if(resourceFileEn.type== 20){
                    File fileTemp1=new File(buildFilePath(resourceFileEn.type, resourceFileEn.id, resourceFileEn.url));
                    if(fileTemp1.exists()){
                        fileTemp1.delete();
                    }
                    return false;
                }else{
                    File fileTemp=new File(buildFilePath(resourceFileEn.type, resourceFileEn.id, resourceFileEn.url));
                    return fileTemp.exists();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Names are stored bare, without a directory, which is the form buildCacheKey returns for
     * types 1 and 2.
     */
    private void loadExistingFiles(File[] imgFiles, File[] audioFiles) {
        for (File file : imgFiles) {
            String fileName = file.getName();
            DownloadManager.existingImageNames.add(fileName);
        }
        for (File file : audioFiles) {
            String fileName = file.getName();
            existingAudioNames.add(fileName);
        }
    }

    /**
     * Progress and byte counts go into currentState; the run's single DownEvent is reposted with
     * only its state changed.
     */
    private void postState(DownEvent.EventType state) {
        currentState.setState(state);
        currentState.setProgress(progress);
        currentState.setSizes(downloadedBytes, totalSize);
        event.state = state;
        EventBus.getDefault().post(event);
    }

    /**
     * Items still in flight, as after a pause, go back to the tail of pendingList and the failure
     * count restarts. Then LOADING is published and up to MAX_CONCURRENT requests are sent; with
     * nothing pending the run finishes.
     */
    private void scheduleDownloads() {
        failureCount = 0;
        if(finishedList.size() != 0){
            DebugLog.debug("add", finishedList.size()+"");
            pendingList.addAll(finishedList);
            finishedList.clear();
        }

        if (pendingList.size() > 0) {
            postState(DownEvent.EventType.LOADING);
            for (int i = 0; i < MAX_CONCURRENT; i++) {
                downloadNext();
            }
        }else {
            finishDownload();
        }
    }

    /**
     * The boxed bookId is compared with the Integer tag set in downloadNext; Volley delivers no
     * response or error for cancelled requests.
     */
    private void cancelRequests() {
        requestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return request.getTag().equals(bookId);
            }
        });
    }

    /**
     * Pauses each registered manager and drops its pending items, then empties the registry and
     * the name sets. Nulling the map makes getManager rebuild it, while the request queue stays.
     */
    public static void releaseAll() {
        if (managers != null) {
            for (Integer bookId : managers.keySet()) {
                try {
                    managers.get(bookId).pause();
                    if(managers.get(bookId).pendingList != null){
                        managers.get(bookId).pendingList.clear();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            managers.clear();
        }
        DownloadManager.existingImageNames.clear();
        existingAudioNames.clear();
        managers = null;
    }

   /**
    * Other types need no entry, because isDownloaded checks them on disk.
    */
   private void markDownloaded(int resourceType, long resourceId, String resourceUrl) {
        if (resourceType == 1) {
            DownloadManager.existingImageNames.add(buildCacheKey(resourceType, resourceId, resourceUrl));
        } else if (resourceType == 2) {
            existingAudioNames.add(buildCacheKey(resourceType, resourceId, resourceUrl));
        }
    }



    public DownloadCallback getCallback() {
        return callback;
    }

    public void resume() {
        scheduleDownloads();
    }

    /**
     * Setting the id to itself re-registers the state in DownloadTaskState's map, which
     * removeByTaskId may have emptied.
     */
    public void resumeFromPause(DownloadTaskState downloadPress) {
        downloadPress.setTaskId(downloadPress.getTaskId());
        scheduleDownloads();
    }

    /**
     * PAUSE is set before cancelling, so a callback still running sees a state other than LOADING
     * and sends nothing more. In-flight items stay in finishedList for scheduleDownloads to
     * requeue.
     */
    public void pause() {
        if (currentState == null) return;
        currentState.setState(DownEvent.EventType.PAUSE);
        cancelRequests();
        postState(DownEvent.EventType.PAUSE);
    }

    public void releaseAllPending() {
        scheduleDownloads();

    }

    public void setCallback(DownloadCallback downloadImpl) {
        this.callback = downloadImpl;
    }

    /**
     * Affects only requests sent after the call; returns this for chaining.
     */
    public DownloadManager setPriority(Request.Priority priority) {
        this.priority = priority;
        return this;
    }

    public void download(final List<ResourceFileEn> resourceFiles, Context activity) {
        downloadWithListener(resourceFiles,activity,null);
    }


    public void downloadWithTotal(final List<ResourceFileEn> resourceFiles, Context activity,long targetTemp) {
        this.targetTotal = targetTemp;
        downloadWithListener(resourceFiles,activity,null);
    }

    /**
     * The listener is replaced even when the call is ignored. A paused run resumes its earlier
     * list and ignores resourceFiles. A fresh or failed manager starts the new list, and a null or
     * empty list only shows a toast. A running or finished manager ignores the call.
     */
    public void downloadWithListener(final List<ResourceFileEn> resourceFiles, Context activity,DownloadFinishListener listenerTemp){
       this.listener = listenerTemp;
       if (currentState != null && currentState.getState()==DownEvent.EventType.PAUSE) {
            resumeFromPause(currentState);
        }else if ((pendingList.size() == 0 && currentState == null) || (currentState != null && currentState.getState()==DownEvent.EventType.FAILURE)){
           if (resourceFiles != null) {
               System.out.println("传入文件下载数量=" + resourceFiles.size());
           }
            if (resourceFiles != null && resourceFiles.size() != 0) {
                startDownload(resourceFiles);
            } else {
                CommonUtils.showToast(activity, "资源列表为空，下载失败");
            }
        }else{
            System.out.println("下载：已存在相同id的任务！");
        }
    }

    public void downloadAutoResume(final List<ResourceFileEn> resourceFiles, Context activity, boolean autoResume) {
       this.autoResume = autoResume;
        downloadWithListener(resourceFiles,activity,null);
    }

    /**
     * The default callback removes this id's DownloadTaskState on both success and failure.
     */
    public DownloadManager withDefaultCallback() {
        setCallback(new DownloadCallback() {
            @Override
            public void onSuccess() {
                if(DownloadTaskState.getByTaskId(bookId)!=null)
                    DownloadTaskState.removeByTaskId(bookId);
            }

            @Override
            public void onFailure() {
                if(DownloadTaskState.getByTaskId(bookId)!=null)
                    DownloadTaskState.removeByTaskId(bookId);
            }
        });
        return this;
    }

    /**
     * Called by finishDownload after SUCCESS is posted and before callback.onSuccess.
     */
    public interface DownloadFinishListener{
        public void onFinish();
    }
}

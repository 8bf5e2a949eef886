/*
 * Collects word and example-sentence audio URLs from word lists and hands them to a
 * DownloadManager as one batch. Both entry points skip empty URLs and build ResourceFileEn items
 * of type 2 with id 0. Each derives the batch id by sorting the word ids and hashing their printed
 * list, so the same words in any order map to the same manager. Downloads run only on Wi-Fi,
 * except for homework recitation lists, and none start when no URL remains.
 */
package com.pelbelor.xxxx.aphone.util.wordaudio;

import android.text.TextUtils;

import com.pelbelor.xxxx.aphone.download.DownloadManager;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SearchWordEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;
import app.common.utils.DebugLog;
import app.common.utils.NetworkUtils;

public class WordAudioDownloader {

    public static void downloadWordAudio(final List<ReciteWordEntity> wordList) {
        downloadReciteAudio(wordList, false);
    }

    public static void downloadReciteAudio(final List<ReciteWordEntity> wordList, boolean isHomework) {
        if(!isHomework){
            // Homework lists download on any connection; all other lists only on Wi-Fi.
            if(!NetworkUtils.isWifi(OauthApplicationLike.getOauthApplicationContext())){
                return;
            }
        }
        if (wordList == null || wordList.size() == 0) return;
        ArrayList<Integer> idList = new ArrayList<>();
        ArrayList<ResourceFileEn> downloadList = new ArrayList<>();
        for (ReciteWordEntity word : wordList) {
            if (!TextUtils.isEmpty(word.audio_url)) {
                ResourceFileEn resourceFileEn = new ResourceFileEn();
                resourceFileEn.type = 2;
                resourceFileEn.id = 0L;
                resourceFileEn.url = word.audio_url;
                downloadList.add(resourceFileEn);
            }
            // Each non-empty sentence URL becomes its own download item after the word's own
            // audio.
            ArrayList<String> exampleList = word.sentence_audio_url;
            if (exampleList != null && exampleList.size() != 0) {
                for (int i = 0; i < word.sentence_audio_url.size(); i++) {
                    if (!TextUtils.isEmpty(word.sentence_audio_url.get(i))) {
                        ResourceFileEn resourceFileEn = new ResourceFileEn();
                        resourceFileEn.type = 2;
                        resourceFileEn.id = 0L;
                        resourceFileEn.url = word.sentence_audio_url.get(i);
                        downloadList.add(resourceFileEn);
                    }
                }
            }
            // Every word's id joins the batch key, including words with no audio at all.
            idList.add(word.id);
        }
        // With nothing to fetch, the method returns before any manager is looked up.
        if (downloadList.size() == 0) return;
        Collections.sort(idList);
        // For word ids 3 and 1, the sorted list prints as "[1, 3]" and that string's hashCode
        // becomes the manager id.
        int reciteId = Arrays.toString(idList.toArray()).hashCode();
        DebugLog.log("下载", "单词列表生成的下载id = " + reciteId);
        DownloadManager
                .getManager(reciteId)
                .withDefaultCallback()
                .download(downloadList, null);
    }

    //搜索结果音频下载
    public static void downloadSearchAudio(List<SearchWordEntity> wordList) {
        if (!NetworkUtils.isWifi(OauthApplicationLike.getOauthApplicationContext())) {
            return;
        }
        if (wordList == null || wordList.size() == 0) return;
        ArrayList<ResourceFileEn> downloadList = new ArrayList<>();
        ArrayList<Integer> idList = new ArrayList<>();
        for (SearchWordEntity word : wordList) {
            if (!TextUtils.isEmpty(word.audio_url)) {
                ResourceFileEn resourceFileEn = new ResourceFileEn();
                resourceFileEn.type = 2;
                resourceFileEn.id = 0L;
                resourceFileEn.url = word.audio_url;
                downloadList.add(resourceFileEn);
                // Unlike the recite path, only words that have audio add their material_id to the
                // key, and sentence audio is not fetched.
                idList.add(word.material_id);
            }
        }
        if (downloadList.size() == 0) return;
        Collections.sort(idList);
        int reciteId = Arrays.toString(idList.toArray()).hashCode();
        DebugLog.log("下载", "单词列表生成的下载id = " + reciteId);
        DownloadManager
                .getManager(reciteId)
                .withDefaultCallback()
                .download(downloadList, null);
    }
}

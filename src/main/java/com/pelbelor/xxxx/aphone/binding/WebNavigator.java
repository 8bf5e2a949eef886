/*
 * Each address is the fixed base plus a page path. Every opener except openPage goes through open,
 * which appends the op's query fields and then passes the address through
 * UrlUtils.appendBusinessId and wrapUrl before CommonWebViewActivity shows it.
 */
package com.pelbelor.xxxx.aphone.binding;

import android.content.Context;
import android.text.TextUtils;

import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.ModelInfoEntity;
import com.pelbelor.xxxx.aphone.util.UrlUtils;

import java.util.List;

/** Opens the web pages that jump ops lead to, with the op's book and catalogue in the address. */
public class WebNavigator {
    private static final String PAGES = "https://student-web.example/";

    public static void openCatalogModel(JumpOpEntity jump, Context context) {
        open(context, PAGES + "catalog-model/index.html", jump);
    }

    public static void openWordDictation(JumpOpEntity jump, Context context) {
        open(context, PAGES + "word-dictation/index.html", jump);
    }

    public static void openSignedGuidPage(JumpOpEntity jump, Context context) {
        // jump.parameter must not be null here, and its guid is concatenated as it stands.
        open(context, PAGES + "courseware/index.html?guid=" + jump.parameter.guid, jump);
    }

    public static void openBookByShowMode(JumpOpEntity jump, int id, Context context) {
        open(context, PAGES + "spoken/index.html?module_id=" + id, jump);
    }

    /** A knowledge model's page with its lesson video and its exercise videos. */
    public static void openModel(JumpOpEntity jump, ModelInfoEntity model, ModelInfoEntity.VedioInfoBean lesson,
                                 List<ModelInfoEntity.VedioInfoBean> exercises, Context context) {
        StringBuilder exerciseIds = new StringBuilder();
        for (ModelInfoEntity.VedioInfoBean video : exercises) {
            // Ids are joined with commas and no leading comma, so ids 3 and 7 give "3,7"; an empty
            // list leaves exercise_video_ids empty.
            exerciseIds.append(exerciseIds.length() == 0 ? "" : ",").append(video.id);
        }
        // A null lesson sends video_id=0.
        open(context, PAGES + "knowledge-model/index.html?model_id=" + model.getModel_info().getId()
                + "&video_id=" + (lesson == null ? 0 : lesson.id) + "&exercise_video_ids=" + exerciseIds, jump);
    }

    /** The op's own address. */
    public static void openPage(Context context, JumpOpEntity jump) {
        // A null or empty redirect_url opens nothing.
        if (!TextUtils.isEmpty(jump.redirect_url)) {
            CommonWebViewActivity.start(context, jump.redirect_url, true);
        }
    }

    private static void open(Context context, String page, JumpOpEntity jump) {
        // The separator is & when the page already has a query, so "courseware/index.html?guid=g"
        // becomes "...?guid=g&op_type=...".
        String url = page + (page.contains("?") ? "&" : "?") + "op_type=" + jump.op_type + "&book_id=" + jump.book_id
                + "&grade_id=" + jump.grade_id + "&volume_id=" + jump.volume_id + "&source_id=" + jump.source_id;
        CommonWebViewActivity.start(context, UrlUtils.wrapUrl(UrlUtils.appendBusinessId(url)), true);
    }
}

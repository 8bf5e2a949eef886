/*
 * Routes a jump descriptor to a screen according to its numeric op_type. jump, jumpFromMessage and
 * jumpFromPush all end in dispatchJump: the message and push entry points first parse the
 * descriptor from JSON, and jump drops descriptors whose parameter has a positive path_id. For
 * most types, dispatchJump joins fields of the descriptor into a key and asks ActivityRouter
 * whether that key is already open. If it is, a toast is shown; if not, the key and the
 * finish-above-home flag are registered and, for some types, a page is opened. Type 167 without a
 * URL calls request 826 asynchronously, and JumpRequestCallback finishes that jump. The static
 * fields lastJumpOp and pendingTaskEntity are shared across calls.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.entity.words.ReciteUnitEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.MessageEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.entity.TempParaEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.ModelInfoEntity;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.CNListenJumpEntity;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.TaskEntity;
import com.pelbelor.xxxx.aphone.binding.WebNavigator;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.base.ActivityRouter;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestListener;
import zhl.common.request.RequestQueue;

public class JumpHelper {

    /**
     * Set at the start of every dispatchJump call, even when the jump is null, so it always holds
     * the descriptor dispatched most recently. Cases 176–178 change this same object.
     */
    public static JumpOpEntity lastJumpOp;

    /**
     * Reset to null by every jump call. getModelId reads it and returns 0 while it is null.
     */
    public static TaskEntity pendingTaskEntity = null;

    /**
     * Cache key for the course name written by the spoken-main helpers. The stored value is an
     * empty string when the path_info chain cannot be read.
     */
    public static final String JUMP_SPOKEN_TITLE_KEY = "JUMP_SPOKEN_TITLE";

    /**
     * 通过扫描或者专属属性词详细表内，标记扫描进入词详细列表
     */
    public static final String RECITE_WORD_DETAIL_TYPE_KEY = "RECITE_WORD_DETAIL_TYPE";
    /**
     * One of the two values stored under RECITE_WORD_DETAIL_TYPE_KEY. Only the scan value is
     * written in this class.
     */
    public static final String RECITE_WORD_DETAIL_TYPE_CATALOG_ENTER = "RECITE_WORD_DETAIL_TYPE_FROM_CATALOG_ENTER";
    /**
     * dispatchJump writes this value for op_type 156 just before it opens the catalog model.
     */
    public static final String RECITE_WORD_DETAIL_TYPE_SCAN_ENTER = "RECITE_WORD_DETAIL_TYPE_FROM_SCAN_ENTER";

    /**
     * 公共跳转处理
     * @param context
     * @param jump
     * @param isFinishParentPage 是否关闭父页面
     */
    public static void jump(Context context, JumpOpEntity jump, boolean isFinishParentPage) {
        // A null context returns before any state is cleared. The jump must be non-null, because
        // it is dereferenced directly on the next line, unlike in dispatchJump.
        if (context == null) return;

        // Both task references are cleared before the path_id check, so getModelId returns 0 after
        // any call here, even when nothing is dispatched.
        jump.taskEntity = null;
        pendingTaskEntity = null;

        TempParaEntity parameter = jump.parameter;
        // A null parameter counts as path_id 0 and is dispatched. A path_id such as 5 makes the
        // call a no-op, and isFinishParentPage is then ignored as well.
        int pathId = parameter != null ? parameter.path_id : 0;
        // 带有 path_id 的跳转不做处理
        if (pathId <= 0) {
            dispatchJump(context, jump, isFinishParentPage);
        }
    }

    /**
     * 同上，传入消息bean
     * @param context
     * @param msg
     * @param isFinishParentPage
     */
    public static void jumpFromMessage(Context context, MessageEn msg, boolean isFinishParentPage) {
        // A null message or empty jump_op does nothing, and the parent page is not finished.
        if (msg == null || TextUtils.isEmpty(msg.jump_op)) return;

        JumpOpEntity jump = null;
        try {
            // Parse errors are swallowed. Malformed JSON, or JSON that yields null, returns
            // silently on the next check.
            jump = JSON.parseObject(msg.jump_op, JumpOpEntity.class);
        } catch (Exception e) { }
        if (jump == null) return;

        // op_type 13 opens nothing. It only finishes the caller, and only when finishing was
        // requested and the context is a BaseActivity.
        if (jump.op_type == 13) {// 消息中心
            if (isFinishParentPage && context instanceof BaseActivity) {
                ((BaseActivity) context).finish();
            }
        } else {// 普通消息
            jump(context, jump, isFinishParentPage);
        }
    }

    /**
     * Same flow as jumpFromMessage. The one difference is that the parsed descriptor is tagged
     * with clickfrom "push" before dispatch.
     */
    public static void jumpFromPush(Context context, MessageEn msg, boolean isFinishParentPage) {
        if (msg == null || TextUtils.isEmpty(msg.jump_op)) return;

        JumpOpEntity jump = null;
        try {
            jump = JSON.parseObject(msg.jump_op, JumpOpEntity.class);
        } catch (Exception e) { }
        if (jump == null) return;
        // Set right after a successful parse and before the op_type 13 check, so it is set on
        // every descriptor that parses.
        jump.clickfrom = "push";

        if (jump.op_type == 13) {// 消息中心
            if (isFinishParentPage && context instanceof BaseActivity) {
                ((BaseActivity) context).finish();
            }
        } else {// 普通消息
            jump(context, jump, isFinishParentPage);
        }
    }

    /**
     * 跳转到各个功能实现
     * @param context
     * @param jump
     * @param isFinishParentPage
     */
    public static void dispatchJump(Context context, JumpOpEntity jump,
                                    boolean isFinishParentPage) {
        // Recorded before the null check, so a null jump clears lastJumpOp and does nothing else.
        lastJumpOp = jump;
        if (jump != null) {
            switch (jump.op_type) {
                case 14:
                case 180: {//url
                    // The key is the redirect URL string itself, so two jumps to the same URL
                    // count as the same opened page whether the op_type is 14 or 180.
                    final String hashCode = jump.redirect_url;
                    if (ActivityRouter.getInstance().isPageOpened(hashCode)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityRouter.getInstance().addOpenedPage(hashCode, "CommonWebViewActivity");
                        ActivityRouter.getInstance().setFinishAllAboveHome(jump.isFinishAllAboveHome);
                        CommonWebViewActivity.start(context, jump.redirect_url, true);
                    }
                    break;
                }

                case 90: {
                    final String hashCode90 = jump.op_type + jump.redirect_url;
                    if (ActivityRouter.getInstance().isPageOpened(hashCode90)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityRouter.getInstance().addOpenedPage(hashCode90, "VideoActivity");
                        ActivityRouter.getInstance().setFinishAllAboveHome(jump.isFinishAllAboveHome);
                    }
                    break;
                }

                case 151: {
                    // The fixed key "151" allows only one wrong-book page at a time whatever the
                    // other fields are. It opens the constant WRONG_BOOK_URL with false where the
                    // URL case passes true.
                    final String hashCode151 = "" + jump.op_type;
                    if (ActivityRouter.getInstance().isPageOpened(hashCode151)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityRouter.getInstance().addOpenedPage(hashCode151, "WrongBookActivity");
                        ActivityRouter.getInstance().setFinishAllAboveHome(jump.isFinishAllAboveHome);
                        CommonWebViewActivity.start(context,UrlConstants.WRONG_BOOK_URL,false);
                    }
                    break;
                }

                case 156:
                    TempParaEntity paramEntity156 = jump.parameter;
                    // The parameter must be non-null here. When reached through jump, path_id is 0
                    // or negative, because positive values are filtered out there.
                    int book_id156 = paramEntity156.book_id;
                    int path_id156 = paramEntity156.path_id;
                    String title156 = paramEntity156.title;

                    ReciteUnitEntity unitEntity = new ReciteUnitEntity();
                    unitEntity.path_id = path_id156;
                    unitEntity.catalog_en_text = title156;
                    unitEntity.isSync = true;

                    // Fields are joined without separators. For example, op 156, book 3, path 0
                    // and title "U1" give "15630U1".
                    String testHashCode156 = jump.op_type + "" + jump.parameter.book_id + jump.parameter.path_id + jump.parameter.title;
                    if (ActivityRouter.getInstance().isPageOpened(testHashCode156)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityRouter.getInstance().addOpenedPage(testHashCode156, "ReciteUnitActivity");
                        ActivityRouter.getInstance().setFinishAllAboveHome(jump.isFinishAllAboveHome);

                        // The scan entry type is cached just before the catalog opens, overwriting
                        // any earlier value, and only when the page was not already open.
                        CacheUtils.put(JumpHelper.RECITE_WORD_DETAIL_TYPE_KEY,
                                JumpHelper.RECITE_WORD_DETAIL_TYPE_SCAN_ENTER);
                        WebNavigator.openCatalogModel(jump,context);
                    }
                    break;

                case 163://听写
                    // A context that is not an activity is replaced by the router's current
                    // activity for navigation. The duplicate toast below still uses the original
                    // context.
                    Context context163 = !(context instanceof BaseActivity) ? ActivityRouter.getInstance().getCurrentActivity() : context;
                    String cntestHashCode163;
                    // Default title by subject: English gets one label and every other subject
                    // gets the other.
                    if (jump.subject_id == SubjectEnum.ENGLISH.getSubjectId()) {
                        cntestHashCode163 = "单词听写";
                    } else {
                        cntestHashCode163 = "字词听写";
                    }
                    try {
                        // The path name replaces the default only when every link of the chain is
                        // non-null. Any null link throws, the exception is caught and the default
                        // stays. A null path_name still overwrites the default.
                        cntestHashCode163 = jump.parameter.path_info.child_catalog.path_name;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CNListenJumpEntity listenJumpEntity163 = new CNListenJumpEntity();
                    listenJumpEntity163.setSubject_id(jump.subject_id);
                    // The cast narrows source_id to int for the entity, while the key below uses
                    // the uncast value.
                    listenJumpEntity163.setModule_id((int) jump.source_id);
                    listenJumpEntity163.setTitle(cntestHashCode163);
                    // Like the title lookup above, a null link in the path chain leaves path_id
                    // unset.
                    try {
                        listenJumpEntity163.setPath_id(jump.parameter.path_info.child_catalog.path_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The title is part of the key, so the same module opened under different path
                    // names counts as separate pages.
                    String testHashCode163 = jump.op_type + "" + jump.subject_id + jump.source_id + cntestHashCode163;
                    if (ActivityRouter.getInstance().isPageOpened(testHashCode163)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityRouter.getInstance().addOpenedPage(testHashCode163, "LWStartActivity");
                        // The listen entity is cached only on a first open, before WebNavigator is
                        // called, and overwrites the previous entry.
                        CacheUtils.put("shs_listen_start_entity", listenJumpEntity163);
                        ActivityRouter.getInstance().setFinishAllAboveHome(jump.isFinishAllAboveHome);
                        WebNavigator.openWordDictation(jump,context163);
                    }
                    break;

                case 10022:
                    try {
                        // startActivity throws when no app handles the scheme, so the first URL
                        // falls back to the second scheme. When both fail, a toast asks the user
                        // to install the app. The remark is appended raw as the room id.
                        String url = "snssdk1128://live?room_id=" + jump.remark;
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        try {
                            String url = "snssdk2329://live?room_id=" + jump.remark;
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            context.startActivity(intent);
                        } catch (Exception e1) {
                            Toast.makeText(context, "请前往应用商店下载抖音", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;

                case 114:
                    // redirect_url is preferred, and videoUrl is used only when redirect_url is
                    // null or empty.
                    String videoUrl = jump.redirect_url;
                    if (TextUtils.isEmpty(videoUrl))
                        videoUrl = jump.videoUrl;
                    // The progress flag is derived as follows. video_show_type 1 forces true, any
                    // value other than 0 or 1 forces false, and 0 keeps the edition rule. For
                    // example, edition 1 with type 0 gives false, edition 2 with type 0 gives
                    // true, and type 2 gives false.
                    boolean isShowProgress = jump.edition_id != 1;
                    if (jump.video_show_type == 1) {
                        isShowProgress = true;
                    } else if (jump.video_show_type != 0) {
                        isShowProgress = false;
                    }
                    // The flag is part of the key, so the same video with and without progress
                    // counts as two entries, for example "114" + url + remark + "true".
                    String hashCodeEn = jump.op_type + videoUrl + jump.remark + isShowProgress;
                    if (ActivityRouter.getInstance().isPageOpened(hashCodeEn)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityRouter.getInstance().addOpenedPage(hashCodeEn, "CommonVideoPlayActivity");
                        ActivityRouter.getInstance().setFinishAllAboveHome(jump.isFinishAllAboveHome);
                    }
                    break;

                case 115:
                    try {
                        // Edition 1 keys include parameter.course_id and book_type; a null
                        // parameter throws, the exception is caught, and nothing is registered.
                        // Other editions key on op_type, source_id and subject only.
                        if (jump.edition_id == 1) {
                            int appId = jump.parameter.course_id;
                            String deUrlEn = jump.op_type + "" + jump.source_id + jump.book_type + jump.subject_id + appId;
                            if (ActivityRouter.getInstance().isPageOpened(deUrlEn)) {
                                Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                            } else {
                                ActivityRouter.getInstance().addOpenedPage(deUrlEn, "AudioCommonActivity");
                                ActivityRouter.getInstance().setFinishAllAboveHome(jump.isFinishAllAboveHome);
                            }
                        } else {
                            String deUrlEn = jump.op_type + "" + jump.source_id + jump.subject_id;
                            if (ActivityRouter.getInstance().isPageOpened(deUrlEn)) {
                                Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                            } else {
                                ActivityRouter.getInstance().addOpenedPage(deUrlEn, "AudioCommonInnerActivity");
                                ActivityRouter.getInstance().setFinishAllAboveHome(jump.isFinishAllAboveHome);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 165: {
                    // Built with the same pattern as 166; only the op_type prefix keeps the two
                    // cases apart.
                    String hashCode165 = jump.op_type + "" + jump.grade_id + jump.volume_id + jump.book_type + jump.book_id + jump.remark;
                    if (ActivityRouter.getInstance().isPageOpened(hashCode165)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityRouter.getInstance().addOpenedPage(hashCode165, "ReadBookActivity");
                        ActivityRouter.getInstance().setFinishAllAboveHome(jump.isFinishAllAboveHome);
                    }
                    break;
                }
                case 166: {
                    String hashCode166 = jump.op_type + "" + jump.grade_id + jump.volume_id + jump.book_type + jump.book_id + jump.remark;
                    if (ActivityRouter.getInstance().isPageOpened(hashCode166)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityRouter.getInstance().addOpenedPage(hashCode166, "ReadBookActivity");
                        ActivityRouter.getInstance().setFinishAllAboveHome(jump.isFinishAllAboveHome);
                    }
                    break;
                }
                case 167: {
                    Context context167;
                    // A context that is not an activity falls back to the router's current
                    // activity, so the loading dialog and page have a host.
                    if (!(context instanceof BaseActivity)) {
                        context167 = ActivityRouter.getInstance().getCurrentActivity();
                    } else {
                        context167 = context;
                    }
                    // The loading dialog is shown before either branch. The URL branch hides it
                    // right after starting the page, and the request branch leaves hiding it to
                    // JumpRequestCallback.
                    if (context167 instanceof BaseActivity) {
                        ((BaseActivity) context167).showLoadingDialog();
                    }
                    if (!TextUtils.isEmpty(jump.redirect_url)) {
                        // Navigation is shown only when the URL contains "ifNeedNavigation=1" and
                        // not "ifNeedNavigation=0". For example, "?ifNeedNavigation=1" gives true,
                        // a URL with neither gives false, and a URL with both gives false.
                        boolean ifNeedBar = !jump.redirect_url.contains("ifNeedNavigation=0")
                                && jump.redirect_url.contains("ifNeedNavigation=1");
                        CommonWebViewActivity.start(context167, jump.redirect_url, ifNeedBar);
                        hideLoading(context167);
                    } else {
                        // This branch has no duplicate-page key and needs a non-null parameter for
                        // model_id. The finish flag is computed from the original context, so when
                        // it is true the callback holds that same activity.
                        RequestQueue.execute(RequestFactory.create(826, jump.parameter.model_id),
                                new JumpRequestCallback(context167, isFinishParentPage && context instanceof BaseActivity, jump));
                        return;
                    }
                    break;
                }

                case 168:
                    try {
                        Context context168;
                        if (!(context instanceof BaseActivity)) {
                            context168 = ActivityRouter.getInstance().getCurrentActivity();
                        } else {
                            context168 = context;
                        }
                        if (context168 instanceof BaseActivity) {
                            ((BaseActivity) context168).showLoadingDialog();
                        }
                        // The key is op_type followed by guid. A null parameter throws inside the
                        // try, no page is registered, and the trailing finish still runs.
                        final String guid168 = jump.op_type + jump.parameter.guid;
                        if (ActivityRouter.getInstance().isPageOpened(guid168)) {
                            Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                        } else {
                            ActivityRouter.getInstance().addOpenedPage(guid168, "CoursewareActivity");
                            WebNavigator.openSignedGuidPage(jump,context168);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 171: {
                    // Same key pattern as 165 and 166 but without the remark. 172 differs from 171
                    // only in the op_type prefix.
                    String hashCode171 = jump.op_type + "" + jump.grade_id + jump.volume_id + jump.book_type + jump.book_id;
                    if (ActivityRouter.getInstance().isPageOpened(hashCode171)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityRouter.getInstance().addOpenedPage(hashCode171, "ReadBookActivity");
                        ActivityRouter.getInstance().setFinishAllAboveHome(jump.isFinishAllAboveHome);
                    }
                    break;
                }
                case 172: {
                    String hashCode172 = jump.op_type + "" + jump.grade_id + jump.volume_id + jump.book_type + jump.book_id;
                    if (ActivityRouter.getInstance().isPageOpened(hashCode172)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityRouter.getInstance().addOpenedPage(hashCode172, "ReadBookActivity");
                        ActivityRouter.getInstance().setFinishAllAboveHome(jump.isFinishAllAboveHome);
                    }
                    break;
                }

                case 173:
                    TempParaEntity temParam = new TempParaEntity();
                    temParam.grade_id = jump.grade_id;
                    temParam.volume = jump.volume_id;
                    temParam.edition_id = jump.edition_id;
                    temParam.book_type = jump.book_type;
                    temParam.book_id = jump.book_id;

                    // The key includes edition_id, which the book-reading cases leave out, so
                    // editions of the same book are tracked separately.
                    String testHashCode173 = jump.op_type + "" + jump.grade_id + jump.volume_id + jump.edition_id + jump.book_type + jump.book_id;
                    if (ActivityRouter.getInstance().isPageOpened(testHashCode173)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityRouter.getInstance().setFinishAllAboveHome(jump.isFinishAllAboveHome);
                        ActivityRouter.getInstance().addOpenedPage(testHashCode173, "LWHomeActivity");
                    }
                    break;

                case 174:
                    // The single key "174" allows only one such page regardless of the other
                    // fields.
                    final String teourseHashCode174 = jump.op_type + "";
                    if (ActivityRouter.getInstance().isPageOpened(teourseHashCode174)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityRouter.getInstance().setFinishAllAboveHome(jump.isFinishAllAboveHome);
                        ActivityRouter.getInstance().addOpenedPage(teourseHashCode174, "DictionaryHomeActivity");
                    }
                    break;

                case 175:
                    TempParaEntity temParam175 = new TempParaEntity();
                    temParam175.grade_id = jump.grade_id;
                    temParam175.volume = jump.volume_id;
                    temParam175.book_type = jump.book_type;

                    // The key joins grade, volume and book_type, for example op 175, grade 3,
                    // volume 1, type 2 giving "175312".
                    final String dataHashCode175 = jump.op_type + "" + jump.grade_id +
                            jump.volume_id + jump.book_type;
                    if (ActivityRouter.getInstance().isPageOpened(dataHashCode175)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityRouter.getInstance().addOpenedPage(dataHashCode175, "StudyToolsActivity");
                        ActivityRouter.getInstance().setFinishAllAboveHome(jump.isFinishAllAboveHome);
                    }
                    break;

                case 176:
                case 177:
                case 178:
                    // These types open nothing. They only set source_id to -1 on the descriptor,
                    // which is the same object held in lastJumpOp.
                    jump.source_id = -1;
                    break;

                case 179:
                    TempParaEntity temParam179 = new TempParaEntity();
                    temParam179.book_id = jump.book_id;
                    // The key is op_type followed by book_id, for example "17942".
                    final String testHashCode179 = jump.op_type + "" + jump.book_id;
                    if (ActivityRouter.getInstance().isPageOpened(testHashCode179)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityRouter.getInstance().addOpenedPage(testHashCode179, "ReciteWordsActivity");
                        ActivityRouter.getInstance().setFinishAllAboveHome(jump.isFinishAllAboveHome);
                    }
                    break;

                case 181:
                    // No duplicate-page check is made for 181. A context that is not an activity
                    // falls back to the router's current activity.
                    WebNavigator.openPage(!(context instanceof BaseActivity) ? ActivityRouter.getInstance().getCurrentActivity() : context, jump);
                    break;

                default:
                    break;
            }
            // The caller is finished after the switch for every op_type except 167 without a URL
            // (its callback finishes it), including unknown ones,
            // but only when the passed context is a BaseActivity. A fallback current-activity
            // context is never finished here.
            if ((context instanceof BaseActivity) && isFinishParentPage)
                ((BaseActivity) context).finish();
        }
    }

    /**
     * The course name falls back to "" when the path_info chain cannot be read. It is cached
     * before the duplicate check, so it is overwritten even when the page is already open.
     */
    private static void openSpokenMain(Context context, JumpOpEntity jump, final int id,boolean isEnterSmart) {
        String courseName;
        try {
            courseName = jump.parameter.path_info.child_catalog.path_name;
        } catch (Exception e) {
            courseName = "";
            e.printStackTrace();
        }
        CacheUtils.put(JUMP_SPOKEN_TITLE_KEY, courseName);

        int book_id = jump.book_id;
        int grade = jump.grade_id;
        int volume = jump.volume_id;
        int module_id = (int) jump.source_id;
        int book_type = jump.book_type;
        // The key joins op_type, book, grade, volume, module and book_type without separators. For
        // example, op 165, book 7, grade 3, volume 1, module 2, type 1 give "16573121".
        String calssHashCode165 = jump.op_type + "" + book_id + grade + volume + module_id + book_type;
        if (ActivityRouter.getInstance().isPageOpened(calssHashCode165)) {
            Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
        } else {
            ActivityRouter.getInstance().addOpenedPage(calssHashCode165, "SpokenMainActivity");
            ActivityRouter.getInstance().setFinishAllAboveHome(jump.isFinishAllAboveHome);
        }
    }

    /**
     * Same caching and key as openSpokenMain, and additionally opens the book through WebNavigator
     * with the given id when the key is new.
     */
    private static void openSpokenMainWithDispatch(Context context, JumpOpEntity jump, final int id,boolean isEnterSmart) {
        String courseName;
        try {
            courseName = jump.parameter.path_info.child_catalog.path_name;
        } catch (Exception e) {
            courseName = "";
            e.printStackTrace();
        }
        CacheUtils.put(JUMP_SPOKEN_TITLE_KEY, courseName);
        int book_id = jump.book_id;
        int grade = jump.grade_id;
        int volume = jump.volume_id;
        int module_id = (int) jump.source_id;
        int book_type = jump.book_type;
        String calssHashCode165 = jump.op_type + "" + book_id + grade + volume + module_id + book_type;
        if (ActivityRouter.getInstance().isPageOpened(calssHashCode165)) {
            Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
        } else {
            ActivityRouter.getInstance().addOpenedPage(calssHashCode165, "SpokenMainActivity");
            ActivityRouter.getInstance().setFinishAllAboveHome(jump.isFinishAllAboveHome);
            WebNavigator.openBookByShowMode(jump,id,context);
        }
    }


    /**
     * Receives the result of request 826 for op_type 167. It hides the loading dialog on both
     * outcomes and drops its context reference after the first response.
     */
    private static class JumpRequestCallback implements RequestListener {
        private Context context;
        /**
         * True only when the caller asked to finish and the original context was a BaseActivity.
         * In that case the stored context is that same activity.
         */
        private boolean ifFinishAfterJump;

        public int unusedCount;

        /**
         * The descriptor passed on to WebNavigator.openModel together with the fetched model.
         */
        private JumpOpEntity entity;

        private JumpRequestCallback(Context context, boolean ifFinishAfterJump){
            this.context = context;
            this.ifFinishAfterJump = ifFinishAfterJump;
        }

        private JumpRequestCallback(Context context, boolean ifFinishAfterJump,JumpOpEntity entity){
            this.context = context;
            this.ifFinishAfterJump = ifFinishAfterJump;
            this.entity = entity;
        }

        /**
         * 取出 type 为 2 的视频
         */
        private List<ModelInfoEntity.VedioInfoBean> filterTypeTwoVideos(ModelInfoEntity modelInfoEntity) {
            // Returns a new list in the original order, which is empty when video_list is null or
            // has no type-2 entries.
            List<ModelInfoEntity.VedioInfoBean> list = new ArrayList<>();
            List<ModelInfoEntity.VedioInfoBean> videoList = modelInfoEntity.video_list;
            if (videoList != null) {
                for (ModelInfoEntity.VedioInfoBean bean : videoList) {
                    if (bean.type == 2) {
                        list.add(bean);
                    }
                }
            }
            return list;
        }

        /**
         * 取出第一个 type 为 1 的视频
         */
        private ModelInfoEntity.VedioInfoBean findTypeOneVideo(ModelInfoEntity modelInfoEntity) {
            // Returns the first type-1 entry, or null when the list is null or has none.
            List<ModelInfoEntity.VedioInfoBean> videoList = modelInfoEntity.video_list;
            if (videoList != null) {
                for (ModelInfoEntity.VedioInfoBean bean : videoList) {
                    if (bean.type == 1) {
                        return bean;
                    }
                }
            }
            return null;
        }

        @Override
        public void onFailure(Request request, String desc) {
            // The loading dialog is hidden before the failure description is shown.
            if (context instanceof BaseActivity)((BaseActivity)context).hideLoadingDialog();
            Toast.makeText(context, desc, Toast.LENGTH_SHORT).show();
            context = null;
        }

        @Override
        public void onSuccess(Request request, AbsResult result) {
            if (context instanceof BaseActivity)((BaseActivity)context).hideLoadingDialog();
            // On success the payload is cast to ModelInfoEntity. The first type-1 video and all
            // type-2 videos are extracted and passed to openModel.
            if (result.getR()) {
                ModelInfoEntity model = (ModelInfoEntity) result.getT();
                WebNavigator.openModel(entity, model, findTypeOneVideo(model), filterTypeTwoVideos(model), context);
                // The caller is finished only after the model has opened and only on success.
                // Failure results leave the caller open.
                if (ifFinishAfterJump && context instanceof BaseActivity) ((BaseActivity) context).finish();
            } else {
                Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
            }
            // The context is released after handling so the callback does not keep the activity
            // alive.
            context = null;
        }

    }

    /**
     * Returns 0 when nothing is pending. Because jump resets pendingTaskEntity, it also returns 0
     * after any jump call.
     */
    public static int getModelId() {
        return pendingTaskEntity != null ? pendingTaskEntity.getModel_id() : 0;
    }

    /**
     * 显示Loading
     */
    private static void showLoading(Context context) {
        // A context that is not an activity is swapped for the router's current activity. If that
        // is not a BaseActivity either, nothing is shown.
        if (!(context instanceof BaseActivity)) {
            context = ActivityRouter.getInstance().getCurrentActivity();
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoadingDialog();
        }
    }

    /**
     * 隐藏Loading
     */
    private static void hideLoading(Context context) {
        // Uses the same fallback as showLoading. Case 167 calls it right after starting the web
        // page.
        if (!(context instanceof BaseActivity)) {
            context = ActivityRouter.getInstance().getCurrentActivity();
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingDialog();
        }
    }

}

/*
 * Reports user-interaction events to the AnalyticsTracker singleton, mostly with one static method
 * per event name, and the event names are string literals. A track method sends one event, either
 * bare through onEvent or with a fresh JSONObject of properties through onEventWithProperties. A
 * start method opens a timed event with onEventStart or onEventStartWithProperties, and its end
 * method closes it with onEventEnd under the identical name, so the two literals must change
 * together. The class holds no mutable state of its own: trackPointReadPage sets
 * PointReadState.pageOpened, and trackClickConfirmPay reads user, grade and membership data from
 * OwnApplicationLike, GradeUtil and MemberManager. Most methods catch Exception and print the
 * stack trace, so a failure is logged rather than thrown to the caller.
 */
package com.pelbelor.xxxx.aphone.util;

import android.text.TextUtils;

import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.data.MemberManager;
import com.pelbelor.xxxx.aphone.module.pointread.PointReadState;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点
 * <p>
 * The prepareAfter... methods only build event properties and report nothing; each is named
 * after the reported event it sits next to.
 */
public class AnalyticsEvents {

    /**
     * The three labels are public static final String literals, so they are compile-time
     * constants: code that uses them has the value inlined when it is compiled, and a changed
     * value reaches that code only after it is recompiled.
     */
    public static final String typeLabelOne = "关卡";
    public static final String typeLabelTwo = "试卷";
    public static final String typeLabelThree = "作业";

    /**
     * The no-argument JSONObject constructor does not throw, so nothing inside this try block can
     * reach the catch.
     */
    public static void prepareAfterClickMomentBtnSixth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed AICoursewarePageClickExit event with courseware_id as a long, current_page
     * as an int and progress_rate as text. endAICoursewarePageClickExit closes it by the same
     * literal. A null progressRate is left out, because JSONObject.put removes a key whose value
     * is null.
     */
    private static void startAICoursewarePageClickExit(long coursewareID, int currentPage, String progressRate) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("courseware_id", coursewareID);
            jsonObject.put("current_page", currentPage);
            jsonObject.put("progress_rate", progressRate);
            AnalyticsTracker.getInstance().onEventStartWithProperties("AICoursewarePageClickExit", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a bare event with no property object; any Exception the tracker throws is printed and
     * does not reach the caller.
     */
    public static void trackClickChnTextexplain() {
        try {
            AnalyticsTracker.getInstance().onEvent("clickChnTextexplain");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the timed event opened by startDictionaryContentPage. This end call has no try/catch,
     * unlike the start call, so an exception from the tracker propagates to the caller.
     */
    public static void endDictionaryContentPage() {
        AnalyticsTracker.getInstance().onEventEnd("dictionaryContentPage");
    }

    /**
     * courseSeries_id is stored as a JSON number and course_name as a string; a null course_name
     * makes put remove that key, which leaves only courseSeries_id.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClickTwentieth(int courseSeries_id, String course_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("courseSeries_id", courseSeries_id);
            jsonObject.put("course_name", course_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the timed listeningPage event that startListeningPage opens with grade, volume and
     * catalog properties. No try/catch, so tracker exceptions reach the caller.
     */
    public static void endListeningPage() {
        AnalyticsTracker.getInstance().onEventEnd("listeningPage");
    }

    /**
     * The JSONObject is local and is neither stored in a field nor passed to the tracker, so it
     * becomes unreachable as soon as the method returns.
     */
    public static void prepareAfterNewUserTaskGetNewBonusPopoverTenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No AnalyticsTracker call is made, so calling this before or after trackPointReadPage does
     * not change what that event reports.
     */
    public static void prepareAfterPointReadPageSecond() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports one recitation attempt per call with ten properties. cancel_time and score go in as
     * JSON numbers and the other eight as strings. For example, cancel_time 2 and score 85 arrive
     * as {"cancel_time":2,"score":85,...}, and any null string argument is dropped from the
     * object.
     */
    public static void trackReciteInProcess(String course_id, String course_name, String catalog_id, String catalog_name, String process_id, String process_name, String sentence_id, String sentence, int cancel_time, int score) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("course_id", course_id);
            jsonObject.put("course_name", course_name);
            jsonObject.put("catalog_id", catalog_id);
            jsonObject.put("catalog_name", catalog_name);
            jsonObject.put("process_id", process_id);
            jsonObject.put("process_name", process_name);
            jsonObject.put("sentence_id", sentence_id);
            jsonObject.put("sentence", sentence);
            jsonObject.put("cancel_time", cancel_time);
            jsonObject.put("score", score);
            AnalyticsTracker.getInstance().onEventWithProperties("reciteInProcess", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty subject still sends the event, with that key absent or empty; trackExamPage
     * instead returns early on those values.
     */
    public static void trackTeachAssistantPage(String subject) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("subject", subject);
            AnalyticsTracker.getInstance().onEventWithProperties("teachAssistantPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty object with the no-throw constructor; the catch is never entered.
     */
    public static void prepareAfterClickMomentBtnSeventh() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the timed event opened by startAICoursewarePageClickExit. There is no try/catch, so a
     * tracker exception reaches the caller.
     */
    private static void endAICoursewarePageClickExit() {
        AnalyticsTracker.getInstance().onEventEnd("AICoursewarePageClickExit");
    }

    /**
     * Bare event reported through onEvent; exceptions are printed and swallowed.
     */
    public static void trackClickChnTextpreview() {
        try {
            AnalyticsTracker.getInstance().onEvent("clickChnTextpreview");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed dictionaryIndexPage event, which endDictionaryIndexPage closes by the same
     * name. A null dictionary_type is omitted from the properties.
     */
    public static void startDictionaryIndexPage(String dictionary_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dictionary_type", dictionary_type);
            AnalyticsTracker.getInstance().onEventStartWithProperties("dictionaryIndexPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * student_grade is stored as text; when it is null, put removes the key and the object stays
     * empty.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClickTwentyFirst(String student_grade) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("student_grade", student_grade);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 直播分享按钮
     */
    public static void trackLiveRoomClickShare() {
        // Bare event with no properties; a tracker exception is printed, not thrown.
        try {
            AnalyticsTracker.getInstance().onEvent("liveRoomClickShare");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The object never leaves this method, so the method has no effect outside its own frame.
     */
    public static void prepareAfterNewUserTaskGetNewBonusPopoverEleventh() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Constructing an empty JSONObject cannot throw, so this try/catch has nothing to catch.
     */
    public static void prepareAfterPointReadPageThird() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed recitePageInProccess event, which endRecitePageInProccess closes. The
     * literal spelling is shared by both calls and must stay identical. sentence_count and score
     * are JSON numbers and is_all_finished is a JSON boolean.
     */
    public static void startRecitePageInProccess(String course_id, String course_name, String catalog_id, String catalog_name, String process_id, String process_name,
                                                 int sentence_count, boolean is_all_finished, int score) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("course_id", course_id);
            jsonObject.put("course_name", course_name);
            jsonObject.put("catalog_id", catalog_id);
            jsonObject.put("catalog_name", catalog_name);
            jsonObject.put("process_id", process_id);
            jsonObject.put("process_name", process_name);
            jsonObject.put("sentence_count", sentence_count);
            jsonObject.put("is_all_finished", is_all_finished);
            jsonObject.put("score", score);
            AnalyticsTracker.getInstance().onEventStartWithProperties("recitePageInProccess", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds only an empty object; no property is put and the tracker is not called.
     */
    public static void prepareAfterTeachAssistantPage(String filter_type) {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null btn_type makes put remove the key, so the object is left empty.
     */
    public static void prepareAfterClickMomentBtnEighth(String btn_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("btn_type", btn_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private bare event for the courseware more-feature click; exceptions are printed.
     */
    private static void trackAICoursewarePageClickMoreFeature() {
        try {
            AnalyticsTracker.getInstance().onEvent("AICoursewarePageClickMoreFeature");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports through onEvent, so clickClassRank reaches the tracker without properties, and the
     * local JSONObject plays no part in the report.
     */
    public static void trackClickClassRank() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEvent("clickClassRank");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs with startDictionaryIndexPage; the literal must match that call's. No try/catch here.
     */
    public static void endDictionaryIndexPage() {
        AnalyticsTracker.getInstance().onEventEnd("dictionaryIndexPage");
    }

    /**
     * share_channel is stored as a JSON number; put with an int only throws for a null name, and
     * the key is a literal.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClickTwentySecond(int share_channel) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("share_channel", share_channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The event name is liveroomClick with a lower-case r, a different literal from
     * liveRoomClickShare; a null live_name leaves the properties empty.
     */
    public static void trackLiveroomClick(String live_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("live_name", live_name);
            AnalyticsTracker.getInstance().onEventWithProperties("liveroomClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object with no tracker call; the catch is not reached.
     */
    public static void prepareAfterNewUserTaskGetNewBonusPopoverTwelfth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Local, empty and discarded on return; no timed event is opened or closed.
     */
    public static void prepareAfterPointReadPageFourth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the timed event from startRecitePageInProccess under the same spelling; exceptions
     * propagate because there is no try/catch.
     */
    public static void endRecitePageInProccess() {
        AnalyticsTracker.getInstance().onEventEnd("recitePageInProccess");
    }

    /**
     * The no-argument constructor does not throw, so the catch here is not entered.
     */
    public static void prepareAfterTeachAssistantPageSecond() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * format_type is stored as text, or removed if null; the object is not sent.
     */
    public static void prepareAfterClickMomentBtnNinth(String format_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("format_type", format_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private bare event for a page-number click; exceptions are printed.
     */
    private static void trackAICoursewarePageClickPageNumber() {
        try {
            AnalyticsTracker.getInstance().onEvent("AICoursewarePageClickPageNumber");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a collection click with book_id, book_name and video_id as strings. Any null
     * argument is left out of the object rather than sent as JSON null.
     */
    public static void trackClickCollection(String book_id, String book_name, String video_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("video_id", video_id);
            AnalyticsTracker.getInstance().onEventWithProperties("clickCollection", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed dictionarySearchPage event, which endDictionarySearchPage closes. The search
     * text goes under the camel-case key searchText, unlike the snake_case keys used elsewhere in
     * this class.
     */
    public static void startDictionarySearchPage(String dictionary_type, String searchText) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dictionary_type", dictionary_type);
            jsonObject.put("searchText", searchText);
            AnalyticsTracker.getInstance().onEventStartWithProperties("dictionarySearchPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so those subjects send
     * nothing. A subject of one space is not empty and is reported.
     */
    public static void trackExamPage(String subject) {
        try {
            if (TextUtils.isEmpty(subject)) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("subject", subject);
            AnalyticsTracker.getInstance().onEventWithProperties("examPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录
     */
    public static void trackLogin(String login_mode) {
        // The emptiness check sits outside the try, but TextUtils.isEmpty does not throw on null,
        // so the outcome matches trackExamPage: a null or zero-length login_mode sends no login
        // event.
        if (TextUtils.isEmpty(login_mode)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("login_mode", login_mode);
            AnalyticsTracker.getInstance().onEventWithProperties("login", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only an empty object is built; the button argument does not enter it.
     */
    public static void prepareAfterNewUserTaskGetNewBonusPopoverThirteenth(String button) {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty JSONObject, created and dropped; the tracker is not called.
     */
    public static void prepareAfterPointReadPageFifth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor cannot throw, so this try/catch never runs its catch block.
     */
    public static void prepareAfterRecitePageInProccess() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No tracker call and no shared state are touched, so the method may be called at any time.
     */
    public static void prepareAfterTeachAssistantPageThird() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * entry_path is text and course_id a JSON number. A null entry_path leaves only course_id.
     */
    public static void prepareAfterClickMomentBtnTenth(String entry_path, int course_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("entry_path", entry_path);
            jsonObject.put("course_id", course_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed AICoursewarePageStayTime event with the courseware id and the current page.
     * endAICoursewarePageStayTime closes it by the same name.
     */
    private static void startAICoursewarePageStayTime(long coursewareID, int currentPage) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("courseware_id", coursewareID);
            jsonObject.put("current_page", currentPage);
            AnalyticsTracker.getInstance().onEventStartWithProperties("AICoursewarePageStayTime", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a Chinese answer submission with four string properties; null values are dropped by
     * put before the event is sent.
     */
    public static void trackClickCommitInChinese(String word, String result, String level, String check_point) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("word", word);
            jsonObject.put("result", result);
            jsonObject.put("level", level);
            jsonObject.put("check_point", check_point);

            AnalyticsTracker.getInstance().onEventWithProperties("clickCommitInChinese", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the timed event from startDictionarySearchPage; tracker exceptions reach the caller.
     */
    public static void endDictionarySearchPage() {
        AnalyticsTracker.getInstance().onEventEnd("dictionarySearchPage");
    }

    /**
     * 补充电话号码页面
     */
    public static void trackFillPhoneNumberPage(String type) {
        // The type parameter is sent under the key business_type, the same key that
        // trackRegisteSuccess and trackInputVerificationCode use.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("business_type", type);
            AnalyticsTracker.getInstance().onEventWithProperties("fillPhoneNumberPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty object that is not reported; the catch is not reachable.
     */
    public static void prepareAfterLogin() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * access_path is the only property; when it is null the event is sent with an empty object.
     */
    public static void trackOtherPeopleMedalDetailsPage(String access_path) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_path", access_path);
            AnalyticsTracker.getInstance().onEventWithProperties("otherPeopleMedalDetailsPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Local empty object with no further use inside the method.
     */
    public static void prepareAfterPointReadPageSixth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Constructing the object does not throw, so the catch block is not entered.
     */
    public static void prepareAfterRecitePageInProccessSecond() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No tracker interaction; nothing outside the method changes.
     */
    public static void prepareAfterTeachAssistantPageFourth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null btn_type leaves the object empty, because put removes a key whose value is null.
     */
    public static void prepareAfterClickMomentBtnEleventh(String btn_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("btn_type", btn_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the timed AICoursewarePageStayTime event; no try/catch, so exceptions propagate.
     */
    private static void endAICoursewarePageStayTime() {
        AnalyticsTracker.getInstance().onEventEnd("AICoursewarePageStayTime");
    }

    /**
     * member_amount and member_type are put before the user check. When
     * OwnApplicationLike.getUserInfo() returns null, the partly built object is dropped and no
     * event is sent. Otherwise the is_member flag is added and the event goes out with three
     * properties. An exception from the grade lookup or the membership check is caught and
     * printed, and the report is skipped.
     */
    public static void trackClickConfirmPay(String member_type, int member_amount) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("member_amount", member_amount);
            jsonObject.put("member_type", member_type);

            // Stops after the two purchase properties are already in the object; with no user
            // info, nothing reaches the tracker.
            if (OwnApplicationLike.getUserInfo() == null) {
                return;
            }
            // The grade comes from GradeUtil.getEnglishGrade and is passed unchanged to every
            // canAccessStudyLevel call in the condition below.
            int grade = GradeUtil.getEnglishGrade();
            // is_member is false only when MemberManager.canAccessStudyLevel rejects the grade
            // from GradeUtil.getEnglishGrade(). Any grade it accepts gives true. For example, if grade 3
            // is accessible the event carries is_member=true, member_type and member_amount.
            if (!MemberManager.canAccessStudyLevel(grade) && !MemberManager.canAccessStudyLevel(grade) && !MemberManager.canAccessStudyLevel(grade)) {
                jsonObject.put("is_member", false);
            } else {
                jsonObject.put("is_member", true);
            }
            // Reached on both branches, so each signed-in call reports exactly one clickConfirmPay
            // event.
            AnalyticsTracker.getInstance().onEventWithProperties("clickConfirmPay", jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty question_type returns before the try, so no timed doExercise event is
     * opened. endDoExercise still sends its end call when invoked. All other arguments may be
     * null, and those keys are then left out.
     */
    public static void startDoExercise(String subject, String source, String source_value, String question_id, String question_type, String sentence, int score, String answer, String result) {
        if (TextUtils.isEmpty(question_type)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("subject", subject);
            jsonObject.put("source", source);
            jsonObject.put("source_value", source_value);
            jsonObject.put("question_id", question_id);
            jsonObject.put("question_type", question_type);
            jsonObject.put("sentence", sentence);
            jsonObject.put("score", score);
            jsonObject.put("answer", answer);
            jsonObject.put("result", result);

            AnalyticsTracker.getInstance().onEventStartWithProperties("doExercise", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请选择自己的年级
     */
    public static void trackFirstChooseGradePage() {
        // Passes an empty but non-null JSONObject to onEventWithProperties rather than using
        // onEvent, so the tracker receives a property set with no entries.
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("firstChooseGradePage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The JSONObject is discarded on return; no event is sent.
     */
    public static void prepareAfterLoginSecond() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a PK result. score is a JSON number and is_winner a JSON boolean. The opponent's
     * name and id are strings, and each is omitted when null.
     */
    public static void trackPKResultPage(String book_id, String book_name, int score, String text_id, String text_name, boolean is_winner, String pked_user_name, String pked_user_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("score", score);
            jsonObject.put("text_id", text_id);
            jsonObject.put("text_name", text_name);
            jsonObject.put("is_winner", is_winner);
            jsonObject.put("pked_user_name", pked_user_name);
            jsonObject.put("pked_user_id", pked_user_id);
            AnalyticsTracker.getInstance().onEventWithProperties("PKResultPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object created and dropped; the try/catch cannot fire.
     */
    public static void prepareAfterPointReadPageSeventh() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册成功
     */
    public static void trackRegisteSuccess(String business_type) {
        // business_type is the single property; the same key name appears in
        // trackFillPhoneNumberPage.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("business_type", business_type);
            AnalyticsTracker.getInstance().onEventWithProperties("registeSuccess", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No tracker call; the empty object never leaves this frame.
     */
    public static void prepareAfterTeachAssistantPageFifth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor does not throw, so control always passes the try without entering the catch.
     */
    public static void prepareAfterClickMomentBtnTwelfth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends accessRightsPopup with an empty property object rather than through onEvent.
     */
    public static void trackAccessRightsPopup() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("accessRightsPopup", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed clickCorrection event, which endClickCorrection closes. is_available is
     * passed as text while is_exist is a JSON boolean, and the three counts are JSON numbers. For
     * example, counts 5, 1 and 2 arrive as 5, 1 and 2.
     */
    public static void startClickCorrection(String is_available, boolean is_exist, int correct_count, int doubt_count, int wrong_count) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("is_available", is_available);
            jsonObject.put("is_exist", is_exist);
            jsonObject.put("correct_count", correct_count);
            jsonObject.put("doubt_count", doubt_count);
            jsonObject.put("wrong_count", wrong_count);
            AnalyticsTracker.getInstance().onEventStartWithProperties("clickCorrection", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed doExercisePage event, which endDoExercisePage closes. It is separate from
     * doExercise, which startDoExercise opens for single questions.
     */
    public static void startDoExercisePage(String subject, boolean is_all_finished, String source, String source_value, int score) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("subject", subject);
            jsonObject.put("is_all_finished", is_all_finished);
            jsonObject.put("source", source);
            jsonObject.put("source_value", source_value);
            jsonObject.put("score", score);
            AnalyticsTracker.getInstance().onEventStartWithProperties("doExercisePage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * grade_id is stored as a JSON number; the other grade events in this class send grade_id as
     * text.
     */
    public static void trackFirstChooseGradePageClickYes(int grade_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("grade_id", grade_id);
            AnalyticsTracker.getInstance().onEventWithProperties("firstChooseGradePageClickYes", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare event through onEvent; exceptions are printed.
     */
    public static void trackMathDanweiClick() {
        try {
            AnalyticsTracker.getInstance().onEvent("mathDanweiClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * module_name is put as text, or removed when null; no event is sent.
     */
    public static void prepareAfterPKResultPage(String module_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("module_name", module_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only an empty object is built, with no tracker call.
     */
    public static void prepareAfterPointReadPageEighth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * book_id is an int here, so it arrives as a JSON number, whereas trackClickCollection sends
     * book_id as a string.
     */
    public static void trackTeachAssistantPageClickBook(int book_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            AnalyticsTracker.getInstance().onEventWithProperties("teachAssistantPageClickBook", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor does not throw, so this catch is not entered.
     */
    public static void prepareAfterClickMomentBtnThirteenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports with an empty property object through onEventWithProperties.
     */
    public static void trackAccessRightsPopupClickYes() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("accessRightsPopupClickYes", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the timed clickCorrection event from startClickCorrection; no try/catch.
     */
    public static void endClickCorrection() {
        AnalyticsTracker.getInstance().onEventEnd("clickCorrection");
    }

    /**
     * Closes doExercisePage; the literal must match startDoExercisePage's.
     */
    public static void endDoExercisePage() {
        AnalyticsTracker.getInstance().onEventEnd("doExercisePage");
    }

    /**
     * No properties and no tracker call; the object is dropped on return.
     */
    public static void prepareAfterFirstChooseGradePageClickYes() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the catalog id as text for the back click in the Danwei game; a null id gives empty
     * properties.
     */
    public static void trackMathGamingDanweiBackClick(String catalog_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("catalog_id", catalog_id);
            AnalyticsTracker.getInstance().onEventWithProperties("mathGamingDanweiBackClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as prepareAfterPKResultPage: one module_name entry, removed if null.
     */
    public static void prepareAfterPKResultPageSecond(String module_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("module_name", module_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The empty object is local only; nothing is reported.
     */
    public static void prepareAfterPointReadPageNinth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the id straight to the tracker with no try/catch, so an exception reaches the
     * caller. No event is sent by this call.
     */
    public static void setUserId(String userId) {
        AnalyticsTracker.getInstance().setUserId(userId);
    }

    /**
     * Reports the sort click with an empty, non-null property object.
     */
    public static void trackTeachAssistantPageClickSort() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("teachAssistantPageClickSort", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The JSONObject constructor cannot throw, so the catch is not reached.
     */
    public static void prepareAfterClickMomentBtnFourteenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * courseware_id is put as a long, which cannot fail with a literal key; the object is not
     * sent.
     */
    public static void prepareAfterAccessRightsPopupClickYes(long courseware_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("courseware_id", courseware_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare clickDeclaimChn event; exceptions are printed.
     */
    public static void trackClickDeclaimChn() {
        try {
            AnalyticsTracker.getInstance().onEvent("clickDeclaimChn");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes doExercise. It runs even when startDoExercise returned early on an empty
     * question_type.
     */
    public static void endDoExercise() {
        AnalyticsTracker.getInstance().onEventEnd("doExercise");
    }

    /**
     * Empty, local object; no tracker call follows.
     */
    public static void prepareAfterFirstChooseGradePageClickYesSecond() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the Danwei game being shown, keyed by catalog_id as text.
     */
    public static void trackMathGamingDanweiShow(String catalog_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("catalog_id", catalog_id);
            AnalyticsTracker.getInstance().onEventWithProperties("mathGamingDanweiShow", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two text entries, module_name and user_attributes; each null one is removed by put.
     */
    public static void prepareAfterPKResultPageThird(String module_name, String user_attributes) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("module_name", module_name);
            jsonObject.put("user_attributes", user_attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No properties are added and no event is reported.
     */
    public static void prepareAfterPointReadPageTenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击续费会员按钮
     */
    public static void trackRemindBannerClickRebuy() {
        // Sends remindBannerClickRebuy with an empty property object.
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("remindBannerClickRebuy", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * book_id is text here, unlike the int book_id in trackTeachAssistantPageClickBook; null
     * removes the key.
     */
    public static void prepareAfterTeachAssistantPageClickSort(String book_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null btn_type leaves the object empty.
     */
    public static void prepareAfterClickMomentBtnFifteenth(String btn_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("btn_type", btn_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a dictionary category click with four text properties, any null one dropped.
     */
    public static void trackClickDictionaryCategory(String dictionary_type, String category_id, String category_name, String source) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dictionary_type", dictionary_type);
            jsonObject.put("category_id", category_id);
            jsonObject.put("category_name", category_name);
            jsonObject.put("source", source);
            AnalyticsTracker.getInstance().onEventWithProperties("clickDictionaryCategory", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare dubbingScoringPage event through onEvent.
     */
    public static void trackDubbingScoringPage() {
        try {
            AnalyticsTracker.getInstance().onEvent("dubbingScoringPage");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor does not throw, so the catch block is not entered.
     */
    public static void prepareAfterFirstChooseGradePageClickYesThird() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the Kousuan game back click with catalog_id as text.
     */
    public static void trackMathGamingKousuanBackClick(String catalog_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("catalog_id", catalog_id);
            AnalyticsTracker.getInstance().onEventWithProperties("mathGamingKousuanBackClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the event name paperPage; trackPaperpage sends the different literal paperpage with
     * the same source property.
     */
    public static void trackPaperPage(String source) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", source);
            AnalyticsTracker.getInstance().onEventWithProperties("paperPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object, not reported.
     */
    public static void prepareAfterPointReadPageEleventh() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare event with no try/catch, so a tracker exception propagates to the caller.
     */
    public static void trackRetrieveCode() {
        AnalyticsTracker.getInstance().onEvent("retrieveCode");
    }

    /**
     * No tracker call; the local object goes out of scope on return.
     */
    public static void prepareAfterTeachAssistantPageClickSortSecond() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The empty JSONObject is created and dropped without any call that could throw.
     */
    public static void prepareAfterClickMomentBtnSixteenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * filter_content is stored as text, or removed if null.
     */
    public static void prepareAfterAccessRightsPopupClickYesThird(String filter_content) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("filter_content", filter_content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a dictionary collect click with type, id and text, each as a string.
     */
    public static void trackClickDictionaryCollect(String dictionary_type, String dictionary_id, String dictionary_text) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dictionary_type", dictionary_type);
            jsonObject.put("dictionary_id", dictionary_id);
            jsonObject.put("dictionary_text", dictionary_text);
            AnalyticsTracker.getInstance().onEventWithProperties("clickDictionaryCollect", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare VIP click on the dubbing scoring page.
     */
    public static void trackDubbingScoringPageClickVIP() {
        try {
            AnalyticsTracker.getInstance().onEvent("dubbingScoringPageClickVIP");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the Kousuan game being shown, keyed by catalog_id.
     */
    public static void trackMathGamingKousuanShow(String catalog_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("catalog_id", catalog_id);
            AnalyticsTracker.getInstance().onEventWithProperties("mathGamingKousuanShow", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the all-lower-case literal paperpage, which differs from trackPaperPage's paperPage;
     * choose the method by the exact name wanted.
     */
    public static void trackPaperpage(String source) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", source);
            AnalyticsTracker.getInstance().onEventWithProperties("paperpage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No properties, no report.
     */
    public static void prepareAfterPointReadPageTwelfth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a science video click with video_name as text.
     */
    public static void trackSciencePageClickScienceVideo(String video_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("video_name", video_name);
            AnalyticsTracker.getInstance().onEventWithProperties("sciencePageClickScienceVideo", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor cannot throw; the catch is not reachable.
     */
    public static void prepareAfterTeachAssistantPageClickSortThird() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare event whose literal starts with a capital E, ExersiceListenPage; the spelling is sent
     * as written.
     */
    public static void trackExersiceListenPage() {
        try {
            AnalyticsTracker.getInstance().onEvent("ExersiceListenPage");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type_content is stored as text or removed when null.
     */
    public static void prepareAfterAccessRightsPopupClickYesFourth(String type_content) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type_content", type_content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object only; nothing reaches the tracker.
     */
    public static void prepareAfterClickDictionaryCollect() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports one dubbed sentence. cancel_time and score are JSON numbers and the six identifying
     * fields are strings, each omitted if null.
     */
    public static void trackDubbingVideo(String source, String source_value, String video_id, String video_name, String sentence_id, String sentence, int cancel_time, int score) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", source);
            jsonObject.put("source_value", source_value);
            jsonObject.put("video_id", video_id);
            jsonObject.put("video_name", video_name);
            jsonObject.put("sentence_id", sentence_id);
            jsonObject.put("sentence", sentence);
            jsonObject.put("cancel_time", cancel_time);
            jsonObject.put("score", score);
            AnalyticsTracker.getInstance().onEventWithProperties("dubbingVideo", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * current_book_islock is a string parameter, so the lock state arrives as text, not as a JSON
     * boolean.
     */
    public static void trackGlobalReadClickCancel(String current_book_id, String current_book_name, String current_book_islock) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_book_id", current_book_id);
            jsonObject.put("current_book_name", current_book_name);
            jsonObject.put("current_book_islock", current_book_islock);
            AnalyticsTracker.getInstance().onEventWithProperties("globalReadClickCancel", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both nut counts go in as JSON numbers without any difference computed; before 10 and after
     * 15 arrive as 10 and 15.
     */
    public static void trackMathGamingResultExBtnClick(String catalog_id, int before_nut_count, int after_nut_count) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("catalog_id", catalog_id);
            jsonObject.put("before_nut_count", before_nut_count);
            jsonObject.put("after_nut_count", after_nut_count);
            AnalyticsTracker.getInstance().onEventWithProperties("mathGamingResultExBtnClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * collect_word_content is text here, while trackCollectPageWordsBeginBtnClick puts an int
     * under the same key.
     */
    public static void trackParentsListenWriteCollectClick(String collect_word_content) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("collect_word_content", collect_word_content);
            AnalyticsTracker.getInstance().onEventWithProperties("parentsListenWriteCollectClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Local empty object; no tracker interaction.
     */
    public static void prepareAfterPointReadPageThirteenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare playlist click in the science player.
     */
    public static void trackSciencePlayerClickPlaylist() {
        try {
            AnalyticsTracker.getInstance().onEvent("sciencePlayerClickPlaylist");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a timed event with no properties and no try/catch; endTextFollowUpChinesePage closes
     * it by the same name.
     */
    public static void startTextFollowUpChinesePage() {
        AnalyticsTracker.getInstance().onEventStart("textFollowUpChinesePage");
    }

    /**
     * The empty object is dropped on return.
     */
    public static void prepareAfterExersiceListenPage() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a global notification click with its title, content and page_op_type as text.
     */
    public static void trackAppGlobalNotifyStartClick(String title, String content, String page_op_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("title", title);
            jsonObject.put("content", content);
            jsonObject.put("page_op_type", page_op_type);
            AnalyticsTracker.getInstance().onEventWithProperties("appGlobalNotifyStartClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The JSONObject is created outside the try, and only JSONException is caught, so any other
     * exception from the tracker reaches the caller. subject_id is sent under subject and
     * homework_type under finish_status.
     */
    public static void trackClickDoHomework(String subject_id, String homework_type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject", subject_id);
            jsonObject.put("finish_status", homework_type);
            AnalyticsTracker.getInstance().onEventWithProperties("clickDoHomework", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends dubbingVideoListPageClickHot with an empty property object.
     */
    public static void trackDubbingVideoListPageClickHot() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("dubbingVideoListPageClickHot", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same three book properties as trackGlobalReadClickCancel, reported under
     * globalReadClickToBook.
     */
    public static void trackGlobalReadClickToBook(String current_book_id, String current_book_name, String current_book_islock) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_book_id", current_book_id);
            jsonObject.put("current_book_name", current_book_name);
            jsonObject.put("current_book_islock", current_book_islock);
            AnalyticsTracker.getInstance().onEventWithProperties("globalReadClickToBook", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the math game result page with its type and catalog id as text.
     */
    public static void trackMathGamingResultPage(String type, String catalog_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            jsonObject.put("catalog_id", catalog_id);
            AnalyticsTracker.getInstance().onEventWithProperties("mathGamingResultPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Six-argument form of passPKPage, with no opponent fields. The eight-argument overload sends
     * the same event name with pked_user_id and pked_user_name added.
     */
    public static void trackPassPKPage(String book_id, String book_name, String text_id, String text_name, String source, String pass_or_pk) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("text_id", text_id);
            jsonObject.put("text_name", text_name);
            jsonObject.put("source", source);
            jsonObject.put("pass_or_pk", pass_or_pk);
            AnalyticsTracker.getInstance().onEventWithProperties("passPKPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Constructing the object does not throw, so the catch is not entered.
     */
    public static void prepareAfterPointReadPageFourteenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare event for playing all media in the science player.
     */
    public static void trackSciencePlayerPlaymediaAll() {
        try {
            AnalyticsTracker.getInstance().onEvent("sciencePlayerPlaymediaAll");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the timed event from startTextFollowUpChinesePage; no try/catch.
     */
    public static void endTextFollowUpChinesePage() {
        AnalyticsTracker.getInstance().onEventEnd("textFollowUpChinesePage");
    }

    /**
     * paper_id is stored as a JSON number; the object is not sent.
     */
    public static void prepareAfterExersiceListenPageSecond(int paper_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("paper_id", paper_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the audio play page with audio_name as text.
     */
    public static void trackAudioPlayPage(String audio_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("audio_name", audio_name);
            AnalyticsTracker.getInstance().onEventWithProperties("audioPlayPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare dubbing robot click.
     */
    public static void trackClickDubbingRobot() {
        try {
            AnalyticsTracker.getInstance().onEvent("clickDubbingRobot");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the new-tab click with module_name, which is removed if null.
     */
    public static void trackDubbingVideoListPageClickNew(String module_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("module_name", module_name);
            AnalyticsTracker.getInstance().onEventWithProperties("dubbingVideoListPageClickNew", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare click to the global read list.
     */
    public static void trackGlobalReadClickToList() {
        try {
            AnalyticsTracker.getInstance().onEvent("globalReadClickToList");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare share click on the math game result page.
     */
    public static void trackMathGamingResultPageShareClick() {
        try {
            AnalyticsTracker.getInstance().onEvent("mathGamingResultPageShareClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Eight-argument overload of passPKPage; it adds the opponent's id and name to the six
     * properties of the shorter form.
     */
    public static void trackPassPKPage(String book_id, String book_name, String text_id, String text_name, String source, String pass_or_pk, String pked_user_id, String pked_user_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("text_id", text_id);
            jsonObject.put("text_name", text_name);
            jsonObject.put("source", source);
            jsonObject.put("pass_or_pk", pass_or_pk);
            jsonObject.put("pked_user_id", pked_user_id);
            jsonObject.put("pked_user_name", pked_user_name);
            AnalyticsTracker.getInstance().onEventWithProperties("passPKPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object, no report.
     */
    public static void prepareAfterPointReadPageFifteenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare media list event from the science player.
     */
    public static void trackSciencePlayermediaList() {
        try {
            AnalyticsTracker.getInstance().onEvent("sciencePlayermediaList");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed textFollowUpPlayPage event with the text id and name;
     * endTextFollowUpPlayPage closes it by the same literal.
     */
    public static void startTextFollowUpPlayPage(String text_id, String text_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("text_id", text_id);
            jsonObject.put("text_name", text_name);
            AnalyticsTracker.getInstance().onEventStartWithProperties("textFollowUpPlayPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare event; its name starts with a capital L and is sent as written.
     */
    public static void trackLoginChooseTypePage() {
        try {
            AnalyticsTracker.getInstance().onEvent("LoginChooseTypePage");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a play-mode click, keyed by audio_name.
     */
    public static void trackAudioPlayPageClickPlayMode(String audio_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("audio_name", audio_name);
            AnalyticsTracker.getInstance().onEventWithProperties("audioPlayPageClickPlayMode", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare grammar training click.
     */
    public static void trackClickEnNewgarmmartraining() {
        try {
            AnalyticsTracker.getInstance().onEvent("clickEnNewgarmmartraining");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the sort click with module_name.
     */
    public static void trackDubbingVideoListPageClickSort(String module_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("module_name", module_name);
            AnalyticsTracker.getInstance().onEventWithProperties("dubbingVideoListPageClickSort", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * list_count is passed as a string, so the count arrives as text rather than as a JSON number.
     */
    public static void trackGlobalReadListPage(String list_count) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("list_count", list_count);
            AnalyticsTracker.getInstance().onEventWithProperties("globalReadListPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the Shushi game back click with catalog_id.
     */
    public static void trackMathGamingShushiBackClick(String catalog_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("catalog_id", catalog_id);
            AnalyticsTracker.getInstance().onEventWithProperties("mathGamingShushiBackClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a pass result with score as a JSON number and four text properties.
     */
    public static void trackPassResultPage(String book_id, String book_name, int score, String text_id, String text_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("score", score);
            jsonObject.put("text_id", text_id);
            jsonObject.put("text_name", text_name);
            AnalyticsTracker.getInstance().onEventWithProperties("passResultPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor cannot throw; nothing is reported.
     */
    public static void prepareAfterPointReadPageSixteenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare media-name event from the science player.
     */
    public static void trackSciencePlayermediaName() {
        try {
            AnalyticsTracker.getInstance().onEvent("sciencePlayermediaName");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes textFollowUpPlayPage; no try/catch.
     */
    public static void endTextFollowUpPlayPage() {
        AnalyticsTracker.getInstance().onEventEnd("textFollowUpPlayPage");
    }

    /**
     * login_type is the only property; a null value sends the event with an empty object.
     */
    public static void trackLoginChooseTypePageClick(String login_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("login_type", login_type);
            AnalyticsTracker.getInstance().onEventWithProperties("LoginChooseTypePageClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a playlist click keyed by audio_name.
     */
    public static void trackAudioPlayPageClickPlaylist(String audio_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("audio_name", audio_name);
            AnalyticsTracker.getInstance().onEventWithProperties("audioPlayPageClickPlaylist", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare listening training click.
     */
    public static void trackClickEnNewlisteningtraining() {
        try {
            AnalyticsTracker.getInstance().onEvent("clickEnNewlisteningtraining");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed dubbingVideoPage event, which endDubbingVideoPage closes. sentence_count and
     * score are numbers and is_all_finished is a JSON boolean.
     */
    public static void startDubbingVideoPage(String source, String source_value, String video_id, String video_name, int sentence_count, boolean is_all_finished, int score) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", source);
            jsonObject.put("source_value", source_value);
            jsonObject.put("video_id", video_id);
            jsonObject.put("video_name", video_name);
            jsonObject.put("sentence_count", sentence_count);
            jsonObject.put("is_all_finished", is_all_finished);
            jsonObject.put("score", score);
            AnalyticsTracker.getInstance().onEventStartWithProperties("dubbingVideoPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends homePageClickMyFavorites with an empty property object.
     */
    public static void trackHomePageClickMyFavorites() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("homePageClickMyFavorites", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the Shushi game being shown, keyed by catalog_id.
     */
    public static void trackMathGamingShushiShow(String catalog_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("catalog_id", catalog_id);
            AnalyticsTracker.getInstance().onEventWithProperties("mathGamingShushiShow", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare share click on the pass result page.
     */
    public static void trackPassResultPageClickShare() {
        try {
            AnalyticsTracker.getInstance().onEvent("passResultPageClickShare");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object only; the catch is not reachable.
     */
    public static void prepareAfterPointReadPageSeventeenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No properties and no tracker call.
     */
    public static void prepareAfterSciencePlayermediaName() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed textReadingPage event without properties or try/catch; endTextReadingPage
     * closes it.
     */
    public static void startTextReadingPage() {
        AnalyticsTracker.getInstance().onEventStart("textReadingPage");
    }

    /**
     * Bare click on the short-message login choice.
     */
    public static void trackLoginChooseTypeShortMessageClick() {
        try {
            AnalyticsTracker.getInstance().onEvent("LoginChooseTypeShortMessageClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a voice speed click keyed by audio_name.
     */
    public static void trackAudioPlayPageClickVoiceSpeed(String audio_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("audio_name", audio_name);
            AnalyticsTracker.getInstance().onEventWithProperties("audioPlayPageClickVoiceSpeed", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare oral training click.
     */
    public static void trackClickEnNeworaltraining() {
        try {
            AnalyticsTracker.getInstance().onEvent("clickEnNeworaltraining");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes dubbingVideoPage from startDubbingVideoPage; no try/catch.
     */
    public static void endDubbingVideoPage() {
        AnalyticsTracker.getInstance().onEventEnd("dubbingVideoPage");
    }

    /**
     * Sends homePageMyFavoritesPage with an empty property object.
     */
    public static void trackHomePageMyFavoritesPage() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("homePageMyFavoritesPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed mathKnowledgePointsVideo event, which endMathKnowledgePointsVideo closes.
     * video_duration is a JSON number and the url, name and knowledge fields are text.
     */
    public static void startMathKnowledgePointsVideo(String video_url, String video_name, String knowledge_id, String knowledge_name, int video_duration) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("video_url", video_url);
            jsonObject.put("video_name", video_name);
            jsonObject.put("knowledge_id", knowledge_id);
            jsonObject.put("knowledge_name", knowledge_name);
            jsonObject.put("video_duration", video_duration);
            AnalyticsTracker.getInstance().onEventStartWithProperties("mathKnowledgePointsVideo", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The empty object does not leave this method.
     */
    public static void prepareAfterPassResultPageClickShare() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor does not throw, so the catch is not entered.
     */
    public static void prepareAfterPointReadPageEighteenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No tracker call; calling this has no visible effect.
     */
    public static void prepareAfterSciencePlayermediaNameSecond() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes textReadingPage; exceptions propagate to the caller.
     */
    public static void endTextReadingPage() {
        AnalyticsTracker.getInstance().onEventEnd("textReadingPage");
    }

    /**
     * erro_times is a string parameter, so the attempt count arrives as text. The three keys keep
     * the erro_ spelling as written.
     */
    public static void trackLoginErroEvent(String erro_content, String erro_times, String login_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("erro_content", erro_content);
            jsonObject.put("erro_times", erro_times);
            jsonObject.put("login_type", login_type);
            AnalyticsTracker.getInstance().onEventWithProperties("LoginErroEvent", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty local object; nothing is reported.
     */
    public static void prepareAfterAudioPlayPageClickVoiceSpeed() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare reading training click.
     */
    public static void trackClickEnNewreadingtraining() {
        try {
            AnalyticsTracker.getInstance().onEvent("clickEnNewreadingtraining");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a one-off dubbingVideoPlayPage event with module_name. startDubbingVideoPlayPage opens
     * a timed event under the same name with other properties.
     */
    public static void trackDubbingVideoPlayPage(String module_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("module_name", module_name);
            AnalyticsTracker.getInstance().onEventWithProperties("dubbingVideoPlayPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare event for the push-permission popup on the home page.
     */
    public static void trackHomePageOpenPushPopup() {
        try {
            AnalyticsTracker.getInstance().onEvent("homePageOpenPushPopup");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes mathKnowledgePointsVideo; no try/catch.
     */
    public static void endMathKnowledgePointsVideo() {
        AnalyticsTracker.getInstance().onEventEnd("mathKnowledgePointsVideo");
    }

    /**
     * The empty object is discarded; the tracker is not called.
     */
    public static void prepareAfterPassResultPageClickShareSecond() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Local object only; the catch is not reachable.
     */
    public static void prepareAfterPointReadPageNineteenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No properties are added and nothing is reported.
     */
    public static void prepareAfterSciencePlayermediaNameThird() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed textReadingPlayPage event with the text id and name; endTextReadingPlayPage
     * closes it.
     */
    public static void startTextReadingPlayPage(String text_id, String text_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("text_id", text_id);
            jsonObject.put("text_name", text_name);
            AnalyticsTracker.getInstance().onEventStartWithProperties("textReadingPlayPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * is_open is stored as a JSON boolean, so the notification state arrives as true or false.
     */
    public static void trackNotificationStatus(boolean is_open) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("is_open", is_open);
            AnalyticsTracker.getInstance().onEventWithProperties("NotificationStatus", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the book reading page. current_page is a JSON number and the book id, name and
     * source are text.
     */
    public static void trackBookReadingPage(String book_id, String book_name, int current_page, String source) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("current_page", current_page);
            jsonObject.put("source", source);
            AnalyticsTracker.getInstance().onEventWithProperties("bookReadingPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * As in trackClickDoHomework, only JSONException is caught, and subject_id is sent under the
     * key subject alongside finish_status.
     */
    public static void trackClickHomeworkList(String subject_id, String finish_status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject", subject_id);
            jsonObject.put("finish_status", finish_status);
            AnalyticsTracker.getInstance().onEventWithProperties("clickHomeworkList", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare click on the open button of the home page push popup.
     */
    public static void trackHomePageOpenPushPopupClickOpen() {
        try {
            AnalyticsTracker.getInstance().onEvent("homePageOpenPushPopupClickOpen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare event with no try/catch, so tracker exceptions reach the caller.
     */
    public static void trackMathKousuanClick() {
        AnalyticsTracker.getInstance().onEvent("mathKousuanClick");
    }

    /**
     * Empty object created and dropped.
     */
    public static void prepareAfterPassResultPageClickShareThird() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor cannot throw; no report follows.
     */
    public static void prepareAfterPointReadPageTwentieth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes textReadingPlayPage from startTextReadingPlayPage.
     */
    public static void endTextReadingPlayPage() {
        AnalyticsTracker.getInstance().onEventEnd("textReadingPlayPage");
    }

    /**
     * No properties and no tracker call.
     */
    public static void prepareAfterNotificationStatus() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the account cancellation think-again click with an empty property object.
     */
    public static void trackCancellationAccountClickAgainThinkAgain() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("cancellationAccountClickAgainThinkAgain", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports through onEvent, so clickInviteClassmate has no properties; the local JSONObject is
     * not used in the report.
     */
    public static void trackClickInviteClassmate() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEvent("clickInviteClassmate");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the change click on the dubbing play page with module_name.
     */
    public static void trackDubbingVideoPlayPageClickChange(String module_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("module_name", module_name);
            AnalyticsTracker.getInstance().onEventWithProperties("dubbingVideoPlayPageClickChange", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare event for a successful push opening on the home page.
     */
    public static void trackHomePageOpenPushSuccess() {
        try {
            AnalyticsTracker.getInstance().onEvent("homePageOpenPushSuccess");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed mathOralCalculateGamePage event keyed by type; endMathOralCalculateGamePage
     * closes it.
     */
    public static void startMathOralCalculateGamePage(String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            AnalyticsTracker.getInstance().onEventStartWithProperties("mathOralCalculateGamePage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object only; the catch is not reachable.
     */
    public static void prepareAfterPassResultPageClickShareFourth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No tracker interaction.
     */
    public static void prepareAfterPointReadPageTwentyFirst() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * activity_id is a JSON number and activity_name is text.
     */
    public static void trackShareActivityEvents(String activity_name, int activity_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activity_name", activity_name);
            jsonObject.put("activity_id", activity_id);
            AnalyticsTracker.getInstance().onEventWithProperties("shareActivityEvents", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports book details with four text properties; grade_id and volume are strings here.
     */
    public static void trackTextbookResourcesBookDetails(String book_id, String book_name, String grade_id, String volume) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("grade_id", grade_id);
            jsonObject.put("volume", volume);
            AnalyticsTracker.getInstance().onEventWithProperties("textbookResourcesBookDetails", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The empty object is dropped on return.
     */
    public static void prepareAfterNotificationStatusSecond() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the apply-cancel click with an empty property object.
     */
    public static void trackCancellationAccountClickApplyCancel() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("cancellationAccountClickApplyCancel", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare top-teacher class click.
     */
    public static void trackClickMathTopteacherclass() {
        try {
            AnalyticsTracker.getInstance().onEvent("clickMathTopteacherclass");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends homepageClick with an empty, non-null property object.
     */
    public static void trackHomepageClick() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("homepageClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes mathOralCalculateGamePage; no try/catch.
     */
    public static void endMathOralCalculateGamePage() {
        AnalyticsTracker.getInstance().onEventEnd("mathOralCalculateGamePage");
    }

    /**
     * Constructing the object cannot throw.
     */
    public static void prepareAfterPassResultPageClickShareFifth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty, local and unreported.
     */
    public static void prepareAfterPointReadPageTwentySecond() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a course page view with source, course_name and course_id as text.
     */
    public static void trackShowCoursePage(String source, String course_name, String course_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", source);
            jsonObject.put("course_name", course_name);
            jsonObject.put("course_id", course_id);
            AnalyticsTracker.getInstance().onEventWithProperties("showCoursePage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same four book fields as trackTextbookResourcesBookDetails plus btn_type, under a separate
     * event name.
     */
    public static void trackTextbookResourcesBookDetailsBtns(String book_id, String book_name, String grade_id, String volume, String btn_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("grade_id", grade_id);
            jsonObject.put("volume", volume);
            jsonObject.put("btn_type", btn_type);
            AnalyticsTracker.getInstance().onEventWithProperties("textbookResourcesBookDetailsBtns", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare share click on the PK result page.
     */
    public static void trackPKResultPageClickShare() {
        try {
            AnalyticsTracker.getInstance().onEvent("PKResultPageClickShare");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the captcha request click with an empty property object.
     */
    public static void trackCancellationAccountClickGetCaptcha() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("cancellationAccountClickGetCaptcha", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends clickNewPersonTask with an empty property object.
     */
    public static void trackClickNewPersonTask() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("clickNewPersonTask", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the tab under the key Tab_type with a capital T, as written; a null tab_type leaves
     * the object empty.
     */
    public static void prepareAfterDubbingVideoPlayPageClickChangeSecond(String tab_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Tab_type", tab_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends homepageClickEnterClass with an empty property object.
     */
    public static void trackHomepageClickEnterClass() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("homepageClickEnterClass", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * correct_count, incorrect_count and duration are strings, so they arrive as text, while
     * gold_count is a JSON number.
     */
    public static void trackMathOralCalculateGameResult(String correct_count, String incorrect_count, String duration, int gold_count, String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("correct_count", correct_count);
            jsonObject.put("incorrect_count", incorrect_count);
            jsonObject.put("duration", duration);
            jsonObject.put("gold_count", gold_count);
            jsonObject.put("type", type);
            AnalyticsTracker.getInstance().onEventWithProperties("mathOralCalculateGameResult", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends personalSpacePage with an empty property object.
     */
    public static void trackPersonalSpacePage() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("personalSpacePage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object; nothing is reported.
     */
    public static void prepareAfterPointReadPageTwentyThird() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor does not throw, so the catch is not entered.
     */
    public static void prepareAfterShowCoursePage() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a textbook resource click with four text properties.
     */
    public static void trackTextbookResourcesClick(String book_id, String book_name, String grade_id, String volume) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("grade_id", grade_id);
            jsonObject.put("volume", volume);
            AnalyticsTracker.getInstance().onEventWithProperties("textbookResourcesClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No tracker call; the object is local.
     */
    public static void prepareAfterPKResultPageClickShare() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the new-person-task click from the account cancellation flow with empty properties.
     */
    public static void trackCancellationAccountClickNewPersonTask() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("cancellationAccountClickNewPersonTask", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes null instead of a property object and has no try/catch, so whatever the tracker does
     * with null, or any exception it throws, reaches this caller directly.
     */
    public static void trackClickNext() {
        AnalyticsTracker.getInstance().onEventWithProperties("clickNext", null);
    }

    /**
     * Sends homepageClickEnterLive with an empty property object.
     */
    public static void trackHomepageClickEnterLive() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("homepageClickEnterLive", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a click on the game result with catalog id, name and type as text.
     */
    public static void trackMathOralCalculateGameResultClick(String catalog_id, String catalog_name, String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("catalog_id", catalog_id);
            jsonObject.put("catalog_name", catalog_name);
            jsonObject.put("type", type);
            AnalyticsTracker.getInstance().onEventWithProperties("mathOralCalculateGameResultClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the privacy-setting click with an empty property object.
     */
    public static void trackPersonalSpacePageClickPrivacySet() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("personalSpacePageClickPrivacySet", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object only; the catch is not reachable.
     */
    public static void prepareAfterPointReadPageTwentyFourth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * student_grade is put as text, or removed if null.
     */
    public static void prepareAfterShowCoursePageSecond(String student_grade) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("student_grade", student_grade);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameters come in the order count then subject, but the keys are put subject first.
     * commonly_used_count is a string, so it arrives as text.
     */
    public static void trackTextbookResourcesPage(String commonly_used_count, String subjectID) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("subjectID", subjectID);
            jsonObject.put("commonly_used_count", commonly_used_count);
            AnalyticsTracker.getInstance().onEventWithProperties("textbookResourcesPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The empty object is dropped on return.
     */
    public static void prepareAfterPKResultPageClickShareSecond() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the cancellation OK click with an empty property object.
     */
    public static void trackCancellationAccountClickOk() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("cancellationAccountClickOk", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * organization is the same key that trackPointReadPage sends; a null value sends an empty
     * object.
     */
    public static void trackClickPointRead(String organization) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("organization", organization);
            AnalyticsTracker.getInstance().onEventWithProperties("clickPointRead", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the more click on the dubbing play page with module_name.
     */
    public static void trackDubbingVideoPlayPageClickMore(String module_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("module_name", module_name);
            AnalyticsTracker.getInstance().onEventWithProperties("dubbingVideoPlayPageClickMore", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends homepageClickHomework with an empty property object.
     */
    public static void trackHomepageClickHomework() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("homepageClickHomework", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same three fields as trackMathOralCalculateGameResultClick, under the item-click event name.
     */
    public static void trackMathOralCalculateItemClick(String catalog_id, String catalog_name, String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("catalog_id", catalog_id);
            jsonObject.put("catalog_name", catalog_name);
            jsonObject.put("type", type);
            AnalyticsTracker.getInstance().onEventWithProperties("mathOralCalculateItemClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * privacy_open is stored as a JSON boolean.
     */
    public static void trackPersonalSpacePagePrivacyPopupClick(boolean privacy_open) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("privacy_open", privacy_open);
            AnalyticsTracker.getInstance().onEventWithProperties("personalSpacePagePrivacyPopupClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor cannot throw; nothing is sent.
     */
    public static void prepareAfterPointReadPageTwentyFifth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty local object; no tracker interaction.
     */
    public static void prepareAfterShowCoursePageThird() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No properties are added and no event is reported.
     */
    public static void prepareAfterPKResultPageClickShareThird() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the cancellation think-again click with empty properties; this is a different literal
     * from cancellationAccountClickAgainThinkAgain.
     */
    public static void trackCancellationAccountClickThinkAgain() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("cancellationAccountClickThinkAgain", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare clickRAZ event.
     */
    public static void trackClickRAZ() {
        try {
            AnalyticsTracker.getInstance().onEvent("clickRAZ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the homework commentary page with source, book id and book name as text.
     */
    public static void trackHomeworkCommentaryPage(String source, String book_id, String book_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", source);
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            AnalyticsTracker.getInstance().onEventWithProperties("homeworkCommentaryPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The key is spelled catelog_number, as written; grade_id, volume and type are text.
     */
    public static void trackMathOralCalculatePage(String catelog_number, String grade_id, String volume, String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("catelog_number", catelog_number);
            jsonObject.put("grade_id", grade_id);
            jsonObject.put("volume", volume);
            jsonObject.put("type", type);
            AnalyticsTracker.getInstance().onEventWithProperties("mathOralCalculatePage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends phoneCodeLoginPage with an empty property object.
     */
    public static void trackPhoneCodeLoginPage() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("phoneCodeLoginPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object, not reported.
     */
    public static void prepareAfterPointReadPageTwentySixth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The object never leaves the method.
     */
    public static void prepareAfterShowCoursePageFourth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every map entry into a JSONObject. A null map throws NullPointerException at keySet,
     * which is caught and printed. An entry with a null value is removed rather than stored, so
     * {"a":1,"b":null} yields only a. A null key, or a non-finite Double value, makes put throw
     * JSONException, which stops the copy partway. The built object is not passed on.
     */
    public static void prepareCustomEvent(String eventName, HashMap<String, Object> eventParams) {
        try {
            JSONObject jsonObject = new JSONObject();
            // HashMap.keySet returns a live view, so the map must not be changed by another thread
            // during the loop, or iteration can fail.
            Set<String> keys = eventParams.keySet();
            // An empty map skips the loop and leaves the object empty.
            if (keys != null && keys.size() != 0) {
                for (String key : keys) {
                    // Values are stored by reference under their keys; a later put with the same
                    // key would replace the earlier one, but HashMap keys are already unique.
                    jsonObject.put(key, eventParams.get(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor does not throw, so the catch is not entered.
     */
    public static void prepareAfterPKResultPageClickShareFourth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the double-confirm write-off event with an empty property object.
     */
    public static void trackCancellationAccountDoubleConfirmWriteoff() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("cancellationAccountDoubleConfirmWriteoff", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare clickReciteChn event.
     */
    public static void trackClickReciteChn() {
        try {
            AnalyticsTracker.getInstance().onEvent("clickReciteChn");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare share click on the dubbing play page.
     */
    public static void trackDubbingVideoPlayPageClickShare() {
        try {
            AnalyticsTracker.getInstance().onEvent("dubbingVideoPlayPageClickShare");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null subject still sends the event, with the key absent.
     */
    public static void trackHomeworkPage(String subject) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("subject", subject);
            AnalyticsTracker.getInstance().onEventWithProperties("homeworkPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * menu_name is put as text, or removed if null.
     */
    public static void prepareAfterMathOralCalculatePage(String menu_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("menu_name", menu_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the get-code click on the phone login page with empty properties.
     */
    public static void trackPhoneCodeLoginPageClickGetCode() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("phoneCodeLoginPageClickGetCode", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object; nothing reaches the tracker.
     */
    public static void prepareAfterPointReadPageTwentySeventh() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No tracker call; the local object is dropped.
     */
    public static void prepareAfterShowCoursePageFifth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a training page button click with page_name and button_name, each as text. The event
     * literal keeps the spelling Botton.
     */
    public static void trackTrainingPageClickBotton(String page_name, String button_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page_name", page_name);
            jsonObject.put("button_name", button_name);
            AnalyticsTracker.getInstance().onEventWithProperties("trainingPageClickBotton", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns before building anything when subjectName is null or zero-length, so only a
     * non-empty subject produces the rating page event. courseware_id is a long and content_module
     * is text.
     */
    private static void trackAICourseStarRatingPage(long coursewareID, String contentModule, String subjectName) {
        try {
            if (TextUtils.isEmpty(subjectName)) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("courseware_id", coursewareID);
            jsonObject.put("content_module", contentModule);
            jsonObject.put("subject_name", subjectName);
            AnalyticsTracker.getInstance().onEventWithProperties("AICourseStarRatingPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor cannot throw; this catch is not entered.
     */
    public static void prepareAfterPKResultPageClickShareFifth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * image_id is put as a long; the object is not sent.
     */
    public static void prepareAfterCancellationAccountDoubleConfirmWriteoff(long image_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("image_id", image_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * source_value is the last parameter but is put right after source; key order in the
     * JSONObject does not affect lookup. cancel_time and score are numbers and the rest are text.
     */
    public static void trackClickRecordingInPassPK(String book_id, String book_name, String sentence_id, String sentence, int cancel_time,
                                                   String source, int score, String pass_or_pk, String source_value) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("sentence_id", sentence_id);
            jsonObject.put("sentence", sentence);
            jsonObject.put("cancel_time", cancel_time);
            jsonObject.put("source", source);
            jsonObject.put("source_value", source_value);
            jsonObject.put("score", score);
            jsonObject.put("pass_or_pk", pass_or_pk);
            AnalyticsTracker.getInstance().onEventWithProperties("clickRecordingInPassPK", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed dubbingVideoPlayPage event, which endDubbingVideoPlayPage closes.
     * trackDubbingVideoPlayPage sends a separate one-off event under the same name.
     */
    public static void startDubbingVideoPlayPage(String source, String source_value, String video_id, String video_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", source);
            jsonObject.put("source_value", source_value);
            jsonObject.put("video_id", video_id);
            jsonObject.put("video_name", video_name);
            AnalyticsTracker.getInstance().onEventStartWithProperties("dubbingVideoPlayPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare event for the push popup on the homework page.
     */
    public static void trackHomeworkPageOpenPushPopup() {
        try {
            AnalyticsTracker.getInstance().onEvent("homeworkPageOpenPushPopup");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare Shushi click.
     */
    public static void trackMathShushiClick() {
        try {
            AnalyticsTracker.getInstance().onEvent("mathShushiClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the login click on the phone code page with empty properties.
     */
    public static void trackPhoneCodeLoginPageClickLogin() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("phoneCodeLoginPageClickLogin", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only an empty object is built; student_grade does not enter it.
     */
    public static void prepareAfterPointReadPageTwentyEighth(String student_grade) {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty, local object.
     */
    public static void prepareAfterShowCoursePageSixth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed watchVideoInProccess event, which endWatchVideoInProccess closes under the
     * same spelling. video_duration is a JSON number.
     */
    public static void startWatchVideoInProccess(String course_id, String course_name, String catalog_id, String catalog_name, String process_id, String process_name,
                                                 String video_id, int video_duration) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("course_id", course_id);
            jsonObject.put("course_name", course_name);
            jsonObject.put("catalog_id", catalog_id);
            jsonObject.put("catalog_name", catalog_name);
            jsonObject.put("process_id", process_id);
            jsonObject.put("process_name", process_name);
            jsonObject.put("video_id", video_id);
            jsonObject.put("video_duration", video_duration);
            AnalyticsTracker.getInstance().onEventStartWithProperties("watchVideoInProccess", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private bare submit event for the star rating page.
     */
    private static void trackAICourseStarRatingPageClickSubmit() {
        try {
            AnalyticsTracker.getInstance().onEvent("AICourseStarRatingPageClickSubmit");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No properties and no report.
     */
    public static void prepareAfterPKResultPageClickShareSixth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor does not throw, so the catch is not reached.
     */
    public static void prepareAfterCancellationAccountDoubleConfirmWriteoffSecond() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sentence_id is an int here, so it arrives as a JSON number, whereas trackReciteInProcess
     * sends sentence_id as a string.
     */
    public static void trackClickRecordingInPractise(String book_id, String book_name, String text_id, String text_name, int sentence_id,
                                                     String sentence, int cancel_time, int score) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("text_id", text_id);
            jsonObject.put("text_name", text_name);
            jsonObject.put("sentence_id", sentence_id);
            jsonObject.put("sentence", sentence);
            jsonObject.put("cancel_time", cancel_time);
            jsonObject.put("score", score);
            AnalyticsTracker.getInstance().onEventWithProperties("clickRecordingInPractise", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes dubbingVideoPlayPage from startDubbingVideoPlayPage; no try/catch.
     */
    public static void endDubbingVideoPlayPage() {
        AnalyticsTracker.getInstance().onEventEnd("dubbingVideoPlayPage");
    }

    /**
     * Bare click on the open button of the homework page push popup.
     */
    public static void trackHomeworkPageOpenPushPopupClickOpen() {
        try {
            AnalyticsTracker.getInstance().onEvent("homeworkPageOpenPushPopupClickOpen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends medalAcquisitionPopup with an empty property object.
     */
    public static void trackMedalAcquisitionPopup() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("medalAcquisitionPopup", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed phoneticPlay event with course id and name; endPhoneticPlay closes it.
     */
    public static void startPhoneticPlay(String course_id, String course_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("course_id", course_id);
            jsonObject.put("course_name", course_name);
            AnalyticsTracker.getInstance().onEventStartWithProperties("phoneticPlay", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both counts are JSON numbers. For example, 3 of 10 levels passed arrives as
     * passed_level_count 3 and level_count 10, with no ratio computed.
     */
    public static void trackPractiseModule(String book_id, String book_name, int passed_level_count, int level_count) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("passed_level_count", passed_level_count);
            jsonObject.put("level_count", level_count);
            AnalyticsTracker.getInstance().onEventWithProperties("practiseModule", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed startDictionPage event; the method name doubles the word start because the
     * event name itself begins with start. endStartDictionPage closes it.
     */
    public static void startStartDictionPage(String diction_content) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("diction_content", diction_content);
            AnalyticsTracker.getInstance().onEventStartWithProperties("startDictionPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes watchVideoInProccess; exceptions propagate.
     */
    public static void endWatchVideoInProccess() {
        AnalyticsTracker.getInstance().onEventEnd("watchVideoInProccess");
    }

    /**
     * Same early return on an empty subjectName as trackAICourseStarRatingPage, with the same
     * three keys under the user feedback page event name.
     */
    private static void trackAICourseUserFeedbackPage(long coursewareID, String contentModule, String subjectName) {
        try {
            if (TextUtils.isEmpty(subjectName)) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("courseware_id", coursewareID);
            jsonObject.put("content_module", contentModule);
            jsonObject.put("subject_name", subjectName);
            AnalyticsTracker.getInstance().onEventWithProperties("AICourseUserFeedbackPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object; the catch is not reachable.
     */
    public static void prepareAfterPKResultPageClickShareSeventh() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * click_source is put as text, or removed if null.
     */
    public static void prepareAfterCancellationAccountDoubleConfirmWriteoffThird(String click_source) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("click_source", click_source);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a redubbing click with score as a number and the video id and name as text.
     */
    public static void trackClickRedubbing(int score, String video_id, String video_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("score", score);
            jsonObject.put("video_id", video_id);
            jsonObject.put("video_name", video_name);
            AnalyticsTracker.getInstance().onEventWithProperties("clickRedubbing", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * clickfrom is put as text; a null value leaves the object empty.
     */
    public static void prepareAfterDubbingVideoPlayPageEnd(String clickfrom) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("clickfrom", clickfrom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare event for a successful push opening from the homework page.
     */
    public static void trackHomeworkPageOpenPushSuccess() {
        try {
            AnalyticsTracker.getInstance().onEvent("homeworkPageOpenPushSuccess");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * button_type is the only property of this popup click.
     */
    public static void trackMedalAcquisitionPopupClickButton(String button_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("button_type", button_type);
            AnalyticsTracker.getInstance().onEventWithProperties("medalAcquisitionPopupClickButton", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes phoneticPlay; no try/catch.
     */
    public static void endPhoneticPlay() {
        AnalyticsTracker.getInstance().onEventEnd("phoneticPlay");
    }

    /**
     * Has the same ten properties and types as trackReciteInProcess but sends them under
     * practiseOralInProcess.
     */
    public static void trackPractiseOralInProcess(String course_id, String course_name, String catalog_id, String catalog_name, String process_id, String process_name, String sentence_id, String sentence, int cancel_time, int score) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("course_id", course_id);
            jsonObject.put("course_name", course_name);
            jsonObject.put("catalog_id", catalog_id);
            jsonObject.put("catalog_name", catalog_name);
            jsonObject.put("process_id", process_id);
            jsonObject.put("process_name", process_name);
            jsonObject.put("sentence_id", sentence_id);
            jsonObject.put("sentence", sentence);
            jsonObject.put("cancel_time", cancel_time);
            jsonObject.put("score", score);
            AnalyticsTracker.getInstance().onEventWithProperties("practiseOralInProcess", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes startDictionPage; the literal must match startStartDictionPage's.
     */
    public static void endStartDictionPage() {
        AnalyticsTracker.getInstance().onEventEnd("startDictionPage");
    }

    /**
     * Sends the word breakthrough printing click with empty properties.
     */
    public static void trackWordBreakthroughPageClickPrinting() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("wordBreakthroughPageClickPrinting", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private bare submit event for the user feedback page.
     */
    private static void trackAICourseUserFeedbackPageClickSubmit() {
        try {
            AnalyticsTracker.getInstance().onEvent("AICourseUserFeedbackPageClickSubmit");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No tracker call; the object is dropped.
     */
    public static void prepareAfterPKResultPageClickShareEighth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * menu_name is put as text, or removed if null.
     */
    public static void prepareAfterCancellationAccountDoubleConfirmWriteoffFourth(String menu_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("menu_name", menu_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * page is a string parameter, so the page arrives as text, unlike trackBookReadingPage's
     * numeric current_page.
     */
    public static void trackClickSentence(String book_id, String book_name, String page, String sentence, String source) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("page", page);
            jsonObject.put("sentence", sentence);
            jsonObject.put("source", source);
            AnalyticsTracker.getInstance().onEventWithProperties("clickSentence", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The event literal begins dubbling, spelled as written, so it is a different name from the
     * dubbing events; the two sort settings are sent as text.
     */
    public static void trackDubblingVideoListPageClickSortConfirm(String module_name, String sort_time, String sort_difficulty) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("module_name", module_name);
            jsonObject.put("sort_time", sort_time);
            jsonObject.put("sort_difficulty", sort_difficulty);
            AnalyticsTracker.getInstance().onEventWithProperties("dubblingVideoListPageClickSortConfirm", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * is_success is a JSON boolean. A null failed_reason is removed, so a successful check called
     * with null carries only business_type and is_success.
     */
    public static void trackInputVerificationCode(String business_type, boolean is_success, String failed_reason) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("business_type", business_type);
            jsonObject.put("is_success", is_success);
            jsonObject.put("failed_reason", failed_reason);
            AnalyticsTracker.getInstance().onEventWithProperties("inputVerificationCode", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the mental arithmetic printing click with empty properties.
     */
    public static void trackMentalArithmeticPageClickPrinting() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("mentalArithmeticPageClickPrinting", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare event with no try/catch, so exceptions reach the caller.
     */
    public static void trackPhotoIndexPage() {
        AnalyticsTracker.getInstance().onEvent("photoIndexPage");
    }

    /**
     * Opens the timed practiseOralPageInProccess event, which endPractiseOralPageInProccess
     * closes. It has no score field, unlike startRecitePageInProccess.
     */
    public static void startPractiseOralPageInProccess(String course_id, String course_name, String catalog_id, String catalog_name, String process_id, String process_name,
                                                       int sentence_count, boolean is_all_finished) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("course_id", course_id);
            jsonObject.put("course_name", course_name);
            jsonObject.put("catalog_id", catalog_id);
            jsonObject.put("catalog_name", catalog_name);
            jsonObject.put("process_id", process_id);
            jsonObject.put("process_name", process_name);
            jsonObject.put("sentence_count", sentence_count);
            jsonObject.put("is_all_finished", is_all_finished);
            AnalyticsTracker.getInstance().onEventStartWithProperties("practiseOralPageInProccess", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends storageRequestPopup with an empty property object.
     */
    public static void trackStorageRequestPopup() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("storageRequestPopup", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * source is the only property; a null source sends an empty object.
     */
    public static void trackWordDictationPage(String source) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", source);
            AnalyticsTracker.getInstance().onEventWithProperties("wordDictationPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object only; the tracker is not called.
     */
    public static void prepareAfterAICourseUserFeedbackPageClickSubmit() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor cannot throw.
     */
    public static void prepareAfterPKResultPageClickShareNinth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed chineseSynPage event, which endChineseSynPage closes.
     */
    public static void startChineseSynPage(String text_id, String text_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("text_id", text_id);
            jsonObject.put("text_name", text_name);
            AnalyticsTracker.getInstance().onEventStartWithProperties("chineseSynPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a share channel choice with score as a number and share_channel as text, unlike the
     * int share_channel in prepareAfterEnglishListenWriteStudentsModeClickTwentySecond.
     */
    public static void trackClickShareChannel(int score, String video_id, String video_name, String share_channel) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("score", score);
            jsonObject.put("video_id", video_id);
            jsonObject.put("video_name", video_name);
            jsonObject.put("share_channel", share_channel);
            AnalyticsTracker.getInstance().onEventWithProperties("clickShareChannel", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * choice_units_number is a JSON number, and grade and volume are text. trackChnDictationPage
     * sends the same keys under another name.
     */
    public static void trackEnDictationPage(String current_grade, String current_volume, int choice_units_number) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_grade", current_grade);
            jsonObject.put("current_volume", current_volume);
            jsonObject.put("choice_units_number", choice_units_number);
            AnalyticsTracker.getInstance().onEventWithProperties("enDictationPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * user_attributes is put as text or removed; nothing is sent.
     */
    public static void prepareAfterInputVerificationCode(String user_attributes) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_attributes", user_attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare share click on the mine page.
     */
    public static void trackMinePageClickShare() {
        try {
            AnalyticsTracker.getInstance().onEvent("minePageClickShare");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the photo start page with source as text.
     */
    public static void trackPhotoStartPage(String source) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", source);
            AnalyticsTracker.getInstance().onEventWithProperties("photoStartPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes practiseOralPageInProccess; no try/catch.
     */
    public static void endPractiseOralPageInProccess() {
        AnalyticsTracker.getInstance().onEventEnd("practiseOralPageInProccess");
    }

    /**
     * Sends the popup's no click with an empty property object.
     */
    public static void trackStorageRequestPopupClickNo() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("storageRequestPopupClickNo", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty local object; no report.
     */
    public static void prepareAfterWordDictationPage() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * book_id is put as an int; an int put cannot fail with a literal key.
     */
    public static void prepareAfterAICourseUserFeedbackPageClickSubmitSecond(int book_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No properties and no tracker call.
     */
    public static void prepareAfterPKResultPageClickShareTenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes chineseSynPage; exceptions propagate.
     */
    public static void endChineseSynPage() {
        AnalyticsTracker.getInstance().onEventEnd("chineseSynPage");
    }

    /**
     * Reports a share video click with score as a number and video id and name as text.
     */
    public static void trackClickShareVideo(int score, String video_id, String video_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("score", score);
            jsonObject.put("video_id", video_id);
            jsonObject.put("video_name", video_name);
            AnalyticsTracker.getInstance().onEventWithProperties("clickShareVideo", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare click on the parents mode for English dictation.
     */
    public static void trackEnglishListenWriteParentsModeClick() {
        try {
            AnalyticsTracker.getInstance().onEvent("englishListenWriteParentsModeClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * module_name is put as text, or removed if null.
     */
    public static void prepareAfterInputVerificationCodeSecond(String module_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("module_name", module_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The empty object does not leave this method.
     */
    public static void prepareAfterMinePageClickShare() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * complete_count is a string, so the completion count arrives as text.
     */
    public static void trackPictureBook2Detail(String book_id, String book_name, String level_name, String complete_count) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("level_name", level_name);
            jsonObject.put("complete_count", complete_count);
            AnalyticsTracker.getInstance().onEventWithProperties("pictureBook2Detail", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a practice page with book and text ids and names, all as text.
     */
    public static void trackPractisePage(String book_id, String book_name, String text_id, String text_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("text_id", text_id);
            jsonObject.put("text_name", text_name);
            AnalyticsTracker.getInstance().onEventWithProperties("practisePage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the popup's yes click with an empty property object.
     */
    public static void trackStorageRequestPopupClickYes() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("storageRequestPopupClickYes", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor cannot throw; no report.
     */
    public static void prepareAfterWordDictationPageSecond() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same single int book_id entry as the Second variant.
     */
    public static void prepareAfterAICourseUserFeedbackPageClickSubmitThird(int book_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object; nothing is reported.
     */
    public static void prepareAfterPKResultPageClickShareEleventh() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the event only when both catalog_id and catalog_name are non-null and non-empty. If
     * either is null or zero-length, nothing is built or reported.
     */
    public static void trackChineseSyncCourseGotoClick(String catalog_id, String catalog_name) {
        if (!TextUtils.isEmpty(catalog_id) && !TextUtils.isEmpty(catalog_name)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("catalog_id", catalog_id);
                jsonObject.put("catalog_name", catalog_name);
                AnalyticsTracker.getInstance().onEventWithProperties("chineseSyncCourseGotoClick", jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both counts must be positive. sign_days 3 with golds 0 sends nothing, while 3 and 5 send
     * {"sign_days":3,"golds":5}.
     */
    public static void trackClickSignUp(int sign_days, int golds) {
        if (golds > 0 && sign_days > 0) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sign_days", sign_days);
                jsonObject.put("golds", golds);
                AnalyticsTracker.getInstance().onEventWithProperties("clickSignUp", jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bare click on the students mode for English dictation.
     */
    public static void trackEnglishListenWriteStudentsModeClick() {
        try {
            AnalyticsTracker.getInstance().onEvent("englishListenWriteStudentsModeClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * module_name only, removed when null.
     */
    public static void prepareAfterInputVerificationCodeThird(String module_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("module_name", module_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object, no tracker call.
     */
    public static void prepareAfterMinePageClickShareSecond() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a picture book detail button with book, level and btn_type as text.
     */
    public static void trackPictureBook2DetailBtns(String book_id, String book_name, String level_name, String btn_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("level_name", level_name);
            jsonObject.put("btn_type", btn_type);
            AnalyticsTracker.getInstance().onEventWithProperties("pictureBook2DetailBtns", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare VIP click on the preview dubbing page.
     */
    public static void trackPreviewDubbingPageClickVIP() {
        try {
            AnalyticsTracker.getInstance().onEvent("previewDubbingPageClickVIP");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The object is dropped on return.
     */
    public static void prepareAfterStorageRequestPopupClickYes() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor does not throw.
     */
    public static void prepareAfterWordDictationPageThird() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single int book_id entry; put(String, int) cannot fail with a literal key.
     */
    public static void prepareAfterAICourseUserFeedbackPageClickSubmitFourth(int book_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty, local object.
     */
    public static void prepareAfterPKResultPageClickShareTwelfth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a timed event with no properties; the empty catch discards any exception without
     * printing it. endChineseSyncCoursePage closes it the same way.
     */
    public static void startChineseSyncCoursePage() {
        try {
            AnalyticsTracker.getInstance().onEventStart("chineseSyncCoursePage");
        } catch (Exception e) {}
    }

    /**
     * feature_name is text here; trackClickToStudy sends a key of the same name as a number.
     */
    public static void trackClickStudyFeature(String feature_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("feature_name", feature_name);
            AnalyticsTracker.getInstance().onEventWithProperties("clickStudyFeature", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * level is put as text, or removed if null.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClick(String level) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("level", level);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * module_name only; nothing is sent.
     */
    public static void prepareAfterInputVerificationCodeFourth(String module_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("module_name", module_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object; the catch is not reachable.
     */
    public static void prepareAfterMinePageClickShareThird() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the picture book first page with book and level fields as text.
     */
    public static void trackPictureBook2FirstPage(String book_id, String book_name, String level_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("level_name", level_name);
            AnalyticsTracker.getInstance().onEventWithProperties("pictureBook2FirstPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed previewDubbingPage event, with score as a JSON number; endPreviewDubbingPage
     * closes it.
     */
    public static void startPreviewDubbingPage(String source, String source_value, String video_id, String video_name, int score) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", source);
            jsonObject.put("source_value", source_value);
            jsonObject.put("video_id", video_id);
            jsonObject.put("video_name", video_name);
            jsonObject.put("score", score);
            AnalyticsTracker.getInstance().onEventStartWithProperties("previewDubbingPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * healthMode uses a camel-case key, unlike the snake_case keys elsewhere; a null value leaves
     * it out.
     */
    public static void trackStudentHealth(String healthMode) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("healthMode", healthMode);
            AnalyticsTracker.getInstance().onEventWithProperties("studentHealth", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No tracker call is made.
     */
    public static void prepareAfterWordDictationPageFourth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare event whose literal begins with a capital C, sent as written.
     */
    public static void trackCameraSearchQuestionClick() {
        try {
            AnalyticsTracker.getInstance().onEvent("CameraSearchQuestionClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object, not reported.
     */
    public static void prepareAfterPKResultPageClickShareThirteenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes chineseSyncCoursePage; an exception is discarded without printing, matching the start
     * call.
     */
    public static void endChineseSyncCoursePage() {
        try {
            AnalyticsTracker.getInstance().onEventEnd("chineseSyncCoursePage");
        } catch (Exception e) {}
    }

    /**
     * The tabname parameter is sent under the key tab_name, the same key that
     * trackClickChangeGrade uses.
     */
    public static void trackClickTab(String tabname) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tab_name", tabname);
            AnalyticsTracker.getInstance().onEventWithProperties("clickTab", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * menu_name is put as text, or removed if null.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClickSecond(String menu_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("menu_name", menu_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * module_name only; no report.
     */
    public static void prepareAfterInputVerificationCodeFifth(String module_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("module_name", module_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor cannot throw.
     */
    public static void prepareAfterMinePageClickShareFourth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same book and level fields as the first-page event plus a free-form type string.
     */
    public static void trackPictureBook2FirstPageBtns(String book_id, String book_name, String level_name, String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("level_name", level_name);
            jsonObject.put("type", type);
            AnalyticsTracker.getInstance().onEventWithProperties("pictureBook2FirstPageBtns", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes previewDubbingPage; no try/catch.
     */
    public static void endPreviewDubbingPage() {
        AnalyticsTracker.getInstance().onEventEnd("previewDubbingPage");
    }

    /**
     * Empty object; no tracker interaction.
     */
    public static void prepareAfterStudentHealth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Local object only, dropped on return.
     */
    public static void prepareAfterWordDictationPageFifth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare event with a capital C in its literal, distinct from CameraSearchQuestionClick.
     */
    public static void trackCameraSearchQuestionPage() {
        try {
            AnalyticsTracker.getInstance().onEvent("CameraSearchQuestionPage");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No properties and no report.
     */
    public static void prepareAfterPKResultPageClickShareFourteenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same three keys and types as trackEnDictationPage, sent under chnDictationPage.
     */
    public static void trackChnDictationPage(String current_grade, String current_volume, int choice_units_number) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_grade", current_grade);
            jsonObject.put("current_volume", current_volume);
            jsonObject.put("choice_units_number", choice_units_number);
            AnalyticsTracker.getInstance().onEventWithProperties("chnDictationPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bookId parameter is stored under book_id; a null value for either argument removes that
     * key.
     */
    public static void prepareAfterClickTab(String btn_name, String bookId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("btn_name", btn_name);
            jsonObject.put("book_id", bookId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object; the catch is not reachable.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClickThird() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single int book_id entry; nothing is sent.
     */
    public static void prepareAfterInputVerificationCodeSixth(int book_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor does not throw.
     */
    public static void prepareAfterMinePageClickShareFifth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * points is a string parameter, so the score arrives as text; the other five fields are text
     * too.
     */
    public static void trackPictureBook2Practise(String book_id, String book_name, String level_name, String content, String points, String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("level_name", level_name);
            jsonObject.put("content", content);
            jsonObject.put("points", points);
            jsonObject.put("type", type);
            AnalyticsTracker.getInstance().onEventWithProperties("pictureBook2Practise", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or zero-length subjectName returns before the try, so no printPage event is sent;
     * otherwise it goes under the key subject.
     */
    public static void trackPrintPage(String subjectName) {
        if (TextUtils.isEmpty(subjectName)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("subject", subjectName);
            AnalyticsTracker.getInstance().onEventWithProperties("printPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object; no tracker call.
     */
    public static void prepareAfterStudentHealthSecond() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The object is dropped on return.
     */
    public static void prepareAfterWordDictationPageSixth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty, local and unreported.
     */
    public static void prepareAfterCameraSearchQuestionPage() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor cannot throw.
     */
    public static void prepareAfterPKResultPageClickShareFifteenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare click on the parents mode for Chinese dictation.
     */
    public static void trackChnListenWriteParentsModeClick() {
        try {
            AnalyticsTracker.getInstance().onEvent("chnListenWriteParentsModeClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a click to start exercises, with knowledge id, name, video url and name as text.
     */
    public static void trackClickToDoExersice(String knowledge_id, String knowledge_name, String video_url, String video_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("knowledge_id", knowledge_id);
            jsonObject.put("knowledge_name", knowledge_name);
            jsonObject.put("video_url", video_url);
            jsonObject.put("video_name", video_name);
            AnalyticsTracker.getInstance().onEventWithProperties("clickToDoExersice", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No properties and no report.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClickFourth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object only.
     */
    public static void prepareAfterInputVerificationCodeSeventh() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the tab under Tab_type with a capital T, as in
     * prepareAfterDubbingVideoPlayPageClickChangeSecond.
     */
    public static void prepareAfterMinePageClickShareSixth(String tab_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Tab_type", tab_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed pictureBook2Reading event, which endPictureBook2Reading closes.
     */
    public static void startPictureBook2Reading(String book_id, String book_name, String level_name, String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("level_name", level_name);
            jsonObject.put("type", type);
            AnalyticsTracker.getInstance().onEventStartWithProperties("pictureBook2Reading", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same guard as trackPrintPage: a null or empty subjectName sends nothing, otherwise subject
     * is reported under printPageDetailPage.
     */
    public static void trackPrintPageDetailPage(String subjectName) {
        if (TextUtils.isEmpty(subjectName)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("subject", subjectName);
            AnalyticsTracker.getInstance().onEventWithProperties("printPageDetailPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor does not throw.
     */
    public static void prepareAfterStudentHealthThird() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object; nothing reported.
     */
    public static void prepareAfterWordDictationPageSeventh() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No tracker interaction.
     */
    public static void prepareAfterCameraSearchQuestionPageSecond() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Local object dropped on return.
     */
    public static void prepareAfterPKResultPageClickShareSixteenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare click on the students mode for Chinese dictation.
     */
    public static void trackChnListenWriteStudentsModeClick() {
        try {
            AnalyticsTracker.getInstance().onEvent("chnListenWriteStudentsModeClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both parameters are ints, so feature_name and subject_name arrive as JSON numbers, not
     * names.
     */
    public static void trackClickToStudy(int feature_name, int subject_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("feature_name", feature_name);
            jsonObject.put("subject_name", subject_name);
            AnalyticsTracker.getInstance().onEventWithProperties("clickToStudy", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object only.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClickFifth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor cannot throw.
     */
    public static void prepareAfterInputVerificationCodeEighth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends myHomeworkListPage with an empty property object.
     */
    public static void trackMyHomeworkListPage() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("myHomeworkListPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes pictureBook2Reading; no try/catch.
     */
    public static void endPictureBook2Reading() {
        AnalyticsTracker.getInstance().onEventEnd("pictureBook2Reading");
    }

    /**
     * Sends privacyPopup with an empty property object.
     */
    public static void trackPrivacyPopup() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("privacyPopup", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * check_time is put as text, or removed if null.
     */
    public static void prepareAfterStudentHealthFourth(String check_time) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("check_time", check_time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed wordPassChinesePage event without properties or try/catch;
     * endWordPassChinesePage closes it.
     */
    public static void startWordPassChinesePage() {
        AnalyticsTracker.getInstance().onEventStart("wordPassChinesePage");
    }

    /**
     * The event literal starts with a capital C; products_count is a JSON number and the two names
     * are text.
     */
    public static void trackChnReadWriteInfoPage(String catalog_name, String current_name, int products_count) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("catalog_name", catalog_name);
            jsonObject.put("current_name", current_name);
            jsonObject.put("products_count", products_count);
            AnalyticsTracker.getInstance().onEventWithProperties("ChnReadWriteInfoPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object; no report.
     */
    public static void prepareAfterPKResultPageClickShareSeventeenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * login_type is put as text; nothing is sent.
     */
    public static void prepareAfterChnListenWriteStudentsModeClick(String login_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("login_type", login_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare clickWordsBox event.
     */
    public static void trackClickWordsBox() {
        try {
            AnalyticsTracker.getInstance().onEvent("clickWordsBox");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No properties and no tracker call.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClickSixth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports through onEvent, so joinClass carries no properties; the local JSONObject is not
     * used in the report.
     */
    public static void trackJoinClass() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEvent("joinClass");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The event literal is spelled myMedalDetilsPage, as written; medal_name is the only property.
     */
    public static void trackMyMedalDetilsPage(String medal_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("medal_name", medal_name);
            AnalyticsTracker.getInstance().onEventWithProperties("myMedalDetilsPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a result button with five text properties, including page_type and btn_type.
     */
    public static void trackPictureBook2ResultBtns(String book_id, String book_name, String level_name, String page_type, String btn_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("level_name", level_name);
            jsonObject.put("page_type", page_type);
            jsonObject.put("btn_type", btn_type);
            AnalyticsTracker.getInstance().onEventWithProperties("pictureBook2ResultBtns", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the popup's no click with empty properties.
     */
    public static void trackPrivacyPopupClickNo() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("privacyPopupClickNo", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object; the catch is not reachable.
     */
    public static void prepareAfterStudentHealthFifth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes wordPassChinesePage; exceptions propagate.
     */
    public static void endWordPassChinesePage() {
        AnalyticsTracker.getInstance().onEventEnd("wordPassChinesePage");
    }

    /**
     * count is a JSON number and user_name and user_id are text.
     */
    public static void trackChnReadWriteResultPage(String user_name, String user_id, int count) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_name", user_name);
            jsonObject.put("user_id", user_id);
            jsonObject.put("count", count);
            AnalyticsTracker.getInstance().onEventWithProperties("ChnReadWriteResultPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No tracker call; the object is dropped.
     */
    public static void prepareAfterPKResultPageClickShareEighteenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * check_days is put as an int; the object is not sent.
     */
    public static void prepareAfterChnListenWriteStudentsModeClickSecond(int check_days) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("check_days", check_days);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends clickZXF with an empty property object.
     */
    public static void trackClickZXF() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("clickZXF", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor does not throw.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClickSeventh() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends joinClassPage with empty properties, unlike trackJoinClass, which uses onEvent.
     */
    public static void trackJoinClassPage() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("joinClassPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the share click on the medal details page with empty properties.
     */
    public static void trackMyMedalDetilsPageClickShare() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("myMedalDetilsPageClickShare", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed pictureBook2Words event, which endPictureBook2Words closes.
     */
    public static void startPictureBook2Words(String book_id, String book_name, String level_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("level_name", level_name);
            AnalyticsTracker.getInstance().onEventStartWithProperties("pictureBook2Words", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the popup's yes click with empty properties.
     */
    public static void trackPrivacyPopupClickYes() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("privacyPopupClickYes", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object; nothing reported.
     */
    public static void prepareAfterStudentHealthSixth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed wordsLearningInProcess event, which endWordsLearningInProcess closes.
     * word_count and shaved_count are JSON numbers.
     */
    public static void startWordsLearningInProcess(String course_id, String course_name, String catalog_id, String catalog_name,
                                                   String process_id, String process_name, int word_count, int shaved_count) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("course_id", course_id);
            jsonObject.put("course_name", course_name);
            jsonObject.put("catalog_id", catalog_id);
            jsonObject.put("catalog_name", catalog_name);
            jsonObject.put("process_id", process_id);
            jsonObject.put("process_name", process_name);
            jsonObject.put("word_count", word_count);
            jsonObject.put("shaved_count", shaved_count);
            AnalyticsTracker.getInstance().onEventStartWithProperties("wordsLearningInProcess", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * current_count, nut_number and bullet_number are JSON numbers, and grade and volume are text.
     */
    public static void trackChnReadWriteSentencePage(int current_count, int nut_number, String current_grade, String current_volume,
                                                     int bullet_number) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_count", current_count);
            jsonObject.put("nut_number", nut_number);
            jsonObject.put("current_grade", current_grade);
            jsonObject.put("current_volume", current_volume);
            jsonObject.put("bullet_number", bullet_number);
            AnalyticsTracker.getInstance().onEventWithProperties("ChnReadWriteSentencePage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Local empty object.
     */
    public static void prepareAfterPKResultPageClickShareNineteenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No properties and no tracker call.
     */
    public static void prepareAfterChnListenWriteStudentsModeClickThird() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare clickattainment event, all lower case after click.
     */
    public static void trackClickattainment() {
        try {
            AnalyticsTracker.getInstance().onEvent("clickattainment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor cannot throw.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClickEighth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the find-class click with an empty property object.
     */
    public static void trackJoinClassPageClickFindClass() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("joinClassPageClickFindClass", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * access_path is the same key that trackOtherPeopleMedalDetailsPage sends, here under
     * myMedalPage.
     */
    public static void trackMyMedalPage(String access_path) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_path", access_path);
            AnalyticsTracker.getInstance().onEventWithProperties("myMedalPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes pictureBook2Words; no try/catch.
     */
    public static void endPictureBook2Words() {
        AnalyticsTracker.getInstance().onEventEnd("pictureBook2Words");
    }

    /**
     * Returns before the try when source is null or empty. Otherwise nine properties are sent: for
     * example, 4 of 6 checkpoints passed gives checkpoint_count 6, passed_count 4 and
     * is_all_finished as the caller's boolean, which is not derived from the counts.
     */
    public static void trackProcessPage(String source, String homework_id, String course_id, String course_name, String catalog_id,
                                        String catalog_name, int checkpoint_count, int passed_count, boolean is_all_finished) {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", source);
            jsonObject.put("homework_id", homework_id);
            jsonObject.put("course_id", course_id);
            jsonObject.put("course_name", course_name);
            jsonObject.put("catalog_id", catalog_id);
            jsonObject.put("catalog_name", catalog_name);
            jsonObject.put("checkpoint_count", checkpoint_count);
            jsonObject.put("passed_count", passed_count);
            jsonObject.put("is_all_finished", is_all_finished);
            AnalyticsTracker.getInstance().onEventWithProperties("processPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object, not reported.
     */
    public static void prepareAfterStudentHealthSeventh() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes wordsLearningInProcess; exceptions propagate.
     */
    public static void endWordsLearningInProcess() {
        AnalyticsTracker.getInstance().onEventEnd("wordsLearningInProcess");
    }

    /**
     * Bare event with a capital C in its literal.
     */
    public static void trackChnReadWritingAnswerClick() {
        try {
            AnalyticsTracker.getInstance().onEvent("ChnReadWritingAnswerClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The event literal is ShareApp with a capital S; the source id, name and platform are text.
     */
    public static void trackShareApp(String source_id, String source_name, String platform) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source_id", source_id);
            jsonObject.put("source_name", source_name);
            jsonObject.put("platform", platform);
            AnalyticsTracker.getInstance().onEventWithProperties("ShareApp", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare activity listening click.
     */
    public static void trackClickActivityListening() {
        try {
            AnalyticsTracker.getInstance().onEvent("clickActivityListening");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The int words_count goes under the key collect_word_content, so the count arrives as a JSON
     * number under a key that other events fill with text.
     */
    public static void trackCollectPageWordsBeginBtnClick(int words_count) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("collect_word_content", words_count);
            AnalyticsTracker.getInstance().onEventWithProperties("collectPageWordsBeginBtnClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object; no tracker call.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClickNinth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the join-class click with empty properties.
     */
    public static void trackJoinClassPageClickJoinClass() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("joinClassPageClickJoinClass", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the member center click with empty properties.
     */
    public static void trackMyPageClickTopMemberCenter() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("myPageClickTopMemberCenter", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * is_free is a string parameter, so the free flag arrives as text; all six properties are
     * text.
     */
    public static void trackPictureBookInfo(String book_type, String level_id, String level_name, String book_id, String book_name,
                                            String is_free) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_type", book_type);
            jsonObject.put("level_id", level_id);
            jsonObject.put("level_name", level_name);
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("is_free", is_free);
            AnalyticsTracker.getInstance().onEventWithProperties("pictureBookInfo", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed qiaokaoVideoPlay event with video_duration as a number; endQiaokaoVideoPlay
     * closes it.
     */
    public static void startQiaokaoVideoPlay(String book_id, String book_name, String video_id, int video_duration) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            jsonObject.put("video_id", video_id);
            jsonObject.put("video_duration", video_duration);
            AnalyticsTracker.getInstance().onEventStartWithProperties("qiaokaoVideoPlay", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor cannot throw.
     */
    public static void prepareAfterStudentHealthEighth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object only.
     */
    public static void prepareAfterWordsLearningInProcess() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * current_name is the only property, removed when null.
     */
    public static void trackChnReadWritingClick(String current_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_name", current_name);
            AnalyticsTracker.getInstance().onEventWithProperties("ChnReadWritingClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * window_type is put as text; nothing is sent.
     */
    public static void prepareAfterShareApp(String window_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("window_type", window_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object, not reported.
     */
    public static void prepareAfterClickActivityListening() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * collection_count is a JSON number, and source and tab_type are text.
     */
    public static void trackCollectionPage(String source, String tab_type, int collection_count) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", source);
            jsonObject.put("tab_type", tab_type);
            jsonObject.put("collection_count", collection_count);
            AnalyticsTracker.getInstance().onEventWithProperties("collectionPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No tracker call.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClickTenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed learningImageAndTextInProcess event, with has_voice as a JSON boolean;
     * endLearningImageAndTextInProcess closes it.
     */
    public static void startLearningImageAndTextInProcess(String course_id, String course_name, String catalog_id, String catalog_name,
                                                          String process_id, String process_name, boolean has_voice) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("course_id", course_id);
            jsonObject.put("course_name", course_name);
            jsonObject.put("catalog_id", catalog_id);
            jsonObject.put("catalog_name", catalog_name);
            jsonObject.put("process_id", process_id);
            jsonObject.put("process_name", process_name);
            jsonObject.put("has_voice", has_voice);
            AnalyticsTracker.getInstance().onEventStartWithProperties("learningImageAndTextInProcess", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the bonus popover event with an empty property object.
     */
    public static void trackNewUserTaskGetNewBonusPopover() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("newUserTaskGetNewBonusPopover", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * clickfrom is put as text, or removed if null.
     */
    public static void prepareAfterPictureBookInfo(String clickfrom) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("clickfrom", clickfrom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes qiaokaoVideoPlay; no try/catch.
     */
    public static void endQiaokaoVideoPlay() {
        AnalyticsTracker.getInstance().onEventEnd("qiaokaoVideoPlay");
    }

    /**
     * Empty object; nothing reported.
     */
    public static void prepareAfterStudentHealthNinth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The count argument is a string, so chn_word_spell_number arrives as text.
     */
    public static void trackWriteChnCourseClick(String chn_word, String spell, String chn_word_spell_number) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("chn_word", chn_word);
            jsonObject.put("spell", spell);
            jsonObject.put("chn_word_spell_number", chn_word_spell_number);
            AnalyticsTracker.getInstance().onEventWithProperties("writeChnCourseClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * question_count is a JSON number.
     */
    public static void trackChnReadWritingPage(int question_count) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("question_count", question_count);
            AnalyticsTracker.getInstance().onEventWithProperties("ChnReadWritingPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor does not throw.
     */
    public static void prepareAfterShareAppSecond() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a catalog click with source, course and catalog fields, all as text.
     */
    public static void trackClickCatalog(String source, String course_id, String course_name, String catalog_id, String catalog_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", source);
            jsonObject.put("course_id", course_id);
            jsonObject.put("course_name", course_name);
            jsonObject.put("catalog_id", catalog_id);
            jsonObject.put("catalog_name", catalog_name);
            AnalyticsTracker.getInstance().onEventWithProperties("clickCatalog", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private bare event for a note click in the courseware details list.
     */
    private static void trackCoursewareDetailsNoteListClickNote() {
        try {
            AnalyticsTracker.getInstance().onEvent("coursewareDetailsNoteListClickNote");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object only.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClickEleventh() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes learningImageAndTextInProcess; exceptions propagate.
     */
    public static void endLearningImageAndTextInProcess() {
        AnalyticsTracker.getInstance().onEventEnd("learningImageAndTextInProcess");
    }

    /**
     * source is put as text; nothing is reported.
     */
    public static void prepareAfterNewUserTaskGetNewBonusPopover(String source) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", source);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores Tab_type with a capital T and id, each removed if null.
     */
    public static void prepareAfterPictureBookInfoSecond(String Tab_type, String id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Tab_type", Tab_type);
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare QR scan click.
     */
    public static void trackQrCodeScanClick() {
        try {
            AnalyticsTracker.getInstance().onEvent("qrCodeScanClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No tracker call.
     */
    public static void prepareAfterStudentHealthTenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same three text properties as trackWriteChnCourseClick, under writeChnSpellClick.
     */
    public static void trackWriteChnSpellClick(String chn_word, String spell, String chn_word_spell_number) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("chn_word", chn_word);
            jsonObject.put("spell", spell);
            jsonObject.put("chn_word_spell_number", chn_word_spell_number);
            AnalyticsTracker.getInstance().onEventWithProperties("writeChnSpellClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both praise counts are JSON numbers.
     */
    public static void trackChnReadWritingRankingPage(int top_praise_week_count, int top_praise_good_count) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("top_praise_week_count", top_praise_week_count);
            jsonObject.put("top_praise_good_count", top_praise_good_count);
            AnalyticsTracker.getInstance().onEventWithProperties("ChnReadWritingRankingPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * book_id is put as an int; nothing is sent.
     */
    public static void prepareAfterShareAppThird(int book_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * tab_name is the same key that trackClickTab sends.
     */
    public static void trackClickChangeGrade(String tab_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tab_name", tab_name);
            AnalyticsTracker.getInstance().onEventWithProperties("clickChangeGrade", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * courseware_id is put as a long.
     */
    public static void prepareAfterCoursewareDetailsNoteListClickNote(long courseware_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("courseware_id", courseware_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object; the catch is not reachable.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClickTwelfth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The literal is spelled listenWriteReusltPageCollectClick, as written; collect_word_content
     * is text.
     */
    public static void trackListenWriteReusltPageCollectClick(String collect_word_content) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("collect_word_content", collect_word_content);
            AnalyticsTracker.getInstance().onEventWithProperties("listenWriteReusltPageCollectClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object; no report.
     */
    public static void prepareAfterNewUserTaskGetNewBonusPopoverSecond() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed pictureBookList event keyed by book_type; endPictureBookList closes it.
     */
    public static void startPictureBookList(String book_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_type", book_type);
            AnalyticsTracker.getInstance().onEventStartWithProperties("pictureBookList", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare QR scan content event.
     */
    public static void trackQrCodeScanContent() {
        try {
            AnalyticsTracker.getInstance().onEvent("qrCodeScanContent");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor cannot throw.
     */
    public static void prepareAfterStudentHealthEleventh() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same three text properties under writeChnWordMoreClick.
     */
    public static void trackWriteChnWordMoreClick(String chn_word, String spell, String chn_word_spell_number) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("chn_word", chn_word);
            jsonObject.put("spell", spell);
            jsonObject.put("chn_word_spell_number", chn_word_spell_number);
            AnalyticsTracker.getInstance().onEventWithProperties("writeChnWordMoreClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object; no tracker call.
     */
    public static void prepareAfterChnReadWritingRankingPage() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * window_type and button_type are text, each removed if null.
     */
    public static void prepareAfterShareAppFourth(String window_type, String button_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("window_type", window_type);
            jsonObject.put("button_type", button_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a level change with level id and name as text.
     */
    public static void trackClickChangeLevel(String level_id, String level_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("level_id", level_id);
            jsonObject.put("level_name", level_name);
            AnalyticsTracker.getInstance().onEventWithProperties("clickChangeLevel", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same single long courseware_id entry as the first variant.
     */
    public static void prepareAfterCoursewareDetailsNoteListClickNoteSecond(long courseware_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("courseware_id", courseware_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No properties and no report.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClickThirteenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The no-argument overload sends listeningPageClickAnswer with an empty object; the
     * four-argument overload sends the same name with grade, volume and catalog fields.
     */
    public static void trackListeningPageClickAnswer() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("listeningPageClickAnswer", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object only.
     */
    public static void prepareAfterNewUserTaskGetNewBonusPopoverThird() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes pictureBookList; no try/catch.
     */
    public static void endPictureBookList() {
        AnalyticsTracker.getInstance().onEventEnd("pictureBookList");
    }

    /**
     * Bare QR target page event.
     */
    public static void trackQrCodeTargetPageName() {
        try {
            AnalyticsTracker.getInstance().onEvent("qrCodeTargetPageName");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor does not throw.
     */
    public static void prepareAfterStudentHealthTwelfth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * unit_id and chn_word are text properties.
     */
    public static void trackWriteChnWordPage(String unit_id, String chn_word) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("unit_id", unit_id);
            jsonObject.put("chn_word", chn_word);
            AnalyticsTracker.getInstance().onEventWithProperties("writeChnWordPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The event literal is ClickMomentBtn with a capital C; four text properties are sent.
     */
    public static void trackClickMomentBtn(String btn_name, String moment_type, String moment_subject, String clickfrom) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("btn_name", btn_name);
            jsonObject.put("moment_type", moment_type);
            jsonObject.put("moment_subject", moment_subject);
            jsonObject.put("clickfrom", clickfrom);
            AnalyticsTracker.getInstance().onEventWithProperties("ClickMomentBtn", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare event with a capital W in its literal.
     */
    public static void trackWrongbookPageChn() {
        try {
            AnalyticsTracker.getInstance().onEvent("WrongbookPageChn");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * skin_id is the only property, removed when null.
     */
    public static void trackClickChangeSkin(String skin_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("skin_id", skin_id);
            AnalyticsTracker.getInstance().onEventWithProperties("clickChangeSkin", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * subject is the only property; a null subject sends an empty object.
     */
    public static void trackCultivationPage(String subject) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("subject", subject);
            AnalyticsTracker.getInstance().onEventWithProperties("cultivationPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object; no report.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClickFourteenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Four-argument overload that fills grade_id, volume, catalog_id and catalog_name as text
     * under the same event name as the no-argument form.
     */
    public static void trackListeningPageClickAnswer(String grade_id, String volume, String catalog_id, String catalog_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("grade_id", grade_id);
            jsonObject.put("volume", volume);
            jsonObject.put("catalog_id", catalog_id);
            jsonObject.put("catalog_name", catalog_name);
            AnalyticsTracker.getInstance().onEventWithProperties("listeningPageClickAnswer", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No tracker call.
     */
    public static void prepareAfterNewUserTaskGetNewBonusPopoverFourth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare continue click on the picture reading exit popup.
     */
    public static void trackPictureReadExitPopupClickContinue() {
        try {
            AnalyticsTracker.getInstance().onEvent("pictureReadExitPopupClickContinue");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends quickLoginPage with an empty property object.
     */
    public static void trackQuickLoginPage() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("quickLoginPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty, local object.
     */
    public static void prepareAfterStudentHealthThirteenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * question_count is a JSON number and source is text.
     */
    public static void trackWrongQuestionPage(int question_count, String source) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("question_count", question_count);
            jsonObject.put("source", source);
            AnalyticsTracker.getInstance().onEventWithProperties("wrongQuestionPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The subjectId parameter is put under subject_id as an int.
     */
    public static void prepareAfterClickMomentBtn(int subjectId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("subject_id", subjectId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare English wrong-book event.
     */
    public static void trackWrongbookPageEn() {
        try {
            AnalyticsTracker.getInstance().onEvent("WrongbookPageEn");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare classic reading click.
     */
    public static void trackClickChnClassicreading() {
        try {
            AnalyticsTracker.getInstance().onEvent("clickChnClassicreading");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare share click on the declaim share page.
     */
    public static void trackDeclaimChnShareClickShare() {
        try {
            AnalyticsTracker.getInstance().onEvent("declaimChnShareClickShare");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor cannot throw.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClickFifteenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends listeningPageClickBook with an empty property object.
     */
    public static void trackListeningPageClickBook() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("listeningPageClickBook", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object; nothing reported.
     */
    public static void prepareAfterNewUserTaskGetNewBonusPopoverFifth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare stop click on the picture reading exit popup.
     */
    public static void trackPictureReadExitPopupClickStop() {
        try {
            AnalyticsTracker.getInstance().onEvent("pictureReadExitPopupClickStop");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * login_type is the only property, as in trackLoginChooseTypePageClick.
     */
    public static void trackQuickLoginPageClick(String login_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("login_type", login_type);
            AnalyticsTracker.getInstance().onEventWithProperties("quickLoginPageClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare account switch click.
     */
    public static void trackSwitchAccountClick() {
        try {
            AnalyticsTracker.getInstance().onEvent("switchAccountClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No tracker call.
     */
    public static void prepareAfterClickMomentBtnSecond() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare math wrong-book event.
     */
    public static void trackWrongbookPageMath() {
        try {
            AnalyticsTracker.getInstance().onEvent("WrongbookPageMath");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a catalogue click with catalog id and name as text.
     */
    public static void trackClickChnDynamicCatalogue(String catalog_id, String catalog_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("catalog_id", catalog_id);
            jsonObject.put("catalog_name", catalog_name);
            AnalyticsTracker.getInstance().onEventWithProperties("clickChnDynamicCatalogue", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed dictationPreparePage event keyed by source; endDictationPreparePage closes
     * it.
     */
    public static void startDictationPreparePage(String source) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", source);
            AnalyticsTracker.getInstance().onEventStartWithProperties("dictationPreparePage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object only.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClickSixteenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the play mode click with an empty property object.
     */
    public static void trackListeningPageClickPlaymode() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("listeningPageClickPlaymode", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor does not throw.
     */
    public static void prepareAfterNewUserTaskGetNewBonusPopoverSixth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * speed_value is a string, so a speed arrives as text rather than as a number.
     */
    public static void trackPlaySpeed(String speed_value) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("speed_value", speed_value);
            AnalyticsTracker.getInstance().onEventWithProperties("playSpeed", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * book_id is an int here, so it arrives as a JSON number.
     */
    public static void trackReadingAreaBookDetailPage(int book_id, String book_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            AnalyticsTracker.getInstance().onEventWithProperties("readingAreaBookDetailPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * select_id is the only property.
     */
    public static void trackSwitchAccountSelect(String select_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("select_id", select_id);
            AnalyticsTracker.getInstance().onEventWithProperties("switchAccountSelect", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object; no report.
     */
    public static void prepareAfterClickMomentBtnThird() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * courseware_id is put as a long, so large ids keep their full range.
     */
    public static void trackAICoursewarePage(long courseware_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("courseware_id", courseware_id);
            AnalyticsTracker.getInstance().onEventWithProperties("AICoursewarePage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare learning goal click.
     */
    public static void trackClickChnLearninggoal() {
        try {
            AnalyticsTracker.getInstance().onEvent("clickChnLearninggoal");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes dictationPreparePage; no try/catch.
     */
    public static void endDictationPreparePage() {
        AnalyticsTracker.getInstance().onEventEnd("dictationPreparePage");
    }

    /**
     * No tracker call.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClickSeventeenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the voice speed click with empty properties.
     */
    public static void trackListeningPageClickVoiceSpeed() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("listeningPageClickVoiceSpeed", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object only.
     */
    public static void prepareAfterNewUserTaskGetNewBonusPopoverSeventh() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor cannot throw.
     */
    public static void prepareAfterPlaySpeed() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same int book_id and text book_name as trackReadingAreaBookDetailPage, under the read-click
     * event name.
     */
    public static void trackReadingAreaBookDetailPageClickRead(int book_id, String book_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            jsonObject.put("book_name", book_name);
            AnalyticsTracker.getInstance().onEventWithProperties("readingAreaBookDetailPageClickRead", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The key is spelled swith_type, as written; all three properties are text.
     */
    public static void trackSwitchZhEn(String text_id, String text_name, String swith_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("text_id", text_id);
            jsonObject.put("text_name", text_name);
            jsonObject.put("swith_type", swith_type);
            AnalyticsTracker.getInstance().onEventWithProperties("switchZhEn", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object; nothing reported.
     */
    public static void prepareAfterClickMomentBtnFourth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private bare catalog click on the courseware page.
     */
    private static void trackAICoursewarePageClickCatalog() {
        try {
            AnalyticsTracker.getInstance().onEvent("AICoursewarePageClickCatalog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare passage topic click.
     */
    public static void trackClickChnPassagetopic() {
        try {
            AnalyticsTracker.getInstance().onEvent("clickChnPassagetopic");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare event with no try/catch, so exceptions reach the caller.
     */
    public static void trackDictionResultPage() {
        AnalyticsTracker.getInstance().onEvent("dictionResultPage");
    }

    /**
     * No tracker call.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClickEighteenth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed listeningPage event with four text properties; endListeningPage closes it by
     * the same literal.
     */
    public static void startListeningPage(String grade_id, String volume, String catalog_id, String catalog_name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("grade_id", grade_id);
            jsonObject.put("volume", volume);
            jsonObject.put("catalog_id", catalog_id);
            jsonObject.put("catalog_name", catalog_name);
            AnalyticsTracker.getInstance().onEventStartWithProperties("listeningPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object only.
     */
    public static void prepareAfterNewUserTaskGetNewBonusPopoverEighth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the shared PointReadState.pageOpened flag before building properties, so the flag stays
     * true even if the report that follows throws.
     */
    public static void trackPointReadPage(String organization) {
        try {
            PointReadState.pageOpened = true;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("organization", organization);
            AnalyticsTracker.getInstance().onEventWithProperties("pointReadPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends readingAreaPage with an empty property object.
     */
    public static void trackReadingAreaPage() {
        try {
            JSONObject jsonObject = new JSONObject();
            AnalyticsTracker.getInstance().onEventWithProperties("readingAreaPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor does not throw.
     */
    public static void prepareAfterSwitchZhEn() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object; no report.
     */
    public static void prepareAfterClickMomentBtnFifth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a cell click with courseware_id as a long, current_page as an int and the cell id
     * and name as text.
     */
    private static void trackAICoursewarePageClickCell(long coursewareID, int currentPage, String cellID, String cellName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("courseware_id", coursewareID);
            jsonObject.put("current_page", currentPage);
            jsonObject.put("cell_id", cellID);
            jsonObject.put("cell_name", cellName);
            AnalyticsTracker.getInstance().onEventWithProperties("AICoursewarePageClickCell", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare Chinese reading click.
     */
    public static void trackClickChnReading() {
        try {
            AnalyticsTracker.getInstance().onEvent("clickChnReading");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timed dictionaryContentPage event with three text properties;
     * endDictionaryContentPage closes it.
     */
    public static void startDictionaryContentPage(String dictionary_type, String dictionary_id, String dictionary_text) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dictionary_type", dictionary_type);
            jsonObject.put("dictionary_id", dictionary_id);
            jsonObject.put("dictionary_text", dictionary_text);
            AnalyticsTracker.getInstance().onEventStartWithProperties("dictionaryContentPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * subject_type is put as text, or removed if null.
     */
    public static void prepareAfterEnglishListenWriteStudentsModeClickNineteenth(String subject_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("subject_type", subject_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * book_id is a JSON number for the listening page entry.
     */
    public static void trackListeningPageEnter(int book_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book_id);
            AnalyticsTracker.getInstance().onEventWithProperties("listeningPageEnter", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object; the catch is not reachable.
     */
    public static void prepareAfterNewUserTaskGetNewBonusPopoverNinth() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No tracker call; it may be called before or after trackPointReadPage without changing that
     * event.
     */
    public static void prepareAfterPointReadPage() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bare share click on the recite share page.
     */
    public static void trackReciteChnShareClickShare() {
        try {
            AnalyticsTracker.getInstance().onEvent("reciteChnShareClickShare");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty object only.
     */
    public static void prepareAfterSwitchZhEnSecond() {
        try {
            JSONObject jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty body: the call returns at once and touches neither the tracker nor any state.
     */
    public static void prepareAfterRegisteSuccess() {
    }

    /**
     * Empty body; the call returns immediately whatever arguments are given.
     */
    public static void prepareAfterAccessRightsPopupClickYesSecond(String ad_id, String ad_title, String ad_location) {
    }

    /**
     * Returns the interned empty literal, so every call yields the same String instance. The
     * empty-string checks in trackLogin and trackPrintPage treat it as empty and skip their
     * events.
     */
    public static String emptyText() {
        return "";
    }

    /**
     * Empty body; returns at once.
     */
    public static void prepareAfterDubbingVideoPlayPage() {
    }

    /**
     * Empty body with no side effects.
     */
    public static void prepareAfterSciencePlayermediaNameFourth() {
    }

    /**
     * Empty body; nothing happens on the call.
     */
    public static void prepareAfterDubbingVideoPlayPageClickChange() {
    }

    /**
     * Empty body; returns immediately.
     */
    public static void prepareAfterDubbingVideoPlayPageClickChangeThird() {
    }

    /**
     * Empty body; the call returns at once whatever eventName is passed.
     */
    public static void prepareAfterTextbookResourcesPage(String eventName) {
    }

    /**
     * Empty body; returns at once with no tracker call.
     */
    public static void prepareAfterDubbingVideoPlayPageClickMore() {
    }
}

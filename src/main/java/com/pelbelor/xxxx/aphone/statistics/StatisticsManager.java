/*
 * Collects usage statistics as sessions, pages and events, persists them through the three
 * singleton DAOs, and uploads them to the server in batches. Events build up in an in-memory list
 * and are saved in the background once 200 collect, or when a session ends. An upload reads up to
 * batchSize finished sessions other than the current one, together with their pages and events,
 * nests events under pages and pages under sessions, and posts the result. On success those rows
 * are deleted, and a full batch starts another round. The single instance holds the current
 * session and page.
 */
package com.pelbelor.xxxx.aphone.statistics;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.util.TimestampCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestQueue;
import zhl.common.request.ResponseCallback;
import app.common.utils.DebugLog;

public class StatisticsManager {

    private static StatisticsManager instance;
    /**
     * Session that new pages and events belong to. It is created lazily and saved to the database
     * as soon as it exists.
     */
    private StatisticsSessionEn currentSession;
    /**
     * Page currently open; when it is null, recordEvent drops incoming events.
     */
    private StatisticsPageEn currentPage;
    /**
     * Events not yet written to the database. They are flushed in batches of 200, or all at once
     * when a session ends.
     */
    private ArrayList<StatisticsEventEn> pendingEvents;
    private static int batchSize = 10;      //每次上传的session数，上传满这么多后自动再次上传
    private StatisticsManager(){}

    /**
     * Drops the event when no page is open, or when the last pending event has the same second, so
     * at most one event per second is kept. For example, last a_t 100 and now 100 drops it. With
     * an empty list preTime stays 0, so the time check passes.
     */
    private static void recordEvent(int eventType, int eventId) {
        StatisticsManager statisticsManager = getInstance();
        int preTime = 0;
        if (statisticsManager.getPendingEvents().size() > 0) {
            preTime = statisticsManager.getPendingEvents().get(statisticsManager.getPendingEvents().size() - 1).a_t;
        }
        if (statisticsManager.currentPage == null || (StatisticsManager.nowSeconds() - preTime) == 0) {
            return;
        }

        DebugLog.info("k_u", "事件收集成功");
        StatisticsEventEn statisticsEvent = new StatisticsEventEn();
        statisticsEvent.session_id = statisticsManager.getCurrentSession().session_id;
        statisticsEvent.page_id = statisticsManager.getCurrentPage().page_id;
        statisticsEvent.e_t = eventType;
        statisticsEvent.e_id = eventId;
        statisticsEvent.a_t = nowSeconds();
        statisticsManager.getPendingEvents().add(statisticsEvent);
        statisticsManager.flushEventsIfFull(200);       //事件达到200个时存入数据库
    }

    /**
     * Moves each event whose session and page ids both match the page into the page's study_data
     * and removes it from the source list. As a result each event is attached once, and later
     * pages scan fewer items. page.study_data must already be a list.
     */
    private static void attachEventsToPage(StatisticsPageEn page, List<StatisticsEventEn> events) {
        for (Iterator<StatisticsEventEn> iterator = events.iterator(); iterator.hasNext(); ) {
            StatisticsEventEn event = iterator.next();
            if (event.session_id == page.session_id && event.page_id == page.page_id) {
                page.study_data.add(event);
                iterator.remove();
            }
        }
    }

    /**
     * Resets study_data for every page still in the list. A page of this session is then added,
     * given its events and removed from the list. The reset and the attach happen in the same
     * pass, so resets done during other sessions' passes lose nothing.
     */
    private static void attachPagesToSession(StatisticsSessionEn session, List<StatisticsPageEn> pages, List<StatisticsEventEn> events) {
        for (Iterator<StatisticsPageEn> iterator = pages.iterator(); iterator.hasNext(); ) {
            StatisticsPageEn page = iterator.next();
            page.study_data = new ArrayList<>();
            if (page.session_id == session.session_id) {
                session.page_data.add(page);
                attachEventsToPage(page, events);
                iterator.remove();
            }
        }
    }

    /**
     * Unlike recordEvent, there is no open-page or one-per-second check. A synthetic page covering
     * the last 6 seconds with p_t -1 is saved first, and only then is its page_id copied into the
     * event.
     */
    private static void recordEventWithoutPage(int eventType, int eventId) {
        StatisticsManager statisticsManager = getInstance();
        StatisticsPageEn page = new StatisticsPageEn();
        page.session_id = statisticsManager.getCurrentSession().session_id;
        page.s_t = StatisticsManager.nowSeconds() - 6;
        page.e_t = StatisticsManager.nowSeconds();
        page.p_t = -1;
        StatisticsPageDao.getInstance().saveOrUpdate(page);

        DebugLog.info("k_u", "无页面事件收集成功");
        StatisticsEventEn statisticsEvent = new StatisticsEventEn();
        statisticsEvent.session_id = statisticsManager.getCurrentSession().session_id;
        statisticsEvent.page_id = page.page_id;
        statisticsEvent.e_t = eventType;
        statisticsEvent.e_id = eventId;
        statisticsEvent.a_t = nowSeconds();
        statisticsManager.getPendingEvents().add(statisticsEvent);
        statisticsManager.flushEventsIfFull(200);       //事件达到200个时存入数据库
    }

    /**
     * Starts a session at the current second and sets u_id only when user info exists. It becomes
     * current and is saved immediately; its end time is not set here.
     */
    private synchronized StatisticsSessionEn createSession() {
        StatisticsSessionEn session = new StatisticsSessionEn();
        session.s_t = StatisticsManager.nowSeconds();
        if(OwnApplicationLike.getUserInfo()!=null) {
            session.u_id = OauthApplicationLike.getUserId_2();
        }
        currentSession = session;
        StatisticsSessionDao.getInstance().saveOrUpdate(currentSession);
        return session;
    }

    private ArrayList<StatisticsEventEn> getPendingEvents() {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        return pendingEvents;
    }
    /**
     * When no page is open, an unsaved empty page is created and kept as current. recordEvent
     * returns early on a null page, so there it always gets the existing page.
     */
    private StatisticsPageEn getCurrentPage(){
        if(currentPage==null){
            currentPage=new StatisticsPageEn();
        }
        return currentPage;
    }
    /**
     * Shares its monitor with createSession, which it calls reentrantly.
     */
    private synchronized StatisticsSessionEn getCurrentSession(){
        if(currentSession==null){
            currentSession=createSession();
        }
        return currentSession;
    }

    private static int nowSeconds(){
        return (int)(System.currentTimeMillis() / 1000);
    }

    /**
     * Builds the nested upload payload in place: each session gets a fresh page_data list, then
     * claims its pages and their events. Claimed items are removed from the pages and events
     * lists, so anything left over did not belong to these sessions.
     */
    private static List<StatisticsSessionEn> attachPagesAndEvents(List<StatisticsSessionEn> sessions, List<StatisticsPageEn> pages, List<StatisticsEventEn> events){
        for(StatisticsSessionEn session: sessions){
            session.page_data=new ArrayList<>();
            attachPagesToSession(session, pages, events);
        }
        return sessions;
    }

    private static StatisticsManager getInstance() {
        if (instance == null) {
            instance = new StatisticsManager();
        }
        return instance;
    }

    /**
     * Throttled through TimestampCache under a fixed key. The timestamp is saved before the upload
     * starts, so a failed upload still waits for the next expiry. The upload runs off the main
     * thread.
     */
    private static void uploadPendingStatisticsOnce(){
        if (TimestampCache.isApiExpired(-11522747)) {
            TimestampCache.saveApiTimestamp(-11522747);
            final StatisticsManager statisticsManager = StatisticsManager.getInstance();
            runInBackground(new Runnable() {
                @Override
                public void run() {
                    statisticsManager.uploadPendingStatistics();
                }
            });
        }
    }


    /**
     * Stamps the end time on the current session and the open page and saves both, refreshing u_id
     * in case the user logged in mid-session. The flush target of 0 always passes the size check,
     * so every pending event is written; even an empty list starts a background save.
     */
    private static void endSession(){
        StatisticsManager statisticsManager = getInstance();
        if (statisticsManager.currentSession != null) {
            statisticsManager.currentSession.e_t = StatisticsManager.nowSeconds();
            if (OwnApplicationLike.getUserInfo() != null) {
                statisticsManager.currentSession.u_id = OauthApplicationLike.getUserId_2();
            }

            StatisticsSessionDao.getInstance().saveOrUpdate(statisticsManager.currentSession);
            if (statisticsManager.currentPage != null) {
                statisticsManager.currentPage.e_t = StatisticsManager.nowSeconds();
                StatisticsPageDao.getInstance().saveOrUpdate(statisticsManager.currentPage);
            }
        }
    //  把所有的events存起来;
        statisticsManager.flushEventsIfFull(0);
    }

    /**
     * With no session, one is created. Otherwise, a gap of more than 10 seconds since the
     * session's recorded end starts a new session. Separately, an old session shorter than 10
     * seconds has its row deleted. For example, s_t 100, e_t 105 and now 120 gives 15 > 10, so a
     * new session starts, and 5 < 10, so the old row is deleted.
     */
    private static void startOrRenewSession(){
        StatisticsManager statisticsManager = getInstance();
        StatisticsSessionEn session = statisticsManager.currentSession;
        if (session == null) {
            statisticsManager.getCurrentSession();
        } else {
            if (nowSeconds() - session.e_t > 10) {
                statisticsManager.currentSession = statisticsManager.createSession();
            }
            // 若整个session少于10s, 删除session对应此条数据
            if ((session.e_t - session.s_t) < 10) {
                try {
                    StatisticsSessionDao.getInstance().delete(session);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The open page is saved only if it lasted more than 5 seconds; otherwise its row is deleted.
     * For example, s_t 10 and e_t 15 gives 5, which is not > 5, so the row is deleted. currentPage
     * is then cleared in both cases, so events are dropped until a new page is set.
     */
    private static void endPage(Activity activity){
        StatisticsManager statisticsManager = getInstance();
        if (statisticsManager.currentPage != null) {
            statisticsManager.currentPage.e_t = nowSeconds();
            if (statisticsManager.currentPage.e_t - statisticsManager.currentPage.s_t > 5) {
                StatisticsPageDao.getInstance().saveOrUpdate(statisticsManager.currentPage);
            } else {
                StatisticsPageDao.getInstance().delete(statisticsManager.currentPage);
            }
            statisticsManager.currentPage = null;
        }
    }

    private void uploadPendingStatistics() { //发送通信  是同步
        // Picks up to batchSize sessions that have start and end times and a u_id above 0 and are
        // not the current session, so the live session is never uploaded. Calling
        // getCurrentSession here creates and saves a session if none exists.
        final Selector selectorForSession = Selector.from(StatisticsSessionEn.class).where("s_t", ">", 0).and("session_id", "!=", getCurrentSession().session_id).and("e_t", ">", 0).and("u_id", ">", 0).limit(batchSize);
        List<StatisticsSessionEn> sessions = StatisticsSessionDao.getInstance().findAll(selectorForSession);
        if (sessions != null && sessions.size() > 0) {
            int[] sessionIds = new int[sessions.size()];
            for (int i = 0; i < sessions.size(); i++) {
                sessionIds[i] = sessions.get(i).session_id;
            }

            final Selector selectorForPage = Selector.from(StatisticsPageEn.class).where("s_t", ">", 0).and("e_t", ">", 0).and("session_id", "in", sessionIds);
            List<StatisticsPageEn> pages = StatisticsPageDao.getInstance().findAll(selectorForPage);
            List<StatisticsEventEn> events = null;
            // Events are loaded only when pages exist. Null results become empty lists inside
            // uploadSessions.
            if (pages != null && pages.size() > 0) { //页面存在
                final Selector selectorForEvent = Selector.from(StatisticsEventEn.class).where("e_id", ">", 0).and("e_t", ">", 0).and("session_id", "in", sessionIds);
                events = StatisticsEventDao.getInstance().findAll(selectorForEvent);
            }
            uploadSessions(sessions, pages, events);
        } else {
            // No session qualified, so every row of all three tables outside the current session
            // is deleted. This also removes finished sessions whose u_id was never above 0.
            try {
                StatisticsSessionDao.getInstance().delete(WhereBuilder.b("session_id", "!=", getCurrentSession().session_id));
                StatisticsPageDao.getInstance().delete(WhereBuilder.b("session_id", "!=", getCurrentSession().session_id));
                StatisticsEventDao.getInstance().delete(WhereBuilder.b("session_id", "!=", getCurrentSession().session_id));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void runInBackground(Runnable operator) { //异步线程
        //判断当前线程，若是UI主线程，则另起一个异步线程
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            DebugLog.info("k_u", "主线程，创建异步线程");
            new Thread(operator).start();
        }else{
            // When the caller is already off the main thread, the work runs inline and blocks that
            // thread until it finishes.
            operator.run();
        }
    }

    private void flushEventsIfFull(int targetSize) { //当前事件达到targetSize个就存入数据库
        if (getPendingEvents().size() >= targetSize) {

            // The list is copied and cleared on the calling thread before the background save.
            // Events recorded in the meantime go into a fresh batch and are not saved twice. For
            // example, with 200 pending and a target of 200, all 200 are saved and the list
            // restarts empty.
            final ArrayList<StatisticsEventEn> events = new ArrayList<>(getPendingEvents());
            getPendingEvents().clear();
            runInBackground(new Runnable() {
                @Override
                public void run() {
                    StatisticsEventDao.getInstance().saveOrUpdateAll(events);
                }
            });
        }
    }

    private void uploadSessions(List<StatisticsSessionEn> sessions, List<StatisticsPageEn> pages, List<StatisticsEventEn> events) {
        if (sessions == null) {
            sessions = new ArrayList<>();
        }
        if (pages == null) {
            pages = new ArrayList<>();
        }
        if (events == null) {
            events = new ArrayList<>();
        }
        // The ids are captured before attachPagesAndEvents consumes the lists. After a successful
        // upload they are used to delete exactly the uploaded sessions, with their pages and
        // events.
        final int[] sessionIds = new int[sessions.size()];
        for(int i=0; i<sessions.size(); i++){
            sessionIds[i]=sessions.get(i).session_id;
        }

        HashMap<String,Object> params = new HashMap<>();
        // The payload nests events in pages, and pages in sessions, under session_data; op_path
        // names the server operation.
        params.put("session_data", StatisticsManager.attachPagesAndEvents(sessions, pages, events));
        params.put("op_path", "config.behaviorlog.submitbehaviordata");
        TypeToken<Object> type = new TypeToken<Object>() {
        };

        Request req = (Request) new ReaderResult<>(type).postPublic(params);

        RequestQueue.add(req, new ResponseCallback() {
            @Override
            public void onSuccess(Request r, AbsResult root) {
                if (root.getR()) {
                    runInBackground(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                StatisticsSessionDao.getInstance().delete(WhereBuilder.b("session_id", "in", sessionIds));
                                StatisticsPageDao.getInstance().delete(WhereBuilder.b("session_id", "in", sessionIds));
                                StatisticsEventDao.getInstance().delete(WhereBuilder.b("session_id", "in", sessionIds));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A full batch of batchSize (10) suggests more rows remain, so another
                            // round starts; a shorter batch ends the chain. On a failure or a
                            // false result nothing is deleted, so the rows are retried by a later
                            // upload.
                            if(sessionIds.length==StatisticsManager.batchSize){
                                StatisticsManager.this.uploadPendingStatistics();
                            }
                        }
                    });
                }
            }
            @Override
            public void onFailure(Request r, String reason) {
            }
        });
    }


}

/*
 * Measures active time spent on a resource by accumulating segments of SystemClock.uptimeMillis
 * into TimeInfo.spendTime. start returns a running TimeInfo. pause and stop add the segment since
 * startTime and mark the timer paused, and resume or restart begin a new segment. Repeated pauses
 * or resumes are ignored through the paused flag, so no segment is counted twice.
 */
package com.pelbelor.xxxx.aphone.util;

import android.os.SystemClock;

import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

public class TimeCountUtil {

    /**
     * @param resource_id - 资源id
     * @param module - 模块类型
     * @param times - 时长，单位秒
     * @param id - 科目id
     * @param remark - 备注
     */
    private static void recordSpendTime(long resource_id,int module,long times,int id,String remark){
        if (resource_id<=0){
            remark+="【资源id为0，统一传1】";
        }
    }

    public static class TimeInfo {
        /**
         * Start of the running segment. It is meaningful only while paused is false.
         */
        private long startTime;
        private boolean paused;// 暂停状态

        public long sourceId;      // 资源Id
        public int sourceType;     // 模块编号
        /**
         * Holds only finished segments. The running segment is added on pause or stop.
         */
        public long spendTime;     // 累计时长，单位毫秒
        public int subjectId;      // 科目Id
        public String remark;      // 备注

        public void pause(){
            TimeCountUtil.pause(this);
        }
        public void resume(){
            TimeCountUtil.resume(this);
        }
        public void stop(){
            TimeCountUtil.stop(this);
        }
    }

    /**
     *  时间计数-暂停
     * @param info
     */
    public static void pause(TimeInfo info){
        if (info==null){
            return;
        }
        if (!info.paused){
            // For example, a start at 1000 and a pause at 4000 give 3000. A resume at 10000 and a
            // pause at 12000 then give 5000.
            info.spendTime += SystemClock.uptimeMillis()-info.startTime;
            info.paused =true;
        }
    }

    /**
     *  时间计数-暂停之后恢复
     * @param info
     */
    public static void resume(TimeInfo info){
        if (info==null){
            return;
        }
        // A running timer keeps its startTime, so calling resume does not drop the current
        // segment.
        if (info.paused) {
            info.startTime = SystemClock.uptimeMillis();
            info.paused = false;
        }
    }


    public static TimeInfo start(long resource_id, int module, int id, String remark){
        TimeInfo info = new TimeInfo();
        info.sourceId = resource_id;
        info.sourceType = module;
        info.subjectId = id;
        info.remark = remark;
        info.spendTime = 0;
        info.startTime = SystemClock.uptimeMillis();
        info.paused = false;
        return info;
    }

    /**
     * subject must be non-null, because its id is read directly.
     */
    public static TimeInfo startWithSubject(long resource_id, int module, SubjectEnum subject, String remark) {
        return start(resource_id,module,subject.getSubjectId(),remark);
    }

    /**
     * 启动计数，已启动的不需要再启动
     * @param info
     */
    public static TimeInfo restart(TimeInfo info){
        // Behaves like resume but returns the same instance, or null when given null.
        if (info==null){
            return null;
        }
        if (info.paused) {
            info.startTime = SystemClock.uptimeMillis();
            info.paused = false;
        }
        return info;
    }

    /**
     * 结束计数（已暂停的以暂停时的为准）
     * @param info
     */
    public static void stop(TimeInfo info){
        if (info==null){
            return;
        }
        // When already paused, stop adds nothing and the time counted at pause stands. The timer
        // is left paused, so a later resume continues the total.
        if (!info.paused){
            info.spendTime += SystemClock.uptimeMillis()-info.startTime;
            info.paused =true;
        }
        // Integer division truncates, so 5999 ms gives 5 seconds.
        long times = info.spendTime/1000;
    }

}

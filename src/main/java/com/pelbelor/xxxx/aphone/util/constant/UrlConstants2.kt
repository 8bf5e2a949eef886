/*
 * Holds web page addresses as compile-time constants, so each use inlines the string; student
 * pages share one host and star honour pages another.
 */
package com.pelbelor.xxxx.aphone.util.constant

/**
 * H5页面
 */
object UrlConstants2 {
    /**
     * Changing a value needs every module that reads it to be recompiled, since const values are
     * copied into callers.
     */
    const val abcTimeIntroUrl  = "https://student-web.example/activity/abctime-introduce/index.html"
    const val feedbackUrl = "https://student-web.example/feedback/feedback.html"
    const val hongbaoUrl = "https://student-web.example/hongbao/hb.html"
    const val oralPkShareUrl   = "https://student-web.example/oral-pk-share/oral-pk-share.html"
    const val oralShareUrl = "https://student-web.example/oral-share/oral-share.html"
    const val learnFeedbackUrl = "https://student-web.example/learnfeedback/index.html"
    const val gardenUrl = "https://student-web.example/garden/index.html"
    const val tutoringSignUrl = "https://student-web.example/tutoringsign/tutoringsign.html"
    const val copyrightInfoUrl = "https://student-web.example/dubshare/copyright-info.html"
    const val helpUrl = "https://student-web.example/help/help.html"
    /**
     * This has the same value as parentStarHonourUrl, so both names open the same page.
     */
    const val starHonourUrl = "https://parent-web.example/star-honour.html"
    const val parentStarHonourUrl = "https://parent-web.example/star-honour.html"
}

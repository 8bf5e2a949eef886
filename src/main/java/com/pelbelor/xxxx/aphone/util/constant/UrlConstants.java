package com.pelbelor.xxxx.aphone.util.constant;

/** Addresses of the app's web pages. */
public class UrlConstants {
    public static final String APP_TASK_PAGE = "https://student-web.example/app-task/index.html";
    public static final String SEARCH_PAGE = "https://student-web.example/search/search.html";
    public static final String WRONG_BOOK_URL = "https://student-web.example/wrong-book/index.html";
    /** The page whose scripts need OpenCV (open-cv.js is injected into it). */
    public static final String OPEN_CV_PAGE = "open-cv.html";
}

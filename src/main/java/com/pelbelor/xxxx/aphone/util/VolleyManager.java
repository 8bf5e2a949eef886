/*
 * Holds one Volley request queue for the app. init must run before getInstance, which otherwise
 * returns null, and the queue is created from the application context on the first addRequest.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleyManager {
  private static VolleyManager sInstance;
  private RequestQueue mRequestQueue;
  private Context mCtx;

  private VolleyManager(Context context) {
    mCtx = context;
  }

  public static VolleyManager getInstance() {
    return sInstance;
  }

  private RequestQueue getRequestQueue() {
    if (mRequestQueue == null) {
      mRequestQueue = Volley.newRequestQueue(mCtx.getApplicationContext());
    }
    return mRequestQueue;
  }

  public static void init(Context context) {
    // Each call replaces the instance, dropping any queue created earlier.
    sInstance = new VolleyManager(context);
  }

  public void addRequest(Request request) {
    getRequestQueue().add(request);
  }
}

/*
 * Callback receiving a video path on success, a nullable message on error, and a local-play flag.
 */
package com.dorlavio.dtedu.callback

interface OnGetVideoPathCallBack {
    fun success(videoPath: String)
    fun error(msg: String?)

    fun isLocalPlay(isLocalPlay: Boolean)
}

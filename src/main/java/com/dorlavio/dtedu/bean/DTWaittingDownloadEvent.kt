/*
 * Carries a single waiting flag, which is false until set.
 */
package com.dorlavio.dtedu.bean

class DTWaittingDownloadEvent {
    var waitting : Boolean = false
}

/*
 * Rewrites URLs ending in sh, gz or bj to https on a fixed regional host and returns other URLs
 * unchanged.
 */
package com.pelbelor.xxxx.aphone.util

object UrlRewriter {

    fun rewriteUrl(url: String): String {
        var path = url
        val sb = StringBuffer()
        try {
            if (path.endsWith("sh") || path.endsWith("gz") || path.endsWith("bj")) {
                // http 替换为 https
                if (path.startsWith("http:")) {
                    sb.append("https").append(path.substring(4))
                    path = sb.toString()
                }

                // 按结尾的地区标识替换域名
                val temp = path.substring("https://".length)
                // The text before the first slash after the scheme is the host, and replace swaps
                // every occurrence of it in the URL.
                val start = temp.split("/")
                if (path.endsWith("sh")) {
                    path = path.replace(start[0], "edush.hivoice.cn")
                } else if (path.endsWith("gz")) {
                    path = path.replace(start[0], "edugz.hivoice.cn")
                } else if (path.endsWith("bj")) {
                    path = path.replace(start[0], "edubj.hivoice.cn")
                }
                return path
            }
            sb.append(path)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This is reached for unsuffixed URLs or after an exception; the buffer is still empty if
        // a suffixed URL was too short to skip the scheme.
        return sb.toString()
    }

}

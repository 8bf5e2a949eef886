package com.dorlavio.dtedu.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.blankj.utilcode.util.SPUtils
import com.dorlavio.dtedu.service.localhttp.DTVFSService

/**
 * Starts and stops the local file server (DTVFSService) that the book videos play from, and gives
 * the address under which it serves the book folders. A slice whose name ends with ENCRYPT_FILE
 * and holds ENCRYPT_KEY is decrypted while it is served.
 */
class DTVideoServiceUtils {

    companion object {
        const val ENCRYPT_FILE = ".ts"
        const val ENCRYPT_KEY = "encrypt"

        private var context: Context? = null

        private val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}

            override fun onServiceDisconnected(name: ComponentName?) {}
        }

        /** Binds DTVFSService, whose creation starts the server; it runs until stop(). */
        fun init(context: Context) {
            this.context = context.applicationContext
            this.context!!.bindService(Intent(this.context, DTVFSService::class.java), connection, Context.BIND_AUTO_CREATE)
        }

        fun stop() {
            context?.unbindService(connection)
            context = null
        }

        /** "http://127.0.0.1:<port>/Android/data/<package>/dtedu/ebook_file/", the port as the server stored it. */
        fun getLocalServicePlayVideoPath(): String {
            return "http://127.0.0.1:" + SPUtils.getInstance().getInt(DTConstantsUtil.VFS_SERVICE_PORT) + DTConstantsUtil.LOCAL_SERVER_PATH
        }
    }
}

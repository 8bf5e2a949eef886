/*
 * Finds a downloaded teaching file on storage and offers it to other apps through the system share
 * chooser. shareFile builds the path with buildSharePath from the entity's resource_url and name,
 * and then checks that the file exists. It wraps the file as a content URI on Android 7.0 and
 * later, or as a file URI on older versions, and shows a toast when the file is missing.
 */
package com.pelbelor.xxxx.aphone.binding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import com.pelbelor.xxxx.aphone.common.entity.TeachDownLoadEntity
import java.io.File
import app.common.utils.CommonUtils
import app.common.utils.StringDigest

object FileShare
{
    @JvmStatic
    @Throws(Exception::class)
    fun buildSharePath(download_url:String, name:String): String {
        // Each download URL digest gets its own folder, so files with the same name from different
        // URLs stay apart, e.g. name a.pdf gives .../ShareFile/<digest>/a.pdf.
        return  "${CommonUtils.getStoragePath()}/fyyx/file/ShareFile/${StringDigest.digest(download_url)}/${name}"
    }

    @JvmStatic
    @Throws(Exception::class)
    fun shareFile(context: Context, entity: TeachDownLoadEntity) {

        var path = buildSharePath(entity.resource_url, entity.name)
        // path 路径的读取文件
        var file = File(path)
        if (file.exists()) {
            var intent1 = Intent(Intent.ACTION_SEND)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val contentUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file);
                intent1.putExtra(Intent.EXTRA_STREAM, contentUri)
                // 给目标文件临时赋予读的权限，即放行
                intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }else{
                var uri = Uri.fromFile(file)
                intent1.putExtra(Intent.EXTRA_STREAM, uri)
            }
            // 设置文件类型 ，* 代表任意文件格式
            intent1.type = "application/*"
            // Assigning flags replaces the read grant added above, so the read grant is added
            // again below.
            intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
            //  系统会根据文件类型自动查看能读取的应用程序，并推荐使用
            //  建议1：用户手机可能没有用来读取此类文件的应用程序
            //  建议2：Android7.0以上系统中，要使用需要添加下面的flag
            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent1, "分享文件"))
        }else{
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context,"分享文件不存在",0).show()
        }
    }
}

/*
 * Wraps one shared DTDatabaseHelper behind static methods for ebook download records, id-to-url
 * records and ebook config records. It also adds a combined cleanup that removes an ebook's rows,
 * folders and SharedPreferences entries. initDatabase must run first; every database method
 * dereferences the helper with !!, so an earlier call throws a NullPointerException.
 */
package com.dorlavio.dtedu.util

import android.content.Context
import com.dorlavio.dtedu.bean.DTEBookConfigBean
import com.dorlavio.dtedu.bean.DTEbookDownLoadBean
import com.dorlavio.dtedu.bean.DTEbookIdsUrlBean
import com.dorlavio.dtedu.db.DTDatabaseHelper
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils

@Suppress("NAME_SHADOWING")
class DTDbUtil {
    companion object {
        /**
         * Null until initDatabase runs; a second initDatabase call replaces it, and the earlier
         * helper is dropped.
         */
        private var mDatabaseHelper: DTDatabaseHelper? = null


        /** 初始化点读笔数据库 */
        @JvmStatic
        fun initDatabase(context: Context?) {
            mDatabaseHelper = DTDatabaseHelper(context)
        }

        //新增电子书数据——下载
        @JvmStatic
        fun insertEbook(bean: DTEbookDownLoadBean) {
            // The local copy shadows the field (hence the suppression on the class), so the null
            // check happens once and the call below uses a non-null value.
            val mDatabaseHelper = mDatabaseHelper!!
            mDatabaseHelper.insertEbookDownload(bean)
        }


        // 新增电子书数据Ids,Urls
        @JvmStatic
        fun insertIdsUrl(list: List<DTEbookIdsUrlBean>?) {
            val mDatabaseHelper = mDatabaseHelper!!
            mDatabaseHelper.addEbookIdsUrl(list)
        }

        //根据电子书ebookID删除数据
        @JvmStatic
        fun deleteEbook(ebook_id: String?) {
            val mDatabaseHelper = mDatabaseHelper!!
            mDatabaseHelper.deleteEbookDownload(ebook_id)
        }

        //根据电子书ebookID查询数据（下载）
        @JvmStatic
        fun queryEbookById(ebook_id: String?): DTEbookDownLoadBean? {
            val mDatabaseHelper = mDatabaseHelper!!
            return mDatabaseHelper.getEbookDownloadById(ebook_id)
        }


        //根据电子书ebookID查询数据的Urls
        @JvmStatic
        fun queryAllIdsUrl(ebook_id: String?): List<DTEbookIdsUrlBean>? {
            val mDatabaseHelper = mDatabaseHelper!!
            return mDatabaseHelper.getEbookIdsUrlByEbookId(ebook_id)
        }


        //删除电子书存储ids对应数据
        @JvmStatic
        fun delAllIdsUrl(ebook_id: String?) {
            val mDatabaseHelper = mDatabaseHelper!!
            mDatabaseHelper.deleteEbookIdsUrlByEbookId(ebook_id)
        }

        //更新电子书下载数据
        @JvmStatic
        fun updateEbook(bean: DTEbookDownLoadBean?) {
            val mDatabaseHelper = mDatabaseHelper!!
            mDatabaseHelper.updateEbookDownload(bean)
        }

        //根据电子书json的id查询对应数据
        @JvmStatic
        fun queryIdsUrlsByJsonId(jsonId: String?): List<DTEbookIdsUrlBean>? {
            val mDatabaseHelper = mDatabaseHelper!!
            return mDatabaseHelper.getEbookIdsUrlByJsonId(jsonId)
        }



        /** 删除电子书的数据库记录、文件夹和SP，返回更新目录是否删除成功 */
        @JvmStatic
        fun delEbookSoDelAllDb(ebook_id: String): Boolean {
            // Steps run as database rows, then folders, then SharedPreferences. If any step
            // throws, including the NullPointerException from an uninitialized database, the
            // earlier steps stay done and false is returned.
            return try {
                //删除参数
                deleteEbook(ebook_id)
                //删除电子书下载参数配置、存储Url
                deleteEbookConfig(ebook_id)
                //删除ids对应数据
                delAllIdsUrl(ebook_id)

                //删除文件夹
                FileUtils.delete(DTConstantsUtil.EBOOK_FILEPATH + ebook_id)

                // Only this deletion's result becomes the return value; the other folder
                // deletions' outcomes are ignored.
                val delete = FileUtils.delete(DTConstantsUtil.EBOOK_FILEPATH_UPDATA + ebook_id)

                val filepath = DTConstantsUtil.H5BOOK_DATA_FILEPATH + "/" + ebook_id
                FileUtils.delete(filepath)
                //删除SP
                SPUtils.getInstance().remove(ebook_id)
                SPUtils.getInstance().remove(ebook_id + "_dt_ebook_cache_pagepos")
                SPUtils.getInstance().remove("dt_sp_ebook_last_item_index_$ebook_id")

                SPUtils.getInstance().remove(ebook_id + "_dt_book_dir_size")
                delete
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

        }

        /**
         * Touches no database rows or files and does not need the helper; it only clears the two
         * reading-position keys that delEbookSoDelAllDb also removes.
         */
        @JvmStatic
        fun delEbookDb(ebook_id: String) {
            SPUtils.getInstance().remove(ebook_id + "_dt_ebook_cache_pagepos")
            SPUtils.getInstance().remove("dt_sp_ebook_last_item_index_$ebook_id")
        }


        @JvmStatic
        fun queryAllEbook(): List<DTEbookDownLoadBean> {
            val mDatabaseHelper = mDatabaseHelper!!
            return mDatabaseHelper.allEbookDownload
        }

        @JvmStatic
        fun queryEbookByStatus(status: Int): List<DTEbookDownLoadBean>? {
            val mDatabaseHelper = mDatabaseHelper!!
            return mDatabaseHelper.getEbookDownloadByStatus(status)
        }

        @JvmStatic
        fun insertEbookConfigBean(bean: DTEBookConfigBean) {
            val mDatabaseHelper = mDatabaseHelper!!
            mDatabaseHelper.addEBookConfig(bean)
        }

        /**
         * Matches on both ebook id and url, whereas deleteEbookConfig removes every config for an
         * id and deleteEbookConfigWithEbookIdAndUrl removes only one pair.
         */
        @JvmStatic
        fun queryEbookConfig(ebook_id: String?, url: String?): DTEBookConfigBean? {
            val mDatabaseHelper = mDatabaseHelper!!
            return mDatabaseHelper.getEBookConfigByEbookIdAndUrl(ebook_id, url)

        }

        @JvmStatic
        fun deleteEbookConfig(ebook_id: String?) {
            val mDatabaseHelper = mDatabaseHelper!!
            mDatabaseHelper.deleteEBookConfigByEbookId(ebook_id)
        }

        @JvmStatic
        fun deleteEbookConfigWithEbookIdAndUrl(ebook_id: String?,url: String?) {
            val mDatabaseHelper = mDatabaseHelper!!
            mDatabaseHelper.deleteEBookConfigByEbookIdAndUrl(ebook_id,url)
        }
    }
}

package com.dorlavio.dtedu.util

import com.blankj.utilcode.util.FileUtils
import com.dorlavio.dtedu.bean.DTConfigJsonBean

object DTUtils {

    /** 创建sdk用到的目录 */
    @JvmStatic
    fun initAppFile() {
        for (dir in listOf(
            DTConstantsUtil.EBOOK_FILEPATH, DTConstantsUtil.EBOOK_FILEPATH_UPDATA,
            DTConstantsUtil.CACHE_PATH, DTConstantsUtil.DTCD_FILEPATH,
            DTConstantsUtil.H5BOOK_DATA_FILEPATH, DTConstantsUtil.H5BOOK_PLAYER_FILEPATH
        )) {
            FileUtils.createOrExistsDir(dir)
        }
    }

    /**
     * The files a native book needs before it opens: its structure files (.xml, .json) that are
     * not on disk yet, as paths under the book's folder ("/app/...").
     */
    @JvmStatic
    fun getMustDownloadFile(bookId: String, config: DTConfigJsonBean): List<String> {
        return (config.files ?: emptyList()).map { "/" + it.url.trimStart('/') }
            .filter { it.endsWith(".xml") || it.endsWith(".json") }
            .filter { !FileUtils.isFileExists(DTConstantsUtil.EBOOK_FILEPATH + bookId + it) }
    }

    /** 去重，保留先出现的顺序 */
    @JvmStatic
    fun removeDuplicate(list: List<String>): List<String> = ArrayList(LinkedHashSet(list))
}

/*
 * Stores downloaded ebook records, ebook-to-json-url mappings and per-ebook config rows (url,
 * encrypt flag, sha256, version) in three tables of one SQLite file. Each method opens the
 * readable or writable database on demand, runs one query or write, and maps rows to beans. The
 * ebookdownload rows are read and inserted through a shared EbookDownloadDao, while the other two
 * tables are mapped inline with ContentValues and column lookups by name. The schema is tied to
 * DATABASE_VERSION: onCreate builds the full current schema and onUpgrade adds whichever
 * ebookdownload columns an older file lacks.
 */
package com.dorlavio.dtedu.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.db.EbookConfigDbDao
import app.db.EbookDownloadDao
import app.db.EbookIdsUrlDbDao
import com.dorlavio.dtedu.bean.DTEBookConfigBean
import com.dorlavio.dtedu.bean.DTEbookDownLoadBean
import com.dorlavio.dtedu.bean.DTEbookIdsUrlBean

/**
 * 数据库帮助类
 */
class DTDatabaseHelper(context: Context?) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    /**
     * The DAOs live in the companion, so every helper instance shares the same three objects; they
     * start non-null and nothing in this class reassigns them, which the !! calls below depend on.
     */
    companion object {
        private const val DATABASE_NAME = "dtsdk.db"
        /**
         * Raising this makes existing installs run onUpgrade; a new column has to be added both to
         * onCreate and as an ALTER step guarded by an oldVersion check below the new number.
         */
        private const val DATABASE_VERSION = 6
        private var mEbookDownloadDbDao: EbookDownloadDao? = EbookDownloadDao()
        private var mEbookConfigDbDao: EbookConfigDbDao? = EbookConfigDbDao()
        private var mEbookIdsUrlDbDao: EbookIdsUrlDbDao? = EbookIdsUrlDbDao()
    }

    /**
     * 创建数据表
     *
     * @param db
     */
    override fun onCreate(db: SQLiteDatabase) {
        // Fresh installs get every column here at once, including those onUpgrade adds, so no
        // upgrade step runs for them; IF NOT EXISTS leaves tables that already exist untouched.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS ebookdownload (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "ebook_id TEXT," +
                    "ebook_name TEXT," +
                    "count INTEGER," +
                    "nowPos INTEGER," +
                    "status INTEGER," +
                    "download_path TEXT," +
                    "updata_path TEXT," +
                    "thumb TEXT," +
                    "subject TEXT," +
                    "clicktime INTEGER," +
                    "isbn TEXT," +
                    "app_size INTEGER," +
                    "school_stage TEXT," +
                    "cdn_host TEXT," +
                    "drawing_review_code TEXT," +
                    "enforce_version INTEGER," +
                    "app_signature TEXT," +
                    "enforce TEXT," +
                    "subject_id INTEGER," +
                    "province_id TEXT," +
                    "two_page_display INTEGER," +
                    "source TEXT," +
                    "user_id TEXT," +
                    "player_version TEXT," +
                    "is_extended INTEGER," +
                    "pop_name TEXT," +
                    "extended_isbn TEXT" +
                    ")"
        )
        // encrypt holds 1 or 0, written by addEBookConfig and updateEBookConfig; the readers below
        // treat only 1 as true.
        db.execSQL("CREATE TABLE IF NOT EXISTS ebook_config(_id INTEGER PRIMARY KEY AUTOINCREMENT,id INTEGER,url TEXT,encrypt INTEGER,ver TEXT,sha256 TEXT,version INTEGER,ebook_id TEXT)")
        // No unique constraint covers ebook_id or json_id, so each insert adds a row even for a
        // pair that is already stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS ebook_ids_url(_id INTEGER PRIMARY KEY AUTOINCREMENT,ebook_id TEXT,json_id TEXT,json_url TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // The blocks are cumulative and run in order: a file at version 2 passes every check and
        // gains seven columns, while one at version 5 only gains extended_isbn.
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE ebookdownload ADD COLUMN two_page_display INTEGER")
            db.execSQL("ALTER TABLE ebookdownload ADD COLUMN source TEXT")
            db.execSQL("ALTER TABLE ebookdownload ADD COLUMN user_id TEXT")
            db.execSQL("ALTER TABLE ebookdownload ADD COLUMN player_version TEXT")
        }
        if (oldVersion < 4) {
            db.execSQL("ALTER TABLE ebookdownload ADD COLUMN is_extended INTEGER")
        }
        if (oldVersion < 5) {
            db.execSQL("ALTER TABLE ebookdownload ADD COLUMN pop_name TEXT")
        }
        if (oldVersion < 6) {
            db.execSQL("ALTER TABLE ebookdownload ADD COLUMN extended_isbn TEXT")
        }
    }

    /**
     * 查询所有的 ebookdownload 数据
     *
     * @return
     */
    val allEbookDownload: List<DTEbookDownLoadBean>
        get() {
            // Returns an empty list, not null, when the table is empty or the database is not
            // open.
            val db = readableDatabase
            val list = ArrayList<DTEbookDownLoadBean>()
            if (db.isOpen) {
                val cursor = db.rawQuery("SELECT * FROM ebookdownload", null)
                // moveToFirst is false for an empty result, so the do-while body never reads from
                // a cursor with no rows.
                if (cursor.moveToFirst()) {
                    do {
                        list.add(mEbookDownloadDbDao!!.readBean(cursor))
                    }while (cursor.moveToNext())
                }
                cursor.close()
            }
            return list
        }

    /**
     * 查询 ebookdownload 表中 ebookId 对应的一本电子书
     *
     * @param ebookId
     * @return
     */
    fun getEbookDownloadById(ebookId: String?): DTEbookDownLoadBean? {
        val db = readableDatabase
        var bean: DTEbookDownLoadBean? = null
        // Query and mapping run under the DAO's shared lock object; the return inside the block
        // leaves the whole function and releases the lock on the way out.
        synchronized(EbookDownloadDao.EBOOK_DOWNLOAD_LOCK) {
            if (!db.isOpen) {
                return null
            }
            var cursor: Cursor? = null
            try {
                cursor = db.rawQuery(
                    "SELECT * FROM ebookdownload WHERE ebook_id = ?",
                    arrayOf(ebookId)
                )
                // When several rows share the ebook id, only the first row the cursor yields is
                // read.
                if (cursor != null && cursor.moveToFirst()) {
                    bean = mEbookDownloadDbDao!!.readBean(cursor)
                }
            } finally {
                // Runs even if readBean throws, so the cursor is closed on every path out of the
                // try.
                cursor?.close()
            }
        }
        return bean
    }

    /**
     * 通过多个 ebookid 查询多个ebookdownload数据
     *
     * @param ids
     * @return
     */
    fun getAllEbookDownloadByIds(ids: Array<String>): List<DTEbookDownLoadBean>? {
        val db = readableDatabase
        val list = ArrayList<DTEbookDownLoadBean>()
        // One placeholder per id, e.g. three ids give "IN (?, ?, ?)"; the ids are then passed as
        // bind arguments, never spliced into the SQL text.
        val sb = StringBuilder("SELECT * FROM ebookdownload WHERE ebook_id IN (")
        for (i in ids.indices) {
            sb.append("?")
            if (i != ids.size - 1) {
                sb.append(", ")
            }
        }
        sb.append(")")
        if (db.isOpen) {
            val cursor = db.rawQuery(sb.toString(), ids)
            if (cursor.moveToFirst()) {
                do {
                    list.add(mEbookDownloadDbDao!!.readBean(cursor))
                }while (cursor.moveToNext())
            }
            cursor.close()
        }
        return list
    }

    /**
     * 根据status值查询多个ebookdownload数据
     *
     * @param status
     * @return
     */
    fun getEbookDownloadByStatus(status: Int): List<DTEbookDownLoadBean>? {
        val db = readableDatabase
        val list = ArrayList<DTEbookDownLoadBean>()
        if (db.isOpen) {
            // status is bound as text; the column's INTEGER affinity converts a value such as "2"
            // to 2 before the comparison.
            val cursor = db.rawQuery(
                "SELECT * FROM ebookdownload WHERE status = ?",
                arrayOf(status.toString())
            )
            if (cursor.moveToFirst()) {
                do {
                    list.add(mEbookDownloadDbDao!!.readBean(cursor))
                }while (cursor.moveToNext())
            }
            cursor.close()
        }
        return list
    }

    /**
     * 插入一条下载数据
     *
     * @param ebookDownLoadBean
     */
    fun insertEbookDownload(ebookDownLoadBean: DTEbookDownLoadBean?) {
        val db = writableDatabase
        mEbookDownloadDbDao!!.insertBean(db, ebookDownLoadBean)
    }

    /**
     * 更新一条数据
     *
     * @param ebookDownLoadBean
     */
    fun updateEbookDownload(ebookDownLoadBean: DTEbookDownLoadBean?) {
        val db = writableDatabase
        // Replaces by delete then insert rather than UPDATE: every row with this ebook_id,
        // duplicates included, is removed, then the DAO inserts the bean. A null bean throws at
        // the !! before anything is deleted.
        val ebookId = ebookDownLoadBean!!.ebook_id
        if (db.isOpen) {
            db.delete(
                "ebookdownload",
                "ebook_id=?",
                arrayOf(ebookId)
            )
        }
        mEbookDownloadDbDao!!.insertBean(db, ebookDownLoadBean)
    }

    /**
     * 删除一本书
     *
     * @param ebookId
     */
    fun deleteEbookDownload(ebookId: String?) {
        val db = writableDatabase
        if (db.isOpen) {
            db.delete(
                "ebookdownload",
                "ebook_id=?",
                arrayOf(ebookId)
            )
        }
    }

    /**
     * 保存电子书id与json的资源url对应关系
     *
     * @param list
     */
    fun addEbookIdsUrl(list: List<DTEbookIdsUrlBean>?) {
        val db = writableDatabase
        // Every insert shares one transaction: if insertOrThrow throws on any row,
        // setTransactionSuccessful is skipped and endTransaction rolls back all rows of this call.
        // A null list throws at !! and still reaches the rollback; an empty list commits nothing.
        db.beginTransaction()
        var cv: ContentValues
        try {
            for (bean in list!!) {
                // A fresh ContentValues per row keeps one bean's values from carrying over into
                // the next insert.
                cv = ContentValues()
                cv.put("ebook_id", bean.ebook_id)
                cv.put("json_id", bean.jsonId)
                cv.put("json_url", bean.jsonUrl)
                db.insertOrThrow("ebook_ids_url", null, cv)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * 根据 ebookId 获取 jsonId 和 jsonUrl 对应关系
     *
     * @param ebookId
     * @return
     */
    fun getEbookIdsUrlByEbookId(ebookId: String?): List<DTEbookIdsUrlBean>? {
        val db = readableDatabase
        val list = ArrayList<DTEbookIdsUrlBean>()
        // Returns an empty list, never null, when no row matches; columns are found by name, so
        // their order in the table does not matter.
        val cursor = db.rawQuery(
            "SELECT * FROM ebook_ids_url WHERE ebook_id = ?", arrayOf<String?>(ebookId)
        )
        if (cursor.moveToFirst()) {
            do {
                val bean = DTEbookIdsUrlBean()
                // Keeping _id in the bean lets updateEbookIdsUrl later target this exact row.
                bean.setId(cursor.getLong(cursor.getColumnIndex("_id")))
                bean.setEbook_id(cursor.getString(cursor.getColumnIndex("ebook_id")))
                bean.setJsonId(cursor.getString(cursor.getColumnIndex("json_id")))
                bean.setJsonUrl(cursor.getString(cursor.getColumnIndex("json_url")))
                list.add(bean)
            }while (cursor.moveToNext())
        }
        cursor.close()
        return list
    }

    /**
     * 修改 ebookid 与 jsonUrl 的对应关系
     *
     * @param bean
     */
    fun updateEbookIdsUrl(bean: DTEbookIdsUrlBean?) {
        // The bean's id has to hold a row's _id, as set by the two read methods; an id that
        // matches no row changes nothing and adds no row.
        val db = writableDatabase
        val cv = ContentValues()
        cv.put("ebook_id", bean!!.ebook_id)
        cv.put("json_id", bean.jsonId)
        cv.put("json_url", bean.jsonUrl)
        // Matches the bean's own row, so the book's other mappings stay.
        db.update(
            "ebook_ids_url", cv,
            "_id = ?", arrayOf<String?>(bean.id.toString())
        )
    }

    /**
     * 根据ebookId删除一条与jsonUrl的对应关系数据
     *
     * @param ebookId
     */
    fun deleteEbookIdsUrlByEbookId(ebookId: String?) {
        val db = writableDatabase
        // Removes every mapping of the book, not just one, so calling it before addEbookIdsUrl
        // replaces the book's whole set.
        db.delete(
            "ebook_ids_url",
            "ebook_id = ?", arrayOf<String?>(ebookId)
        )
    }

    /**
     * 根据 jsonId 获取 ebookId 和 jsonUrl 对应关系
     *
     * @param jsonId
     * @return
     */
    fun getEbookIdsUrlByJsonId(jsonId: String?): MutableList<DTEbookIdsUrlBean>? {
        val db = readableDatabase
        val list = ArrayList<DTEbookIdsUrlBean>()
        // Same row mapping as the ebook-id lookup but keyed on json_id, so one json id can lead
        // back to several books.
        val cursor = db.rawQuery(
            "SELECT * FROM ebook_ids_url WHERE json_id = ?", arrayOf<String?>(jsonId)
        )
        if (cursor.moveToFirst()) {
            do {
                val bean = DTEbookIdsUrlBean()
                bean.setId(cursor.getLong(cursor.getColumnIndex("_id")))
                bean.setEbook_id(cursor.getString(cursor.getColumnIndex("ebook_id")))
                bean.setJsonId(cursor.getString(cursor.getColumnIndex("json_id")))
                bean.setJsonUrl(cursor.getString(cursor.getColumnIndex("json_url")))
                list.add(bean)
            }while (cursor.moveToNext())
        }
        cursor.close()
        return list
    }

    /**
     * 根据 ebookId 获取电子书加密解密配置信息
     *
     * @param ebookId
     * @return
     */
    fun getEBookConfigByEbookId(ebookId: String?): DTEBookConfigBean? {
        val db = readableDatabase
        var bean: DTEBookConfigBean? = null
        // Only the first matching row is read even though a book can hold configs for several
        // urls; null comes back when none matches.
        val cursor = db.rawQuery(
            "SELECT * FROM ebook_config WHERE ebook_id = ?", arrayOf<String?>(ebookId)
        )
        if (cursor.moveToFirst()) {
            bean = DTEBookConfigBean()
            // The id column is INTEGER but is read as a string, so the bean gets its text form,
            // e.g. 42 becomes "42".
            bean.setId(cursor.getString(cursor.getColumnIndex("id")))
            bean.setUrl(cursor.getString(cursor.getColumnIndex("url")))
            // Any stored value other than 1 gives false, including 0 and NULL, which getInt
            // returns as 0.
            bean.setEncrypt(cursor.getInt(cursor.getColumnIndex("encrypt")) == 1)
            bean.setVer(cursor.getString(cursor.getColumnIndex("ver")))
            bean.setSha256(cursor.getString(cursor.getColumnIndex("sha256")))
            bean.setVersion(cursor.getLong(cursor.getColumnIndex("version")))
            bean.setEbook_id(cursor.getString(cursor.getColumnIndex("ebook_id")))
        }
        cursor.close()
        return bean
    }

    /**
     * 根据 ebookId 和 url 获取电子书加密解密配置信息
     *
     * @param ebookId
     * @param url
     * @return
     */
    fun getEBookConfigByEbookIdAndUrl(ebookId: String?, url: String?): DTEBookConfigBean? {
        val db = readableDatabase
        var bean: DTEBookConfigBean? = null
        // Keyed on both ebook_id and url, the same pair updateEBookConfig and
        // deleteEBookConfigByEbookIdAndUrl use to pick rows.
        val cursor = db.rawQuery(
            "SELECT * FROM ebook_config WHERE ebook_id = ?" +
                    " AND url = ?", arrayOf(ebookId, url)
        )
        if (cursor.moveToFirst()) {
            bean = DTEBookConfigBean()
            bean.setId(cursor.getString(cursor.getColumnIndex("id")))
            bean.setUrl(cursor.getString(cursor.getColumnIndex("url")))
            bean.setEncrypt(cursor.getInt(cursor.getColumnIndex("encrypt")) == 1)
            bean.setVer(cursor.getString(cursor.getColumnIndex("ver")))
            bean.setSha256(cursor.getString(cursor.getColumnIndex("sha256")))
            bean.setVersion(cursor.getLong(cursor.getColumnIndex("version")))
            bean.setEbook_id(cursor.getString(cursor.getColumnIndex("ebook_id")))
        }
        cursor.close()
        return bean
    }

    /**
     * 添加电子书加密解密配置信息
     *
     * @param config
     */
    fun addEBookConfig(config: DTEBookConfigBean?) {
        val db = writableDatabase
        val cv = ContentValues()
        cv.put("id", config!!.id)
        cv.put("url", config.url)
        cv.put("encrypt", if (config.encrypt) 1 else 0)
        cv.put("ver", config.ver)
        cv.put("sha256", config.sha256)
        cv.put("version", config.version)
        cv.put("ebook_id", config.ebook_id)
        // insert returns -1 on failure instead of throwing, and that result is dropped; nothing
        // looks for an existing row, so a second add for the same book and url stores a second
        // row.
        db.insert("ebook_config", null, cv)
    }

    /**
     * 更新电子书加密解密配置信息
     *
     * @param config
     */
    fun updateEBookConfig(config: DTEBookConfigBean?) {
        val db = writableDatabase
        val cv = ContentValues()
        // id and ebook_id are not written, and because url is both set and matched, this method
        // never changes a row's url.
        cv.put("url", config!!.url)
        cv.put("encrypt", if (config.encrypt) 1 else 0)
        cv.put("ver", config.ver)
        cv.put("sha256", config.sha256)
        cv.put("version", config.version)
        // Matches the book's config of this url only; its configs of other urls stay.
        db.update(
            "ebook_config",
            cv,
            "ebook_id = ? AND url = ?",
            arrayOf<String?>(config.ebook_id, config.url)
        )
    }

    /**
     * 删除电子书加密解密配置信息
     *
     * @param ebookId
     */
    fun deleteEBookConfigByEbookId(ebookId: String?) {
        val db = writableDatabase
        // Removes the book's configs for every url at once.
        db.delete(
            "ebook_config",
            "ebook_id = ?", arrayOf<String?>(ebookId)
        )
    }

    /**
     * 删除电子书加密解密配置信息
     *
     * @param ebookId
     * @param url
     */
    fun deleteEBookConfigByEbookIdAndUrl(ebookId: String?, url: String?) {
        val db = writableDatabase
        // Narrower than deleteEBookConfigByEbookId: rows of the same book with other urls stay.
        db.delete(
            "ebook_config",
            "ebook_id = ?" +
                    " AND url = ?", arrayOf<String?>(
                ebookId,
                url
            )
        )
    }
}

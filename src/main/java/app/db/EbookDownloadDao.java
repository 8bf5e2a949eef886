/*
 * Maps book download records between DTEbookDownLoadBean objects and rows of the ebookdownload
 * SQLite table. insertBean copies the bean fields into a ContentValues row, and readBean rebuilds
 * a bean from the current cursor row by column name, so both must use the same column names. The
 * caller owns the database and cursor, and neither method opens, closes or moves them. A shared
 * static lock object is exposed for callers that need to serialize access.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorlavio.dtedu.bean.DTEbookDownLoadBean;

public class EbookDownloadDao {


    /**
     * Shared by all instances because it is static; code that synchronizes on it excludes other
     * code synchronizing on the same object, and nothing in this class takes it itself.
     */
    public static final Object EBOOK_DOWNLOAD_LOCK = new Object();

    /**
     * 插入书籍下载记录
     */
    public void insertBean(SQLiteDatabase db, DTEbookDownLoadBean bean) {
        // The _id column is not written, so the table must supply it; readBean later reads it back
        // into setId.
        ContentValues values = new ContentValues();
        values.put("ebook_id", bean.getEbook_id());
        values.put("ebook_name", bean.getEbook_name());
        values.put("count", bean.getCount());
        values.put("nowPos", bean.getNowPos());
        values.put("status", bean.getStatus());
        values.put("download_path", bean.getDownload_path());
        values.put("updata_path", bean.getUpdata_path());
        values.put("thumb", bean.getThumb());
        values.put("subject", bean.getSubject());
        values.put("clicktime", bean.getClickTime());
        values.put("isbn", bean.getIsbn());
        values.put("app_size", bean.getApp_size());
        values.put("school_stage", bean.getSchool_stage());
        values.put("cdn_host", bean.getCdn_host());
        values.put("drawing_review_code", bean.getDrawing_review_code());
        values.put("enforce_version", bean.getEnforce_version());
        values.put("app_signature", bean.getApp_signature());
        values.put("enforce", bean.getEnforce());
        values.put("subject_id", bean.getSubject_id());
        values.put("province_id", bean.getProvince_id());
        values.put("two_page_display", bean.getTwo_page_display());
        values.put("source", bean.getSource());
        values.put("user_id", bean.getUser_id());
        values.put("player_version", bean.getPlayer_version());
        values.put("is_extended", bean.is_extended());
        values.put("pop_name", bean.getPop_name());
        values.put("extended_isbn", bean.getExtended_isbn());
        // When the database is closed the insert is skipped without an error, so the caller cannot
        // tell from this method whether a row was added.
        if (db.isOpen()) {
            db.insert("ebookdownload", null, values);
        }
    }


    /**
     * 读取实体
     */
    public final DTEbookDownLoadBean readBean(Cursor cursor) {
        // Reads whatever row the cursor points at, so the caller must move it to a valid row first
        // and may call this once per row while iterating.
        DTEbookDownLoadBean downLoadBean = new DTEbookDownLoadBean();
        // Each lookup goes by name, so column order in the query does not matter, but a column
        // missing from the query makes getColumnIndex return -1 and the read fail.
        downLoadBean.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        downLoadBean.setEbook_id(cursor.getString(cursor.getColumnIndex("ebook_id")));
        downLoadBean.setEbook_name(cursor.getString(cursor.getColumnIndex("ebook_name")));
        downLoadBean.setCount(cursor.getInt(cursor.getColumnIndex("count")));
        downLoadBean.setNowPos(cursor.getInt(cursor.getColumnIndex("nowPos")));
        downLoadBean.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
        downLoadBean.setDownload_path(cursor.getString(cursor.getColumnIndex("download_path")));
        downLoadBean.setUpdata_path(cursor.getString(cursor.getColumnIndex("updata_path")));
        downLoadBean.setThumb(cursor.getString(cursor.getColumnIndex("thumb")));
        downLoadBean.setSubject(cursor.getString(cursor.getColumnIndex("subject")));
        downLoadBean.setClickTime(cursor.getLong(cursor.getColumnIndex("clicktime")));
        downLoadBean.setIsbn(cursor.getString(cursor.getColumnIndex("isbn")));
        downLoadBean.setApp_size(cursor.getLong(cursor.getColumnIndex("app_size")));
        downLoadBean.setSchool_stage(cursor.getString(cursor.getColumnIndex("school_stage")));
        downLoadBean.setCdn_host(cursor.getString(cursor.getColumnIndex("cdn_host")));
        downLoadBean.setDrawing_review_code(cursor.getString(cursor.getColumnIndex("drawing_review_code")));
        // Typed getters must match the stored kinds: for example clicktime and app_size are read
        // as long, while count, status and subject_id are read as int.
        downLoadBean.setEnforce_version(cursor.getInt(cursor.getColumnIndex("enforce_version")));
        downLoadBean.setApp_signature(cursor.getString(cursor.getColumnIndex("app_signature")));
        downLoadBean.setEnforce(cursor.getString(cursor.getColumnIndex("enforce")));
        downLoadBean.setSubject_id(cursor.getInt(cursor.getColumnIndex("subject_id")));
        downLoadBean.setProvince_id(cursor.getString(cursor.getColumnIndex("province_id")));
        downLoadBean.setTwo_page_display(cursor.getInt(cursor.getColumnIndex("two_page_display")));
        downLoadBean.setSource(cursor.getString(cursor.getColumnIndex("source")));
        downLoadBean.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
        downLoadBean.setPlayer_version(cursor.getString(cursor.getColumnIndex("player_version")));
        downLoadBean.set_extended(cursor.getInt(cursor.getColumnIndex("is_extended")));
        downLoadBean.setPop_name(cursor.getString(cursor.getColumnIndex("pop_name")));
        downLoadBean.setExtended_isbn(cursor.getString(cursor.getColumnIndex("extended_isbn")));
        return downLoadBean;
    }

}

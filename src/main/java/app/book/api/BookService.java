/*
 * Declares the book operations a client calls: SDK initialisation with an app id and key, listing,
 * activating, querying, downloading, updating, opening and cache management of books. Each call
 * takes a user or book key plus a listener, so results come back through the DTListener,
 * DTDownloadListener or DTOnOpenBookListener callback rather than a return value.
 */
package app.book.api;

import android.content.Context;

import com.dorlavio.dtedu.callback.DTDownloadListener;
import com.dorlavio.dtedu.callback.DTListener;
import com.dorlavio.dtedu.callback.DTOnOpenBookListener;

public interface BookService {

    /**
     * Needs an Android Context plus the app id and key, and the outcome is delivered only through
     * the given listener.
     */
    public void init(Context context, String appId, String appKey, DTListener onInitSDKListener);

    /**
     * Lists by user only; the overload below adds a subject argument, and both report through the
     * listener.
     */
    public void getBookList(String userId, DTListener listener);

    public void getBookList(String userId, String subject, DTListener listener);

    public void activateBook(String appId, String activationCode, String userid, DTListener listener);

    /**
     * 获取书籍模块
     */
    public void getBookModules(String appId, String bookId, String userId, DTListener listener);

    /**
     * 删除缓存的书籍
     */
    public void delCacheBook(String[] isbn, DTListener onDeleteCacheBookListener);

    /**
     * 删除展示缓存
     */
    public void delDisplayerCache(DTListener onDeleteBookCacheListener);

    /**
     * 获取书籍展示的缓存
     */
    public void getDisplayerCacheSize(DTListener onGetBookCacheListener);

    /**
     * 查询书籍的详情
     */
    public void queryBookFromId(String appId, String bookId, String userId, DTListener queryBookListener);

    /**
     * 查询多本书籍的详情
     */
    public void queryBookFromIds(String appId, String[] bookIds, DTListener queryBookListener);
    /**
     * 书籍升级
     */
    public void bookUpdate(String appId, String bookID, String uID, DTDownloadListener mOnDownloadListener);

    /**
     * 下载书籍
     */
    public void downloadBook(String appId, String bookID, String uID, String path, DTDownloadListener mOnDownloadListener);

    /**
     * 打开书籍
     */
    public void openBook(String appId, String book_id, String uId, DTOnOpenBookListener mOnOpenBookListener);
    /**
     * 暂停下载
     */
    public void pauseDownload(String isbn, DTListener listener);

}

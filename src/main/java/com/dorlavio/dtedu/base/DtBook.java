/*
 * Static entry point of the SDK. Every public call except initSDK and isInit first checks the
 * static init flag, directly or through an overload. When the flag is false, the call reports a
 * not-initialized failure through the caller's listener and does no work. initSDK rejects rooted
 * devices and empty arguments, asks the shared BookService to initialize, and sets the flag from
 * the reply's ok field. All other calls pass their arguments to one lazily created
 * DTBookPresenter, so initSDK must have succeeded first. openBook turns the presenter's decision
 * into starting DTBookMainActivity or DTH5BookActivity.
 */
package com.dorlavio.dtedu.base;

import sdk.lib.core.net.result.json.ApiResult;

import android.content.Context;
import android.content.Intent;

import app.book.api.BookService;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.dorlavio.dtedu.callback.DTDownloadListener;
import com.dorlavio.dtedu.callback.DTListener;
import com.dorlavio.dtedu.callback.DTOnOpenBookListener;
import com.dorlavio.dtedu.main.presenter.DTBookPresenter;
import com.dorlavio.dtedu.main.view.DTBookMainActivity;
import com.dorlavio.dtedu.main.view.DTH5BookActivity;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dorlavio.dtedu.util.DTDbUtil;
import com.dorlavio.dtedu.util.DTRootUtil;

/**
 * 对外暴露几个有必要调用的接口，如 初始化appKey等
 */
public class DtBook {
    /**
     * The single BookService used by every static method; it stays null until getDTBookPresenter
     * first runs.
     */
    private static BookService mDTIBookPresenter;
    /**
     * Set only inside the initSDK callback. It stays false until a reply with ok equal to 0
     * arrives, and a later reply with any other ok value sets it back to false.
     */
    private static Boolean init = false;
    /**
     * 初始化sdk
     * @param context           ActivityContext
     * @param userId            用户id
     * @param appKey            sdk appKey
     * @param listener          回调接口
     */
    public static void initSDK(Context context, String userId, String appKey, final DTListener listener) {
        // The root check runs before argument validation, so a rooted device gets this failure
        // even when userId or appKey is empty.
        if (DTRootUtil.Companion.isDeviceRooted()) {
            // Root过的设备不允许使用本sdk
            listener.onResult(ApiResult.fail("Root过的设备不允许使用"));
            return;
        }
        // Empty means null or zero-length; in that case the presenter is never called and init
        // keeps its previous value.
        if(StringUtils.isEmpty(userId)||StringUtils.isEmpty(appKey)) {
            listener.onResult(ApiResult.fail("参数不能为空"));
        }else {
            getDTBookPresenter().init(context, userId, appKey, result -> {
                // The raw reply string is parsed as JSON, and only ok equal to 0 counts as
                // success: a reply with ok 0 sets init to true, while ok 1 sets it to false. The
                // flag is updated before the listener runs, so the listener can call other methods
                // right away.
                init = JSON.parseObject(result).getInteger("ok") == 0;
                // The listener receives the server reply unchanged, whether it reports success or
                // failure.
                listener.onResult(result);
            });
        }
    }

    /**
     * 获得当前书籍的版本信息
     *
     * @param bookId   书id
     * @param pcSign   pcsign
     * @param listener 回调
     */
    public static void getBookModules(String bookId, String pcSign, String app, DTListener listener) {
        if (!init) {
            listener.onResult(ApiResult.fail("调用失败：未初始化"));
        } else {
            getDTBookPresenter().getBookModules(bookId, pcSign, app, listener);
        }
    }

    /**
     * 下载更新书籍
     *
     * @param bookId   书id （isbn）
     * @param pcSign   pc签名
     * @param app app签名
     * @param listener 下载回调
     */
    public static void bookUpdate(String bookId, String pcSign, String app, final DTDownloadListener listener) {
        // Download-type calls report failure through onError with the bookId instead of through an
        // ApiResult string.
        if (!init) {
            listener.onError(bookId, "调用失败：未初始化");
        } else {
            getDTBookPresenter().bookUpdate(bookId, pcSign, app, listener);
        }
    }
    
    /**
     * Creates the presenter on first use and returns that same instance afterwards, so every call
     * reaches one presenter.
     */
    private static BookService getDTBookPresenter() {
        if (mDTIBookPresenter == null) {
            mDTIBookPresenter = new DTBookPresenter();
        }
        return mDTIBookPresenter;
    }
    
    /**
     * 激活书籍
     */
    public static void activateBook(String userId, String bookId, String smallCode, final DTListener listener) {
        if (init) {
            getDTBookPresenter().activateBook(userId, bookId, smallCode, listener);
        } else {
            listener.onResult(ApiResult.fail("调用失败：未初始化"));
        }
    }
    
    
    /**
     * 用户id拿取书本的列表
     */
    public static void getBookInfo(String userId, final DTListener listener) {
        // Uses the presenter's getBookList without a bookId, unlike the three-argument overload
        // below.
        if (init) {
            getDTBookPresenter().getBookList(userId, listener);
        } else {
            listener.onResult(ApiResult.fail("调用失败：未初始化"));
        }
        
    }
    
    
    /**
     * 用户id，书籍Id拿取书本信息
     */
    public static void getBookInfo(String userId, String bookId, final DTListener listener) {
        if (init) {
            getDTBookPresenter().getBookList(userId, bookId, listener);
        } else {
            listener.onResult(ApiResult.fail("调用失败：未初始化"));
        }
    }
    
    /**
     * 查询书本对象
     */
    public static void queryBook(String bookId, String pcSign, String app, DTListener listener) {
        if (!init) {
            listener.onResult(ApiResult.fail("调用失败：未初始化"));
        } else {
            getDTBookPresenter().queryBookFromId(bookId, pcSign, app, listener);
        }
    }
    
    /**
     * 批量获取书本
     */
    public static void queryBooks(String userId, String[] bookIds, DTListener listener) {
        if (!init) {
            listener.onResult(ApiResult.fail("调用失败：未初始化"));
        } else {
            getDTBookPresenter().queryBookFromIds(userId, bookIds, listener);
        }
    }
    
    /**
     * 下载书籍
     */
    public static void downloadBook(String bookId, String userId, String pcSign, DTDownloadListener listener) {
        // Passes an empty app value; all checks happen in the five-argument overload.
        downloadBook(bookId, userId, pcSign, "", listener);
    }

    public static void downloadBook(String bookId, String userId, String pcSign, String app, DTDownloadListener listener) {
        // Checks run in this order: initialization, listener presence, required arguments, then
        // network. The first check that fails reports and stops. Once initialized, a null listener
        // makes the call a silent no-op. app is not checked and may be empty.
        if (!init) {
            listener.onError(bookId, "调用失败：未初始化");
        } else if (listener == null) {
            return;
        } else if (StringUtils.isEmpty(bookId) || StringUtils.isEmpty(userId) || StringUtils.isEmpty(pcSign)) {
            listener.onError(bookId, "参数错误");
        } else if (!NetworkUtils.isConnected()) {
            listener.onError(bookId, "没有网络");
        } else {
            // Stores the user id under dt_user_id in the default SPUtils store before the download
            // starts; openBook writes the same key.
            SPUtils.getInstance().put("dt_user_id", userId);
            getDTBookPresenter().downloadBook(bookId, userId, pcSign, app, listener);
        }
    }
    
    /**
     * 暂停下载
     */
    public static void pauseDownload(String bookId, DTListener listener) {
        if (!init) {
            listener.onResult(ApiResult.fail("调用失败：未初始化"));
        } else {
            getDTBookPresenter().pauseDownload(bookId, listener);
        }
    }
    
    /**
     * 删除书籍
     */
    public static void delCacheBook(String[] bookIds, DTListener listener) {
        if (!init) {
            listener.onResult(ApiResult.fail("调用失败：未初始化"));
        } else {
            getDTBookPresenter().delCacheBook(bookIds, listener);
        }
    }
    
    /**
     * 删除呈现器运行时的缓存文件
     */
    public static void delDisplayerCache(DTListener listener) {
        if (!init) {
            listener.onResult(ApiResult.fail("调用失败：未初始化"));
        } else {
            getDTBookPresenter().delDisplayerCache(listener);
        }
    }
    
    /**
     * 获取呈现器运行时的缓存文件大小
     */
    public static void getDisplayerCacheSize(DTListener listener) {
        if (!init) {
            listener.onResult(ApiResult.fail("调用失败：未初始化"));
        } else {
            getDTBookPresenter().getDisplayerCacheSize(listener);
        }
    }
    
    /**
     * 打开书籍
     *
     * @param context   上下文
     * @param userId    用户id
     * @param bookId    书籍id
     * @param pcSign    书籍pcSign
     * @param selectInex 打开指定内页
     * @param listener  回调
     */
    public static void openBook(final Context context, final String bookId, final String userId, final String pcSign, final int selectInex, final DTListener listener) {
        // Passes module "all"; this method's pcSign argument becomes the code parameter of the
        // longer overload.
        openBook(context, bookId, userId, pcSign, selectInex, "all", listener);
    }

    /**
     * 打开书籍
     *
     * @param context   上下文
     * @param userId    用户id
     * @param bookId    书籍id
     * @param code      书籍code
     * @param selectInex 打开指定内页
     * @param listener  回调
     */
    public static void openBook(final Context context, final String bookId, final String userId, final String code, final int selectInex, final String module, final DTListener listener) {
        if (init) {
            // The presenter takes userId before bookId, the reverse of this method's parameter
            // order, and then calls one of the callbacks below.
            getDTBookPresenter().openBook(userId, bookId, code, new DTOnOpenBookListener() {
                @Override
                public void toOpenBook() {
                    // Remembers the requested page per book. For example, bookId 123 with
                    // selectInex 5 stores 5 under dt_sp_ebook_last_item_index_123.
                    SPUtils.getInstance().put("dt_sp_ebook_last_item_index_" + bookId, selectInex);
                    SPUtils.getInstance().put("dt_user_id", userId);
                    Intent intent = new Intent(context, DTBookMainActivity.class);
                    intent.putExtra("book_id", bookId);
                    // The province id comes from the locally stored ebook record for this bookId,
                    // not from the arguments.
                    intent.putExtra("province_id", DTDbUtil.queryEbookById(bookId).getProvince_id());
                    intent.putExtra("code", code);
                    context.startActivity(intent);
                    // Success is reported right after startActivity returns, with code 0 and an
                    // empty JSON object as data.
                    listener.onResult(ApiResult.of(0, "打开书本成功", new JSONObject()));
                }
    
                @Override
                public void toOpenH5Book() {
                    SPUtils.getInstance().put("dt_user_id", userId);
                    Intent intent = new Intent(context, DTH5BookActivity.class);
                    intent.putExtra("book_id", bookId);
                    // Passed on to the H5 activity; it is "all" when the six-argument openBook was
                    // used.
                    intent.putExtra("module", module);
                    context.startActivity(intent);
                    listener.onResult(ApiResult.of(0, "打开成功", new JSONObject()));
                }
                
                @Override
                public void toUpdateBook() {
                }
                
                @Override
                public void onError(String msg) {
                    // The presenter's message is forwarded unchanged, without being wrapped by
                    // ApiResult.
                    listener.onResult(msg);
                }
            });
        } else {
            listener.onResult(ApiResult.fail("调用失败：未初始化"));
        }
    }
    
    /**
     * Reflects the last completed initSDK reply, or false if no reply has arrived yet.
     */
    public static Boolean isInit() {
        return init;
    }
}

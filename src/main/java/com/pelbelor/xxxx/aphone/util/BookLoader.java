/*
 * Downloads one textbook's data from the server and installs it in the local database, posting
 * progress and outcome as GetInfoFinishEvent on EventBus. getInstance caches one loader per
 * parameter set, and a successful install drops it. A load first asks for the version (104). If no
 * version is stored locally, it clears old rows and chains resources (102), pages (101), contents
 * (103) and the version again, then saves everything. If the stored publish_version matches, it
 * reports success; otherwise it reports UPDATE, and startUpdate runs the download chain. load()
 * will not start a second chain while loading is set.
 */
package com.pelbelor.xxxx.aphone.util;

import com.lidroid.xutils.exception.DbException;
import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.db.BookDownloadInfoDao;
import com.pelbelor.xxxx.aphone.db.BookPageDao;
import com.pelbelor.xxxx.aphone.db.BookPageDataDao;
import com.pelbelor.xxxx.aphone.db.BookVersionDao;
import com.pelbelor.xxxx.aphone.db.ContentDao;
import com.pelbelor.xxxx.aphone.db.ResourceFileDao;
import com.pelbelor.xxxx.aphone.entity.BookDownloadInfoEntity;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;
import com.pelbelor.xxxx.aphone.entity.BookPageEntity;
import com.pelbelor.xxxx.aphone.entity.BookVersionEntity;
import com.pelbelor.xxxx.aphone.entity.ContentEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.eventbus.GetInfoFinishEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestListener;
import zhl.common.request.RequestQueue;

/**
 * 课本下载器
 *
 */
public class BookLoader implements RequestListener {
    /**
     * businessId only goes into the cache keys; the database queries and stored rows use business
     * id 107.
     */
    private int grade, volume, bookType, bookId, exerciseType;
    private int businessId = 0;
    private int subjectId = 0;
    /**
     * When true, the next 104 response is compared with the local version; when false, that
     * response is the last step of a download and triggers the save.
     */
    private boolean needsUpdateCheck = true;// 是否需要更新

    private BookDownloadInfoEntity downloadInfo;// 下载信息
    private BookVersionEntity versionInfo;// 课本版本数据
    private ArrayList<ResourceFileEn> resourceFiles;// 课本资源数据
    private ArrayList<BookPageEntity> pages;// 所有页面数据
    private ArrayList<ContentEntity> contents;// 目录数据
    private ArrayList<ResourceFileEn> imageResources;// 所有图片资源数据
    /**
     * Keyed by makeInstanceKey and created on the first getInstance call.
     */
    private static Map<String, BookLoader> instanceCache;// 缓存
    /**
     * Last reported percentage; load() posts it again while a chain is running.
     */
    private int progress;// 下载进度，为同步加载提供
    private boolean loading = false;// 是否在加载中
    /**
     * Set by saveAll2 when a DbException occurs.
     */
    private boolean saveFailed = false;// 上次保存是否失败

    private BookLoader(int grade, int volume, int bookType, int exerciseType, int business_id, int subject_id, int bookId) {
        this.grade = grade;
        this.volume = volume;
        this.bookType = bookType;
        this.bookId = bookId;
        this.exerciseType = exerciseType;
        this.businessId = business_id;
        this.subjectId = subject_id;
    }

    /**
     * 删除本地相关缓存
     */
    private void clearLocalCache() {
        // Download info and page click data are not deleted here.
        ResourceFileDao.getInstance().deleteBook(grade, volume, bookType, exerciseType, 107, bookId);
        BookPageDao.getInstance().deleteBook(grade, volume, bookType, exerciseType, 107, bookId);
        ContentDao.getInstance().deleteBook(grade, volume, bookType, exerciseType, 107, bookId);
        BookVersionDao.getInstance().deleteBook(grade, volume, bookType, exerciseType, 107, bookId);
    }

    /**
     * 读取下载信息
     */
    private void loadDownloadInfo() {
        downloadInfo = BookDownloadInfoDao.getInstance().findDownloadInfo(grade, volume, bookType, exerciseType, 107, bookId);
        // A fresh entity carries only the book's key fields; saveAll2 stores it with if_update 0
        // once a download finishes.
        if (downloadInfo == null) {
            downloadInfo = new BookDownloadInfoEntity();
            downloadInfo.grade_id = grade;
            downloadInfo.volume = volume;
            downloadInfo.book_type = bookType;
            downloadInfo.exercise_type = exerciseType;
            downloadInfo.business_id = 107;
            downloadInfo.book_id = bookId;
        }
    }

    public static BookLoader getInstance(int grade, int volume, int bookType, int exerciseType, int business_id, int subject_id, int book_id) {
        String id = makeInstanceKey(grade, volume, bookType, exerciseType, business_id, subject_id, book_id);
        if (instanceCache == null) {
            instanceCache = new HashMap<String, BookLoader>();
        }
        // The same seven arguments return the same loader, so state such as loading is shared
        // until removeInstance drops it after a successful load.
        if (instanceCache.get(id) != null) {
            return instanceCache.get(id);
        }
        BookLoader loader = new BookLoader(grade, volume, bookType, exerciseType, business_id, subject_id, book_id);
        instanceCache.put(id, loader);
        return loader;

    }

    /**
     * 检查是否已安装本地数据
     */
    public static boolean isLocalReady(int grade, int volume, int bookType, int exerciseType, int business_id, int subject_id, int book_id) {
        // Passes type 104, the numeric base key and the string instance key to TimestampCache;
        // removeFromCache writes the timestamp under the same type and instance key when an
        // install succeeds.
        return TimestampCache.migrateItemTimestamp(104, makeBaseKey(grade, volume, bookType, exerciseType, business_id, subject_id),
                makeInstanceKey(grade, volume, bookType, exerciseType, business_id, subject_id, book_id), 0);
    }

    private void removeInstance() {
        if (instanceCache != null) {
            instanceCache.remove(makeInstanceKey(grade, volume, bookType, exerciseType, businessId, subjectId, bookId));
        }
    }

    /**
     * 保存所有的页面点读数据
     */
    private void saveClickData() {
        List<BookPageDataEntity> clickDataSet = new ArrayList<BookPageDataEntity>();
        // With no pages nothing is saved, and pages without click data add nothing.
        if (pages == null || pages.size() == 0) {
            return;
        }
        // 汇总
        for (BookPageEntity page : pages) {
            if (page.click_data == null) {
                continue;
            }
            clickDataSet.addAll(page.click_data);
        }
        // 合并保存
        BookPageDataDao.getInstance().saveOrUpdateAll(clickDataSet);
    }

    /**
     * 补齐页面相关字段,book_id在返回数据中没有，因此需要在这里赋值
     */
    private void fillPageFields() {
        // Runs on the pages response, after buildResourceGroups has filled imageResources from the
        // earlier resources response; bindPageImage needs that list.
        if (pages == null || pages.size() == 0) {
            return;
        }
        for (BookPageEntity page : pages) {
            page.grade_id = grade;
            page.volume = volume;
            page.book_type = bookType;
            page.exercise_type = exerciseType;
            page.business_id = 107;
            page.book_id = bookId;
            bindPageImage(page);
        }
    }

    /**
     * 划分课本资源组
     */
    private void buildResourceGroups() {
        if (imageResources != null) {
            imageResources.clear();
        } else {
            imageResources = new ArrayList<ResourceFileEn>();
        }

        // imageResources is reset first, so with no resources it ends up empty.
        if (resourceFiles == null || resourceFiles.size() == 0) {
            return;
        }
        for (ResourceFileEn file : resourceFiles) {
            // Every resource of this book gets the same group name. When isHYW() is true, the name
            // is built from the book fields and the edition id; for example, grade 3, volume 1,
            // type 2 and exercise 1 give book_3_1_2_1_107_ followed by the edition id. Otherwise
            // the name is book_ plus the book id.
            if (OwnApplicationLike.isHYW()) {
                file.group_name = "book_" + grade + "_" + volume + "_" + bookType + "_" + exerciseType + "_107_" + OwnApplicationLike.getEditionId();
            } else {
                file.group_name = "book_" + bookId;
            }
            // Only type 1 files are kept as page images.
            if (file.type == 1) {
                imageResources.add(file);
            }
        }
    }

    /**
     * 从图片资源中找到该页的图片，给page赋值
     */
    private void bindPageImage(BookPageEntity page) {
        if (page == null) {
            return;
        }
        // The first image whose id equals page.image gives the page its size and is removed, so
        // each image is bound to at most one page and later searches are shorter. With no match
        // the page keeps its size.
        Iterator<ResourceFileEn> it = imageResources.iterator();
        while (it.hasNext()) {
            ResourceFileEn file = it.next();
            if (file.id == page.image) {
                page.width = file.width;
                page.height = file.height;
                it.remove();
                break;
            }
        }

    }

    /**
     * 更新数据
     */
    private void saveAll2() {
        // On a DbException the remaining saves are skipped and saveFailed is set; the fields below
        // are still cleared.
        saveFailed = false;
        try {
            // Saved in this order: version, resources, pages, click data, contents, then download
            // info marked as not needing an update.
            BookVersionDao.getInstance().save(versionInfo);
            ResourceFileDao.getInstance().saveOrUpdateAll(resourceFiles);
            BookPageDao.getInstance().saveOrUpdateAll(pages);
            saveClickData();
            ContentDao.getInstance().saveAll(contents);
            downloadInfo.if_update = 0;
            BookDownloadInfoDao.getInstance().saveOrUpdate(downloadInfo);
        } catch (DbException e) {
            e.printStackTrace();
            saveFailed = true;
        }
        // 解除内存占用
        pages = null;
        // These are cleared whether or not the save worked, so a retry has to fetch every list
        // again.
        versionInfo = null;
        imageResources = null;
        resourceFiles = null;
        contents = null;

    }

    /**
     * 保存该课本的时间戳
     */
    public static void removeFromCache(int grade, int volume, int bookType, int exerciseType, int business_id, int subject_id, int book_id) {
        // Records the book's timestamp under type 104 and its instance key, which isLocalReady
        // reads back.
        TimestampCache.saveItemTimestamp(104,
                makeInstanceKey(grade, volume, bookType, exerciseType, business_id, subject_id, book_id));
    }

    public void execute(Request request) {
        // Responses come back to this loader's onSuccess or onFailure.
        RequestQueue.execute(request, this);
    }

    /**
     * 获取数据，同时只能有一个load操作在执行
     */
    public void load() {
        // A second load() during a chain only posts the current progress again, and only once it
        // is above 0.
        if (loading == true) {
            if (progress > 0) {
                EventBus.getDefault().post(new GetInfoFinishEvent(grade, volume, bookType, exerciseType, GetInfoFinishEvent.State.LOADING, progress));
            }
        } else {
            needsUpdateCheck = true;
            loading = true;
            loadDownloadInfo();
            // Every chain started by load() begins with the version request.
            execute(RequestFactory.create(104, grade, volume, bookType, exerciseType, subjectId, bookId));
        }
    }

    /**
     * 重新获取数据
     */
    public void reload() {
        // Unlike load(), this neither checks the loading flag nor reads the download info again.
        needsUpdateCheck = true;
        loading = true;
        execute(RequestFactory.create(104, grade, volume, bookType, exerciseType, subjectId, bookId));
    }

    /**
     * 清除本地数据并重新下载
     */
    public void startUpdate() {
        // The download chain starts right away at resources; setting needsUpdateCheck to false
        // makes its closing version response save the data.
        needsUpdateCheck = false;
        loading = true;
        clearLocalCache();
        execute(RequestFactory.create(102, grade, volume, bookType, exerciseType, subjectId, bookId));
    }

    @Override
    public void onFailure(Request request, String msg) {
        // A failure at any step ends the whole chain with FAILURE and progress 0.
        loading = false;
        EventBus.getDefault().post(new GetInfoFinishEvent(grade, volume, bookType, exerciseType, GetInfoFinishEvent.State.FAILURE, 0));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Request request, AbsResult result) {
        // A missing result or a false getR counts as a failure, whatever the step.
        if (result == null || !result.getR()) {
            loading = false;
            EventBus.getDefault().post(new GetInfoFinishEvent(grade, volume, bookType, exerciseType, GetInfoFinishEvent.State.FAILURE, 0));
            return;
        }
        switch (request.getType()) {
            case 104:
                versionInfo = (BookVersionEntity) result.getT();
                // No version from the server means no book data, so NO_DATA is posted at 100.
                if (versionInfo == null) {
                    loading = false;
                    EventBus.getDefault().post(new GetInfoFinishEvent(grade, volume, bookType, exerciseType, GetInfoFinishEvent.State.NO_DATA, 100));
                    return;
                }
                // 补充book_id，返回数据中没有
                versionInfo.book_id = bookId;
                if (!needsUpdateCheck) {
                    // Closing step of a download: progress 90, save everything, then success at
                    // 100. On a failed save, the partial rows are cleared and failure is reported.
                    progress = 90;
                    EventBus.getDefault().post(new GetInfoFinishEvent(grade, volume, bookType, exerciseType, GetInfoFinishEvent.State.LOADING, progress));
                    saveAll2();
                    if (saveFailed) {
                        clearLocalCache();
                        loading = false;
                        EventBus.getDefault().post(new GetInfoFinishEvent(grade, volume, bookType, exerciseType, GetInfoFinishEvent.State.FAILURE, 0));
                        return;
                    }
                    // Removing the cached loader makes the next getInstance build a fresh one.
                    removeFromCache(grade, volume, bookType, exerciseType, businessId, subjectId, bookId);
                    progress = 100;
                    EventBus.getDefault().post(new GetInfoFinishEvent(grade, volume, bookType, exerciseType, GetInfoFinishEvent.State.SUCCESS, 100));
                    loading = false;
                    removeInstance();
                    return;
                }
                BookVersionEntity localVersion = BookVersionDao.getInstance().findVersionByBook(grade, volume, bookType, exerciseType, 107, bookId);
                // Equal publish versions mean the installed data is current, so nothing is
                // downloaded.
                if (localVersion != null && versionInfo.publish_version == localVersion.publish_version) {
                    loading = false;
                    EventBus.getDefault().post(new GetInfoFinishEvent(grade, volume, bookType, exerciseType, GetInfoFinishEvent.State.SUCCESS, 100));
                    removeFromCache(grade, volume, bookType, exerciseType, businessId, subjectId, bookId);
                    removeInstance();
                    return;
                }
                if (localVersion == null) {
                    // 尚未安装本地数据，直接进行安装
                    clearLocalCache();
                    BookVersionDao.getInstance().findVersionByBook(grade, volume, bookType, exerciseType, 107, 3);
                    // Progress is posted as 10 after the resources request starts, then 30, 66,
                    // 80, 90 and 100 as each later step lands.
                    execute(RequestFactory.create(102, grade, volume, bookType, exerciseType, subjectId, bookId));
                    needsUpdateCheck = false;
                    EventBus.getDefault().post(new GetInfoFinishEvent(grade, volume, bookType, exerciseType, GetInfoFinishEvent.State.LOADING, 10));
                } else {
                    // A stored but different version ends this load with UPDATE; the data is
                    // replaced only if startUpdate is called.
                    loading = false;
                    EventBus.getDefault().post(new GetInfoFinishEvent(grade, volume, bookType, exerciseType, GetInfoFinishEvent.State.UPDATE, 10));
                }
                break;
            case 102:
                progress = 30;
                EventBus.getDefault().post(new GetInfoFinishEvent(grade, volume, bookType, exerciseType, GetInfoFinishEvent.State.LOADING, 30));
                resourceFiles = (ArrayList<ResourceFileEn>) result.getT();
                // Must run before the pages step, which takes page sizes from imageResources.
                buildResourceGroups();
                execute(RequestFactory.create(101, grade, volume, bookType, exerciseType, bookId));
                break;
            case 101:
                progress = 66;
                EventBus.getDefault().post(new GetInfoFinishEvent(grade, volume, bookType, exerciseType, GetInfoFinishEvent.State.LOADING, 66));
                pages = (ArrayList<BookPageEntity>) result.getT();
                fillPageFields();
                execute(RequestFactory.create(103, grade, volume, bookType, exerciseType, bookId));
                break;
            case 103:
                progress = 80;
                EventBus.getDefault().post(new GetInfoFinishEvent(grade, volume, bookType, exerciseType, GetInfoFinishEvent.State.LOADING, 80));
                contents = (ArrayList<ContentEntity>) result.getT();
                // Contents get business id 107, as the other stored rows do.
                if (contents != null) {
                    for (ContentEntity content : contents) {
                        content.business_id = 107;
                    }
                }
                // The version is fetched again as the last step; with needsUpdateCheck now false,
                // that response triggers the save.
                execute(RequestFactory.create(104, grade, volume, bookType, exerciseType, subjectId, bookId));
                break;
            default:
                break;
        }

    }

    private static int makeBaseKey(int grade, int volume, int type, int exercise_type, int business_id, int subject_id) {
        // Builds a numeric key from the book fields without the book id. For example, grade 3,
        // volume 1, type 2, exercise 1, business 107 and subject 0 give 3000 + 100 + 20 + 1070000
        // = 1073120.
        return grade * 1000 + volume * 100 + type * 10 + exercise_type * 10000 * business_id + subject_id * 100000;
    }

    private static String makeInstanceKey(int grade, int volume, int type, int exercise_type, int business_id, int subject_id, int book_id) {
        // Every field apart, so no two books share a key. With book 5 the example above gives 3_1_2_1_107_0_5.
        return grade + "_" + volume + "_" + type + "_" + exercise_type + "_" + business_id + "_" + subject_id + "_" + book_id;
    }

}

/*
 * Loads a textbook through BookLoader from a local server and checks the rows that reach the DAOs.
 * setUp empties all six tables and registers the test on the default EventBus, so every
 * GetInfoFinishEvent lands in events through onEvent. load clears that list, runs a start action
 * and waits until the latest event is no longer LOADING, then returns its state. tearDown
 * unregisters from EventBus before stopping the server and clearing the server property.
 */
package com.pelbelor.xxxx.aphone.util;

import static com.pelbelor.app.aphone.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.pelbelor.xxxx.aphone.db.BookDownloadInfoDao;
import com.pelbelor.xxxx.aphone.db.BookPageDao;
import com.pelbelor.xxxx.aphone.db.BookPageDataDao;
import com.pelbelor.xxxx.aphone.db.BookVersionDao;
import com.pelbelor.xxxx.aphone.db.ContentDao;
import com.pelbelor.xxxx.aphone.db.ResourceFileDao;
import com.pelbelor.xxxx.aphone.entity.BookPageEntity;
import com.pelbelor.xxxx.aphone.entity.BookVersionEntity;
import com.pelbelor.xxxx.aphone.eventbus.GetInfoFinishEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import standin.StandInServer;

/** J32: a textbook's version, files, pages and catalogue fetched from the stand-in server into the DAOs. */
@RunWith(RobolectricTestRunner.class)
public class BookLoaderTest {
    private StandInServer server;
    /**
     * Filled by onEvent while the test is registered; load clears it before each run, so its size
     * counts the events of one run.
     */
    private final List<GetInfoFinishEvent> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
        System.setProperty("aphone.server", server.baseUrl());
        EventBus.getDefault().register(this);
        // Every table is emptied so rows from earlier tests cannot change counts such as the
        // single version row expected after an update.
        for (com.lidroid.xutils.db.DAOImpl<?> dao : new com.lidroid.xutils.db.DAOImpl<?>[]{BookVersionDao.getInstance(),
                ResourceFileDao.getInstance(), BookPageDao.getInstance(), BookPageDataDao.getInstance(),
                ContentDao.getInstance(), BookDownloadInfoDao.getInstance()}) {
            dao.deleteAll();
        }
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
        System.clearProperty("aphone.server");
    }

    /**
     * greenrobot EventBus finds this public handler by its onEvent name and parameter type.
     */
    public void onEvent(GetInfoFinishEvent event) {
        events.add(event);
    }

    /** Grade 3, volume 1, book type 1, exercise type 1, book 301: four pages, two units, version 2. */
    private GetInfoFinishEvent.State load(Runnable start) {
        events.clear();
        start.run();
        // Waits while the list is empty or its last event is still LOADING; only a final state
        // ends the wait.
        await(() -> !events.isEmpty() && events.get(events.size() - 1).state != GetInfoFinishEvent.State.LOADING);
        return events.get(events.size() - 1).state;
    }

    @Test
    public void loadFetchesTheBookIntoTheDatabaseOnce() throws Exception {
        BookLoader loader = BookLoader.getInstance(3, 1, 1, 1, 107, 2, 301);
        assertEquals(GetInfoFinishEvent.State.SUCCESS, load(loader::load));
        assertEquals(2, BookVersionDao.getInstance().findVersionByBook(3, 1, 1, 1, 107, 301).publish_version);
        assertEquals(8, ResourceFileDao.getInstance().findBookResources(3, 1, 1, 1, 0, 301).size());
        List<BookPageEntity> pages = BookPageDao.getInstance().findPagesOrdered(3, 1, 1, 1, 107, 301);
        assertEquals(4, pages.size());
        assertEquals(60, pages.get(0).width);
        assertEquals(2, BookPageDataDao.getInstance().findByLessonId(1).size());
        assertEquals(2, ContentDao.getInstance().findContents(3, 1, 1, 1, 301, 107).size());
        // A fresh load of the current version leaves the book marked as not needing an update
        // (if_update 0).
        assertEquals(0, BookDownloadInfoDao.getInstance().findDownloadInfo(3, 1, 1, 1, 107, 301).if_update);

        // the same version again: nothing more is fetched
        assertEquals(GetInfoFinishEvent.State.SUCCESS, load(BookLoader.getInstance(3, 1, 1, 1, 107, 2, 301)::load));
        // A single event means the second load went straight to SUCCESS with no LOADING step, so
        // nothing was fetched again.
        assertEquals(1, events.size());
        // book 12 of type 1 and book 2 of type 2 are different books with loaders of their own
        assertNotSame(BookLoader.getInstance(3, 1, 1, 1, 107, 2, 12), BookLoader.getInstance(3, 1, 2, 1, 107, 2, 2));
    }

    /** An older local version is reported as UPDATE; startUpdate then replaces the book. */
    @Test
    public void olderLocalVersionAsksForUpdateAndUpdateReplacesIt() throws Exception {
        // A saved row for book 301 at version 1, below the server's version 2, makes load report
        // UPDATE instead of fetching.
        BookVersionEntity old = new BookVersionEntity();
        old.grade_id = 3;
        old.volume = 1;
        old.book_type = 1;
        old.exercise_type = 1;
        old.book_id = 301;
        old.publish_version = 1;
        BookVersionDao.getInstance().save(old);
        BookLoader loader = BookLoader.getInstance(3, 1, 1, 1, 107, 2, 301);
        assertEquals(GetInfoFinishEvent.State.UPDATE, load(loader::load));
        assertEquals(GetInfoFinishEvent.State.SUCCESS, load(loader::startUpdate));
        assertEquals(2, BookVersionDao.getInstance().findVersionByBook(3, 1, 1, 1, 107, 301).publish_version);
        // One row in total shows startUpdate replaced the old version row rather than adding a
        // second.
        assertEquals(1, BookVersionDao.getInstance().findAll().size());
        assertEquals(4, BookPageDao.getInstance().findPagesOrdered(3, 1, 1, 1, 107, 301).size());
    }
}

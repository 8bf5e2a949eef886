/*
 * Exercises the app's DAO singletons against Robolectric's SQLite. Lesson, sentence, rank, record,
 * search history and video stores save rows and read them back. Book versions keep one row per
 * book. An old-schema database file is migrated when an AppDao opens it. Before each test a user
 * with id 77 and one book is logged in, and the rows below carry that id where they have a user
 * field.
 */
package com.pelbelor.xxxx.aphone.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.db.AppDao;
import com.pelbelor.xxxx.aphone.db.BookVersionDao;
import com.pelbelor.xxxx.aphone.db.SearchHistoryDao;
import com.pelbelor.xxxx.aphone.db.TsdBezierVideoDao;
import com.pelbelor.xxxx.aphone.english.entity.recite.BookRecordMeEntiry;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonCountRankEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.BookVersionEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SearchHistoryEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.TsdBezierVideoEntity;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

    @Before
    public void signIn() {
        NewUserBookInfoEntity english = new NewUserBookInfoEntity();
        english.subject_id = 2;
        english.grade_id = 3;
        english.volume = 1;
        english.edition_id = 5;
        UserEntity user = new UserEntity();
        user.user_id = 77;
        user.books = Arrays.asList(english);
        // Logs the user in before each test; the uid and user_id values of 77 below match this
        // user.
        OwnApplicationLike.loginUser(user);
    }

    @Test
    public void lessonsSentencesRankRecordsHistoryAndVideosAreKept() throws Exception {
        // replaceLessons swaps the lessons stored for the same four arguments. After the second
        // call only lesson 13 is left, so the count is 1 and lesson 11 is gone.
        LessonDao.getInstance().replaceLessons(Arrays.asList(lesson(11), lesson(12)), 3, 1, 3, 107);
        LessonDao.getInstance().replaceLessons(Arrays.asList(lesson(13)), 3, 1, 3, 107);
        assertEquals(1, LessonDao.getInstance().countLessons(3, 1, 3, 107));
        assertEquals(13, LessonDao.getInstance().findLesson(13).lesson_id);
        assertNull(LessonDao.getInstance().findLesson(11));

        LessonSentenceEntity sentence = new LessonSentenceEntity();
        sentence.lesson_id = 13;
        sentence.sentence_id = 130;
        sentence.uid = 77;
        LessonSentenceDao.getInstance().saveAll(Arrays.asList(sentence));
        // A second object with the same lesson, sentence and uid but with a score. After
        // updateSentence there is still one row, and it has last_score 92.
        LessonSentenceEntity scored = new LessonSentenceEntity();
        scored.lesson_id = 13;
        scored.sentence_id = 130;
        scored.uid = 77;
        scored.last_score = 92;
        LessonSentenceDao.getInstance().updateSentence(scored);
        List<LessonSentenceEntity> sentences = LessonSentenceDao.getInstance().findSentences(13);
        assertEquals(1, sentences.size());
        assertEquals(92, sentences.get(0).last_score);

        LessonCountRankEntity rank = new LessonCountRankEntity();
        rank.lesson_id = 13;
        rank.pk_count = 4;
        // Saved by lesson id 13, so findById(13) reads back the same pk_count of 4.
        LessonCountRankDao.getInstance().saveOrUpdateAll(Arrays.asList(rank));
        assertEquals(4, LessonCountRankDao.getInstance().findById(13).pk_count);

        BookRecordMeEntiry record = new BookRecordMeEntiry();
        // The query below is given page 2, book 9 and user 77, the values set on this record, and
        // it returns the record first.
        record.id = "9_2";
        record.page_id = 2;
        record.book_id = 9;
        record.user_id = 77;
        BookRecordDao.getInstance().saveOrUpdate(record);
        assertEquals("9_2", BookRecordDao.getInstance().findRecords(2, 9, 77).get(0).id);

        SearchHistoryEntity older = new SearchHistoryEntity();
        older.add_time = 100;
        SearchHistoryEntity newer = new SearchHistoryEntity();
        newer.add_time = 200;
        // findAll puts the newest add_time first, so 200 comes before 100.
        SearchHistoryDao.getInstance().saveOrUpdateAll(Arrays.asList(older, newer));
        assertEquals(200, SearchHistoryDao.getInstance().findAll().get(0).add_time);

        TsdBezierVideoEntity video = new TsdBezierVideoEntity();
        video.id = 5;
        video.videoTime = 30;
        // The DAO is got with 42 both times, and the second call reads back the row the first one
        // saved.
        TsdBezierVideoDao.getInstance(RuntimeEnvironment.getApplication(), 42).saveOrUpdate(video);
        assertEquals(30, TsdBezierVideoDao.getInstance(RuntimeEnvironment.getApplication(), 42).getAll().get(0).videoTime);
    }

    /** Saving a book's version replaces the row it had, so one version stands per book. */
    @Test
    public void savedVersionReplacesTheBooksOldOne() throws Exception {
        // Starts from an empty table so the row counts below count only this test's saves.
        BookVersionDao.getInstance().deleteAll();
        BookVersionDao.getInstance().save(version(8, 1));
        BookVersionDao.getInstance().save(version(8, 2));
        BookVersionDao.getInstance().save(version(9, 1));
        // Book 8 saved twice keeps only version 2, and with book 9 that makes two rows. The
        // query's first four arguments are the grade, volume, book type and exercise type that
        // version() sets, followed by 107 and book id 8.
        assertEquals(2, BookVersionDao.getInstance().findVersionByBook(3, 1, 3, 2, 107, 8).publish_version);
        assertEquals(2, BookVersionDao.getInstance().findAll().size());
    }

    /** A book replacing an unapplied one (book id 0) of its type leaves the books of other types. */
    @Test
    public void bookReplacingAnUnappliedOneKeepsOtherTypes() throws Exception {
        BookVersionDao.getInstance().deleteAll();
        BookVersionDao.getInstance().save(version(8, 1));
        // Book id 0 of type 1 is the unapplied row. Saving book 9 of type 1 replaces it, while
        // book 8 of type 3 keeps version 1, leaving two rows.
        BookVersionEntity unapplied = version(0, 1);
        unapplied.book_type = 1;
        BookVersionDao.getInstance().save(unapplied);
        BookVersionEntity applied = version(9, 1);
        applied.book_type = 1;
        BookVersionDao.getInstance().save(applied);
        assertEquals(1, BookVersionDao.getInstance().findVersionByBook(3, 1, 3, 2, 107, 8).publish_version);
        assertEquals(2, BookVersionDao.getInstance().findAll().size());
    }

    /** A database of an older schema runs the migration steps from its version: version 1 clears the versions. */
    @Test
    public void olderSchemaIsMigrated() throws Exception {
        // The database file is created under the app's name for it before any DAO opens it.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("xxfz.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // A three-column table holding one row, with book 8 at published version 3.
        old.execSQL("CREATE TABLE com_pelbelor_xxxx_aphone_entity_BookVersionEntity (id INTEGER PRIMARY KEY, book_id INTEGER, publish_version INTEGER)");
        old.execSQL("INSERT INTO com_pelbelor_xxxx_aphone_entity_BookVersionEntity VALUES (1, 8, 3)");
        // Version 1 is the schema version the migration starts from when AppDao opens the file.
        old.setVersion(1);
        old.close();
        AppDao<BookVersionEntity> versions = new AppDao<>(BookVersionEntity.class);
        // Migrating from version 1 drops the old row, and the opened database ends at version 28.
        assertEquals(0, versions.findAll().size());
        assertEquals(28, versions.getDbUtils().getDatabase().getVersion());
    }

    /**
     * Lessons carry uid 77 to match the signed-in user.
     */
    private static LessonEntity lesson(int id) {
        LessonEntity lesson = new LessonEntity();
        lesson.lesson_id = id;
        lesson.uid = 77;
        return lesson;
    }

    /**
     * Grade, volume, book type and exercise type are fixed here. Tests vary only the book id and
     * published version, and set book_type themselves where they need another type.
     */
    private static BookVersionEntity version(int bookId, int publishVersion) {
        BookVersionEntity version = new BookVersionEntity();
        version.grade_id = 3;
        version.volume = 1;
        version.book_type = 3;
        version.exercise_type = 2;
        version.book_id = bookId;
        version.publish_version = publishVersion;
        return version;
    }
}

/*
 * Stand-in server area: the textbooks of the resource channel (requests 101-104): a book's
 * version, its files (page images, page audio; stored and served back), its pages with their
 * click areas, and its catalogue. As on the real server, pages and versions carry no book_id.
 */
package standin;

import static standin.StandInServer.object;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BookArea implements StandInServer.Area {

    /** A book the server holds: its key, published version, page count and units. */
    private static final class Book {
        final int grade, volume, bookType, exerciseType, bookId, version, pages;
        final String[] units;

        Book(int grade, int volume, int bookType, int exerciseType, int bookId, int version, int pages, String... units) {
            this.grade = grade;
            this.volume = volume;
            this.bookType = bookType;
            this.exerciseType = exerciseType;
            this.bookId = bookId;
            this.version = version;
            this.pages = pages;
            this.units = units;
        }
    }

    private static final int PAGE_WIDTH = 60;
    private static final int PAGE_HEIGHT = 80;

    private final List<Book> books = List.of(
            new Book(3, 1, 1, 1, 301, 2, 4, "Unit 1 Hello", "Unit 2 My family"),
            new Book(4, 2, 1, 1, 402, 5, 6, "Unit 1 My school", "Unit 2 What time is it", "Unit 3 Weather"));

    @Override
    public void register(StandInServer server) {
        for (Book book : books) {
            for (int page = 1; page <= book.pages; page++) {
                server.store(imageName(book, page), StandInServer.png(PAGE_WIDTH, PAGE_HEIGHT, 0xF5F5DC - page * 0x0A0A00));
                server.store(audioName(book, page), StandInServer.silentWav(page));
            }
        }
        server.on("resource", "resource.book.getbookversion", call -> {
            Book book = find(call, false);
            return book == null ? null : object("grade_id", book.grade, "volume", book.volume,
                    "book_type", book.bookType, "exercise_type", book.exerciseType, "publish_version", book.version);
        });
        server.on("resource", "resource.book.getbookdownloadinfo", call -> {
            Book book = find(call, true);
            List<Map<String, Object>> files = new ArrayList<>();
            for (int page = 1; page <= book.pages; page++) {
                files.add(file(server, call, imageId(book, page), 1, imageName(book, page), PAGE_WIDTH, PAGE_HEIGHT));
                files.add(file(server, call, audioId(book, page), 2, audioName(book, page), 0, 0));
            }
            return files;
        });
        server.on("resource", "resource.book.getpageinfo", call -> {
            Book book = find(call, true);
            List<Map<String, Object>> pages = new ArrayList<>();
            for (int page = 1; page <= book.pages; page++) {
                int pageId = book.bookId * 100 + page;
                // Every page gets one click area at the same fixed rectangle, whose English and
                // Chinese text only name the page and book number. A real textbook server sends
                // each page's own read-along areas.
                List<Object> clicks = List.of(object("id", book.bookId * 1000 + page * 100 + 1,
                        "page_id", page - 1, "lesson_id", unitOf(book, page) + 1, "edit_sort", 1,
                        "x1", 0.1, "y1", 0.1, "x2", 0.9, "y2", 0.3,
                        "english_text", "Page " + page + " of book " + book.bookId,
                        "chinese_text", "第" + page + "页", "audio_id", audioId(book, page), "audio_span_time", 1));
                pages.add(object("id", pageId, "image", imageId(book, page), "natural_code", page,
                        "click_data", clicks));
            }
            return pages;
        });
        server.on("resource", "resource.book.getbookcatalog", call -> {
            Book book = find(call, true);
            List<Map<String, Object>> catalog = new ArrayList<>();
            for (int unit = 0; unit < book.units.length; unit++) {
                catalog.add(object("id", book.bookId * 10 + unit + 1, "name", book.units[unit], "parent_id", 0,
                        "page_id", firstPageOf(book, unit), "grade", book.grade, "volume", book.volume,
                        "book_id", book.bookId));
            }
            return catalog;
        });
    }

    /** The book of the call's grade, volume, types and book id; null, or refused, when none. */
    private Book find(StandInServer.Call call, boolean required) throws StandInServer.Refused {
        long bookId = call.number("book_id");
        long grade = call.number("grade_id");
        long volume = call.number("volume");
        long bookType = call.number("book_type");
        long exerciseType = call.number("exercise_type");
        for (Book book : books) {
            if (book.bookId == bookId && book.grade == grade && book.volume == volume
                    && book.bookType == bookType && book.exerciseType == exerciseType) {
                return book;
            }
        }
        if (required) {
            throw new StandInServer.Refused("没有该课本");
        }
        return null;
    }

    /** Pages are shared out among the units in order. */
    private static int unitOf(Book book, int page) {
        return (page - 1) * book.units.length / book.pages;
    }

    private static int firstPageOf(Book book, int unit) {
        for (int page = 1; page <= book.pages; page++) {
            if (unitOf(book, page) == unit) {
                return page;
            }
        }
        return book.pages;
    }

    private static long imageId(Book book, int page) {
        return book.bookId * 1000L + page;
    }

    private static long audioId(Book book, int page) {
        return book.bookId * 1000L + 500 + page;
    }

    private static String imageName(Book book, int page) {
        return "book/" + book.bookId + "/page" + page + ".png";
    }

    private static String audioName(Book book, int page) {
        return "book/" + book.bookId + "/page" + page + ".wav";
    }

    private static Map<String, Object> file(StandInServer server, StandInServer.Call call, long id, int type,
                                            String name, int width, int height) {
        byte[] data = server.stored(name);
        return object("id", id, "type", type, "url", call.fileUrl(name), "size", data.length,
                "md5", md5(data), "width", width, "height", height);
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

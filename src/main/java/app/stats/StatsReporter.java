/*
 * Reports per-book, per-user statistics, with all values passed as strings.
 */
package app.stats;

public interface StatsReporter {
public void uploadSize(String bookId, String uId, String size);

public void playBackBehavior(String bookId, String uId, String start, String end, String streamSize, String type);

}

package app.db;

/**
 * DAO of the ebook_config table (per-file encryption settings of a book). DTDatabaseHelper reads
 * and writes its rows itself.
 */
public class EbookConfigDbDao {
}

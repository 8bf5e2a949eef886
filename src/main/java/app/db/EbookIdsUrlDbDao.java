package app.db;

/**
 * DAO of the ebook_ids_url table (resource id to file url of a book). DTDatabaseHelper reads and
 * writes its rows itself.
 */
public class EbookIdsUrlDbDao {
}

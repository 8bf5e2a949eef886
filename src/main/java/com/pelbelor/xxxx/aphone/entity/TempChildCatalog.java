/*
 * A catalog path node of a book. child_catalog links to a nested node, forming a chain that ends
 * at null.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class TempChildCatalog implements Serializable {
    public int book_id;
    public String path_name;
    public long path_id;
    public TempChildCatalog child_catalog;

    public int page_code;
}

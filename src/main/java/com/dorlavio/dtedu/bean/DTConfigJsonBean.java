package com.dorlavio.dtedu.bean;

import java.util.List;

/**
 * A native book's config.json (kept decrypted as config_decrypt.json): every file of the book,
 * with its path under the book's folder and whether it is encrypted. A file with an id is the
 * resource of that id.
 */
public class DTConfigJsonBean {
    private List<DTEBookConfigBean> files;

    public List<DTEBookConfigBean> getFiles() {
        return files;
    }

    public void setFiles(List<DTEBookConfigBean> files) {
        this.files = files;
    }
}

/*
 * Plain Serializable bag of six public int fields, each zero until set.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

public class SubmitSyncModelStudyRecordEntity implements Serializable{

    public int book_type;
    public int learn_state;
    public int catalog_id;
    public int book_id;
    public int model_id;
    public int subject_id;
}

/*
 * A single-method callback that receives a RecommendBookEntity.
 */
package com.pelbelor.xxxx.aphone.binding;

import com.pelbelor.xxxx.aphone.entity.RecommendBookEntity;

public interface RecommendBookListener {

    void onRecommendBook(RecommendBookEntity book);
}

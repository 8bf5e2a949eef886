/*
 * Holds one answer's text, image and codes; img_answers nests further AnswerEntity objects, so
 * answers can form a tree.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.util.List;

public class AnswerEntity {

    public String content;

    public String image_url;

    public int natural_code;

    public String manual_code;

    public List<AnswerEntity>                img_answers;

    public List<String> answer;

}

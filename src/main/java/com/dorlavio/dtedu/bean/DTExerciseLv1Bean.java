package com.dorlavio.dtedu.bean;

import java.io.Serializable;

import app.adapter.base.entity.CatalogueTreeNode;

/**
 * A section of a chapter in the exercise catalogue (list row type 1) and its question.
 */
public class DTExerciseLv1Bean implements CatalogueTreeNode, Serializable {
    private final String name;
    private final String question;

    public DTExerciseLv1Bean(String name, String question) {
        this.name = name;
        this.question = question;
    }

    public String getName() {
        return name;
    }

    public String getQuestion() {
        return question;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}

package com.dorlavio.dtedu.bean;

import app.adapter.base.entity.CatalogueTreeNode;
import sdk.lib.core.ui.tree.node.CatalogueNodeBase;

/**
 * A chapter of the exercise catalogue (list row type 0): its own question, or the sections under it.
 */
public class DTExerciseLv0Bean extends CatalogueNodeBase<DTExerciseLv1Bean> implements CatalogueTreeNode {
    private final String name;
    private String question;

    public DTExerciseLv0Bean(String name, String question) {
        this.name = name;
        this.question = question;
    }

    public String getName() {
        return name;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}

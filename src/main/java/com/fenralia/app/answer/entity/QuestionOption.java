/*
 * Pairs an option's text with a selected flag; the constructor always overwrites the false
 * default.
 */
package com.fenralia.app.answer.entity;

public class QuestionOption {

    public String option;
    public boolean isSelected = false;

    public QuestionOption(String option, boolean isSelected) {
        this.option = option;
        this.isSelected = isSelected;
    }
}

/*
 * Holds one answer option as plain mutable fields and serializes through the default Java
 * mechanism. It adds no logic, validation or derived values beyond get/set pairs.
 */
package com.elneto.esh.domain.application.training.exam;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the default one is computed from the class structure. Adding,
 * removing or retyping fields therefore changes it, and previously serialized forms will not
 * deserialize.
 */
public class ExamAnswerOptionsBean implements Serializable {

    private String Answer;
    private boolean AnswerCheck;
    private boolean AnswerResult;
    private int Sort;
    private String value;
    private String num;
    private int rate;
    private boolean checkedState;
    /**
     * Stored and returned as the same reference. Serializing succeeds only if the list
     * implementation and its contents are serializable.
     */
    private List<String> images;

    public String getAnswer() {
        return Answer;
    }

    public boolean isAnswerCheck() {
        return AnswerCheck;
    }

    public boolean isAnswerResult() {
        return AnswerResult;
    }

    public int getSort() {
        return Sort;
    }

    public void setAnswer(String Answer) {
        this.Answer = Answer;
    }

    public void setAnswerCheck(boolean AnswerCheck) {
        this.AnswerCheck = AnswerCheck;
    }

    public void setAnswerResult(boolean AnswerResult) {
        this.AnswerResult = AnswerResult;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public boolean isCheckedState() {
        return checkedState;
    }

    public void setCheckedState(boolean checkedState) {
        this.checkedState = checkedState;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}

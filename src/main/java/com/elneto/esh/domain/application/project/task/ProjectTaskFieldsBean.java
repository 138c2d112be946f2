/*
 * Holds one labelled entry as a Key string, a Value string and an int ShowType. It is the element
 * type of the Fields list in ProjectTaskDetailReceiptBean.
 */
package com.elneto.esh.domain.application.project.task;

/**
 * Function: 项目-任务-拒绝信息
 * <p>
 */
public class ProjectTaskFieldsBean {
    /**
     * Key : 处理意见
     * ShowType : 2
     * Value : 强身健体
     */

    private String Key;
    /**
     * A primitive int, so it reads 0 until set, and setShowType accepts any int without a range
     * check.
     */
    private int ShowType;
    private String Value;

    public String getKey() {
        return Key;
    }

    public int getShowType() {
        return ShowType;
    }

    public String getValue() {
        return Value;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public void setShowType(int ShowType) {
        this.ShowType = ShowType;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}

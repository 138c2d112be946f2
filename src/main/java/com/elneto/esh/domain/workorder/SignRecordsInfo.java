/*
 * Holds display values for one sign entry as plain strings (title, address, day, month, time) plus
 * an isContain flag. Unlike the sibling classes, it has no ErrorMsg/ResultCode envelope.
 */
package com.elneto.esh.domain.workorder;

public class SignRecordsInfo {

    private String signTitle;
    private String signAddress;
    /**
     * Day, month and time are stored as separate strings, so nothing here keeps them consistent
     * with each other.
     */
    private String signDay;
    private String signMonth;
    private String signTime;
    /**
     * isContain defaults to false. Its accessors are isContain() and setContain(boolean), without
     * the is prefix in the setter.
     */
    private boolean isContain;
    private String SignTypeName;

    public String getSignTitle() {
        return signTitle;
    }

    public String getSignAddress() {
        return signAddress;
    }

    public String getSignDay() {
        return signDay;
    }

    public String getSignMonth() {
        return signMonth;
    }

    public String getSignTime() {
        return signTime;
    }

    public boolean isContain() {
        return isContain;
    }

    public void setSignTitle(String signTitle) {
        this.signTitle = signTitle;
    }

    public void setSignAddress(String signAddress) {
        this.signAddress = signAddress;
    }

    public void setSignDay(String signDay) {
        this.signDay = signDay;
    }

    public void setSignMonth(String signMonth) {
        this.signMonth = signMonth;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setContain(boolean contain) {
        isContain = contain;
    }

}

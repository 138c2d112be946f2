/*
 * Holds one timeline row (type, line type, time, title and message) and formats the time as hours
 * and minutes through a shared formatter.
 */
package com.elneto.esh.domain.application.office.stafftrack;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeLIneItemBean {

    /**
     * Public and static, so every instance shares this one formatter. It uses the device's default
     * time zone, so the same time value can print differently on devices set to different zones.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
    private int type;

    private long time; //时间
    private String title; //标题
    private String mess; //内容

    private int lineType;

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    /**
     * time 以秒为单位，格式化为 HH:mm；未设置时返回空字符串
     */
    public String getTimeStr() {

        if (time > 0) {
            // Multiplies by 1000 because Date takes milliseconds: a time of 3600 becomes 3,600,000
            // ms, which prints as 01:00 in a UTC zone.
            return dateFormat.format(new Date(time * 1000));

        } else {
            return "";
        }

    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMess() {
        return mess;
    }

    public void setMess(String mess) {
        this.mess = mess;
    }

}

/*
 * Callback base class: subclasses must handle a picked date and may override the cancel.
 */
package com.elneto.esh.view.timepicker;

import java.util.Date;

/**
 * 日期时间选择结果回调
 */
public abstract class SlideDateTimeListener {

    public abstract void onDateTimeSet(Date date);

    /**
     * 取消选择时回调，默认不处理
     */
    public void onDateTimeCancel() {
    }
}

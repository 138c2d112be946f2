/*
 * Holds a set of query conditions as plain fields: two createtime strings, two executioncycle
 * strings and a list of relationstate strings. Each is read and written through its own getter and
 * setter, with no parsing, checks or defaults.
 */
package com.elneto.esh.domain.application.product.qrcode;

import java.util.List;

public class PriductQrCodeFilterPostBean {
    private String createtime1;
    private String createtime2;
    private String executioncycle1;
    private String executioncycle2;
    /**
     * Null until setRelationstatelist runs. getRelationstatelist hands back this same list object,
     * so changes a caller makes to it are seen here too.
     */
    private List<String> relationstatelist;

    public String getCreatetime1() {
        return createtime1;
    }

    public String getCreatetime2() {
        return createtime2;
    }

    public String getExecutioncycle1() {
        return executioncycle1;
    }

    public String getExecutioncycle2() {
        return executioncycle2;
    }

    public List<String> getRelationstatelist() {
        return relationstatelist;
    }

    public void setCreatetime1(String createtime1) {
        this.createtime1 = createtime1;
    }

    public void setCreatetime2(String createtime2) {
        this.createtime2 = createtime2;
    }

    public void setExecutioncycle1(String executioncycle1) {
        this.executioncycle1 = executioncycle1;
    }

    public void setExecutioncycle2(String executioncycle2) {
        this.executioncycle2 = executioncycle2;
    }

    public void setRelationstatelist(List<String> relationstatelist) {
        this.relationstatelist = relationstatelist;
    }
}

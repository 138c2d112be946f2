/*
 * Holds two string lists whose names match the two BaseFilter lists in
 * NetSettlementFormDetailFilterBean. Getters return the stored references, null until set, and
 * nothing here fills one from the other.
 */
package com.elneto.esh.domain.application.settlement.netsettlementform;

import java.util.List;

public class NetSettlementFormDetailFilterPostBean {

    private List<String> productcategorylist;
    private List<String> servicecategorylist;

    public List<String> getProductcategorylist() {
        return productcategorylist;
    }

    public List<String> getServicecategorylist() {
        return servicecategorylist;
    }

    public void setProductcategorylist(List<String> productcategorylist) {
        this.productcategorylist = productcategorylist;
    }

    public void setServicecategorylist(List<String> servicecategorylist) {
        this.servicecategorylist = servicecategorylist;
    }
}

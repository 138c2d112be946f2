package com.elneto.esh.domain.application.organization.certificate;

import java.util.List;

/**
 * Request filter of the certificate list, sent as JSON: the chosen states (codes in the query
 * bean, display names in the label bean).
 */
public class CertificateFilterPostBean {
    /**
     * 状态
     */
    private List<String> statelist;

    public List<String> getStatelist() {
        return statelist;
    }

    public void setStatelist(List<String> statelist) {
        this.statelist = statelist;
    }
}

/*
 * Gathers booking filter criteria: start and end dates and a single procategoryid as strings, plus
 * category, product, state, customer and channel selections as string lists. The class has only
 * fields, getters and setters. The date format, and what a null or empty list means, are left to
 * whatever builds or reads it.
 */
package com.elneto.esh.domain.application.customerservice.servicebooking;

import java.util.List;

public class CallCenterBookingFilterPostBean {
    /**
     * The two dates are independent strings, and nothing checks that startdate comes before
     * enddate.
     */
    private String startdate;
    private String enddate;
    private String procategoryid;
    /**
     * Lists are stored by reference as passed to the setters, so later changes to a passed list
     * show up here.
     */
    private List<String> categoryids;
    private List<String> productids;
    private List<String> state;
    private List<String> customerids;
    /**
     * Channel and state values are held as strings, whereas the booking rows keep Channel and
     * Status as ints.
     */
    private List<String> channel;

    public List<String> getCategoryids() {
        return categoryids;
    }

    public List<String> getChannel() {
        return channel;
    }

    public List<String> getCustomerids() {
        return customerids;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getProcategoryid() {
        return procategoryid;
    }

    public List<String> getProductids() {
        return productids;
    }

    public String getStartdate() {
        return startdate;
    }

    public List<String> getState() {
        return state;
    }

    public void setCategoryids(List<String> categoryids) {
        this.categoryids = categoryids;
    }

    public void setChannel(List<String> channel) {
        this.channel = channel;
    }

    public void setCustomerids(List<String> customerids) {
        this.customerids = customerids;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setProcategoryid(String procategoryid) {
        this.procategoryid = procategoryid;
    }

    public void setProductids(List<String> productids) {
        this.productids = productids;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setState(List<String> state) {
        this.state = state;
    }
}

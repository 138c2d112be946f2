/*
 * Holds the values of a registration form as a mutable bean: account type, organization names,
 * industry, business types, contact, user name, password, service space name and staff count. It
 * implements Serializable, so instances can be written with Java serialization. Each member is a
 * plain field read and written through a getter and a setter, with no validation, trimming or
 * conversion.
 */
package com.elneto.esh.domain;

import java.io.Serializable;
import java.util.List;

public class RegisterBean implements Serializable {
    /**
     * Primitive int, so an account type that is never set reads as 0 rather than null.
     */
    private int AccountType;

    /**
     * Kept apart from BusinessTypesList, and neither setter updates the other. A caller who fills
     * one must fill the other itself if both are read later.
     */
    private String BusinessTypes;
    private List<String> BusinessTypesList;
    private String Contact;
    private String Industry;
    private String IndustryName;
    /**
     * Starts as true, unlike the other fields. A bean built without a call to
     * setIsHasServiceNetWork therefore reports true.
     */
    private boolean IsHasServiceNetWork =true;
    private String OrganizationName;
    private String OrganizationShortName;
    /**
     * Stored as given, as plain text, and serialized along with the rest of the bean.
     */
    private String PassWord;
    private String ServiceSpaceName;
    /**
     * Held as a String, so no numeric range is enforced here.
     */
    private String StaffCount;
    private String UserName;

    public int getAccountType() {
        return AccountType;
    }

    public String getBusinessTypes() {
        return BusinessTypes;
    }

    public List<String> getBusinessTypesList() {
        return BusinessTypesList;
    }

    public String getContact() {
        return Contact;
    }

    public String getIndustry() {
        return Industry;
    }

    public String getIndustryName() {
        return IndustryName;
    }

    public boolean getIsHasServiceNetWork() {
        return IsHasServiceNetWork;
    }

    public String getOrganizationName() {
        return OrganizationName;
    }

    public String getOrganizationShortName() {
        return OrganizationShortName;
    }

    public String getPassWord() {
        return PassWord;
    }

    public String getServiceSpaceName() {
        return ServiceSpaceName;
    }

    public String getStaffCount() {
        return StaffCount;
    }

    public String getUserName() {
        return UserName;
    }

    public void setAccountType(int accountType) {
        AccountType = accountType;
    }

    public void setBusinessTypes(String businessTypes) {
        BusinessTypes = businessTypes;
    }

    public void setBusinessTypesList(List<String> businessTypesList) {
        BusinessTypesList = businessTypesList;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public void setIndustry(String industry) {
        Industry = industry;
    }

    public void setIndustryName(String industryName) {
        IndustryName = industryName;
    }

    public void setIsHasServiceNetWork(boolean isHasServiceNetWork) {
        IsHasServiceNetWork = isHasServiceNetWork;
    }

    public void setOrganizationName(String organizationName) {
        OrganizationName = organizationName;
    }

    public void setOrganizationShortName(String organizationShortName) {
        OrganizationShortName = organizationShortName;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

    public void setServiceSpaceName(String serviceSpaceName) {
        ServiceSpaceName = serviceSpaceName;
    }

    public void setStaffCount(String staffCount) {
        StaffCount = staffCount;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}

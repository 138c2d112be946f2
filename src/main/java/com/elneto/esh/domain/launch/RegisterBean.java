/*
 * Collects registration form values, mostly strings plus an int account type and a network flag,
 * in a Serializable holder whose setters store values without checks.
 */
package com.elneto.esh.domain.launch;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing the fields changes the computed stream identifier
 * and stops previously serialized instances from reading back.
 */
public class RegisterBean implements Serializable{

    private String UserName;
    private String PassWord;
    private String Contact;
    /**
     * Industry and StaffCount are Strings here, while GetRegisterBean.ResultValueBean holds both
     * as ints, so copying between the two needs parsing or formatting.
     */
    private String Industry;//类型
    private String BusinessTypes;//业务类型
    private String OrganizationName;//组织名称
    private String OrganizationShortName;//组织简称
    private String ServiceSpaceName;//服务空间名称
    private String IndustryName;//类型
    private int AccountType;//账户类型
    private String StaffCount;//人数
    /**
     * Starts as true, so an instance never passed to setIsHasServiceNetWork reports true rather
     * than the boolean default of false.
     */
    private boolean IsHasServiceNetWork=true;//是否有服务网点
    /**
     * Kept separate from the BusinessTypes string: setting one leaves the other unchanged. The
     * list object must itself be serializable when this bean is serialized.
     */
    private List<String> BusinessTypesList;

    public int getAccountType() {
        return AccountType;
    }

    public void setAccountType(int accountType) {
        AccountType = accountType;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }


    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String PassWord) {
        this.PassWord = PassWord;
    }


    public String getContact() {
        return Contact;
    }

    public void setContact(String Contact) {
        this.Contact = Contact;
    }

    public String getIndustry() {
        return Industry;
    }

    public void setIndustry(String Industry) {
        this.Industry = Industry;
    }


    public String getServiceSpaceName() {
        return ServiceSpaceName;
    }

    public void setServiceSpaceName(String ServiceSpaceName) {
        this.ServiceSpaceName = ServiceSpaceName;
    }

    public String getOrganizationName() {
        return OrganizationName;
    }

    public void setOrganizationName(String OrganizationName) {
        this.OrganizationName = OrganizationName;
    }

    public String getOrganizationShortName() {
        return OrganizationShortName;
    }

    public void setOrganizationShortName(String OrganizationShortName) {
        this.OrganizationShortName = OrganizationShortName;
    }

    public List<String> getBusinessTypesList() {
        return BusinessTypesList;
    }

    public void setBusinessTypesList(List<String> BusinessTypesList) {
        this.BusinessTypesList = BusinessTypesList;
    }
    /**
     * Uses the get prefix for a boolean, while GetRegisterBean.ResultValueBean reads the same flag
     * through an is-prefixed getter.
     */
    public boolean getIsHasServiceNetWork() {
        return IsHasServiceNetWork;
    }

    public void setIsHasServiceNetWork(boolean IsHasServiceNetWork) {
        this.IsHasServiceNetWork = IsHasServiceNetWork;
    }

    public String getStaffCount() {
        return StaffCount;
    }

    public void setStaffCount(String StaffCount) {
        this.StaffCount = StaffCount;
    }

    public String getBusinessTypes() {
        return BusinessTypes;
    }

    public void setBusinessTypes(String BusinessTypes) {
        this.BusinessTypes = BusinessTypes;
    }

    public String getIndustryName() {
        return IndustryName;
    }

    public void setIndustryName(String industryName) {
        IndustryName = industryName;
    }
}

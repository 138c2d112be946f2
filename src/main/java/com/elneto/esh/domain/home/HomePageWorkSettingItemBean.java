/*
 * Flat, Serializable form of one work-setting module entry. It has the same nine fields as
 * HomePageWorkSettingBean.ResultValueBean but no child list, and its setters store while its
 * getters return values unchanged.
 */
package com.elneto.esh.domain.home;

import java.io.Serializable;

/**
 * Because it holds no child list, an instance carries nothing of an entry's sub-entries.
 */
public class HomePageWorkSettingItemBean implements Serializable{
    /**
     * BusinessType : 0
     * ID : string
     * IsEnabled : true
     * ModuleID : string
     * ModuleName : string
     * ServiceSpaceID : string
     * StaffID : string
     * SubType : 0
     * Type : 0
     */

    private int BusinessType;
    private String ID;
    private boolean IsEnabled;
    private String ModuleID;
    private String ModuleName;
    private String ServiceSpaceID;
    private String StaffID;
    /**
     * SubType and Type are plain ints that default to 0 when never set, so an unset value reads
     * the same as an explicit 0.
     */
    private int SubType;
    private int Type;

    public int getBusinessType() {
        return BusinessType;
    }

    public String getID() {
        return ID;
    }

    public String getModuleID() {
        return ModuleID;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public String getStaffID() {
        return StaffID;
    }

    public int getSubType() {
        return SubType;
    }

    public int getType() {
        return Type;
    }

    /**
     * The getter keeps the field's Is prefix, and together with setIsEnabled it forms the bean
     * property isEnabled.
     */
    public boolean isIsEnabled() {
        return IsEnabled;
    }

    public void setBusinessType(int BusinessType) {
        this.BusinessType = BusinessType;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIsEnabled(boolean IsEnabled) {
        this.IsEnabled = IsEnabled;
    }

    public void setModuleID(String ModuleID) {
        this.ModuleID = ModuleID;
    }

    public void setModuleName(String ModuleName) {
        this.ModuleName = ModuleName;
    }

    public void setServiceSpaceID(String ServiceSpaceID) {
        this.ServiceSpaceID = ServiceSpaceID;
    }

    public void setStaffID(String StaffID) {
        this.StaffID = StaffID;
    }

    public void setSubType(int SubType) {
        this.SubType = SubType;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}

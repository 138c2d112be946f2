/*
 * Collects the fields of a logistics record to be posted: sender and receiver contacts and
 * addresses, pickup and delivery staff and times, product and accessory data, and work-order and
 * service-space identifiers. Each accessor only reads or replaces one field, with no validation
 * and no derived values, so the bean holds exactly what the caller set. Most fields are Strings,
 * and HasAccessory is a primitive boolean.
 */
package com.elneto.esh.domain.workorder;

public class LogisticsPostBean {

    /**
     * Primitive boolean, so a bean created with new and never given setHasAccessory reports false;
     * there is no separate not-stated state.
     */
    private boolean HasAccessory;
    /**
     * Accessory data travels as one String, not a list. Nothing checks it against HasAccessory, so
     * true with a null AccessoryArray, or false with a filled one, is kept as given.
     */
    private String AccessoryArray;
    private String CreateTime;
    private String CustomerID;
    private String CustomerName;
    private String DeliveryPersonnel;
    private String DeliveryPersonnelMobile;
    /**
     * Times here, like CreateTime and PickUpTime, are plain strings; no format or order between
     * pickup and delivery is enforced.
     */
    private String DeliveryTime;
    private String ExpressOrderID;
    private String ID;
    private String PickUpPersonnel;
    private String PickUpPersonnelMobile;
    private String PickUpTime;
    /**
     * Product data is also a single String; any encoding of several products into it is up to the
     * caller.
     */
    private String ProductArray;
    /**
     * RecMan and RecManName are two separate fields, as are SendMan and SendManName; setting one
     * never fills or clears the other.
     */
    private String RecMan;
    private String RecManMobile;
    private String RecManName;
    private String RecManPrintArea;
    private String RecManPrintStreet;
    private String Remark;
    private String SendMan;
    private String SendManMobile;
    private String SendManName;
    private String SendManPrintArea;
    private String SendManPrintStreet;
    private String ServiceSpaceID;
    private String WorkOrderID;
    private String WorkProcessID;
    private ExpressOrder ExpressOrder;
    private ExpressOrder ExpressOrderOffLine;

    /**
     * Named with the is prefix, so JavaBeans introspection reports a property called hasAccessory.
     */
    public boolean isHasAccessory() {
        return HasAccessory;
    }

    public String getAccessoryArray() {
        return AccessoryArray;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getDeliveryPersonnel() {
        return DeliveryPersonnel;
    }

    public String getDeliveryPersonnelMobile() {
        return DeliveryPersonnelMobile;
    }

    public String getDeliveryTime() {
        return DeliveryTime;
    }

    public String getExpressOrderID() {
        return ExpressOrderID;
    }

    public String getID() {
        return ID;
    }

    public String getPickUpPersonnel() {
        return PickUpPersonnel;
    }

    public String getPickUpPersonnelMobile() {
        return PickUpPersonnelMobile;
    }

    public String getPickUpTime() {
        return PickUpTime;
    }

    public String getProductArray() {
        return ProductArray;
    }

    public String getRecMan() {
        return RecMan;
    }

    public String getRecManMobile() {
        return RecManMobile;
    }

    public String getRecManName() {
        return RecManName;
    }

    public String getRecManPrintArea() {
        return RecManPrintArea;
    }

    public String getRecManPrintStreet() {
        return RecManPrintStreet;
    }

    public String getRemark() {
        return Remark;
    }

    public String getSendMan() {
        return SendMan;
    }

    public String getSendManMobile() {
        return SendManMobile;
    }

    public String getSendManName() {
        return SendManName;
    }

    public String getSendManPrintArea() {
        return SendManPrintArea;
    }

    public String getSendManPrintStreet() {
        return SendManPrintStreet;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public String getWorkOrderID() {
        return WorkOrderID;
    }

    public String getWorkProcessID() {
        return WorkProcessID;
    }

    /**
     * Stores the flag only; AccessoryArray is left untouched whichever value is passed.
     */
    public void setHasAccessory(boolean HasAccessory) {
        this.HasAccessory = HasAccessory;
    }

    public void setAccessoryArray(String AccessoryArray) {
        this.AccessoryArray = AccessoryArray;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setCustomerID(String CustomerID) {
        this.CustomerID = CustomerID;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public void setDeliveryPersonnel(String DeliveryPersonnel) {
        this.DeliveryPersonnel = DeliveryPersonnel;
    }

    public void setDeliveryPersonnelMobile(String DeliveryPersonnelMobile) {
        this.DeliveryPersonnelMobile = DeliveryPersonnelMobile;
    }

    public void setDeliveryTime(String DeliveryTime) {
        this.DeliveryTime = DeliveryTime;
    }

    public void setExpressOrderID(String ExpressOrderID) {
        this.ExpressOrderID = ExpressOrderID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setPickUpPersonnel(String PickUpPersonnel) {
        this.PickUpPersonnel = PickUpPersonnel;
    }

    public void setPickUpPersonnelMobile(String PickUpPersonnelMobile) {
        this.PickUpPersonnelMobile = PickUpPersonnelMobile;
    }

    public void setPickUpTime(String PickUpTime) {
        this.PickUpTime = PickUpTime;
    }

    public void setProductArray(String ProductArray) {
        this.ProductArray = ProductArray;
    }

    public void setRecMan(String RecMan) {
        this.RecMan = RecMan;
    }

    public void setRecManMobile(String RecManMobile) {
        this.RecManMobile = RecManMobile;
    }

    public void setRecManName(String RecManName) {
        this.RecManName = RecManName;
    }

    public void setRecManPrintArea(String RecManPrintArea) {
        this.RecManPrintArea = RecManPrintArea;
    }

    public void setRecManPrintStreet(String RecManPrintStreet) {
        this.RecManPrintStreet = RecManPrintStreet;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setSendMan(String SendMan) {
        this.SendMan = SendMan;
    }

    public void setSendManMobile(String SendManMobile) {
        this.SendManMobile = SendManMobile;
    }

    public void setSendManName(String SendManName) {
        this.SendManName = SendManName;
    }

    public void setSendManPrintArea(String SendManPrintArea) {
        this.SendManPrintArea = SendManPrintArea;
    }

    public void setSendManPrintStreet(String SendManPrintStreet) {
        this.SendManPrintStreet = SendManPrintStreet;
    }

    public void setServiceSpaceID(String ServiceSpaceID) {
        this.ServiceSpaceID = ServiceSpaceID;
    }

    /**
     * WorkOrderID and WorkProcessID are independent strings, and nothing here links them or checks
     * that both are present.
     */
    public void setWorkOrderID(String WorkOrderID) {
        this.WorkOrderID = WorkOrderID;
    }

    public void setWorkProcessID(String WorkProcessID) {
        this.WorkProcessID = WorkProcessID;
    }
}

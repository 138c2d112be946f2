/*
 * Models one work order's details as a flat set of string, number and flag fields plus five lists,
 * and defines two nested types used in those lists. WorkOrderFildesBean entries implement
 * Android's Parcelable, so they can be written to a Parcel and rebuilt from it, while the outer
 * class and OtherActionBean have no such support. Several flags have two getters or two setters
 * that touch the same field, so a value written through one name is read back through the other.
 * All accessors store and return references directly, with no checks or copying.
 */
package com.elneto.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.elneto.esh.domain.common.ComponentsListBean;
import com.elneto.esh.domain.home.OrderFieldSettingsListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：工单详情的实体类
 */
public class WorkOrderItemDetail {

    private String ID;
    private String Number;
    /**
     * State, PendState and NextAction are primitive ints, so an unset value reads 0 rather than
     * null.
     */
    private int State;
    private int PendState;
    private String PendStateClass;
    private String PendStateName;
    /**
     * The integer NextAction and the text NextActionName are separate fields; setting one does not
     * update the other.
     */
    private int NextAction;
    private String CurrentActionTime;
    private String NextActionName;
    private String ProjectName;
    private String ProductName;
    private String SerialNumber;
    private String Contact;
    private String ContactNumber;
    private String CustomerPhone;
    private String Address;
    private String Description;
    private String SubscribeServiceTime;
    private String FaultDescription;
    private String ProductType;
    private String ServiceMode;
    private String ServiceCategory;
    private String CreateTime;
    private String DispatchTime;
    private String ReceivedTime;
    private String StartServiceTime;
    private String FinishTime;
    private String CustomerID;
    private String CustomerName;
    private String ServiceCategoryID;
    private String ServiceStaffID;
    /**
     * Coordinates are kept as strings, so any numeric use has to parse them first and handle null
     * or text that is not a number.
     */
    private String Lat;
    private String Lng;
    private String FaultCategoryName;
    private String Url;
    /**
     * These flags are primitive booleans that default to false when never set.
     */
    private boolean NeedStatemented;
    private boolean IsTransfered;
    private int CallCount;
    private boolean IsRed;
    private boolean IsReaded;
    private boolean IsWorkLog;
    private boolean IsAttendant;
    private boolean IsEditPermission;
    /**
     * Despite the Is prefix this is an int, not a boolean; its accessors isCustomerEvaluate and
     * getIsCustomerEvaluate both return this int.
     */
    private int IsCustomerEvaluate;
    private List<ComponentsListBean> ComponentsList;
    /**
     * Declared as the concrete ArrayList, so the setter accepts only an ArrayList and the getter
     * hands back the stored list itself.
     */
    private ArrayList<WorkOrderFildesBean> WorkOrderFildes;
    private List<OrderFieldSettingsListBean> FieldSettingsList;
    /**
     * OtherActionList and OtherAction are independent fields; nothing here keeps their lengths or
     * contents in step.
     */
    private List<Integer> OtherActionList;
    private List<OtherActionBean> OtherAction;

    public String getID() {
        return ID;
    }

    public String getNumber() {
        return Number;
    }

    public int getState() {
        return State;
    }

    public int getPendState() {
        return PendState;
    }

    public String getPendStateClass() {
        return PendStateClass;
    }

    public String getPendStateName() {
        return PendStateName;
    }

    public int getNextAction() {
        return NextAction;
    }

    public String getCurrentActionTime() {
        return CurrentActionTime;
    }

    public String getNextActionName() {
        return NextActionName;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public String getContact() {
        return Contact;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public String getAddress() {
        return Address;
    }

    public String getDescription() {
        return Description;
    }

    public String getSubscribeServiceTime() {
        return SubscribeServiceTime;
    }

    public String getFaultDescription() {
        return FaultDescription;
    }

    public String getProductType() {
        return ProductType;
    }

    public String getServiceMode() {
        return ServiceMode;
    }

    public String getServiceCategory() {
        return ServiceCategory;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDispatchTime() {
        return DispatchTime;
    }

    public String getReceivedTime() {
        return ReceivedTime;
    }

    public String getStartServiceTime() {
        return StartServiceTime;
    }

    public String getFinishTime() {
        return FinishTime;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getServiceCategoryID() {
        return ServiceCategoryID;
    }

    public String getServiceStaffID() {
        return ServiceStaffID;
    }

    public String getLat() {
        return Lat;
    }

    public String getLng() {
        return Lng;
    }

    public String getFaultCategoryName() {
        return FaultCategoryName;
    }

    public String getUrl() {
        return Url;
    }

    /**
     * Same field as isNeedStatemented below; setNeedStatemented is the only writer.
     */
    public boolean getNeedStatemented() {
        return NeedStatemented;
    }

    /**
     * Same field as isTransfered; it can be written through either setIsTransfered or
     * setTransfered.
     */
    public boolean getIsTransfered() {
        return IsTransfered;
    }

    public int getCallCount() {
        return CallCount;
    }

    /**
     * IsRed and IsReaded each have a get and an is getter and two setters, and every pair reads or
     * writes the same field.
     */
    public boolean getIsRed() {
        return IsRed;
    }

    public boolean getIsReaded() {
        return IsReaded;
    }

    /**
     * Returns an int even though it has the "is" form; it gives the same value as
     * getIsCustomerEvaluate.
     */
    public int isCustomerEvaluate() {
        return IsCustomerEvaluate;
    }

    public List<ComponentsListBean> getComponentsList() {
        return ComponentsList;
    }

    public ArrayList<WorkOrderFildesBean> getWorkOrderFildes() {
        return WorkOrderFildes;
    }

    public List<OrderFieldSettingsListBean> getFieldSettingsList() {
        return FieldSettingsList;
    }

    public List<Integer> getOtherActionList() {
        return OtherActionList;
    }

    public List<OtherActionBean> getOtherAction() {
        return OtherAction;
    }

    public boolean isReaded() {
        return IsReaded;
    }

    public boolean isRed() {
        return IsRed;
    }

    /**
     * IsWorkLog, IsAttendant and IsEditPermission are reachable only through is/set pairs without
     * the Is prefix.
     */
    public boolean isWorkLog() {
        return IsWorkLog;
    }

    public boolean isAttendant() {
        return IsAttendant;
    }

    public boolean isNeedStatemented() {
        return NeedStatemented;
    }

    public boolean isTransfered() {
        return IsTransfered;
    }

    public boolean isEditPermission() {
        return IsEditPermission;
    }

    public int getIsCustomerEvaluate() {
        return IsCustomerEvaluate;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setPendState(int PendState) {
        this.PendState = PendState;
    }

    public void setPendStateClass(String PendStateClass) {
        this.PendStateClass = PendStateClass;
    }

    public void setPendStateName(String PendStateName) {
        this.PendStateName = PendStateName;
    }

    public void setNextAction(int NextAction) {
        this.NextAction = NextAction;
    }

    public void setCurrentActionTime(String CurrentActionTime) {
        this.CurrentActionTime = CurrentActionTime;
    }

    public void setNextActionName(String NextActionName) {
        this.NextActionName = NextActionName;
    }

    public void setProjectName(String ProjectName) {
        this.ProjectName = ProjectName;
    }

    /**
     * The parameter name differs from the capitalized field, so the plain assignment reaches the
     * field without needing this.
     */
    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setSerialNumber(String SerialNumber) {
        this.SerialNumber = SerialNumber;
    }

    public void setContact(String Contact) {
        this.Contact = Contact;
    }

    public void setContactNumber(String ContactNumber) {
        this.ContactNumber = ContactNumber;
    }

    public void setCustomerPhone(String customerPhone) {
        CustomerPhone = customerPhone;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setSubscribeServiceTime(String SubscribeServiceTime) {
        this.SubscribeServiceTime = SubscribeServiceTime;
    }

    public void setFaultDescription(String FaultDescription) {
        this.FaultDescription = FaultDescription;
    }

    public void setProductType(String ProductType) {
        this.ProductType = ProductType;
    }

    public void setServiceMode(String ServiceMode) {
        this.ServiceMode = ServiceMode;
    }

    public void setServiceCategory(String ServiceCategory) {
        this.ServiceCategory = ServiceCategory;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setDispatchTime(String DispatchTime) {
        this.DispatchTime = DispatchTime;
    }

    public void setReceivedTime(String ReceivedTime) {
        this.ReceivedTime = ReceivedTime;
    }

    public void setStartServiceTime(String StartServiceTime) {
        this.StartServiceTime = StartServiceTime;
    }

    public void setFinishTime(String FinishTime) {
        this.FinishTime = FinishTime;
    }

    public void setCustomerID(String CustomerID) {
        this.CustomerID = CustomerID;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public void setServiceCategoryID(String ServiceCategoryID) {
        this.ServiceCategoryID = ServiceCategoryID;
    }

    public void setServiceStaffID(String ServiceStaffID) {
        this.ServiceStaffID = ServiceStaffID;
    }

    public void setLat(String Lat) {
        this.Lat = Lat;
    }

    public void setLng(String Lng) {
        this.Lng = Lng;
    }

    public void setFaultCategoryName(String FaultCategoryName) {
        this.FaultCategoryName = FaultCategoryName;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public void setNeedStatemented(boolean NeedStatemented) {
        this.NeedStatemented = NeedStatemented;
    }

    public void setIsTransfered(boolean IsTransfered) {
        this.IsTransfered = IsTransfered;
    }

    public void setCallCount(int CallCount) {
        this.CallCount = CallCount;
    }

    public void setIsRed(boolean IsRed) {
        this.IsRed = IsRed;
    }

    public void setIsReaded(boolean IsReaded) {
        this.IsReaded = IsReaded;
    }

    /**
     * setCustomerEvaluate and setIsCustomerEvaluate both write IsCustomerEvaluate; whichever runs
     * last wins.
     */
    public void setCustomerEvaluate(int customerEvaluate) {
        IsCustomerEvaluate = customerEvaluate;
    }

    public void setIsCustomerEvaluate(int isCustomerEvaluate) {
        IsCustomerEvaluate = isCustomerEvaluate;
    }

    public void setComponentsList(List<ComponentsListBean> ComponentsList) {
        this.ComponentsList = ComponentsList;
    }

    public void setWorkOrderFildes(ArrayList<WorkOrderFildesBean> WorkOrderFildes) {
        this.WorkOrderFildes = WorkOrderFildes;
    }

    public void setFieldSettingsList(List<OrderFieldSettingsListBean> FieldSettingsList) {
        this.FieldSettingsList = FieldSettingsList;
    }

    public void setOtherActionList(List<Integer> OtherActionList) {
        this.OtherActionList = OtherActionList;
    }

    public void setOtherAction(List<OtherActionBean> OtherAction) {
        this.OtherAction = OtherAction;
    }

    /**
     * Writes the same field as setIsReaded, so a value set here is what getIsReaded and isReaded
     * return.
     */
    public void setReaded(boolean readed) {
        IsReaded = readed;
    }

    public void setRed(boolean red) {
        IsRed = red;
    }

    public void setWorkLog(boolean workLog) {
        IsWorkLog = workLog;
    }

    public void setAttendant(boolean attendant) {
        IsAttendant = attendant;
    }

    public void setTransfered(boolean transfered) {
        IsTransfered = transfered;
    }

    public void setEditPermission(boolean editPermission) {
        IsEditPermission = editPermission;
    }

    /**
     * One key and value row with two integer type codes and an optional list of strings, made
     * Parcelable so entries can be written to and rebuilt from a Parcel.
     */
    public static class WorkOrderFildesBean implements Parcelable {

        private String Key;
        private String Value;
        private int TableType;
        private int FiledType;
        /**
         * Declared as ArrayList to match createStringArrayList, which the Parcel constructor uses
         * to rebuild the list.
         */
        private ArrayList<String> ObjList;

        public int getFiledType() {
            return FiledType;
        }

        public String getKey() {
            return Key;
        }

        public ArrayList<String> getObjList() {
            return ObjList;
        }

        public int getTableType() {
            return TableType;
        }

        public String getValue() {
            return Value;
        }

        public void setFiledType(int FiledType) {
            this.FiledType = FiledType;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setObjList(ArrayList<String> ObjList) {
            this.ObjList = ObjList;
        }

        public void setTableType(int TableType) {
            this.TableType = TableType;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        /**
         * Returns 0 because none of the written fields carry file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order Key, Value, TableType, FiledType, ObjList must match the reads in the Parcel
         * constructor exactly; for example, swapping only the two writeInt calls would make a row
         * written with TableType 1 and FiledType 2 come back with the two values swapped.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Key);
            dest.writeString(this.Value);
            dest.writeInt(this.TableType);
            dest.writeInt(this.FiledType);
            // writeStringList records a null list as null and createStringArrayList then returns
            // null, while an empty list comes back empty, so the two cases stay distinct after a
            // round trip.
            dest.writeStringList(this.ObjList);
        }

        /**
         * Leaves every field at null or 0 so that callers can fill the row through the setters.
         */
        public WorkOrderFildesBean() {
        }

        /**
         * Reads the fields back in the same order writeToParcel wrote them; it is reached through
         * CREATOR.
         */
        protected WorkOrderFildesBean(Parcel in) {
            this.Key = in.readString();
            this.Value = in.readString();
            this.TableType = in.readInt();
            this.FiledType = in.readInt();
            this.ObjList = in.createStringArrayList();
        }

        /**
         * Android finds this public static final field by the name CREATOR when it rebuilds
         * entries from a Parcel, so renaming it or making it non-static stops that rebuild.
         */
        public static final Parcelable.Creator<WorkOrderFildesBean> CREATOR = new Parcelable.Creator<WorkOrderFildesBean>() {
            @Override
            public WorkOrderFildesBean createFromParcel(Parcel source) {
                return new WorkOrderFildesBean(source);
            }

            @Override
            public WorkOrderFildesBean[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null; the framework
                // fills them.
                return new WorkOrderFildesBean[size];
            }
        };
    }

    /**
     * Pairs a display name with an integer action code; unlike WorkOrderFildesBean it does not
     * implement Parcelable, so it cannot be written to a Parcel as it stands.
     */
    public static  class OtherActionBean {

        private String Name;
        /**
         * Primitive int, so an entry whose action was never set reads 0.
         */
        private int Action;

        public String getName() {
            return Name;
        }

        public int getAction() {
            return Action;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setAction(int Action) {
            this.Action = Action;
        }
    }
}

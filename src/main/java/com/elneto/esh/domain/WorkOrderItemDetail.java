/*
 * Holds the full record of one work order as plain mutable fields, with two nested types:
 * OtherActionBean pairs an int action code with a name, and WorkOrderFildesBean holds one
 * key/value entry that can be written to and rebuilt from an Android Parcel. Nothing here checks
 * or derives values, and each getter returns its field exactly as set. The list getters hand back
 * the stored list itself, so changes a caller makes to it show up in this object. Unset fields
 * keep the Java defaults: null for strings and lists, 0 for ints and false for booleans, so a
 * State of 0 cannot be told apart from one never set.
 */
package com.elneto.esh.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderItemDetail {

    /**
     * Identifier kept as text; its format is not checked when it is set.
     */
    private String ID;

    private String CustomerName;

    private String Description;

    /**
     * Every time field is a string kept exactly as set, so sorting by time or comparing two times
     * needs parsing by the caller.
     */
    private String StartServiceTime;

    private String ReceivedTime;

    private String DispatchTime;

    private String ServiceStaffID;

    private String FinishTime;

    /**
     * Latitude and longitude are strings, so plotting or comparing them means the caller must
     * parse each one; a null or non-numeric value gets no handling here.
     */
    private String Lat;

    private String Lng;

    private String Address;

    /**
     * Read through both getNeedStatemented and isNeedStatemented, which return the same value.
     */
    private boolean NeedStatemented;

    private String CreateTime;

    private boolean IsAttendant;

    private boolean IsRed;

    /**
     * Plain int with no range check; it is also 0 when never set.
     */
    private int State;

    /**
     * Read by both getIsReaded and isReaded, and written by both setIsReaded and setReaded; the
     * pairs can be swapped for each other, and the last write from either setter wins.
     */
    private boolean IsReaded;

    private String CurrentActionTime;

    private int PendState;

    /**
     * An int despite the Is prefix. isCustomerEvaluate and getIsCustomerEvaluate both return this
     * int, and setCustomerEvaluate and setIsCustomerEvaluate both write it, so any yes/no reading
     * of it must be done by the caller.
     */
    private int IsCustomerEvaluate;

    private int NextAction;

    /**
     * Read by getIsTransfered and isTransfered, and written by setIsTransfered and setTransfered,
     * all on this one field.
     */
    private boolean IsTransfered;

    private String ServiceMode;

    private String Number;

    private String CustomerPhone;

    private String ServiceCategory;

    private String NextActionName;

    private String ContactNumber;

    private boolean IsWorkLog;

    private String CustomerID;

    private String ServiceCategoryID;

    private int CallCount;

    private String PendStateClass;

    private String Contact;

    private String PendStateName;

    private String ProductName;

    private String Url;

    private String ProductType;

    /**
     * Kept apart from OtherAction. Nothing here keeps these integers in step with the Action codes
     * of that list's entries, so a caller that changes one list must update the other itself.
     */
    private List<Integer> OtherActionList;

    private List<OtherActionBean> OtherAction;

    /**
     * Typed as an ArrayList of a Parcelable element, which is the form
     * Bundle.putParcelableArrayList and Intent.putParcelableArrayListExtra accept. Narrowing it to
     * List would need a copy before such calls.
     */
    private ArrayList<WorkOrderFildesBean> WorkOrderFildes;

    public String getAddress() {
        return Address;
    }

    public int getCallCount() {
        return CallCount;
    }

    public String getContact() {
        return Contact;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCurrentActionTime() {
        return CurrentActionTime;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public String getDescription() {
        return Description;
    }

    public String getDispatchTime() {
        return DispatchTime;
    }

    public String getFinishTime() {
        return FinishTime;
    }

    public String getID() {
        return ID;
    }

    public int getIsCustomerEvaluate() {
        return IsCustomerEvaluate;
    }

    public boolean getIsReaded() {
        return IsReaded;
    }

    public boolean getIsRed() {
        return IsRed;
    }

    public boolean getIsTransfered() {
        return IsTransfered;
    }

    public String getLat() {
        return Lat;
    }

    public String getLng() {
        return Lng;
    }

    public boolean getNeedStatemented() {
        return NeedStatemented;
    }

    public int getNextAction() {
        return NextAction;
    }

    public String getNextActionName() {
        return NextActionName;
    }

    public String getNumber() {
        return Number;
    }

    public List<OtherActionBean> getOtherAction() {
        return OtherAction;
    }

    public List<Integer> getOtherActionList() {
        return OtherActionList;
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

    public String getProductName() {
        return ProductName;
    }

    public String getProductType() {
        return ProductType;
    }

    public String getReceivedTime() {
        return ReceivedTime;
    }

    public String getServiceCategory() {
        return ServiceCategory;
    }

    public String getServiceCategoryID() {
        return ServiceCategoryID;
    }

    public String getServiceMode() {
        return ServiceMode;
    }

    public String getServiceStaffID() {
        return ServiceStaffID;
    }

    public String getStartServiceTime() {
        return StartServiceTime;
    }

    public int getState() {
        return State;
    }

    public String getUrl() {
        return Url;
    }

    public ArrayList<WorkOrderFildesBean> getWorkOrderFildes() {
        return WorkOrderFildes;
    }

    /**
     * IsAttendant has only this getter and setAttendant; unlike IsReaded, it has no getIsAttendant
     * form.
     */
    public boolean isAttendant() {
        return IsAttendant;
    }

    public int isCustomerEvaluate() {
        return IsCustomerEvaluate;
    }

    public boolean isNeedStatemented() {
        return NeedStatemented;
    }

    public boolean isReaded() {
        return IsReaded;
    }

    public boolean isRed() {
        return IsRed;
    }

    public boolean isTransfered() {
        return IsTransfered;
    }

    public boolean isWorkLog() {
        return IsWorkLog;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setAttendant(boolean IsAttendant) {
        this.IsAttendant = IsAttendant;
    }

    public void setCallCount(int CallCount) {
        this.CallCount = CallCount;
    }

    public void setContact(String Contact) {
        this.Contact = Contact;
    }

    public void setContactNumber(String ContactNumber) {
        this.ContactNumber = ContactNumber;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setCurrentActionTime(String CurrentActionTime) {
        this.CurrentActionTime = CurrentActionTime;
    }

    public void setCustomerEvaluate(int CustomerEvaluate) {
        this.IsCustomerEvaluate = CustomerEvaluate;
    }

    public void setCustomerID(String CustomerID) {
        this.CustomerID = CustomerID;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public void setCustomerPhone(String CustomerPhone) {
        this.CustomerPhone = CustomerPhone;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setDispatchTime(String DispatchTime) {
        this.DispatchTime = DispatchTime;
    }

    public void setFinishTime(String FinishTime) {
        this.FinishTime = FinishTime;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIsCustomerEvaluate(int IsCustomerEvaluate) {
        this.IsCustomerEvaluate = IsCustomerEvaluate;
    }

    public void setIsReaded(boolean IsReaded) {
        this.IsReaded = IsReaded;
    }

    public void setIsRed(boolean IsRed) {
        this.IsRed = IsRed;
    }

    public void setIsTransfered(boolean IsTransfered) {
        this.IsTransfered = IsTransfered;
    }

    public void setLat(String Lat) {
        this.Lat = Lat;
    }

    public void setLng(String Lng) {
        this.Lng = Lng;
    }

    public void setNeedStatemented(boolean NeedStatemented) {
        this.NeedStatemented = NeedStatemented;
    }

    public void setNextAction(int NextAction) {
        this.NextAction = NextAction;
    }

    public void setNextActionName(String NextActionName) {
        this.NextActionName = NextActionName;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public void setOtherAction(List<OtherActionBean> OtherAction) {
        this.OtherAction = OtherAction;
    }

    public void setOtherActionList(List<Integer> OtherActionList) {
        this.OtherActionList = OtherActionList;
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

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public void setProductType(String ProductType) {
        this.ProductType = ProductType;
    }

    /**
     * Writes the same field as setIsReaded.
     */
    public void setReaded(boolean readed) {
        IsReaded = readed;
    }

    public void setReceivedTime(String ReceivedTime) {
        this.ReceivedTime = ReceivedTime;
    }

    /**
     * Writes the same field as setIsRed, so the later of the two calls decides the value.
     */
    public void setRed(boolean red) {
        IsRed = red;
    }

    public void setServiceCategory(String ServiceCategory) {
        this.ServiceCategory = ServiceCategory;
    }

    public void setServiceCategoryID(String ServiceCategoryID) {
        this.ServiceCategoryID = ServiceCategoryID;
    }

    public void setServiceMode(String ServiceMode) {
        this.ServiceMode = ServiceMode;
    }

    public void setServiceStaffID(String ServiceStaffID) {
        this.ServiceStaffID = ServiceStaffID;
    }

    public void setStartServiceTime(String StartServiceTime) {
        this.StartServiceTime = StartServiceTime;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setTransfered(boolean transfered) {
        IsTransfered = transfered;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public void setWorkLog(boolean IsWorkLog) {
        this.IsWorkLog = IsWorkLog;
    }

    /**
     * Stores the caller's list reference, so later edits made through either holder are seen by
     * both.
     */
    public void setWorkOrderFildes(ArrayList<WorkOrderFildesBean> WorkOrderFildes) {
        this.WorkOrderFildes = WorkOrderFildes;
    }

    /**
     * A plain pair of an int action code and its name. Unlike WorkOrderFildesBean, it implements
     * no Parcelable, so it cannot be put into a Parcel as is.
     */
    public static class OtherActionBean {

        private int Action;
        private String Name;

        public int getAction() {
            return Action;
        }

        public String getName() {
            return Name;
        }

        public void setAction(int Action) {
            this.Action = Action;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }

    /**
     * One entry of the order's field list: a string key and value, two int type codes and a list
     * of strings. It round-trips through a Parcel by writing and reading these five members in one
     * fixed order.
     */
    public static class WorkOrderFildesBean  implements Parcelable {
        /**
         * Rebuilds an entry by reading in exactly the order writeToParcel writes: Key, Value,
         * TableType, FiledType, ObjList. Reordering either side, or adding a member to only one
         * side, shifts every later read onto the wrong data; for example, swapping the two int
         * reads would put the written TableType into FiledType. Within this code, only CREATOR
         * calls it.
         */
        protected WorkOrderFildesBean(Parcel in) {
            Key = in.readString();
            Value = in.readString();
            TableType = in.readInt();
            FiledType = in.readInt();
            // Pairs with writeStringList below and builds a new ArrayList from the Parcel, rather
            // than filling an existing one.
            ObjList = in.createStringArrayList();
        }

        private String Key;
        private String Value;
        private int TableType;
        private int FiledType;
        private ArrayList<String> ObjList;

        /**
         * Builds an entry field by field; every member stays null or 0 until its setter runs.
         */
        public WorkOrderFildesBean() {

        }

        public int getFiledType() {
            return FiledType;
        }

        public String getKey() {
            return Key;
        }

        /**
         * Returns the stored list, not a copy, so edits made by the caller change this entry.
         */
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

        @Override
        public int describeContents() {
            // Returns 0 because only strings, ints and a string list are written. The flag would
            // matter only if the Parcel carried special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Key);
            dest.writeString(Value);
            dest.writeInt(TableType);
            dest.writeInt(FiledType);
            dest.writeStringList(ObjList);
        }

        /**
         * Android's Parcelable contract finds this public static field by the name CREATOR when
         * unparceling, so it must keep that name.
         */
        public static final Creator<WorkOrderFildesBean> CREATOR = new Creator<WorkOrderFildesBean>() {
            @Override
            public WorkOrderFildesBean createFromParcel(Parcel in) {
                // Hands the Parcel to the protected constructor, which does all the reading.
                return new WorkOrderFildesBean(in);
            }

            @Override
            public WorkOrderFildesBean[] newArray(int size) {
                // Returns an array of the requested size holding only nulls; the Parcel code fills
                // it in when it reads arrays of this type.
                return new WorkOrderFildesBean[size];
            }
        };
    }
}

/*
 * Holds one accessory record as a flat set of fields: code, name, spec and unit, stock and usage
 * counts, audit and approver details, warehouse and recipient data, and several prices. Each field
 * is reached through a plain getter and setter that store values without any check. The class also
 * implements Android's Parcelable. writeToParcel flattens all 50 fields in declaration order, and
 * the protected Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so the two methods share one implicit layout. Fields never set stay null, 0 or false, except
 * defaultCount, which starts at 1.
 */
package com.elneto.esh.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 配件
 * 实体类
 */

public class AccessoryItemDetail implements Parcelable {
    /**
     * Text identifier. Like every String field here it may be null, and writeString and readString
     * carry a null through a Parcel round trip unchanged.
     */
    private String ID;
    private String Code;
    private String Name;
    private String Type;
    private String Spec;
    private String Unit;
    /**
     * Stored as a float, while StaffPrice and NetworkPrice are Strings and CustomerPrice is
     * another float, so the four price fields need different handling when compared or summed.
     */
    private float Price;
    /**
     * An int, not a boolean, despite the Is prefix. getIsCharge and isCharge both return it, and
     * setCharge and setIsCharge both assign it, so all four accessors share this one value.
     */
    private int IsCharge;
    /**
     * Count and Count1 are independent ints with no relation enforced between them. Both start at
     * 0 and are written one after the other in the Parcel.
     */
    private int Count;
    private int Count1;
    /**
     * Sent through the Parcel as one byte, 1 for true and 0 for false.
     */
    private boolean isChecked;

    private int EmployNumber;   //使用件数

    private int RecoveryNumber;   //回收件数

    /**
     * The initializer runs for both constructors, but only the no-argument constructor keeps it.
     * The Parcel constructor then overwrites it with whatever was written, including 0.
     */
    private int defaultCount = 1;   //默认数量

    /**
     * Nothing ties holdenCount to Count or defaultCount, and its setter accepts any int, including
     * negatives.
     */
    private int holdenCount;   //库存数量

    private boolean isNewAdd;   //是否是新申请

    /**
     * Separate from isNewAdd. Each has its own accessors (isNew and setNew here, isNewAdd and
     * setNewAdd there) and its own byte in the Parcel, so setting one leaves the other unchanged.
     */
    private boolean IsNew;

    private boolean isAdded;

    private String CssName;

    /**
     * Read through both getIsDeleted and isDeleted, and written through both setDeleted and
     * setIsDeleted. All four touch only this field.
     */
    private boolean IsDeleted;

    private String ParentID;

    private String ParentName;

    /**
     * A number, not an instance of the AccessoryType class in this package.
     */
    private int AccessoryType;

    private String ApproverID;

    private String ApproverName;

    private String AuditMsg;

    private int AuditResult;

    /**
     * Time values such as AuditTime and CreateTime are kept as raw Strings, and nothing here
     * parses or formats them.
     */
    private String AuditTime;

    private String CategoryID;

    private String CategoryName;

    private String CreateTime;

    private String Number;

    private String OperatorID;

    private String OperatorName;

    private String RecipientID;

    private String RecipientName;

    private String Remark;

    private String ServiceNetworkID;

    private String ServiceSpaceID;

    private int State;

    private String WarehouseID;

    private String WarehouseName;

    private int WarehouseType;

    private String StaffPrice;//员工自己的价格

    private String NetworkPrice;//网点价格

    private float CustomerPrice;//用户价格

    private String Brand;

    private String ImgUrl;

    private int typeInt;        //0 ,1 ,2 大中小

    private int BackCount;

    /**
     * Leaves every field at its Java default except defaultCount, which is 1. No field has to be
     * set before the object is used or parcelled.
     */
    public AccessoryItemDetail() {
    }

    public int getAccessoryType() {
        return AccessoryType;
    }

    public String getApproverID() {
        return ApproverID;
    }

    public String getApproverName() {
        return ApproverName;
    }

    public String getAuditMsg() {
        return AuditMsg;
    }

    public int getAuditResult() {
        return AuditResult;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public int getBackCount() {
        return BackCount;
    }

    public String getBrand() {
        return Brand;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getCode() {
        return Code;
    }

    public int getCount() {
        return Count;
    }

    public int getCount1() {
        return Count1;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCssName() {
        return CssName;
    }

    public float getCustomerPrice() {
        return CustomerPrice;
    }

    public int getDefaultCount() {
        return defaultCount;
    }

    public int getEmployNumber() {
        return EmployNumber;
    }

    public int getHoldenCount() {
        return holdenCount;
    }

    public String getID() {
        return ID;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public int getIsCharge() {
        return IsCharge;
    }

    public boolean getIsDeleted() {
        return IsDeleted;
    }

    public String getName() {
        return Name;
    }

    public String getNetworkPrice() {
        return NetworkPrice;
    }

    public String getNumber() {
        return Number;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String getParentID() {
        return ParentID;
    }

    public String getParentName() {
        return ParentName;
    }

    public float getPrice() {
        return Price;
    }

    public String getRecipientID() {
        return RecipientID;
    }

    public String getRecipientName() {
        return RecipientName;
    }

    public int getRecoveryNumber() {
        return RecoveryNumber;
    }

    public String getRemark() {
        return Remark;
    }

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public String getSpec() {
        return Spec;
    }

    public String getStaffPrice() {
        return StaffPrice;
    }

    public int getState() {
        return State;
    }

    public String getType() {
        return Type;
    }

    public int getTypeInt() {
        return typeInt;
    }

    public String getUnit() {
        return Unit;
    }

    public String getWarehouseID() {
        return WarehouseID;
    }

    public String getWarehouseName() {
        return WarehouseName;
    }

    public int getWarehouseType() {
        return WarehouseType;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public int isCharge() {
        return IsCharge;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public boolean isNew() {
        return IsNew;
    }

    public boolean isNewAdd() {
        return isNewAdd;
    }

    public void setAccessoryType(int accessoryType) {
        AccessoryType = accessoryType;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public void setApproverID(String approverID) {
        ApproverID = approverID;
    }

    public void setApproverName(String approverName) {
        ApproverName = approverName;
    }

    public void setAuditMsg(String auditMsg) {
        AuditMsg = auditMsg;
    }

    public void setAuditResult(int auditResult) {
        AuditResult = auditResult;
    }

    public void setAuditTime(String auditTime) {
        AuditTime = auditTime;
    }

    public void setBackCount(int backCount) {
        BackCount = backCount;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setCharge(int charge) {
        IsCharge = charge;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setCount1(int count1) {
        Count1 = count1;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCssName(String cssName) {
        CssName = cssName;
    }

    public void setCustomerPrice(float customerPrice) {
        CustomerPrice = customerPrice;
    }

    public void setDefaultCount(int defaultCount) {
        this.defaultCount = defaultCount;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public void setEmployNumber(int employNumber) {
        EmployNumber = employNumber;
    }

    public void setHoldenCount(int holdenCount) {
        this.holdenCount = holdenCount;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public void setIsCharge(int isCharge) {
        IsCharge = isCharge;
    }

    public void setIsDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNetworkPrice(String networkPrice) {
        NetworkPrice = networkPrice;
    }

    public void setNew(boolean aNew) {
        IsNew = aNew;
    }

    public void setNewAdd(boolean newAdd) {
        isNewAdd = newAdd;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public void setOperatorID(String operatorID) {
        OperatorID = operatorID;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public void setPrice(float price) {
        Price = price;
    }

    public void setRecipientID(String recipientID) {
        RecipientID = recipientID;
    }

    public void setRecipientName(String recipientName) {
        RecipientName = recipientName;
    }

    public void setRecoveryNumber(int recoveryNumber) {
        RecoveryNumber = recoveryNumber;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setServiceNetworkID(String serviceNetworkID) {
        ServiceNetworkID = serviceNetworkID;
    }

    public void setServiceSpaceID(String serviceSpaceID) {
        ServiceSpaceID = serviceSpaceID;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    public void setStaffPrice(String staffPrice) {
        StaffPrice = staffPrice;
    }

    public void setState(int state) {
        State = state;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setTypeInt(int typeInt) {
        this.typeInt = typeInt;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public void setWarehouseID(String warehouseID) {
        WarehouseID = warehouseID;
    }

    public void setWarehouseName(String warehouseName) {
        WarehouseName = warehouseName;
    }

    public void setWarehouseType(int warehouseType) {
        WarehouseType = warehouseType;
    }

    /**
     * Returns 0 because nothing written in writeToParcel is a file descriptor, so no
     * special-contents flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and appends every field in declaration order. The Parcel keeps no field names,
     * so this sequence and the reads in the Parcel constructor must stay matched item for item and
     * type for type. Suppose a field were written between Price and IsCharge without a matching
     * read: readInt would hand its value to IsCharge, and every later field would shift by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.Code);
        dest.writeString(this.Name);
        dest.writeString(this.Type);
        dest.writeString(this.Spec);
        dest.writeString(this.Unit);
        // Price goes as a float, so the reader must call readFloat at the same position to get it
        // back.
        dest.writeFloat(this.Price);
        dest.writeInt(this.IsCharge);
        dest.writeInt(this.Count);
        dest.writeInt(this.Count1);
        // Booleans go as bytes. For isChecked true the byte is 1, and the reader turns it back
        // into true with != 0.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.EmployNumber);
        dest.writeInt(this.RecoveryNumber);
        dest.writeInt(this.defaultCount);
        dest.writeInt(this.holdenCount);
        dest.writeByte(this.isNewAdd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsNew ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAdded ? (byte) 1 : (byte) 0);
        dest.writeString(this.CssName);
        dest.writeByte(this.IsDeleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.ParentID);
        dest.writeString(this.ParentName);
        dest.writeInt(this.AccessoryType);
        dest.writeString(this.ApproverID);
        dest.writeString(this.ApproverName);
        dest.writeString(this.AuditMsg);
        dest.writeInt(this.AuditResult);
        dest.writeString(this.AuditTime);
        dest.writeString(this.CategoryID);
        dest.writeString(this.CategoryName);
        dest.writeString(this.CreateTime);
        dest.writeString(this.Number);
        dest.writeString(this.OperatorID);
        dest.writeString(this.OperatorName);
        dest.writeString(this.RecipientID);
        dest.writeString(this.RecipientName);
        dest.writeString(this.Remark);
        dest.writeString(this.ServiceNetworkID);
        dest.writeString(this.ServiceSpaceID);
        dest.writeInt(this.State);
        dest.writeString(this.WarehouseID);
        dest.writeString(this.WarehouseName);
        dest.writeInt(this.WarehouseType);
        dest.writeString(this.StaffPrice);
        dest.writeString(this.NetworkPrice);
        // CustomerPrice is the only float besides Price; StaffPrice and NetworkPrice just before
        // it go as Strings.
        dest.writeFloat(this.CustomerPrice);
        dest.writeString(this.Brand);
        dest.writeString(this.ImgUrl);
        dest.writeInt(this.typeInt);
        dest.writeInt(this.BackCount);
    }

    /**
     * Android looks this field up by the name CREATOR when rebuilding objects from a Parcel, so it
     * must keep that name and stay public static final.
     */
    public static final Parcelable.Creator<AccessoryItemDetail> CREATOR = new Parcelable.Creator<AccessoryItemDetail>() {
        @Override
        public AccessoryItemDetail createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the fields in write order
            // from the Parcel's current position.
            return new AccessoryItemDetail(source);
        }

        @Override
        public AccessoryItemDetail[] newArray(int size) {
            // Returns an array of the given size whose entries are all null.
            return new AccessoryItemDetail[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A Parcel written with any other
     * layout gives misassigned values, not a clear failure.
     */
    protected AccessoryItemDetail(Parcel in) {
        this.ID = in.readString();
        this.Code = in.readString();
        this.Name = in.readString();
        this.Type = in.readString();
        this.Spec = in.readString();
        this.Unit = in.readString();
        this.Price = in.readFloat();
        this.IsCharge = in.readInt();
        this.Count = in.readInt();
        this.Count1 = in.readInt();
        // Any nonzero byte reads as true, so a written 1 becomes true and a 0 becomes false.
        this.isChecked = in.readByte() != 0;
        this.EmployNumber = in.readInt();
        this.RecoveryNumber = in.readInt();
        // Replaces the initial 1 with the count that was written.
        this.defaultCount = in.readInt();
        this.holdenCount = in.readInt();
        this.isNewAdd = in.readByte() != 0;
        this.IsNew = in.readByte() != 0;
        this.isAdded = in.readByte() != 0;
        this.CssName = in.readString();
        this.IsDeleted = in.readByte() != 0;
        this.ParentID = in.readString();
        this.ParentName = in.readString();
        this.AccessoryType = in.readInt();
        this.ApproverID = in.readString();
        this.ApproverName = in.readString();
        this.AuditMsg = in.readString();
        this.AuditResult = in.readInt();
        this.AuditTime = in.readString();
        this.CategoryID = in.readString();
        this.CategoryName = in.readString();
        this.CreateTime = in.readString();
        this.Number = in.readString();
        this.OperatorID = in.readString();
        this.OperatorName = in.readString();
        this.RecipientID = in.readString();
        this.RecipientName = in.readString();
        this.Remark = in.readString();
        this.ServiceNetworkID = in.readString();
        this.ServiceSpaceID = in.readString();
        this.State = in.readInt();
        this.WarehouseID = in.readString();
        this.WarehouseName = in.readString();
        this.WarehouseType = in.readInt();
        this.StaffPrice = in.readString();
        this.NetworkPrice = in.readString();
        this.CustomerPrice = in.readFloat();
        this.Brand = in.readString();
        this.ImgUrl = in.readString();
        this.typeInt = in.readInt();
        // BackCount is the final item on both sides, so a new field appended after it must be
        // appended in writeToParcel as well.
        this.BackCount = in.readInt();
    }

}

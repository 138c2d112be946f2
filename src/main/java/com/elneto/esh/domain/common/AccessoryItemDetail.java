/*
 * Holds one accessory record as a flat set of private fields, each reached through a getter and a
 * setter, and lets Android carry it between components as a Parcel. writeToParcel writes every
 * field in one fixed sequence, and the protected Parcel constructor, reached through CREATOR,
 * reads them back in that same sequence with matching types. Those two lists alone define the
 * parcel layout, so any field added, removed or retyped must change in both at the same position.
 * The no-arg constructor leaves fields at Java defaults (null, 0, false), except defaultCount,
 * which starts at 1.
 */
package com.elneto.esh.domain.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable lets an instance be put into an Intent or Bundle and rebuilt on the
 * other side through CREATOR.
 */
public class AccessoryItemDetail implements Parcelable{
    /**
     * Declared first but written and read last, after AccessoryCount, so the parcel order does not
     * follow declaration order.
     */
    private String AccessorySpec;
    private String ID;
    private String Code;
    private String Name;
    private String Type;
    private String Spec;
    private String Unit;
    private float Price;


    /**
     * An int rather than a boolean; getIsCharge and isCharge both read it, and setIsCharge and
     * setCharge both write it, so either pair sees the same value.
     */
    private int IsCharge;
    private int Count;
    private int Count1;

    private boolean isChecked;

    private int EmployNumber; // 使用数量
    private int RecoveryNumber; // 回收数量
    private int StaffMethod; // 处理方法

    /**
     * The initializer of 1 also runs before the Parcel constructor's body, but that constructor
     * then overwrites it with the parceled value, even when that value is 0.
     */
    private int defaultCount = 1; // 默认配件数量

    private int holdenCount;

    private boolean isNewAdd;  // 是否是新添加的配件

    /**
     * Separate from isNewAdd: isNew and setNew touch this field, isNewAdd and setNewAdd touch the
     * other, and both are parceled on their own.
     */
    private boolean IsNew;
    private boolean isAdded;  // 记录配件是否已添加

    private String CssName;
    /**
     * Reached through two getter names (isDeleted, getIsDeleted) and two setter names (setDeleted,
     * setIsDeleted), all on this one field.
     */
    private boolean IsDeleted; // 是否删除
    private boolean IsReceive; // 是否确认接收
    private boolean IsReturn;  // 是否回收
    private String ParentID;   // 关联产品的id
    private String ParentName; // 关联产品的名称
    /**
     * A String kept apart from the int typeInt; setting one never changes the other.
     */
    private String AccessoryType; // 配件类型

    private String ApproverID; // 审批人id
    private String ApproverName; // 审批人name
    private String AuditMsg; // 审批消息
    private int AuditResult; // 审批结果
    private String AuditTime; // 审批时间
    private String CategoryID; // 分类id
    private String CategoryName; // 分类名称
    private String CreateTime;
    private String Number; // 订单号
    private String OperatorID; // 申请人id
    private String OperatorName; // 申请人name
    private String RecipientID; // 接收人id
    private String RecipientName; // 接收人name
    private String Remark; // 备注
    private String ServiceNetworkID; // 服务网点 id
    private String ServiceSpaceID; // 服务空间 id
    private int State;
    private String WarehouseID; // 仓库 id
    private String WarehouseName; // 仓库name
    private int WarehouseType; // 仓库类型

    /**
     * StaffPrice and NetworkPrice are Strings while Price and CustomerPrice are floats, so they go
     * through writeString and writeFloat respectively, and changing a type means changing both
     * parcel methods.
     */
    private String StaffPrice; // 员工价格
    private String NetworkPrice; // 网点价格
    private float CustomerPrice; // 客户价格
    private String Brand; // 品牌
    private String ImgUrl; // 图片路径

    private String AccessoryName; // 配件名称
    private String AccessoryCode; // 配件编码
    private String AccessoryBrand; // 品牌名称
    private String AccessoryID; // 配件的ID
    private int typeInt; // 配件类型
    private int BackCount;
    private int AccessoryCount; // 配件数量

    /**
     * Leaves every field at its default except defaultCount, which is 1.
     */
    public AccessoryItemDetail() {
    }

    public String getAccessoryBrand() {
        return AccessoryBrand;
    }

    /**
     * AccessoryCode is a field of its own, distinct from Code; nothing here copies one into the
     * other.
     */
    public String getAccessoryCode() {
        return AccessoryCode;
    }

    public int getAccessoryCount() {
        return AccessoryCount;
    }

    public String getAccessoryID() {
        return AccessoryID;
    }

    public String getAccessoryName() {
        return AccessoryName;
    }

    public int getBackCount() {
        return BackCount;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public int getIsCharge() {
        return IsCharge;
    }

    public void setIsCharge(int isCharge) {
        IsCharge = isCharge;
    }

    public String getAccessoryType() {
        return AccessoryType;
    }

    public void setAccessoryType(String accessoryType) {
        AccessoryType = accessoryType;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCssName() {
        return CssName;
    }

    public void setCssName(String cssName) {
        CssName = cssName;
    }

    public int getCount1() {
        return Count1;
    }

    public void setCount1(int count1) {
        Count1 = count1;
    }

    public boolean isNewAdd() {
        return isNewAdd;
    }

    public void setNewAdd(boolean newAdd) {
        isNewAdd = newAdd;
    }

    /**
     * Returns the int IsCharge despite the is- prefix, the same value as getIsCharge.
     */
    public int isCharge() {
        return IsCharge;
    }

    /**
     * Writes the same field as setIsCharge.
     */
    public void setCharge(int charge) {
        IsCharge = charge;
    }

    public int getTypeInt() {
        return typeInt;
    }

    /**
     * Returns the same field as getIsDeleted.
     */
    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        this.IsDeleted = deleted;
    }

    public boolean isReceive() {
        return IsReceive;
    }

    public void setReceive(boolean receive) {
        IsReceive = receive;
    }

    public boolean isReturn() {
        return IsReturn;
    }

    public void setReturn(boolean aReturn) {
        IsReturn = aReturn;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public String getParentName() {
        return ParentName;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public int getCount() {
        return Count;
    }

    /**
     * Count is independent of Count1, AccessoryCount, defaultCount and holdenCount; no method here
     * keeps them in step.
     */
    public void setCount(int count) {
        Count = count;
    }

    public int getHoldenCount() {
        return holdenCount;
    }

    public void setHoldenCount(int holdenCount) {
        this.holdenCount = holdenCount;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float price) {
        Price = price;
    }

    public int getEmployNumber() {
        return EmployNumber;
    }

    public void setEmployNumber(int employNumber) {
        EmployNumber = employNumber;
    }

    public int getRecoveryNumber() {
        return RecoveryNumber;
    }

    public void setRecoveryNumber(int recoveryNumber) {
        RecoveryNumber = recoveryNumber;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public int getDefaultCount() {
        return defaultCount;
    }

    public void setDefaultCount(int defaultCount) {
        this.defaultCount = defaultCount;
    }

    /**
     * Reads IsNew, not isNewAdd.
     */
    public boolean isNew() {
        return IsNew;
    }

    public void setNew(boolean aNew) {
        IsNew = aNew;
    }

    /**
     * Duplicates isDeleted on the same field.
     */
    public boolean getIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        IsDeleted = isDeleted;
    }

    public int getStaffMethod() {
        return StaffMethod;
    }

    public void setStaffMethod(int staffMethod) {
        StaffMethod = staffMethod;
    }

    /**
     * Android looks for a public static final field named CREATOR when it rebuilds a Parcelable,
     * so this name and these modifiers are required; createFromParcel hands the parcel to the
     * protected constructor.
     */
    public static final Creator<AccessoryItemDetail> CREATOR = new Creator<AccessoryItemDetail>() {
        @Override
        public AccessoryItemDetail createFromParcel(Parcel source) {
            return new AccessoryItemDetail(source);
        }

        @Override
        public AccessoryItemDetail[] newArray(int size) {
            // The returned array has the requested length and every slot null; the caller fills
            // it.
            return new AccessoryItemDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings, ints, floats and bytes, with no file
        // descriptors.
        return 0;
    }

    /**
     * The write order here is the contract with the Parcel constructor; flags is not consulted
     * because no nested Parcelable objects are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.Code);
        dest.writeString(this.Name);
        dest.writeString(this.Type);
        dest.writeString(this.Spec);
        dest.writeString(this.Unit);
        dest.writeFloat(this.Price);
        dest.writeInt(this.IsCharge);
        dest.writeInt(this.Count);
        dest.writeInt(this.Count1);
        // Each boolean becomes one byte, 1 for true and 0 for false; the reader turns any nonzero
        // byte back into true, so true goes to 1 and back to true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.EmployNumber);
        dest.writeInt(this.RecoveryNumber);
        dest.writeInt(this.StaffMethod);
        // Written so a round trip keeps the current value; an object set to 3 arrives as 3 rather
        // than reset to 1.
        dest.writeInt(this.defaultCount);
        dest.writeInt(this.holdenCount);
        dest.writeByte(this.isNewAdd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsNew ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAdded ? (byte) 1 : (byte) 0);
        dest.writeString(this.CssName);
        dest.writeByte(this.IsDeleted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsReceive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsReturn ? (byte) 1 : (byte) 0);
        dest.writeString(this.ParentID);
        dest.writeString(this.ParentName);
        dest.writeString(this.AccessoryType);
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
        dest.writeFloat(this.CustomerPrice);
        dest.writeString(this.Brand);
        dest.writeString(this.ImgUrl);
        dest.writeString(this.AccessoryName);
        dest.writeString(this.AccessoryCode);
        dest.writeString(this.AccessoryBrand);
        dest.writeString(this.AccessoryID);
        dest.writeInt(this.typeInt);
        dest.writeInt(this.BackCount);
        dest.writeInt(this.AccessoryCount);
        // AccessorySpec stays last, matching its read at the end of the Parcel constructor.
        dest.writeString(this.AccessorySpec);
    }

    /**
     * Reads each field in exactly the order and type writeToParcel used. If AccessorySpec were
     * read first it would take the string written for ID, and every later string would land one
     * field off; reading an int where a string was written misaligns everything after it. A null
     * string written by writeString comes back as null from readString.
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
        // Any nonzero byte becomes true, matching the 1 or 0 written for isChecked.
        this.isChecked = in.readByte() != 0;
        this.EmployNumber = in.readInt();
        this.RecoveryNumber = in.readInt();
        this.StaffMethod = in.readInt();
        // Overwrites the initializer value of 1 with whatever was parceled.
        this.defaultCount = in.readInt();
        this.holdenCount = in.readInt();
        this.isNewAdd = in.readByte() != 0;
        this.IsNew = in.readByte() != 0;
        this.isAdded = in.readByte() != 0;
        this.CssName = in.readString();
        this.IsDeleted = in.readByte() != 0;
        this.IsReceive = in.readByte() != 0;
        this.IsReturn = in.readByte() != 0;
        this.ParentID = in.readString();
        this.ParentName = in.readString();
        this.AccessoryType = in.readString();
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
        this.AccessoryName = in.readString();
        this.AccessoryCode = in.readString();
        this.AccessoryBrand = in.readString();
        this.AccessoryID = in.readString();
        this.typeInt = in.readInt();
        this.BackCount = in.readInt();
        this.AccessoryCount = in.readInt();
        // The last read matches the last write, so nothing is left unread in this object's part of
        // the parcel.
        this.AccessorySpec = in.readString();
    }

    public String getAccessorySpec() {
        return AccessorySpec;
    }

    public void setAccessorySpec(String accessorySpec) {
        AccessorySpec = accessorySpec;
    }

    public void setAccessoryCode(String accessoryCode) {
        AccessoryCode = accessoryCode;
    }

    public void setAccessoryBrand(String accessoryBrand) {
        AccessoryBrand = accessoryBrand;
    }

    /**
     * Sets only typeInt; the String AccessoryType keeps its value.
     */
    public void setTypeInt(int typeInt) {
        this.typeInt = typeInt;
    }

    public String getApproverID() {
        return ApproverID;
    }

    public void setApproverID(String approverID) {
        ApproverID = approverID;
    }

    public String getApproverName() {
        return ApproverName;
    }

    public void setApproverName(String approverName) {
        ApproverName = approverName;
    }

    public String getAuditMsg() {
        return AuditMsg;
    }

    public void setAuditMsg(String auditMsg) {
        AuditMsg = auditMsg;
    }

    public int getAuditResult() {
        return AuditResult;
    }

    public void setAuditResult(int auditResult) {
        AuditResult = auditResult;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public void setAuditTime(String auditTime) {
        AuditTime = auditTime;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(String operatorID) {
        OperatorID = operatorID;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    public String getRecipientID() {
        return RecipientID;
    }

    public void setRecipientID(String recipientID) {
        RecipientID = recipientID;
    }

    public String getRecipientName() {
        return RecipientName;
    }

    public void setRecipientName(String recipientName) {
        RecipientName = recipientName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public void setServiceNetworkID(String serviceNetworkID) {
        ServiceNetworkID = serviceNetworkID;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public void setServiceSpaceID(String serviceSpaceID) {
        ServiceSpaceID = serviceSpaceID;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getWarehouseID() {
        return WarehouseID;
    }

    public void setWarehouseID(String warehouseID) {
        WarehouseID = warehouseID;
    }

    public String getWarehouseName() {
        return WarehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        WarehouseName = warehouseName;
    }

    public int getWarehouseType() {
        return WarehouseType;
    }

    public void setWarehouseType(int warehouseType) {
        WarehouseType = warehouseType;
    }

    public String getStaffPrice() {
        return StaffPrice;
    }

    public void setStaffPrice(String staffPrice) {
        StaffPrice = staffPrice;
    }

    public String getNetworkPrice() {
        return NetworkPrice;
    }

    public void setNetworkPrice(String networkPrice) {
        NetworkPrice = networkPrice;
    }

    public float getCustomerPrice() {
        return CustomerPrice;
    }

    /**
     * Takes a float, while setStaffPrice and setNetworkPrice take Strings.
     */
    public void setCustomerPrice(float customerPrice) {
        CustomerPrice = customerPrice;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    /**
     * Name and AccessoryName are separate fields; setting this leaves getName unchanged.
     */
    public void setAccessoryName(String accessoryName) {
        AccessoryName = accessoryName;
    }

    public void setAccessoryID(String accessoryID) {
        AccessoryID = accessoryID;
    }

    public void setBackCount(int backCount) {
        BackCount = backCount;
    }

    /**
     * Sets AccessoryCount alone; Count, Count1 and defaultCount keep their own values.
     */
    public void setAccessoryCount(int accessoryCount) {
        AccessoryCount = accessoryCount;
    }
}

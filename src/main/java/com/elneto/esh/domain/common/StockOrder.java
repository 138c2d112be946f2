/*
 * Holds one order record (header values, audit values and three lists of line items) and lets it
 * cross Android component boundaries as a Parcelable. Each line item is a DetailsEntity, which can
 * in turn carry two AccessoryEntity records. Callers fill the object through plain setters.
 * writeToParcel then flattens it field by field, nesting each item list and each accessory, and
 * the Parcel constructors rebuild the same tree through the CREATOR objects. At every level the
 * write method and the Parcel constructor must touch the same fields in the same order, because a
 * Parcel is read back purely by position.
 */
package com.elneto.esh.domain.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//仓库出入库信息
public class StockOrder implements Parcelable {

    /**
     * Like the other int fields, stays 0 until a setter or the Parcel constructor assigns it.
     */
    private int AccessoryType;//配件分类ID
    private String OperatorID;//操作人ID
    private String OperatorName;
    private String RecipientID;//领取人ID
    private String RecipientName;
    private String Remark;//备注信息
    private String ServiceNetworkID;//服务网点
    private String ServiceSpaceID;//服务空间
    private int Type;//类型
    private String WarehouseID;//来源仓库
    private String WarehouseName;
    private int WarehouseType;//来源仓库分类
    private String TargetWarehouseID; //目标仓库ID
    private String TargetWarehouseName;
    /**
     * First of three independent item lists; each is parcelled and restored on its own, and any of
     * them is null until set.
     */
    private List<DetailsEntity> Details;
    private List<DetailsEntity> AccessoryDetails;//配件Details
    private List<DetailsEntity> ProductDetails;//产品Details
    private String ApproverID;//审核人ID
    private String ApproverName;
    private String AuditMsg;//审核信息
    private int AuditResult;//审核结果
    private String AuditTime;//审核时间
    private int CategoryID;
    private String CategoryName;
    private String CreateTime;
    private String ID;
    private String Number;//单号
    private int State;//状态
    private int ProductType;

    /**
     * Leaves every int at 0 and every String and List at null; a caller must set the lists before
     * a getter's result can be iterated.
     */
    public StockOrder() {
    }

    /**
     * Returns the stored list reference itself, so adding to or clearing the returned list changes
     * this order directly.
     */
    public List<DetailsEntity> getAccessoryDetails() {
        return AccessoryDetails;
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

    public int getCategoryID() {
        return CategoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public List<DetailsEntity> getDetails() {
        return Details;
    }

    public String getID() {
        return ID;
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

    public List<DetailsEntity> getProductDetails() {
        return ProductDetails;
    }

    public int getProductType() {
        return ProductType;
    }

    public String getRecipientID() {
        return RecipientID;
    }

    public String getRecipientName() {
        return RecipientName;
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

    public int getState() {
        return State;
    }

    public String getTargetWarehouseID() {
        return TargetWarehouseID;
    }

    public String getTargetWarehouseName() {
        return TargetWarehouseName;
    }

    public int getType() {
        return Type;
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

    /**
     * Stores the caller's list as-is, so later changes the caller makes to that list show up in
     * this order.
     */
    public void setAccessoryDetails(List<DetailsEntity> AccessoryDetails) {
        this.AccessoryDetails = AccessoryDetails;
    }

    public void setAccessoryType(int AccessoryType) {
        this.AccessoryType = AccessoryType;
    }

    public void setApproverID(String ApproverID) {
        this.ApproverID = ApproverID;
    }

    public void setApproverName(String ApproverName) {
        this.ApproverName = ApproverName;
    }

    public void setAuditMsg(String AuditMsg) {
        this.AuditMsg = AuditMsg;
    }

    public void setAuditResult(int AuditResult) {
        this.AuditResult = AuditResult;
    }

    public void setAuditTime(String AuditTime) {
        this.AuditTime = AuditTime;
    }

    public void setCategoryID(int CategoryID) {
        this.CategoryID = CategoryID;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setDetails(List<DetailsEntity> Details) {
        this.Details = Details;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public void setOperatorID(String OperatorID) {
        this.OperatorID = OperatorID;
    }

    public void setOperatorName(String OperatorName) {
        this.OperatorName = OperatorName;
    }

    public void setProductDetails(List<DetailsEntity> ProductDetails) {
        this.ProductDetails = ProductDetails;
    }

    public void setProductType(int ProductType) {
        this.ProductType = ProductType;
    }

    public void setRecipientID(String RecipientID) {
        this.RecipientID = RecipientID;
    }

    public void setRecipientName(String RecipientName) {
        this.RecipientName = RecipientName;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setServiceNetworkID(String ServiceNetworkID) {
        this.ServiceNetworkID = ServiceNetworkID;
    }

    public void setServiceSpaceID(String ServiceSpaceID) {
        this.ServiceSpaceID = ServiceSpaceID;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setTargetWarehouseID(String TargetWarehouseID) {
        this.TargetWarehouseID = TargetWarehouseID;
    }

    public void setTargetWarehouseName(String TargetWarehouseName) {
        this.TargetWarehouseName = TargetWarehouseName;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setWarehouseID(String WarehouseID) {
        this.WarehouseID = WarehouseID;
    }

    public void setWarehouseName(String WarehouseName) {
        this.WarehouseName = WarehouseName;
    }

    public void setWarehouseType(int WarehouseType) {
        this.WarehouseType = WarehouseType;
    }

    /**
     * One line item of an order, with its own parcel format nested inside the order's.
     */
    public static class DetailsEntity implements Parcelable {
        /**
         * Accessory and AccessoryProduct are separate objects and are written and read
         * independently, so either may be null without affecting the other.
         */
        private AccessoryEntity Accessory;
        private AccessoryEntity AccessoryProduct;
        private int AccessoryCount;
        private String Code;//条码
        private int Count; //数量
        private String ID; //出入库单详情ID
        /**
         * Kept as an int rather than a boolean, so it is parcelled with writeInt and any value
         * round-trips unchanged.
         */
        private int IsCharge;//是否收费
        private int AccessoryType;
        private boolean IsNew;
        private String Name; //名称
        /**
         * NetworkPrice and StaffPrice are kept and parcelled as Strings; nothing in this class
         * parses or validates them as numbers.
         */
        private String NetworkPrice;
        private String Spec; //规格
        private String StaffPrice;
        private String Type;
        private String Unit;
        /**
         * Although flagged as a front-end field, it is still written to and read from the Parcel,
         * so a checked state survives the transfer.
         */
        private boolean isChecked; //前台字段

        public DetailsEntity() {
        }

        public AccessoryEntity getAccessory() {
            return Accessory;
        }

        public int getAccessoryCount() {
            return AccessoryCount;
        }

        public AccessoryEntity getAccessoryProduct() {
            return AccessoryProduct;
        }

        public int getAccessoryType() {
            return AccessoryType;
        }

        public String getCode() {
            return Code;
        }

        public int getCount() {
            return Count;
        }

        public String getID() {
            return ID;
        }

        public int getIsCharge() {
            return IsCharge;
        }

        /**
         * Uses the getIsChecked name while the setter is setIsChecked; both read and write the
         * lower-case isChecked field.
         */
        public boolean getIsChecked() {
            return isChecked;
        }

        public boolean getIsNew() {
            return IsNew;
        }

        public String getName() {
            return Name;
        }

        public String getNetworkPrice() {
            return NetworkPrice;
        }

        public String getSpec() {
            return Spec;
        }

        public String getStaffPrice() {
            return StaffPrice;
        }

        public String getType() {
            return Type;
        }

        public String getUnit() {
            return Unit;
        }

        public void setAccessory(AccessoryEntity Accessory) {
            this.Accessory = Accessory;
        }

        public void setAccessoryCount(int AccessoryCount) {
            this.AccessoryCount = AccessoryCount;
        }

        public void setAccessoryProduct(AccessoryEntity AccessoryProduct) {
            this.AccessoryProduct = AccessoryProduct;
        }

        public void setAccessoryType(int AccessoryType) {
            this.AccessoryType = AccessoryType;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsCharge(int IsCharge) {
            this.IsCharge = IsCharge;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public void setIsNew(boolean IsNew) {
            this.IsNew = IsNew;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNetworkPrice(String NetworkPrice) {
            this.NetworkPrice = NetworkPrice;
        }

        public void setSpec(String Spec) {
            this.Spec = Spec;
        }

        public void setStaffPrice(String StaffPrice) {
            this.StaffPrice = StaffPrice;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        @Override
        public int describeContents() {
            // Zero means the flattened data holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable records the object's class name before its fields, so the reader can
            // locate AccessoryEntity's CREATOR; the incoming flags are not passed on and 0 is used
            // instead.
            dest.writeParcelable(this.Accessory, 0);
            dest.writeParcelable(this.AccessoryProduct, 0);
            dest.writeInt(this.AccessoryCount);
            dest.writeString(this.Code);
            dest.writeInt(this.Count);
            dest.writeString(this.ID);
            dest.writeInt(this.IsCharge);
            dest.writeInt(this.AccessoryType);
            // The boolean is written as a single byte, 1 or 0, and read back by the matching byte
            // read in the Parcel constructor.
            dest.writeByte(this.IsNew ? (byte) 1 : (byte) 0);
            dest.writeString(this.Name);
            dest.writeString(this.NetworkPrice);
            dest.writeString(this.Spec);
            dest.writeString(this.StaffPrice);
            dest.writeString(this.Type);
            dest.writeString(this.Unit);
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }

        /**
         * Must read in exactly the write order, because values carry no names: if only one side
         * swapped Code and ID, Code would receive the ID string and ID the code.
         */
        protected DetailsEntity(Parcel in) {
            // Uses AccessoryEntity's class loader to resolve the class name that writeParcelable
            // stored.
            this.Accessory = in.readParcelable(AccessoryEntity.class.getClassLoader());
            this.AccessoryProduct = in.readParcelable(AccessoryEntity.class.getClassLoader());
            this.AccessoryCount = in.readInt();
            this.Code = in.readString();
            this.Count = in.readInt();
            this.ID = in.readString();
            this.IsCharge = in.readInt();
            this.AccessoryType = in.readInt();
            // Any nonzero byte becomes true, so the 1 written for true and any other nonzero value
            // both restore as true.
            this.IsNew = in.readByte() != 0;
            this.Name = in.readString();
            this.NetworkPrice = in.readString();
            this.Spec = in.readString();
            this.StaffPrice = in.readString();
            this.Type = in.readString();
            this.Unit = in.readString();
            this.isChecked = in.readByte() != 0;
        }

        /**
         * Small record of three strings nested in a line item, parcelled through writeParcelable
         * and readParcelable.
         */
        public static class AccessoryEntity implements Parcelable {
            private String Code;//配件编码
            private String ID;
            private String Name;//配件名称

            public AccessoryEntity() {
            }

            public String getCode() {
                return Code;
            }

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes Code, ID, Name; the Parcel constructor below reads in the same order.
                dest.writeString(this.Code);
                dest.writeString(this.ID);
                dest.writeString(this.Name);
            }

            /**
             * Reached only through CREATOR or a subclass, since it is protected.
             */
            protected AccessoryEntity(Parcel in) {
                this.Code = in.readString();
                this.ID = in.readString();
                this.Name = in.readString();
            }

            /**
             * The Parcelable contract needs this public static final field named CREATOR;
             * readParcelable uses it to build the instance, and newArray supplies typed arrays of
             * the requested size.
             */
            public static final Parcelable.Creator<AccessoryEntity> CREATOR = new Parcelable.Creator<AccessoryEntity>() {
                @Override
                public AccessoryEntity createFromParcel(Parcel source) {
                    return new AccessoryEntity(source);
                }

                @Override
                public AccessoryEntity[] newArray(int size) {
                    return new AccessoryEntity[size];
                }
            };
        }

        /**
         * Used by createTypedArrayList in the order's Parcel constructor to rebuild each item of
         * the three lists.
         */
        public static final Creator<DetailsEntity> CREATOR = new Creator<DetailsEntity>() {
            @Override
            public DetailsEntity createFromParcel(Parcel in) {
                return new DetailsEntity(in);
            }

            @Override
            public DetailsEntity[] newArray(int size) {
                return new DetailsEntity[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Header ints and strings come first, then the three item lists, then the audit and
        // identity fields; the Parcel constructor mirrors this sequence one-to-one.
        dest.writeInt(this.AccessoryType);
        dest.writeString(this.OperatorID);
        dest.writeString(this.OperatorName);
        dest.writeString(this.RecipientID);
        dest.writeString(this.RecipientName);
        dest.writeString(this.Remark);
        dest.writeString(this.ServiceNetworkID);
        dest.writeString(this.ServiceSpaceID);
        dest.writeInt(this.Type);
        dest.writeString(this.WarehouseID);
        dest.writeString(this.WarehouseName);
        dest.writeInt(this.WarehouseType);
        dest.writeString(this.TargetWarehouseID);
        dest.writeString(this.TargetWarehouseName);
        // writeTypedList writes the element count and then each item's own writeToParcel output
        // with no class name. Example: 2 Details, an empty AccessoryDetails and a null
        // ProductDetails are written as 2 plus two items, then 0, then the null marker, and come
        // back as a 2-element list, an empty list and null.
        dest.writeTypedList(this.Details);
        dest.writeTypedList(this.AccessoryDetails);
        dest.writeTypedList(this.ProductDetails);
        dest.writeString(this.ApproverID);
        dest.writeString(this.ApproverName);
        dest.writeString(this.AuditMsg);
        dest.writeInt(this.AuditResult);
        dest.writeString(this.AuditTime);
        dest.writeInt(this.CategoryID);
        dest.writeString(this.CategoryName);
        dest.writeString(this.CreateTime);
        dest.writeString(this.ID);
        dest.writeString(this.Number);
        dest.writeInt(this.State);
        dest.writeInt(this.ProductType);
    }

    /**
     * Rebuilds an order strictly by position, so adding a field means inserting its write and its
     * read at the same point in both methods.
     */
    protected StockOrder(Parcel in) {
        this.AccessoryType = in.readInt();
        this.OperatorID = in.readString();
        this.OperatorName = in.readString();
        this.RecipientID = in.readString();
        this.RecipientName = in.readString();
        this.Remark = in.readString();
        this.ServiceNetworkID = in.readString();
        this.ServiceSpaceID = in.readString();
        this.Type = in.readInt();
        this.WarehouseID = in.readString();
        this.WarehouseName = in.readString();
        this.WarehouseType = in.readInt();
        this.TargetWarehouseID = in.readString();
        this.TargetWarehouseName = in.readString();
        // createTypedArrayList always produces an ArrayList built with DetailsEntity.CREATOR,
        // whatever List type was set before writing.
        this.Details = in.createTypedArrayList(DetailsEntity.CREATOR);
        this.AccessoryDetails = in.createTypedArrayList(DetailsEntity.CREATOR);
        this.ProductDetails = in.createTypedArrayList(DetailsEntity.CREATOR);
        this.ApproverID = in.readString();
        this.ApproverName = in.readString();
        this.AuditMsg = in.readString();
        this.AuditResult = in.readInt();
        this.AuditTime = in.readString();
        this.CategoryID = in.readInt();
        this.CategoryName = in.readString();
        this.CreateTime = in.readString();
        this.ID = in.readString();
        this.Number = in.readString();
        this.State = in.readInt();
        this.ProductType = in.readInt();
    }

    /**
     * Entry point the framework uses to restore a StockOrder from a Parcel or to allocate an array
     * of them.
     */
    public static final Creator<StockOrder> CREATOR = new Creator<StockOrder>() {
        @Override
        public StockOrder createFromParcel(Parcel source) {
            return new StockOrder(source);
        }

        @Override
        public StockOrder[] newArray(int size) {
            return new StockOrder[size];
        }
    };
}

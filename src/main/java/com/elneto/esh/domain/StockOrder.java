/*
 * Models a stock in or out order as integer codes and strings plus three lists of DetailsEntity
 * lines, each of which may reference two AccessoryEntity objects. All three classes implement
 * Parcelable and nest down the chain: StockOrder writes its lists with writeTypedList, each
 * DetailsEntity writes its two references with writeParcelable, and each AccessoryEntity writes
 * three strings. Every class reads its fields back in its Parcel constructor in exactly the order
 * it wrote them. A field added on one side must therefore be added at the same position on the
 * other. No field is validated; codes are stored and parceled as given.
 */
package com.elneto.esh.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StockOrder implements Parcelable {

    /**
     * Integer codes like this one are stored as given; the class never checks them against the
     * listed values.
     */
    private int AccessoryType;// 物品类型1配件   0产品
    private String OperatorID;// 操作人ID
    private String OperatorName;// 操作人姓名
    private String RecipientID;// 领取人ID
    private String RecipientName;// 领取人姓名
    private String Remark;// 备注
    private String ServiceNetworkID;// 服务网点ID
    private String ServiceSpaceID;// 服务空间ID
    /**
     * An int here, while DetailsEntity.Type is a String with its own codes; the two fields are
     * unrelated.
     */
    private int Type;// 出入库类型1入库 0出库
    private String WarehouseID;// 仓库ID
    private String WarehouseName;// 仓库名称
    private int WarehouseType;// 仓库类型0总部仓库 1服务网点仓库
    /**
     * The three lists share the DetailsEntity type and are independent. Nothing here keeps Details
     * in step with AccessoryDetails or ProductDetails.
     */
    private List<DetailsEntity> Details; // 所有详情
    private List<DetailsEntity> AccessoryDetails; // 配件详情
    private List<DetailsEntity> ProductDetails; // 产品详情
    private String ApproverID;// 审批人ID
    private String ApproverName;// 审批人名称
    private String AuditMsg;// 审核备注
    /**
     * An order from the no-arg constructor has 0 here and in every other int field.
     */
    private int AuditResult;// 审核结果 默认 0未审核 1审核通过 -1审核失败
    private String AuditTime;// 审核时间
    private int CategoryID;// 单据类别ID
    private String CategoryName;// 单据类别名称
    /**
     * Time values are plain strings; this class does no parsing or formatting.
     */
    private String CreateTime;// 创建工单时间 默认系统时间
    private String ID;// 单据ID
    private String Number;// 编号（RK+yyyymmdd+五位流水11111）
    /**
     * A plain int. No transition between states is enforced, and setState accepts any value.
     */
    private int State;// 单据状态 0待审批 1待审批 2待收货(审核通过) 3待发货(审核失败) 4已完成(已收货或已发货)

    /**
     * Separate from AccessoryType; both codes are stored without being related to each other.
     */
    private int ProductType;//0配件单,1产品单,2教学包单,3实训箱单


    /**
     * Parceled at the very end of the sequence, after ProductType and before TargetWarehouseName.
     */
    private String TargetWarehouseID;//目标仓库ID
    private String TargetWarehouseName;//目标仓库名称

    public int getAccessoryType() {
        return AccessoryType;
    }

    public void setAccessoryType(int accessoryType) {
        AccessoryType = accessoryType;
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

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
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

    /**
     * Returns the stored list itself, so changes made through the returned reference alter this
     * order.
     */
    public List<DetailsEntity> getDetails() {
        return Details;
    }

    public void setDetails(List<DetailsEntity> Details) {
        this.Details = Details;
    }

    public List<DetailsEntity> getAccessoryDetails() {
        return AccessoryDetails;
    }

    public void setAccessoryDetails(List<DetailsEntity> accessoryDetails) {
        AccessoryDetails = accessoryDetails;
    }

    public List<DetailsEntity> getProductDetails() {
        return ProductDetails;
    }

    public void setProductDetails(List<DetailsEntity> productDetails) {
        ProductDetails = productDetails;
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

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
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

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int productType) {
        ProductType = productType;
    }

    public String getTargetWarehouseID() {
        return TargetWarehouseID;
    }

    public void setTargetWarehouseID(String targetWarehouseID) {
        TargetWarehouseID = targetWarehouseID;
    }

    public String getTargetWarehouseName() {
        return TargetWarehouseName;
    }

    public void setTargetWarehouseName(String targetWarehouseName) {
        TargetWarehouseName = targetWarehouseName;
    }

    /**
     * Zero because writeToParcel writes no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One order line. Accessory is the item itself and AccessoryProduct is an optional second
     * reference of the same AccessoryEntity type.
     */
    public static class DetailsEntity implements Parcelable {
        /**
         * Accessory : {"Code":"{1DC6B9AB-19E8-46A1-9C2E-F8337BA9C444}","ID":"bfddce98-459d-41b7-8c62-aa45062b3bc7","Name":"回力球鞋"}
         * AccessoryCount : 12  //多少个配件
         * Code : {1DC6B9AB-19E8-46A1-9C2E-F8337BA9C444}//外部编号
         * Count : 1                                    //--多少套产品
         * ID : f0475631-1d24-4091-b8a2-41383847b7d2    //产品或配件单据ID
         * IsCharge : 0
         * IsNew : false
         * Name : aaa                                   //产品或配件名称
         * NetworkPrice : 10.00                         //网点价
         * Spec : 10
         * StaffPrice : 20.00                           //员工价
         * Unit : 个
         * isChecked : true
         * 配件入库时，不需要传 AccessoryProduct
         *
         * AccessoryProduct : {"Code":"66666","ID":"df211962-632f-4b5d-9666-8e5940bd5e86","Name":"bbb"}  //所属产品
         */

        private AccessoryEntity Accessory;
        /**
         * AccessoryCount and Count are separate ints, read and written separately; neither is
         * derived from the other here.
         */
        private int AccessoryCount;
        private String Code;
        private int Count;
        private String ID;
        /**
         * An int flag, unlike IsNew and isChecked, which are booleans parceled as single bytes.
         */
        private int IsCharge;
        private boolean IsNew;
        private String Name;
        /**
         * Prices stay as text such as 10.00; this class does no arithmetic or rounding on them.
         */
        private String NetworkPrice;
        private String Spec;
        private String StaffPrice;
        private String Type;//1 教学包 2 实训箱 3 耗材
        private String Unit;
        /**
         * Lower-case name, unlike its neighbours; it is parceled last in the sequence.
         */
        private boolean isChecked;
        /**
         * May be null. In that case writeParcelable writes a null marker and readParcelable
         * returns null, so the round trip keeps it absent.
         */
        private AccessoryEntity AccessoryProduct;

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public AccessoryEntity getAccessoryProduct() {
            return AccessoryProduct;
        }

        public void setAccessoryProduct(AccessoryEntity accessoryProduct) {
            AccessoryProduct = accessoryProduct;
        }

        public AccessoryEntity getAccessory() {
            return Accessory;
        }

        public void setAccessory(AccessoryEntity Accessory) {
            this.Accessory = Accessory;
        }

        public int getAccessoryCount() {
            return AccessoryCount;
        }

        public void setAccessoryCount(int AccessoryCount) {
            this.AccessoryCount = AccessoryCount;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getIsCharge() {
            return IsCharge;
        }

        public void setIsCharge(int IsCharge) {
            this.IsCharge = IsCharge;
        }

        /**
         * Boolean accessors here use the get prefix, getIsNew and getIsChecked, rather than is.
         */
        public boolean getIsNew() {
            return IsNew;
        }

        public void setIsNew(boolean IsNew) {
            this.IsNew = IsNew;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getNetworkPrice() {
            return NetworkPrice;
        }

        public void setNetworkPrice(String NetworkPrice) {
            this.NetworkPrice = NetworkPrice;
        }

        public String getSpec() {
            return Spec;
        }

        public void setSpec(String Spec) {
            this.Spec = Spec;
        }

        public String getStaffPrice() {
            return StaffPrice;
        }

        public void setStaffPrice(String StaffPrice) {
            this.StaffPrice = StaffPrice;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public boolean getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        /**
         * Refers to an item by code, ID and name; used for both Accessory and AccessoryProduct.
         */
        public static class AccessoryEntity implements Parcelable {
            /**
             * Code : {1DC6B9AB-19E8-46A1-9C2E-F8337BA9C444}
             * ID : bfddce98-459d-41b7-8c62-aa45062b3bc7
             * Name : 回力球鞋
             */

            private String Code;
            private String ID;
            private String Name;

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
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
                // Writes three strings in a fixed order, which the Parcel constructor below
                // matches one for one.
                dest.writeString(this.Code);
                dest.writeString(this.ID);
                dest.writeString(this.Name);
            }

            public AccessoryEntity() {
            }

            /**
             * Reads Code, ID and Name in write order; a string written as null comes back as null.
             */
            protected AccessoryEntity(Parcel in) {
                this.Code = in.readString();
                this.ID = in.readString();
                this.Name = in.readString();
            }

            /**
             * readParcelable finds this field through the class name that writeParcelable wrote,
             * when DetailsEntity rebuilds its two references.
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

        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Both references come first, each written with flags 0 and preceded by its class name
            // so readParcelable can locate AccessoryEntity.CREATOR.
            dest.writeParcelable(this.Accessory, 0);
            dest.writeParcelable(this.AccessoryProduct, 0);
            dest.writeInt(this.AccessoryCount);
            dest.writeString(this.Code);
            dest.writeInt(this.Count);
            dest.writeString(this.ID);
            dest.writeInt(this.IsCharge);
            // Booleans become one byte: true writes 1 and false writes 0.
            dest.writeByte(this.IsNew ? (byte) 1 : (byte) 0);
            dest.writeString(this.Name);
            dest.writeString(this.NetworkPrice);
            dest.writeString(this.Spec);
            dest.writeString(this.StaffPrice);
            dest.writeString(this.Type);
            dest.writeString(this.Unit);
            // isChecked is written last, so the Parcel constructor must read it last.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }

        public DetailsEntity() {
        }

        protected DetailsEntity(Parcel in) {
            // The class loader lets readParcelable resolve the class name written for Accessory.
            // The second call reads AccessoryProduct, matching the write order.
            this.Accessory = in.readParcelable(AccessoryEntity.class.getClassLoader());
            this.AccessoryProduct = in.readParcelable(AccessoryEntity.class.getClassLoader());
            this.AccessoryCount = in.readInt();
            this.Code = in.readString();
            this.Count = in.readInt();
            this.ID = in.readString();
            this.IsCharge = in.readInt();
            // Any nonzero byte reads as true: a written 1 gives 1 != 0, which is true, and a
            // written 0 gives false.
            this.IsNew = in.readByte() != 0;
            this.Name = in.readString();
            this.NetworkPrice = in.readString();
            this.Spec = in.readString();
            this.StaffPrice = in.readString();
            // Read as a String to mirror writeString above, unlike StockOrder's int Type.
            this.Type = in.readString();
            this.Unit = in.readString();
            this.isChecked = in.readByte() != 0;
        }

        /**
         * The unqualified Creator resolves to Parcelable.Creator, which DetailsEntity inherits as
         * a member type by implementing Parcelable.
         */
        public static final Creator<DetailsEntity> CREATOR = new Creator<DetailsEntity>() {
            @Override
            public DetailsEntity createFromParcel(Parcel source) {
                return new DetailsEntity(source);
            }

            @Override
            public DetailsEntity[] newArray(int size) {
                return new DetailsEntity[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 29 values. The Parcel constructor reads the same 29 in the same order, using
        // readInt for the ints and readString for the strings.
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
        // Each list is written as its length followed by its entries, or as -1 when the list is
        // null. Entries go through DetailsEntity.writeToParcel, which nests their AccessoryEntity
        // references.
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
        dest.writeString(this.TargetWarehouseID);
        dest.writeString(this.TargetWarehouseName);
    }

    /**
     * Leaves every reference null and every int 0, including State, AuditResult and WarehouseType.
     */
    public StockOrder() {
    }

    /**
     * Reads in the exact order writeToParcel wrote. Adding or moving a field on only one side
     * shifts every later value into the wrong field.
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
        // createTypedArrayList returns null for a -1 marker; otherwise it returns a new ArrayList
        // built with DetailsEntity.CREATOR.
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
        // State and ProductType are the last two ints read, before the two target warehouse
        // strings.
        this.State = in.readInt();
        this.ProductType = in.readInt();
        this.TargetWarehouseID = in.readString();
        this.TargetWarehouseName = in.readString();
    }

    /**
     * Android finds this public static field named CREATOR whenever a StockOrder is read back from
     * a Parcel.
     */
    public static final Parcelable.Creator<StockOrder> CREATOR = new Parcelable.Creator<StockOrder>() {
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

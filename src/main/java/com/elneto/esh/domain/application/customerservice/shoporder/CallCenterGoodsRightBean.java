/*
 * Holds a result envelope of an error message, a result code and a list of goods item records.
 * Each item nests one preview image record and a list of image records, and the two image classes
 * have identical fields. Many item fields are typed as Object, so the class imposes no structure
 * on them. There is no logic anywhere in the file: accessors only read or assign fields by
 * reference. Items also carry a selection flag beside their data, and that flag starts false.
 */
package com.elneto.esh.domain.application.customerservice.shoporder;

import java.io.Serializable;
import java.util.List;

/**
 * 商品 实体类
 */
public class CallCenterGoodsRightBean {

    private String ErrorMsg;
    /**
     * A primitive int, so an unset code reads as 0, which cannot be told apart from an explicit 0.
     */
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list reference, not a copy, or null if setResultValue was never called.
     */
    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Serializable along with both nested image classes. Standard serialization of an item still
     * requires that every non-null Object-typed field, and the list held in UploadImgs, also be
     * Serializable at runtime; otherwise it throws NotSerializableException.
     */
    public static class ResultValueBean implements Serializable {

        /**
         * Named with a lowercase initial unlike the other fields. By JavaBeans rules the
         * isChecked/setChecked pair defines a property called checked. It is false until
         * setChecked is called.
         */
        private boolean isChecked;
        /**
         * Declared as Object, like the other list-named and Json-named fields that follow, so the
         * class holds whatever value was set; callers must check the runtime type before casting.
         */
        private Object AccessoryList;
        private Object ApplyProductCategorys;
        private Object ApplyProductCategorysJson;
        /**
         * The number and ApplyProductTypeName are stored separately, so nothing keeps them
         * consistent.
         */
        private int ApplyProductType;
        private String ApplyProductTypeName;
        private Object ApplyProducts;
        private Object ApplyProductsJson;
        private Object AreaPrice;
        private String CategoryID;
        private String CategoryName;
        /**
         * Plain ints with no range check; setters accept negative values, and the maximum is
         * 2,147,483,647.
         */
        private int Count;
        private String CreateID;
        private String CreateName;
        /**
         * Stored as text, with no date parsing.
         */
        private String CreateTime;
        private String Description;
        private Object FeeItemList;
        private String ID;
        private boolean IsDeleted;
        private boolean IsExtended;
        /**
         * A single String rather than a list, and any structure inside it is not parsed here.
         */
        private String Items;
        /**
         * Kept as text, so no time or duration arithmetic happens here.
         */
        private String LimitTime;
        private String Name;
        private String Number;
        private String PreImg;
        /**
         * A float, unlike SalePrice, which is a double. Widening it shows binary rounding: 0.1f
         * read as double is 0.10000000149011612.
         */
        private float Price;
        private int PriceType;
        private String Introduction;
        /**
         * Because of that difference in precision, comparing Price with SalePrice widens the float
         * first. For example, (double) 0.1f == 0.1 is false, so equal-looking prices can compare
         * unequal.
         */
        private double SalePrice;
        private int SaledCount;
        private String ServiceSpaceID;
        private int Sort;
        /**
         * State and StateName are set independently, so the name may not match the number.
         */
        private int State;
        private String StateName;
        /**
         * Type and TypeName are likewise separate, with nothing linking them.
         */
        private int Type;
        private String TypeName;
        /**
         * Independent of the typed UploadImgs list; setting one never updates the other.
         */
        private Object UploadImgsJson;
        /**
         * A single nested image record that stays null until setUploadPreImg is called.
         */
        private UploadPreImgBean UploadPreImg;
        /**
         * A typed list of image records, held by reference, which may be null.
         */
        private List<UploadImgsBean> UploadImgs;

        public Object getAccessoryList() {
            return AccessoryList;
        }

        public Object getApplyProductCategorys() {
            return ApplyProductCategorys;
        }

        public Object getApplyProductCategorysJson() {
            return ApplyProductCategorysJson;
        }

        public int getApplyProductType() {
            return ApplyProductType;
        }

        public String getApplyProductTypeName() {
            return ApplyProductTypeName;
        }

        public Object getApplyProducts() {
            return ApplyProducts;
        }

        public Object getApplyProductsJson() {
            return ApplyProductsJson;
        }

        public Object getAreaPrice() {
            return AreaPrice;
        }

        public String getCategoryID() {
            return CategoryID;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public int getCount() {
            return Count;
        }

        public String getCreateID() {
            return CreateID;
        }

        public String getCreateName() {
            return CreateName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getDescription() {
            return Description;
        }

        public Object getFeeItemList() {
            return FeeItemList;
        }

        public String getID() {
            return ID;
        }

        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public boolean isIsExtended() {
            return IsExtended;
        }

        public String getItems() {
            return Items;
        }

        public String getLimitTime() {
            return LimitTime;
        }

        public String getName() {
            return Name;
        }

        public String getNumber() {
            return Number;
        }

        public String getPreImg() {
            return PreImg;
        }

        /**
         * Returns the stored float unchanged; any rounding came from the value that was set.
         */
        public float getPrice() {
            return Price;
        }

        public int getPriceType() {
            return PriceType;
        }

        public String getIntroduction() {
            return Introduction;
        }

        public double getSalePrice() {
            return SalePrice;
        }

        public int getSaledCount() {
            return SaledCount;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public int getSort() {
            return Sort;
        }

        public int getState() {
            return State;
        }

        public String getStateName() {
            return StateName;
        }

        public int getType() {
            return Type;
        }

        public String getTypeName() {
            return TypeName;
        }

        public Object getUploadImgsJson() {
            return UploadImgsJson;
        }

        public UploadPreImgBean getUploadPreImg() {
            return UploadPreImg;
        }

        /**
         * Returns the list itself, so adding to it changes this item's images.
         */
        public List<UploadImgsBean> getUploadImgs() {
            return UploadImgs;
        }

        /**
         * Reads the selection flag; it is unrelated to IsDeleted or State.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setAccessoryList(Object AccessoryList) {
            this.AccessoryList = AccessoryList;
        }

        public void setApplyProductCategorys(Object ApplyProductCategorys) {
            this.ApplyProductCategorys = ApplyProductCategorys;
        }

        public void setApplyProductCategorysJson(Object ApplyProductCategorysJson) {
            this.ApplyProductCategorysJson = ApplyProductCategorysJson;
        }

        public void setApplyProductType(int ApplyProductType) {
            this.ApplyProductType = ApplyProductType;
        }

        public void setApplyProductTypeName(String ApplyProductTypeName) {
            this.ApplyProductTypeName = ApplyProductTypeName;
        }

        public void setApplyProducts(Object ApplyProducts) {
            this.ApplyProducts = ApplyProducts;
        }

        public void setApplyProductsJson(Object ApplyProductsJson) {
            this.ApplyProductsJson = ApplyProductsJson;
        }

        public void setAreaPrice(Object AreaPrice) {
            this.AreaPrice = AreaPrice;
        }

        public void setCategoryID(String CategoryID) {
            this.CategoryID = CategoryID;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public void setCreateID(String CreateID) {
            this.CreateID = CreateID;
        }

        public void setCreateName(String CreateName) {
            this.CreateName = CreateName;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setFeeItemList(Object FeeItemList) {
            this.FeeItemList = FeeItemList;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public void setIsExtended(boolean IsExtended) {
            this.IsExtended = IsExtended;
        }

        public void setItems(String Items) {
            this.Items = Items;
        }

        public void setLimitTime(String LimitTime) {
            this.LimitTime = LimitTime;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setPreImg(String PreImg) {
            this.PreImg = PreImg;
        }

        /**
         * Accepts any float, including negative values and NaN, since no check is made.
         */
        public void setPrice(float Price) {
            this.Price = Price;
        }

        public void setPriceType(int PriceType) {
            this.PriceType = PriceType;
        }

        public void setIntroduction(String Introduction) {
            this.Introduction = Introduction;
        }

        public void setSalePrice(double SalePrice) {
            this.SalePrice = SalePrice;
        }

        public void setSaledCount(int SaledCount) {
            this.SaledCount = SaledCount;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setUploadImgsJson(Object UploadImgsJson) {
            this.UploadImgsJson = UploadImgsJson;
        }

        /**
         * Stores the caller's object, so later changes to it are visible through this item.
         */
        public void setUploadPreImg(UploadPreImgBean UploadPreImg) {
            this.UploadPreImg = UploadPreImg;
        }

        public void setUploadImgs(List<UploadImgsBean> UploadImgs) {
            this.UploadImgs = UploadImgs;
        }

        /**
         * Has the same 13 fields as UploadImgsBean but is a separate type with no conversion, so
         * moving a list element into UploadPreImg means copying its fields.
         */
        public static class UploadPreImgBean implements Serializable {

            private String CorrelationID;
            private String CreateTime;
            private String Description;
            private String ExtensionName;
            /**
             * A plain string that is neither validated nor resolved here.
             */
            private String FileUrl;
            /**
             * Height and Width are ints with no unit enforced; they read 0 when unset.
             */
            private int Height;
            private String ID;
            private boolean IsDeleted;
            private String Name;
            private String ServiceSpaceID;
            /**
             * An int, so its range ends at 2,147,483,647.
             */
            private int Size;
            private int Type;
            private int Width;

            public String getCorrelationID() {
                return CorrelationID;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getDescription() {
                return Description;
            }

            public String getExtensionName() {
                return ExtensionName;
            }

            public String getFileUrl() {
                return FileUrl;
            }

            public int getHeight() {
                return Height;
            }

            public String getID() {
                return ID;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public String getName() {
                return Name;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public int getSize() {
                return Size;
            }

            public int getType() {
                return Type;
            }

            public int getWidth() {
                return Width;
            }

            public void setCorrelationID(String CorrelationID) {
                this.CorrelationID = CorrelationID;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setExtensionName(String ExtensionName) {
                this.ExtensionName = ExtensionName;
            }

            public void setFileUrl(String FileUrl) {
                this.FileUrl = FileUrl;
            }

            public void setHeight(int Height) {
                this.Height = Height;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setSize(int Size) {
                this.Size = Size;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public void setWidth(int Width) {
                this.Width = Width;
            }
        }

        /**
         * The element type of UploadImgs. It matches UploadPreImgBean field for field, so a field
         * added to one class must also be added to the other to keep their shapes equal.
         */
        public static class UploadImgsBean implements Serializable {

            private String CorrelationID;
            private String CreateTime;
            private String Description;
            private String ExtensionName;
            private String FileUrl;
            /**
             * Ints with no unit enforced; they default to 0 when unset.
             */
            private int Height;
            private String ID;
            private boolean IsDeleted;
            private String Name;
            private String ServiceSpaceID;
            /**
             * An int capped at 2,147,483,647, with no check on negative values.
             */
            private int Size;
            private int Type;
            private int Width;

            public String getCorrelationID() {
                return CorrelationID;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getDescription() {
                return Description;
            }

            public String getExtensionName() {
                return ExtensionName;
            }

            public String getFileUrl() {
                return FileUrl;
            }

            public int getHeight() {
                return Height;
            }

            public String getID() {
                return ID;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public String getName() {
                return Name;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public int getSize() {
                return Size;
            }

            public int getType() {
                return Type;
            }

            public int getWidth() {
                return Width;
            }

            public void setCorrelationID(String CorrelationID) {
                this.CorrelationID = CorrelationID;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setExtensionName(String ExtensionName) {
                this.ExtensionName = ExtensionName;
            }

            public void setFileUrl(String FileUrl) {
                this.FileUrl = FileUrl;
            }

            public void setHeight(int Height) {
                this.Height = Height;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setSize(int Size) {
                this.Size = Size;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public void setWidth(int Width) {
                this.Width = Width;
            }
        }
    }
}

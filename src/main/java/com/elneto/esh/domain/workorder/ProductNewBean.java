/*
 * Models a result envelope: a numeric result code, an error message and a ResultValueBean payload
 * whose three lists all hold Bean records. No method computes anything. Values go in through
 * setters and come out through getters, with no validation and no call order required. Until set,
 * every reference field is null, every int is 0 and every boolean is false. Bean holds every field
 * of the nested CategoryBean and ProductBean, with the same types, plus its own extras. The only
 * accessor with logic is Bean.getBrand, which returns an empty string in place of null.
 */
package com.elneto.esh.domain.workorder;

import java.io.Serializable;
import java.util.List;

/**
 * There is no serialVersionUID, so the JVM derives one from the class shape. Adding, removing or
 * retyping any field changes that id, and Java-serialized instances of the older shape then fail
 * to deserialize.
 */
public class ProductNewBean implements Serializable {

    /**
     * Holds the message exactly as set. It can be null even when ResultCode is nonzero, because no
     * code ties the two fields together.
     */
    private String ErrorMsg;
    /**
     * This is a primitive int, so a ResultCode that was never set reads back as 0. A caller cannot
     * tell "not supplied" apart from an explicit 0.
     */
    private int ResultCode;
    /**
     * Holds the payload. It stays null until setResultValue is called, so callers that chain
     * getResultValue().getBean() throw NullPointerException on a result that carries no payload.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Stores the caller's reference as is. Later changes made to that ResultValueBean through any
     * other reference show up through getResultValue.
     */
    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Because this nested class is static, it holds no link to an enclosing ProductNewBean. It can
     * be built on its own with new ProductNewBean.ResultValueBean() and attached later through
     * setResultValue. It implements Serializable, so Java serialization of the outer bean reaches
     * its lists. Each list must be a serializable List implementation for writeObject to succeed.
     */
    public static class ResultValueBean implements Serializable {

        private String ID;
        private String Name;
        /**
         * Product, bean and Category are three separate lists with the same element type, Bean.
         * Each can be null or empty on its own, and filling one never fills the others.
         */
        private List<Bean> Product;
        /**
         * This is the only lowercase field in the class. Its accessor pair is getBean/setBean, so
         * the bean property name is "bean", while the other two lists appear as "product" and
         * "category".
         */
        private List<Bean> bean;
        private List<Bean> Category;

        /**
         * Returns the stored list itself, not a copy. Adding or removing elements through the
         * returned reference changes the list this ResultValueBean holds.
         */
        public List<Bean> getBean() {
            return bean;
        }

        public List<Bean> getCategory() {
            return Category;
        }

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        /**
         * Returns null, not an empty list, when setProduct was never called. Iterating the result
         * without a null check throws NullPointerException.
         */
        public List<Bean> getProduct() {
            return Product;
        }


        /**
         * Keeps the caller's list reference without copying it. If the caller later clears or
         * reuses that list, getBean sees the same change.
         */
        public void setBean(List<Bean> bean) {
            this.bean = bean;
        }

        /**
         * Like setBean and setProduct, this stores the reference unchanged. Passing null makes
         * getCategory return null again.
         */
        public void setCategory(List<Bean> Category) {
            this.Category = Category;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setProduct(List<Bean> Product) {
            this.Product = Product;
        }


        /**
         * Describes one category entry in a flat record. Parent linkage is held only as ParentID
         * and ParentName strings, not as object references, so building a tree is up to the
         * caller. Unlike the enclosing types it does not implement Serializable, so an instance
         * reached during Java serialization raises NotSerializableException.
         */
        public static class CategoryBean {

            /**
             * Declared as Object, so any value is accepted. Callers must cast it to the type they
             * expect, and a wrong cast fails with ClassCastException at the caller.
             */
            private Object BrandIDs;
            private String CssName;
            private String Description;
            private String ID;
            private String ImgUrl;
            /**
             * Only a flag. Setting it to true removes nothing from any list, so callers that want
             * to hide deleted entries must filter on isIsDeleted themselves.
             */
            private boolean IsDeleted;
            private String Name;
            /**
             * Defaults to 0 when unset. Nothing here sorts by it or checks that it is unique, so
             * two entries can share the same value.
             */
            private int OrderNumber;
            private String ParentID;
            private String ParentName;
            private String ServiceSpaceID;

            public Object getBrandIDs() {
                return BrandIDs;
            }

            public String getCssName() {
                return CssName;
            }

            public String getDescription() {
                return Description;
            }

            public String getID() {
                return ID;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public String getName() {
                return Name;
            }

            public int getOrderNumber() {
                return OrderNumber;
            }

            public String getParentID() {
                return ParentID;
            }

            public String getParentName() {
                return ParentName;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            /**
             * Because the field is named IsDeleted, this getter is named isIsDeleted and the bean
             * property becomes "isDeleted". Bean exposes the same field as "deleted", so the two
             * classes do not line up property by property.
             */
            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setBrandIDs(Object BrandIDs) {
                this.BrandIDs = BrandIDs;
            }

            public void setCssName(String CssName) {
                this.CssName = CssName;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setOrderNumber(int OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public void setParentID(String ParentID) {
                this.ParentID = ParentID;
            }

            public void setParentName(String ParentName) {
                this.ParentName = ParentName;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }
        }

        /**
         * Holds a product description as mostly String fields. It does not implement Serializable,
         * and it is not the element type of any list here. Every one of its fields also exists in
         * Bean with the same type, so a ProductBean's data fits in a Bean field by field.
         */
        public static class ProductBean {

            private String ID;
            private String Name;
            private String ImgUrl;
            private String RetailPriceUnit;
            private String CategoryID;
            private String CategoryName;
            private String AgentPriceUnit;
            /**
             * Prices and their units are kept as raw text in separate fields. No numeric parsing
             * or format check happens here, so any arithmetic needs the caller to parse the value
             * and deal with null or non-numeric text.
             */
            private String AgentPrice;
            private String StatementPriceUnit;
            private String StatementPrice;
            private String PriceUnit;
            private String Price;
            private String RetailPrice;
            /**
             * WarrantyPeriod is an int and defaults to 0 when unset. WarrantyPeriodName is a
             * separate String, and setting one never updates the other.
             */
            private int WarrantyPeriod;
            private String WarrantyPeriodName;
            private String WarrantyClause;
            private String WarrantyClauseName;
            private String ServiceCapacity;
            private String ServiceCapacityName;
            private String Brand;
            private String BrandID;
            private String Code;
            /**
             * Weight and Volume are Strings whose units sit in their own fields. For example, a
             * weight of "2.5" with WeightUnit "kg" must be read as a pair, because nothing
             * combines or converts them.
             */
            private String Weight;
            private String WeightUnit;
            private String Volume;
            private String VolumeUnit;
            private String Type;
            private String ProductClassify;
            private String ProductClassifyName;
            private String Unit;
            private String CreateTime;
            private String AfterSaleType;
            private String AfterSaleTypeName;
            private String ServiceSpaceID;
            /**
             * Typed as Object, so whatever structure is stored comes back uncast. Callers must
             * know the runtime type before using it.
             */
            private Object ProductBOMs;
            private String Description;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public String getRetailPriceUnit() {
                return RetailPriceUnit;
            }

            public String getCategoryID() {
                return CategoryID;
            }

            public String getCategoryName() {
                return CategoryName;
            }

            public String getAgentPriceUnit() {
                return AgentPriceUnit;
            }

            public String getAgentPrice() {
                return AgentPrice;
            }

            public String getStatementPriceUnit() {
                return StatementPriceUnit;
            }

            public String getStatementPrice() {
                return StatementPrice;
            }

            public String getPriceUnit() {
                return PriceUnit;
            }

            public String getPrice() {
                return Price;
            }

            public String getRetailPrice() {
                return RetailPrice;
            }

            public int getWarrantyPeriod() {
                return WarrantyPeriod;
            }

            public String getWarrantyPeriodName() {
                return WarrantyPeriodName;
            }

            public String getWarrantyClause() {
                return WarrantyClause;
            }

            public String getWarrantyClauseName() {
                return WarrantyClauseName;
            }

            public String getServiceCapacity() {
                return ServiceCapacity;
            }

            public String getServiceCapacityName() {
                return ServiceCapacityName;
            }

            public String getBrand() {
                return Brand;
            }

            public String getBrandID() {
                return BrandID;
            }

            public String getCode() {
                return Code;
            }

            public String getWeight() {
                return Weight;
            }

            public String getWeightUnit() {
                return WeightUnit;
            }

            public String getVolume() {
                return Volume;
            }

            public String getVolumeUnit() {
                return VolumeUnit;
            }

            public String getType() {
                return Type;
            }

            public String getProductClassify() {
                return ProductClassify;
            }

            public String getProductClassifyName() {
                return ProductClassifyName;
            }

            public String getUnit() {
                return Unit;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getAfterSaleType() {
                return AfterSaleType;
            }

            public String getAfterSaleTypeName() {
                return AfterSaleTypeName;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            /**
             * Returns the stored object unchanged, which can be null. Any cast the caller applies
             * is checked only at run time.
             */
            public Object getProductBOMs() {
                return ProductBOMs;
            }

            public String getDescription() {
                return Description;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public void setRetailPriceUnit(String RetailPriceUnit) {
                this.RetailPriceUnit = RetailPriceUnit;
            }

            public void setCategoryID(String CategoryID) {
                this.CategoryID = CategoryID;
            }

            public void setCategoryName(String CategoryName) {
                this.CategoryName = CategoryName;
            }

            public void setAgentPriceUnit(String AgentPriceUnit) {
                this.AgentPriceUnit = AgentPriceUnit;
            }

            public void setAgentPrice(String AgentPrice) {
                this.AgentPrice = AgentPrice;
            }

            public void setStatementPriceUnit(String StatementPriceUnit) {
                this.StatementPriceUnit = StatementPriceUnit;
            }

            public void setStatementPrice(String StatementPrice) {
                this.StatementPrice = StatementPrice;
            }

            public void setPriceUnit(String PriceUnit) {
                this.PriceUnit = PriceUnit;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public void setRetailPrice(String RetailPrice) {
                this.RetailPrice = RetailPrice;
            }

            /**
             * Stores any int, including negatives, because there is no range check.
             */
            public void setWarrantyPeriod(int WarrantyPeriod) {
                this.WarrantyPeriod = WarrantyPeriod;
            }

            public void setWarrantyPeriodName(String WarrantyPeriodName) {
                this.WarrantyPeriodName = WarrantyPeriodName;
            }

            public void setWarrantyClause(String WarrantyClause) {
                this.WarrantyClause = WarrantyClause;
            }

            public void setWarrantyClauseName(String WarrantyClauseName) {
                this.WarrantyClauseName = WarrantyClauseName;
            }

            public void setServiceCapacity(String ServiceCapacity) {
                this.ServiceCapacity = ServiceCapacity;
            }

            public void setServiceCapacityName(String ServiceCapacityName) {
                this.ServiceCapacityName = ServiceCapacityName;
            }

            public void setBrand(String Brand) {
                this.Brand = Brand;
            }

            public void setBrandID(String BrandID) {
                this.BrandID = BrandID;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public void setWeight(String Weight) {
                this.Weight = Weight;
            }

            public void setWeightUnit(String WeightUnit) {
                this.WeightUnit = WeightUnit;
            }

            public void setVolume(String Volume) {
                this.Volume = Volume;
            }

            public void setVolumeUnit(String VolumeUnit) {
                this.VolumeUnit = VolumeUnit;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public void setProductClassify(String ProductClassify) {
                this.ProductClassify = ProductClassify;
            }

            public void setProductClassifyName(String ProductClassifyName) {
                this.ProductClassifyName = ProductClassifyName;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setAfterSaleType(String AfterSaleType) {
                this.AfterSaleType = AfterSaleType;
            }

            public void setAfterSaleTypeName(String AfterSaleTypeName) {
                this.AfterSaleTypeName = AfterSaleTypeName;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            /**
             * Accepts any object or null without checking.
             */
            public void setProductBOMs(Object ProductBOMs) {
                this.ProductBOMs = ProductBOMs;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }
        }

        /**
         * Serves as the element type of all three lists in ResultValueBean. It holds every field
         * of CategoryBean and ProductBean with matching types, plus address, contact, location,
         * count and selection fields. It does not override equals or hashCode, so two Beans with
         * the same ID are still different objects in collections and in contains or remove calls.
         * Java serialization succeeds only if BrandIDs and ProductBOMs hold serializable values at
         * run time.
         */
        public static class Bean implements Serializable{

            private String ID;
            private int OrderNumber;
            /**
             * Stored as a plain int with no allowed range, and 0 when unset.
             */
            private int GuaranteedState;
            private String Latitude;
            private String Longitude;
            private int WarrantyPeriod;
            private String Name;
            private String Code;
            private String Price;
            private String Type;
            private String ProductFileID;
            private String Mail;
            private String Weight;
            private String WeightUnit;
            private String Volume;
            private String VolumeUnit;
            private String Telephone;
            private String SerialNumber;
            private String ServiceCapacity;
            private String ServiceCapacityName;
            private int EmployNumber;
            private int RecoveryNumber;
            private String BrandID;
            private String CategoryID;
            private String CategoryName;
            private String AfterSaleType;
            private String AfterSaleTypeName;
            private String ProductClassify;
            private String ProductClassifyName;
            private String AgentPriceUnit;
            private String AgentPrice;
            private String StatementPriceUnit;
            private String StatementPrice;
            private String PriceUnit;
            private String RetailPrice;
            private String RetailPriceUnit;
            private String Brand;
            private String WarrantyPeriodName;
            private String WarrantyClause;
            private String WarrantyClauseName;
            private String Unit;
            private String ImgUrl;
            private boolean IsDeleted;
            /**
             * BrandIDs and ProductBOMs are the two Object-typed fields. During Java serialization
             * of a Bean, a non-serializable value in either one causes NotSerializableException.
             */
            private Object BrandIDs;
            /**
             * The accessors for IsReceive and IsReturn are isReceive/setReceive and
             * isReturn/setReturn. Their bean property names are therefore "receive" and "return",
             * not the field names.
             */
            private boolean IsReceive;
            private boolean IsReturn;
            /**
             * Count, BackCount and holdenCount are independent ints that default to 0. No code
             * keeps any relation between them, so BackCount can exceed Count, and any of them can
             * be negative.
             */
            private int Count;
            private int BackCount;
            private int holdenCount;
            /**
             * The field is named isChecked and its getter is also isChecked(). The setter is
             * setChecked, so the bean property is "checked".
             */
            private boolean isChecked;
            /**
             * typeInt is kept apart from the String field Type. Setting one does not change the
             * other, so they can disagree unless the caller keeps them in step.
             */
            private int typeInt;
            private String ServiceSpaceID;
            private String ParentID;
            private String CreateTime;
            private String Description;
            private String CssName;
            private Object ProductBOMs;
            private String Address;
            private String Area;
            private String Contact;
            private String ContactID;
            private String ParentName;

            /**
             * Reads IsReceive and returns false when it was never set, so false also covers the
             * case where no value was supplied.
             */
            public boolean isReceive() {
                return IsReceive;
            }

            /**
             * Assigns to the capitalised field without this., which works because the parameter is
             * named receive and does not shadow IsReceive.
             */
            public void setReceive(boolean receive) {
                IsReceive = receive;
            }

            public boolean isReturn() {
                return IsReturn;
            }

            public void setReturn(boolean aReturn) {
                IsReturn = aReturn;
            }

            public int getCount() {
                return Count;
            }

            /**
             * Accepts any int with no lower bound. setCount(-1) is stored and returned by getCount
             * as -1.
             */
            public void setCount(int count) {
                Count = count;
            }

            public int getBackCount() {
                return BackCount;
            }

            /**
             * Stores the value without comparing it to Count. For example, Count 3 and BackCount 5
             * are both kept as given.
             */
            public void setBackCount(int backCount) {
                BackCount = backCount;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String address) {
                Address = address;
            }

            public String getArea() {
                return Area;
            }

            public void setArea(String area) {
                Area = area;
            }

            public String getContact() {
                return Contact;
            }

            public void setContact(String contact) {
                Contact = contact;
            }

            public String getContactID() {
                return ContactID;
            }

            public void setContactID(String contactID) {
                ContactID = contactID;
            }

            public int getHoldenCount() {
                return holdenCount;
            }

            /**
             * Here the parameter and field share the name holdenCount, so this. is required.
             * Without it the assignment would only overwrite the parameter.
             */
            public void setHoldenCount(int holdenCount) {
                this.holdenCount = holdenCount;
            }

            public boolean isChecked() {
                return isChecked;
            }

            /**
             * Sets only this Bean's flag. Other Beans in the same list are untouched, so
             * single-selection behaviour, if wanted, is up to the caller.
             */
            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public int getTypeInt() {
                return typeInt;
            }

            /**
             * this. is needed because the parameter shadows the field of the same name.
             */
            public void setTypeInt(int typeInt) {
                this.typeInt = typeInt;
            }

            public int getEmployNumber() {
                return EmployNumber;
            }

            public void setEmployNumber(int employNumber) {
                EmployNumber = employNumber;
            }

            public String getServiceCapacityName() {
                return ServiceCapacityName;
            }

            public void setServiceCapacityName(String serviceCapacityName) {
                ServiceCapacityName = serviceCapacityName;
            }

            public String getParentName() {
                return ParentName;
            }

            public void setParentName(String parentName) {
                ParentName = parentName;
            }

            public String getCode() {
                return Code;
            }

            public void setCode(String code) {
                Code = code;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public int getOrderNumber() {
                return OrderNumber;
            }

            public void setOrderNumber(int OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public String getParentID() {
                return ParentID;
            }

            public void setParentID(String ParentID) {
                this.ParentID = ParentID;
            }

            public int getGuaranteedState() {
                return GuaranteedState;
            }

            public void setGuaranteedState(int GuaranteedState) {
                this.GuaranteedState = GuaranteedState;
            }

            public String getLatitude() {
                return Latitude;
            }

            public void setLatitude(String Latitude) {
                this.Latitude = Latitude;
            }

            public String getLongitude() {
                return Longitude;
            }

            public void setLongitude(String Longitude) {
                this.Longitude = Longitude;
            }

            public int getWarrantyPeriod() {
                return WarrantyPeriod;
            }

            public void setWarrantyPeriod(int WarrantyPeriod) {
                this.WarrantyPeriod = WarrantyPeriod;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getMail() {
                return Mail;
            }

            public void setMail(String Mail) {
                this.Mail = Mail;
            }

            public String getWeight() {
                return Weight;
            }

            public void setWeight(String Weight) {
                this.Weight = Weight;
            }

            public String getWeightUnit() {
                return WeightUnit;
            }

            public void setWeightUnit(String weightUnit) {
                WeightUnit = weightUnit;
            }

            public String getVolume() {
                return Volume;
            }

            public void setVolume(String Volume) {
                this.Volume = Volume;
            }

            public String getVolumeUnit() {
                return VolumeUnit;
            }

            public void setVolumeUnit(String volumeUnit) {
                VolumeUnit = volumeUnit;
            }

            public String getTelephone() {
                return Telephone;
            }

            public void setTelephone(String Telephone) {
                this.Telephone = Telephone;
            }

            public String getSerialNumber() {
                return SerialNumber;
            }

            public void setSerialNumber(String SerialNumber) {
                this.SerialNumber = SerialNumber;
            }

            public String getServiceCapacity() {
                return ServiceCapacity;
            }

            public void setServiceCapacity(String ServiceCapacity) {
                this.ServiceCapacity = ServiceCapacity;
            }

            public int getRecoveryNumber() {
                return RecoveryNumber;
            }

            public void setRecoveryNumber(int RecoveryNumber) {
                this.RecoveryNumber = RecoveryNumber;
            }

            public String getBrandID() {
                return BrandID;
            }

            public void setBrandID(String BrandID) {
                this.BrandID = BrandID;
            }

            public String getCategoryID() {
                return CategoryID;
            }

            public void setCategoryID(String CategoryID) {
                this.CategoryID = CategoryID;
            }

            public String getCategoryName() {
                return CategoryName;
            }

            public void setCategoryName(String categoryName) {
                CategoryName = categoryName;
            }

            public String getAfterSaleType() {
                return AfterSaleType;
            }

            public void setAfterSaleType(String afterSaleType) {
                AfterSaleType = afterSaleType;
            }

            public String getAfterSaleTypeName() {
                return AfterSaleTypeName;
            }

            public void setAfterSaleTypeName(String afterSaleTypeName) {
                AfterSaleTypeName = afterSaleTypeName;
            }

            public String getProductClassify() {
                return ProductClassify;
            }

            public void setProductClassify(String productClassify) {
                ProductClassify = productClassify;
            }

            public String getProductClassifyName() {
                return ProductClassifyName;
            }

            public void setProductClassifyName(String productClassifyName) {
                ProductClassifyName = productClassifyName;
            }

            public String getAgentPriceUnit() {
                return AgentPriceUnit;
            }

            public void setAgentPriceUnit(String agentPriceUnit) {
                AgentPriceUnit = agentPriceUnit;
            }

            public String getAgentPrice() {
                return AgentPrice;
            }

            public void setAgentPrice(String agentPrice) {
                AgentPrice = agentPrice;
            }

            public String getStatementPriceUnit() {
                return StatementPriceUnit;
            }

            public void setStatementPriceUnit(String statementPriceUnit) {
                StatementPriceUnit = statementPriceUnit;
            }

            public String getStatementPrice() {
                return StatementPrice;
            }

            public void setStatementPrice(String statementPrice) {
                StatementPrice = statementPrice;
            }

            public String getPriceUnit() {
                return PriceUnit;
            }

            public void setPriceUnit(String priceUnit) {
                PriceUnit = priceUnit;
            }

            public String getRetailPrice() {
                return RetailPrice;
            }

            public void setRetailPrice(String retailPrice) {
                RetailPrice = retailPrice;
            }

            public String getRetailPriceUnit() {
                return RetailPriceUnit;
            }

            public void setRetailPriceUnit(String retailPriceUnit) {
                RetailPriceUnit = retailPriceUnit;
            }

            /**
             * Maps a null Brand to "". For example, after setBrand(null) this returns "". Callers
             * therefore never get null here and cannot tell an unset brand from an empty one.
             * ProductBean.getBrand does no such mapping and can return null.
             */
            public String getBrand() {
                return Brand == null ? "" : Brand;
            }

            /**
             * Stores null unchanged. The substitution happens only on read in getBrand, so the
             * field itself can still hold null.
             */
            public void setBrand(String brand) {
                Brand = brand;
            }

            public String getWarrantyPeriodName() {
                return WarrantyPeriodName;
            }

            public void setWarrantyPeriodName(String warrantyPeriodName) {
                WarrantyPeriodName = warrantyPeriodName;
            }

            public String getWarrantyClause() {
                return WarrantyClause;
            }

            public void setWarrantyClause(String warrantyClause) {
                WarrantyClause = warrantyClause;
            }

            public String getWarrantyClauseName() {
                return WarrantyClauseName;
            }

            public void setWarrantyClauseName(String warrantyClauseName) {
                WarrantyClauseName = warrantyClauseName;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String unit) {
                Unit = unit;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
            }


            /**
             * Returns the raw Object as stored. Callers must check or cast it before use.
             */
            public Object getBrandIDs() {
                return BrandIDs;
            }

            public void setBrandIDs(Object brandIDs) {
                BrandIDs = brandIDs;
            }

            /**
             * With the setter setDeleted, the bean property here is "deleted". CategoryBean
             * exposes the same kind of field as "isDeleted" through isIsDeleted.
             */
            public boolean isDeleted() {
                return IsDeleted;
            }

            /**
             * Only records the flag. Removing or hiding the Bean from the lists in ResultValueBean
             * is left to the caller.
             */
            public void setDeleted(boolean deleted) {
                IsDeleted = deleted;
            }

            public String getProductFileID() {
                return ProductFileID;
            }

            public void setProductFileID(String productFileID) {
                ProductFileID = productFileID;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(String serviceSpaceID) {
                ServiceSpaceID = serviceSpaceID;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String description) {
                Description = description;
            }

            public String getCssName() {
                return CssName;
            }

            public void setCssName(String cssName) {
                CssName = cssName;
            }

            /**
             * Returns whatever setProductBOMs stored, including null, with no type check.
             */
            public Object getProductBOMs() {
                return ProductBOMs;
            }

            /**
             * Any object is accepted. It must be serializable if this Bean will go through Java
             * serialization.
             */
            public void setProductBOMs(Object productBOMs) {
                ProductBOMs = productBOMs;
            }
        }
    }
}

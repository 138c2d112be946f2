/*
 * Holds a result with an error message, an integer result code and a list whose element type is
 * FaultWithCatrgoryBean.ResultValueBean.Bean, a type declared in another class. The outer getter
 * and setter take and return a list of that other type. The file also declares its own nested
 * ResultValueBean, a record of a named, coded item with an image URL, brand, four prices each
 * paired with a unit string, volume and weight with units, category, after-sale, classification,
 * warranty and service capacity values, a creation time, an Object for ProductBOMs and an extra
 * int, typeInt. Every accessor in the file stores or returns a value unchanged.
 */
package com.elneto.esh.domain.workorder;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization writes the ResultValue list too; that succeeds
 * only when the list object and each of its elements are serializable at run time.
 */
public class ChooseFaultWithCategorySearchBean implements Serializable {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until setResultValue is called; the getter returns the stored list itself, so edits
     * made through it change this bean.
     */
    private List<FaultWithCatrgoryBean.ResultValueBean.Bean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<FaultWithCatrgoryBean.ResultValueBean.Bean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<FaultWithCatrgoryBean.ResultValueBean.Bean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Does not implement Serializable, unlike the outer class, so it cannot be written on its own
     * with Java serialization.
     */
    public static class ResultValueBean {

        private String ServiceSpaceID;
        private String ID;
        private String Name;
        /**
         * Stored as text; nothing here checks that it is a well-formed URL.
         */
        private String ImgUrl;
        private String Code;
        private String Brand;
        /**
         * Brand and BrandID are set separately; changing one leaves the other as it was.
         */
        private String BrandID;
        /**
         * Price, StatementPrice, RetailPrice and AgentPrice are each a String paired with its own
         * unit String, so a caller doing arithmetic must parse the text and read the matching unit
         * field alongside it.
         */
        private String Price;
        private String PriceUnit;
        private String StatementPrice;
        private String StatementPriceUnit;
        private String RetailPrice;
        private String RetailPriceUnit;
        private String AgentPrice;
        private String AgentPriceUnit;
        private String Unit;
        /**
         * Volume and Weight follow the same pattern of text plus unit, with VolumeUnit and
         * WeightUnit holding the units.
         */
        private String Volume;
        private String VolumeUnit;
        private String Weight;
        private String WeightUnit;
        /**
         * CategoryID and CategoryName are independent fields; the class never looks one up from
         * the other.
         */
        private String CategoryID;
        private String CategoryName;
        private String Type;
        /**
         * Each code field here has a matching Name field (after-sale type, product classify,
         * warranty clause and service capacity); each pair is filled separately and the two can
         * disagree.
         */
        private String AfterSaleType;
        private String AfterSaleTypeName;
        private String Description;
        private String ProductClassify;
        private String ProductClassifyName;
        private String WarrantyClause;
        private String WarrantyClauseName;
        /**
         * The only int among the warranty values; WarrantyPeriodName is a separate String and is
         * not derived from it.
         */
        private int WarrantyPeriod;
        private String WarrantyPeriodName;
        private String ServiceCapacity;
        private String ServiceCapacityName;
        /**
         * Kept as a String; the class does not parse it into a date.
         */
        private String CreateTime;
        /**
         * Typed as Object, so its content has no fixed type here, and a caller must check for null
         * and cast before using it.
         */
        private Object ProductBOMs;
        /**
         * An int beside the String Type field; neither is computed from the other, so callers that
         * use both must set both.
         */
        private int typeInt;

        /**
         * Returns 0 when setTypeInt has never been called.
         */
        public int getTypeInt() {
            return typeInt;
        }

        public void setTypeInt(int typeInt) {
            this.typeInt = typeInt;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getCode() {
            return Code;
        }

        public String getBrand() {
            return Brand;
        }

        public String getBrandID() {
            return BrandID;
        }

        /**
         * Returns the price text exactly as set; formatting is left to the caller, who reads
         * PriceUnit separately.
         */
        public String getPrice() {
            return Price;
        }

        public String getPriceUnit() {
            return PriceUnit;
        }

        public String getStatementPrice() {
            return StatementPrice;
        }

        public String getStatementPriceUnit() {
            return StatementPriceUnit;
        }

        public String getRetailPrice() {
            return RetailPrice;
        }

        public String getRetailPriceUnit() {
            return RetailPriceUnit;
        }

        public String getAgentPrice() {
            return AgentPrice;
        }

        public String getAgentPriceUnit() {
            return AgentPriceUnit;
        }

        public String getUnit() {
            return Unit;
        }

        public String getVolume() {
            return Volume;
        }

        public String getVolumeUnit() {
            return VolumeUnit;
        }

        public String getWeight() {
            return Weight;
        }

        public String getWeightUnit() {
            return WeightUnit;
        }

        public String getCategoryID() {
            return CategoryID;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public String getType() {
            return Type;
        }

        public String getAfterSaleType() {
            return AfterSaleType;
        }

        public String getAfterSaleTypeName() {
            return AfterSaleTypeName;
        }

        public String getDescription() {
            return Description;
        }

        public String getProductClassify() {
            return ProductClassify;
        }

        public String getProductClassifyName() {
            return ProductClassifyName;
        }

        public String getWarrantyClause() {
            return WarrantyClause;
        }

        public String getWarrantyClauseName() {
            return WarrantyClauseName;
        }

        public int getWarrantyPeriod() {
            return WarrantyPeriod;
        }

        public String getWarrantyPeriodName() {
            return WarrantyPeriodName;
        }

        public String getServiceCapacity() {
            return ServiceCapacity;
        }

        public String getServiceCapacityName() {
            return ServiceCapacityName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        /**
         * Returns whatever object was last set, or null.
         */
        public Object getProductBOMs() {
            return ProductBOMs;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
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

        public void setCode(String Code) {
            this.Code = Code;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public void setBrandID(String BrandID) {
            this.BrandID = BrandID;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public void setPriceUnit(String PriceUnit) {
            this.PriceUnit = PriceUnit;
        }

        public void setStatementPrice(String StatementPrice) {
            this.StatementPrice = StatementPrice;
        }

        public void setStatementPriceUnit(String StatementPriceUnit) {
            this.StatementPriceUnit = StatementPriceUnit;
        }

        public void setRetailPrice(String RetailPrice) {
            this.RetailPrice = RetailPrice;
        }

        public void setRetailPriceUnit(String RetailPriceUnit) {
            this.RetailPriceUnit = RetailPriceUnit;
        }

        public void setAgentPrice(String AgentPrice) {
            this.AgentPrice = AgentPrice;
        }

        public void setAgentPriceUnit(String AgentPriceUnit) {
            this.AgentPriceUnit = AgentPriceUnit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public void setVolume(String Volume) {
            this.Volume = Volume;
        }

        public void setVolumeUnit(String VolumeUnit) {
            this.VolumeUnit = VolumeUnit;
        }

        public void setWeight(String Weight) {
            this.Weight = Weight;
        }

        public void setWeightUnit(String WeightUnit) {
            this.WeightUnit = WeightUnit;
        }

        public void setCategoryID(String CategoryID) {
            this.CategoryID = CategoryID;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        /**
         * Sets only the String Type; typeInt keeps its own value.
         */
        public void setType(String Type) {
            this.Type = Type;
        }

        public void setAfterSaleType(String AfterSaleType) {
            this.AfterSaleType = AfterSaleType;
        }

        public void setAfterSaleTypeName(String AfterSaleTypeName) {
            this.AfterSaleTypeName = AfterSaleTypeName;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setProductClassify(String ProductClassify) {
            this.ProductClassify = ProductClassify;
        }

        public void setProductClassifyName(String ProductClassifyName) {
            this.ProductClassifyName = ProductClassifyName;
        }

        public void setWarrantyClause(String WarrantyClause) {
            this.WarrantyClause = WarrantyClause;
        }

        public void setWarrantyClauseName(String WarrantyClauseName) {
            this.WarrantyClauseName = WarrantyClauseName;
        }

        /**
         * Takes any int, negative values included, with no range check.
         */
        public void setWarrantyPeriod(int WarrantyPeriod) {
            this.WarrantyPeriod = WarrantyPeriod;
        }

        public void setWarrantyPeriodName(String WarrantyPeriodName) {
            this.WarrantyPeriodName = WarrantyPeriodName;
        }

        public void setServiceCapacity(String ServiceCapacity) {
            this.ServiceCapacity = ServiceCapacity;
        }

        public void setServiceCapacityName(String ServiceCapacityName) {
            this.ServiceCapacityName = ServiceCapacityName;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        /**
         * Accepts any object, null included, and stores it as given.
         */
        public void setProductBOMs(Object ProductBOMs) {
            this.ProductBOMs = ProductBOMs;
        }
    }
}

/*
 * Holds the reply to a product search: an error message, an integer result code and a list of
 * product records, all read and written through plain getters and setters that never check,
 * convert or copy anything. The nested ResultValueBean is a flat record of one product's catalogue
 * details, with prices, weights and volumes kept as text beside separate unit strings. Every field
 * starts as null, 0 or false until a setter is called.
 */
package com.elneto.esh.domain.workorder;

import java.io.Serializable;
import java.util.List;

/**
 * Declaring Serializable lets instances go through Java serialization, but the list stored in
 * ResultValue is written with them. That list, and each element it holds at that moment, must also
 * be serializable, or ObjectOutputStream throws NotSerializableException.
 */
public class ProductSearchBean implements Serializable{

    /**
     * Null until set. Nothing here fills it in when ResultCode changes, so callers read both
     * fields exactly as they were stored.
     */
    private String ErrorMsg;
    /**
     * Primitive int, so a code that was never set reads as 0 and cannot be told apart from a 0
     * that was set on purpose.
     */
    private int ResultCode;
    /**
     * The element type is ProductNewBean.ResultValueBean.Bean, which is declared in another class,
     * not the nested ResultValueBean below. Editing the nested class therefore does not change
     * what this list holds. The list is null until setResultValue is called.
     */
    private List<ProductNewBean.ResultValueBean.Bean> ResultValue;


    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ProductNewBean.ResultValueBean.Bean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Stores the caller's list by reference, so a later add or clear on that list is visible
     * through getResultValue.
     */
    public void setResultValue(List<ProductNewBean.ResultValueBean.Bean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * A static nested class, so it can be created without an outer instance. Each field is set and
     * read on its own: no setter derives or checks another field. Pairs such as Price and
     * PriceUnit, or Type and typeInt, stay in step only if the caller keeps them so.
     */
    public static class ResultValueBean {

        private String AfterSaleType;
        private String AfterSaleTypeName;
        /**
         * All prices are strings and must be parsed before any arithmetic, e.g. new
         * BigDecimal(getAgentPrice()). Nothing here validates the text, so a null value throws
         * NullPointerException and a non-numeric one throws NumberFormatException.
         */
        private String AgentPrice;
        private String AgentPriceUnit;
        private String Brand;
        private String BrandID;
        private String CategoryID;
        private String CategoryName;
        private String Code;
        /**
         * Kept as unparsed text; this class fixes no date format.
         */
        private String CreateTime;
        private String Description;
        private String ID;
        private String ImgUrl;
        private String Name;
        private String Price;
        private String PriceUnit;
        /**
         * Typed as Object, so a reader must check its runtime type with instanceof before casting;
         * a wrong cast fails with ClassCastException.
         */
        private Object ProductBOMs;
        private String ProductClassify;
        private String ProductClassifyName;
        private String RetailPrice;
        private String RetailPriceUnit;
        private String ServiceCapacity;
        private String ServiceCapacityName;
        private String ServiceSpaceID;
        private String StatementPrice;
        private String StatementPriceUnit;
        private String Type;
        private String Unit;
        private String Volume;
        private String VolumeUnit;
        private String WarrantyClause;
        private String WarrantyClauseName;
        /**
         * An int, stored apart from its text companion WarrantyPeriodName; an unset period reads
         * as 0.
         */
        private int WarrantyPeriod;
        private String WarrantyPeriodName;
        /**
         * Weight and Volume, like the prices, pair a text amount with a text unit, e.g. Weight
         * "2.5" with WeightUnit "kg". No conversion between units happens here.
         */
        private String Weight;
        private String WeightUnit;

        public String getAfterSaleType() {
            return AfterSaleType;
        }

        public String getAfterSaleTypeName() {
            return AfterSaleTypeName;
        }

        public String getAgentPrice() {
            return AgentPrice;
        }

        public String getAgentPriceUnit() {
            return AgentPriceUnit;
        }

        public String getBrand() {
            return Brand;
        }

        public String getBrandID() {
            return BrandID;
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

        public String getCreateTime() {
            return CreateTime;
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

        public String getPrice() {
            return Price;
        }

        public String getPriceUnit() {
            return PriceUnit;
        }

        public Object getProductBOMs() {
            return ProductBOMs;
        }

        public String getProductClassify() {
            return ProductClassify;
        }

        public String getProductClassifyName() {
            return ProductClassifyName;
        }

        public String getRetailPrice() {
            return RetailPrice;
        }

        public String getRetailPriceUnit() {
            return RetailPriceUnit;
        }

        public String getServiceCapacity() {
            return ServiceCapacity;
        }

        public String getServiceCapacityName() {
            return ServiceCapacityName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getStatementPrice() {
            return StatementPrice;
        }

        public String getStatementPriceUnit() {
            return StatementPriceUnit;
        }

        public String getType() {
            return Type;
        }

        /**
         * Independent of the String field Type: setType leaves this unchanged and setTypeInt
         * leaves Type unchanged. A caller that needs the numeric form must convert Type and store
         * it here itself. Reads as 0 until set.
         */
        private int typeInt;

        public int getTypeInt() {
            return typeInt;
        }

        public void setTypeInt(int typeInt) {
            this.typeInt = typeInt;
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

        public String getWeight() {
            return Weight;
        }

        public String getWeightUnit() {
            return WeightUnit;
        }

        public void setAfterSaleType(String AfterSaleType) {
            this.AfterSaleType = AfterSaleType;
        }

        public void setAfterSaleTypeName(String AfterSaleTypeName) {
            this.AfterSaleTypeName = AfterSaleTypeName;
        }

        public void setAgentPrice(String AgentPrice) {
            this.AgentPrice = AgentPrice;
        }

        public void setAgentPriceUnit(String AgentPriceUnit) {
            this.AgentPriceUnit = AgentPriceUnit;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public void setBrandID(String BrandID) {
            this.BrandID = BrandID;
        }

        public void setCategoryID(String CategoryID) {
            this.CategoryID = CategoryID;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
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

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public void setPriceUnit(String PriceUnit) {
            this.PriceUnit = PriceUnit;
        }

        /**
         * Accepts any object, including null, with no type check.
         */
        public void setProductBOMs(Object ProductBOMs) {
            this.ProductBOMs = ProductBOMs;
        }

        public void setProductClassify(String ProductClassify) {
            this.ProductClassify = ProductClassify;
        }

        public void setProductClassifyName(String ProductClassifyName) {
            this.ProductClassifyName = ProductClassifyName;
        }

        public void setRetailPrice(String RetailPrice) {
            this.RetailPrice = RetailPrice;
        }

        public void setRetailPriceUnit(String RetailPriceUnit) {
            this.RetailPriceUnit = RetailPriceUnit;
        }

        public void setServiceCapacity(String ServiceCapacity) {
            this.ServiceCapacity = ServiceCapacity;
        }

        public void setServiceCapacityName(String ServiceCapacityName) {
            this.ServiceCapacityName = ServiceCapacityName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setStatementPrice(String StatementPrice) {
            this.StatementPrice = StatementPrice;
        }

        public void setStatementPriceUnit(String StatementPriceUnit) {
            this.StatementPriceUnit = StatementPriceUnit;
        }

        /**
         * Does not touch typeInt; update that as well wherever both are read.
         */
        public void setType(String Type) {
            this.Type = Type;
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

        public void setWarrantyClause(String WarrantyClause) {
            this.WarrantyClause = WarrantyClause;
        }

        public void setWarrantyClauseName(String WarrantyClauseName) {
            this.WarrantyClauseName = WarrantyClauseName;
        }

        /**
         * Any int is stored as given, negatives included; no range is enforced.
         */
        public void setWarrantyPeriod(int WarrantyPeriod) {
            this.WarrantyPeriod = WarrantyPeriod;
        }

        public void setWarrantyPeriodName(String WarrantyPeriodName) {
            this.WarrantyPeriodName = WarrantyPeriodName;
        }

        public void setWeight(String Weight) {
            this.Weight = Weight;
        }

        public void setWeightUnit(String WeightUnit) {
            this.WeightUnit = WeightUnit;
        }
    }
}

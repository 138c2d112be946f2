/*
 * Holds one contract-detail response as an envelope of error message, integer result code and a
 * nested ResultValueBean that carries the contract itself. ResultValueBean holds a list of
 * CustomerProductsBean records and a list of OtherActionBean entries, so data is reached from the
 * outer object through getResultValue() and then through those lists. Every member is a private
 * field with a plain getter and setter. No method validates, converts or derives a value, and none
 * ties one field to another, so consistency between related fields rests on whoever fills the
 * object. Calls may come in any order.
 */
package com.elneto.esh.domain.application.customer.contract;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike its two nested classes, this outer class does not implement Serializable; because the
 * nested classes are static, they do not depend on it to be serializable themselves.
 */
public class CustomerContractDetailBean {

    /**
     * A fresh instance has ErrorMsg and ResultValue null and ResultCode 0. A caller reading an
     * object that was never filled therefore sees result code 0, which cannot be told apart from
     * an explicitly set 0.
     */
    private String ErrorMsg;
    private int ResultCode;
    /**
     * Nothing in this class creates a ResultValueBean, so getResultValue() returns null until
     * setResultValue is called, and callers need a null check before reaching any contract field.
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

    /**
     * The parameter has the same name as the field, so the this. qualifier is what makes the
     * assignment reach the field; without it the parameter would be assigned to itself and the
     * field would stay unchanged.
     */
    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Carries the fields of one contract. Amounts, dates and times are all kept as String, so no
     * parsing or format check happens here and callers must convert them. ReceivablesPlanList,
     * ContractTypeList and UserID are typed Object, so their content type is not fixed by this
     * class and readers must check and cast.
     */
    public static class ResultValueBean implements Serializable {
        private String ID;
        private String ContractNumber;
        private String ContractName;
        /**
         * The amount is text, not a number, so comparing or summing amounts needs parsing by the
         * caller; null or empty text is stored and returned unchanged.
         */
        private String ContractAmount;
        /**
         * Start and end are stored separately and never compared, so an end earlier than the start
         * is kept as given.
         */
        private String ContractStart;
        private String ContractEnd;
        /**
         * Left unset, this count reads 0, the same as an explicit zero.
         */
        private int LimitedCount;
        private Object ReceivablesPlanList;
        private String CreateTime;
        private String SigningDate;
        private String SigningPerson;
        private String Remark;
        /**
         * Like LimitedCount, this is 0 until set, and no method relates it to LimitedCount.
         */
        private int ServiceCount;
        private String CustomerID;  //客户id
        private String CustomerName;//客户姓名
        private Object ContractTypeList;
        /**
         * The flag and the reason, person and time below are independent fields. Setting the flag
         * to false does not clear the other three, and setting them does not set the flag.
         */
        private boolean IsTerminated;//是否终止
        private String TerminateReason;//终止原因
        private String TerminatePerson;//终止人
        private String TerminateTime;//终止时间
        /**
         * The numeric status and its two string forms are each set on their own. No method derives
         * one from another, so after setContractStatus only, the two strings keep their old
         * values.
         */
        private int ContractStatus;//合同状态
        private String ContractStatusStr;//合同状态
        private String ContractStatusClass;//合同状态
        private String ContractType;
        private String ContractTypeName;
        /**
         * Defaults to false when never set.
         */
        private boolean IsMaintenance;//是否计入产品维保次数
        private Object UserID;
        private String ServiceSpaceID;//所属服务空间id
        /**
         * Null until set. The setter stores the list reference it receives, so later changes the
         * caller makes to that list show up here.
         */
        private List<OtherActionBean> OtherAction;

        /**
         * Same handling as OtherAction: null until set, and the reference given to the setter is
         * the one stored.
         */
        private List<CustomerProductsBean> CustomerProducts;


        public String getID() {
            return ID;
        }

        /**
         * Because the accessor is named isIsMaintenance, JavaBeans introspection reports the
         * property as isMaintenance, while code that reads fields directly sees IsMaintenance;
         * mapping through accessors and mapping through fields therefore use different names.
         */
        public boolean isIsMaintenance() {
            return IsMaintenance;
        }

        /**
         * The parameter name differs from the field name, so the plain assignment reaches the
         * field without this. qualification.
         */
        public void setIsMaintenance(boolean maintenance) {
            IsMaintenance = maintenance;
        }

        /**
         * Typed Object, so the caller must check the runtime type before casting; null when never
         * set.
         */
        public Object getUserID() {
            return UserID;
        }

        public void setUserID(Object userID) {
            UserID = userID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String serviceSpaceID) {
            ServiceSpaceID = serviceSpaceID;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes entries
         * changes this object; returns null when the list was never set.
         */
        public List<OtherActionBean> getOtherAction() {

            return OtherAction;
        }

        public void setOtherAction(List<OtherActionBean> otherAction) {
            OtherAction = otherAction;
        }

        public int getServiceCount() {
            return ServiceCount;
        }

        public void setServiceCount(int serviceCount) {
            ServiceCount = serviceCount;
        }

        public String getContractTypeName() {
            return ContractTypeName;
        }

        public void setContractTypeName(String contractTypeName) {
            ContractTypeName = contractTypeName;
        }

        public String getContractType() {
            return ContractType;
        }

        public void setContractType(String contractType) {
            ContractType = contractType;
        }

        public Object getContractTypeList() {
            return ContractTypeList;
        }

        public void setContractTypeList(Object contractTypeList) {
            ContractTypeList = contractTypeList;
        }

        /**
         * The same accessor naming applies as for isIsMaintenance, so introspection sees the
         * property isTerminated.
         */
        public boolean isIsTerminated() {
            return IsTerminated;
        }

        /**
         * Assigns only the flag; TerminateReason, TerminatePerson and TerminateTime keep whatever
         * they held.
         */
        public void setIsTerminated(boolean terminated) {
            IsTerminated = terminated;
        }

        public String getTerminateReason() {
            return TerminateReason;
        }

        public void setTerminateReason(String terminateReason) {
            TerminateReason = terminateReason;
        }

        public String getTerminatePerson() {
            return TerminatePerson;
        }

        public void setTerminatePerson(String terminatePerson) {
            TerminatePerson = terminatePerson;
        }

        /**
         * Returns 0 when never set. This class has no mapping from this number to
         * ContractStatusStr or ContractStatusClass.
         */
        public int getContractStatus() {
            return ContractStatus;
        }

        public void setContractStatus(int contractStatus) {
            ContractStatus = contractStatus;
        }

        public String getContractStatusStr() {
            return ContractStatusStr;
        }

        public void setContractStatusStr(String contractStatusStr) {
            ContractStatusStr = contractStatusStr;
        }

        public String getContractStatusClass() {
            return ContractStatusClass;
        }

        public void setContractStatusClass(String contractStatusClass) {
            ContractStatusClass = contractStatusClass;
        }

        public String getTerminateTime() {
            return TerminateTime;
        }

        public void setTerminateTime(String terminateTime) {
            TerminateTime = terminateTime;
        }

        /**
         * The parameter shadows the field, hence this.ID; the other setters here use lowercase
         * parameter names and assign without it.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public String getContractNumber() {
            return ContractNumber;
        }

        public void setContractNumber(String contractNumber) {
            ContractNumber = contractNumber;
        }

        public String getContractName() {
            return ContractName;
        }

        public void setContractName(String contractName) {
            ContractName = contractName;
        }

        /**
         * Returned exactly as stored: text, possibly null or empty, with no numeric conversion.
         */
        public String getContractAmount() {
            return ContractAmount;
        }

        public void setContractAmount(String contractAmount) {
            ContractAmount = contractAmount;
        }

        public String getContractStart() {
            return ContractStart;
        }

        public void setContractStart(String contractStart) {
            ContractStart = contractStart;
        }

        public String getContractEnd() {
            return ContractEnd;
        }

        public void setContractEnd(String contractEnd) {
            ContractEnd = contractEnd;
        }

        public int getLimitedCount() {
            return LimitedCount;
        }

        /**
         * Accepts any int, including negative values; no range is enforced.
         */
        public void setLimitedCount(int limitedCount) {
            LimitedCount = limitedCount;
        }

        public Object getReceivablesPlanList() {
            return ReceivablesPlanList;
        }

        /**
         * Accepts any object or null, because the field is typed Object.
         */
        public void setReceivablesPlanList(Object receivablesPlanList) {
            ReceivablesPlanList = receivablesPlanList;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getSigningDate() {
            return SigningDate;
        }

        public void setSigningDate(String signingDate) {
            SigningDate = signingDate;
        }

        public String getSigningPerson() {
            return SigningPerson;
        }

        public void setSigningPerson(String signingPerson) {
            SigningPerson = signingPerson;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        /**
         * Stored separately from the CustomerID of each CustomerProductsBean, and nothing keeps
         * the two equal.
         */
        public void setCustomerID(String customerID) {
            CustomerID = customerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }


        /**
         * Returns the stored list reference, or null if it was never set; changes made through it
         * affect this object.
         */
        public List<CustomerProductsBean> getCustomerProducts() {
            return CustomerProducts;
        }

        /**
         * Keeps the given reference without copying, so the caller and this object share the same
         * list afterwards.
         */
        public void setCustomerProducts(List<CustomerProductsBean> customerProducts) {
            CustomerProducts = customerProducts;
        }



        /**
         * Holds one product record attached to the contract. Most fields are strings. CategoryID,
         * Channel, WarrantyPeriod and WarrantyType are int and read 0 when unset. Latitude and
         * Longitude are double and read 0.0 when unset. IsMemberRegister is boolean and reads
         * false. ProductCode, ProductPrice and ProductUnit are typed Object.
         */
        public static class CustomerProductsBean implements Serializable {
            private int CategoryID;
            private String Area;
            private int Channel;
            private String Contact;
            private String ContactID;
            private String Country;
            private String CreateTime;
            private String CustomFields;
            private String CustomerID;
            private String CustomerName;
            private String Dial;
            private String Dealer;
            private String ExFactoryDate;
            private String ExStorageDate;
            private String ExStorageUnit;
            private String GuaranteedState;
            private String ID;
            private String InstallationAddress;
            private String InstallationDate;
            private boolean IsMemberRegister;
            /**
             * Latitude and Longitude read 0.0 when unset, which is also a real coordinate, so an
             * unset position cannot be told apart from one at zero.
             */
            private double Latitude;
            private double Longitude;
            private String ManufactureDate;
            private String Number;
            private String ProductBrand;
            private String ProductCategoryName;
            private Object ProductCode;
            private String ProductID;
            private String ProductImgUrl;
            private String ProductName;
            private String ProductNumber;
            /**
             * This price is typed Object, while PurchasePrice is a String. The two are
             * independent, and neither is converted to a number.
             */
            private Object ProductPrice;
            private String ProductType;
            private Object ProductUnit;
            private String ProjectID;
            private String ProjectName;
            private String PurchaseDate;
            private String PurchasePrice;
            private String PurchaseUnit;
            private String Remark;
            private String ScrapDate;
            /**
             * The two serial numbers are independent strings with no ordering or uniqueness rule
             * between them.
             */
            private String SerialNumber1;
            private String SerialNumber2;
            private String ServiceNetworkID;
            private String ServiceSpaceID;
            private String Telephone;
            /**
             * WarrantyStart, WarrantyPeriod and WarrantyEnd are not computed from one another. For
             * example, setting WarrantyPeriod to 12 leaves WarrantyEnd exactly as it was.
             */
            private String WarrantyEnd;
            private int WarrantyPeriod;
            private String WarrantyPeriodName;
            private String WarrantyStart;
            private int WarrantyType;

            public int getCategoryID() {
                return CategoryID;
            }

            /**
             * Like most setters in this class, the parameter shares the field's name, so this. is
             * needed for the assignment to reach the field.
             */
            public void setCategoryID(int CategoryID) {
                this.CategoryID = CategoryID;
            }

            public String getArea() {
                return Area;
            }

            public void setArea(String Area) {
                this.Area = Area;
            }

            public int getChannel() {
                return Channel;
            }

            public void setChannel(int Channel) {
                this.Channel = Channel;
            }

            public String getContact() {
                return Contact;
            }

            public void setContact(String Contact) {
                this.Contact = Contact;
            }

            public String getContactID() {
                return ContactID;
            }

            public void setContactID(String ContactID) {
                this.ContactID = ContactID;
            }

            public String getCountry() {
                return Country;
            }

            public void setCountry(String Country) {
                this.Country = Country;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getCustomFields() {
                return CustomFields;
            }

            public void setCustomFields(String CustomFields) {
                this.CustomFields = CustomFields;
            }

            public String getCustomerID() {
                return CustomerID;
            }

            public void setCustomerID(String CustomerID) {
                this.CustomerID = CustomerID;
            }

            public String getCustomerName() {
                return CustomerName;
            }

            public void setCustomerName(String CustomerName) {
                this.CustomerName = CustomerName;
            }

            public String getDial() {
                return Dial;
            }

            /**
             * Unlike its neighbours, this setter uses a lowercase parameter, so it assigns without
             * this. qualification.
             */
            public void setDial(String dial) {
                Dial = dial;
            }

            public String getDealer() {
                return Dealer;
            }

            public void setDealer(String Dealer) {
                this.Dealer = Dealer;
            }

            public String getExFactoryDate() {
                return ExFactoryDate;
            }

            public void setExFactoryDate(String ExFactoryDate) {
                this.ExFactoryDate = ExFactoryDate;
            }

            public String getExStorageDate() {
                return ExStorageDate;
            }

            public void setExStorageDate(String ExStorageDate) {
                this.ExStorageDate = ExStorageDate;
            }

            public String getExStorageUnit() {
                return ExStorageUnit;
            }

            public void setExStorageUnit(String ExStorageUnit) {
                this.ExStorageUnit = ExStorageUnit;
            }

            public String getGuaranteedState() {
                return GuaranteedState;
            }

            public void setGuaranteedState(String GuaranteedState) {
                this.GuaranteedState = GuaranteedState;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getInstallationAddress() {
                return InstallationAddress;
            }

            public void setInstallationAddress(String InstallationAddress) {
                this.InstallationAddress = InstallationAddress;
            }

            public String getInstallationDate() {
                return InstallationDate;
            }

            public void setInstallationDate(String InstallationDate) {
                this.InstallationDate = InstallationDate;
            }

            /**
             * Named like isIsMaintenance, so introspection sees the property isMemberRegister
             * while the field is IsMemberRegister.
             */
            public boolean isIsMemberRegister() {
                return IsMemberRegister;
            }

            public void setIsMemberRegister(boolean IsMemberRegister) {
                this.IsMemberRegister = IsMemberRegister;
            }

            public double getLatitude() {
                return Latitude;
            }

            /**
             * Any double is accepted, including values outside the usual latitude range and NaN;
             * nothing is checked.
             */
            public void setLatitude(double Latitude) {
                this.Latitude = Latitude;
            }

            public double getLongitude() {
                return Longitude;
            }

            public void setLongitude(double Longitude) {
                this.Longitude = Longitude;
            }

            public String getManufactureDate() {
                return ManufactureDate;
            }

            public void setManufactureDate(String ManufactureDate) {
                this.ManufactureDate = ManufactureDate;
            }

            public String getNumber() {
                return Number;
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }

            public String getProductBrand() {
                return ProductBrand;
            }

            public void setProductBrand(String ProductBrand) {
                this.ProductBrand = ProductBrand;
            }

            public String getProductCategoryName() {
                return ProductCategoryName;
            }

            public void setProductCategoryName(String ProductCategoryName) {
                this.ProductCategoryName = ProductCategoryName;
            }

            public Object getProductCode() {
                return ProductCode;
            }

            /**
             * Accepts any object or null, because the field is typed Object.
             */
            public void setProductCode(Object ProductCode) {
                this.ProductCode = ProductCode;
            }

            public String getProductID() {
                return ProductID;
            }

            public void setProductID(String ProductID) {
                this.ProductID = ProductID;
            }

            public String getProductImgUrl() {
                return ProductImgUrl;
            }

            public void setProductImgUrl(String ProductImgUrl) {
                this.ProductImgUrl = ProductImgUrl;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductNumber() {
                return ProductNumber;
            }

            public void setProductNumber(String ProductNumber) {
                this.ProductNumber = ProductNumber;
            }

            public Object getProductPrice() {
                return ProductPrice;
            }

            public void setProductPrice(Object ProductPrice) {
                this.ProductPrice = ProductPrice;
            }

            public String getProductType() {
                return ProductType;
            }

            public void setProductType(String ProductType) {
                this.ProductType = ProductType;
            }

            public Object getProductUnit() {
                return ProductUnit;
            }

            public void setProductUnit(Object ProductUnit) {
                this.ProductUnit = ProductUnit;
            }

            public String getProjectID() {
                return ProjectID;
            }

            public void setProjectID(String ProjectID) {
                this.ProjectID = ProjectID;
            }

            public String getProjectName() {
                return ProjectName;
            }

            public void setProjectName(String ProjectName) {
                this.ProjectName = ProjectName;
            }

            public String getPurchaseDate() {
                return PurchaseDate;
            }

            public void setPurchaseDate(String PurchaseDate) {
                this.PurchaseDate = PurchaseDate;
            }

            public String getPurchasePrice() {
                return PurchasePrice;
            }

            /**
             * Stored as text without any check that it parses as a number.
             */
            public void setPurchasePrice(String PurchasePrice) {
                this.PurchasePrice = PurchasePrice;
            }

            public String getPurchaseUnit() {
                return PurchaseUnit;
            }

            public void setPurchaseUnit(String PurchaseUnit) {
                this.PurchaseUnit = PurchaseUnit;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getScrapDate() {
                return ScrapDate;
            }

            public void setScrapDate(String ScrapDate) {
                this.ScrapDate = ScrapDate;
            }

            public String getSerialNumber1() {
                return SerialNumber1;
            }

            public void setSerialNumber1(String SerialNumber1) {
                this.SerialNumber1 = SerialNumber1;
            }

            public String getSerialNumber2() {
                return SerialNumber2;
            }

            public void setSerialNumber2(String SerialNumber2) {
                this.SerialNumber2 = SerialNumber2;
            }

            public String getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public void setServiceNetworkID(String ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public String getTelephone() {
                return Telephone;
            }

            public void setTelephone(String Telephone) {
                this.Telephone = Telephone;
            }

            public String getWarrantyEnd() {
                return WarrantyEnd;
            }

            public void setWarrantyEnd(String WarrantyEnd) {
                this.WarrantyEnd = WarrantyEnd;
            }

            /**
             * Returns 0 when never set.
             */
            public int getWarrantyPeriod() {
                return WarrantyPeriod;
            }

            /**
             * Accepts any int, and WarrantyEnd is not recalculated.
             */
            public void setWarrantyPeriod(int WarrantyPeriod) {
                this.WarrantyPeriod = WarrantyPeriod;
            }

            public String getWarrantyPeriodName() {
                return WarrantyPeriodName;
            }

            public void setWarrantyPeriodName(String WarrantyPeriodName) {
                this.WarrantyPeriodName = WarrantyPeriodName;
            }

            public String getWarrantyStart() {
                return WarrantyStart;
            }

            public void setWarrantyStart(String WarrantyStart) {
                this.WarrantyStart = WarrantyStart;
            }

            public int getWarrantyType() {
                return WarrantyType;
            }

            /**
             * Accepts any int; this class maps WarrantyType to no name, and WarrantyPeriodName is
             * not linked to it either.
             */
            public void setWarrantyType(int WarrantyType) {
                this.WarrantyType = WarrantyType;
            }


        }
    }
}

/*
 * Holds a result envelope whose ResultValueBean describes one enterprise through text fields such
 * as name, address, contact details, image paths and website. Unlike the launch beans, neither
 * class implements Serializable, so an instance cannot go through Java object serialization or be
 * passed where a Serializable is required. Both classes only store and return what they are given.
 */
package com.elneto.esh.domain.mine;

public class EnterpriseBean {

        private String ErrorMsg;
        /**
         * Defaults to 0 if never set, and this class gives no meaning to particular codes.
         */
        private int ResultCode;
        /**
         * Null until set, so chained calls such as getResultValue().getName() throw
         * NullPointerException on an envelope that carries no value.
         */
        private ResultValueBean ResultValue;

        public String getErrorMsg() {
            return ErrorMsg;
        }

        public void setErrorMsg(String ErrorMsg) {
            this.ErrorMsg = ErrorMsg;
        }

        public int getResultCode() {
            return ResultCode;
        }

        public void setResultCode(int ResultCode) {
            this.ResultCode = ResultCode;
        }

        public ResultValueBean getResultValue() {
            return ResultValue;
        }

        public void setResultValue(ResultValueBean ResultValue) {
            this.ResultValue = ResultValue;
        }

        /**
         * Static nested, so it can be created and filled without an outer EnterpriseBean instance.
         */
        public static class ResultValueBean {

            private String logo;
            private String RegistAddress;
            private String Address;
            /**
             * StaffCount and Years are Strings here, so arithmetic on them needs parsing first.
             * Integer.parseInt throws NumberFormatException for null or non-numeric text.
             */
            private String StaffCount;
            private String ContactNumber;
            /**
             * ID is a String here, while GetRegisterBean.ResultValueBean keeps OrganizationID as
             * an Object, so the two are not interchangeable without a conversion.
             */
            private String ID;
            private String Area;
            private String Name;
            private String InvoiceTitle;
            private String ContactTitle;
            private String ContactEmail;
            /**
             * LicenseImg and logo are plain strings, and nothing here loads or checks what they
             * refer to.
             */
            private String LicenseImg;
            /**
             * The one field typed Object. getServiceNumber returns whatever was set, so callers
             * must test the runtime type with instanceof before casting, or a ClassCastException
             * follows.
             */
            private Object ServiceNumber;
            private String Business;
            private String Years;
            private String Contact;
            private String Description;
            /**
             * Stored as given, with no URL check.
             */
            private String Website;
            private String ShortName;
            /**
             * A single String, not a list, and this class neither splits nor checks its contents.
             */
            private String IndustryIDs;

            public String getIndustryIDs() {
                return IndustryIDs;
            }

            public void setIndustryIDs(String industryIDs) {
                IndustryIDs = industryIDs;
            }

            public String getShortName() {
                return ShortName;
            }

            public void setShortName(String shortName) {
                ShortName = shortName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getRegistAddress() {
                return RegistAddress;
            }

            public void setRegistAddress(String RegistAddress) {
                this.RegistAddress = RegistAddress;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getStaffCount() {
                return StaffCount;
            }

            public void setStaffCount(String StaffCount) {
                this.StaffCount = StaffCount;
            }

            public String getContactNumber() {
                return ContactNumber;
            }

            public void setContactNumber(String ContactNumber) {
                this.ContactNumber = ContactNumber;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getArea() {
                return Area;
            }

            public void setArea(String Area) {
                this.Area = Area;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getInvoiceTitle() {
                return InvoiceTitle;
            }

            public void setInvoiceTitle(String InvoiceTitle) {
                this.InvoiceTitle = InvoiceTitle;
            }

            public String getContactTitle() {
                return ContactTitle;
            }

            public void setContactTitle(String ContactTitle) {
                this.ContactTitle = ContactTitle;
            }

            public String getContactEmail() {
                return ContactEmail;
            }

            public void setContactEmail(String ContactEmail) {
                this.ContactEmail = ContactEmail;
            }

            public String getLicenseImg() {
                return LicenseImg;
            }

            public void setLicenseImg(String LicenseImg) {
                this.LicenseImg = LicenseImg;
            }

            public Object getServiceNumber() {
                return ServiceNumber;
            }

            public void setServiceNumber(Object ServiceNumber) {
                this.ServiceNumber = ServiceNumber;
            }

            public String getBusiness() {
                return Business;
            }

            public void setBusiness(String Business) {
                this.Business = Business;
            }

            public String getYears() {
                return Years;
            }

            public void setYears(String Years) {
                this.Years = Years;
            }

            public String getContact() {
                return Contact;
            }

            public void setContact(String Contact) {
                this.Contact = Contact;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getWebsite() {
                return Website;
            }

            public void setWebsite(String Website) {
                this.Website = Website;
            }
        }
}

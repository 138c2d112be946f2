/*
 * Holds a result envelope made of an error message, an integer result code and one
 * ResultValueBean. That value carries organization and account data plus two nested lists:
 * BusinessTypeListBean entries, each a key and value string with a few flags, and IndustryListBean
 * entries, each made of four strings. Every class here only stores and returns data: setters keep
 * the given reference as it is, and getters hand it back with no checks, copies or derived values.
 * All four classes implement Serializable, so the whole tree can go through Java serialization,
 * provided every value in the Object-typed fields and wildcard lists is itself serializable at run
 * time.
 */
package com.elneto.esh.domain.launch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes that identifier, and bytes written before the
 * change will no longer read back.
 */
public class GetRegisterBean implements Serializable{

    private String ErrorMsg;
    /**
     * Defaults to 0 when never set, and no code here gives any particular value a meaning.
     */
    private int ResultCode;
    /**
     * Null until setResultValue is called, so a chained read such as
     * getResultValue().getStaffCount() throws NullPointerException on an envelope that has no
     * value.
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

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * As a static nested class it needs no enclosing GetRegisterBean and can be built on its own.
     * It must stay Serializable, or serializing an outer bean with a non-null ResultValue fails
     * with NotSerializableException.
     */
    public static class ResultValueBean implements Serializable{

        /**
         * These ten fields are typed Object and accept any value. Serialization fails if one of
         * them holds a non-serializable object, and readers must check the runtime type before
         * casting.
         */
        private Object OrganizationID;
        private Object OrganizationName;
        private Object ServiceSpaceID;
        private Object ServiceSpaceName;
        private Object Contact;
        private Object UserName;
        private Object PassWord;
        private Object ValidCode;
        private Object BusinessTypes;
        private Object OrganizationShortName;
        /**
         * A single int kept apart from IndustryList, and nothing here keeps the two in agreement.
         */
        private int Industry;
        private int AccountType;
        /**
         * Both flags default to false when never set, unlike RegisterBean, whose
         * IsHasServiceNetWork starts as true.
         */
        private boolean IsHasServiceNetWork;
        private boolean IsReaded;
        /**
         * Held as an int here, while RegisterBean keeps StaffCount as a String. Moving the value
         * between the two needs a conversion such as Integer.parseInt, which throws
         * NumberFormatException on null or non-numeric text.
         */
        private int StaffCount;
        /**
         * Stored by reference and null until a list is set, so changes made through the caller's
         * list and through the getter's result touch the same object.
         */
        private ArrayList<BusinessTypeListBean> BusinessTypeList;

        public int getStaffCount() {
            return StaffCount;
        }

        public void setStaffCount(int staffCount) {
            StaffCount = staffCount;
        }

        /**
         * Like BusinessTypeList, this is null until setIndustryList runs and is kept by reference
         * rather than copied.
         */
        private ArrayList<IndustryListBean> IndustryList;

        public Object getOrganizationID() {
            return OrganizationID;
        }

        public void setOrganizationID(Object OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public Object getOrganizationName() {
            return OrganizationName;
        }

        public void setOrganizationName(Object OrganizationName) {
            this.OrganizationName = OrganizationName;
        }

        public Object getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(Object ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public Object getServiceSpaceName() {
            return ServiceSpaceName;
        }

        public void setServiceSpaceName(Object ServiceSpaceName) {
            this.ServiceSpaceName = ServiceSpaceName;
        }

        public Object getContact() {
            return Contact;
        }

        public void setContact(Object Contact) {
            this.Contact = Contact;
        }

        public Object getUserName() {
            return UserName;
        }

        public void setUserName(Object UserName) {
            this.UserName = UserName;
        }

        public Object getPassWord() {
            return PassWord;
        }

        public void setPassWord(Object PassWord) {
            this.PassWord = PassWord;
        }

        public Object getValidCode() {
            return ValidCode;
        }

        public void setValidCode(Object ValidCode) {
            this.ValidCode = ValidCode;
        }

        public Object getBusinessTypes() {
            return BusinessTypes;
        }

        public void setBusinessTypes(Object BusinessTypes) {
            this.BusinessTypes = BusinessTypes;
        }

        public Object getOrganizationShortName() {
            return OrganizationShortName;
        }

        public void setOrganizationShortName(Object OrganizationShortName) {
            this.OrganizationShortName = OrganizationShortName;
        }

        public int getIndustry() {
            return Industry;
        }

        public void setIndustry(int Industry) {
            this.Industry = Industry;
        }

        public int getAccountType() {
            return AccountType;
        }

        public void setAccountType(int AccountType) {
            this.AccountType = AccountType;
        }

        public boolean isIsHasServiceNetWork() {
            return IsHasServiceNetWork;
        }

        public void setIsHasServiceNetWork(boolean IsHasServiceNetWork) {
            this.IsHasServiceNetWork = IsHasServiceNetWork;
        }

        public boolean isIsReaded() {
            return IsReaded;
        }

        public void setIsReaded(boolean IsReaded) {
            this.IsReaded = IsReaded;
        }

        public ArrayList<BusinessTypeListBean> getBusinessTypeList() {
            return BusinessTypeList;
        }

        public void setBusinessTypeList(ArrayList<BusinessTypeListBean> BusinessTypeList) {
            this.BusinessTypeList = BusinessTypeList;
        }

        public ArrayList<IndustryListBean> getIndustryList() {
            return IndustryList;
        }

        public void setIndustryList(ArrayList<IndustryListBean> IndustryList) {
            this.IndustryList = IndustryList;
        }

        /**
         * Each entry pairs a Key and a Value string with an int TableType, a boolean Exception
         * flag and a checked state, all stored as given.
         */
        public static class BusinessTypeListBean implements Serializable{

            private int TableType;
            private String Value;
            private boolean Exception;
            private String Key;
            /**
             * The accessors are isChecked and setChecked, so the JavaBeans property name is
             * checked rather than the field name.
             */
            private boolean isChecked;
            /**
             * The wildcard type lets any list be set, but code that reads it through getObjList
             * can only add null to it and sees its elements as Object.
             */
            private List<?> ObjList;

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public int getTableType() {
                return TableType;
            }

            public void setTableType(int TableType) {
                this.TableType = TableType;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public boolean isException() {
                return Exception;
            }

            public void setException(boolean Exception) {
                this.Exception = Exception;
            }

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public List<?> getObjList() {
                return ObjList;
            }

            public void setObjList(List<?> ObjList) {
                this.ObjList = ObjList;
            }


        }

        /**
         * All four strings start null, and none of them is checked for format or content.
         */
        public static class IndustryListBean implements Serializable{

            private String ImageUrl;
            private String Value;
            private String Desction;
            private String Name;

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public String getDesction() {
                return Desction;
            }

            public void setDesction(String Desction) {
                this.Desction = Desction;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}

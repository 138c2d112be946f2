/*
 * Holds a result envelope of an error message, an integer result code and one ResultValueBean,
 * whose value carries an ID, a name and two lists of Bean entries. CategoryBean and Bean are
 * static classes nested inside ResultValueBean, so outside code names them as
 * FaultWithCatrgoryBean.ResultValueBean.Bean. Every method is a getter or setter for one field,
 * and none checks, copies or derives a value. The object therefore holds exactly what was last
 * set, and Java defaults (null, 0, false) for anything never set.
 */
package com.elneto.esh.domain.workorder;

import java.io.Serializable;
import java.util.List;

/**
 * Does not implement Serializable, although the nested Bean does, so an instance of this outer
 * class cannot be written with Java serialization.
 */
public class FaultWithCatrgoryBean {

    private String ErrorMsg;
    /**
     * An int, so it reads as 0 until set; a bean that was never filled in cannot be told apart
     * from one whose stored code is 0.
     */
    private int ResultCode;
    /**
     * Null until setResultValue is called, so chained calls such as getResultValue().getID() need
     * a null check first.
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
     * Static nested class, so it can be built on its own with no outer FaultWithCatrgoryBean
     * instance; it is not Serializable either.
     */
    public static class ResultValueBean {

        private String ID;
        private String Name;
        /**
         * Category and FaultCategory share the element type Bean, so one Bean class serves both
         * lists, and a Bean carries both its own ID and a CategoryID.
         */
        private List<Bean> Category;
        private List<Bean> FaultCategory;

        /**
         * Returns the stored list itself, not a copy, so a caller that changes an element, for
         * example through setChecked, changes what every other holder of this bean sees.
         */
        public List<Bean> getCategory() {
            return Category;
        }

        /**
         * Stores the given reference as is; null is accepted and is what getCategory returns
         * afterwards.
         */
        public void setCategory(List<Bean> Category) {
            this.Category = Category;
        }

        public List<Bean> getFaultCategory() {
            return FaultCategory;
        }

        public void setFaultCategory(List<Bean> FaultCategory) {
            this.FaultCategory = FaultCategory;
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

        /**
         * A separate category record with ordering, parent link, image and CSS fields; unlike Bean
         * it does not implement Serializable.
         */
        public static class CategoryBean {

            /**
             * Typed Object, so any value set here comes back unconverted, and callers must check
             * its runtime type before casting.
             */
            private Object BrandIDs;
            private String CssName;
            private String Description;
            private String ID;
            private String ImgUrl;
            private boolean IsDeleted;
            private String Name;
            /**
             * Defaults to 0; nothing in this class sorts or compares by it, so any ordering is up
             * to the caller.
             */
            private int OrderNumber;
            /**
             * ParentID and ParentName are separate fields; setting one never updates the other, so
             * a caller that changes the parent must set both.
             */
            private String ParentID;
            private String ParentName;
            private String ServiceSpaceID;

            public Object getBrandIDs() {
                return BrandIDs;
            }

            public void setBrandIDs(Object BrandIDs) {
                this.BrandIDs = BrandIDs;
            }

            public String getCssName() {
                return CssName;
            }

            public void setCssName(String CssName) {
                this.CssName = CssName;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            /**
             * Returns false until setIsDeleted(true) is called; the accessor name repeats the is
             * prefix because the field itself is named IsDeleted.
             */
            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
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

            public String getParentName() {
                return ParentName;
            }

            public void setParentName(String ParentName) {
                this.ParentName = ParentName;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }
        }

        /**
         * Serializable, and every field is a String, boolean or int, so a Bean can be serialized
         * with no further requirement. It declares no serialVersionUID, so the JVM computes one
         * from the class layout, and adding or removing a field makes earlier serialized Beans
         * unreadable.
         */
        public static class Bean implements Serializable {

            /**
             * CategoryID and CategoryName are kept independently of ID and Name; nothing links the
             * pair to the category lists in ResultValueBean.
             */
            private String CategoryID;
            private String CategoryName;
            private String Description;
            private String ID;
            private boolean IsDeleted;
            private String Name;
            private String ParentID;
            private String ServiceSpaceID;
            /**
             * isChecked and typeInt are lowercase, unlike the other fields. isChecked starts
             * false, so a fresh Bean reads as unchecked.
             */
            private boolean isChecked;
            /**
             * Defaults to 0; only getTypeInt and setTypeInt touch it.
             */
            private int typeInt;

            public int getTypeInt() {
                return typeInt;
            }

            public void setTypeInt(int typeInt) {
                this.typeInt = typeInt;
            }

            /**
             * Accessor pair for the lowercase field isChecked follows the isX/setX bean pattern
             * for a property named checked, unlike isIsDeleted below.
             */
            public boolean isChecked() {
                return isChecked;
            }

            /**
             * Assigns without this. because the parameter name checked differs from the field
             * name.
             */
            public void setChecked(boolean checked) {
                isChecked = checked;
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

            public void setCategoryName(String CategoryName) {
                this.CategoryName = CategoryName;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getParentID() {
                return ParentID;
            }

            public void setParentID(String ParentID) {
                this.ParentID = ParentID;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }
        }
    }
}

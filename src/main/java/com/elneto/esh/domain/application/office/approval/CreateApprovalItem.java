/*
 * Describes a template as used to create an approval: its ID, name, description, space ID and a
 * list of FieldItem entries. Each FieldItem describes one input field with a caption, a type code,
 * a required flag, options, a default, a description and the ID of its template. Both classes only
 * hold values with accessors, with no parcelling and no validation.
 */
package com.elneto.esh.domain.application.office.approval;

import java.util.List;

/**
 * Describe: 创建审批的其中一项
 */

public class CreateApprovalItem {
    private String ID ;
    private String Name ;
    /**
     * 描述
     */
    private String Description ;
    private String ServiceSpaceID ;
    /**
     * Null until setFieldList is called.
     */
    private List<FieldItem> FieldList ;

    public CreateApprovalItem() {
    }

    public String getDescription() {
        return Description;
    }

    public List<FieldItem> getFieldList() {
        return FieldList;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setFieldList(List<FieldItem> fieldList) {
        FieldList = fieldList;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setServiceSpaceID(String serviceSpaceID) {
        ServiceSpaceID = serviceSpaceID;
    }

    public static class FieldItem {
        private String Caption ;
        /**
         * Spelled FiledType, as in FieldValue; the int type code is stored as given and not
         * checked against any range.
         */
        private int FiledType ;
        private String ID ;
        /**
         * A primitive boolean, so it defaults to false; its getter is named isIsRequired.
         */
        private boolean IsRequired ;
        /**
         * 可选项
         */
        private String Options ;
        /**
         * Options and Default are single strings; any structure inside them is not parsed here,
         * whatever FiledType says.
         */
        private String Default;
        /**
         * 描述
         */
        private String Description ;
        /**
         * Names the template this field belongs to; nothing checks that it matches the ID of the
         * CreateApprovalItem holding it.
         */
        private String TemplateID ;

        public String getCaption() {
            return Caption;
        }

        public String getDefault() {
            return Default;
        }

        public String getDescription() {
            return Description;
        }

        public int getFiledType() {
            return FiledType;
        }

        public String getID() {
            return ID;
        }

        public String getOptions() {
            return Options;
        }

        public String getTemplateID() {
            return TemplateID;
        }

        public boolean isIsRequired() {
            return IsRequired;
        }

        public void setCaption(String caption) {
            Caption = caption;
        }

        /**
         * The parameter is named aDefault because default is a Java keyword.
         */
        public void setDefault(String aDefault) {
            Default = aDefault;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public void setFiledType(int filedType) {
            FiledType = filedType;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsRequired(boolean isRequired) {
            IsRequired = isRequired;
        }

        public void setOptions(String options) {
            Options = options;
        }

        public void setTemplateID(String templateID) {
            TemplateID = templateID;
        }
    }
}

/*
 * Holds a response listing titled groups of display items. Each item carries an identifier, type,
 * name, a text value, a numeric difference, icon and link addresses, and optional unit,
 * description and secondary name/value text. The envelope holds the group list, each group holds a
 * title, a subtype and its item list, and each item is a plain mutable record. Values are only
 * stored and returned; nothing formats, parses or checks them.
 */
package com.elneto.esh.domain.home;

import java.util.List;

public class HomeFragmentWorkBean {


    /**
     * ErrorMsg : null
     * ResultCode : 0
     * ResultValue : [{"DataList":[{"ID":"ba3bfe30-89d7-4481-8fad-55f9499dc8f3","Type":"高新技术企业","Name":"企业代码","Value":"0002","Difference":0,"Icon":"http://app.example/Content/h5Site/imgs/123.png","Url":"http://j.map.baidu.com/454e9"},{"ID":"22b8b823-d9d6-4c75-a60b-8f818e1b53f6","Type":"高新技术企业2","Name":"企业企业","Value":"0012","Difference":0,"Icon":"http://app.example/Content/h5Site/imgs/1234.png","Url":"http://j.map.baidu.com/a414e"}],"Title":"企业信息","SubType":""},{"DataList":[{"ID":"a0e3c9b5-05bd-494f-b7a4-b71acftrgf","Type":"成都","Name":"工程项目","Value":"200","SubValue":"20","SubName":"环比","Difference":0,"Unit":"个","Icon":"http://app.example/Content/h5Site/imgs/123.png","Url":"https://baike.baidu.com/item/%E5%B8%82/1801502?fr=aladdin"}],"Title":"自有IP服务","SubType":"自有"}]
     */

    private String ErrorMsg;
    /**
     * ResultCode and ErrorMsg are stored as given, and nothing here ties a non-zero code to a
     * message or the reverse.
     */
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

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

    public static class ResultValueBean {
        /**
         * DataList : [{"ID":"ba3bfe30-89d7-4481-8fad-55f9499dc8f3","Type":"高新技术企业","Name":"企业代码","Value":"0002","Difference":0,"Icon":"http://app.example/Content/h5Site/imgs/123.png","Url":"http://j.map.baidu.com/454e9"},{"ID":"22b8b823-d9d6-4c75-a60b-8f818e1b53f6","Type":"高新技术企业2","Name":"企业企业","Value":"0012","Difference":0,"Icon":"http://app.example/Content/h5Site/imgs/1234.png","Url":"http://j.map.baidu.com/a414e"}]
         * Title : 企业信息
         * SubType :
         */

        private String Title;
        /**
         * SubType is an empty string in the first sample group and set in the second, so code that
         * branches on it should treat empty and null alike.
         */
        private String SubType;
        private List<DataListBean> DataList;

        public String getTitle() {
            return Title;
        }

        public String getSubType() {
            return SubType;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setSubType(String SubType) {
            this.SubType = SubType;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {
            /**
             * ID : ba3bfe30-89d7-4481-8fad-55f9499dc8f3
             * Type : 高新技术企业
             * Name : 企业代码
             * Value : 0002
             * Difference : 0
             * Icon : http://app.example/Content/h5Site/imgs/123.png
             * Url : http://j.map.baidu.com/454e9
             */

            private String ID;
            private String Type;
            private String Name;
            /**
             * Value is text, so codes keep their leading zeros, as with the sample's "0002", which
             * parsing to a number would turn into 2.
             */
            private String Value;
            /**
             * Difference is a double that defaults to 0.0 when absent, matching the 0 in every
             * sample item, so absence and a real zero look the same.
             */
            private double Difference;
            private String Icon;
            private String Url;
            /**
             * Unit, both descriptions, SubName and SubValue are missing from the first sample
             * group's items and stay null for such items. SubValue, like Value, is text, as in the
             * sample's "20".
             */
            private String Unit;
            private String Description1;
            private String Description2;
            private String SubName;
            private String SubValue;

            public String getID() {
                return ID;
            }

            public String getType() {
                return Type;
            }

            public String getName() {
                return Name;
            }

            public String getValue() {
                return Value;
            }

            public double getDifference() {
                return Difference;
            }

            public String getIcon() {
                return Icon;
            }

            public String getUnit() {
                return Unit;
            }

            /**
             * These five setters take lowercase parameters and so assign the field without this,
             * unlike the remaining setters, whose parameters shadow the field and need it.
             */
            public void setUnit(String unit) {
                Unit = unit;
            }

            public String getDescription1() {
                return Description1;
            }

            public void setDescription1(String description1) {
                Description1 = description1;
            }

            public String getDescription2() {
                return Description2;
            }

            public void setDescription2(String description2) {
                Description2 = description2;
            }

            public String getSubName() {
                return SubName;
            }

            public void setSubName(String subName) {
                SubName = subName;
            }

            public String getSubValue() {
                return SubValue;
            }

            public void setSubValue(String subValue) {
                SubValue = subValue;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setDifference(double Difference) {
                this.Difference = Difference;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            /**
             * Url, like Icon, is returned exactly as stored, with no check that it is a
             * well-formed address.
             */
            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

        }
    }


}

/*
 * Holds one home page response: an error message, an integer result code and a ResultValueBean
 * that groups nine sections. Each section is a title plus a list of rows, and most sections also
 * carry a click flag. The rows are either shared item types (accessory, work and staff items) or a
 * DataListBean declared inside the section. Nothing here computes or checks values. Every field
 * starts at Java's default (null, 0, 0.0 or false) and changes only through its setter. A reader
 * goes getResultValue(), then a section getter, then getDataList(), and must null-check each step.
 */
package com.elneto.esh.domain.home;

import java.util.List;

public class HomePageDataBean {

    /**
     * Starts as null and is set separately from ResultCode; nothing in this class ties the two
     * together, so each must be read on its own.
     */
    private String ErrorMsg;
    /**
     * Stays 0 if never set, so a response that carried no code reads the same as one whose code
     * was 0.
     */
    private int ResultCode;
    /**
     * Null until set; every section is reached through this object, so callers must null-check it
     * before calling any section getter.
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

    /**
     * Keeps the given object by reference, so later changes made through the caller's handle show
     * up through getResultValue().
     */
    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Container for the nine sections; the fields are independent, and any section never set stays
     * null rather than empty.
     */
    public static class ResultValueBean {

        /**
         * Rows are HomePageDataAccessoryItemBean, a type declared outside this class.
         */
        private AccessorysDataBean AccessorysData;
        /**
         * Rows are HomePageDataWorkItemBean, the same row type that the ProjectData and
         * WorkOrderData sections use.
         */
        private AchievementsDataBean AchievementsData;
        /**
         * The one section type here with no click flag.
         */
        private BriefingDataBean BriefingData;
        /**
         * Its rows are CustomerDataBean.DataListBean, a class separate from the Briefing and
         * Statement rows, even though the names match.
         */
        private CustomerDataBean CustomerData;
        /**
         * Lists HomePageDataStaffItemBean groups, the same row type that StaffData uses.
         */
        private NetWorkDataBean NetWorkData;
        /**
         * Typed as WorkOrderDataBean, the same class as WorkOrderData, so the project and work
         * order sections share one shape and one set of accessors.
         */
        private WorkOrderDataBean ProjectData;
        private StaffDataBean StaffData;
        /**
         * Its rows are StatementDataBean.DataListBean. The fields match the Customer rows, but the
         * two classes are unrelated, so converting between them means copying field by field.
         */
        private StatementDataBean StatementData;
        private WorkOrderDataBean WorkOrderData;

        public AccessorysDataBean getAccessorysData() {
            return AccessorysData;
        }

        public void setAccessorysData(AccessorysDataBean AccessorysData) {
            this.AccessorysData = AccessorysData;
        }

        public AchievementsDataBean getAchievementsData() {
            return AchievementsData;
        }

        public void setAchievementsData(AchievementsDataBean AchievementsData) {
            this.AchievementsData = AchievementsData;
        }

        public BriefingDataBean getBriefingData() {
            return BriefingData;
        }

        public void setBriefingData(BriefingDataBean BriefingData) {
            this.BriefingData = BriefingData;
        }

        public CustomerDataBean getCustomerData() {
            return CustomerData;
        }

        public void setCustomerData(CustomerDataBean CustomerData) {
            this.CustomerData = CustomerData;
        }

        public NetWorkDataBean getNetWorkData() {
            return NetWorkData;
        }

        public void setNetWorkData(NetWorkDataBean NetWorkData) {
            this.NetWorkData = NetWorkData;
        }

        public WorkOrderDataBean getProjectData() {
            return ProjectData;
        }

        public void setProjectData(WorkOrderDataBean ProjectData) {
            this.ProjectData = ProjectData;
        }

        public StaffDataBean getStaffData() {
            return StaffData;
        }

        public void setStaffData(StaffDataBean StaffData) {
            this.StaffData = StaffData;
        }

        public StatementDataBean getStatementData() {
            return StatementData;
        }

        public void setStatementData(StatementDataBean StatementData) {
            this.StatementData = StatementData;
        }

        public WorkOrderDataBean getWorkOrderData() {
            return WorkOrderData;
        }

        public void setWorkOrderData(WorkOrderDataBean WorkOrderData) {
            this.WorkOrderData = WorkOrderData;
        }

        /**
         * Section made of a click flag, a title and accessory rows; all three are null or false
         * until set.
         */
        public static class AccessorysDataBean {

            /**
             * Read through isClick() and written through setClick(). Under JavaBean naming the
             * property is therefore click, not IsClick, because the accessors drop the Is prefix.
             */
            private boolean IsClick;
            private String Title;
            private List<HomePageDataAccessoryItemBean> DataList;

            public boolean isClick() {
                return IsClick;
            }

            public void setClick(boolean isClick) {
                IsClick = isClick;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public List<HomePageDataAccessoryItemBean> getDataList() {
                return DataList;
            }

            /**
             * Stores the caller's list itself, not a copy. Passing null leaves the section with no
             * list at all, which is not the same as an empty one.
             */
            public void setDataList(List<HomePageDataAccessoryItemBean> DataList) {
                this.DataList = DataList;
            }


        }

        /**
         * Has the same fields as WorkOrderDataBean (flag, title, HomePageDataWorkItemBean rows),
         * but it is a separate class, so one cannot be passed where the other is expected.
         */
        public static class AchievementsDataBean {

            private boolean IsClick;
            private String Title;
            private List<HomePageDataWorkItemBean> DataList;

            public boolean isClick() {
                return IsClick;
            }

            public void setClick(boolean isClick) {
                IsClick = isClick;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public List<HomePageDataWorkItemBean> getDataList() {
                return DataList;
            }

            public void setDataList(List<HomePageDataWorkItemBean> DataList) {
                this.DataList = DataList;
            }

        }

        /**
         * Holds only a title and its own nested row type; unlike the other sections it has no
         * click flag.
         */
        public static class BriefingDataBean {

            private String Title;
            private List<DataListBean> DataList;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public List<DataListBean> getDataList() {
                return DataList;
            }

            public void setDataList(List<DataListBean> DataList) {
                this.DataList = DataList;
            }

            /**
             * Briefing row with two text pairs (Name/Value and SubName/SubValue), two
             * descriptions, and the Icon and Unit strings that the Customer and Statement rows
             * lack.
             */
            public static class DataListBean {

                private String Name;
                /**
                 * Kept as text, so any arithmetic on it means parsing it first. Difference is the
                 * only numeric field in this row.
                 */
                private String Value;
                private String SubName;
                private String SubValue;
                private String Description1;
                private String Description2;
                private String Icon;
                private String Unit;
                /**
                 * A double that reads 0.0 when never set, so a missing difference looks the same
                 * as a real zero.
                 */
                private double Difference;

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getValue() {
                    return Value;
                }

                public void setValue(String Value) {
                    this.Value = Value;
                }

                public String getSubName() {
                    return SubName;
                }

                public void setSubName(String SubName) {
                    this.SubName = SubName;
                }

                public String getSubValue() {
                    return SubValue;
                }

                public void setSubValue(String SubValue) {
                    this.SubValue = SubValue;
                }

                public String getDescription1() {
                    return Description1;
                }

                public void setDescription1(String Description1) {
                    this.Description1 = Description1;
                }

                public String getDescription2() {
                    return Description2;
                }

                public void setDescription2(String Description2) {
                    this.Description2 = Description2;
                }

                public String getIcon() {
                    return Icon;
                }

                public void setIcon(String Icon) {
                    this.Icon = Icon;
                }

                public String getUnit() {
                    return Unit;
                }

                public void setUnit(String Unit) {
                    this.Unit = Unit;
                }

                public double getDifference() {
                    return Difference;
                }

                public void setDifference(double Difference) {
                    this.Difference = Difference;
                }
            }
        }

        /**
         * Section with a click flag, a title and customer rows of its own nested DataListBean
         * type.
         */
        public static class CustomerDataBean {

            private boolean IsClick;
            private String Title;
            private List<DataListBean> DataList;

            public boolean isClick() {
                return IsClick;
            }

            public void setClick(boolean isClick) {
                IsClick = isClick;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public List<DataListBean> getDataList() {
                return DataList;
            }

            public void setDataList(List<DataListBean> DataList) {
                this.DataList = DataList;
            }

            /**
             * Customer row: the Briefing row's fields without Icon and Unit.
             */
            public static class DataListBean {

                private String Name;
                private String Value;
                private String SubName;
                private String SubValue;
                private String Description1;
                private String Description2;
                /**
                 * Reads 0.0 when unset, as in the other section row types; its accessors come
                 * before the string fields' accessors.
                 */
                private double Difference;

                public double getDifference() {
                    return Difference;
                }

                public void setDifference(double difference) {
                    Difference = difference;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getValue() {
                    return Value;
                }

                public void setValue(String Value) {
                    this.Value = Value;
                }

                public String getSubName() {
                    return SubName;
                }

                public void setSubName(String SubName) {
                    this.SubName = SubName;
                }

                public String getSubValue() {
                    return SubValue;
                }

                public void setSubValue(String SubValue) {
                    this.SubValue = SubValue;
                }

                public String getDescription1() {
                    return Description1;
                }

                public void setDescription1(String Description1) {
                    this.Description1 = Description1;
                }

                public String getDescription2() {
                    return Description2;
                }

                public void setDescription2(String Description2) {
                    this.Description2 = Description2;
                }
            }
        }

        /**
         * Same fields as StaffDataBean, and both list HomePageDataStaffItemBean groups, but the
         * two are separate classes and cannot be swapped for one another.
         */
        public static class NetWorkDataBean {

            private boolean IsClick;
            private String Title;
            private List<HomePageDataStaffItemBean> DataList;

            public boolean isClick() {
                return IsClick;
            }

            public void setClick(boolean isClick) {
                IsClick = isClick;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public List<HomePageDataStaffItemBean> getDataList() {
                return DataList;
            }

            public void setDataList(List<HomePageDataStaffItemBean> DataList) {
                this.DataList = DataList;
            }
        }

        /**
         * Section with a click flag, a title and HomePageDataStaffItemBean groups; each group
         * holds its own titled list of people rows.
         */
        public static class StaffDataBean {

            private boolean IsClick;
            private String Title;
            private List<HomePageDataStaffItemBean> DataList;

            public boolean isClick() {
                return IsClick;
            }

            public void setClick(boolean isClick) {
                IsClick = isClick;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public List<HomePageDataStaffItemBean> getDataList() {
                return DataList;
            }

            public void setDataList(List<HomePageDataStaffItemBean> DataList) {
                this.DataList = DataList;
            }


        }

        /**
         * Section with a click flag, a title and statement rows of its own nested DataListBean
         * type.
         */
        public static class StatementDataBean {

            private boolean IsClick;
            private String Title;
            private List<DataListBean> DataList;

            public boolean isClick() {
                return IsClick;
            }

            public void setClick(boolean isClick) {
                IsClick = isClick;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public List<DataListBean> getDataList() {
                return DataList;
            }

            public void setDataList(List<DataListBean> DataList) {
                this.DataList = DataList;
            }

            /**
             * Statement row whose field set is identical to CustomerDataBean.DataListBean, with
             * Difference reading 0.0 when unset.
             */
            public static class DataListBean {

                private String Name;
                private String Value;
                private String SubName;
                private String SubValue;
                private String Description1;
                private String Description2;

                private double Difference;

                public double getDifference() {
                    return Difference;
                }

                public void setDifference(double difference) {
                    Difference = difference;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getValue() {
                    return Value;
                }

                public void setValue(String Value) {
                    this.Value = Value;
                }

                public String getSubName() {
                    return SubName;
                }

                public void setSubName(String SubName) {
                    this.SubName = SubName;
                }

                public String getSubValue() {
                    return SubValue;
                }

                public void setSubValue(String SubValue) {
                    this.SubValue = SubValue;
                }

                public String getDescription1() {
                    return Description1;
                }

                public void setDescription1(String Description1) {
                    this.Description1 = Description1;
                }

                public String getDescription2() {
                    return Description2;
                }

                public void setDescription2(String Description2) {
                    this.Description2 = Description2;
                }
            }
        }

        /**
         * One class backs both the ProjectData and WorkOrderData fields of ResultValueBean, so a
         * change here affects both sections.
         */
        public static class WorkOrderDataBean {

            private boolean IsClick;
            private String Title;
            private List<HomePageDataWorkItemBean> DataList;

            public boolean isClick() {
                return IsClick;
            }

            public void setClick(boolean isClick) {
                IsClick = isClick;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public List<HomePageDataWorkItemBean> getDataList() {
                return DataList;
            }

            /**
             * Keeps the caller's list by reference, so later edits to that list show through
             * getDataList().
             */
            public void setDataList(List<HomePageDataWorkItemBean> DataList) {
                this.DataList = DataList;
            }

        }
    }
}

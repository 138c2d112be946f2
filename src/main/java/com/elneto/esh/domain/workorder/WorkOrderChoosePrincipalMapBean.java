/*
 * Holds a result made of one customer record and a list of StaffInfo entries, built as a plain
 * tree of mutable holders. The outer object carries a status code and error text next to
 * ResultValueBean, which carries the payload. CustomerBean and DispatchPersonListBean each
 * describe one person: location, online and working flags, distance and work-order counts. No
 * method computes anything: each setter stores the given value or reference, and each getter
 * returns it unchanged, so lists handed in are shared, not copied. Nothing here rejects null.
 * Fields that are never set keep Java defaults: null references, 0 counts, false flags and 0.0
 * coordinates.
 */
package com.elneto.esh.domain.workorder;

import com.elneto.esh.domain.common.StaffInfo;

import java.util.List;

/**
 * Top level of the result. An instance that was never filled reads as ResultCode 0 with a null
 * ErrorMsg and a null ResultValue, and this class alone cannot tell that apart from a real code 0
 * sent with no payload.
 */
public class WorkOrderChoosePrincipalMapBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * A single payload object here, whereas the comment and log results in this package hold a
     * List in their ResultValue field. Code that walks into it must test for null first, because
     * nothing assigns it by default.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored reference itself, so changes made through it are seen by every other
     * holder of this response.
     */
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
     * Payload holder with one customer and one person list. Both start null and stay null unless
     * their setter is called, so each needs its own null check.
     */
    public static class ResultValueBean {

        private CustomerBean Customer;
        /**
         * Elements are StaffInfo objects from the common package. The list is stored as given, so
         * elements added to the caller's list after setDispatchPersonList also appear here, and
         * the reverse.
         */
        private List<StaffInfo> DispatchPersonList;

        public CustomerBean getCustomer() {
            return Customer;
        }

        public List<StaffInfo> getDispatchPersonList() {
            return DispatchPersonList;
        }

        public void setCustomer(CustomerBean Customer) {
            this.Customer = Customer;
        }

        public void setDispatchPersonList(List<StaffInfo> DispatchPersonList) {
            this.DispatchPersonList = DispatchPersonList;
        }

        /**
         * Describes one person with position, counters and status flags. Many text-like fields are
         * typed Object, so a value may be a String, some other object or null, and callers must
         * test or cast it before use.
         */
        public static class CustomerBean {

            /**
             * AllWorkOrderCount and WorkOrderCount are two separate ints with no link enforced
             * here. For example, WorkOrderCount 5 with AllWorkOrderCount 3 is stored without
             * complaint.
             */
            private int AllWorkOrderCount;
            private Object DistanceTxt;
            private Object HeadImg;
            /**
             * IsDistance is kept apart from Distance: setting the flag to false leaves Distance at
             * whatever value it last held, and the reverse.
             */
            private boolean IsDistance;
            private boolean IsOnline;
            /**
             * Coordinates default to 0.0. An object that was never given a position reports
             * latitude 0.0 and longitude 0.0, a real point on the map rather than a missing value,
             * so a zero position cannot be read as absent.
             */
            private double LastLat;
            private double LastLng;
            private Object LastLocTime;
            private Object LastLocTimeTxt;
            private int WorkOrderCount;
            private Object WorkOrderDesc;
            private String Name;
            /**
             * StaffID is Object here but String in DispatchPersonListBean. Code written against
             * one class cannot read it from the other as text without a cast.
             */
            private Object StaffID;
            private Object IsOnlineTxt;
            private Object IsWorkingTxt;
            private String Telephone;
            /**
             * Distance is a double defaulting to 0.0. Its unit and scale are not fixed by this
             * class, and no rounding or range check is applied.
             */
            private double Distance;
            private String Address;
            private boolean IsWorking;
            private Object SkillTagsName;
            private Object SkillTagIDs;
            private String ID;
            private String Contact;

            public int getAllWorkOrderCount() {
                return AllWorkOrderCount;
            }

            public Object getDistanceTxt() {
                return DistanceTxt;
            }

            public Object getHeadImg() {
                return HeadImg;
            }

            /**
             * Boolean accessors keep the field's Is prefix and add the is- getter prefix, giving
             * isIsDistance. The matching setter is setIsDistance, so by JavaBeans rules the
             * property name is isDistance.
             */
            public boolean isIsDistance() {
                return IsDistance;
            }

            public boolean isIsOnline() {
                return IsOnline;
            }

            public double getLastLat() {
                return LastLat;
            }

            public double getLastLng() {
                return LastLng;
            }

            public Object getLastLocTime() {
                return LastLocTime;
            }

            public Object getLastLocTimeTxt() {
                return LastLocTimeTxt;
            }

            public int getWorkOrderCount() {
                return WorkOrderCount;
            }

            public Object getWorkOrderDesc() {
                return WorkOrderDesc;
            }

            public String getName() {
                return Name;
            }

            public Object getStaffID() {
                return StaffID;
            }

            public Object getIsOnlineTxt() {
                return IsOnlineTxt;
            }

            public Object getIsWorkingTxt() {
                return IsWorkingTxt;
            }

            public String getTelephone() {
                return Telephone;
            }

            public double getDistance() {
                return Distance;
            }

            public String getAddress() {
                return Address;
            }

            public boolean isIsWorking() {
                return IsWorking;
            }

            public Object getSkillTagsName() {
                return SkillTagsName;
            }

            public Object getSkillTagIDs() {
                return SkillTagIDs;
            }

            public String getID() {
                return ID;
            }

            public String getContact() {
                return Contact;
            }

            public void setAllWorkOrderCount(int AllWorkOrderCount) {
                this.AllWorkOrderCount = AllWorkOrderCount;
            }

            public void setDistanceTxt(Object DistanceTxt) {
                this.DistanceTxt = DistanceTxt;
            }

            public void setHeadImg(Object HeadImg) {
                this.HeadImg = HeadImg;
            }

            /**
             * Stores the flag only. Distance and DistanceTxt are left untouched, so callers
             * updating the distance must set them separately.
             */
            public void setIsDistance(boolean IsDistance) {
                this.IsDistance = IsDistance;
            }

            public void setIsOnline(boolean IsOnline) {
                this.IsOnline = IsOnline;
            }

            public void setLastLat(double LastLat) {
                this.LastLat = LastLat;
            }

            public void setLastLng(double LastLng) {
                this.LastLng = LastLng;
            }

            public void setLastLocTime(Object LastLocTime) {
                this.LastLocTime = LastLocTime;
            }

            public void setLastLocTimeTxt(Object LastLocTimeTxt) {
                this.LastLocTimeTxt = LastLocTimeTxt;
            }

            public void setWorkOrderCount(int WorkOrderCount) {
                this.WorkOrderCount = WorkOrderCount;
            }

            public void setWorkOrderDesc(Object WorkOrderDesc) {
                this.WorkOrderDesc = WorkOrderDesc;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setStaffID(Object StaffID) {
                this.StaffID = StaffID;
            }

            public void setIsOnlineTxt(Object IsOnlineTxt) {
                this.IsOnlineTxt = IsOnlineTxt;
            }

            public void setIsWorkingTxt(Object IsWorkingTxt) {
                this.IsWorkingTxt = IsWorkingTxt;
            }

            public void setTelephone(String Telephone) {
                this.Telephone = Telephone;
            }

            public void setDistance(double Distance) {
                this.Distance = Distance;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public void setIsWorking(boolean IsWorking) {
                this.IsWorking = IsWorking;
            }

            public void setSkillTagsName(Object SkillTagsName) {
                this.SkillTagsName = SkillTagsName;
            }

            public void setSkillTagIDs(Object SkillTagIDs) {
                this.SkillTagIDs = SkillTagIDs;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setContact(String Contact) {
                this.Contact = Contact;
            }
        }

        /**
         * Same person shape as CustomerBean with some types swapped: text fields such as StaffID,
         * HeadImg and SkillTagsName are String, Address and Contact are Object, and WorkOrderDesc
         * is a list of key/value pairs instead of a single Object.
         */
        public static class DispatchPersonListBean {

            private int AllWorkOrderCount;
            private String DistanceTxt;
            private String HeadImg;
            private boolean IsDistance;
            private boolean IsOnline;
            private double LastLat;
            private double LastLng;
            /**
             * LastLocTime and LastLocTimeTxt are two independent strings. Neither is parsed or
             * derived from the other, so they can disagree.
             */
            private String LastLocTime;
            private String LastLocTimeTxt;
            private int WorkOrderCount;
            private String Name;
            private String StaffID;
            private String IsOnlineTxt;
            private String IsWorkingTxt;
            private String Telephone;
            private double Distance;
            private Object Address;
            private boolean IsWorking;
            /**
             * SkillTagsName and SkillTagIDs are single strings each. Any splitting into separate
             * tags is not done here, and nothing checks that the two line up in count.
             */
            private String SkillTagsName;
            private String SkillTagIDs;
            private String ID;
            private Object Contact;
            /**
             * Ordered list of key/value rows; null until set, and an empty list is a distinct
             * state from null.
             */
            private List<WorkOrderDescBean> WorkOrderDesc;

            public int getAllWorkOrderCount() {
                return AllWorkOrderCount;
            }

            public String getDistanceTxt() {
                return DistanceTxt;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public boolean isIsDistance() {
                return IsDistance;
            }

            public boolean isIsOnline() {
                return IsOnline;
            }

            public double getLastLat() {
                return LastLat;
            }

            public double getLastLng() {
                return LastLng;
            }

            public String getLastLocTime() {
                return LastLocTime;
            }

            public String getLastLocTimeTxt() {
                return LastLocTimeTxt;
            }

            public int getWorkOrderCount() {
                return WorkOrderCount;
            }

            public String getName() {
                return Name;
            }

            public String getStaffID() {
                return StaffID;
            }

            public String getIsOnlineTxt() {
                return IsOnlineTxt;
            }

            public String getIsWorkingTxt() {
                return IsWorkingTxt;
            }

            public String getTelephone() {
                return Telephone;
            }

            public double getDistance() {
                return Distance;
            }

            public Object getAddress() {
                return Address;
            }

            public boolean isIsWorking() {
                return IsWorking;
            }

            public String getSkillTagsName() {
                return SkillTagsName;
            }

            public String getSkillTagIDs() {
                return SkillTagIDs;
            }

            public String getID() {
                return ID;
            }

            public Object getContact() {
                return Contact;
            }

            /**
             * Returns the stored list, so edits through it change this object's rows in place.
             */
            public List<WorkOrderDescBean> getWorkOrderDesc() {
                return WorkOrderDesc;
            }

            public void setAllWorkOrderCount(int AllWorkOrderCount) {
                this.AllWorkOrderCount = AllWorkOrderCount;
            }

            public void setDistanceTxt(String DistanceTxt) {
                this.DistanceTxt = DistanceTxt;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public void setIsDistance(boolean IsDistance) {
                this.IsDistance = IsDistance;
            }

            public void setIsOnline(boolean IsOnline) {
                this.IsOnline = IsOnline;
            }

            public void setLastLat(double LastLat) {
                this.LastLat = LastLat;
            }

            public void setLastLng(double LastLng) {
                this.LastLng = LastLng;
            }

            public void setLastLocTime(String LastLocTime) {
                this.LastLocTime = LastLocTime;
            }

            public void setLastLocTimeTxt(String LastLocTimeTxt) {
                this.LastLocTimeTxt = LastLocTimeTxt;
            }

            public void setWorkOrderCount(int WorkOrderCount) {
                this.WorkOrderCount = WorkOrderCount;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setStaffID(String StaffID) {
                this.StaffID = StaffID;
            }

            public void setIsOnlineTxt(String IsOnlineTxt) {
                this.IsOnlineTxt = IsOnlineTxt;
            }

            public void setIsWorkingTxt(String IsWorkingTxt) {
                this.IsWorkingTxt = IsWorkingTxt;
            }

            public void setTelephone(String Telephone) {
                this.Telephone = Telephone;
            }

            public void setDistance(double Distance) {
                this.Distance = Distance;
            }

            public void setAddress(Object Address) {
                this.Address = Address;
            }

            public void setIsWorking(boolean IsWorking) {
                this.IsWorking = IsWorking;
            }

            public void setSkillTagsName(String SkillTagsName) {
                this.SkillTagsName = SkillTagsName;
            }

            public void setSkillTagIDs(String SkillTagIDs) {
                this.SkillTagIDs = SkillTagIDs;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setContact(Object Contact) {
                this.Contact = Contact;
            }

            public void setWorkOrderDesc(List<WorkOrderDescBean> WorkOrderDesc) {
                this.WorkOrderDesc = WorkOrderDesc;
            }

            /**
             * One key/value row with no checks on either part. Duplicate keys within one
             * WorkOrderDesc list are kept, in the order given.
             */
            public static class WorkOrderDescBean {

                private String Key;
                private String Value;

                public String getKey() {
                    return Key;
                }

                public String getValue() {
                    return Value;
                }

                public void setKey(String Key) {
                    this.Key = Key;
                }

                public void setValue(String Value) {
                    this.Value = Value;
                }
            }
        }
    }
}

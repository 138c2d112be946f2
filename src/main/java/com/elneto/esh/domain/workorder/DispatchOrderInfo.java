/*
 * Holds one dispatch request for a work order and can flatten it into an Android Parcel to pass
 * between components. It carries the order, user and service network ids, one principal StaffInfo,
 * a list of StaffInfo entries in SynergeticPersons, and a remark. writeToParcel and the Parcel
 * constructor must handle the six fields in the same order. CREATOR is the entry point Android
 * uses to rebuild instances.
 */
package com.elneto.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.elneto.esh.domain.common.StaffInfo;

import java.util.List;

public class DispatchOrderInfo implements Parcelable {
    /**
     * WorkOrderID : DispatchOrder-12x34x56
     * UserID : STSR-916
     * ServiceNetworkID : 服务网点ID
     * Remark : 我是备注信息
     */

    private String WorkOrderID;
    private String UserID;
    private String ServiceNetworkID;
    private StaffInfo PrincipalPerson;

    /**
     * May stay null until set; parceling keeps a null list null rather than turning it into an
     * empty one.
     */
    private List<StaffInfo> SynergeticPersons;
    private String Remark;

    /**
     * Lets callers build an instance field by field through the setters; the protected Parcel
     * constructor is reserved for CREATOR.
     */
    public DispatchOrderInfo() {
        super();
    }

    public StaffInfo getPrincipalPerson() {
        return PrincipalPerson;
    }

    public String getRemark() {
        return Remark;
    }

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public List<StaffInfo> getSynergeticPersons() {
        return SynergeticPersons;
    }

    public String getUserID() {
        return UserID;
    }

    public String getWorkOrderID() {
        return WorkOrderID;
    }

    public void setPrincipalPerson(StaffInfo PrincipalPerson) {
        this.PrincipalPerson = PrincipalPerson;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setServiceNetworkID(String ServiceNetworkID) {
        this.ServiceNetworkID = ServiceNetworkID;
    }

    public void setSynergeticPersons(List<StaffInfo> SynergeticPersons) {
        this.SynergeticPersons = SynergeticPersons;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public void setWorkOrderID(String WorkOrderID) {
        this.WorkOrderID = WorkOrderID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must equal the read order in DispatchOrderInfo(Parcel); moving or
        // adding a field on one side only shifts every later value.
        dest.writeString(this.WorkOrderID);
        dest.writeString(this.UserID);
        dest.writeString(this.ServiceNetworkID);
        dest.writeParcelable(this.PrincipalPerson, flags);
        dest.writeTypedList(this.SynergeticPersons);
        dest.writeString(this.Remark);
    }

    protected DispatchOrderInfo(Parcel in) {
        this.WorkOrderID = in.readString();
        this.UserID = in.readString();
        this.ServiceNetworkID = in.readString();
        // The StaffInfo class loader lets readParcelable find the class recorded in the parcel.
        this.PrincipalPerson = in.readParcelable(StaffInfo.class.getClassLoader());
        // Pairs with writeTypedList above; the list comes back as a new ArrayList rebuilt through
        // StaffInfo.CREATOR.
        this.SynergeticPersons = in.createTypedArrayList(StaffInfo.CREATOR);
        this.Remark = in.readString();
    }

    public static final Creator<DispatchOrderInfo> CREATOR = new Creator<DispatchOrderInfo>() {
        @Override
        public DispatchOrderInfo createFromParcel(Parcel source) {
            return new DispatchOrderInfo(source);
        }

        @Override
        public DispatchOrderInfo[] newArray(int size) {
            return new DispatchOrderInfo[size];
        }
    };
}

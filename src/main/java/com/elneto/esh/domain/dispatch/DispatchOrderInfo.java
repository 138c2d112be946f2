/*
 * Carries one dispatch of a work order and moves it between Android components as a Parcelable:
 * ids, a remark, one principal StaffInfo and a list of synergetic StaffInfo. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, because a Parcel is read back
 * strictly in sequence. CREATOR is what connects that constructor to the framework.
 */
package com.elneto.esh.domain.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DispatchOrderInfo implements Parcelable {

    /**
     * WorkOrderID : 工单ID -string
     * UserID : 用户ID-string
     * ServiceNetworkID : 网点id-string
     * Remark : 备注-string
     * PrincipalPerson : 接单人员对象 -StaffInfo
     * SynergeticPersons : 协单人员对象 -List<StaffInfo>
     */

    private String WorkOrderID;
    private String UserID;
    private String ServiceNetworkID;
    private String Remark;
    private StaffInfo PrincipalPerson;
    private List<StaffInfo> SynergeticPersons;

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

    public void setPrincipalPerson(StaffInfo principalPerson) {
        PrincipalPerson = principalPerson;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setServiceNetworkID(String serviceNetworkID) {
        ServiceNetworkID = serviceNetworkID;
    }

    public void setSynergeticPersons(List<StaffInfo> synergeticPersons) {
        SynergeticPersons = synergeticPersons;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setWorkOrderID(String workOrderID) {
        WorkOrderID = workOrderID;
    }

    public DispatchOrderInfo() {
    }
    /**
     * Remark is declared fourth but written last, after the nested objects; the Parcel constructor
     * also reads it last, so moving it on one side alone would shift every value read after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.WorkOrderID);
        dest.writeString(this.UserID);
        dest.writeString(this.ServiceNetworkID);
        // writeParcelable stores the class name before the content, so readParcelable can rebuild
        // the StaffInfo, and a null principal comes back as null.
        dest.writeParcelable(this.PrincipalPerson, flags);
        // Each element is flattened through StaffInfo.writeToParcel; a null list is written as
        // length -1 and createTypedArrayList turns it back into null, not an empty list.
        dest.writeTypedList(this.SynergeticPersons);
        dest.writeString(this.Remark);
    }

    protected DispatchOrderInfo(Parcel in) {
        this.WorkOrderID = in.readString();
        this.UserID = in.readString();
        this.ServiceNetworkID = in.readString();
        // The StaffInfo class loader is needed to resolve the class name that writeParcelable
        // stored.
        this.PrincipalPerson = in.readParcelable(StaffInfo.class.getClassLoader());
        this.SynergeticPersons = in.createTypedArrayList(StaffInfo.CREATOR);
        this.Remark = in.readString();
    }

    /**
     * The framework uses this to rebuild single instances and arrays; newArray only allocates,
     * leaving every slot null.
     */
    public static final Parcelable.Creator<DispatchOrderInfo> CREATOR = new Parcelable.Creator<DispatchOrderInfo>() {
        @Override
        public DispatchOrderInfo createFromParcel(Parcel source) {
            return new DispatchOrderInfo(source);
        }

        @Override
        public DispatchOrderInfo[] newArray(int size) {
            return new DispatchOrderInfo[size];
        }
    };

    /**
     * 0 means the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

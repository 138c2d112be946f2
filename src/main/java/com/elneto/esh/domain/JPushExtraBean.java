/*
 * Holder for the extra fields of a message: a voice flag, an account ID and a relation ID of
 * unspecified type, a title, an integer message type, a work order ID and a service space ID. It
 * only stores and returns these values.
 */
package com.elneto.esh.domain;

public class JPushExtraBean {

    private boolean IsPushVoice;
    /**
     * MessageAccountID and RelationID are typed Object, so any value can be stored here. A reader
     * must check the runtime type before casting, because a wrong cast fails with
     * ClassCastException.
     */
    private Object MessageAccountID;
    private String MessageTitle;
    private int MessageType;
    private Object RelationID;
    private String WorkOrderId;
    private String ServiceSpaceId;

    /**
     * The getter is named isIsPushVoice, so the derived bean property is isPushVoice rather than
     * the field name IsPushVoice.
     */
    public boolean isIsPushVoice() {
        return IsPushVoice;
    }

    public Object getMessageAccountID() {
        return MessageAccountID;
    }

    public String getMessageTitle() {
        return MessageTitle;
    }

    public int getMessageType() {
        return MessageType;
    }

    public Object getRelationID() {
        return RelationID;
    }

    public String getWorkOrderId() {
        return WorkOrderId;
    }

    public String getServiceSpaceId() {
        return ServiceSpaceId;
    }

    public void setIsPushVoice(boolean IsPushVoice) {
        this.IsPushVoice = IsPushVoice;
    }

    public void setMessageAccountID(Object MessageAccountID) {
        this.MessageAccountID = MessageAccountID;
    }

    public void setMessageTitle(String MessageTitle) {
        this.MessageTitle = MessageTitle;
    }

    public void setMessageType(int MessageType) {
        this.MessageType = MessageType;
    }

    public void setRelationID(Object RelationID) {
        this.RelationID = RelationID;
    }

    public void setWorkOrderId(String WorkOrderId) {
        this.WorkOrderId = WorkOrderId;
    }

    public void setServiceSpaceId(String ServiceSpaceId) {
        this.ServiceSpaceId = ServiceSpaceId;
    }
}

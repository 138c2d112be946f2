/*
 * Carries an outgoing request made of a streaming flag, a service-space identifier and the list of
 * YiWenMessageBean messages to send, each of which the sample builds with only content and role.
 */
package com.elneto.esh.domain.common;

import java.util.List;

public class YiWenPostBean {

    /**
     * stream : true
     * serviceSpaceId : 5ae38ad4-eb12-40a5-912b-3b1705b5678e
     * messages : [{"content":"xxx","role":"user"}]
     */

    private boolean stream;
    /**
     * stream stays false unless setStream is called, so a caller that wants streaming must set it
     * explicitly.
     */
    private String serviceSpaceId;
    private List<YiWenMessageBean> messages;

    public List<YiWenMessageBean> getMessages() {
        return messages;
    }

    public String getServiceSpaceId() {
        return serviceSpaceId;
    }

    public boolean isStream() {
        return stream;
    }

    public void setMessages(List<YiWenMessageBean> messages) {
        this.messages = messages;
    }

    public void setServiceSpaceId(String serviceSpaceId) {
        this.serviceSpaceId = serviceSpaceId;
    }

    public void setStream(boolean stream) {
        this.stream = stream;
    }

}

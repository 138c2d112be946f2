// Stand-in for JPush (cn.jpush.android.api.JPushMessage): the result of an alias or tag
// operation.
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {

    private String alias;
    private Set<String> tags;
    private int errorCode;
    private int sequence;

    public JPushMessage() {
    }

    public JPushMessage(String alias, int sequence, int errorCode) {
        this.alias = alias;
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Always null here, since nothing sets the tags, unlike JPush's result of a tag operation.
     */
    public Set<String> getTags() {
        return tags;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', errorCode=" + errorCode + ", sequence=" + sequence + "}";
    }
}

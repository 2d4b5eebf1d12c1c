/*
 * Stand-in for the JPush push SDK (cn.jpush.android): the result of an alias operation.
 */
package cn.jpush.android.api;

public class JPushMessage {

    private int sequence;
    private String alias;
    private int errorCode;

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}

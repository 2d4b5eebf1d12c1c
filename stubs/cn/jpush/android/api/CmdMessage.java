/*
 * Stand-in for the JPush push SDK (cn.jpush.android): a command result, such as a vendor
 * channel's token.
 */
package cn.jpush.android.api;

import android.os.Bundle;

public class CmdMessage {

    public int cmd;
    public Bundle extra;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", extra=" + extra + "}";
    }
}

/*
 * Group membership on the long link; each call reports its outcome through the matching callback's
 * onSuccess or onError, with a GroupResult.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.api.group.JoinCallback;
import com.dallevex.mtp.hyns.api.group.LeaveCallback;

import java.util.ArrayList;

/**
 * Joins and leaves the long link's groups; a joined group's pushes come to this device.
 */
public interface NSGroupApi {
    void joinGroup(ArrayList<String> groups, JoinCallback callback);

    void leaveGroup(ArrayList<String> groups, LeaveCallback callback);
}

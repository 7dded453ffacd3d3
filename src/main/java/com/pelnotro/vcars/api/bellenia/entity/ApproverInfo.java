/*
 * Plain holder for a user id, taskeid, int status and manager-approval flag, the first three also
 * exposed through getters.
 */
package com.pelnotro.vcars.api.bellenia.entity;

public class ApproverInfo {
    public String userid;
    public String taskeid;
    public int status;
    public boolean ismanagerapproval;

    public int getStatus() {
        return status;
    }

    public String getTaskeid() {
        return taskeid;
    }

    public String getUserid() {
        return userid;
    }
}

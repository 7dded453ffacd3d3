/*
 * Holds one boolean flag and four integer settings from an initialization reply, each with a plain
 * getter and setter. The int fields are not interpreted here, so what each particular value means
 * is decided by the code that reads them.
 */
package com.pelnotro.vcars.api.bellenia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

public class ApplyInitializeResponse extends BaseResponseHeader {
    /**
     * This is a boolean while the other four are int, so its getter is isHasdriverlicence rather
     * than a get-prefixed name.
     */
    public boolean hasdriverlicence;
    /**
     * Like the other int settings, this stays at Java's default of 0 until it is assigned.
     */
    public int allowselfapproval;
    public int allowdriverevaluate;
    public int allowapprovalnull;
    public int onlymanagerdistribution;

    public boolean isHasdriverlicence() {
        return hasdriverlicence;
    }

    public int getAllowselfapproval() {
        return allowselfapproval;
    }

    public int getAllowdriverevaluate() {
        return allowdriverevaluate;
    }

    public int getAllowapprovalnull() {
        return allowapprovalnull;
    }

    public int getOnlymanagerdistribution() {
        return onlymanagerdistribution;
    }

    public void setHasdriverlicence(boolean hasdriverlicence) {
        this.hasdriverlicence = hasdriverlicence;
    }

    public void setAllowselfapproval(int allowselfapproval) {
        this.allowselfapproval = allowselfapproval;
    }

    public void setAllowdriverevaluate(int allowdriverevaluate) {
        this.allowdriverevaluate = allowdriverevaluate;
    }

    public void setAllowapprovalnull(int allowapprovalnull) {
        this.allowapprovalnull = allowapprovalnull;
    }

    public void setOnlymanagerdistribution(int onlymanagerdistribution) {
        this.onlymanagerdistribution = onlymanagerdistribution;
    }
}

/*
 * Holds an id, a name and the two strings drivinglicenseup and drivinglicensedown, with plain
 * getters and setters. It implements Serializable without declaring serialVersionUID, so the JVM
 * derives one from the class shape. Adding or removing members therefore changes that id and makes
 * earlier serialized instances unreadable.
 */
package com.pelnotro.vcars.api.bellenia.entity;

import java.io.Serializable;

public class Passager implements Serializable {
    public String id;
    public String name;


    public String getDrivinglicensedown() {
        return drivinglicensedown;
    }

    public String getDrivinglicenseup() {
        return drivinglicenseup;
    }

    public String drivinglicensedown;
    public String drivinglicenseup;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setDrivinglicensedown(String drivinglicensedown) {
        this.drivinglicensedown = drivinglicensedown;
    }

    public void setDrivinglicenseup(String drivinglicenseup) {
        this.drivinglicenseup = drivinglicenseup;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }


}

/*
 * Plain data holder for a share's state, deadline, password, id and name.
 */
package com.pelnotro.vcars.compat.lib.entity;

public class DrivieShare {


    public  int state;
    public String deadline;
    public String password;
    public  String id;
    public  String name;
}

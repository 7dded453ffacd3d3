/*
 * Plain record of one authorized user, with no methods.
 */
package com.pelnotro.vcars.api.caradmin.entity;

/**
 * 授权信息
 */
public class AuthUserInfo {
    public String authid;
    public String userid;
    public String username;
    public String mobile;
    public String headphoto;


}

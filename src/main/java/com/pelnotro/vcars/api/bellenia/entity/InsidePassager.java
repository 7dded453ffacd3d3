/*
 * Pairs a UserName with a UserId in two public string fields.
 */
package com.pelnotro.vcars.api.bellenia.entity;

public class InsidePassager {

    public String UserName;
    public String UserId;

}

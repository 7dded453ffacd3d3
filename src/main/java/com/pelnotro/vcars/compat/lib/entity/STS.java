/*
 * Holds the credentials and target details for one cloud upload: bucket, endpoint, file name and
 * URL, callback URL, expiry, and a temporary key id, key secret and security token. All fields are
 * public and are set together by the single constructor.
 */
package com.pelnotro.vcars.compat.lib.entity;

/**
 * 云上传服务
 */

public class STS {
    /**
     * All nine arguments are strings matched by position, so callers must follow this order
     * exactly; swapping two still compiles.
     */
    public STS(String bucket, String callbackurl, String endpoint, String expire, String filename, String fileurl, String keyid, String keysecret, String securitytoken) {
        this.bucket = bucket;
        this.callbackurl = callbackurl;
        this.endpoint = endpoint;
        this.expire = expire;
        this.filename = filename;
        this.fileurl = fileurl;
        this.keyid = keyid;
        this.keysecret = keysecret;
        this.securitytoken = securitytoken;
    }

    public String bucket;
    public String callbackurl;
    public String endpoint;
    public String expire;
    public String filename;
    public String fileurl;
    public String keyid;
    public String keysecret;
    public String securitytoken;


    @Override
    public String toString() {
        return "STS{" +
                "bucket='" + bucket + '\'' +
                ", keyid='" + keyid + '\'' +
                ", keysecret='" + keysecret + '\'' +
                ", securitytoken='" + securitytoken + '\'' +
                ", filename='" + filename + '\'' +
                ", expire='" + expire + '\'' +
                ", fileurl='" + fileurl + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", callbackurl='" + callbackurl + '\'' +
                '}';
    }
}

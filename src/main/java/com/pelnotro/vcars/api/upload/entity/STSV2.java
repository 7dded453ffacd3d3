/*
 * Bundles the string values of an upload session: bucket, endpoint, callback url, expiry, file
 * server url, key id, key secret and security token, all filled by the constructor.
 */
package com.pelnotro.vcars.api.upload.entity;

/**
 * bucket; //图片库名称
 * callbackurl; //aliyun 回调地址
 * endpoint; // Bucket地址
 * expire; // 过期时间
 * fileurl; // 文件服务器访问地址
 * keyid; // key
 * keysecret; // secret
 * securitytoken; // 安全token
 */
public class STSV2 {
    public String bucket;
    public String callbackurl;
    public String endpoint;
    public String expire;
    public String fileurl;
    public String keyid;
    public String keysecret;
    public String securitytoken;
    /**
     * The constructor does not take this value, so it stays null until assigned directly.
     */
    public String filepath; // 图片名，不带url地址

    public STSV2(String bucket, String callbackurl, String endpoint, String expire, String fileurl, String keyid, String keysecret, String securitytoken) {
        this.bucket = bucket;
        this.callbackurl = callbackurl;
        this.endpoint = endpoint;
        this.expire = expire;
        this.fileurl = fileurl;
        this.keyid = keyid;
        this.keysecret = keysecret;
        this.securitytoken = securitytoken;
    }

    /**
     * Fields are printed in a different order from the constructor's parameters, the text starts
     * with STS rather than the class name, and filepath is left out.
     */
    @Override
    public String toString() {
        return "STS{" +
                "bucket='" + bucket + '\'' +
                ", keyid='" + keyid + '\'' +
                ", keysecret='" + keysecret + '\'' +
                ", securitytoken='" + securitytoken + '\'' +
                ", expire='" + expire + '\'' +
                ", fileurl='" + fileurl + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", callbackurl='" + callbackurl + '\'' +
                '}';
    }
}

/*
 * Plain holder for a callback body with two parallel error pairs, lower-case errcode and errmsg
 * and capitalised ErrorCode and ErrorMsg, plus a file name, file url and int version.
 */
package com.pelnotro.vcars.api.upload.entity;

public class AliOSSCallbackBody {

    public int errcode;
    public String errmsg;
    /**
     * These capitalised fields are separate from errcode and errmsg, so setting one pair leaves
     * the other at its default of 0 or null.
     */
    public int ErrorCode;
    public String ErrorMsg;
    public String FileName;
    public String FileUrl;
    public int version;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public String getFileName() {
        return FileName;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public int getVersion() {
        return version;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * The parameter and the field differ only in the case of their first letter, so the assignment
     * needs no this prefix.
     */
    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}

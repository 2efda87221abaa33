/*
 * Plain holder for six string values: an expiration, a security token, an access key id and
 * secret, a file path and a status. There is no parsing or validation, and Expiration stays a raw
 * string. If Gson fills this class by field name, the capitalised names must match the incoming
 * keys exactly.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

public class AlibabaConfigEntity {

    private String Expiration;
    private String SecurityToken;
    private String AccessKeyId;
    private String AccessKeySecret;
    private String filePath;
    private String status;

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

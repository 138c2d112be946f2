/*
 * User name, password and integer type are stored exactly as given, with no trimming, encoding or
 * validation.
 */
package com.elneto.esh.domain;

/**
 * 登入传入的实体类
 */
public class LoginParam {
    private String UserName;
    /**
     * Type starts at 0 and stays 0 unless setType is called.
     */
    private int Type = 0;
    private String Password;

    public String getPassword() {
        return this.Password;
    }

    public int getType() {
        return this.Type;
    }

    public String getUserName() {
        return this.UserName;
    }

    public void setPassword(String password) {
        this.Password = password;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }
}

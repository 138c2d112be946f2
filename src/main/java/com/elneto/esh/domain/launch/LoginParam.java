/*
 * Carries a user name, a password and an integer type for a login request, as a mutable holder
 * with no checks.
 */
package com.elneto.esh.domain.launch;

public class LoginParam {
    private String Password;
    /**
     * Set to 0 explicitly, which is the same as the int default.
     */
    private int Type=0;
    private String UserName;


    public String getPassword() {
        return Password;
    }

    public int getType() {
        return Type;
    }

    public String getUserName() {
        return UserName;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

}

/*
 * Pairs a String and a boolean, both fixed by the only constructor and later changeable through
 * two setOfflineLogin overloads, where the argument's type picks which field is written.
 */
package com.torteren.smallwoldproject.bean;

public class EvenKickedOfflineLogin {
    private String OfflineLogin;
    private boolean isOfflineLogin;


    public EvenKickedOfflineLogin(String OfflineLogin, boolean isOfflineLogin) {
        this.OfflineLogin = OfflineLogin;
        this.isOfflineLogin = isOfflineLogin;
    }

    public String getOfflineLogin() {
        return OfflineLogin;
    }

    public void setOfflineLogin(String offlineLogin) {
        OfflineLogin = offlineLogin;
    }

    public boolean isOfflineLogin() {
        return isOfflineLogin;
    }

    public void setOfflineLogin(boolean offlineLogin) {
        isOfflineLogin = offlineLogin;
    }
}

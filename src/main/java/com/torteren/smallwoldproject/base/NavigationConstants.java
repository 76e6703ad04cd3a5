/*
 * Holds two distinct integer request codes, 1 and 2, and one string extra key, shared as
 * constants.
 */
package com.torteren.smallwoldproject.base;

/**
 * @Description: navigation argument
 */
public class NavigationConstants {

    public static final int REQUEST_CODE_EXIT_TEEN_MODE = 0x01;

    public static final int REQUEST_CODE_UPDATE_CONTACT = 0x02;

    public static final String EXTRA_WX_ACCOUNT = "extra_wx_account";

}

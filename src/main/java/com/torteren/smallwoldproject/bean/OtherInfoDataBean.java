/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.torteren.smallwoldproject.bean;

public class OtherInfoDataBean {

}

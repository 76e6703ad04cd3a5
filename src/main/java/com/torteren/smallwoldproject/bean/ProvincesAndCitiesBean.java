/*
 * Both classes are empty: no fields, no methods, only default constructors.
 */
package com.torteren.smallwoldproject.bean;

/**
 * Only its nested CitiesListEntity is named, as the element type of a list no code fills.
 */
public class ProvincesAndCitiesBean {

    public static class CitiesListEntity {
    }
}

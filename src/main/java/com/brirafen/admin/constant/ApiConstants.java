/*
 * Holds the base URL for the station service as one public constant.
 */
package com.brirafen.admin.constant;

public class ApiConstants {
    public static final String baseUrl = "https://station.example";
}

/*
 * Holds one shared, mutable static route string for the user personal page.
 */
package com.zaltabex.lib_base.utils;

public class RouteUtils {
    public static String GO_TO_USER_PERSONAL = "";
}

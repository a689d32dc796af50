/*
 * Declares an empty public class in the utils package with no members.
 */
package com.obsavio.iwater.utils;

public class ShowCaseUtils {
}

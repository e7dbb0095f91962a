/*
 * Holds mutable static values that any code can set and read.
 */
package com.selvanor.chocolaterecipes.utils;

import android.util.DisplayMetrics;

public class Constant {
    public static DisplayMetrics metrics;
    public static int TEXT_SIZE;
    public static int animationid, constant;
}

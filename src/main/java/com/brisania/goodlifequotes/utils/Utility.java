/*
 * Static helpers for blank strings and short toasts, with no state of their own.
 */
package com.brisania.goodlifequotes.utils;

import android.app.Activity;
import android.widget.Toast;

public class Utility {

    /** True for null or blank. */
    public static boolean isNull(String value) {
        // trim() makes whitespace-only strings count as blank, so "  " gives true.
        return value == null || value.trim().isEmpty();
    }

    /** The value, or "" when isNull. */
    public static String filterNullEmptyValue(String value) {
        return isNull(value) ? "" : value;
    }

    public static void toast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Stand-in for RxTool's RxDataTool (com.tamsiree.rxkit), which no registry here serves: emptiness checks.
 */
package com.tamsiree.rxkit;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class RxDataTool {

    /** True for null, blank text, and the text "null" (as a missing value often arrives in JSON). */
    public static boolean isNullString(String str) {
        return str == null || str.trim().isEmpty() || "null".equals(str.trim());
    }

    /** True for null, empty text, and empty arrays, collections and maps. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }
}

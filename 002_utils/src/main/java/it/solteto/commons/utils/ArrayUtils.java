/*
 * Returns a copy of an array one slot longer with the element appended; a null array gives null.
 */
package it.solteto.commons.utils;

import java.util.Arrays;

import org.jetbrains.annotations.Nullable;

public final class ArrayUtils {

    private ArrayUtils() {
        // preventing instantiation
    }

    @Nullable
    public static <A> A[] addElementToEnd(@Nullable final A[] org, @Nullable final A added) {
        if (org == null) {
            return null;
        }
        // For a 3-element array the copy has 4 slots, and slot 3 stays null when added is null.
        final A[] results = Arrays.copyOf(org, org.length + 1);
        if (added != null) {
            results[org.length] = added;
        }
        return results;
    }

}

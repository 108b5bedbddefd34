/*
 * Contract for values that supply an error message text.
 */
package it.solteto.commons;

import org.jetbrains.annotations.NotNull;

public interface Error {
    @NotNull String getError();
}

/*
 * Contract for values that expose a string key or text.
 */
package it.solteto.commons;

import org.jetbrains.annotations.NotNull;

public interface Constant {
    @NotNull String getConstant();
}

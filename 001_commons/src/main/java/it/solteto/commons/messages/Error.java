/*
 * Represents a failed result as a message with no data, carrying a description, a numeric code
 * that defaults to 0, and an optional cause.
 */
package it.solteto.commons.messages;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public non-sealed class Error implements Message<Void> {
    public final @NotNull String what;
    public final int code;
    public final @Nullable Throwable throwable;

    Error(@NotNull String what) {
        this.what = what;
        this.code = 0;
        this.throwable = null;
    }

    Error(@NotNull String what, int code) {
        this.what = what;
        this.code = code;
        this.throwable = null;
    }

    // Takes its description from the throwable's message and leaves the code at 0.
    Error(@NotNull Throwable throwable) {
        this.throwable = throwable;
        this.what = throwable.getMessage();
        this.code = 0;
    }
}

/*
 * Defines a two-case result type, either a Success holding data or an Error, with default methods
 * that read the data back and build new results.
 */
package it.solteto.commons.messages;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public sealed interface Message<T> permits Error, Success {
    default @Nullable T getData() {
        // The record pattern unpacks a Success's data, and any Error yields null.
        if (this instanceof Success(T data)) {
            return data;
        } else {
            return null;
        }
    }

    default @NotNull Success<T> setData(@NotNull T data) {
        return new Success<>(data);
    }

    default @NotNull Error buildError(@NotNull String what, int code) {
        return new Error(what, code);
    }

    default @NotNull Error buildError(@NotNull String what) {
        return new Error(what);
    }

    default @NotNull Error buildError(@NotNull Throwable throwable) {
        return new Error(throwable);
    }
}

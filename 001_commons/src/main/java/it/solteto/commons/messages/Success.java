/*
 * Holds the payload of a successful result as a record.
 */
package it.solteto.commons.messages;

import org.jetbrains.annotations.NotNull;

public record Success<T>(@NotNull T data) implements Message<T> {
}

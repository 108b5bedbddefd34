/*
 * Logging facade with six levels, where each level takes a message as Object or String, with or
 * without a Throwable, and implementations supply only those abstract methods. The default methods
 * turn other inputs into those calls: a message plus an Object[] is flattened into one String by
 * buildMsgFromObjects, and Constant or Error arguments are first replaced by their text. trace has
 * no defaults, warn has only the array form, and the Error forms exist only for error and fatal.
 */
package it.solteto.commons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Logging {
    void trace(@Nullable Object message);
    void trace(@Nullable Object message, @Nullable Throwable t);
    void trace(@Nullable String message);
    void trace(@Nullable String message, @Nullable Throwable t);

    void debug(@Nullable Object message);
    void debug(@Nullable Object message, @Nullable Throwable t);
    void debug(@Nullable String message);
    void debug(@Nullable String message, @Nullable Throwable t);

    void error(@Nullable Object message);
    void error(@Nullable Object message, @Nullable Throwable t);
    void error(@Nullable String message);
    void error(@Nullable String message, @Nullable Throwable t);

    void fatal(@Nullable Object message);
    void fatal(@Nullable Object message, @Nullable Throwable t);
    void fatal(@Nullable String message);
    void fatal(@Nullable String message, @Nullable Throwable t);

    void info(@Nullable Object message);
    void info(@Nullable Object message, @Nullable Throwable t);
    void info(@Nullable String message);
    void info(@Nullable String message, @Nullable Throwable t);

    void warn(@Nullable Object message);
    void warn(@Nullable Object message, @Nullable Throwable t);
    void warn(@Nullable String message);
    void warn(@Nullable String message, @Nullable Throwable t);

    /**
     * Message and array are joined into one String, so any Throwable among the objects is logged
     * only as its toString text.
     */
    default void debug(@Nullable String message, @Nullable Object[] o){
        debug(buildMsgFromObjects(message, o));
    }

    default void error(@Nullable String message, @Nullable Object[] o){
        error(buildMsgFromObjects(message, o));
    }

    default void fatal(@Nullable String message, @Nullable Object[] o){
        fatal(buildMsgFromObjects(message, o));
    }

    default void info(@Nullable String message, @Nullable Object[] o){
        info(buildMsgFromObjects(message, o));
    }

    default void warn(@Nullable String message, @Nullable Object[] o){
        warn(buildMsgFromObjects(message, o));
    }

    default void debug(@NotNull Constant message){
        debug(message.getConstant());
    }
    /**
     * Resolves to debug(String, Object[]), so the array is appended after the constant's text.
     */
    default void debug(@NotNull Constant message, @Nullable Object[] o){
        debug(message.getConstant(), o);
    }
    default void debug(@NotNull Constant message, @Nullable Throwable t){
        debug(message.getConstant(), t);
    }

    default void error(@NotNull Constant message){
        error(message.getConstant());
    }
    default void error(@NotNull Constant message, @Nullable Object[] o){
        error(message.getConstant(), o);
    }
    default void error(@NotNull Constant message, @Nullable Throwable t){
        error(message.getConstant(), t);
    }

    default void fatal(@NotNull Constant message){
        fatal(message.getConstant());
    }
    default void fatal(@NotNull Constant message, @Nullable Object[] o){
        fatal(message.getConstant(), o);
    }
    default void fatal(@NotNull Constant message, @Nullable Throwable t){
        fatal(message.getConstant(), t);
    }

    default void info(@NotNull Constant message){
        info(message.getConstant());
    }
    default void info(@NotNull Constant message, @Nullable Object[] o){
        info(message.getConstant(), o);
    }
    default void info(@NotNull Constant message, @Nullable Throwable t){
        info(message.getConstant(), t);
    }

    /**
     * Uses getError rather than getConstant. A Constants value implements both Constant and Error,
     * so calling error or fatal with one is ambiguous to the compiler; cast it to one of the two
     * interfaces.
     */
    default void error(@NotNull Error message){
        error(message.getError());
    }
    default void error(@NotNull Error message, @Nullable Object[] o){
        error(message.getError(), o);
    }
    default void error(@NotNull Error message, @Nullable Throwable t){
        error(message.getError(), t);
    }

    default void fatal(@NotNull Error message){
        fatal(message.getError());
    }
    default void fatal(@NotNull Error message, @Nullable Object[] o){
        fatal(message.getError(), o);
    }
    default void fatal(@NotNull Error message, @Nullable Throwable t){
        fatal(message.getError(), t);
    }

    /**
     * Appends each object's toString plus a space, with no separator after the message: "Loaded"
     * with {3, "items"} gives "Loaded3 items ". A null message returns "" before the loop;
     * otherwise the array and each element must be non-null.
     */
    private String buildMsgFromObjects(@Nullable String message, @Nullable Object ... object) {
        if(message == null) return "";
        for(Object t: object)
            message += String.format("%s ", t.toString());
        return message;
    }
}

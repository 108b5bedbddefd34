/*
 * Checked exception for this module; the Error-based constructors build the message from the
 * error.
 */
package it.solteto.commons;

import org.jetbrains.annotations.NotNull;

public class CommonsException extends Exception {

    public CommonsException() { }

    /**
     * The message is the error text, then " error: ", then error.toString(); for a Constants value
     * that is its enum name, e.g. "File non trovato error: SMB_MANAGER_FILE_NOT_FOUND_ERROR".
     */
    public CommonsException(@NotNull Error error){
        super(error.getError() + " error: " + error);
    }

    public CommonsException(@NotNull Error error, @NotNull Throwable cause){
        super(error.getError() + " error: " + error,  cause);
        setStackTrace(getStackTrace());
    }

    public CommonsException(@NotNull String msg){
        super(msg);
    }

    public CommonsException(@NotNull String msg, @NotNull Throwable thrwbl) {
        super(msg, thrwbl);
    }

    public CommonsException(@NotNull Throwable thrwbl) {
        super(thrwbl);
    }
}

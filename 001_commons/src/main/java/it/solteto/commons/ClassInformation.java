package it.solteto.commons;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.jetbrains.annotations.NotNull;

/**
 * Kept only in source: the compiler discards it, so id, version and date cannot be read by
 * reflection at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
public @interface ClassInformation {

    /**
     * Identificativo univoco
     * @return int
     */
    int id();

    /**
     * Versione codice
     * @return String
     */
    @NotNull String version() default "1.0";

    /**
     * Autore del rel
     * @return String
     */
    @NotNull String author() default "[Rossi Mario]";

    /**
     * Data rel
     * @return String
     */
    @NotNull String date();
}

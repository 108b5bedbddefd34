package it.solteto.commons.utils;

import it.solteto.commons.Constant;
import it.solteto.commons.Error;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;

/**
 * Constants of the utils module. Each value's text serves both as constant and as error message.
 */
public enum UtilsConstants implements Constant, Error {
    FILES_MANAGER_ERR_FILE_NULL("Nome del file nullo o vuoto"),
    /**
     * Resource bundle base name used by I18nManager when none is given.
     */
    I18N_MANAGER_BASE_NAME_DEFAULT("messages");

    /**
     * ISO 8601 with milliseconds and zone offset, e.g. "2024-05-01T10:15:30.123+02:00".
     */
    public static final DateFormat JSON_DATE = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

    private String constant;

    UtilsConstants(final String constant) {
        this.constant = constant;
    }

    @Override
    public final @NotNull String getConstant() {
        return constant;
    }

    @Override
    public @NotNull String getError() {
        return constant;
    }
}

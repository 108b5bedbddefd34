/*
 * Shared string constants, each usable both as a Constant key or text and as an Error message,
 * since getConstant and getError return the same stored string.
 */
package it.solteto.commons;

import org.jetbrains.annotations.NotNull;

public enum Constants implements Constant, Error {
    RULE_NULL_POUNTER_ERROR("Il costruttore non accetta parametri nulli"),
    /**
     * Format patterns for String.format: TAG_HTML_REPLACE with "x" gives "<!--#x#-->", and
     * TAG_REPLACE gives "${x}".
     */
    TAG_HTML_REPLACE("<!--#%s#-->"),
    TAG_REPLACE("${%s}"),
    PARAM_ACTION("action"),
    STRING_FIELD_SPACER("#"),
    STRING_DIVISOR("|"),
    EQUAL("="),
    PROPERTY_LANG("lang"),
    PARAMETER_NULL_OR_WRONG_ERROR("Il costruttore non accetta parametri nulli"),
    SMB_MANAGER_FILE_NOT_FOUND_ERROR("File non trovato"),
    NOT_INITLALIZED("Classe o modulo non inizializzato"),
    ESCAPE_CHAR("_"),
    OK(""),
    ERR(""),
    FOO(""),
    ERR_1(""),
    ERR_2("");

    /**
     * Strings that Parameters.isTrue compares against stored values.
     */
    public static final String TRUE = "true";
    public static final String FALSE = "false";

    private String constant;

    Constants(final String constant) {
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

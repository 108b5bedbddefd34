/*
 * Checks how the exception builds its message from a constant: the constant's error text, then "
 * error: ", then the enum name. It also checks that a cause is kept and how two template constants
 * format.
 */
package it.solteto.commons;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CommonsExceptionTest {

    @Test
    void messageIsErrorTextAndName() {
        CommonsException e = new CommonsException(Constants.SMB_MANAGER_FILE_NOT_FOUND_ERROR);
        assertEquals("File non trovato error: SMB_MANAGER_FILE_NOT_FOUND_ERROR", e.getMessage());

        IllegalStateException cause = new IllegalStateException("boom");
        CommonsException wrapped = new CommonsException(Constants.NOT_INITLALIZED, cause);
        assertEquals("Classe o modulo non inizializzato error: NOT_INITLALIZED", wrapped.getMessage());
        assertSame(cause, wrapped.getCause());
        assertSame(cause, new CommonsException(cause).getCause());
    }

    @Test
    void constantsAreTextsAndTemplates() {
        // TAG_REPLACE is a format template with one slot, and PROPERTY_LANG's text is "lang", so
        // the result is "${lang}".
        assertEquals("${lang}", String.format(Constants.TAG_REPLACE.getConstant(), Constants.PROPERTY_LANG.getConstant()));
        assertEquals("<!--#lang#-->", String.format(Constants.TAG_HTML_REPLACE.getConstant(), "lang"));
        // One constant's error text equals another's constant text, so both print the same
        // message.
        assertEquals(Constants.RULE_NULL_POUNTER_ERROR.getError(), Constants.PARAMETER_NULL_OR_WRONG_ERROR.getConstant());
    }
}

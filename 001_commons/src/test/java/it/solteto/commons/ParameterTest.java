/*
 * Checks the lookups that a subclass of Parameter inherits: the blank tests, string lookups with
 * "" or a given default, and typed conversions that fall back when a value does not parse.
 */
package it.solteto.commons;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

@SuppressWarnings("deprecation")
class ParameterTest {

    /** A caller's own parameter holder, written against the legacy names. */
    static final class Settings extends Parameter<Object> {
    }

    @Test
    void legacyNamesAnswerAsParameters() {
        Settings settings = new Settings();
        settings.put("action", "save");
        settings.put("size", 12L);
        settings.put("ratio", "0.5");
        settings.put("empty", "");

        // Here isBlank is true for "action", which holds "save", and a constant whose text is the
        // key works the same way.
        assertTrue(settings.isBlank("action"));
        assertTrue(settings.isBlank(Constants.PARAM_ACTION));
        // isNotBlank is true both for a key holding "" and for a key never put.
        assertTrue(settings.isNotBlank("empty"));
        assertTrue(settings.isNotBlank(Constants.PROPERTY_LANG));
        assertEquals("save", settings.getParameter(Constants.PARAM_ACTION));
        assertEquals("", settings.getParameter("missing"));
        assertEquals("it", settings.getParameter(Constants.PROPERTY_LANG, "it"));
        assertEquals(12L, settings.getObjectParameter("size"));
        // An empty string counts as absent, so the default "x" comes back.
        assertEquals("x", settings.getObjectParameter("empty", "x"));
        assertEquals(12L, settings.getLongParameter("size"));
        // The stored Long 12 also reads back as an int.
        assertEquals(12, settings.getIntegerParameter("size"));
        // "save" does not parse as a number, so the default 4 is returned; the float lookup below
        // resolves the constant to the same key and falls back to 2f.
        assertEquals(4, settings.getIntegerParameter("action", 4));
        assertEquals(0.5, settings.getDoubleParameter("ratio"));
        assertEquals(0.5f, settings.getFloatParameter("ratio"));
        assertEquals(2f, settings.getFloatParameter(Constants.PARAM_ACTION, 2f));
    }
}

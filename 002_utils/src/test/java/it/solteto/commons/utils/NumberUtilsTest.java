/*
 * Checks the parse helpers of NumberUtils and its NumbersUtils twin. A value that does not parse
 * or does not fit gives the default, or 0 when there is none. Booleans accept only a fixed set of
 * spellings.
 */
package it.solteto.commons.utils;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

@SuppressWarnings("deprecation")
class NumberUtilsTest {

    @Test
    void parsesWithDefaults() {
        assertEquals(42, NumberUtils.parseInt("42"));
        // 2147483648 is one past Integer.MAX_VALUE, so the default -1 comes back.
        assertEquals(-1, NumberUtils.parseInt("2147483648", -1));
        // A leading space is not trimmed, so " 7" fails and gives 0.
        assertEquals(0, NumberUtils.parseInt(" 7"));
        // Java literal suffixes such as L are not accepted.
        assertEquals(9L, NumberUtils.parseLong("12L", 9L));
        // 40000 exceeds a short's 32767.
        assertEquals((short) 9, NumberUtils.parseShort("40000", (short) 9));
        assertEquals(1.5f, NumberUtils.parseFloat("x", 1.5f));
        assertEquals(2.5, NumberUtils.parseDouble("2.5"));
        assertEquals((byte) -128, NumberUtils.parseByte("-128"));
        // 200 exceeds a byte's 127, while -128, the byte minimum, parses above.
        assertEquals((byte) 3, NumberUtils.parseByte("200", (byte) 3));

        assertEquals(-1, NumbersUtils.parseInt("x", -1));
        assertEquals(12L, NumbersUtils.parseLong("12"));
        assertEquals(0.0, NumbersUtils.parseDouble("x"));
    }

    @Test
    void parseBooleanAcceptsOnlyItsSpellings() {
        // Accepted spellings are "true" in any case, "1", and "ok" or "OK"; "Ok" is rejected
        // below.
        for (String yes : new String[]{"true", "TRUE", "True", "1", "ok", "OK"}) {
            assertTrue(NumberUtils.parseBoolean(yes), yes);
        }
        assertFalse(NumberUtils.parseBoolean("yes"));
        assertTrue(NumberUtils.parseBoolean("yes", true));
        // The default applies only to text that is not recognized, such as "yes"; "false" and "0"
        // give false even with a default of true.
        assertFalse(NumberUtils.parseBoolean("false", true));
        assertFalse(NumbersUtils.parseBoolean("0", true));
        assertTrue(NumbersUtils.parseBoolean("ok"));
        assertFalse(NumbersUtils.parseBoolean("Ok"));
    }
}

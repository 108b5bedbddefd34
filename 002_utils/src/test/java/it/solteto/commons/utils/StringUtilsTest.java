/*
 * Checks the string helpers through StringUtils and its StringsUtils twin. It covers blanks, case
 * changes, stripping sets of characters, joining, naming-style conversions, compression round
 * trips and hex digests.
 */
package it.solteto.commons.utils;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

@SuppressWarnings("deprecation")
class StringUtilsTest {

    @Test
    void textHelpers() {
        assertTrue(StringUtils.isBlank(" \t") && StringUtils.isBlank(null));
        assertTrue(StringUtils.isNotBlank(" bob "));
        // Only the first letter changes; the rest keeps its case, and null gives "".
        assertEquals("CAt", StringUtils.capitalize("cAt"));
        assertEquals("", StringUtils.capitalize(null));
        assertEquals("cAT", StringUtils.uncapitalizeString("CAT"));
        // The second argument is a set of characters removed from both ends in any order. Spaces
        // stay because they are not in the set.
        assertEquals("  abc", StringUtils.strip("  abcyx", "xyz"));
        // A null set strips whitespace instead.
        assertEquals("abc", StringUtils.strip(" abc ", null));
        assertEquals("abc  ", StringUtils.stripStart("yxabc  ", "xyz"));
        // Removes every trailing '.' and '0' from "120.00" and stops at '2', leaving "12".
        assertEquals("12", StringUtils.stripEnd("120.00", ".0"));
        assertEquals("a|1", StringUtils.arrayToString("|", List.of("a", 1)));
        // A null separator joins with a space, and null elements are skipped.
        assertEquals("a 1", StringUtils.arrayToString(null, "a", null, 1));
        // A null list gives "".
        assertEquals("", StringUtils.arrayToString((List<?>) null));

        assertTrue(StringsUtils.isBlank("  ") && StringsUtils.isNotBlank("x"));
        assertEquals("Cat", StringsUtils.capitalize("cat"));
        assertEquals("cat", StringsUtils.uncapitalizeString("Cat"));
        assertEquals("abc", StringsUtils.strip("xabcx", "x"));
        assertEquals("a b", StringsUtils.arrayToString(Arrays.asList("a", "b")));
        assertEquals("a,b", StringsUtils.arrayToString(",", "a", null, "b"));
    }

    @Test
    void nameStyles() {
        // The text is trimmed and lowered, then è and the inner space each become an underscore
        // instead of being transliterated.
        assertEquals("caff__nero", StringUtils.normalizeString(" Caffè Nero "));
        // Each capital letter becomes an underscore plus its lower-case letter, and leading and
        // trailing underscores are dropped.
        assertEquals("user_name_id", StringUtils.normalizeInUnixFieldStyle("_userNameId_"));
        // Spaces and underscores both mark word breaks; blank input gives "".
        assertEquals("userNameId", StringUtils.normalizeInCamelCase("user name_id"));
        assertEquals("", StringUtils.normalizeInCamelCase(" "));

        assertEquals("caff_", StringsUtils.normalizeString("Caffè"));
        assertEquals("user_name", StringsUtils.normalizeInUnixFieldStyle("userName"));
        assertEquals("userName", StringsUtils.normalizeInCamelCase("user_name"));
    }

    @Test
    void compressionAndHashes() throws Exception {
        // Forty multi-byte è characters, so the round trip covers non-ASCII bytes.
        String text = "a" + "è".repeat(40);
        assertEquals(text, StringUtils.decompress(StringUtils.compress(text)));
        assertEquals(text, StringsUtils.decompress(StringsUtils.compress(text)));
        // Blank input gives null instead of compressed data.
        assertNull(StringUtils.compress(" "));

        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtils.getMD5("abc"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", StringUtils.getSHA1("abc"));
        assertEquals(StringUtils.getMD5("abc"), StringsUtils.getHash("abc", "MD5"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", StringsUtils.getSHA1("abc"));
        // An unknown algorithm name gives null rather than throwing.
        assertNull(StringUtils.getHash("abc", "NOPE"));
        assertNull(StringsUtils.getHash("abc", "NOPE"));
    }
}

/*
 * Checks the Properties wrapper loaded from the same text through a path, a File or a stream. It
 * covers presence tests, string and typed lookups with defaults, comparing two keys' values, the
 * true check, and the map-like size, keys, remove and clear.
 */
package it.solteto.commons.utils;

import it.solteto.commons.CommonsException;
import it.solteto.commons.Constants;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class PropertiesTest {
    /**
     * Nine keys: alias repeats name's value, big exceeds an int, ratio is fractional, upper
     * differs from flag only in case, and empty has no value.
     */
    private static final String TEXT = "action=save\nname=box\nalias=box\ncount=12\nbig=3000000000\n"
            + "ratio=0.5\nflag=true\nupper=TRUE\nempty=\n";

    @Test
    void typedLookupsFromFile(@TempDir Path dir) throws Exception {
        Path file = Files.writeString(dir.resolve("app.properties"), TEXT);
        Properties properties = new Properties(file.toString());

        // has accepts either a key or a constant whose text is the key.
        assertTrue(properties.has("name") && properties.has(Constants.PARAM_ACTION));
        // A key with an empty value counts as absent, just like a missing key.
        assertTrue(properties.notHas("empty") && properties.notHas("missing"));
        assertEquals("box", properties.get("name", "x"));
        // The default also replaces an empty value.
        assertEquals("x", properties.get("empty", "x"));
        // A missing key with no default gives "".
        assertEquals("", properties.get(Constants.PROPERTY_LANG));
        assertEquals("save", properties.getObject(Constants.PARAM_ACTION));
        assertEquals(5, properties.getObject("missing", 5));
        assertEquals(12L, properties.getLong("count"));
        // 3000000000 does not fit an int but does fit a long.
        assertEquals(3000000000L, properties.getLong("big"));
        assertEquals(12, properties.getInteger("count"));
        assertEquals(0.5, properties.getDouble("ratio"));
        assertEquals(0.5f, properties.getFloat("ratio"));
        // Compares the values of two keys, not the keys: name and alias both hold "box". Two
        // missing keys are not equal.
        assertTrue(properties.equals("name", "alias"));
        assertFalse(properties.equals("name", "count") || properties.equals("missing", "missing"));
        assertTrue(properties.isTrue("flag"));
        // Only the lower-case "true" counts; "TRUE" and a missing key give false.
        assertFalse(properties.isTrue("upper") || properties.isTrue("missing"));

        // The key with an empty value still counts, so the size is 9.
        assertEquals(9, properties.size());
        Set<String> keys = new HashSet<>();
        properties.getKeys().forEach(keys::add);
        assertTrue(keys.contains("empty"));
        // remove returns the value it took out.
        assertEquals("box", properties.remove("name"));
        assertTrue(properties.notHas("name"));
        properties.clear();
        assertEquals(0, properties.size());
    }

    @Test
    void typedGettersFallBackOnBadValues() throws Exception {
        Properties properties = new Properties(new ByteArrayInputStream(TEXT.getBytes()));
        // A value too big for an int, or a fraction, gives the default.
        assertEquals(-1, properties.getInteger("big", -1));
        assertEquals(-1, properties.getInteger("ratio", -1));
        assertEquals(-2L, properties.getLong("name", -2L));
        assertEquals(1.5, properties.getDouble("name", 1.5));
        assertEquals(2.5f, properties.getFloat("missing", 2.5f));
        // An empty value with no default gives 0.
        assertEquals(0, properties.getInteger("empty"));
    }

    @Test
    void loadsFromFileAndRejectsWhatCannotBeRead(@TempDir Path dir) throws Exception {
        File file = Files.writeString(dir.resolve("a.properties"), "k=v").toFile();
        assertEquals("v", new Properties(file).get("k"));

        // A missing path, a directory, a null File and a null stream each raise CommonsException.
        assertThrows(CommonsException.class, () -> new Properties(dir.resolve("missing").toString()));
        assertThrows(CommonsException.class, () -> new Properties(dir.toFile()));
        assertThrows(CommonsException.class, () -> new Properties((File) null));
        assertThrows(CommonsException.class, () -> new Properties((InputStream) null));
    }
}

/*
 * Checks the singleton that loads a resource bundle into a Parameters map: named and default
 * bundles, defaults for missing keys, and that later calls reuse the first instance whatever they
 * pass.
 */
package it.solteto.commons.utils;

import it.solteto.commons.Parameters;

import java.lang.reflect.Field;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class I18nManagerTest {

    /** The instance is set once per JVM: each test starts from none. */
    @BeforeEach
    @AfterEach
    void resetInstance() throws Exception {
        // Once set, the instance ignores new arguments, so reflection clears the static field
        // before and after each test.
        Field instance = I18nManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    void loadsNamedBundleWithDefaults() {
        Parameters<String> i18n = I18nManager.getInstance("labels", Locale.ITALIAN);
        assertEquals("Ciao", i18n.get("greeting"));
        assertEquals("Home", i18n.get("title"));
        assertEquals("Fallback", i18n.get("missing", "Fallback"));
        // A missing key with no default returns the key itself.
        assertEquals("missing", i18n.get("missing"));
        // Another base name and locale still give back the first instance.
        assertSame(i18n, I18nManager.getInstance("other", Locale.ENGLISH));
    }

    @Test
    void defaultsToBaseNameAndSystemLanguageWithoutCountry() {
        String language = System.getProperty("user.language");
        String country = System.getProperty("user.country");
        System.setProperty("user.language", "it");
        System.clearProperty("user.country");
        try {
            // The call with no arguments is expected to use the default base name and a
            // language-only locale built from user.language.
            assertEquals("Buongiorno", I18nManager.getInstance().get("greeting"));
        } finally {
            System.setProperty("user.language", language);
            // The country is put back only if it existed, since System.setProperty rejects a null
            // value.
            if (country != null) {
                System.setProperty("user.country", country);
            }
        }
    }
}

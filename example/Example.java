/*
 * Reads settings from a properties file, using defaults for any missing values, and logs a start
 * row. It encrypts one setting and decrypts it again, normalizes another into a file name, and
 * prints the results.
 */
import it.solteto.commons.ClassInformation;
import it.solteto.commons.CommonsException;
import it.solteto.commons.utils.Crypto;
import it.solteto.commons.utils.CryptoBuilder;
import it.solteto.commons.utils.FileManager;
import it.solteto.commons.utils.Properties;
import it.solteto.commons.utils.StdLogger;

/**
 * A caller of the library: reads its settings, logs, encrypts a text and normalizes a file name.
 * Run from the project's root after the build, as the README says.
 */
@ClassInformation(id = 1, date = "2026-12-17")
public class Example {

    /**
     * A missing settings file or a cipher failure ends main with CommonsException.
     */
    public static void main(String[] args) throws CommonsException {
        // The path is relative, so it resolves against the working directory.
        Properties settings = new Properties("example/example.properties");
        String name = settings.get("app.name", "app");
        int retries = settings.getInteger("app.retries", 1);
        double ratio = settings.getDouble("app.ratio", 0.5);
        // Only the exact text "true" turns debug on.
        boolean debug = settings.isTrue("app.debug");

        StdLogger log = StdLogger.getLogger(Example.class);
        log.info("started " + name + " with " + retries + " retries");

        Crypto crypto = new CryptoBuilder().setKey("0123456789abcdef").setIV("fedcba9876543210").build();
        // A missing app.secret gives "", and that empty text is what gets encrypted.
        String ciphered = crypto.encryptToString(settings.get("app.secret"));
        String deciphered = crypto.decryptToString(ciphered);

        // Accents are removed and spaces become underscores, as in "Café Menu.PDF" becoming
        // "Cafe_Menu.PDF".
        String upload = FileManager.normalizeForFile(settings.get("app.upload"));

        System.out.println("name: " + name + ", retries: " + retries + ", ratio: " + ratio + ", debug: " + debug);
        System.out.println("encrypted: " + ciphered.trim());
        System.out.println("decrypted: " + deciphered);
        System.out.println("file name: " + upload);
    }
}

/*
 * Checks the logger's rows by capturing System.out and System.err. INFO and WARN rows go to out,
 * ERROR and FATAL rows to err. Each row is a date, level, tag and text, separated by tabs. The
 * streams and the static level are restored after each test.
 */
package it.solteto.commons.utils;

import it.solteto.commons.Constant;
import it.solteto.commons.Constants;
import it.solteto.commons.Error;
import it.solteto.commons.Logging;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class StdLoggerTest {
    private static final String NL = System.lineSeparator();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();
    private PrintStream stdout;
    private PrintStream stderr;

    @BeforeEach
    void capture() {
        stdout = System.out;
        stderr = System.err;
        // Autoflush makes printed text reach the buffers before the assertions read them.
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(err, true));
    }

    @AfterEach
    void restore() {
        System.setOut(stdout);
        System.setErr(stderr);
        // The level is static, so without this reset a test's WARN threshold would carry over into
        // later tests.
        StdLogger.setLevel(StdLogger.Level.TRACE);
    }

    @Test
    void writesDatedRowsWithFrames() {
        StdLogger log = StdLogger.getLogger(StdLoggerTest.class);
        log.info("started");
        log.error("failed", new IllegalStateException("boom"));

        String row = out.toString();
        // An ISO 8601 time with milliseconds and either Z or an offset, then the level, the
        // class's simple name and the text.
        assertTrue(row.matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}(Z|[+-]\\d\\d:\\d\\d)"
                + "\tINFO\tStdLoggerTest\tstarted" + NL), row);
        assertTrue(err.toString().contains("\tERROR\tStdLoggerTest\tfailed" + NL), err.toString());
        // The exception's stack trace follows the row and names this test method.
        assertTrue(err.toString().contains("StdLoggerTest.writesDatedRowsWithFrames("), err.toString());
    }

    @Test
    void thresholdAndStreamSplitThroughLoggingDefaults() {
        Logging log = StdLogger.getLogger("tag");
        // With a WARN threshold, the info and debug calls below print nothing.
        StdLogger.setLevel(StdLogger.Level.WARN);
        log.info("hidden");
        log.debug((Constant) Constants.PARAM_ACTION);
        // Array arguments are appended after the text, each followed by a space: "Saved" + "1 " +
        // "a ".
        log.warn("Saved", new Object[]{1, "a"});
        // A Constant logs its text, "action".
        log.error((Constant) Constants.PARAM_ACTION);
        // An Error logs its error text, then the arguments with their trailing spaces.
        log.fatal((Error) Constants.NOT_INITLALIZED, new Object[]{"x"});

        assertTrue(out.toString().endsWith("\tWARN\ttag\tSaved1 a " + NL), out.toString());
        assertFalse(out.toString().contains("hidden") || out.toString().contains("action"));
        assertTrue(err.toString().contains("\tERROR\ttag\taction" + NL), err.toString());
        assertTrue(err.toString().contains("\tFATAL\ttag\tClasse o modulo non inizializzatox " + NL), err.toString());
    }
}

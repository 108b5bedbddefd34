/*
 * Checks that a Success holds its data and that setData returns a new message, leaving the
 * original unchanged. Errors built from it carry text, code and cause but no data.
 */
package it.solteto.commons.messages;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class MessageTest {

    @Test
    void successCarriesDataAndErrorsDoNot() {
        Message<String> done = new Success<>("done");
        assertEquals("done", done.getData());
        assertEquals("next", done.setData("next").getData());
        assertEquals("done", done.getData());

        Error error = done.buildError("bad", 7);
        assertNull(error.getData());
        assertEquals("bad", error.what);
        assertEquals(7, error.code);
        // Without an explicit code the error's code is 0.
        assertEquals(0, done.buildError("bad").code);

        IllegalStateException cause = new IllegalStateException("boom");
        Error thrown = done.buildError(cause);
        assertEquals("boom", thrown.what);
        assertSame(cause, thrown.throwable);
    }
}

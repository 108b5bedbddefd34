/*
 * Checks the status enum's lookups in both directions: an int code to a lower-case constant name,
 * that name back to the same enum constant, and a fallback to NEW for any code or name it does not
 * know. It also checks membership in small arrays.
 */
package it.solteto.commons;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ApplicationStatusTest {

    @Test
    void mapsCodeToNameToConstantAndBack() {
        // These fifteen codes must map to distinct constants. The count check below fails if two
        // codes land on one constant, or if the enum has a constant that no code here reaches.
        int[] codes = {10, 1, 2, 4, 30, 40, 50, 60, 3, 80, 90, 100, 110, 120, 5};
        for (int code : codes) {
            ApplicationStatus status = ApplicationStatus.getActionStatus(code);
            assertEquals(ApplicationStatus.getConstant(code), status.getConstant());
            assertEquals(status.name().toLowerCase(), status.getConstant());
            assertSame(status, ApplicationStatus.getActionStatus(status.getConstant()));
        }
        assertEquals(ApplicationStatus.values().length,
                java.util.Arrays.stream(codes).mapToObj(ApplicationStatus::getActionStatus).distinct().count());
    }

    @Test
    void unknownCodesAndNamesGiveNew() {
        assertEquals("new", ApplicationStatus.getConstant(0));
        assertSame(ApplicationStatus.NEW, ApplicationStatus.getActionStatus(0));
        // The lookup by name matches the exact text, so "Show" falls back to NEW even though
        // SHOW's constant is "show".
        assertSame(ApplicationStatus.NEW, ApplicationStatus.getActionStatus("Show"));
    }

    @Test
    void findsStatusInArray() {
        ApplicationStatus[] noAction = {ApplicationStatus.LOCK, ApplicationStatus.DELETE};
        assertTrue(ApplicationStatus.isActionStatusInArray(noAction, ApplicationStatus.DELETE));
        assertFalse(ApplicationStatus.isActionStatusInArray(noAction, ApplicationStatus.SHOW));
        // An empty array gives false rather than failing.
        assertFalse(ApplicationStatus.isActionStatusInArray(new ApplicationStatus[0], ApplicationStatus.SHOW));
    }
}

/*
 * Checks that the annotation is kept only in source, so the one on this class leaves no annotation
 * that reflection can see at run time.
 */
package it.solteto.commons;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

@ClassInformation(id = 7, date = "2026-12-17")
class ClassInformationTest {

    @Test
    void isKeptOnlyInSource() {
        assertEquals(RetentionPolicy.SOURCE, ClassInformation.class.getAnnotation(Retention.class).value());
        assertEquals(0, ClassInformationTest.class.getAnnotations().length);
    }
}

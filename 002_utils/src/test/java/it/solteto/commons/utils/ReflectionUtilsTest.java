/*
 * Checks field discovery across a class hierarchy, field type and generic argument lookups, and
 * enum value lists. It also checks two small helpers: appending to an array and Pair equality.
 */
package it.solteto.commons.utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ReflectionUtilsTest {

    static class Base {
        int x;
        String name;
    }

    static class Child extends Base {
        List<String> items;
        Map<String, Integer> map;
        /**
         * Re-declares x so the test can check how a field shadowed by a subclass is reported.
         */
        int x;
    }

    enum Color { RED, GREEN }

    @Test
    void fieldsTypesAndEnums() {
        Map<String, Field> fields = ReflectionUtils.getAllFieldsFromObject(new Child());
        // Keys run from superclass to subclass in declaration order. The shadowed x appears once,
        // in the superclass's position, but maps to Child's field.
        assertEquals(List.of("x", "name", "items", "map"), new ArrayList<>(fields.keySet()));
        assertEquals(Child.class, fields.get("x").getDeclaringClass());
        assertEquals(fields.get("name"), ReflectionUtils.getFieldFromObject(new Child(), "name"));
        // A blank field name gives null.
        assertNull(ReflectionUtils.getFieldFromObject(Child.class, " "));
        // A null object gives an empty map, not an exception.
        assertTrue(ReflectionUtils.getAllFieldsFromObject((Object) null).isEmpty());

        // The simple name drops type arguments: List, not List<String>.
        assertEquals("List", ReflectionUtils.getTypeSimpleName(fields.get("items")));
        assertEquals("String", ReflectionUtils.getTypeSimpleName(fields.get("name")));
        assertEquals("int", ReflectionUtils.getTypeSimpleName(fields.get("x")));
        // A non-generic field gives null rather than an empty list.
        assertNull(ReflectionUtils.getGenericTypes(fields.get("name")));
        assertEquals(String.class, ReflectionUtils.getGenericType(fields.get("items")));
        // Type arguments come back in declaration order.
        assertEquals(List.of(String.class, Integer.class), ReflectionUtils.getGenericTypes(fields.get("map")));
        assertArrayEquals(Color.values(), ReflectionUtils.getEnumValues(Color.class));
    }

    @Test
    void smallTypes() {
        assertArrayEquals(new String[]{"a", "b"}, ArrayUtils.addElementToEnd(new String[]{"a"}, "b"));
        // A null element is appended like any other, while a null array gives null.
        assertArrayEquals(new String[]{"a", null}, ArrayUtils.addElementToEnd(new String[]{"a"}, null));
        assertNull(ArrayUtils.addElementToEnd(null, "b"));
        Pair<String, Integer> pair = new Pair<>("a", 1);
        assertEquals(new Pair<>("a", 1), pair);
        assertEquals(1, pair.second());
    }
}

/*
 * Checks that JexlStringInterpreter, built on a Person, resolves a plain property and a dotted
 * path through the address map.
 */
package com.belvevan;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class JexlStringInterpreterTest {
    @Test
    void readsPropertyAndNestedPath() {
        JexlStringInterpreter interpreter = new JexlStringInterpreter(new JPredicateTest.Person());
        assertEquals("Alice", interpreter.evaluteString("name"));
        assertEquals("Paris", interpreter.evaluteString("address.city"));
    }
}

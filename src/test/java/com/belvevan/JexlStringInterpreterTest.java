package com.belvevan;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import org.junit.jupiter.api.Test;

class JexlStringInterpreterTest {
    public static class Person {
        public String getName() { return "Alice"; }
        public Map<String, Object> getAddress() { return Map.of("city", "Paris"); }
    }

    @Test
    void readsPropertyAndNestedPath() {
        JexlStringInterpreter interpreter = new JexlStringInterpreter(new Person());
        assertEquals("Alice", interpreter.evaluteString("name"));
        assertEquals("Paris", interpreter.evaluteString("address.city"));
    }
}

/*
 * Unit tests run JPredicate.evaluate against a fixed Person bean and a plain string. They check
 * comparisons, case-insensitive flags, string and regex operators, between, boolean precedence,
 * SELF and variables, and rejection of malformed input.
 */
package com.belvevan;

import static com.belvevan.JPredicate.evaluate;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.Test;

class JPredicateTest {
    /**
     * Fixed values for the tests. getNickname returns null so null comparisons can be checked, and
     * getAddress returns a map so the dotted path address.city can be followed.
     */
    public static class Person {
        public String getName() { return "Alice"; }
        public int getAge() { return 30; }
        public double getHeight() { return 1.7; }
        public boolean isMember() { return true; }
        public String getNickname() { return null; }
        public Map<String, Object> getAddress() { return Map.of("city", "Paris"); }
    }

    private final Person person = new Person();

    @Test
    void evaluatesExamplePredicate() throws Exception {
        assertTrue(evaluate("age >= 18 AND name beginswith[c] 'a'", person));
        // Without the [c] flag the match is case-sensitive, so 'Alice' does not begin with 'a'.
        assertFalse(evaluate("age >= 18 AND name beginswith 'a'", person));
    }

    @Test
    void comparesNumbersStringsBooleansAndNull() throws Exception {
        assertTrue(evaluate("age = 30", person));
        assertTrue(evaluate("age <> 31", person));
        assertTrue(evaluate("age < 30.5", person));
        // The tests expect "=>" to be accepted as greater-or-equal, which holds because 1.7 equals
        // 1.7.
        assertTrue(evaluate("height => 1.7", person));
        assertFalse(evaluate("height > 1.7", person));
        assertTrue(evaluate("address.city == \"Paris\"", person));
        assertFalse(evaluate("name = 'alice'", person));
        // The [c] flag ignores case, so 'Alice' equals 'alice' here although plain = fails above.
        assertTrue(evaluate("name =[c] 'alice'", person));
        assertFalse(evaluate("name !=[c] 'ALICE'", person));
        assertTrue(evaluate("member = TRUE", person));
        assertTrue(evaluate("member != false", person));
        assertTrue(evaluate("nickname = null", person));
        assertFalse(evaluate("nickname != NULL", person));
        assertTrue(evaluate("name != null", person));
        // A null property used with a string operator yields false instead of throwing.
        assertFalse(evaluate("nickname beginswith 'a'", person));
    }

    @Test
    void matchesStringOperators() throws Exception {
        assertTrue(evaluate("name BeginsWith 'Al'", person));
        assertFalse(evaluate("name endswith 'ICE'", person));
        // The [cd] flags include case folding, so 'ICE' matches the end of 'Alice'.
        assertTrue(evaluate("name endswith[cd] 'ICE'", person));
        // like and matches take regular expressions that must cover the whole name.
        assertTrue(evaluate("name like 'A.*'", person));
        assertFalse(evaluate("name matches 'a.*'", person));
        assertTrue(evaluate("name matches[c] 'a.*'", person));
    }

    @Test
    void checksBetweenAndItsErrors() throws Exception {
        assertTrue(evaluate("age between {18, 65}", person));
        assertFalse(evaluate("age between {31, 65}", person));
        // Integer and decimal bounds may be mixed: 1.7 lies between 1.5 and 2.
        assertTrue(evaluate("height between {1.5, 2}", person));
        // between requires a list of exactly two elements.
        assertEquals("List needs to contain two elements",
                assertThrows(Exception.class, () -> evaluate("age between {1, 2, 3}", person)).getMessage());
        assertEquals("Need List for Between.",
                assertThrows(Exception.class, () -> evaluate("age between 3", person)).getMessage());
        // Ordering operators on strings are rejected with this message.
        assertEquals("Cannot apply operator in types.",
                assertThrows(Exception.class, () -> evaluate("name < 'b'", person)).getMessage());
    }

    @Test
    void combinesWithAndOrNotAndParentheses() throws Exception {
        // AND binds tighter than OR: (false AND false) OR true gives true.
        assertTrue(evaluate("age = 1 AND age = 2 OR age = 30", person));
        assertFalse(evaluate("age = 1 AND (age = 2 OR age = 30)", person));
        // The trailing newline is tolerated, and NOT binds tighter than AND.
        assertTrue(evaluate("NOT age = 1 AND NOT (name = 'Bob' OR age < 18)\n", person));
        // NOT applies only to age = 30: (NOT true) OR false gives false.
        assertFalse(evaluate("NOT age = 30 OR age = 1", person));
    }

    @Test
    void readsSelfAndVariables() throws Exception {
        assertTrue(evaluate("SELF endswith 'xyz'", "abcxyz"));
        // The map names variables without the $ sign, and an undefined variable compares equal to
        // null.
        assertTrue(evaluate("age > $min AND $missing = null", person, Map.of("min", 18)));
    }

    @Test
    void rejectsMalformedPredicate() {
        // Both an incomplete comparison and a leftover token must raise ParseException.
        assertThrows(ParseException.class, () -> evaluate("age >", person));
        assertThrows(ParseException.class, () -> evaluate("age > 1 age", person));
    }
}

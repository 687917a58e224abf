/*
 * Evaluates one predicate condition. compare takes a left value, a right value and an Operator,
 * and tries typed branches in a fixed order: Between on numbers, then strings, then doubles, then
 * integers, then booleans. It returns from the first branch that handles the operator. The three
 * conversion helpers coerce the other operand into that branch's type, so mixed pairs such as a
 * String and a Double still compare.
 */
package com.belvevan;

import java.util.List;
import java.util.Objects;

public class JPredicateComparator {
    /**
     * Converts an Integer, a String parsed as a decimal number, or a Boolean (true gives 1.0,
     * false 0.0). Anything else is cast to Double, so a Double or null passes through and any
     * other type throws ClassCastException.
     */
    static Double doubleFromObject(Object val){
        Double returnVal;
        if (val instanceof Integer){
            returnVal = ((Integer)val).doubleValue();
        }
        else if (val instanceof String){
            returnVal = Double.parseDouble((String)val);
        }
        else if (val instanceof Boolean){
            returnVal = ((Boolean)val) ? 1.0 : 0.0;
        }
        else{
            returnVal = (Double)val;
        }
        return returnVal;
    }

    static Integer integerFromObject(Object val){
        Integer returnVal;
        if (val instanceof Double){
            // intValue truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
            returnVal = ((Double)val).intValue();
        }
        else if (val instanceof String){
            returnVal = Integer.parseInt((String) val);
        }
        else if (val instanceof Boolean){
            returnVal = ((Boolean)val) ? 1 : 0;
        }
        else{
            returnVal = (Integer)val;
        }
        return returnVal;
    }

    static Boolean booleanFromObject(Object val){
        Boolean returnVal;
        if (val instanceof Integer){
            // Only exactly 1 counts as true, so 0, 2 and -1 all give false; the Double case below
            // follows the same rule.
            returnVal = ((Integer)val) == 1;
        }
        else if (val instanceof Double){
            returnVal = ((Double)val) == 1;
        }
        else if (val instanceof String){
            // parseBoolean gives true only for "true" in any letter case, so "yes" gives false.
            returnVal = Boolean.parseBoolean((String)val);
        }
        else{
            returnVal = (Boolean)val;
        }
        return returnVal;
    }

    /**
     * Throws when no branch handled the pair and neither operand is Boolean. Returns false when a
     * boolean pair meets any operator other than Equal or NotEqual.
     */
    static Boolean compare(Object a, Object b, Operator op) throws Exception {
        // The bounds are converted to the left value's type, so [1, "10"] works for an Integer.
        // For any other left type, no later branch tests Between.
        if (op.getValue() == Operator.OperatorValue.Between){
            if (a instanceof Double) {
                Double aVal = (Double)a;
                if (b instanceof List){
                    List objects = (List)b;
                    if (objects.size() != 2){
                        throw new Exception("List needs to contain two elements");
                    }
                    Double smallVal = doubleFromObject(objects.get(0));
                    Double largeVal = doubleFromObject(objects.get(1));
                    // Both bounds are inclusive and their order matters: 5.0 with [1, 10] gives
                    // true, but with [10, 1] gives false.
                    return smallVal <= aVal && aVal <= largeVal;
                }
                else{
                    throw new Exception("Need List for Between.");
                }
            }
            else if (a instanceof Integer){
                Integer aVal = (Integer)a;
                if (b instanceof List){
                    List objects = (List)b;
                    if (objects.size() != 2){
                        throw new Exception("List needs to contain two elements");
                    }
                    Integer smallVal = integerFromObject(objects.get(0));
                    Integer largeVal = integerFromObject(objects.get(1));
                    return smallVal <= aVal && aVal <= largeVal;
                }
                else{
                    throw new Exception("Need List for Between.");
                }
            }
        }

        if (a instanceof String){
            String aString = (String)a;
            // The right value is compared by its toString form, so a = "3" with b = 3 is Equal.
            String bString = b.toString();
            // modifiers "c" and "cd" make the comparison case-insensitive
            if (op.getModifier() != null && (op.getModifier().equals("c") || op.getModifier().equals("cd"))){
                aString = aString.toLowerCase();
                bString = bString.toLowerCase();
            }

            if (op.getValue() == Operator.OperatorValue.Equal){
                return aString.equals(bString);
            }
            else if (op.getValue() == Operator.OperatorValue.NotEqual){
                return !aString.equals(bString);
            }
            else if (op.getValue() == Operator.OperatorValue.BeginsWith){
                return aString.startsWith(bString);
            }
            else if (op.getValue() == Operator.OperatorValue.EndsWith){
                return aString.endsWith(bString);
            }
            else if (op.getValue() == Operator.OperatorValue.Like || op.getValue() == Operator.OperatorValue.Matches){
                // Like and Matches both use String.matches, which must match the whole string:
                // "abc" matches "a.*" but not "b".
                return aString.matches(bString);
            }
        }

        // Also reached when the string branch did not handle the operator: a = "5" with Larger and
        // b = 3.0 parses "5" and returns true. Doubles are checked before Integers, so 3 against
        // 2.5 compares 3.0 with 2.5 without truncating.
        if (a instanceof Double || b instanceof Double){
            Double aDouble = doubleFromObject(a);
            Double bDouble = doubleFromObject(b);

            if (op.getValue() == Operator.OperatorValue.Equal){
                // Double.compare treats NaN as equal to NaN, and 0.0 as different from -0.0,
                // unlike ==.
                return Double.compare(aDouble,bDouble) == 0;
            }
            else if (op.getValue() == Operator.OperatorValue.NotEqual){
                return Double.compare(aDouble,bDouble) != 0;
            }
            else if (op.getValue() == Operator.OperatorValue.Larger){
                return aDouble > bDouble;
            }
            else if (op.getValue() == Operator.OperatorValue.Less){
                return aDouble < bDouble;
            }
            else if (op.getValue() == Operator.OperatorValue.LargerOrEqual){
                return aDouble >= bDouble;
            }
            else if (op.getValue() == Operator.OperatorValue.LessOrEqual){
                return aDouble <= bDouble;
            }
        }

        if (a instanceof Integer || b instanceof Integer){
            Integer aInt = integerFromObject(a);
            Integer bInt = integerFromObject(b);

            if (op.getValue() == Operator.OperatorValue.Equal){
                return Objects.equals(aInt, bInt);
            }
            else if (op.getValue() == Operator.OperatorValue.NotEqual){
                return !Objects.equals(aInt, bInt);
            }
            else if (op.getValue() == Operator.OperatorValue.Larger){
                return aInt > bInt;
            }
            else if (op.getValue() == Operator.OperatorValue.Less){
                return aInt < bInt;
            }
            else if (op.getValue() == Operator.OperatorValue.LargerOrEqual){
                return aInt >= bInt;
            }
            else if (op.getValue() == Operator.OperatorValue.LessOrEqual){
                return aInt <= bInt;
            }
        }

        // Pairs that no branch handled end here unless one operand is Boolean; two Integers with
        // Like is one such pair.
        if (!(a instanceof Boolean) && !(b instanceof Boolean)){
            throw new Exception("Cannot apply operator in types.");
        }

        boolean aBoolean = booleanFromObject(a);
        boolean bBoolean = booleanFromObject(b);

        if (op.getValue() == Operator.OperatorValue.Equal){
            return aBoolean == bBoolean;
        }
        else if (op.getValue() == Operator.OperatorValue.NotEqual){
            return aBoolean != bBoolean;
        }

        return false;
    }
}

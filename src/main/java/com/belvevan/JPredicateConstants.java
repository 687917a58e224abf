/*
 * Numeric token kinds for the predicate grammar, plus a printable image for each kind in
 * tokenImage, indexed by the kind number.
 */
package com.belvevan;

interface JPredicateConstants {
  int EOF = 0;
  int TRUE = 4;
  int FALSE = 5;
  int NULL = 6;
  int SELF = 7;
  int EOL = 8;
  int OPERATOR = 9;
  int STRING_OPERATOR = 10;
  int STRING_OPTIONS = 11;
  int AND = 12;
  int OR = 13;
  int NOT = 14;
  int INDENTIFIER = 15;
  int CHAR = 16;
  int DOUBLE = 17;
  int INTEGER = 18;
  int STRING = 19;
  int DIGIT = 20;

  int DEFAULT = 0;

  /**
   * The position in this array equals the token kind, so tokenImage[AND], at index 12, holds the
   * quoted AND. Entries 1 to 3 have no named constant.
   */
  String[] tokenImage = {
    "<EOF>",
    "\" \"",
    "\"\\r\"",
    "\"\\t\"",
    "<TRUE>",
    "<FALSE>",
    "<NULL>",
    "<SELF>",
    "\"\\n\"",
    "<OPERATOR>",
    "<STRING_OPERATOR>",
    "<STRING_OPTIONS>",
    "\"AND\"",
    "\"OR\"",
    "\"NOT\"",
    "<INDENTIFIER>",
    "<CHAR>",
    "<DOUBLE>",
    "<INTEGER>",
    "<STRING>",
    "<DIGIT>",
    "\"(\"",
    "\")\"",
    "\"[\"",
    "\"]\"",
    "\"$\"",
    "\"{\"",
    "\",\"",
    "\"}\"",
  };
}

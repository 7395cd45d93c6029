/*
 * Evaluates an infix formula over BigDecimal with a small recursive-descent Parser. expression
 * handles + and -, term handles *, / and %, and factor handles signs, brackets, numbers and names.
 * As a result, * binds tighter than +, and operators on the same level associate left to right.
 * All three share the pos cursor, and convertToCode requires it to reach the end, so trailing text
 * fails. Unknown names, malformed numbers and division by zero all throw RuntimeExceptions and end
 * in the caught branch.
 */
package com.alvatix.brilliancead.utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Map;

/**
 * Works out a server-sent arithmetic formula such as "money*discount/10" with the named values.
 */
public class MessageUtil {

    /**
     * Evaluates formula (numbers, names from map, + - * / %, brackets, signs) and returns the
     * result as a BigDecimal. A formula that cannot be worked out gives 0.
     */
    public static Object convertToCode(String formula, Map<String, Object> map) {
        try {
            Parser parser = new Parser(formula, map);
            BigDecimal result = parser.expression();
            parser.skipSpaces();
            // Example: "2 3" parses 2, stops before "3" and is rejected here rather than returning
            // 2.
            if (parser.pos != formula.length()) {
                throw new IllegalArgumentException("Unexpected '" + formula.charAt(parser.pos) + "' in " + formula);
            }
            return result;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return BigDecimal.ZERO;
        }
    }

    private static class Parser {
        private final String text;
        private final Map<String, Object> values;
        /**
         * The index of the next unread character; every helper only moves it forward.
         */
        private int pos;

        Parser(String text, Map<String, Object> values) {
            this.text = text;
            this.values = values;
        }

        BigDecimal expression() {
            BigDecimal value = term();
            while (true) {
                if (take('+')) {
                    // Left-associative: "10-2-3" computes (10-2)-3 = 5.
                    value = value.add(term());
                } else if (take('-')) {
                    value = value.subtract(term());
                } else {
                    return value;
                }
            }
        }

        private BigDecimal term() {
            BigDecimal value = factor();
            while (true) {
                if (take('*')) {
                    value = value.multiply(factor());
                } else if (take('/')) {
                    // DECIMAL64 gives 16 significant digits, so 1/3 becomes 0.3333333333333333
                    // instead of throwing on an endless expansion.
                    value = value.divide(factor(), MathContext.DECIMAL64);
                } else if (take('%')) {
                    // The remainder takes the sign of the dividend: "-7%3" gives -1.
                    value = value.remainder(factor());
                } else {
                    return value;
                }
            }
        }

        private BigDecimal factor() {
            if (take('+')) {
                return factor();
            }
            if (take('-')) {
                // Signs bind tighter than * and /, so "-2*3" is (-2)*3.
                return factor().negate();
            }
            if (take('(')) {
                BigDecimal value = expression();
                if (!take(')')) {
                    throw new IllegalArgumentException("Missing ')' in " + text);
                }
                return value;
            }
            skipSpaces();
            int start = pos;
            if (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                // Digits and points are gathered greedily, so "1.2.3" reaches BigDecimal, which
                // throws, and the formula gives 0.
                while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                    pos++;
                }
                return new BigDecimal(text.substring(start, pos));
            }
            // Names are letters, digits and '_' and start with a letter or '_', since a leading
            // digit was already taken as a number above.
            while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_')) {
                pos++;
            }
            if (start == pos) {
                throw new IllegalArgumentException("Value expected at " + pos + " in " + text);
            }
            String name = text.substring(start, pos);
            Object value = values == null ? null : values.get(name);
            if (value == null) {
                throw new IllegalArgumentException("No value for " + name);
            }
            // Map values go through their string form, so Integer 5, Double 2.5 or the String " 8
            // " all work; a non-numeric value throws.
            return new BigDecimal(String.valueOf(value).trim());
        }

        private boolean take(char c) {
            skipSpaces();
            // Whitespace is skipped first, so spaces may surround any operator or bracket.
            if (pos < text.length() && text.charAt(pos) == c) {
                pos++;
                return true;
            }
            return false;
        }

        void skipSpaces() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }
    }
}

/*
 * Decides how a JSON number token becomes a Number when the target type does not fix it. Each
 * constant reads the token as a string: DOUBLE parses it at once, and LAZILY_PARSED_NUMBER keeps
 * the text and parses it again on every value call.
 */
package com.belrorix.camerakit.internal;

import java.math.BigDecimal;

// How a JSON number is read when the declared type does not say.
public enum NumberPolicy {
    DOUBLE {
        @Override
        public Number readNumber(JsonReader in) {
            // Text that Double cannot read throws NumberFormatException, and an out-of-range value
            // such as 1e400 becomes Infinity.
            return Double.parseDouble(in.nextString());
        }
    },
    // Keeps the digits as written and parses them only when a value is asked for.
    LAZILY_PARSED_NUMBER {
        @Override
        public Number readNumber(JsonReader in) {
            return new LazilyParsedNumber(in.nextString());
        }
    };

    public abstract Number readNumber(JsonReader in);

    static final class LazilyParsedNumber extends Number {
        private final String value;

        LazilyParsedNumber(String value) {
            this.value = value;
        }

        @Override
        public int intValue() {
            // Text too large for an int, or text with a fraction, falls back to longValue and
            // keeps the low 32 bits: "3000000000" gives -1294967296, and "2.9" gives 2.
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return (int) longValue();
            }
        }

        @Override
        public long longValue() {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                // BigDecimal drops the fraction and keeps only the low 64 bits past the long
                // range; text BigDecimal cannot read still throws NumberFormatException.
                return new BigDecimal(value).longValue();
            }
        }

        @Override
        public float floatValue() {
            return Float.parseFloat(value);
        }

        @Override
        public double doubleValue() {
            return Double.parseDouble(value);
        }

        @Override
        public boolean equals(Object other) {
            // Equality compares the text, so "1.0" and "1" are not equal even though their values
            // are.
            return other instanceof LazilyParsedNumber && value.equals(((LazilyParsedNumber) other).value);
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return value;
        }
    }
}

/*
 * Keeps the same kind of scope stack as the reader: each write first checks that the top scope
 * allows it, updates that scope, and writes any comma before the token. Names are allowed only
 * directly in an object, and a value in an object must follow a name. Each public method returns
 * the writer so calls can be chained, and I/O errors surface unchecked.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

/*
 * Writes a JSON document one token at a time, adding the separators; a token out of place throws
 * IllegalStateException.
 */
public final class JsonWriter {
    private static final int EMPTY_ARRAY = 1, ARRAY = 2, EMPTY_OBJECT = 3, DANGLING_NAME = 4, OBJECT = 5,
            EMPTY_DOCUMENT = 6, DOCUMENT = 7;

    private final Writer out;
    private int[] stack = new int[32];
    private int depth;

    public JsonWriter(Writer out) {
        this.out = out;
        stack[depth++] = EMPTY_DOCUMENT;
    }

    public final JsonWriter beginArray() {
        beforeValue();
        push(EMPTY_ARRAY);
        // beforeValue runs while the parent scope is still on top, so the comma and state change
        // apply to the enclosing container, not the new one.
        return write("[");
    }

    public final JsonWriter endArray() {
        // Either the empty or the non-empty state may be closed, so [] and {} are allowed.
        return close(EMPTY_ARRAY, ARRAY, "]");
    }

    public final JsonWriter beginObject() {
        beforeValue();
        push(EMPTY_OBJECT);
        return write("{");
    }

    public final JsonWriter endObject() {
        return close(EMPTY_OBJECT, OBJECT, "}");
    }

    public final JsonWriter name(String name) {
        int scope = stack[depth - 1];
        // Two names in a row fail here, since the first leaves the scope as DANGLING_NAME.
        if (name == null || (scope != EMPTY_OBJECT && scope != OBJECT)) {
            throw new IllegalStateException("Nesting problem.");
        }
        if (scope == OBJECT) {
            write(",");
        }
        // The scope returns to OBJECT only when the value is written, so closing an object right
        // after a name throws.
        stack[depth - 1] = DANGLING_NAME;
        string(name);
        return write(":");
    }

    public final JsonWriter value(String value) {
        // A null string or number writes the literal null, still with the usual separator checks.
        if (value == null) {
            return nullValue();
        }
        beforeValue();
        return string(value);
    }

    public final JsonWriter value(Number value) {
        if (value == null) {
            return nullValue();
        }
        String text = value.toString();
        // NaN and the infinities have no JSON form, so they are rejected before anything is
        // written.
        if (text.equals("NaN") || text.equals("Infinity") || text.equals("-Infinity")) {
            throw new IllegalArgumentException("Numeric values must be finite, but was " + value);
        }
        beforeValue();
        return write(text);
    }

    public final JsonWriter nullValue() {
        beforeValue();
        return write("null");
    }

    private void beforeValue() {
        switch (stack[depth - 1]) {
            case EMPTY_DOCUMENT:
                stack[depth - 1] = DOCUMENT;
                break;
            case EMPTY_ARRAY:
                stack[depth - 1] = ARRAY;
                break;
            case ARRAY:
                // The comma goes before each element after the first, so writing 1 then 2 in an
                // array gives [1,2].
                write(",");
                break;
            case DANGLING_NAME:
                stack[depth - 1] = OBJECT;
                break;
            default:
                // Reached for a second top-level value or for a value in an object without a name
                // first.
                throw new IllegalStateException("Nesting problem.");
        }
    }

    private JsonWriter close(int empty, int nonempty, String bracket) {
        int scope = stack[depth - 1];
        if (scope != empty && scope != nonempty) {
            throw new IllegalStateException("Nesting problem.");
        }
        depth--;
        return write(bracket);
    }

    private void push(int scope) {
        if (depth == stack.length) {
            stack = java.util.Arrays.copyOf(stack, depth * 2);
        }
        stack[depth++] = scope;
    }

    private JsonWriter string(String value) {
        StringBuilder quoted = new StringBuilder(value.length() + 2).append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"': quoted.append("\\\""); break;
                case '\\': quoted.append("\\\\"); break;
                case '\n': quoted.append("\\n"); break;
                case '\r': quoted.append("\\r"); break;
                case '\t': quoted.append("\\t"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        quoted.append(String.format("\\u%04x", (int) c));
                    } else {
                        quoted.append(c);
                    }
            }
        }
        return write(quoted.append('"').toString());
    }

    private JsonWriter write(String text) {
        try {
            out.write(text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }
}

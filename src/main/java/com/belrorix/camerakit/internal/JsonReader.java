/*
 * A stack of scope states, one per open array or object above the document scope, tells peek which
 * separator or token may come next. peek reads just enough characters to classify one token and
 * caches it with its text until a consuming method clears it. Callers drive the walk: peek or
 * hasNext to look, begin and end methods to enter and leave containers, and nextName, nextString,
 * nextNull or skipValue for the rest. One character of lookahead lets a token's end, or an already
 * read first character, be handed back to the next read.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

/*
 * Reads a JSON document one token at a time. Malformed input and a token other than the one asked
 * for throw IllegalStateException.
 */
public final class JsonReader {
    /**
     * The EMPTY_ states mean nothing has been read yet in that scope, so no comma is expected;
     * DANGLING_NAME means a name was read and its colon and value are due.
     */
    private static final int EMPTY_ARRAY = 1, ARRAY = 2, EMPTY_OBJECT = 3, DANGLING_NAME = 4, OBJECT = 5,
            EMPTY_DOCUMENT = 6, DOCUMENT = 7;

    private final Reader in;
    /**
     * One pushed-back character, with -2 meaning none, since -1 already stands for end of input.
     */
    private int lookahead = -2;
    /**
     * Scope states with the top at depth - 1; starts with room for 32 and doubles in push.
     */
    private int[] stack = new int[32];
    private int depth;
    /**
     * The token seen by peek but not yet consumed; peekedText holds the text of a name, string or
     * literal.
     */
    private JsonTokenType peeked;
    private String peekedText;

    public JsonReader(Reader in) {
        this.in = in;
        stack[depth++] = EMPTY_DOCUMENT;
    }

    public final JsonTokenType peek() {
        if (peeked != null) {
            return peeked;
        }
        int scope = stack[depth - 1];
        int c;
        switch (scope) {
            case EMPTY_ARRAY:
                // Moves to ARRAY as soon as the first token is peeked, so every later element must
                // be preceded by a comma.
                stack[depth - 1] = ARRAY;
                c = nextNonSpace();
                if (c == ']') {
                    return peeked = JsonTokenType.END_ARRAY;
                }
                // The element's first character is pushed back so readValue reads it again.
                lookahead = c;
                return readValue();
            case ARRAY:
                c = nextNonSpace();
                if (c == ']') {
                    return peeked = JsonTokenType.END_ARRAY;
                }
                // Between elements only a comma is allowed, e.g. [1 2] fails here at the 2.
                if (c != ',') {
                    throw syntaxError("Unterminated array");
                }
                return readValue();
            case EMPTY_OBJECT:
            case OBJECT:
                c = nextNonSpace();
                if (c == '}') {
                    return peeked = JsonTokenType.END_OBJECT;
                }
                // Only a non-empty object needs a comma before its next name.
                if (scope == OBJECT) {
                    if (c != ',') {
                        throw syntaxError("Unterminated object");
                    }
                    c = nextNonSpace();
                }
                if (c != '"') {
                    throw syntaxError("Expected name");
                }
                // Set before the name is read, so the next peek expects the colon.
                stack[depth - 1] = DANGLING_NAME;
                peekedText = readString();
                return peeked = JsonTokenType.NAME;
            case DANGLING_NAME:
                if (nextNonSpace() != ':') {
                    throw syntaxError("Expected ':'");
                }
                stack[depth - 1] = OBJECT;
                return readValue();
            case EMPTY_DOCUMENT:
                // A document holds one top-level value; after it the default case below allows
                // only trailing whitespace.
                stack[depth - 1] = DOCUMENT;
                return readValue();
            default:
                if (nextNonSpace() != -1) {
                    throw syntaxError("Expected end of document");
                }
                return peeked = JsonTokenType.END_DOCUMENT;
        }
    }

    public final boolean hasNext() {
        // Peeks, so it may read input and throw on malformed JSON.
        JsonTokenType token = peek();
        return token != JsonTokenType.END_OBJECT && token != JsonTokenType.END_ARRAY
                && token != JsonTokenType.END_DOCUMENT;
    }

    public final void beginArray() {
        expect(JsonTokenType.BEGIN_ARRAY);
        // Pushed only after expect succeeds, so a wrong token leaves the stack unchanged.
        push(EMPTY_ARRAY);
    }

    public final void endArray() {
        expect(JsonTokenType.END_ARRAY);
        // Pops the array's scope; the enclosing scope's state was already advanced when the array
        // began.
        depth--;
    }

    public final void beginObject() {
        expect(JsonTokenType.BEGIN_OBJECT);
        push(EMPTY_OBJECT);
    }

    public final void endObject() {
        expect(JsonTokenType.END_OBJECT);
        depth--;
    }

    public final String nextName() {
        expect(JsonTokenType.NAME);
        // peekedText survives expect clearing peeked, which is what keeps the name available here.
        return peekedText;
    }

    // A string, or a number as it was written.
    public final String nextString() {
        JsonTokenType token = peek();
        if (token != JsonTokenType.STRING && token != JsonTokenType.NUMBER) {
            throw new IllegalStateException("Expected a string but was " + token);
        }
        // Clearing peeked consumes the token; its text stays in peekedText.
        peeked = null;
        return peekedText;
    }

    public final void nextNull() {
        expect(JsonTokenType.NULL);
    }

    // Skips the next value, with everything nested in it.
    public final void skipValue() {
        // open counts containers entered minus left, and the loop runs until the value's own
        // closing bracket brings it back to zero, so a scalar is skipped in one pass; for [1,[2]]
        // open goes 1, 2, 1, 0.
        int open = 0;
        do {
            switch (peek()) {
                case BEGIN_ARRAY:
                    beginArray();
                    open++;
                    break;
                case BEGIN_OBJECT:
                    beginObject();
                    open++;
                    break;
                case END_ARRAY:
                    endArray();
                    open--;
                    break;
                case END_OBJECT:
                    endObject();
                    open--;
                    break;
                case END_DOCUMENT:
                    throw new IllegalStateException("No value to skip");
                default:
                    // Scalars are consumed by clearing the cache, since peek already read their
                    // text.
                    peeked = null;
            }
        } while (open > 0);
    }

    private void expect(JsonTokenType token) {
        if (peek() != token) {
            // peeked still holds the actual token for the message because it is cleared only after
            // the check.
            throw new IllegalStateException("Expected " + token + " but was " + peeked);
        }
        peeked = null;
    }

    private void push(int scope) {
        if (depth == stack.length) {
            // Doubles the stack when full, so nesting depth is bounded only by memory.
            stack = java.util.Arrays.copyOf(stack, depth * 2);
        }
        stack[depth++] = scope;
    }

    private JsonTokenType readValue() {
        int c = nextNonSpace();
        switch (c) {
            case '{':
                return peeked = JsonTokenType.BEGIN_OBJECT;
            case '[':
                return peeked = JsonTokenType.BEGIN_ARRAY;
            case '"':
                peekedText = readString();
                return peeked = JsonTokenType.STRING;
            case -1:
                throw syntaxError("Unexpected end of input");
            default:
                StringBuilder literal = new StringBuilder().append((char) c);
                // A literal runs while letters, digits, '.', '-' or '+' follow; the first other
                // character ends it and is pushed back, so 12, leaves the comma to be read next.
                while ((c = read()) != -1 && (Character.isLetterOrDigit(c) || c == '.' || c == '-' || c == '+')) {
                    literal.append((char) c);
                }
                lookahead = c;
                peekedText = literal.toString();
                if (peekedText.equals("null")) {
                    return peeked = JsonTokenType.NULL;
                }
                if (peekedText.equals("true") || peekedText.equals("false")) {
                    return peeked = JsonTokenType.BOOLEAN;
                }
                // Numbers must match JSON number syntax, so 012, 1. and +1 fail as an unexpected
                // value.
                if (peekedText.matches("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?")) {
                    return peeked = JsonTokenType.NUMBER;
                }
                throw syntaxError("Unexpected value " + peekedText);
        }
    }

    private String readString() {
        StringBuilder text = new StringBuilder();
        while (true) {
            int c = read();
            if (c == -1) {
                throw syntaxError("Unterminated string");
            }
            if (c == '"') {
                return text.toString();
            }
            if (c == '\\') {
                c = read();
                switch (c) {
                    case 'b': c = '\b'; break;
                    case 'f': c = '\f'; break;
                    case 'n': c = '\n'; break;
                    case 'r': c = '\r'; break;
                    case 't': c = '\t'; break;
                    case 'u':
                        char[] hex = new char[4];
                        for (int i = 0; i < 4; i++) {
                            // Reads exactly four characters; end of input or a non-hex character
                            // makes parseInt fail and is reported as a bad escape.
                            hex[i] = (char) read();
                        }
                        try {
                            c = Integer.parseInt(new String(hex), 16);
                        } catch (NumberFormatException e) {
                            throw syntaxError("Bad escape \\u" + new String(hex));
                        }
                        break;
                    // These escapes stand for themselves, so c already holds the character to
                    // append.
                    case '"': case '\\': case '/': break;
                    default: throw syntaxError("Bad escape");
                }
            }
            text.append((char) c);
        }
    }

    private int nextNonSpace() {
        int c;
        do {
            c = read();
        } while (c == ' ' || c == '\n' || c == '\r' || c == '\t');
        return c;
    }

    private int read() {
        // A pushed-back character is returned once before the stream is read again.
        if (lookahead != -2) {
            int c = lookahead;
            lookahead = -2;
            return c;
        }
        try {
            return in.read();
        } catch (IOException e) {
            // I/O failures are rethrown unchecked so the token methods need no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    private IllegalStateException syntaxError(String message) {
        return new IllegalStateException("Malformed JSON: " + message);
    }
}

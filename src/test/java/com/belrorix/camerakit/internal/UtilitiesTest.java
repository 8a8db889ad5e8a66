/*
 * Unit tests for small helpers: a comparator chain over key extractors, a search for dotted names
 * in sorted newline-separated bytes, a map view that hides a null key, a one-element set, a
 * format-checking message template and string-building helpers. Each test builds a tiny fixed
 * input and checks the exact result, failure cases included.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.junit.Test;

public class UtilitiesTest {
    @Test
    public void comparatorChainSortsNullsFirstAndFallsThroughEqualKeys() {
        // Each extractor pulls one column of a String[] row. The chain compares by the first and
        // falls back to the second on a tie.
        Consumer3 first = value -> ((String[]) value)[0];
        Consumer3 second = value -> ((String[]) value)[1];
        Comparator comparator = ComparatorChain.comparingBy(first, second);
        List<String[]> items = new ArrayList<>(Arrays.asList(
                new String[]{"b", "x"}, new String[]{"a", "z"}, new String[]{null, "q"}, new String[]{"a", "y"}));
        items.sort(comparator);
        StringBuilder order = new StringBuilder();
        for (String[] item : items) {
            order.append(item[0]).append(item[1]).append(' ');
        }
        // null sorts first, and the two "a" rows are ordered by their second column.
        assertEquals("nullq ay az bx ", order.toString());
        try {
            // A chain with no extractors is rejected.
            ComparatorChain.comparingBy();
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void lineSearchFindsDottedNamesInSortedLines() {
        byte[] lines = "a.b\ncom.example\nnet\nzz.top\n".getBytes(StandardCharsets.UTF_8);
        // A lookup joins the labels from the given index with dots and needs a whole-line match.
        // From index 1 the name is com.example, while com alone, or org, finds nothing.
        byte[][] name = {"www".getBytes(), "com".getBytes(), "example".getBytes()};
        assertEquals("com.example", LineSearch.findLine(lines, name, 1));
        assertEquals("net", LineSearch.findLine(lines, new byte[][]{"net".getBytes()}, 0));
        // zz.top is the last line, so this search must reach the end of the list.
        assertEquals("zz.top", LineSearch.findLine(lines, new byte[][]{"zz".getBytes(), "top".getBytes()}, 0));
        assertNull(LineSearch.findLine(lines, new byte[][]{"com".getBytes()}, 0));
        assertNull(LineSearch.findLine(lines, new byte[][]{"org".getBytes()}, 0));
    }

    @Test
    public void nullKeyFilteringMapHidesTheNullKeyFromReads() {
        Map<String, List<String>> backing = new HashMap<>();
        backing.put(null, Collections.singletonList("status"));
        backing.put("a", Collections.singletonList("1"));
        NullKeyFilteringMap map = new NullKeyFilteringMap(backing);
        assertEquals(1, map.size());
        // The null key stays in the backing map, but every read checked here skips it, so size,
        // key set, values and equality see only "a".
        assertFalse(map.containsKey(null));
        assertNull(map.get(null));
        assertEquals(Collections.singleton("a"), map.keySet());
        assertFalse(map.containsValue(Collections.singletonList("status")));
        assertTrue(map.containsValue(Collections.singletonList("1")));
        Map<String, List<String>> plain = Collections.singletonMap("a", Collections.singletonList("1"));
        assertTrue(map.equals(plain));
        assertEquals(plain.hashCode(), map.hashCode());
        // The view is live: removing from the backing map empties it.
        backing.remove("a");
        assertTrue(map.isEmpty());
    }

    @Test
    public void singletonSetBehavesAsASetOfOne() {
        SingletonSet set = new SingletonSet("x");
        assertEquals(new HashSet<>(Collections.singleton("x")), set);
        assertEquals(Collections.singleton("x").hashCode(), set.hashCode());
        assertTrue(set.contains("x"));
        assertFalse(set.contains("y"));
        assertEquals("[x]", set.toString());
        Object[] array = new Object[3];
        // copyIntoArray writes the element at the given index and returns the next index, 2.
        assertEquals(2, set.copyIntoArray(1, array));
        assertEquals("x", array[1]);
        try {
            set.add("y");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try {
            // A null element is refused at construction.
            new SingletonSet(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void messageTemplateAndStringHelpers() {
        MessageTemplate template = new MessageTemplate().format("count=%d");
        assertEquals("count=%d", template.text);
        try {
            new MessageTemplate().format("count=%s %s");
            fail();
        } catch (IllegalFormatException expected) {
        }
        assertEquals("1.5 x", MessageTemplate.formatStatic("%.1f %s", new Object[]{1.5, "x"}));
        Locale saved = Locale.getDefault();
        Locale.setDefault(new Locale("tr"));
        try {
            assertEquals("title", LocaleStrings.toRootLowerCase("TITLE"));
        } finally {
            Locale.setDefault(saved);
        }
        assertEquals("id=42;", StringBuilderUtil.appendLongAndChar(new StringBuilder("id="), 42, ';'));
        // The helper appends the object's class as Class.toString prints it, followed by the
        // separator.
        assertEquals("<class java.lang.String|", ObjectStrings.appendClassAndSeparator("s", new StringBuilder("<"), '|'));
    }
}

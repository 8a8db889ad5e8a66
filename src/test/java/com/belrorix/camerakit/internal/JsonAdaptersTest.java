/*
 * Tests the JSON type adapters. Each value is written through a JsonWriter over a StringWriter,
 * and each document is read through a JsonReader over a StringReader. The adapters cover labelled
 * enums, dates, collections, UUID, InetAddress and StringBuffer strings, lazily parsed numbers, a
 * reflective adapter over explicit field bindings, and a lazy adapter that picks its delegate from
 * the Gson factory list. Parse errors surface as LensParseException.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.UUID;
import org.junit.Test;

public class JsonAdaptersTest {
    enum Mode {
        /**
         * ACTIVE writes as "on" and reads from "on", "ON" or "enabled"; OFF has no label and uses
         * its constant name.
         */
        @SerializedLabel(value = "on", alternate = {"ON", "enabled"}) ACTIVE,
        OFF
    }

    static class Point {
        int x = 7;
        StringBuffer label;
    }

    private static String write(TypeAdapter adapter, Object value) {
        StringWriter out = new StringWriter();
        adapter.write(new JsonWriter(out), value);
        return out.toString();
    }

    private static Object read(TypeAdapter adapter, String json) {
        return adapter.read(new JsonReader(new StringReader(json)));
    }

    @Test
    public void enumsUseTheirSerializedNameAndReadAlternates() {
        EnumTypeAdapter adapter = new EnumTypeAdapter(Mode.class);
        assertEquals("\"on\"", write(adapter, Mode.ACTIVE));
        assertEquals("\"OFF\"", write(adapter, Mode.OFF));
        assertSame(Mode.ACTIVE, read(adapter, "\"enabled\""));
        assertSame(Mode.ACTIVE, read(adapter, "\"on\""));
        // Once relabelled, the constant name no longer matches, and the read gives null instead of
        // an error.
        assertNull(read(adapter, "\"ACTIVE\""));
        assertNull(read(adapter, "null"));
    }

    @Test
    public void datesWriteInUsFormatAndReadLocaleOrIso8601() {
        DateTypeAdapter adapter = new DateTypeAdapter();
        Date date = new Date(1_700_000_000_000L);
        String json = write(adapter, date);
        // Style 2 is DateFormat.MEDIUM for both date and time, in the US locale; reading the
        // written text gives back the same Date.
        assertEquals('"' + DateFormat.getDateTimeInstance(2, 2, Locale.US).format(date) + '"', json);
        assertEquals(date, read(adapter, json));
        assertEquals(new Date(1_709_633_730_250L), read(adapter, "\"2024-03-05T10:15:30.25Z\""));
        assertEquals(new Date(1_709_629_200_000L), read(adapter, "\"2024-03-05T10:00+01:00\""));
        assertThrows(LensParseException.class, () -> read(adapter, "\"yesterday\""));
        assertSame(DateTypeAdapter.class, DateTypeAdapter.FACTORY.create(null, new TypeToken(Date.class)).getClass());
        // The factory gives an adapter only for Date and returns null for any other type.
        assertNull(DateTypeAdapter.FACTORY.create(null, new TypeToken(String.class)));
    }

    @Test
    public void collectionsReadIntoAFreshCollectionAndWriteEachElement() {
        Gson gson = new Gson(null, new ArrayList());
        // ArrayList::new supplies the fresh collection each read fills.
        CollectionTypeAdapter adapter = new CollectionTypeAdapter(gson, UUID.class, new UuidTypeAdapter(), ArrayList::new);
        UUID a = new UUID(1, 2), b = new UUID(3, 4);
        String json = write(adapter, Arrays.asList(a, b));
        assertEquals("[\"" + a + "\",\"" + b + "\"]", json);
        // Whitespace around brackets, commas and elements is skipped.
        assertEquals(Arrays.asList(a, b), read(adapter, " [ \"" + a + "\" , \"" + b + "\" ] "));
        assertEquals(Collections.emptyList(), read(adapter, "[]"));
        assertNull(read(adapter, "null"));
        // A null collection is written as the JSON literal null.
        assertEquals("null", write(adapter, null));
    }

    @Test
    public void stringLikeValuesRoundTrip() throws Exception {
        UUID uuid = UUID.fromString("123e4567-e89b-12d3-a456-426614174000");
        assertEquals(uuid, read(new UuidTypeAdapter(), write(new UuidTypeAdapter(), uuid)));
        assertThrows(IllegalArgumentException.class, () -> read(new UuidTypeAdapter(), "\"nope\""));
        InetAddress local = InetAddress.getByName("127.0.0.1");
        assertEquals("\"127.0.0.1\"", write(new InetAddressTypeAdapter(), local));
        assertEquals(local, read(new InetAddressTypeAdapter(), "\"127.0.0.1\""));
        // The quote and the newline are escaped on write and unescaped on read.
        assertEquals("\"a\\\"b\\n\"", write(new StringBufferAdapter(), new StringBuffer("a\"b\n")));
        assertEquals("a\"b\n", read(new StringBufferAdapter(), "\"a\\\"b\\n\"").toString());
        assertNull(read(new StringBufferAdapter(), "null"));
    }

    @Test
    public void numbersAreParsedLazily() {
        TypeAdapter adapter = new LazyNumberTypeAdapter(NumberPolicy.LAZILY_PARSED_NUMBER);
        // The number keeps its text "12.50"; doubleValue gives 12.5 and longValue truncates to 12.
        Number number = (Number) read(adapter, "12.50");
        assertEquals("12.50", number.toString());
        assertEquals(12.5, number.doubleValue(), 0);
        assertEquals(12L, number.longValue());
        // A quoted number is accepted as well, and a boolean is rejected.
        assertEquals(3, ((Number) read(adapter, "\"3\"")).intValue());
        assertEquals("12.50", write(adapter, number));
        assertThrows(LensParseException.class, () -> read(adapter, "true"));
        assertSame(adapter.getClass(), LazyNumberTypeAdapter.FACTORY.create(null, new TypeToken(Number.class)).getClass());
    }

    @Test
    public void reflectiveAdapterBindsKnownFieldsAndSkipsTheRest() throws Exception {
        Gson gson = new Gson(null, new ArrayList());
        LinkedHashMap fields = new LinkedHashMap();
        // Both flags after the adapter are true for x; label has the first false and is written
        // but not read.
        fields.put("x", new BoundProperty("x", Point.class.getDeclaredField("x"), new TypeToken(int.class),
                new TypeAdapter() {
                    @Override
                    public void write(JsonWriter out, Object value) {
                        out.value((Number) value);
                    }

                    @Override
                    public Object read(JsonReader in) {
                        // Reads with the DOUBLE policy, then narrows to int; JSON null stays null.
                        Number n = (Number) new LazyNumberTypeAdapter(NumberPolicy.DOUBLE).read(in);
                        return n == null ? null : n.intValue();
                    }
                }, gson, true, true, true));
        fields.put("label", new BoundProperty("label", Point.class.getDeclaredField("label"),
                new TypeToken(StringBuffer.class), new StringBufferAdapter(), gson, true, false, true));
        ReflectiveTypeAdapter adapter = new ReflectiveTypeAdapter(Point::new, fields);
        // The unknown "extra" value is skipped whole, nested array and object included. The null x
        // leaves the initial 7 that Point::new set, and label stays null because it is not read.
        Point point = (Point) read(adapter, "{\"extra\":{\"a\":[1,{}]},\"x\":null,\"label\":\"skipped\"}");
        assertEquals(7, point.x);
        assertNull(point.label);
        assertEquals(42, ((Point) read(adapter, "{\"x\":42}")).x);
        point.label = new StringBuffer("p");
        // Fields are written in the insertion order of the map.
        assertEquals("{\"x\":7,\"label\":\"p\"}", write(adapter, point));
        // A missing colon after a name is a parse error.
        assertThrows(LensParseException.class, () -> read(adapter, "{\"x\" 1}"));
    }

    @Test
    public void lazyAdapterUsesTheFirstFactoryAfterItsOwnOrTheMarker() {
        TypeAdapterFactory marker = (gson, type) -> null;
        TypeAdapterFactory uuids = (gson, type) -> new UuidTypeAdapter();
        // The marker returns null for every type; it is both the skip-past fallback and the first
        // entry in the list.
        Gson gson = new Gson(marker, Arrays.asList(marker, uuids, DateTypeAdapter.FACTORY, LazyNumberTypeAdapter.FACTORY));
        TypeToken number = new TypeToken(Number.class);
        // The lookup starts after uuids: the Date factory returns null for Number, so the lazy
        // number adapter reads "5".
        assertEquals("5", read(new LazyTypeAdapter(uuids, false, false, gson, number), "5").toString());
        UUID uuid = new UUID(5, 6);
        // This skip-past factory is not in the list, so the lookup starts after the marker and
        // reaches uuids. A UUID is therefore read although the type is Number.
        assertEquals(uuid, read(new LazyTypeAdapter((g, t) -> null, false, false, gson, number), "\"" + uuid + "\""));
        LazyTypeAdapter skipping = new LazyTypeAdapter(uuids, true, true, gson, number);
        // With both skip flags set, writing gives null and reading consumes the whole value.
        assertEquals("null", write(skipping, 1));
        JsonReader in = new JsonReader(new StringReader("[[1,{\"a\":2}],3]"));
        in.beginArray();
        // The nested [1,{"a":2}] is skipped as one value, leaving 3 as the next token.
        assertNull(skipping.read(in));
        assertEquals("3", in.nextString());
        LazyTypeAdapter missing = new LazyTypeAdapter(uuids, false, false, gson, new TypeToken(String.class));
        // After uuids, neither remaining factory handles String, so no delegate is found and an
        // IllegalArgumentException is thrown.
        assertThrows(IllegalArgumentException.class, () -> read(missing, "\"s\""));
    }
}

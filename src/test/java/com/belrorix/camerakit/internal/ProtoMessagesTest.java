/*
 * Checks hand-built protobuf-style messages: builders that copy on write, round trips through
 * toByteArray and parseFrom, and merging of repeated nested messages. It also covers oneof, packed
 * and unknown fields, enum numbers, and a bounds-checked byte slice. Nano messages are included
 * too, where presence bits decide which fields get written. Encodings are compared byte for byte,
 * so field order and encoding choices are fixed by these tests.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class ProtoMessagesTest {

    /**
     * Narrows each int to a byte so values above 127 and chars can be listed without casts.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    private static SessionInfo sessionInfo(String id) {
        MessageBuilder builder = SessionInfo.newBuilder();
        // Calls copyOnWrite before each setter. The nested test shows that a message built earlier
        // stays unchanged when the builder is reused after copyOnWrite.
        builder.copyOnWrite();
        SessionInfo.setSessionId((SessionInfo) builder.instance, id);
        builder.copyOnWrite();
        SessionInfo.setLocale((SessionInfo) builder.instance, "en_US");
        builder.copyOnWrite();
        SessionInfo.setOsType((SessionInfo) builder.instance, OsType.OS_TYPE_ANDROID);
        builder.copyOnWrite();
        SessionInfo.setConnectivityType((SessionInfo) builder.instance, ConnectivityType.CONNECTIVITY_TYPE_WIFI);
        return (SessionInfo) builder.build();
    }

    @Test
    public void builtMessageWritesTheWireFormatAndParsesBackEqual() {
        SessionInfo info = sessionInfo("s");
        byte[] data = info.toByteArray();
        assertArrayEquals(bytes(0x0A, 1, 's', 0x12, 5, 'e', 'n', '_', 'U', 'S', 0x18, 1, 0x20, 2), data);
        // Parsing the bytes back gives an equal message, and changing only the id breaks equality.
        assertEquals(info, AbstractMessage.parseFrom(SessionInfo.getDefaultInstance(), data));
        assertNotEquals(info, sessionInfo("t"));

        MessageBuilder event = AssetDownloadEvent.newBuilder();
        // A single copyOnWrite precedes all the setters that follow, since nothing is built
        // between them.
        event.copyOnWrite();
        AssetDownloadEvent.setAssetId((AssetDownloadEvent) event.instance, "asset");
        AssetDownloadEvent.setDownloadTimeSec((AssetDownloadEvent) event.instance, 1.5);
        // 1L << 40 is beyond int range, so the size round trip needs the full 64-bit field.
        AssetDownloadEvent.setSizeByte((AssetDownloadEvent) event.instance, 1L << 40);
        AssetDownloadEvent.setAutomaticDownload((AssetDownloadEvent) event.instance, true);
        AssetDownloadEvent.setCameraKitEventBase((AssetDownloadEvent) event.instance, AdapterEventBase.getDefaultInstance());
        AssetDownloadEvent built = (AssetDownloadEvent) event.build();
        AssetDownloadEvent parsed = (AssetDownloadEvent) AbstractMessage.parseFrom(AssetDownloadEvent.getDefaultInstance(), built.toByteArray());
        assertEquals(built, parsed);
        assertEquals("asset", parsed.getAssetId());
        // 1.5 is exact in binary, so the comparison uses a delta of 0.
        assertEquals(1.5, parsed.getDownloadTimeSec(), 0);
        assertEquals(1L << 40, parsed.getSizeByte());
        assertTrue(parsed.getAutomaticDownload());
    }

    @Test
    public void nestedMessagesMergeAndBuiltMessagesStayUnchanged() {
        MessageBuilder builder = (MessageBuilder) RequestInfo.getDefaultInstance().dynamicMethod(MessageOperation.NEW_BUILDER);
        builder.copyOnWrite();
        RequestInfo.setSessionInfo((RequestInfo) builder.instance, sessionInfo("a"));
        RequestInfo first = (RequestInfo) builder.build();
        builder.copyOnWrite();
        RequestInfo.setSessionInfo((RequestInfo) builder.instance, sessionInfo("b"));
        // Building a second time after copyOnWrite leaves first still holding session "a".
        RequestInfo second = (RequestInfo) builder.build();
        assertEquals(first, AbstractMessage.parseFrom(RequestInfo.getDefaultInstance(), first.toByteArray()));
        assertEquals(sessionInfo("a"), first.getSessionInfo());
        assertEquals(sessionInfo("b"), second.getSessionInfo());

        // A second occurrence of a nested message merges into the first: later scalars win.
        byte[] a = first.toByteArray();
        byte[] idOnly = bytes(0x0A, 3, 0x0A, 1, 'z');
        byte[] both = Arrays.copyOf(a, a.length + idOnly.length);
        System.arraycopy(idOnly, 0, both, a.length, idOnly.length);
        // idOnly is appended after the whole of first's encoding, so the parser meets the nested
        // field twice.
        RequestInfo merged = (RequestInfo) AbstractMessage.parseFrom(RequestInfo.getDefaultInstance(), both);
        MessageBuilder expected = SessionInfo.newBuilder();
        MessageBuilder.mergeFrom(expected.instance, sessionInfo("a"));
        SessionInfo.setSessionId((SessionInfo) expected.instance, "z");
        // The expected value is session "a" with only the id replaced by "z". Parsing leaves first
        // itself untouched.
        assertEquals(expected.build(), merged.getSessionInfo());
        assertEquals(sessionInfo("a"), first.getSessionInfo());
    }

    @Test
    public void oneofListsAndUnknownFieldsParse() {
        // rect (2) of the shape oneof, then object type 3 = 7, two label filters (6), an unknown field 9.
        byte[] data = bytes(0x12, 0, 0x18, 7, 0x32, 0, 0x32, 0, 0x48, 1);
        ObjectFilterRule rule = ObjectFilterRule.parseFrom(data);
        // The re-encoded rule equals the first eight input bytes, so the unknown field is read
        // past but not written back.
        assertArrayEquals(Arrays.copyOf(data, 8), rule.toByteArray());
        // point (1) replaces rect in the oneof.
        byte[] point = ObjectFilterRule.parseFrom(bytes(0x12, 0, 0x0A, 0)).toByteArray();
        assertArrayEquals(bytes(0x0A, 0), point);
        // Malformed inputs fail with MessageParseException instead of yielding a partial rule.
        assertThrows(MessageParseException.class, () -> ObjectFilterRule.parseFrom(bytes(0x0A, 5, 0)));
        assertThrows(MessageParseException.class, () -> ObjectFilterRule.parseFrom(bytes(0x00)));
    }

    @Test
    public void repeatedIntsArePackedAndNanoFieldsNest() {
        byte[] data = bytes(0x0A, 0, 0x1A, 1, 'u', 0x42, 3, 1, 0xAC, 0x02, 0x5A, 2, 0x08, 5);
        AbstractMessage config = AbstractMessage.parseFrom(LaunchConfigMessage.getDefaultInstance(), data);
        // The config re-encodes to exactly its input bytes.
        assertArrayEquals(data, config.toByteArray());
        // An unpacked element joins the packed ones.
        byte[] unpacked = bytes(0x40, 1, 0x42, 1, 2);
        // The lone element and the packed one are written back as a single packed list of two.
        assertArrayEquals(bytes(0x42, 2, 1, 2), AbstractMessage.parseFrom(LaunchConfigMessage.getDefaultInstance(), unpacked).toByteArray());
    }

    @Test
    public void repeatedFieldsCopyBeforeAddingAndRejectNulls() {
        ServerEventsBatch batch = (ServerEventsBatch) ServerEventsBatch.newBuilder().instance;
        ArrayList<Object> events = new ArrayList<>();
        events.add(new ServerEvent());
        events.add(new ServerEvent());
        // Both events are added to the batch, and the shared EMPTY list is still empty afterwards.
        ServerEventsBatch.addAllServerEvents(batch, events);
        assertEquals(0, ProtoArrayList.EMPTY.size());
        assertArrayEquals(bytes(0x22, 0, 0x22, 0), batch.toByteArray());
        events.add(1, null);
        // A null in the input fails the call with nothing added, so the batch keeps its two events
        // in four encoded bytes.
        assertThrows(NullPointerException.class, () -> ServerEventsBatch.addAllServerEvents(batch, events));
        assertEquals(4, batch.toByteArray().length);
        // EMPTY refuses additions.
        assertThrows(UnsupportedOperationException.class, () -> ProtoArrayList.EMPTY.add(1));
    }

    @Test
    public void enumsMapToTheirNumbers() {
        assertEquals(2, CameraFacing.CAMERA_FACING_BACK.getNumber());
        assertEquals(1, CameraKitFlavor.CAMERA_KIT_FLAVOR_DEBUG.getNumber());
        assertEquals(3, LinkType.LEARN_MORE.getNumber());
        // UNRECOGNIZED has no number, so asking for one throws.
        assertThrows(IllegalArgumentException.class, () -> CameraFacing.UNRECOGNIZED.getNumber());
        assertThrows(IllegalArgumentException.class, () -> LinkType.UNRECOGNIZED.getNumber());

        ParameterSpec header = (ParameterSpec) AbstractMessage.parseFrom(ParameterSpec.getDefaultInstance(), bytes(0x10, 2));
        assertEquals(ParameterLocation.HEADER, header.getLocation());
        // An unknown wire number parses to UNRECOGNIZED instead of failing.
        ParameterSpec unknown = (ParameterSpec) AbstractMessage.parseFrom(ParameterSpec.getDefaultInstance(), bytes(0x10, 9));
        assertEquals(ParameterLocation.UNRECOGNIZED, unknown.getLocation());

        MessageBuilder builder = RecordingEvent.newBuilder();
        // The setters write straight into the fresh builder's instance.
        RecordingEvent.setCamera((RecordingEvent) builder.instance, CameraTypeProto.CAMERA_KIT_CAMERA_TYPE_BACK);
        RecordingEvent.setMediaType((RecordingEvent) builder.instance, MediaTypeProto.CAMERA_KIT_MEDIA_TYPE_VIDEO);
        RecordingEvent parsed = (RecordingEvent) AbstractMessage.parseFrom(RecordingEvent.getDefaultInstance(), builder.build().toByteArray());
        assertEquals(CameraTypeProto.CAMERA_KIT_CAMERA_TYPE_BACK, parsed.getCamera());
        assertEquals(MediaTypeProto.CAMERA_KIT_MEDIA_TYPE_VIDEO, parsed.getMediaType());
    }

    @Test
    public void byteSliceChecksBoundsAndCopiesFromItsOffset() {
        ByteArraySlice slice = new ByteArraySlice(bytes(1, 2, 3, 4, 5), 1, 3);
        // The slice covers three bytes from array index 1, so its index 2 is array index 3, which
        // holds the value 4.
        assertEquals(3, slice.size());
        assertEquals(4, slice.byteAt(2));
        assertEquals("Index < 0: -1", assertThrows(ArrayIndexOutOfBoundsException.class, () -> slice.byteAt(-1)).getMessage());
        // Index 3 equals the length and is refused, and the message lists both the index and the
        // length.
        assertEquals("Index > length: 3, 3", assertThrows(ArrayIndexOutOfBoundsException.class, () -> slice.byteAt(3)).getMessage());
        byte[] target = new byte[3];
        // Copies the slice's first two bytes, 2 and 3, into the start of target, leaving its last
        // byte zero.
        slice.copyTo(target, 2);
        assertArrayEquals(bytes(2, 3, 0), target);
        // Offset 2 plus length 3 runs past the end of a four-byte array, and a negative offset is
        // refused as well.
        assertThrows(IndexOutOfBoundsException.class, () -> new ByteArraySlice(new byte[4], 2, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> new ByteArraySlice(new byte[4], -1, 2));
    }

    private static byte[] write(NanoMessage message) {
        // The array is sized from getSerializedSize, so that size and what writeTo writes must
        // agree exactly.
        byte[] data = new byte[message.getSerializedSize()];
        message.writeTo(new CodedOutput(data));
        return data;
    }

    @Test
    public void nanoFramesWriteOnlyTheFlagsTheyHoldAndKeepUnknownFields() {
        BoolFlagsFrame frame = new BoolFlagsFrame();
        frame.secondFlag = true;
        // secondFlag alone writes nothing, because flagBits decides which flags are present. Bit
        // value 2 selects the second flag.
        assertEquals(0, write(frame).length);
        frame.flagBits = 2;
        assertArrayEquals(bytes(0x10, 1), write(frame));
        frame.flagBits = 3;
        // With bits 1 and 2 set, the first flag is written too, even though it is false.
        assertArrayEquals(bytes(0x08, 0, 0x10, 1), write(frame));

        BoolFlagsFrame parsed = new BoolFlagsFrame();
        parsed.mergeFrom(new CodedInput(bytes(0x10, 1, 0x1A, 2, 'h', 'i')));
        assertEquals(2, parsed.flagBits);
        assertTrue(parsed.secondFlag);
        assertFalse(parsed.firstFlag);
        // Parsing sets the second flag's bit, keeps the unknown field and writes it back after the
        // known ones.
        assertArrayEquals(bytes(0x10, 1, 0x1A, 2, 'h', 'i'), write(parsed));

        NamedValueMessage named = new NamedValueMessage();
        named.mergeFrom(new CodedInput(bytes(0x12, 1, 'v')));
        // Parsing only the second value sets only bit 2 of the mask.
        assertEquals(2, named.presenceMask);
        assertEquals("v", named.secondValue);
        assertArrayEquals(bytes(0x12, 1, 'v'), write(named));

        ProtoStringMessage description = new ProtoStringMessage();
        description.bitField0 = 1;
        // Bit 1 alone writes the string field even though the string is empty.
        assertArrayEquals(bytes(0x0A, 0), write(description));

        TimestampMessage timestamp = new TimestampMessage();
        timestamp.mergeFrom(new CodedInput(write(timestampOf(300))));
        assertEquals(300, timestamp.timestamp);
        // 300 round-trips through write and mergeFrom and is encoded as three bytes.
        assertArrayEquals(bytes(0x08, 0xAC, 0x02), write(timestamp));
        // Malformed timestamp input fails with MessageParseException.
        assertThrows(MessageParseException.class, () -> new TimestampMessage().mergeFrom(new CodedInput(bytes(0x08, 0x80))));
    }

    private static TimestampMessage timestampOf(long value) {
        TimestampMessage message = new TimestampMessage();
        message.timestamp = value;
        // Sets the presence bit along with the value. As the flag frames show, a value whose bit
        // is clear is not written.
        message.hasBits0 = 1;
        return message;
    }

    @Test
    public void writingPastTheArrayFailsWithOutOfSpace() {
        // "abc" does not fit in two bytes, and the resulting OutOfSpaceException arrives wrapped
        // in an UncheckedIOException.
        UncheckedIOException e = assertThrows(UncheckedIOException.class,
                () -> new CodedOutput(new byte[2]).writeString(1, "abc"));
        assertTrue(e.getCause() instanceof OutOfSpaceException);
    }
}

/*
 * Serializes, parses and merges lite messages by reflection over their fields. fields() builds the
 * table lazily, sorted by field number; getSerializedSize and writeTo both walk it through
 * writeField, which only measures when output is null, so the size and the bytes come from the
 * same code. Parsing reads tag by tag and dispatches on the table, and merging from another
 * message copies set fields, storing a nested message as is when the target has none. Nested
 * messages recurse through their own MessageInfo.
 */
package com.belrorix.camerakit.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/*
 * The fields of one message type and their wire format. The info string these messages pass is
 * blank, so the fields are found on the class: each FOO_BAR_FIELD_NUMBER constant gives the number
 * of the field fooBar_. A constant without such a field names a member of the message's oneof,
 * held in X_ with its number in XCase_. The classes in objects give, in order, the message types
 * of the oneof members and then the element types of the repeated fields. Fields follow proto3:
 * a scalar at its default, an empty string or list and an absent message are not written, and
 * repeated ints are packed.
 */
public final class MessageInfo {
    /**
     * Kinds of a field: the first eight say how one value is written, while LIST, ONEOF and
     * INT_LIST say how the field holds its values, with the value's kind kept in elementKind.
     */
    private static final int INT = 0;
    private static final int LONG = 1;
    private static final int BOOL = 2;
    private static final int DOUBLE = 3;
    private static final int FLOAT = 4;
    private static final int STRING = 5;
    private static final int MESSAGE = 6;
    private static final int NANO = 7;
    private static final int LIST = 8;
    private static final int ONEOF = 9;
    private static final int INT_LIST = 10;

    private final AbstractMessage defaultInstance;
    private final Object[] objects;
    /**
     * Built on first use; volatile, so a table built on one thread is seen complete by others. Two
     * threads may both build it, which only repeats the same work.
     */
    private volatile FieldInfo[] fields;

    /**
     * info is not read, since fields are found by reflection, and null objects counts as no
     * classes.
     */
    public MessageInfo(AbstractMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.objects = objects == null ? new Object[0] : objects;
    }

    private static final class FieldInfo {
        final int number;
        final Field field;
        final Field caseField;
        /**
         * For ONEOF and LIST, the class of the member or element; for plain fields, the field's
         * own type; left unset for INT_LIST.
         */
        Class<?> type;
        int kind;
        int elementKind;

        FieldInfo(int number, Field field, Field caseField) {
            this.number = number;
            this.field = field;
            this.caseField = caseField;
        }

        int wireType() {
            // Lists and oneofs take the wire type of their element, so a repeated message field is
            // length-delimited per element, and INT_LIST gives varint, its unpacked form.
            switch (kind == LIST || kind == ONEOF || kind == INT_LIST ? elementKind : kind) {
                case DOUBLE:
                    return CodedOutput.WIRETYPE_FIXED64;
                case FLOAT:
                    return CodedOutput.WIRETYPE_FIXED32;
                case STRING:
                case MESSAGE:
                case NANO:
                    return CodedOutput.WIRETYPE_LENGTH_DELIMITED;
                default:
                    return CodedOutput.WIRETYPE_VARINT;
            }
        }
    }

    private FieldInfo[] fields() {
        FieldInfo[] result = fields;
        if (result == null) {
            result = findFields(defaultInstance.getClass());
            fields = result;
        }
        return result;
    }

    private FieldInfo[] findFields(Class<?> type) {
        Field oneofValue = null;
        Field oneofCase = null;
        for (Field field : type.getDeclaredFields()) {
            String name = field.getName();
            // Finds the oneof by its case field: a non-static int field whose name ends in Case_.
            if (!Modifier.isStatic(field.getModifiers()) && name.endsWith("Case_") && field.getType() == int.class) {
                oneofCase = field;
                // Example: fooCase_ minus its five-character suffix Case_, plus an underscore,
                // gives foo_.
                oneofValue = declaredField(type, name.substring(0, name.length() - 5) + "_");
            }
        }
        List<FieldInfo> found = new ArrayList<>();
        for (Field constant : type.getDeclaredFields()) {
            String name = constant.getName();
            // Only static constants ending in _FIELD_NUMBER describe fields; everything else is
            // ignored.
            if (!Modifier.isStatic(constant.getModifiers()) || !name.endsWith("_FIELD_NUMBER")) {
                continue;
            }
            int number;
            try {
                // getInt(null) reads the value of the static constant.
                number = constant.getInt(null);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            // Strips the 13-character _FIELD_NUMBER suffix: FOO_BAR_FIELD_NUMBER gives FOO_BAR,
            // then fooBar_.
            Field field = declaredField(type, camelCase(name.substring(0, name.length() - 13)) + "_");
            if (field != null) {
                found.add(new FieldInfo(number, field, null));
            } else if (oneofValue != null) {
                found.add(new FieldInfo(number, oneofValue, oneofCase));
            }
        }
        // Sorted by number, so fields are written in ascending order and oneof members take their
        // classes from objects in that order.
        found.sort(Comparator.comparingInt(f -> f.number));
        List<Class<?>> classes = new ArrayList<>();
        for (Object object : objects) {
            if (object instanceof Class) {
                classes.add((Class<?>) object);
            }
        }
        Iterator<Class<?>> nextClass = classes.iterator();
        // This pass runs first so the oneof members consume the leading classes of objects before
        // any repeated field does.
        for (FieldInfo info : found) {
            if (info.caseField != null) {
                info.kind = ONEOF;
                info.type = nextClass.next();
                info.elementKind = kindOf(info.type);
            }
        }
        for (FieldInfo info : found) {
            if (info.caseField == null) {
                Class<?> fieldType = info.field.getType();
                // Checked before List so an int list is packed; it takes no class from objects.
                if (ProtoIntList.class.isAssignableFrom(fieldType)) {
                    info.kind = INT_LIST;
                    info.elementKind = INT;
                } else if (List.class.isAssignableFrom(fieldType)) {
                    info.kind = LIST;
                    // A repeated field with no class left in objects is taken as a list of
                    // strings.
                    info.type = nextClass.hasNext() ? nextClass.next() : String.class;
                    info.elementKind = kindOf(info.type);
                } else {
                    info.kind = kindOf(fieldType);
                    info.type = fieldType;
                }
            }
            // Made accessible once here, since every later read and write goes through these Field
            // objects.
            info.field.setAccessible(true);
            if (info.caseField != null) {
                info.caseField.setAccessible(true);
            }
        }
        return found.toArray(new FieldInfo[0]);
    }

    private static int kindOf(Class<?> type) {
        if (type == int.class) {
            return INT;
        } else if (type == long.class) {
            return LONG;
        } else if (type == boolean.class) {
            return BOOL;
        } else if (type == double.class) {
            return DOUBLE;
        } else if (type == float.class) {
            return FLOAT;
        } else if (type == String.class) {
            return STRING;
        } else if (AbstractMessage.class.isAssignableFrom(type)) {
            return MESSAGE;
        } else if (NanoMessage.class.isAssignableFrom(type)) {
            return NANO;
        }
        throw new IllegalStateException("Unsupported field type: " + type.getName());
    }

    private static Field declaredField(Class<?> type, String name) {
        try {
            return type.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /**
     * Example: FOO_BAR lowercases and splits into foo and bar, giving fooBar; empty parts from
     * doubled underscores are skipped.
     */
    private static String camelCase(String upperSnake) {
        StringBuilder name = new StringBuilder();
        for (String part : upperSnake.toLowerCase(java.util.Locale.ROOT).split("_")) {
            if (name.length() == 0) {
                name.append(part);
            } else if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part, 1, part.length());
            }
        }
        return name.toString();
    }

    /**
     * Linear search over the table, run once for each tag read.
     */
    private FieldInfo fieldFor(int number) {
        for (FieldInfo info : fields()) {
            if (info.number == number) {
                return info;
            }
        }
        return null;
    }

    /**
     * Measures by running the write path with no output, so the size always matches what writeTo
     * emits.
     */
    final int getSerializedSize(AbstractMessage message) {
        int size = 0;
        for (FieldInfo info : fields()) {
            size += writeField(info, message, null);
        }
        return size;
    }

    final void writeTo(AbstractMessage message, CodedOutput output) {
        for (FieldInfo info : fields()) {
            writeField(info, message, output);
        }
    }

    /*
     * Writes the field to output, when there is one, and returns the number of bytes it takes.
     */
    private int writeField(FieldInfo info, AbstractMessage message, CodedOutput output) {
        try {
            // For a oneof this is the shared value field, which may hold another member, so the
            // case is checked before writing.
            Object value = info.field.get(message);
            if (info.kind == LIST) {
                int size = 0;
                // Each element gets its own tag, and repeated is true so elements equal to zero or
                // the empty string are still written.
                for (Object element : (List<?>) value) {
                    size += writeValue(info.number, info.elementKind, element, true, output);
                }
                return size;
            }
            if (info.kind == INT_LIST) {
                return writePacked(info.number, (List<?>) value, output);
            }
            if (info.kind == ONEOF) {
                if (info.caseField.getInt(message) != info.number) {
                    return 0;
                }
                return writeValue(info.number, info.elementKind, value, false, output);
            }
            return writeValue(info.number, info.kind, value, false, output);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /*
     * A repeated int field is written packed: one length-delimited record of varints.
     */
    private static int writePacked(int number, List<?> values, CodedOutput output) {
        // An empty list writes nothing, not even a tag.
        if (values.isEmpty()) {
            return 0;
        }
        int length = 0;
        for (Object value : values) {
            // Each int is widened to long first, so a negative value takes ten bytes.
            length += CodedOutput.computeRawVarint64Size(((Integer) value).longValue());
        }
        int tag = CodedOutput.makeTag(number, CodedOutput.WIRETYPE_LENGTH_DELIMITED);
        if (output != null) {
            output.writeTag(tag);
            output.writeRawVarint32(length);
            for (Object value : values) {
                output.writeRawVarint64(((Integer) value).longValue());
            }
        }
        // Example: field 4 holding 1 and 300: the payload is 1 + 2 = 3 bytes, tag 34 and the
        // length each take one byte, so 5 in all.
        return CodedOutput.computeRawVarint32Size(tag) + CodedOutput.computeRawVarint32Size(length) + length;
    }

    private static int writeValue(int number, int kind, Object value, boolean repeated, CodedOutput output) {
        int tag;
        switch (kind) {
            case INT:
            case LONG:
            case BOOL: {
                // Bools become 0 or 1; ints and longs are widened to long, so a negative int takes
                // ten bytes here too.
                long varint = kind == BOOL ? ((Boolean) value ? 1 : 0) : ((Number) value).longValue();
                if (varint == 0 && !repeated) {
                    return 0;
                }
                tag = CodedOutput.makeTag(number, CodedOutput.WIRETYPE_VARINT);
                if (output != null) {
                    output.writeTag(tag);
                    output.writeRawVarint64(varint);
                }
                return CodedOutput.computeRawVarint32Size(tag) + CodedOutput.computeRawVarint64Size(varint);
            }
            case DOUBLE: {
                // Raw bits are compared, so -0.0, whose bits are nonzero, is written while 0.0 is
                // not.
                long bits = Double.doubleToRawLongBits((Double) value);
                if (bits == 0 && !repeated) {
                    return 0;
                }
                tag = CodedOutput.makeTag(number, CodedOutput.WIRETYPE_FIXED64);
                if (output != null) {
                    output.writeTag(tag);
                    output.writeRawLittleEndian64(bits);
                }
                // The tag's size plus eight fixed little-endian bytes.
                return CodedOutput.computeRawVarint32Size(tag) + 8;
            }
            case FLOAT: {
                int bits = Float.floatToRawIntBits((Float) value);
                if (bits == 0 && !repeated) {
                    return 0;
                }
                tag = CodedOutput.makeTag(number, CodedOutput.WIRETYPE_FIXED32);
                if (output != null) {
                    output.writeTag(tag);
                    output.writeRawLittleEndian32(bits);
                }
                return CodedOutput.computeRawVarint32Size(tag) + 4;
            }
            case STRING: {
                String string = (String) value;
                if (string.isEmpty() && !repeated) {
                    return 0;
                }
                if (output != null) {
                    output.writeString(number, string);
                }
                return CodedOutput.computeStringSize(number, string);
            }
            default: {
                // An absent message field is null and writes nothing.
                if (value == null) {
                    return 0;
                }
                // The nested size is needed first because the length prefix comes ahead of the
                // nested bytes.
                int length = kind == MESSAGE ? ((AbstractMessage) value).getSerializedSize()
                        : ((NanoMessage) value).getSerializedSize();
                tag = CodedOutput.makeTag(number, CodedOutput.WIRETYPE_LENGTH_DELIMITED);
                if (output != null) {
                    output.writeTag(tag);
                    output.writeRawVarint32(length);
                    if (kind == MESSAGE) {
                        AbstractMessage nested = (AbstractMessage) value;
                        nested.messageInfo().writeTo(nested, output);
                    } else {
                        ((NanoMessage) value).writeTo(output);
                    }
                }
                // Example: a 3-byte nested message in field 2: tag 18 takes one byte, the length
                // one byte, so 5 in all.
                return CodedOutput.computeRawVarint32Size(tag) + CodedOutput.computeRawVarint32Size(length) + length;
            }
        }
    }

    /*
     * Reads fields from input into message until the input or its limit ends. Fields of unknown
     * numbers or of another wire type are skipped.
     */
    final void mergeFrom(AbstractMessage message, CodedInput input) {
        try {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return;
                }
                // The tag packs the field number above three bits of wire type: tag 34 is field 4,
                // wire type 2.
                FieldInfo info = fieldFor(tag >>> 3);
                // A packed int list arrives as one length-delimited record, which wireType (varint
                // for INT_LIST) would reject, so it is read here by limiting input to the record's
                // length.
                if (info != null && info.kind == INT_LIST && (tag & 7) == CodedOutput.WIRETYPE_LENGTH_DELIMITED) {
                    ProtoList list = mutableList(info, message);
                    int oldLimit = input.pushLimit(input.readRawVarint32());
                    while (!input.isAtEnd()) {
                        list.add((int) input.readRawVarint64());
                    }
                    input.popLimit(oldLimit);
                    continue;
                }
                if (info == null || (tag & 7) != info.wireType()) {
                    // When skipField returns false, the read stops there.
                    if (!input.skipField(tag)) {
                        return;
                    }
                    continue;
                }
                if (info.kind == LIST || info.kind == INT_LIST) {
                    ProtoList list = mutableList(info, message);
                    // Each occurrence appends one element; nested elements are read into fresh
                    // instances.
                    list.add(info.elementKind == MESSAGE ? readMessage(info.type, null, input)
                            : info.elementKind == NANO ? readNano(info.type, input) : readScalar(info.elementKind, input));
                } else if (info.kind == ONEOF) {
                    // The current value counts only when the case already names this member;
                    // otherwise the shared field holds another member or nothing, and the read
                    // starts fresh.
                    Object current = info.caseField.getInt(message) == info.number ? info.field.get(message) : null;
                    info.field.set(message, readMessage(info.type, (AbstractMessage) current, input));
                    // The case is set after the value, so it names the member just read.
                    info.caseField.setInt(message, info.number);
                } else if (info.kind == MESSAGE) {
                    // A message field seen again merges into the value already there, through a
                    // copy, rather than replacing it.
                    info.field.set(message, readMessage(info.type, (AbstractMessage) info.field.get(message), input));
                } else if (info.kind == NANO) {
                    NanoMessage nested = (NanoMessage) info.field.get(message);
                    if (nested == null) {
                        // A nano field with no value yet gets an instance from its no-argument
                        // constructor and is then merged in place.
                        nested = (NanoMessage) info.type.getDeclaredConstructor().newInstance();
                        info.field.set(message, nested);
                    }
                    int oldLimit = input.pushLimit(input.readRawVarint32());
                    nested.mergeFrom(input);
                    input.popLimit(oldLimit);
                } else {
                    // A scalar read later in the input overwrites one read earlier.
                    info.field.set(message, readScalar(info.kind, input));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object readScalar(int kind, CodedInput input) {
        switch (kind) {
            case INT:
                // Reads a 64-bit varint and keeps its low 32 bits, so a negative int written in
                // ten bytes comes back whole.
                return (int) input.readRawVarint64();
            case LONG:
                return input.readRawVarint64();
            case BOOL:
                return input.readBool();
            case DOUBLE:
                return Double.longBitsToDouble(input.readRawLittleEndian64());
            case FLOAT:
                return Float.intBitsToFloat(input.readRawLittleEndian32());
            default:
                return input.readString();
        }
    }

    /*
     * A nested message is read into a new instance holding a copy of current, so a message that
     * is shared is never changed.
     */
    private static AbstractMessage readMessage(Class<?> type, AbstractMessage current, CodedInput input) {
        AbstractMessage nested = AbstractMessage.defaultInstanceOf(type).newMutableInstance();
        if (current != null) {
            nested.messageInfo().mergeFrom(nested, current);
        }
        // The limit bounds the nested read to the record's length, and popLimit restores the outer
        // limit afterwards.
        int oldLimit = input.pushLimit(input.readRawVarint32());
        nested.messageInfo().mergeFrom(nested, input);
        input.popLimit(oldLimit);
        return nested;
    }

    private static NanoMessage readNano(Class<?> type, CodedInput input) throws ReflectiveOperationException {
        NanoMessage nested = (NanoMessage) type.getDeclaredConstructor().newInstance();
        int oldLimit = input.pushLimit(input.readRawVarint32());
        nested.mergeFrom(input);
        input.popLimit(oldLimit);
        return nested;
    }

    private static ProtoList mutableList(FieldInfo info, AbstractMessage message) throws IllegalAccessException {
        ProtoList list = (ProtoList) info.field.get(message);
        // A list that is not mutable is swapped for a mutable copy before anything is added;
        // capacity is double the size, or 10 when empty, so 3 elements give 6.
        if (!((AbstractProtoList) list).isMutable) {
            int size = list.size();
            list = list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
            info.field.set(message, list);
        }
        return list;
    }

    /*
     * Merges the fields source has set into target.
     */
    final void mergeFrom(AbstractMessage target, AbstractMessage source) {
        try {
            for (FieldInfo info : fields()) {
                // source's fields are read through target's table, so both must be of the same
                // message type.
                Object value = info.field.get(source);
                if (info.kind == LIST || info.kind == INT_LIST) {
                    // Lists append; an empty source list leaves the target's list untouched.
                    if (!((List<?>) value).isEmpty()) {
                        mutableList(info, target).addAll((List<?>) value);
                    }
                } else if (info.kind == ONEOF) {
                    if (info.caseField.getInt(source) == info.number) {
                        Object current = info.caseField.getInt(target) == info.number ? info.field.get(target) : null;
                        info.field.set(target, mergeMessages((AbstractMessage) current, (AbstractMessage) value));
                        info.caseField.setInt(target, info.number);
                    }
                } else if (info.kind == MESSAGE) {
                    if (value != null) {
                        info.field.set(target, mergeMessages((AbstractMessage) info.field.get(target), (AbstractMessage) value));
                    }
                } else if (writeValue(info.number, info.kind, value, false, null) != 0) {
                    info.field.set(target, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static AbstractMessage mergeMessages(AbstractMessage current, AbstractMessage source) {
        // With no current message, source itself is stored in the target rather than a copy.
        if (current == null) {
            return source;
        }
        // Otherwise both are merged, current first, into a new instance rather than into current.
        AbstractMessage merged = current.newMutableInstance();
        merged.messageInfo().mergeFrom(merged, current);
        merged.messageInfo().mergeFrom(merged, source);
        return merged;
    }
}

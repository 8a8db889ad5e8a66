/*
 * JSON adapter for one enum class, using two maps built once from its declared enum constants:
 * name to constant for reading, and constant to name for writing. A SerializedLabel annotation
 * replaces a constant's own name and can add alternate names, which are accepted only when
 * reading.
 */
package com.belrorix.camerakit.internal;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.util.HashMap;

public final class EnumTypeAdapter extends TypeAdapter {
    public final HashMap nameToConstant;
    public final HashMap constantToName;

    public EnumTypeAdapter(Class cls) {
        Enum constant;
        String name;
        HashMap hashMap = new HashMap();
        this.nameToConstant = hashMap;
        this.constantToName = new HashMap();
        try {
            for (Field field : cls.getDeclaredFields()) {
                if (field.isEnumConstant()) {
                    // Each enum constant field is made accessible before the reflective get; as a
                    // static field it is read with a null receiver.
                    AccessController.doPrivileged(new MakeAccessibleAction(field));
                    constant = (Enum) field.get((Object) null);
                    String constantName = constant.name();
                    SerializedLabel label = (SerializedLabel) field.getAnnotation(SerializedLabel.class);
                    if (label != null) {
                        String value = label.value();
                        for (String alternate : label.alternate()) {
                            // Alternates go only into the read map, so writing always uses the
                            // label value; if two constants share an alternate, the later field
                            // wins.
                            this.nameToConstant.put(alternate, constant);
                        }
                        name = value;
                    } else {
                        name = constantName;
                    }
                    this.nameToConstant.put(name, constant);
                    this.constantToName.put(constant, name);
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        Enum constant = (Enum) obj;
        jsonWriter.value(constant == null ? null : (String) this.constantToName.get(constant));
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        if (jsonReader.peek() != JsonTokenType.NULL) {
            // An unrecognized string yields null rather than an exception.
            return (Enum) this.nameToConstant.get(jsonReader.nextString());
        }
        jsonReader.nextNull();
        return null;
    }
}

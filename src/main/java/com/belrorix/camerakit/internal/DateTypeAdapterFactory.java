/*
 * Gson factory that supplies a DateTypeAdapter only when the raw type is exactly Date, and returns
 * null otherwise.
 */
package com.belrorix.camerakit.internal;

import java.util.Date;

public final class DateTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        if (typeToken.rawType == Date.class) {
            return new DateTypeAdapter();
        }
        return null;
    }
}

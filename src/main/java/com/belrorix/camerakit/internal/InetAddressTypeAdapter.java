/*
 * Gson adapter that writes an InetAddress as its textual host address and reads one back, with
 * JSON null mapped to null in both directions.
 */
package com.belrorix.camerakit.internal;

import java.net.InetAddress;

public final class InetAddressTypeAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object obj) {
        InetAddress inetAddress = (InetAddress) obj;
        out.value(inetAddress == null ? null : inetAddress.getHostAddress());
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        try {
            if (jsonReader.peek() == JsonTokenType.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // getByName takes a literal address or a host name, and a host name may need a lookup.
            // A resulting UnknownHostException is rethrown unchecked through sneakyThrow.
            return InetAddress.getByName(jsonReader.nextString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

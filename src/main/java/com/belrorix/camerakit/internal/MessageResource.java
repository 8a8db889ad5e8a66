package com.belrorix.camerakit.internal;

// An id, such as a lens id, compared by its string value.
public class MessageResource {
    public final String value;

    public MessageResource(String value) {
        Checks.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MessageResource && value.equals(((MessageResource) other).value);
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

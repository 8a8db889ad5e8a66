/*
 * The id of a lens, hint or other SDK resource: a string value with value equality.
 */
package com.belrorix.camerakit.internal;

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

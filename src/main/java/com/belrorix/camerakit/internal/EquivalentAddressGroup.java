/*
 * Value object that groups a non-empty, read-only list of socket addresses with their attributes;
 * two groups are equal when they have the same addresses in the same order and equal attributes.
 */
package com.belrorix.camerakit.internal;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An immutable list of {@link SocketAddress}es together with their attributes.
 */
public final class EquivalentAddressGroup {

    public final int hash;

    public final List addresses;
    public final AddressAttributes attributes;

    public static final AddressAttributeKey AUTHORITY_OVERRIDE_ATTR =
            new AddressAttributeKey("io.grpc.EquivalentAddressGroup.ATTR_AUTHORITY_OVERRIDE");

    public EquivalentAddressGroup(List list, AddressAttributes attributes) {
        if (list.isEmpty()) {
            throw new IllegalArgumentException("addrs is empty");
        }
        // Copies the list first, so later changes to the caller's list do not show here, then
        // wraps the copy so it cannot be modified.
        this.addresses = Collections.unmodifiableList(new ArrayList(list));
        this.attributes = (AddressAttributes) Preconditions.checkNotNull(attributes, "attrs");
        // The hash covers only the addresses and is computed once; equal groups still hash alike
        // because equals requires equal addresses.
        this.hash = addresses.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EquivalentAddressGroup)) {
            return false;
        }
        EquivalentAddressGroup equivalentAddressGroup = (EquivalentAddressGroup) obj;
        if (this.addresses.size() != equivalentAddressGroup.addresses.size()) {
            return false;
        }
        // Compares by position, so the same addresses in a different order are not equal.
        for (int i = 0; i < this.addresses.size(); i++) {
            if (!((SocketAddress) this.addresses.get(i)).equals(equivalentAddressGroup.addresses.get(i))) {
                return false;
            }
        }
        return this.attributes.equals(equivalentAddressGroup.attributes);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return "[" + this.addresses + "/" + this.attributes + "]";
    }
}

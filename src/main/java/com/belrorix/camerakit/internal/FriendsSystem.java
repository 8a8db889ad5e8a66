/*
 * Holds the lens URIs the friend system answers and encodes a friend list as protobuf wire bytes
 * in two passes: first the sizes, then the writes into an array of exactly that size.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.FriendsDataProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

// The friend system's lens URIs, and friends as the lens reads them.
public final class FriendsSystem {
    /**
     * LinkedHashSet keeps the listed order, and the wrapper makes the set unmodifiable.
     */
    public static final Set<String> SUPPORTED_URIS = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(
            "app://friendsystem/requestAllFriends",
            "app://friendsystem/requestBestFriends",
            "app://friendsystem/requestFriendsInCurrentContext",
            "app://friendsystem/requestFriendsWhoCanUseMySelfie",
            "app://friendsystem/requestPinnedBestFriend")));

    private FriendsSystem() {
    }

    // The friends as a message of repeated friends (field 1), each with its user id (1) and
    // display name (2).
    public static byte[] toProtoBytes(List<FriendsDataProvider.Friend> friends) {
        int size = 0;
        // Each friend's body size is kept, so the second pass writes the same length prefix
        // without computing it again.
        int[] sizes = new int[friends.size()];
        for (int i = 0; i < sizes.length; i++) {
            FriendsDataProvider.Friend friend = friends.get(i);
            sizes[i] = CodedOutput.computeStringSize(1, friend.getUserId()) + CodedOutput.computeStringSize(2, friend.getDisplayName());
            // For example, a 10-byte body costs 1 tag byte, 1 length byte and the 10 bytes, so 12
            // in all.
            size += CodedOutput.computeTagSize(1) + CodedOutput.computeRawVarint32Size(sizes[i]) + sizes[i];
        }
        byte[] bytes = new byte[size];
        // The writer fills the array built from the first pass's total, so both passes must encode
        // the same fields in the same order. An empty list gives an empty array.
        CodedOutput output = new CodedOutput(bytes);
        for (int i = 0; i < sizes.length; i++) {
            FriendsDataProvider.Friend friend = friends.get(i);
            output.writeTag(CodedOutput.makeTag(1, CodedOutput.WIRETYPE_LENGTH_DELIMITED));
            output.writeRawVarint32(sizes[i]);
            output.writeString(1, friend.getUserId());
            output.writeString(2, friend.getDisplayName());
        }
        return bytes;
    }
}

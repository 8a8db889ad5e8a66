package com.belrorix.camerakit.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Finds lines in a sorted, newline-separated byte array.
 */
public final class LineSearch {

    // Constants
    private static final byte LINE_BREAK = '\n'; // The byte that represents the end of a line
    private static final Charset UTF_8 = StandardCharsets.UTF_8; // The character set used for decoding

    /**
     * Searches the sorted lines of the given byte array for the line equal to the prefixes, starting
     * at {@code groupChecksum}, joined with dots.
     *
     * @param metadataDictionary The byte array containing sorted, newline-separated lines.
     * @param propertyPrefixes The parts to join with dots and compare against the lines.
     * @param groupChecksum Index in {@code propertyPrefixes} of the first part to compare.
     * @return The line that matches, or null if no match is found.
     */
    public static final String findLine(byte[] metadataDictionary, byte[][] propertyPrefixes, int groupChecksum) {
        // Set search boundaries within the dictionary
        int searchStart = 0;
        int searchEnd = metadataDictionary.length;

        // Perform a binary search over lines
        while (searchStart < searchEnd) {
            int midPoint = (searchStart + searchEnd) / 2; // Midpoint of the current search range

            // Find the newline character that precedes the midpoint
            int lineStart = midPoint;
            while (lineStart > -1 && metadataDictionary[lineStart] != LINE_BREAK) {
                lineStart--;
            }
            lineStart++; // Move lineStart right after the newline character

            // Find the end of the current line
            int lineOffset = 1;
            while (metadataDictionary[lineStart + lineOffset] != LINE_BREAK) {
                lineOffset++;
            }
            int lineEnd = lineStart + lineOffset;
            int lineLength = lineEnd - lineStart; // Length of the current line

            // Match the prefixes to the line content
            int groupIndex = groupChecksum;
            boolean expectDot = false;
            int prefixIndex = 0;
            int charIndex = 0;
            int matchResult;
            while (true) {
                // Compare the current prefix character to the corresponding character in the line
                int prefixByte;
                if (expectDot) {
                    prefixByte = '.';
                    expectDot = false;
                } else {
                    prefixByte = propertyPrefixes[groupIndex][prefixIndex] & 0xff;
                }
                matchResult = prefixByte - (metadataDictionary[lineStart + charIndex] & 0xff);
                if (matchResult != 0) {
                    break;
                }
                charIndex++;
                prefixIndex++;

                // Break if the end of the line is reached
                if (charIndex == lineLength) {
                    break;
                }

                // Handle the end of the current prefix: move to the next one
                if (propertyPrefixes[groupIndex].length == prefixIndex) {
                    if (groupIndex == propertyPrefixes.length - 1) {
                        break; // If it's the last prefix, break the loop
                    }
                    groupIndex++; // Move to the next prefix
                    prefixIndex = -1;
                    expectDot = true; // The new prefix starts after a dot
                }
            }

            if (matchResult < 0) {
                searchEnd = lineStart - 1; // Search the lines before this one
            } else if (matchResult > 0) {
                searchStart = lineEnd + 1; // Search the lines after this one
            } else {
                // Calculate the remaining lengths for prefix and line
                int remainingLineLength = lineLength - charIndex;
                int remainingPrefixLength = propertyPrefixes[groupIndex].length - prefixIndex;
                for (int p = groupIndex + 1; p < propertyPrefixes.length; p++) {
                    remainingPrefixLength += propertyPrefixes[p].length; // Sum the total prefix lengths
                }

                // Compare the total remaining prefix length against the line length
                if (remainingPrefixLength < remainingLineLength) {
                    searchEnd = lineStart - 1; // Line too long, search the lines before
                } else {
                    if (remainingPrefixLength <= remainingLineLength) {
                        return new String(metadataDictionary, lineStart, lineLength, UTF_8);
                    }
                    searchStart = lineEnd + 1; // Otherwise, check the lines after
                }
            }
        }

        // If no match is found, return null
        return null;
    }
}

/*
 * One font family handed to the renderer: parallel arrays where index i of names, weights, italics
 * and face indices describes one face. Compared by value, so equal families collapse in sets.
 */
package com.dalmenix.sdk.domain;

import java.util.Arrays;
import java.util.List;

/**
 * The four arrays are stored and handed out as the very objects the caller passed, with no copy,
 * so changing one after construction or through a getter also changes equals and hashCode. Lengths
 * are taken as given: face i is read from index i of each array.
 */
public final class FontFamilyInfo {
    private final String[] mNames;
    private final int[] mWeights;
    private final boolean[] mItalics;
    private final int[] mFaceIndices;

    /**
     * Every face is taken from index 0 of its file.
     */
    public FontFamilyInfo(String[] names, int[] weights, boolean[] italics) {
        // A new Java int array starts filled with zeros, so each of the names.length faces gets
        // face index 0.
        this(names, weights, italics, new int[names.length]);
    }

    public FontFamilyInfo(String[] names, int[] weights, boolean[] italics, int[] faceIndices) {
        mNames = names;
        mWeights = weights;
        mItalics = italics;
        mFaceIndices = faceIndices;
    }

    public FontFamilyInfo(List<String> names, List<Integer> weights, List<Boolean> italics,
            List<Integer> faceIndices) {
        // this(...) first stores freshly zeroed arrays sized from each list, and the loops below
        // then fill those same stored arrays in place; unboxing a null Integer or Boolean element
        // throws NullPointerException. Example: weights [400, 700] give mWeights {400, 700}.
        this(names.toArray(new String[0]), new int[weights.size()], new boolean[italics.size()],
                new int[faceIndices.size()]);
        for (int i = 0; i < mWeights.length; i++) {
            mWeights[i] = weights.get(i);
        }
        for (int i = 0; i < mItalics.length; i++) {
            mItalics[i] = italics.get(i);
        }
        for (int i = 0; i < mFaceIndices.length; i++) {
            mFaceIndices[i] = faceIndices.get(i);
        }
    }

    public String[] getNames() {
        return mNames;
    }

    public int[] getWeights() {
        return mWeights;
    }

    public boolean[] getItalics() {
        return mItalics;
    }

    public int[] getFaceIndices() {
        return mFaceIndices;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FontFamilyInfo)) {
            return false;
        }
        FontFamilyInfo other = (FontFamilyInfo) o;
        // Arrays.equals compares element by element, so two families built from separate but equal
        // arrays are equal; a null array equals only another null.
        return Arrays.equals(mNames, other.mNames) && Arrays.equals(mWeights, other.mWeights)
                && Arrays.equals(mItalics, other.mItalics)
                && Arrays.equals(mFaceIndices, other.mFaceIndices);
    }

    @Override
    public int hashCode() {
        // Chains the four array hashes with the multiply-by-31 pattern; it reads the same four
        // arrays element-wise as equals, so equal families hash alike.
        int result = Arrays.hashCode(mNames);
        result = 31 * result + Arrays.hashCode(mWeights);
        result = 31 * result + Arrays.hashCode(mItalics);
        return 31 * result + Arrays.hashCode(mFaceIndices);
    }
}

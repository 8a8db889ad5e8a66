/*
 * Single-method contract that turns an EffectSource into a ConvertedEffect, so a lambda can
 * implement it.
 */
package com.belrorix.camerakit.internal;

@FunctionalInterface
public interface EffectConverter {
    ConvertedEffect convert(EffectSource source);
}

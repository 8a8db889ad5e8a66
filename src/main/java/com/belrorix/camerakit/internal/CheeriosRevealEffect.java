/*
 * Singleton effect whose only behaviour is the fixed name its constructor passes to NamedEffect.
 */
package com.belrorix.camerakit.internal;

public final class CheeriosRevealEffect extends NamedEffect {
    public static final CheeriosRevealEffect INSTANCE = new CheeriosRevealEffect();

    public CheeriosRevealEffect() {
        super("CHEERIOS_REVEAL");
    }
}

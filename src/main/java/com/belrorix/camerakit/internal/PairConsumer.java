/*
 * Destructures a pair and feeds its second element, checked non-null and cast to UpdateEvent, to
 * its first element cast to UpdateConsumer. The class holds no state, so one shared INSTANCE
 * serves all callers.
 */
package com.belrorix.camerakit.internal;

public final class PairConsumer implements Consumer2 {
    public static final PairConsumer INSTANCE = new PairConsumer();

    @Override
    public final void accept(Object obj) {
        Pair2 pair2 = (Pair2) obj;
        Checks.checkNotNullParameter(pair2, "<destruct>");
        Consumer2 consumer = (UpdateConsumer) pair2.first;
        Object second = pair2.second;
        Checks.checkNotNullExpressionValue(second, "component2(...)");
        consumer.accept((UpdateEvent) second);
    }
}

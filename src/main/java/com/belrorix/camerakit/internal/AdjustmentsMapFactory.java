/*
 * Turns three byte arrays into a map from adjustment singletons to AdjustmentBinding objects. The
 * first argument feeds adaptive tone mapping, the second portrait and the third the watermark.
 * Each non-empty array is parsed with ResourceLoader.load: the first two under the "adjustments"
 * category, the third under "watermarks". An empty array or a ResourceLoadException leaves that
 * entry out, so the result holds from zero to three entries. The LinkedHashMap keeps them in tone
 * mapping, portrait, watermark order before Maps.copyOf produces the returned map.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.adjustments.AdaptiveToneMappingAdjustment;
import com.belrorix.camerakit.adjustments.PortraitAdjustment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AdjustmentsMapFactory implements TriFunction {

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        Checks.checkNotNullExpressionValue(
            obj,
            ""
        );
        Checks.checkNotNullExpressionValue(
            obj2,
            ""
        );
        Checks.checkNotNullExpressionValue(
            obj3,
            ""
        );
        // Arguments are taken by position, so callers must pass the tone-mapping, portrait and
        // watermark bytes in that order.
        byte[] bsWatermarkJson = (byte[]) obj3;
        byte[] bsMonitorBytes2 = (byte[]) obj2;
        byte[] bsMonitorBytes = (byte[]) obj;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        AdjustmentResource watermarkResource = null;
        // With no tone-mapping bytes the loader is never called and the map gets no tone-mapping
        // entry.
        if (bsMonitorBytes.length != 0) {
            AdjustmentResource toneMappingResource = null;
            try {
                // declares the checked exception for the catch below
                if (false) {
                    throw (ResourceLoadException) null;
                }
                // A failed load is swallowed: toneMappingResource stays null and the binding below
                // is skipped instead of the whole map failing.
                toneMappingResource = ResourceLoader.load(ByteSource.wrap(bsMonitorBytes), "adjustments");
            } catch (ResourceLoadException ignored) {
            }
            if (toneMappingResource != null) {
                AdaptiveToneMappingAdjustment adaptiveToneMappingAdjustment = AdaptiveToneMappingAdjustment.INSTANCE;
                Map properties = Collections.singletonMap(AdaptiveToneMappingAdjustment.PROPERTY_AMOUNT,
                        new Pair2("app://tone_mode/adjustment", ToneModeConverter.INSTANCE));
                Checks.checkNotNullExpressionValue(properties, "singletonMap(...)");
                AdjustmentBinding previousToneMapping = (AdjustmentBinding) linkedHashMap.put(
                    adaptiveToneMappingAdjustment,
                    new AdjustmentBinding(
                        toneMappingResource,
                        properties,
                        "adaptive_tone_mapping",
                        false
                    )
                );
            }
        }
        // Same rules as tone mapping: an empty array or a failed load leaves portrait out while
        // the other entries still appear.
        if (bsMonitorBytes2.length != 0) {
            AdjustmentResource portraitResource = null;
            try {
                if (false) {
                    throw (ResourceLoadException) null;
                }
                portraitResource = ResourceLoader.load(ByteSource.wrap(bsMonitorBytes2), "adjustments");
            } catch (ResourceLoadException ignored) {
            }
            if (portraitResource != null) {
                PortraitAdjustment portraitAdjustment = PortraitAdjustment.INSTANCE;
                Map properties = Collections.singletonMap(PortraitAdjustment.PROPERTY_BLUR,
                        new Pair2("app://portrait_mode/adjustment", PortraitModeConverter.INSTANCE));
                Checks.checkNotNullExpressionValue(properties, "singletonMap(...)");
                AdjustmentBinding previousPortrait = (AdjustmentBinding) linkedHashMap.put(
                    portraitAdjustment,
                    new AdjustmentBinding(
                        portraitResource,
                        properties,
                        "portrait",
                        false
                    )
                );
            }
        }
        if (bsWatermarkJson.length != 0) {
            try {
                if (false) {
                    throw (ResourceLoadException) null;
                }
                watermarkResource = ResourceLoader.load(ByteSource.wrap(bsWatermarkJson), "watermarks");
            } catch (ResourceLoadException ignored) {
            }
            if (watermarkResource != null) {
                EmptyAdjustment emptyAdjustment = EmptyAdjustment.INSTANCE;
                // The watermark binding carries EmptyMap properties and true as its last flag,
                // where both adjustments pass false.
                AdjustmentBinding previousWatermark = (AdjustmentBinding) linkedHashMap.put(
                    emptyAdjustment,
                    new AdjustmentBinding(
                            watermarkResource,
                            EmptyMap.INSTANCE,
                            "watermark",
                            true
                    )
                );
            }
        }
        return Maps.copyOf(linkedHashMap);
    }

}

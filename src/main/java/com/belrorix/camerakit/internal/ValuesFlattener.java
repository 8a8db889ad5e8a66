/*
 * Shared function turning a Map whose values are MappedValue into an ArrayList of each value's
 * inner value, in the map's iteration order; a value of another type fails the cast.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Map;

public final class ValuesFlattener implements Function {
    public static final ValuesFlattener instance = new ValuesFlattener();

    @Override
    public final Object apply(Object value) {
        Map map = (Map) value;
        Checks.checkNotNullParameter(map, "mapping");
        Iterable values = map.values();
        ArrayList list = new ArrayList(CollectionUtils.estimateSize(values));
        for (MappedValue item : (Iterable<MappedValue>) values) {
            list.add(item.value);
        }

        return list;
    }
}

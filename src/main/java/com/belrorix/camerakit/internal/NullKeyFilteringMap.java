/*
 * Wraps a map and hides its null-keyed entry from containsKey, get, size, isEmpty, keySet,
 * entrySet, containsValue, equals and hashCode. put, putAll, remove, clear, toString and values()
 * go straight to the wrapped map, so values() and toString still include the null key's value.
 */
package com.belrorix.camerakit.internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Map view that hides the entry stored under the null key.
public final class NullKeyFilteringMap implements Map {
    public final Map map;

    public NullKeyFilteringMap(Map map) {
        this.map = map;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A null key is reported absent even when the wrapped map stores one.
        return obj != null && this.map.containsKey(obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Scans the filtered entry set, so a value stored only under the null key is not found;
        // null is matched with ==, other values with equals.
        Iterator iterator = ((FilteredSet) entrySet()).iterator();
        if (obj == null) {
            while (true) {
                FilteredIterator it = (FilteredIterator) iterator;
                if (!it.hasNext()) {
                    return false;
                }
                if (((Map.Entry) it.next()).getValue() == null) {
                    return true;
                }
            }
        } else {
            while (true) {
                FilteredIterator it = (FilteredIterator) iterator;
                if (!it.hasNext()) {
                    return false;
                }
                if (obj.equals(((Map.Entry) it.next()).getValue())) {
                    return true;
                }
            }
        }
    }

    @Override
    public final Set entrySet() {
        // The predicate keeps only entries with a non-null key; a new filtered set is requested on
        // every call.
        return SetFilters.filter(this.map.entrySet(), entry -> ((Map.Entry) entry).getKey() != null);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj != null && MapComparisons.mapEquals(this, obj);
    }

    @Override
    public final Object get(Object obj) {
        if (obj == null) {
            return null;
        }
        // The stored value is cast to List, so a non-List value under a non-null key raises
        // ClassCastException.
        return (List) this.map.get(obj);
    }

    @Override
    public final int hashCode() {
        return SetFilters.hashCodeOf(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        // Also empty when the only entry has the null key; for example, {null=[a]} is empty here.
        return this.map.isEmpty() || (this.map.size() == 1 && this.map.containsKey((Object) null));
    }

    @Override
    public final Set keySet() {
        // Keys are cast to String, so this view expects String keys.
        return SetFilters.filter(this.map.keySet(), key -> ((String) key) != null);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        // Writes bypass the filter: putting under a null key stores the value but hides it from
        // reads.
        return this.map.put(obj, obj2);
    }

    @Override
    public final void putAll(Map map) {
        this.map.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        return this.map.remove(obj);
    }

    @Override
    public final int size() {
        // For example, {null=x, a=y} has size 1.
        return this.map.size() - (this.map.containsKey((Object) null) ? 1 : 0);
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }

    @Override
    public final Collection values() {
        return this.map.values();
    }
}

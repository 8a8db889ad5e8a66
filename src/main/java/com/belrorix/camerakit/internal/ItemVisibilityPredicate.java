/*
 * Filters layer items: an item passes only if it is not a FilteredLayerItem, is not
 * SingletonLayerItem.INSTANCE and, when keyed, has a key absent from owner.hiddenKeys.
 */
package com.belrorix.camerakit.internal;

public final class ItemVisibilityPredicate implements Predicate {

    public final LensLayerStore owner;

    public ItemVisibilityPredicate(LensLayerStore owner) {
        this.owner = owner;
    }

    @Override
    public final boolean test(Object it) {
        LayerItem item = (LayerItem) it;
        Checks.checkNotNullParameter(item, "it");
        return (!(item instanceof KeyedLayerItem) || !owner.hiddenKeys.contains(((KeyedLayerItem) item).key)) && !(item instanceof FilteredLayerItem) && item != SingletonLayerItem.INSTANCE;
    }
};

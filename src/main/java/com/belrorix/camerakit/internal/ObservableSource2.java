/*
 * Marker interface that adds no methods to TypeMarker.
 */
package com.belrorix.camerakit.internal;

public interface ObservableSource2 extends TypeMarker {}

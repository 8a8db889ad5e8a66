package com.belrorix.camerakit.internal

/** A lens as the lens list carries it. */
interface LensData

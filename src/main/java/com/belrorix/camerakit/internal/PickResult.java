package com.belrorix.camerakit.internal;

// Where a picked call goes.
public final class PickResult {
}

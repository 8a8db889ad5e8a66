package com.belrorix.camerakit.internal;

// InputType's companion.
public final class InputTypeCompanion {}

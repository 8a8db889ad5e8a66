package com.belrorix.camerakit.internal;

// Base of the button models, such as RoundButtonModel.
public abstract class ButtonModel {
}

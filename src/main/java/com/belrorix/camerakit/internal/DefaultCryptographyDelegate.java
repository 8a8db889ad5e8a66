package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.listener.CryptographyDelegate;

// The host's side of the cryptography lenses ask the native core for.
public final class DefaultCryptographyDelegate implements CryptographyDelegate {
}

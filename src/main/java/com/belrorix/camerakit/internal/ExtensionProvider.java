/*
 * Derives a session id from the application info and the extension registry that its two providers
 * supply.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.Extension;

public final class ExtensionProvider implements Provider {

  public final Provider provider;
  public final Provider registryProvider;

  public ExtensionProvider(
      InstanceProvider provider,
      Provider registryProvider) {
    this.provider = provider;
    this.registryProvider = registryProvider;
  }

  @Override
  public final Object get() {
    // Both providers are queried again on every get call, so the result follows their current
    // values.
    return DefaultSessionModule.sessionId(
        (ApplicationInfo) provider.get(), (Extension.Registry) registryProvider.get());
  }
}

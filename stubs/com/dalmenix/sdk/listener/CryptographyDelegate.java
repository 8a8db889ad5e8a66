// Stand-in for the lens renderer's cryptography delegate: the host's side of the cryptography lenses
// ask the core for.
package com.dalmenix.sdk.listener;

public interface CryptographyDelegate {
}

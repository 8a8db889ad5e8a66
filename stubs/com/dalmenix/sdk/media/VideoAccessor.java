// Stand-in for the lens renderer's access to videos bundled with the host.
package com.dalmenix.sdk.media;

public interface VideoAccessor {
}

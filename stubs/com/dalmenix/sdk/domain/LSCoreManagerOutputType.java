// Stand-in for the lens renderer's LSCoreManagerOutputType: the kinds of output the core renders.
package com.dalmenix.sdk.domain;

public enum LSCoreManagerOutputType {
    PREVIEW,
    CAPTURE
}

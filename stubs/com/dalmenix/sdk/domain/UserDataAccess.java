// Stand-in for the lens renderer's UserDataAccess: whether a lens may read the user's data.
package com.dalmenix.sdk.domain;

public enum UserDataAccess {
    UNRESTRICTED,
    RESTRICTED
}

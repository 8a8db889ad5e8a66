/*
 * Holds one shared default User input, built once when the class loads.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.UserProcessor;

public abstract class UserInputDefaults {
    public static final UserProcessor.Input.User DEFAULT_USER = new UserProcessor.Input.User();
}

/*
 * Names what a scheduler, queue lease or other resource is used for, for the logs.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.List;

public final class Label {
    public final List names;

    public Label(String... names) {
        this.names = Arrays.asList(names.clone());
    }

    @Override
    public String toString() {
        return "Label" + names;
    }
}

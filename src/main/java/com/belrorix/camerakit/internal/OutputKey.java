package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.ImageProcessor;

import java.util.Set;

/*
 * Identifies a connected output together with the options it was connected with; two keys are equal
 * only when both the output and the options are, so one output under two option sets is two entries.
 */
public final class OutputKey {
    public final ImageProcessor.Output output;
    public final Set options;

    public OutputKey(ImageProcessor.Output output, Set options) {
        Checks.checkNotNullParameter(output, "output");
        Checks.checkNotNullParameter(options, "options");
        this.output = output;
        this.options = options;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OutputKey)) {
            return false;
        }
        OutputKey key = (OutputKey) other;
        return output.equals(key.output) && options.equals(key.options);
    }

    @Override
    public final int hashCode() {
        return 31 * output.hashCode() + options.hashCode();
    }
}

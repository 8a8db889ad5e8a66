package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

/**
 * SmoothingFilter implements a type of low pass filter that relies on the actual time between
 * samples in addition to the configured time constant. This makes it work more or less the same
 * with variable sampling intervals.
 * <p>
 * Internally, the magic is represented as follows, where the time constant defines the amount of
 * time it takes to respond to a step change in input.
 * <ol>
 * <li><code>Δt = t<sub>i</sub> - t<sub>i-1</sub></code></li>
 * <li><code>α = Δt / (Δt + τ)</code></li>
 * <li><code>y<sub>i</sub> = (α)x<sub>i</sub> + (1 - α)y<sub>i - 1</sub></code></li>
 * </ol>
 */
public final class SmoothingFilter {

    // Define the conversion factor from nanoseconds to seconds
    public static final double SECONDS_PER_NANO = 1.0 / TimeUnit.NANOSECONDS.convert(1L, TimeUnit.SECONDS);

    // Fields to store filter parameters and output
    public final Vector3 output = new Vector3(); // Stores the output values after filtering
    public final Vector3 input = new Vector3(); // Holds the weighted current input
    public final double timeConstant; // Time constant for the filter
    public long lastTimestamp; // The last recorded timestamp
    public int sampleCount; // Count of samples processed

    /**
     * Constructor for the smoothing filter.
     * @param cutoffFrequencyHz The cutoff frequency of the low-pass filter in
     * Hertz.
     */
    public SmoothingFilter(double cutoffFrequencyHz) {
        // Calculate the time constant from the cutoff frequency.
        // Formula: τ = 1 / (2 * pi * frequency)
        final double constantFactor = 2 * Math.PI; // Circular frequency constant
        this.timeConstant = 1.0 / (cutoffFrequencyHz * constantFactor); // Compute time constant
    }

    /**
     * Adds a new sample to the filter.
     * @param newInput  The new input vector to filter.
     * @param timestamp The timestamp of the current sample in nanoseconds.
     * @param frequency Factor applied to the elapsed time.
     */
    public final void addSample(Vector3 newInput, long timestamp, double frequency) {
        // Increment the sample count
        sampleCount++;

        // Handle the first sample case
        if (sampleCount == 1) {
            output.add(newInput); // Initialize output with the new input
            lastTimestamp = timestamp; // Record the first timestamp
            return;
        }

        // Calculate the time difference between the last sample and the current sample
        long timeDiff = timestamp - lastTimestamp;

        // Convert the time difference into seconds
        double delta = frequency * timeDiff * SECONDS_PER_NANO;

        // Compute the low-pass filter coefficient (alpha)
        double alpha = delta / (timeConstant + delta);

        // Update the output using the filtering formula:
        // y[i] = α * x[i] + (1 - α) * y[i-1]
        output.scale(1.0 - alpha); // Scale the existing output by (1 - alpha)
        input.set(newInput); // Load the new input
        input.scale(alpha); // Scale the new input by alpha
        // Combine the scaled input with the scaled output into the output
        output.x = input.x + output.x;
        output.y = input.y + output.y;
        output.z = input.z + output.z;
        // Update lastTimestamp to the current timestamp for the next iteration
        lastTimestamp = timestamp;
    }
}

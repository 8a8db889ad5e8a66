/*
 * Lets a caller register a LensUriDataHandler and get back a Closeable that undoes the
 * registration. take adds a function to the shared factory set; that function builds a
 * LensUriDataHandlerImpl from the lens repository and the given handler. Closing the returned
 * Closeable removes that same function from the set.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensUriDataHandler;

import java.io.Closeable;
import java.util.Set;

public final class UriDataHandlerRegistry implements LensUriDataHandler.Container {
    private final LensDataSource lensRepository;
    private final Set<Function> uriDataHandlerFactories;

    public UriDataHandlerRegistry(LensDataSource lensRepository, Set<Function> uriDataHandlerFactories) {
        Checks.checkNotNullParameter(lensRepository, "lensRepository");
        Checks.checkNotNullParameter(uriDataHandlerFactories, "uriDataHandlerFactories");
        this.lensRepository = lensRepository;
        this.uriDataHandlerFactories = uriDataHandlerFactories;
    }

    public Closeable take(LensUriDataHandler lensUriDataHandler) {
        Checks.checkNotNullParameter(lensUriDataHandler, "lensUriDataHandler");
        // A new lambda on every call, so taking the same handler twice adds two separate entries,
        // each removed only by its own Closeable.
        Function factory = input -> {
            ComponentHost lensCore = (ComponentHost) input;
            // The host is only null-checked; the built handler does not use it.
            Checks.checkNotNullParameter(lensCore, "<unused var>");
            return new LensUriDataHandlerImpl(lensRepository, lensUriDataHandler);
        };
        uriDataHandlerFactories.add(factory);
        // Removal matches this exact lambda, so a second close finds nothing to remove.
        return () -> uriDataHandlerFactories.remove(factory);
    }
}

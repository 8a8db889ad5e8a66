/*
 * Gives callers read access to entries inside a lens archive. open looks up the lens in the
 * repository for its group, delivers the result on the work scheduler, and passes the callback
 * either an ArchiveEntryHandle or null. The handle checks each requested entry path with
 * sanitized, then opens it through the native resource resolver using an lns URI, retrying while
 * the resolver reports a directory error. Each open call registers its own Disposer inside the
 * shared one, so dispose on this reader ends all outstanding lookups.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.net.Uri;

import com.dalmenix.sdk.LSNativeLibraryLoader;
import com.dalmenix.sdk.io.LensCoreResources;
import com.dalmenix.sdk.io.ResourceResolver;
import com.belrorix.camerakit.lenses.ArchiveReader;
import com.belrorix.camerakit.lenses.LensesComponent;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Locale;

public final class LensArchiveReader implements ArchiveReader, Disposable {
    private final Context context;
    private final SchedulerProvider qualifiedSchedulers;
    final com.belrorix.camerakit.internal.ResourceResolver resourceResolver;
    private final Consumer3 groupLensRepositoryProvider;
    private final Disposer disposables;
    /**
     * Holds the result of the one-time native setup, which initializes LensCoreResources and loads
     * the native library; this Boolean decides whether open can proceed.
     */
    private final Lazy2 lensCoreReady;

    public LensArchiveReader(Context context, com.belrorix.camerakit.internal.ResourceResolver resourceResolver, Consumer3 groupLensRepositoryProvider, SchedulerProvider qualifiedSchedulers) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(resourceResolver, "resourceResolver");
        Checks.checkNotNullParameter(groupLensRepositoryProvider, "groupLensRepositoryProvider");
        Checks.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
        this.context = context;
        this.resourceResolver = resourceResolver;
        this.groupLensRepositoryProvider = groupLensRepositoryProvider;
        this.qualifiedSchedulers = qualifiedSchedulers;
        Action initializer = () -> {
            LensCoreResources.initializeOnce(this.context);
            return LSNativeLibraryLoader.checkIfLoadedOrTryToLoad();
        };
        this.lensCoreReady = new Lazy(initializer);
        this.disposables = new Disposer();
    }

    /**
     * Reads the lazily computed readiness flag, running the initializer if it has not yet produced
     * a value.
     */
    private final boolean getLensCoreReady() {
        return ((Boolean) this.lensCoreReady.getValue()).booleanValue();
    }

    /**
     * Returns true when the exception, or any exception in its chain of causes, has a message
     * containing "Is a directory"; openEntry treats that case as retryable.
     */
    private final boolean isFdAdapterNotReady(Throwable th) {
        Consumer3 nextCause = given -> {
            Throwable it = (Throwable) given;
            Checks.checkNotNullParameter(it, "it");
            return it.getCause();
        };
        for (Iterator iterator = SequenceGenerator.generate(th, nextCause).iterator(); iterator.hasNext();) {
            Throwable th2 = (Throwable) iterator.next();
            String message = th2.getMessage();
            if (message != null && TextUtils.contains((CharSequence) message, (CharSequence) "Is a directory")) {
                return true;
            }
        }
        return false;
    }

    private final InputStream openEntry(File archive, String entryPath) throws IOException, InterruptedException {
        Uri parse = Uri.parse("lns://" + archive.getAbsolutePath() + "@@/" + entryPath);
        ResourceResolver resolver = LensCoreResources.getResolver();
        int retries = 0;
        while (true) {
            try {
                FileInputStream inputStream = resolver.openResourceFd(parse).createInputStream();
                Checks.checkNotNullExpressionValue(inputStream, "createInputStream(...)");
                return inputStream;
            } catch (IOException e) {
                // The resolver may not be ready yet; retry a few times before failing.
                if (isFdAdapterNotReady(e) && retries < 8) {
                    // Allows at most 8 retries of 250 ms each, so a lasting directory error fails
                    // after 9 attempts and about 2 seconds of sleep; any other IOException is
                    // rethrown at once.
                    retries++;
                    // An InterruptedException from this sleep propagates, and
                    // ArchiveEntryHandle.open turns it back into the thread's interrupt flag.
                    Thread.sleep(250);
                } else {
                    throw e;
                }
            }
        }
    }

    /**
     * Returns EmptyMaybeStream when the lens id is null or blank or no repository exists for the
     * lens group; if that stream completes without a value, the completion handler in open passes
     * null to the callback.
     */
    private final MaybeStream resolveArchive(LensesComponent.Lens lens, Disposer disposer) {
        String id = lens.getId();
        // The id counts as present only if it is non-null and not blank; for example, "  " becomes
        // absent.
        OptionalValue optionalId = id == null ? AbsentValue.INSTANCE : (!TextUtils.isBlank((CharSequence) id.toString()) ? new PresentValue(id.toString()) : AbsentValue.INSTANCE);
        PresentValue presentId = optionalId instanceof PresentValue ? (PresentValue) optionalId : null;
        if (presentId == null) {
            return EmptyMaybeStream.INSTANCE;
        }
        LensRepositoryImpl repository = (LensRepositoryImpl) this.groupLensRepositoryProvider.invoke(lens.getGroupId());
        if (repository == null) {
            return EmptyMaybeStream.INSTANCE;
        }
        // The lens found in the repository is mapped by LensSourceMapper, which receives this
        // reader and the per-call disposer.
        return new FlatMapStream(LensRepositoryQueries.findLens(repository, presentId), new LensSourceMapper(this, disposer));
    }

    /**
     * Returns the path unchanged, or null if it is blank, starts with / or \, contains ".." or the
     * "@@" separator, or contains a percent-encoded slash, backslash or dot. Example:
     * "textures/a.png" passes, while "a/../b" and "a%2E%2Eb" give null.
     */
    private final String sanitized(String str) {
        if (TextUtils.isBlank((CharSequence) str)) {
            return null;
        }
        if (TextUtils.startsWith(str, "/", false)) {
            return null;
        }
        if (TextUtils.startsWith(str, "\\", false)) {
            return null;
        }
        if (TextUtils.contains((CharSequence) str, (CharSequence) "..")) {
            return null;
        }
        if (TextUtils.contains((CharSequence) str, (CharSequence) "@@")) {
            return null;
        }
        // Locale.ROOT makes the lowercasing independent of the device locale, so %2F and %2f are
        // caught alike.
        CharSequence lowerCase = str.toLowerCase(Locale.ROOT);
        Checks.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (TextUtils.contains(lowerCase, (CharSequence) "%2f")) {
            return null;
        }
        if (TextUtils.contains(lowerCase, (CharSequence) "%5c")) {
            return null;
        }
        if (TextUtils.contains(lowerCase, (CharSequence) "%2e")) {
            return null;
        }
        return str;
    }

    @Override
    public void dispose() {
        this.disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        // Reports the shared disposer's flag, which dispose sets.
        return this.disposables.disposed;
    }

    /**
     * If native setup failed, the callback is called synchronously with null and a no-op Closeable
     * is returned, without any subscription.
     */
    public Closeable open(LensesComponent.Lens lens, ArchiveReader.Callback callback) {
        Checks.checkNotNullParameter(lens, "lens");
        Checks.checkNotNullParameter(callback, "callback");
        if (!getLensCoreReady()) {
            callback.onArchive((ArchiveReader.ArchiveHandle) null);
            return () -> {};
        }
        Disposer disposer = new Disposer();
        this.disposables.add(disposer);
        // Callbacks run on the work scheduler. Success, error and empty completion each end in one
        // callback call; an empty result, such as a lens with a blank id, gives onArchive(null).
        disposer.add(resolveArchive(lens, disposer).observeOn(this.qualifiedSchedulers.computation).subscribe(new ArchiveSuccessConsumer(callback, this), new ArchiveErrorConsumer(callback), () -> { callback.onArchive((ArchiveReader.ArchiveHandle) null); return Unit2.INSTANCE; }));
        // Closing the returned handle removes this call's disposer from the reader's shared set.
        return () -> this.disposables.remove(disposer);
    }

    /**
     * Handle passed to the callback for one resolved archive file; every open call creates a new
     * InputStream, which the caller must close.
     */
    public final class ArchiveEntryHandle implements ArchiveReader.ArchiveHandle {
        private final File archive;

        public ArchiveEntryHandle(File archive) {
            Checks.checkNotNullParameter(archive, "archive");
            this.archive = archive;
        }

        /**
         * Returns null, and does not throw, when the path is rejected, when the thread is
         * interrupted (the interrupt flag is restored), or when opening fails for any other
         * reason, including running out of retries.
         */
        public InputStream open(String entryPath) {
            Checks.checkNotNullParameter(entryPath, "entryPath");
            String sanitized = LensArchiveReader.this.sanitized(entryPath);
            if (sanitized == null) {
                return null;
            }
            try {
                return LensArchiveReader.this.openEntry(this.archive, sanitized);
            } catch (InterruptedException unused) {
                Thread.currentThread().interrupt();
                return null;
            } catch (Exception unused2) {
                return null;
            }
        }
    }
}

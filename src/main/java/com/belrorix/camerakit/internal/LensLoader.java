/*
 * Loads the lenses a repository keeps under the settings' key. LensLoadingSource starts the loading
 * at most once and keeps its handle in subscription; each loaded value goes to onLoaded.
 */
package com.belrorix.camerakit.internal;

public class LensLoader {
    public final AtomicDisposable subscription = new AtomicDisposable();
    public final Repository repository;
    public final Settings settings;
    public final Consumer2 onLoaded;

    public LensLoader(Repository repository, Settings settings, Consumer2 onLoaded) {
        Checks.checkNotNullParameter(repository, "repository");
        Checks.checkNotNullParameter(settings, "settings");
        Checks.checkNotNullParameter(onLoaded, "onLoaded");
        this.repository = repository;
        this.settings = settings;
        this.onLoaded = onLoaded;
    }

    public interface Repository {
        Observable2 observe(Object key);
    }

    public static final class Settings {
        public final Object key;

        public Settings(Object key) {
            this.key = key;
        }
    }
}

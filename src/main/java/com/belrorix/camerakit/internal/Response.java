/*
 * Disposable that pairs a URI and a single-file flag with the disposable that does the work;
 * dispose and isDisposed go straight to that disposable. Equality and hashing cover all three
 * fields. Two responses are therefore equal only when their disposables are also equal.
 */
package com.belrorix.camerakit.internal;

import android.net.Uri;

public final class Response implements Disposable {
    public final Uri uri;
    public final boolean isSingleFile;
    public final Disposable disposable;

    public Response(Uri uri, boolean isSingleFile, Disposable disposable) {
        Checks.checkNotNullParameter(uri, "uri");
        Checks.checkNotNullParameter(disposable, "disposable");
        this.uri = uri;
        this.isSingleFile = isSingleFile;
        this.disposable = disposable;
    }

    @Override // com.belrorix.camerakit.internal.Disposable
    public final void dispose() {
        this.disposable.dispose();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Response)) {
            return false;
        }
        Response response = (Response) obj;
        if (!Checks.areEqual(this.uri, response.uri) || this.isSingleFile != response.isSingleFile
                || !Checks.areEqual(this.disposable, response.disposable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The uri hash is scaled by 31 before HashCodes.combine folds in the flag, and the
        // disposable's hash is added last. All three fields must stay in step with equals.
        int result = HashCodes.combine(this.uri.hashCode() * 31, 31, this.isSingleFile);
        return this.disposable.hashCode() + result;
    }

    @Override // com.belrorix.camerakit.internal.Disposable
    public final boolean isDisposed() {
        return this.disposable.isDisposed();
    }

    @Override
    public final String toString() {
        return "Response(uri=" + this.uri + ", isSingleFile=" + this.isSingleFile + ", disposable=" + this.disposable + ")";
    }
}

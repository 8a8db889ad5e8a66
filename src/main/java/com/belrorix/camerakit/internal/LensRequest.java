package com.belrorix.camerakit.internal;

// What a lens asks for: the request [id] and, for a request to a URI handler, its [uri].
public abstract class LensRequest implements LensResult {
    public final MessageResource id;
    public final String uri;

    protected LensRequest(MessageResource id, String uri) {
        this.id = id;
        this.uri = uri;
    }

    protected LensRequest() {
        this(null, null);
    }
}

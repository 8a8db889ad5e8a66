package com.belrorix.camerakit.internal;

// The text input of one lens core; it also answers the core's URI requests for text input.
public final class DefaultTextInputProcessor implements TextInputProcessor, UriDataHandler {
    public final QualifiedSchedulers qualifiedSchedulers;
    public final JsonSerializer jsonSerializer;

    public DefaultTextInputProcessor(QualifiedSchedulers qualifiedSchedulers, JsonSerializer jsonSerializer) {
        this.qualifiedSchedulers = qualifiedSchedulers;
        this.jsonSerializer = jsonSerializer;
    }
}

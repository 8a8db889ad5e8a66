package com.belrorix.camerakit.internal;

// Which medias to list: each value of the signal asks for the next page.
public abstract class MediaQuery {
    public abstract Single getLoadNextPageSignal();
}

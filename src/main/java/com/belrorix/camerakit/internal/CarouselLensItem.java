package com.belrorix.camerakit.internal;

import android.net.Uri;

// What the carousel view shows for a lens: its id, icon and name; observe hands a consumer the
// updates of the lens until the Closeable it returns is closed.
public final class CarouselLensItem {
    public final MessageResource id;
    public final Uri icon;
    public final String name;
    public final Function observe;

    public CarouselLensItem(MessageResource id, Uri icon, String name, Function observe) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.observe = observe;
    }
}

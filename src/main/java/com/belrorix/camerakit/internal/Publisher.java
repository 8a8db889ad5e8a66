/*
 * Something a subscriber can be attached to through subscribe.
 */
package com.belrorix.camerakit.internal;

public interface Publisher {
    void subscribe(Subscriber subscriber);
}

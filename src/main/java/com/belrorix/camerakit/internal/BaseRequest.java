/*
 * Subclasses of this BaseTask must build the MessageResource for their request.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseRequest extends BaseTask {
    public abstract MessageResource createRequest();
}

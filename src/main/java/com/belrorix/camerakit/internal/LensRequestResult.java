/*
 * LayerRequest that wraps one ApplyRequest. It passes the request's id to the superclass and bases
 * equality, hash code and toString on the request alone.
 */
package com.belrorix.camerakit.internal;

public final class LensRequestResult extends LayerRequest {

    public final ApplyRequest request;

    public LensRequestResult(ApplyRequest request) {
        super(request.id);
        Checks.checkNotNullParameter(request, "request");
        this.request = request;
    }

    @Override
    public final ApplyRequest getRequest() {
        return this.request;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LensRequestResult)) {
                return false;
            }
            // Two results with equal requests are equal even as distinct objects, matching
            // hashCode's use of request.hashCode.
            if (!Checks.areEqual(this.request, ((LensRequestResult) obj).request)) {
                return false;
            }

        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.request.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Lens(request=");
        sb.append(this.request);
        sb.append(")");
        return sb.toString();
    }
}

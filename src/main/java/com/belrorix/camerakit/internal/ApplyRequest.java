package com.belrorix.camerakit.internal;

// The lens [id] to apply, where it came from, how and at which index. Requests for the same lens
// are equal, so a lens asked for again is merged with the request already held.
public final class ApplyRequest {
    public final MessageResource id;
    public final LensSource source;
    public final ApplyMode mode;
    public final RequestIndex index;
    public final boolean immediate;

    public ApplyRequest(MessageResource id, LensSource source, ApplyMode mode, RequestIndex index) {
        Checks.checkNotNullParameter(id, "id");
        this.id = id;
        this.source = source;
        this.mode = mode;
        this.index = index;
        this.immediate = mode == ApplyMode.IMMEDIATE;
    }

    // A copy in [mode] at [index]; the slot between them and the mask of kept fields name
    // nothing else this request carries.
    public static ApplyRequest copy(ApplyRequest request, ApplyMode mode, Object unused, RequestIndex index, int mask) {
        return new ApplyRequest(request.id, request.source, mode, index);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ApplyRequest && id.equals(((ApplyRequest) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "ApplyRequest(id=" + id + ", mode=" + mode + ", index=" + index + ")";
    }
}

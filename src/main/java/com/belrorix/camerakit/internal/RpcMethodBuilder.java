/*
 * Mutable holder whose public fields are set directly; build passes them to the
 * RpcMethodDescriptor constructor, which checks the required ones.
 */
package com.belrorix.camerakit.internal;

// Collects the parts of a method descriptor.
public final class RpcMethodBuilder {
    public RpcMethodType type;
    public String fullMethodName;
    public boolean safe;
    public boolean idempotent;
    public boolean sampledToLocalTracing;
    public ProtoMarshaller requestMarshaller;
    public ProtoMarshaller responseMarshaller;

    public final RpcMethodDescriptor build() {
        return new RpcMethodDescriptor(this);
    }
}

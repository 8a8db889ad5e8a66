/*
 * Immutable descriptor made from an RpcMethodBuilder. The constructor copies the builder's fields
 * and checks that type, full name and both marshallers are set, while the three boolean flags keep
 * whatever the builder holds, false unless set. unary fills a builder for the common case of a
 * one-message call marked safe and idempotent, then builds it.
 */
package com.belrorix.camerakit.internal;

// Describes one remote method: its kind, full name, marshallers and call properties.
public final class RpcMethodDescriptor {
    public final RpcMethodType type;
    public final String fullMethodName;
    public final boolean safe;
    public final boolean idempotent;
    public final boolean sampledToLocalTracing;
    public final ProtoMarshaller requestMarshaller;
    public final ProtoMarshaller responseMarshaller;

    RpcMethodDescriptor(RpcMethodBuilder builder) {
        // Each required field goes through Preconditions.checkNotNull under its own name before it
        // is stored.
        this.type = (RpcMethodType) Preconditions.checkNotNull(builder.type, "type");
        this.fullMethodName = (String) Preconditions.checkNotNull(builder.fullMethodName, "fullMethodName");
        this.safe = builder.safe;
        this.idempotent = builder.idempotent;
        this.sampledToLocalTracing = builder.sampledToLocalTracing;
        this.requestMarshaller = (ProtoMarshaller) Preconditions.checkNotNull(builder.requestMarshaller, "requestMarshaller");
        this.responseMarshaller = (ProtoMarshaller) Preconditions.checkNotNull(builder.responseMarshaller, "responseMarshaller");
    }

    public static RpcMethodBuilder newBuilder() {
        return new RpcMethodBuilder();
    }

    // "service/method", e.g. "pkg.Service/Get".
    public static String generateFullMethodName(String serviceName, String methodName) {
        return Preconditions.checkNotNull(serviceName, "serviceName") + "/" + Preconditions.checkNotNull(methodName, "methodName");
    }

    // A safe, idempotent unary call of serviceName whose messages are marshalled by way of request and response.
    static RpcMethodDescriptor unary(String serviceName, String methodName, AbstractMessage request, AbstractMessage response) {
        RpcMethodBuilder builder = newBuilder();
        builder.type = RpcMethodType.UNARY;
        builder.fullMethodName = generateFullMethodName(serviceName, methodName);
        // sampledToLocalTracing is not set here, so it stays false.
        builder.safe = true;
        builder.idempotent = true;
        builder.requestMarshaller = new ProtoMarshaller(request);
        builder.responseMarshaller = new ProtoMarshaller(response);
        return builder.build();
    }
}

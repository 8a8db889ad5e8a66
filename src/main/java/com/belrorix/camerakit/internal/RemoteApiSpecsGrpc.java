/*
 * Lazily builds and caches the RPC method descriptor for the unary GetRemoteApiSpecs call of the
 * com.belrorix.camerakit.v3.RemoteApiSpecs service.
 */
package com.belrorix.camerakit.internal;

public abstract class RemoteApiSpecsGrpc {
    public static volatile RpcMethodDescriptor remoteApiSpecsMethod;

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the descriptor
     * exists. The re-read inside the lock keeps two threads from building separate descriptors.
     */
    public static RpcMethodDescriptor getGetRemoteApiSpecsMethod() {
        RpcMethodDescriptor method = remoteApiSpecsMethod;
        if (method == null) {
            synchronized (RemoteApiSpecsGrpc.class) {
                method = remoteApiSpecsMethod;
                if (method == null) {
                    RpcMethodBuilder builder = RpcMethodDescriptor.newBuilder();
                    builder.type = RpcMethodType.UNARY;
                    builder.fullMethodName = RpcMethodDescriptor.generateFullMethodName("com.belrorix.camerakit.v3.RemoteApiSpecs", "GetRemoteApiSpecs");
                    // Flags the call as safe and idempotent and sampled to local tracing.
                    builder.safe = true;
                    builder.idempotent = true;
                    builder.sampledToLocalTracing = true;
                    GetRemoteApiSpecsRequest request = GetRemoteApiSpecsRequest.getDefaultInstance();
                    // Read for its class-initialization side effect
                    LiteExtensionRegistry registry = ProtoMarshallers.extensionRegistry;
                    // Both marshallers are built from the default instances of the request and
                    // response message types.
                    builder.requestMarshaller = new ProtoMarshaller(request);
                    builder.responseMarshaller = new ProtoMarshaller(GetRemoteApiSpecsResponse.getDefaultInstance());
                    method = builder.build();
                    remoteApiSpecsMethod = method;
                }
            }
        }
        return method;
    }

    public RemoteApiSpecsGrpc() {
    }
}

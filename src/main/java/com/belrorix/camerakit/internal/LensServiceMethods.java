/*
 * The calls of the lenses service: the lens group it sends for a group id.
 */
package com.belrorix.camerakit.internal;

public final class LensServiceMethods {
    private static final String SERVICE = "com.belrorix.camerakit.v3.Lenses";
    private static final RpcMethodDescriptor PRIMARY_METHOD =
            RpcMethodDescriptor.unary(SERVICE, "GetGroup", GetGroupRequest.DEFAULT_INSTANCE, LensGroupMessage.getDefaultInstance());

    /** Asks for the lenses of one group. */
    public static RpcMethodDescriptor primaryMethod() {
        return PRIMARY_METHOD;
    }

    /** The request of GetGroup. */
    public static final class GetGroupRequest extends AbstractMessage {
        private static final GetGroupRequest DEFAULT_INSTANCE = new GetGroupRequest();

        static {
            AbstractMessage.registerDefaultInstance(GetGroupRequest.class, DEFAULT_INSTANCE);
        }

        @Override
        public Object dynamicMethod(MessageOperation operation) {
            return dynamicMethod(operation, DEFAULT_INSTANCE, GetGroupRequest::new);
        }
    }

    private LensServiceMethods() {}
}

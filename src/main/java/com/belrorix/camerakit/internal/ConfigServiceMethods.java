/*
 * The call of the configuration service: the configuration the client runs with.
 */
package com.belrorix.camerakit.internal;

public final class ConfigServiceMethods {
    /**
     * Fully qualified service name the Fetch descriptor is built under.
     */
    private static final String SERVICE = "com.belrorix.camerakit.v3.Config";
    /**
     * Built once at class initialization; reading both DEFAULT_INSTANCE fields first initializes
     * the nested message classes.
     */
    private static final RpcMethodDescriptor FETCH_METHOD =
            RpcMethodDescriptor.unary(SERVICE, "Fetch", FetchRequest.DEFAULT_INSTANCE, FetchResponse.DEFAULT_INSTANCE);

    /** Asks for the client's configuration. */
    public static RpcMethodDescriptor fetchMethod() {
        return FETCH_METHOD;
    }

    /** The request of Fetch. */
    public static final class FetchRequest extends AbstractMessage {
        /**
         * FetchRequest declares no fields of its own, so every instance has the same content.
         */
        private static final FetchRequest DEFAULT_INSTANCE = new FetchRequest();

        static {
            // Runs once as the class initializes, after DEFAULT_INSTANCE has been created.
            AbstractMessage.registerDefaultInstance(FetchRequest.class, DEFAULT_INSTANCE);
        }

        @Override
        public Object dynamicMethod(MessageOperation operation) {
            // Hands the base class the default instance and a constructor for fresh instances.
            return dynamicMethod(operation, DEFAULT_INSTANCE, FetchRequest::new);
        }
    }

    /** The response of Fetch. */
    public static final class FetchResponse extends AbstractMessage {
        private static final FetchResponse DEFAULT_INSTANCE = new FetchResponse();

        static {
            AbstractMessage.registerDefaultInstance(FetchResponse.class, DEFAULT_INSTANCE);
        }

        @Override
        public Object dynamicMethod(MessageOperation operation) {
            // Same delegation as FetchRequest, with this class's default instance and constructor.
            return dynamicMethod(operation, DEFAULT_INSTANCE, FetchResponse::new);
        }
    }

    private ConfigServiceMethods() {}
}

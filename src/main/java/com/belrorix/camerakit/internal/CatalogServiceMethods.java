/*
 * The calls of the catalog service: one catalog entry, or the list of them.
 */
package com.belrorix.camerakit.internal;

public final class CatalogServiceMethods {
    /**
     * The full service name under which both descriptors are built, each paired with its method
     * name.
     */
    private static final String SERVICE = "com.belrorix.camerakit.v3.Catalog";
    /**
     * Built once at class load as a unary method, with the request and response types given by
     * their default instances.
     */
    private static final RpcMethodDescriptor FETCH_METHOD =
            RpcMethodDescriptor.unary(SERVICE, "Fetch", FetchRequest.DEFAULT_INSTANCE, FetchResponse.DEFAULT_INSTANCE);
    private static final RpcMethodDescriptor LIST_METHOD =
            RpcMethodDescriptor.unary(SERVICE, "List", ListRequest.DEFAULT_INSTANCE, ListResponse.DEFAULT_INSTANCE);

    /** Asks for one catalog entry. */
    public static RpcMethodDescriptor fetchMethod() {
        // Returns the same descriptor object on every call.
        return FETCH_METHOD;
    }

    /** Asks for the catalog's entries. */
    public static RpcMethodDescriptor listMethod() {
        return LIST_METHOD;
    }

    /** The request of Fetch. */
    public static final class FetchRequest extends AbstractMessage {
        /**
         * The prototype handed to the descriptor and to dynamicMethod; the field initializer runs
         * before the static block registers it.
         */
        private static final FetchRequest DEFAULT_INSTANCE = new FetchRequest();

        static {
            // Registers the prototype with AbstractMessage under this class.
            AbstractMessage.registerDefaultInstance(FetchRequest.class, DEFAULT_INSTANCE);
        }

        @Override
        public Object dynamicMethod(MessageOperation operation) {
            // Hands every operation to the shared AbstractMessage handler, together with the
            // prototype and a constructor for new instances.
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
            // Same delegation as FetchRequest, using this class's prototype and constructor.
            return dynamicMethod(operation, DEFAULT_INSTANCE, FetchResponse::new);
        }
    }

    /** The request of List. */
    public static final class ListRequest extends AbstractMessage {
        private static final ListRequest DEFAULT_INSTANCE = new ListRequest();

        static {
            AbstractMessage.registerDefaultInstance(ListRequest.class, DEFAULT_INSTANCE);
        }

        @Override
        public Object dynamicMethod(MessageOperation operation) {
            // Same delegation, with ListRequest's prototype and constructor.
            return dynamicMethod(operation, DEFAULT_INSTANCE, ListRequest::new);
        }
    }

    /** The response of List. */
    public static final class ListResponse extends AbstractMessage {
        private static final ListResponse DEFAULT_INSTANCE = new ListResponse();

        static {
            AbstractMessage.registerDefaultInstance(ListResponse.class, DEFAULT_INSTANCE);
        }

        @Override
        public Object dynamicMethod(MessageOperation operation) {
            // Same delegation, with ListResponse's prototype and constructor.
            return dynamicMethod(operation, DEFAULT_INSTANCE, ListResponse::new);
        }
    }

    /**
     * A private constructor, because the class only holds static descriptors and the message
     * types.
     */
    private CatalogServiceMethods() {}
}

/*
 * The calls of the content service: one item, one item the client may cache, or several at once.
 */
package com.belrorix.camerakit.internal;

public final class ContentServiceMethods {
    private static final String SERVICE = "com.belrorix.camerakit.v3.Content";
    private static final RpcMethodDescriptor FETCH_METHOD =
            RpcMethodDescriptor.unary(SERVICE, "Fetch", FetchRequest.DEFAULT_INSTANCE, FetchResponse.DEFAULT_INSTANCE);
    private static final RpcMethodDescriptor CACHED_FETCH_METHOD =
            RpcMethodDescriptor.unary(SERVICE, "CachedFetch", FetchRequest.DEFAULT_INSTANCE, FetchResponse.DEFAULT_INSTANCE);
    private static final RpcMethodDescriptor BATCH_FETCH_METHOD =
            RpcMethodDescriptor.unary(SERVICE, "BatchFetch", BatchFetchRequest.DEFAULT_INSTANCE, BatchFetchResponse.DEFAULT_INSTANCE);

    /** Asks for one content item. */
    public static RpcMethodDescriptor fetchMethod() {
        return FETCH_METHOD;
    }

    /** Asks for one content item the client may keep in its cache. */
    public static RpcMethodDescriptor cachedFetchMethod() {
        return CACHED_FETCH_METHOD;
    }

    /** Asks for several content items at once. */
    public static RpcMethodDescriptor batchFetchMethod() {
        return BATCH_FETCH_METHOD;
    }

    /** The request of Fetch and CachedFetch. */
    public static final class FetchRequest extends AbstractMessage {
        private static final FetchRequest DEFAULT_INSTANCE = new FetchRequest();

        static {
            AbstractMessage.registerDefaultInstance(FetchRequest.class, DEFAULT_INSTANCE);
        }

        @Override
        public Object dynamicMethod(MessageOperation operation) {
            return dynamicMethod(operation, DEFAULT_INSTANCE, FetchRequest::new);
        }
    }

    /** The response of Fetch and CachedFetch. */
    public static final class FetchResponse extends AbstractMessage {
        private static final FetchResponse DEFAULT_INSTANCE = new FetchResponse();

        static {
            AbstractMessage.registerDefaultInstance(FetchResponse.class, DEFAULT_INSTANCE);
        }

        @Override
        public Object dynamicMethod(MessageOperation operation) {
            return dynamicMethod(operation, DEFAULT_INSTANCE, FetchResponse::new);
        }
    }

    /** The request of BatchFetch. */
    public static final class BatchFetchRequest extends AbstractMessage {
        private static final BatchFetchRequest DEFAULT_INSTANCE = new BatchFetchRequest();

        static {
            AbstractMessage.registerDefaultInstance(BatchFetchRequest.class, DEFAULT_INSTANCE);
        }

        @Override
        public Object dynamicMethod(MessageOperation operation) {
            return dynamicMethod(operation, DEFAULT_INSTANCE, BatchFetchRequest::new);
        }
    }

    /** The response of BatchFetch. */
    public static final class BatchFetchResponse extends AbstractMessage {
        private static final BatchFetchResponse DEFAULT_INSTANCE = new BatchFetchResponse();

        static {
            AbstractMessage.registerDefaultInstance(BatchFetchResponse.class, DEFAULT_INSTANCE);
        }

        @Override
        public Object dynamicMethod(MessageOperation operation) {
            return dynamicMethod(operation, DEFAULT_INSTANCE, BatchFetchResponse::new);
        }
    }

    private ContentServiceMethods() {}
}

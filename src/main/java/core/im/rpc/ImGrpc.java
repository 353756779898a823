/*
 * Builds gRPC method descriptors for two unary calls of one service on first use and caches each
 * in a volatile static field. Each getter uses double-checked locking on the class, so a
 * descriptor is built once even under concurrent first calls. Building goes to a shared unary
 * helper, given the service name, method name and default request and response instances.
 */
package core.im.rpc;

import com.google.protobuf.MessageLite;
import io.grpc.MethodDescriptor;

/** Method descriptors of the service "com.six.im.Im", built once on first use. */
public final class ImGrpc {
    public static final String SERVICE_NAME = "com.six.im.Im";

    private ImGrpc() {}

    private static volatile MethodDescriptor<RequestLinkReq, RequestLinkRes> getRequestLinkMethod;

    public static MethodDescriptor<RequestLinkReq, RequestLinkRes> getRequestLinkMethod() {
        MethodDescriptor<RequestLinkReq, RequestLinkRes> m;
        // The unlocked volatile read lets the already-built case skip locking. The second check
        // inside the lock stops a thread that waited on the lock from building the descriptor
        // again.
        if ((m = getRequestLinkMethod) == null) {
            synchronized (ImGrpc.class) {
                if ((m = getRequestLinkMethod) == null) {
                    getRequestLinkMethod = m = unary("RequestLink", RequestLinkReq.getDefaultInstance(), RequestLinkRes.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static volatile MethodDescriptor<BlockedByReq, BlockedByRes> getBlockedByMethod;

    public static MethodDescriptor<BlockedByReq, BlockedByRes> getBlockedByMethod() {
        MethodDescriptor<BlockedByReq, BlockedByRes> m;
        if ((m = getBlockedByMethod) == null) {
            synchronized (ImGrpc.class) {
                if ((m = getBlockedByMethod) == null) {
                    getBlockedByMethod = m = unary("BlockedBy", BlockedByReq.getDefaultInstance(), BlockedByRes.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static <Q extends MessageLite, R extends MessageLite> MethodDescriptor<Q, R> unary(String method, Q req, R res) {
        return app.net.UnaryMethods.unary(SERVICE_NAME, method, req, res);
    }
}

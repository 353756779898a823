/*
 * Holds lazily built gRPC method descriptors for four unary calls of one service. Each getter uses
 * the same double-checked locking on the class, and unary builds every descriptor.
 */
package call.api.proto.model;

import com.google.protobuf.Empty;
import com.google.protobuf.MessageLite;
import io.grpc.MethodDescriptor;

/** Method descriptors of the service "call.api.Call", built once on first use. */
public final class CallGrpc {
    /**
     * Passed with each method name to unary.
     */
    public static final String SERVICE_NAME = "call.api.Call";

    private CallGrpc() {}

    /**
     * Volatile, so a thread that sees it non-null also sees a fully built descriptor.
     */
    private static volatile MethodDescriptor<CallUserRequest, CallUserResponse> getCallUserMethod;

    public static MethodDescriptor<CallUserRequest, CallUserResponse> getCallUserMethod() {
        MethodDescriptor<CallUserRequest, CallUserResponse> m;
        // The local m reads the volatile field once on the fast path.
        if ((m = getCallUserMethod) == null) {
            synchronized (CallGrpc.class) {
                // Checked again under the lock, so two threads that both saw null build the
                // descriptor only once.
                if ((m = getCallUserMethod) == null) {
                    getCallUserMethod = m = unary("CallUser", CallUserRequest.getDefaultInstance(), CallUserResponse.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static volatile MethodDescriptor<CallIdReq, Empty> getCancelCallMethod;

    public static MethodDescriptor<CallIdReq, Empty> getCancelCallMethod() {
        MethodDescriptor<CallIdReq, Empty> m;
        if ((m = getCancelCallMethod) == null) {
            synchronized (CallGrpc.class) {
                if ((m = getCancelCallMethod) == null) {
                    getCancelCallMethod = m = unary("CancelCall", CallIdReq.getDefaultInstance(), Empty.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static volatile MethodDescriptor<CallIdReq, Empty> getRejectCallMethod;

    public static MethodDescriptor<CallIdReq, Empty> getRejectCallMethod() {
        MethodDescriptor<CallIdReq, Empty> m;
        if ((m = getRejectCallMethod) == null) {
            synchronized (CallGrpc.class) {
                if ((m = getRejectCallMethod) == null) {
                    getRejectCallMethod = m = unary("RejectCall", CallIdReq.getDefaultInstance(), Empty.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static volatile MethodDescriptor<LinkIdReq, Empty> getQuitLinkMethod;

    public static MethodDescriptor<LinkIdReq, Empty> getQuitLinkMethod() {
        MethodDescriptor<LinkIdReq, Empty> m;
        if ((m = getQuitLinkMethod) == null) {
            synchronized (CallGrpc.class) {
                if ((m = getQuitLinkMethod) == null) {
                    getQuitLinkMethod = m = unary("QuitLink", LinkIdReq.getDefaultInstance(), Empty.getDefaultInstance());
                }
            }
        }
        return m;
    }

    /**
     * Passes the service name, the method name and the default instances of request and response
     * to app.net.UnaryMethods.unary.
     */
    private static <Q extends MessageLite, R extends MessageLite> MethodDescriptor<Q, R> unary(String method, Q req, R res) {
        return app.net.UnaryMethods.unary(SERVICE_NAME, method, req, res);
    }
}

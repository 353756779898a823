/*
 * Builds and caches the gRPC method descriptors for the Me and InfoPage calls of one service, each
 * on its first request.
 */
package com.six.frontend.user;

import com.google.protobuf.MessageLite;
import io.grpc.MethodDescriptor;

/** Method descriptors of the service "com.six.frontend.user.User", built once on first use. */
public final class UserGrpc {
    public static final String SERVICE_NAME = "com.six.frontend.user.User";

    private UserGrpc() {}

    /**
     * Volatile, so that a descriptor set under the lock is seen whole by threads that read it
     * without locking.
     */
    private static volatile MethodDescriptor<MeRequest, MeResponse> getMeMethod;

    public static MethodDescriptor<MeRequest, MeResponse> getMeMethod() {
        MethodDescriptor<MeRequest, MeResponse> m;
        // Double-checked: the unlocked read makes later calls cheap, and the second read under the
        // lock stops two threads from both building the descriptor.
        if ((m = getMeMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((m = getMeMethod) == null) {
                    getMeMethod = m = unary("Me", MeRequest.getDefaultInstance(), MeResponse.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static volatile MethodDescriptor<InfoPageRequest, InfoPageResponse> getInfoPageMethod;

    public static MethodDescriptor<InfoPageRequest, InfoPageResponse> getInfoPageMethod() {
        MethodDescriptor<InfoPageRequest, InfoPageResponse> m;
        if ((m = getInfoPageMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((m = getInfoPageMethod) == null) {
                    getInfoPageMethod = m = unary("InfoPage", InfoPageRequest.getDefaultInstance(), InfoPageResponse.getDefaultInstance());
                }
            }
        }
        return m;
    }

    /**
     * Passes the service name, the method name and both default message instances to
     * UnaryMethods.unary.
     */
    private static <Q extends MessageLite, R extends MessageLite> MethodDescriptor<Q, R> unary(String method, Q req, R res) {
        return app.net.UnaryMethods.unary(SERVICE_NAME, method, req, res);
    }
}

/*
 * Holds the descriptor of the Stream service's List method, which StreamCoroutineStub passes on
 * every call. The descriptor is built once, on first use, through the shared unary helper from
 * this service name, the method name and the default instances of the request and response.
 */
package app.proto.home;

import com.google.protobuf.MessageLite;
import io.grpc.MethodDescriptor;

/** Method descriptors of the service "com.six.frontend.stream.Stream", built once on first use. */
public final class StreamGrpc {
    public static final String SERVICE_NAME = "com.six.frontend.stream.Stream";

    private StreamGrpc() {}

    private static volatile MethodDescriptor<StreamListReq, StreamListRes> getListMethod;

    public static MethodDescriptor<StreamListReq, StreamListRes> getListMethod() {
        MethodDescriptor<StreamListReq, StreamListRes> m;
        // The volatile read skips the lock once the field is set. The second check under the class
        // lock keeps two racing threads from both building a descriptor.
        if ((m = getListMethod) == null) {
            synchronized (StreamGrpc.class) {
                if ((m = getListMethod) == null) {
                    getListMethod = m = unary("List", StreamListReq.getDefaultInstance(), StreamListRes.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static <Q extends MessageLite, R extends MessageLite> MethodDescriptor<Q, R> unary(String method, Q req, R res) {
        return app.net.UnaryMethods.unary(SERVICE_NAME, method, req, res);
    }
}

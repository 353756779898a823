package app.proto.match.model;

import com.google.protobuf.MessageLite;
import io.grpc.MethodDescriptor;

/** Method descriptors of the service "com.six.frontend.matching.Matching", built once on first use. */
public final class MatchingGrpc {
    public static final String SERVICE_NAME = "com.six.frontend.matching.Matching";

    private MatchingGrpc() {}

    private static volatile MethodDescriptor<MatchStartReq, MatchStartInfo> getStartMatchingMethod;

    public static MethodDescriptor<MatchStartReq, MatchStartInfo> getStartMatchingMethod() {
        MethodDescriptor<MatchStartReq, MatchStartInfo> m;
        if ((m = getStartMatchingMethod) == null) {
            synchronized (MatchingGrpc.class) {
                if ((m = getStartMatchingMethod) == null) {
                    getStartMatchingMethod = m = unary("StartMatching", MatchStartReq.getDefaultInstance(), MatchStartInfo.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static <Q extends MessageLite, R extends MessageLite> MethodDescriptor<Q, R> unary(String method, Q req, R res) {
        return app.net.UnaryMethods.unary(SERVICE_NAME, method, req, res);
    }
}

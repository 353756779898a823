/*
 * Holds the descriptor of GetMarginalPair, a unary call under the SubBanner service name that
 * takes a MarginalPairRequest and returns a MarginalPairResponse.
 */
package app.passport.rpc;

import com.google.protobuf.MessageLite;
import io.grpc.MethodDescriptor;

/** Method descriptors of the service "com.six.passport.SubBanner", built once on first use. */
public final class SubBannerGrpc {
    public static final String SERVICE_NAME = "com.six.passport.SubBanner";

    private SubBannerGrpc() {}

    private static volatile MethodDescriptor<MarginalPairRequest, MarginalPairResponse> getGetMarginalPairMethod;

    public static MethodDescriptor<MarginalPairRequest, MarginalPairResponse> getGetMarginalPairMethod() {
        MethodDescriptor<MarginalPairRequest, MarginalPairResponse> m;
        // Read without the lock first. Only callers that find it null enter the synchronized
        // block, where a second read keeps the build to one.
        if ((m = getGetMarginalPairMethod) == null) {
            synchronized (SubBannerGrpc.class) {
                if ((m = getGetMarginalPairMethod) == null) {
                    getGetMarginalPairMethod = m = unary("GetMarginalPair", MarginalPairRequest.getDefaultInstance(), MarginalPairResponse.getDefaultInstance());
                }
            }
        }
        return m;
    }

    /**
     * Fixes the service name, so the getter passes only the method name and the default instances
     * used for the marshallers.
     */
    private static <Q extends MessageLite, R extends MessageLite> MethodDescriptor<Q, R> unary(String method, Q req, R res) {
        return app.net.UnaryMethods.unary(SERVICE_NAME, method, req, res);
    }
}

package app.passport.rpc;

import com.google.protobuf.MessageLite;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/** Method descriptors of the service "com.six.passport.SubBanner", built once on first use. */
public final class SubBannerGrpc {
    public static final String SERVICE_NAME = "com.six.passport.SubBanner";

    private SubBannerGrpc() {}

    private static volatile MethodDescriptor<MarginalPairRequest, MarginalPairResponse> getGetMarginalPairMethod;

    public static MethodDescriptor<MarginalPairRequest, MarginalPairResponse> getGetMarginalPairMethod() {
        MethodDescriptor<MarginalPairRequest, MarginalPairResponse> m;
        if ((m = getGetMarginalPairMethod) == null) {
            synchronized (SubBannerGrpc.class) {
                if ((m = getGetMarginalPairMethod) == null) {
                    getGetMarginalPairMethod = m = unary("GetMarginalPair", MarginalPairRequest.getDefaultInstance(), MarginalPairResponse.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static <Q extends MessageLite, R extends MessageLite> MethodDescriptor<Q, R> unary(String method, Q req, R res) {
        return MethodDescriptor.<Q, R>newBuilder()
                .setType(MethodDescriptor.MethodType.UNARY)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, method))
                .setSampledToLocalTracing(true)
                .setRequestMarshaller(ProtoLiteUtils.marshaller(req))
                .setResponseMarshaller(ProtoLiteUtils.marshaller(res))
                .build();
    }
}

package app.passport.rpc;

import app.proto.common.CommonResponse;
import com.google.protobuf.MessageLite;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/** Method descriptors of the service "com.six.passport.ReportUser", built once on first use. */
public final class ReportUserGrpc {
    public static final String SERVICE_NAME = "com.six.passport.ReportUser";

    private ReportUserGrpc() {}

    private static volatile MethodDescriptor<ReportUserRequest, CommonResponse> getReportUserMethod;

    public static MethodDescriptor<ReportUserRequest, CommonResponse> getReportUserMethod() {
        MethodDescriptor<ReportUserRequest, CommonResponse> m;
        if ((m = getReportUserMethod) == null) {
            synchronized (ReportUserGrpc.class) {
                if ((m = getReportUserMethod) == null) {
                    getReportUserMethod = m = unary("ReportUser", ReportUserRequest.getDefaultInstance(), CommonResponse.getDefaultInstance());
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

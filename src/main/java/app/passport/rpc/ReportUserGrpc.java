/*
 * Holds the single ReportUser descriptor, which takes a ReportUserRequest and answers with
 * CommonResponse. The getter builds it through the private unary helper on its first call. The
 * volatile field, together with the check repeated under the class lock, leaves every later caller
 * with that same instance.
 */
package app.passport.rpc;

import app.proto.common.CommonResponse;
import com.google.protobuf.MessageLite;
import io.grpc.MethodDescriptor;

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
                    // Assigns the field and the local together, so the value returned is the one
                    // just stored.
                    getReportUserMethod = m = unary("ReportUser", ReportUserRequest.getDefaultInstance(), CommonResponse.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static <Q extends MessageLite, R extends MessageLite> MethodDescriptor<Q, R> unary(String method, Q req, R res) {
        return app.net.UnaryMethods.unary(SERVICE_NAME, method, req, res);
    }
}

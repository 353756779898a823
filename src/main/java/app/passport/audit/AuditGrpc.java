/*
 * Holds the GetAuditInfo method descriptor, which takes an EmptyReq and returns a GetAuditInfoRes.
 * The private unary helper fills in this service's name before passing everything to
 * app.net.UnaryMethods.unary.
 */
package app.passport.audit;

import app.proto.common.EmptyReq;
import com.google.protobuf.MessageLite;
import io.grpc.MethodDescriptor;

/** Method descriptors of the service "com.six.passport.audit.Audit", built once on first use. */
public final class AuditGrpc {
    public static final String SERVICE_NAME = "com.six.passport.audit.Audit";

    private AuditGrpc() {}

    private static volatile MethodDescriptor<EmptyReq, GetAuditInfoRes> getGetAuditInfoMethod;

    public static MethodDescriptor<EmptyReq, GetAuditInfoRes> getGetAuditInfoMethod() {
        MethodDescriptor<EmptyReq, GetAuditInfoRes> m;
        // Checked once without the lock and again inside it, so concurrent first callers build and
        // share a single descriptor. The volatile field makes the built value visible to other
        // threads.
        if ((m = getGetAuditInfoMethod) == null) {
            synchronized (AuditGrpc.class) {
                if ((m = getGetAuditInfoMethod) == null) {
                    getGetAuditInfoMethod = m = unary("GetAuditInfo", EmptyReq.getDefaultInstance(), GetAuditInfoRes.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static <Q extends MessageLite, R extends MessageLite> MethodDescriptor<Q, R> unary(String method, Q req, R res) {
        return app.net.UnaryMethods.unary(SERVICE_NAME, method, req, res);
    }
}

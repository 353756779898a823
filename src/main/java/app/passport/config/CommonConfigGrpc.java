/*
 * Holds the GetCommonConfig method descriptor for a call that takes CommonConfigGetReq and returns
 * CommonConfigGetRes. CommonConfigStub passes this descriptor to each of its unary calls.
 */
package app.passport.config;

import com.google.protobuf.MessageLite;
import com.six.config.CommonConfigOuterClass.CommonConfigGetReq;
import com.six.config.CommonConfigOuterClass.CommonConfigGetRes;
import io.grpc.MethodDescriptor;

/** Method descriptors of the service "com.six.config.CommonConfig", built once on first use. */
public final class CommonConfigGrpc {
    public static final String SERVICE_NAME = "com.six.config.CommonConfig";

    private CommonConfigGrpc() {}

    private static volatile MethodDescriptor<CommonConfigGetReq, CommonConfigGetRes> getGetCommonConfigMethod;

    public static MethodDescriptor<CommonConfigGetReq, CommonConfigGetRes> getGetCommonConfigMethod() {
        MethodDescriptor<CommonConfigGetReq, CommonConfigGetRes> m;
        // Fast path: once the volatile field is set, callers return it without taking the class
        // lock.
        if ((m = getGetCommonConfigMethod) == null) {
            synchronized (CommonConfigGrpc.class) {
                // The second check under the lock stops two threads that both saw null from
                // building two descriptors.
                if ((m = getGetCommonConfigMethod) == null) {
                    getGetCommonConfigMethod = m = unary("GetCommonConfig", CommonConfigGetReq.getDefaultInstance(), CommonConfigGetRes.getDefaultInstance());
                }
            }
        }
        return m;
    }

    /**
     * Fixes the service name, so the getter supplies only the method name and the default messages
     * used to make the marshallers.
     */
    private static <Q extends MessageLite, R extends MessageLite> MethodDescriptor<Q, R> unary(String method, Q req, R res) {
        return app.net.UnaryMethods.unary(SERVICE_NAME, method, req, res);
    }
}

/*
 * Holds the descriptors of the three Follow calls, CheckOff, Follow and FollowingList, each in its
 * own volatile field that is built on the first request. CheckOff and Follow both answer with
 * CommonResponse. All three go through the private unary helper, which adds SERVICE_NAME, so each
 * full method name is the service name and the method name joined by a slash.
 */
package app.passport.rpc;

import app.proto.common.CommonResponse;
import com.google.protobuf.MessageLite;
import io.grpc.MethodDescriptor;

/** Method descriptors of the service "com.six.passport.Follow", built once on first use. */
public final class FollowGrpc {
    public static final String SERVICE_NAME = "com.six.passport.Follow";

    private FollowGrpc() {}

    private static volatile MethodDescriptor<CheckOffRequest, CommonResponse> getCheckOffMethod;

    public static MethodDescriptor<CheckOffRequest, CommonResponse> getCheckOffMethod() {
        MethodDescriptor<CheckOffRequest, CommonResponse> m;
        // Double-checked: the read outside the lock skips synchronizing once the field is set, and
        // the read inside stops a second build.
        if ((m = getCheckOffMethod) == null) {
            // All three getters lock on the same class object, so the first build of one
            // descriptor briefly holds up the first build of another.
            synchronized (FollowGrpc.class) {
                if ((m = getCheckOffMethod) == null) {
                    getCheckOffMethod = m = unary("CheckOff", CheckOffRequest.getDefaultInstance(), CommonResponse.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static volatile MethodDescriptor<FollowRequest, CommonResponse> getFollowMethod;

    public static MethodDescriptor<FollowRequest, CommonResponse> getFollowMethod() {
        MethodDescriptor<FollowRequest, CommonResponse> m;
        if ((m = getFollowMethod) == null) {
            synchronized (FollowGrpc.class) {
                if ((m = getFollowMethod) == null) {
                    getFollowMethod = m = unary("Follow", FollowRequest.getDefaultInstance(), CommonResponse.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static volatile MethodDescriptor<FollowingListRequest, FollowingListResponse> getFollowingListMethod;

    public static MethodDescriptor<FollowingListRequest, FollowingListResponse> getFollowingListMethod() {
        MethodDescriptor<FollowingListRequest, FollowingListResponse> m;
        if ((m = getFollowingListMethod) == null) {
            synchronized (FollowGrpc.class) {
                if ((m = getFollowingListMethod) == null) {
                    getFollowingListMethod = m = unary("FollowingList", FollowingListRequest.getDefaultInstance(), FollowingListResponse.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static <Q extends MessageLite, R extends MessageLite> MethodDescriptor<Q, R> unary(String method, Q req, R res) {
        return app.net.UnaryMethods.unary(SERVICE_NAME, method, req, res);
    }
}

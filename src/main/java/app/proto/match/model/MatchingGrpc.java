/*
 * Lazily built, cached descriptors for the Matching service's four unary methods, which
 * MatchingCoroutineStub reads on each call. Every getter uses double-checked locking on its own
 * volatile field, and all of them lock the class object. Each descriptor is built once through the
 * shared unary helper from this service name, the method name and the default instances of the
 * request and response messages.
 */
package app.proto.match.model;

import com.google.protobuf.Empty;
import com.google.protobuf.MessageLite;
import com.six.frontend.match.MatchOuterClass.GetOne;
import io.grpc.MethodDescriptor;

/** Method descriptors of the service "com.six.frontend.matching.Matching", built once on first use. */
public final class MatchingGrpc {
    public static final String SERVICE_NAME = "com.six.frontend.matching.Matching";

    private MatchingGrpc() {}

    /**
     * Null until the first getter call. It is volatile so that a thread which sees it set also
     * sees the descriptor fully built.
     */
    private static volatile MethodDescriptor<MatchStartReq, MatchStartInfo> getStartMatchingMethod;

    public static MethodDescriptor<MatchStartReq, MatchStartInfo> getStartMatchingMethod() {
        MethodDescriptor<MatchStartReq, MatchStartInfo> m;
        // This is the fast path without the lock once the descriptor is built. The check is
        // repeated under the lock so that threads racing here build only one descriptor, and all
        // of them return that same instance.
        if ((m = getStartMatchingMethod) == null) {
            synchronized (MatchingGrpc.class) {
                if ((m = getStartMatchingMethod) == null) {
                    // Assigning m together with the field makes the returned value the one just
                    // stored, with no second volatile read.
                    getStartMatchingMethod = m = unary("StartMatching", MatchStartReq.getDefaultInstance(), MatchStartInfo.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static volatile MethodDescriptor<GetOne, MatchUserInfo> getGetOneMethod;

    public static MethodDescriptor<GetOne, MatchUserInfo> getGetOneMethod() {
        MethodDescriptor<GetOne, MatchUserInfo> m;
        if ((m = getGetOneMethod) == null) {
            synchronized (MatchingGrpc.class) {
                if ((m = getGetOneMethod) == null) {
                    getGetOneMethod = m = unary("GetOne", GetOne.getDefaultInstance(), MatchUserInfo.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static volatile MethodDescriptor<MatchIdReq, Empty> getBeginMatchMethod;

    public static MethodDescriptor<MatchIdReq, Empty> getBeginMatchMethod() {
        MethodDescriptor<MatchIdReq, Empty> m;
        if ((m = getBeginMatchMethod) == null) {
            synchronized (MatchingGrpc.class) {
                if ((m = getBeginMatchMethod) == null) {
                    getBeginMatchMethod = m = unary("BeginMatch", MatchIdReq.getDefaultInstance(), Empty.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static volatile MethodDescriptor<MatchIdReq, Empty> getCloseMatchingMethod;

    public static MethodDescriptor<MatchIdReq, Empty> getCloseMatchingMethod() {
        MethodDescriptor<MatchIdReq, Empty> m;
        if ((m = getCloseMatchingMethod) == null) {
            synchronized (MatchingGrpc.class) {
                if ((m = getCloseMatchingMethod) == null) {
                    getCloseMatchingMethod = m = unary("CloseMatching", MatchIdReq.getDefaultInstance(), Empty.getDefaultInstance());
                }
            }
        }
        return m;
    }

    /**
     * Every descriptor of this class is built here, so all of them carry the same service name.
     * The request and response types are fixed by the default instances passed in.
     */
    private static <Q extends MessageLite, R extends MessageLite> MethodDescriptor<Q, R> unary(String method, Q req, R res) {
        return app.net.UnaryMethods.unary(SERVICE_NAME, method, req, res);
    }
}

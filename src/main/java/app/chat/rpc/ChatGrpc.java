/*
 * Holds the GetChatInfo method descriptor. It is created lazily with double-checked locking and
 * then shared by all callers, while app.net.UnaryMethods builds it from the service name, the
 * method name and the default message instances.
 */
package app.chat.rpc;

import com.google.protobuf.MessageLite;
import io.grpc.MethodDescriptor;

/** Method descriptors of the service "com.six.chat.Chat", built once on first use. */
public final class ChatGrpc {
    public static final String SERVICE_NAME = "com.six.chat.Chat";

    /**
     * Only static members; never instantiated.
     */
    private ChatGrpc() {}

    /**
     * volatile, so a thread that reads a non-null value also sees the fully built descriptor.
     */
    private static volatile MethodDescriptor<GetChatInfoReq, GetChatInfoRes> getGetChatInfoMethod;

    public static MethodDescriptor<GetChatInfoReq, GetChatInfoRes> getGetChatInfoMethod() {
        MethodDescriptor<GetChatInfoReq, GetChatInfoRes> m;
        // The unlocked check is the fast path once the descriptor is set; the second check under
        // the lock stops two threads from building it twice.
        if ((m = getGetChatInfoMethod) == null) {
            synchronized (ChatGrpc.class) {
                if ((m = getGetChatInfoMethod) == null) {
                    getGetChatInfoMethod = m = unary("GetChatInfo", GetChatInfoReq.getDefaultInstance(), GetChatInfoRes.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static <Q extends MessageLite, R extends MessageLite> MethodDescriptor<Q, R> unary(String method, Q req, R res) {
        return app.net.UnaryMethods.unary(SERVICE_NAME, method, req, res);
    }
}

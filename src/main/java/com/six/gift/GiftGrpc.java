/*
 * Builds and caches the gRPC method descriptors for the SendGift, GetGiftList, SendItemCardGift
 * and ResourcePreCheck calls. Each getter builds its descriptor at most once and returns that same
 * instance afterwards.
 */
package com.six.gift;

import com.google.protobuf.Empty;
import com.google.protobuf.MessageLite;
import io.grpc.MethodDescriptor;

/** Method descriptors of the service "com.six.gift.Gift", built once on first use. */
public final class GiftGrpc {
    /**
     * Every descriptor built here takes this name through unary, so it must match the server's
     * service name.
     */
    public static final String SERVICE_NAME = "com.six.gift.Gift";

    private GiftGrpc() {}

    private static volatile MethodDescriptor<SendGiftRequest, Empty> getSendGiftMethod;

    /**
     * The local m reads the volatile field once per check, so the value returned is the one that
     * was tested rather than a second read.
     */
    public static MethodDescriptor<SendGiftRequest, Empty> getSendGiftMethod() {
        MethodDescriptor<SendGiftRequest, Empty> m;
        if ((m = getSendGiftMethod) == null) {
            // All four getters lock the same class object, so the first call of one can briefly
            // wait on the first call of another.
            synchronized (GiftGrpc.class) {
                if ((m = getSendGiftMethod) == null) {
                    // Empty is the response type here: the call returns no data.
                    getSendGiftMethod = m = unary("SendGift", SendGiftRequest.getDefaultInstance(), Empty.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static volatile MethodDescriptor<GetGiftListRequest, GetGiftListResponse> getGetGiftListMethod;

    public static MethodDescriptor<GetGiftListRequest, GetGiftListResponse> getGetGiftListMethod() {
        MethodDescriptor<GetGiftListRequest, GetGiftListResponse> m;
        if ((m = getGetGiftListMethod) == null) {
            synchronized (GiftGrpc.class) {
                if ((m = getGetGiftListMethod) == null) {
                    getGetGiftListMethod = m = unary("GetGiftList", GetGiftListRequest.getDefaultInstance(), GetGiftListResponse.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static volatile MethodDescriptor<SendItemCardGiftRequest, SendItemCardGiftResponse> getSendItemCardGiftMethod;

    public static MethodDescriptor<SendItemCardGiftRequest, SendItemCardGiftResponse> getSendItemCardGiftMethod() {
        MethodDescriptor<SendItemCardGiftRequest, SendItemCardGiftResponse> m;
        if ((m = getSendItemCardGiftMethod) == null) {
            synchronized (GiftGrpc.class) {
                if ((m = getSendItemCardGiftMethod) == null) {
                    getSendItemCardGiftMethod = m = unary("SendItemCardGift", SendItemCardGiftRequest.getDefaultInstance(), SendItemCardGiftResponse.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static volatile MethodDescriptor<Empty, ResourcePreCheckResponse> getResourcePreCheckMethod;

    public static MethodDescriptor<Empty, ResourcePreCheckResponse> getResourcePreCheckMethod() {
        MethodDescriptor<Empty, ResourcePreCheckResponse> m;
        if ((m = getResourcePreCheckMethod) == null) {
            synchronized (GiftGrpc.class) {
                if ((m = getResourcePreCheckMethod) == null) {
                    // The request is Empty, so this call sends no parameters.
                    getResourcePreCheckMethod = m = unary("ResourcePreCheck", Empty.getDefaultInstance(), ResourcePreCheckResponse.getDefaultInstance());
                }
            }
        }
        return m;
    }

    /**
     * Shared by all four getters, so each descriptor differs from the others only in method name
     * and message types.
     */
    private static <Q extends MessageLite, R extends MessageLite> MethodDescriptor<Q, R> unary(String method, Q req, R res) {
        return app.net.UnaryMethods.unary(SERVICE_NAME, method, req, res);
    }
}

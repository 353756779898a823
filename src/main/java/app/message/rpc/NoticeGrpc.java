/*
 * Holds the GoOnlineNoticeList method descriptor, built on the first request by
 * app.net.UnaryMethods.unary. The volatile field, checked again inside the synchronized block,
 * makes concurrent first callers share one descriptor. Later callers read the field without
 * locking.
 */
package app.message.rpc;

import io.grpc.MethodDescriptor;

public final class NoticeGrpc {
    public static final String SERVICE_NAME = "com.six.message.Notice";

    private static volatile MethodDescriptor<GoOnlineNoticeListReq, GoOnlineNoticeListRes> getGoOnlineNoticeListMethod;

    public static MethodDescriptor<GoOnlineNoticeListReq, GoOnlineNoticeListRes> getGoOnlineNoticeListMethod() {
        MethodDescriptor<GoOnlineNoticeListReq, GoOnlineNoticeListRes> m;
        if ((m = getGoOnlineNoticeListMethod) == null) {
            synchronized (NoticeGrpc.class) {
                if ((m = getGoOnlineNoticeListMethod) == null) {
                    getGoOnlineNoticeListMethod = m = app.net.UnaryMethods.unary(SERVICE_NAME, "GoOnlineNoticeList",
                            GoOnlineNoticeListReq.getDefaultInstance(), GoOnlineNoticeListRes.getDefaultInstance());
                }
            }
        }
        return m;
    }
}

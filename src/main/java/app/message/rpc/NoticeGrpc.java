package app.message.rpc;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

public final class NoticeGrpc {
    public static final String SERVICE_NAME = "com.six.message.Notice";

    private static volatile MethodDescriptor<GoOnlineNoticeListReq, GoOnlineNoticeListRes> getGoOnlineNoticeListMethod;

    public static MethodDescriptor<GoOnlineNoticeListReq, GoOnlineNoticeListRes> getGoOnlineNoticeListMethod() {
        MethodDescriptor<GoOnlineNoticeListReq, GoOnlineNoticeListRes> m;
        if ((m = getGoOnlineNoticeListMethod) == null) {
            synchronized (NoticeGrpc.class) {
                if ((m = getGoOnlineNoticeListMethod) == null) {
                    getGoOnlineNoticeListMethod = m = MethodDescriptor.<GoOnlineNoticeListReq, GoOnlineNoticeListRes>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GoOnlineNoticeList"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(GoOnlineNoticeListReq.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(GoOnlineNoticeListRes.getDefaultInstance()))
                            .build();
                }
            }
        }
        return m;
    }
}

package app.net;

import com.google.protobuf.MessageLite;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/** The descriptor of a unary call of [service] with lite protobuf messages, as the *Grpc classes build them. */
public final class UnaryMethods {
    private UnaryMethods() {
    }

    public static <Q extends MessageLite, R extends MessageLite> MethodDescriptor<Q, R> unary(String service, String method, Q req, R res) {
        return MethodDescriptor.<Q, R>newBuilder()
                .setType(MethodDescriptor.MethodType.UNARY)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(service, method))
                .setSampledToLocalTracing(true)
                .setRequestMarshaller(ProtoLiteUtils.marshaller(req))
                .setResponseMarshaller(ProtoLiteUtils.marshaller(res))
                .build();
    }
}

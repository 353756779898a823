/*
 * Builds on first access a plaintext Netty channel to the host and port read from resources, then
 * wraps it in an interceptor. The interceptor writes the user id into the headers as each call
 * starts. As a result, every call sends the id held at that moment and not the id held when the
 * channel was made.
 */
package app.net

import app.chat.config.AppConfig
import app.chat.user.UserSession
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ClientInterceptors
import io.grpc.ForwardingClientCall
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.netty.shaded.io.grpc.netty.NettyChannelBuilder
import xunyou.jianjia.com.R

/**
 * The one channel to the app's server, at the host and port of res/values/server.xml. Each call
 * carries the signed-in user's id in the "uid" header.
 */
object GrpcChannelManager {
    /**
     * Uses the ASCII marshaller, so the header value is a String sent as text.
     */
    private val UID = Metadata.Key.of("uid", Metadata.ASCII_STRING_MARSHALLER)

    /**
     * Lazy, so AppConfig's context must be ready before the first access.
     */
    val channel: Channel by lazy {
        val context = AppConfig.getContext()
        val managed = NettyChannelBuilder
            .forAddress(context.getString(R.string.server_host), context.resources.getInteger(R.integer.server_port))
            .usePlaintext()
            .build()
        ClientInterceptors.intercept(managed, object : ClientInterceptor {
            override fun <Q, R> interceptCall(method: MethodDescriptor<Q, R>, options: CallOptions, next: Channel): ClientCall<Q, R> =
                object : ForwardingClientCall.SimpleForwardingClientCall<Q, R>(next.newCall(method, options)) {
                    override fun start(listener: Listener<R>, headers: Metadata) {
                        headers.put(UID, UserSession.getUserId())
                        super.start(listener, headers)
                    }
                }
        })
    }
}

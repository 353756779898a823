package app.net

import app.chat.config.AppConfig
import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import xunyou.jianjia.com.R

/** The one channel to the app's server, at the host and port of res/values/server.xml. */
object GrpcChannelManager {
    val channel: ManagedChannel by lazy {
        val context = AppConfig.getContext()
        ManagedChannelBuilder.forAddress(context.getString(R.string.server_host), context.resources.getInteger(R.integer.server_port))
            .usePlaintext()
            .build()
    }
}

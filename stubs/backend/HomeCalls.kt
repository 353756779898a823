/* Stand-in for the app's server, which is not part of this project (see BackendServer): the calls of the home lists. */
package backend

import app.passport.rpc.MarginalPairResponse
import app.passport.rpc.SubBannerGrpc
import app.proto.home.StreamBanner
import app.proto.home.StreamGrpc
import app.proto.home.StreamListRes
import app.proto.home.StreamUser
import app.proto.match.model.MatchStartInfo
import app.proto.match.model.MatchingGrpc
import io.grpc.ServerServiceDefinition

private const val NEARBY = 1
private const val DAY_MATCHINGS = 20
private const val MATCHING_TIMEOUT_S = 30
internal const val DOT_FREQUENT_S = 10

/**
 * The lists show the other users of the other gender that the caller has not blocked, with their
 * distance from the caller; the nearby list, when the caller is located, only those of the caller's
 * city, and without the carousel.
 */
internal fun BackendServer.registerHomeCalls(services: MutableMap<String, ServerServiceDefinition.Builder>) = with(services) {
    on(StreamGrpc.getListMethod()) { me, request ->
        val caller = state.users[me]
        val nearby = request.tab == NEARBY
        val users = state.users.values.filter {
            it.uid != me && (me to it.uid) !in state.blocks && (caller == null || it.gender != caller.gender) &&
                (!nearby || !request.located || it.location == caller?.location)
        }
        StreamListRes.newBuilder()
            .addAllBanners(state.banners.filter { !nearby || it.type != 0 }.map {
                StreamBanner.newBuilder().setType(it.type).setUrl(it.url).setLink(it.link).setEndTime(it.endTime).build()
            })
            .addAllUsers(users.map {
                val distance = if (nearby && !request.located) "" else state.distances["$me-${it.uid}"].orEmpty()
                StreamUser.newBuilder().setUid(it.uid).setNickname(it.nickname).setAvatar(it.avatar).setGender(it.gender)
                    .setAge(it.age).setArea(it.location).setDistance(distance).setIntro(it.intro)
                    .setLocation(it.location).setOnline(it.online).build()
            }).build()
    }
    on(SubBannerGrpc.getGetMarginalPairMethod()) { _, _ -> MarginalPairResponse.newBuilder().setUrl(state.marginalPairUrl).build() }
    on(MatchingGrpc.getStartMatchingMethod()) { me, request ->
        state.matchings.add(me to request.isVideo)
        MatchStartInfo.newBuilder().setStartId(state.matchings.size.toLong())
            .setDayLeftTimes((DAY_MATCHINGS - state.matchings.count { it.first == me }).toLong())
            .setMatchingTimeout(MATCHING_TIMEOUT_S).setDotFrequent(DOT_FREQUENT_S).build()
    }
}

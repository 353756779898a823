/*
 * Round-trips two protobuf messages through toByteArray and parseFrom and checks that the fields
 * read back unchanged.
 */
package app.proto

import org.junit.Assert.assertEquals
import org.junit.Test

class ProtoRoundTripTest {
    @Test
    fun messagesRoundTripThroughTheirBytes() {
        val info = IntimacyInfo.newBuilder().setIntimacy(88).setUid(1001).setAnchorId(2002).build()
        val parsed = IntimacyInfo.parseFrom(info.toByteArray())
        // The getters return Long, so intimacy, uid and anchor id are 64-bit fields.
        assertEquals(88L, parsed.intimacy)
        assertEquals(1001L, parsed.uid)
        assertEquals(2002L, parsed.anchorId)

        val notice = MuteNotice.newBuilder().setLimitDay(3).setLimitHour(1).setNoticeText("禁言中").build()
        val back = MuteNotice.parseFrom(notice.toByteArray())
        assertEquals(3, back.limitDay)
        assertEquals("禁言中", back.noticeText)
    }
}

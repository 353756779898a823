/*
 * Checks with Gson that a send scene enum is written as its number inside a JSON string and read
 * back from one.
 */
package com.altaza.imchat.bean

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class MsgSendSceneTest {
    @Test
    fun sendSceneIsWrittenAndReadAsItsQuotedNumber() {
        assertEquals("\"1\"", Gson().toJson(MsgSendScene.SAY_HELLO))
        assertEquals(MsgSendScene.QUICK_MSG, Gson().fromJson("\"2\"", MsgSendScene::class.java))
    }
}

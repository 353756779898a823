/*
 * Opens the gift panel route through ARouter from the given activity, passing the send scene's
 * protobuf number as the scene query parameter.
 */
package core.chat.ui

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.six.gift.GiftOuterClass

/** Opens the gift panel, a screen of another module. */
class GiftRouter private constructor() {
    fun open(activity: Activity, args: Bundle, scene: GiftOuterClass.EnumGiftSendScene) {
        ARouter.getInstance().build("/gift/panel?scene=${scene.number}").navigation(activity)
    }

    companion object {
        val instance = GiftRouter()
    }
}

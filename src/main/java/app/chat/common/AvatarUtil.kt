package app.chat.common

import app.chat.util.DisplayUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import xunyou.jianjia.com.R

/** How the lists draw avatars. */
object AvatarUtil {
    /** A circle when [round], else rounded corners. */
    fun setAvatarStyle(view: SimpleDraweeView?, round: Boolean) {
        view?.hierarchy?.roundingParams =
            if (round) RoundingParams.asCircle() else RoundingParams.fromCornersRadius(DisplayUtils.dp2px(8f).toFloat())
    }

    fun getDefaultAvatar(female: Boolean): Int = if (female) R.drawable.default_avatar_female else R.drawable.default_avatar_male
}

/*
 * Fills a recommended user's card in a stream list and reports taps to a StreamItemListener. bind
 * sets avatar, online dot, nickname, verify icon, age badge, area and distance line, intro and
 * location from one StreamItem.Pair. Each field is assigned in both branches, so nothing from an
 * earlier item survives recycling. Row taps go to onItemClick and chat taps, through
 * onSingleClick, go to onChatClick with the context passed to bind.
 */
package app.home.card

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chat.common.AvatarUtil
import app.chat.ext.onSingleClick
import app.chat.DrawableUtils
import app.chat.widget.recycler.BaseHolder
import app.chat.opposite.StreamItemListener
import app.image.loader.ImageLoader
import app.data.model.StreamItem.Pair as RecommendUser
import com.facebook.drawee.view.SimpleDraweeView
import xunyou.jianjia.com.R

class RecommendMaleHolder(
    view: View, val listener: StreamItemListener
) : BaseHolder(view) {
    private val rootView = view
    private val avatar = view.findViewById<SimpleDraweeView>(R.id.stream_recommend_male_avatar)
    private val onlineStatusView = view.findViewById<View>(R.id.stream_recommend_male_online_status)
    private val nicknameView = view.findViewById<TextView>(R.id.stream_recommend_male_nickname)
    private val verifyIcon = view.findViewById<ImageView>(R.id.stream_recommend_real_people_verify_icon)
    private val ageView = view.findViewById<TextView>(R.id.stream_recommend_male_age)
    private val distanceView = view.findViewById<TextView>(R.id.tv_anchor_distance)
    private val introduceView = view.findViewById<TextView>(R.id.stream_recommend_male_introduce)
    private val chatButton = view.findViewById<TextView>(R.id.stream_recommend_male_chat)
    private val locationView = view.findViewById<TextView>(R.id.location)

    /**
     * context must be one that can resolve the drawables and strings used here; position only
     * affects the tag passed to the image loader.
     */
    fun bind(context: Context, data: RecommendUser, position: Int) {
        // isBlank also treats a whitespace-only avatar as missing and shows the default avatar for
        // false.
        if (data.avatar.isBlank()) {
            avatar.setActualImageResource(AvatarUtil.getDefaultAvatar(false))
        } else {
            // Position 1 loads with the "home" tag and any other position with "nearby".
            ImageLoader.getInstance().load(avatar, data.avatar, if (position == 1) "home" else "nearby")
        }
        if (data.isOnline) {
            onlineStatusView.visibility = View.VISIBLE
        } else {
            onlineStatusView.visibility = View.GONE
        }
        nicknameView.text = data.nickname

        if (data.isVerified) {
            verifyIcon.visibility = View.VISIBLE
        } else {
            verifyIcon.visibility = View.GONE
        }

        // Holds the badge background chosen by gender below; it is assigned after the icon so the
        // icon and background always come from the same branch.
        val drawable: Drawable?
        if (data.age > 0) {
            ageView.text = data.age.toString()
            ageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
        } else {
            ageView.text = "未知"
            ageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7f)
        }
        // Gender 1 uses the male icon and background, and every other value uses the female ones.
        if (data.gender == 1) {
            DrawableUtils.setDrawable(ageView,
                    ContextCompat.getDrawable(context, R.drawable.icon_gender_male)
            )

            drawable = ContextCompat.getDrawable(context, R.drawable.drawable_home_lable_man)
        } else {
            DrawableUtils.setDrawable(ageView,
                    ContextCompat.getDrawable(context, R.drawable.icon_gender_female)
            )

            drawable = ContextCompat.getDrawable(context, R.drawable.drawable_home_lable_girl)
        }
        ageView.background = drawable

        // Same joining rule as the nearby card: area "A" and distance "2km" give "A  |  2km", one
        // part alone is shown as is, and with neither part the view is hidden.
        val distance = StringBuilder()

        if (!TextUtils.isEmpty(data.area)) {
            distance.append(data.area)
        }

        if (!TextUtils.isEmpty(data.distance)) {
            if (distance.isNotBlank()) {
                distance.append("  |  ")
            }
            distance.append(data.distance)
        }

        if (TextUtils.isEmpty(distance)) {
            distanceView.visibility = View.GONE
        } else {
            distanceView.visibility = View.VISIBLE
            distanceView.text = distance
        }
        // A blank intro shows no_desc and a blank location shows the unknown string, so neither
        // view is ever left empty.
        if (data.intro.isBlank()) {
            introduceView.text = context.getString(R.string.no_desc)
        } else {
            introduceView.text = data.intro
        }
        if (data.location.isBlank()) {
            locationView.text = context.getString(R.string.unknown)
        } else {
            locationView.text = data.location
        }

        // Listeners are reattached on every bind so they capture the item currently shown.
        rootView.setOnClickListener { listener.onItemClick(data) }

        chatButton.onSingleClick { listener.onChatClick(context, data) }
    }
}

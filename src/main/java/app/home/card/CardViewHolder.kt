/*
 * Defines the home list's row holders as one sealed family, so code that switches on
 * CardViewHolder must handle every subclass. PermissionHolder wraps a
 * LocationPermissionRequestView built in code. SubBannerHolder hosts a horizontal SubBannerAdapter
 * whose item sizes it computes from the screen width on each bind. NearbyAnchorHolder fills a user
 * card and forwards taps to an ItemClickListener, and EmptyHolder only inflates a placeholder
 * layout. Each subclass is created through its companion create, which inflates or builds the view
 * and wires listeners before the holder exists.
 */
package app.home.card

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.common.AvatarUtil
import app.chat.DrawableUtils
import app.chat.user.UserSession
import app.chat.util.ResourceUtils as ResUtil
import app.chat.util.DisplayUtils as ScreenUtil
import app.chat.view.decoration.SpaceItemDecoration
import app.chat.widget.recycler.BaseHolder
import app.image.loader.ImageLoader
import app.data.model.StreamItem.BannerItem
import app.data.model.StreamItem.User as NearbyItem
import com.facebook.drawee.view.SimpleDraweeView
import com.altaza.main.views.LocationPermissionRequestView
import xunyou.jianjia.com.R

sealed class CardViewHolder(view: View) : BaseHolder(view) {

    class PermissionHolder : CardViewHolder {
        companion object {
            /**
             * No layout is inflated; the view is constructed in code and gets the callback before
             * it is wrapped.
             */
            fun create(parent: ViewGroup, listener: LocationPermissionRequestView.Callback): PermissionHolder {
                val view = LocationPermissionRequestView(parent.context)
                view.setListener(listener)
                return PermissionHolder(view)
            }
        }

        constructor(view: View) : super(view)
    }

    class SubBannerHolder : CardViewHolder {
        companion object {
            fun create(parent: ViewGroup, listener: SubBannerAdapter.OnItemClickListener): SubBannerHolder {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.main_home_sub_banner, parent, false
                )
                return SubBannerHolder(view, listener)
            }
        }

        var banner: BannerItem? = null
        var adapter: SubBannerAdapter? = null

        /**
         * The RecyclerView is looked up as nullable, so a layout without rv_sub_banners still
         * yields a holder, but with no list attached. The adapter, however, is always created and
         * keeps the listener.
         */
        constructor(view: View, listener: SubBannerAdapter.OnItemClickListener) : super(view) {
            val recyclerView: RecyclerView? =
                    view.findViewById(R.id.rv_sub_banners)
            val layoutManager = LinearLayoutManager(
                    view.context, LinearLayoutManager.HORIZONTAL, false
            )
            recyclerView?.layoutManager = layoutManager
            // spacing
            val decoration = SpaceItemDecoration(0, 0, 0, 0)
            // All four spacing values are zero, so this decoration adds no gap; item spacing comes
            // from the sizes set in bind.
            recyclerView?.addItemDecoration(decoration)
            adapter = SubBannerAdapter().also {
                it.setListener(listener)
                recyclerView?.adapter = it
            }
        }

        /**
         * Sizes depend on how many banners there are, so they are recomputed on every bind before
         * the data is handed over.
         */
        fun bind(banner: BannerItem) {
            this.banner = banner

            val margin = ScreenUtil.getDimen(R.dimen.main_home_sidepading) * 2
            // An empty banner list counts as 1, so the divisions below never divide by zero.
            val count = if (banner.banners.isEmpty()) 1 else banner.banners.size
            // space is each item's share of the usable width, and width also subtracts an 11dp gap
            // between neighbours. For example, a 1080px screen, a 60px total margin, 3 banners and
            // an 11dp gap of 33px give space (1080-60)/3=340 and width (1080-60-66)/3=318.
            val space = (ScreenUtil.getScreenWidth() - margin) / count

            // 因为有间隔 需要减去
            val width = (ScreenUtil.getScreenWidth() - margin - (count - 1) * ScreenUtil.dp2px(11f)) / count
            // The height ratio is 78/107 for exactly three banners and 78/166 for any other count,
            // using integer division. Width 318 with 3 banners gives 24804/107=231.
            val height = width * 78 / (if (count == 3) 107 else 166)
            val childBottomMargin = ScreenUtil.dp2px(20f)

            val childHeight = width * 78 / (if (count == 3) 107 else 166)

            // The outer item height adds a 20dp bottom margin to the computed height, while the
            // inner child gets the plain height.
            adapter?.setItemSize(space, height + childBottomMargin, width, childHeight)
            adapter?.setData(banner.banners)
        }
    }

    class NearbyAnchorHolder : CardViewHolder {
        companion object {
            val TAG = NearbyAnchorHolder::class.java.simpleName
            const val GONE_VISIBILITY = View.GONE

            /**
             * The avatar view is styled here, once per inflated view, with the negation of
             * UserSession.isAnchor(); bind does not change that style again.
             */
            fun create(parent: ViewGroup, listener: ItemClickListener): NearbyAnchorHolder {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.view_home_nearby_anchor_item_new, parent, false
                )
                val avatarView: SimpleDraweeView? = view.findViewById(R.id.iv_user_icon)
                AvatarUtil.setAvatarStyle(avatarView, !UserSession.isAnchor())

                return NearbyAnchorHolder(view, listener)
            }
        }

        val view: View
        val avatar: SimpleDraweeView
        val nicknameView: TextView
        val verifyIcon: ImageView
        val genderAgeView: TextView
        val onlineIcon: View
        val distanceView: TextView?
        val chatButton: TextView
        val itemContainer: View
        val contentView: TextView?
        val imageLoader: ImageLoader
        val listener: ItemClickListener

        /**
         * distanceView and contentView are nullable because findViewById returns null when the
         * layout lacks those ids. bind skips them in that case.
         */
        constructor(view: View, listener: ItemClickListener) : super(view) {
            this.view = view
            this.listener = listener
            this.avatar = view.findViewById(R.id.iv_user_icon)
            this.nicknameView = view.findViewById(R.id.tv_anchor_nickname)
            this.verifyIcon = view.findViewById(R.id.real_people_verify_icon)
            this.genderAgeView = view.findViewById(R.id.tv_home_gender_age)
            this.onlineIcon = view.findViewById(R.id.iv_home_icon_online)
            this.distanceView = view.findViewById(R.id.tv_anchor_distance)
            this.chatButton = view.findViewById(R.id.tv_nearby_chat)
            this.itemContainer = view.findViewById(R.id.cl_home_nearby_anchor_item)
            this.contentView = view.findViewById(R.id.tv_content)
            imageLoader = ImageLoader.getInstance()
        }

        /**
         * Every visible field is assigned on each call, in both branches, so a recycled card shows
         * nothing from the previous user.
         */
        fun bind(itemData: NearbyItem) {
            // 加载头像
            if (!itemData.avatar.isNullOrEmpty()) {
                imageLoader.load(avatar, itemData.avatar, "nearby")
            } else { // use default icon
                avatar.setActualImageResource(AvatarUtil.getDefaultAvatar(true))
            }
            // Only itemContainer gets the tap handler, not the holder's root view.
            itemContainer.setOnClickListener { listener.onItemClick(it, itemData) }

            // 填充内容
            val model = itemData
            nicknameView.text = model.nickname
            onlineIcon.visibility = if (model.isOnline) View.VISIBLE else GONE_VISIBILITY
            genderAgeView.apply {
                // A positive age is shown at 10sp; zero or a negative age shows the literal "未知"
                // at a smaller 7sp.
                if (model.age > 0) {
                    text = model.age.toString()
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                } else {
                    text = "未知"
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 7f)
                }

                // Gender 1 gets the male background and icon; any other value, including 0 or
                // unknown codes, gets the female ones.
                if (model.gender == 1) {
                    background = ContextCompat.getDrawable(context, R.drawable.drawable_home_lable_man)
                    DrawableUtils.setDrawable(this,
                            ContextCompat.getDrawable(context, R.drawable.icon_gender_male)
                    )
                } else {
                    background = ContextCompat.getDrawable(context, R.drawable.drawable_home_lable_girl)
                    DrawableUtils.setDrawable(this,
                            ContextCompat.getDrawable(context, R.drawable.icon_gender_female)
                    )
                }
            }

            // The line is built as area, then "  |  ", then distance. The separator is added only
            // when both parts are present: area "A" and distance "1km" give "A  |  1km", only
            // "1km" gives "1km", and neither hides the view.
            val distance = StringBuilder()

            if (!TextUtils.isEmpty(model.area)) {
                distance.append(model.area)
            }

            if (!TextUtils.isEmpty(model.distance)) {
                if (distance.isNotBlank()) {
                    distance.append("  |  ")
                }
                distance.append(model.distance)
            }

            distanceView?.apply {
                if (TextUtils.isEmpty(distance)) {
                    visibility = GONE_VISIBILITY
                } else {
                    visibility = View.VISIBLE
                    text = distance
                }
            }
            // The local null check lets the compiler smart-cast the val contentView. An empty
            // description falls back to the no_desc string.
            if (contentView != null) {
                if (TextUtils.isEmpty(model.description)) {
                    contentView.text = ResUtil.getString(R.string.no_desc)
                } else {
                    contentView.text = model.description
                }
            }
            if (model.isVerified) {
                verifyIcon.visibility = View.VISIBLE
            } else {
                verifyIcon.visibility = GONE_VISIBILITY
            }
            // The chat button reports to onChatClick, separately from the row tap.
            chatButton.setOnClickListener {
                listener.onChatClick(it, itemData)
            }
        }

        /**
         * Both methods are abstract, so every implementer must handle row taps and chat taps.
         */
        interface ItemClickListener {
            // 单击item事件
            fun onItemClick(view: View, itemData: NearbyItem)

            // 点击单聊事件
            fun onChatClick(view: View, itemData: NearbyItem)
        }
    }

    class EmptyHolder : CardViewHolder {
        companion object {
            /**
             * Only inflates nearby_empty_view; the holder keeps no state and has nothing to bind.
             */
            fun create(parent: ViewGroup): EmptyHolder {
                return EmptyHolder(
                        LayoutInflater.from(parent.context).inflate(
                                R.layout.nearby_empty_view, parent, false
                        )
                )
            }
        }

        constructor(view: View) : super(view) {}
    }
}

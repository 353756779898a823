/*
 * Shows one blacklisted user with avatar, nickname and a cancel button, inflated from
 * item_black_list. bind fills the views and reattaches both click listeners on each call. Row taps
 * and cancel taps are reported to the BlackListListener given at creation, together with the item
 * they belong to.
 */
package app.home.card

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.chat.widget.recycler.BaseHolder
import app.image.loader.ImageLoader
import app.model.entity.BlackItem
import com.facebook.drawee.view.SimpleDraweeView
import xunyou.jianjia.com.R

/**
 * 黑名单
 */
class BlackListHolder(
    view: View,
    val listener: BlackListListener
) : BaseHolder(view) {
    companion object {
        fun create(parent: ViewGroup, listener: BlackListListener): BlackListHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_black_list, parent, false
            )
            return BlackListHolder(view, listener)
        }
    }

    private val rootView = view
    private val avatar = view.findViewById<SimpleDraweeView>(R.id.black_list_avatar)
    private val ageView = view.findViewById<TextView>(R.id.black_list_age)
    private val nicknameView = view.findViewById<TextView>(R.id.black_list_nickname)
    private val cancelButton = view.findViewById<TextView>(R.id.black_list_cancel)
    private val imageLoader = ImageLoader.getInstance()
    private val cardView = view

    /**
     * When the avatar string is empty, a fixed drawable is shown instead of loading an image. This
     * also clears any image left by a previous item.
     */
    fun bind(data: BlackItem) {
        if (!TextUtils.isEmpty(data.avatar)) {
            imageLoader.load(avatar, data.avatar, "user_avatar")
        } else {
            avatar.setActualImageResource(R.drawable.common_card_bg)
        }
        // Listeners are set again on every bind, so after recycling a click reports the item now
        // shown and not an earlier one.
        rootView.setOnClickListener { listener.onItemClick(it, data) }

        cancelButton.setOnClickListener { listener.onCancelClick(it, data) }

        nicknameView.text = data.nickname
    }

    /**
     * onItemClick has an empty default body, so an implementer only has to provide onCancelClick;
     * row taps are then ignored.
     */
    interface BlackListListener {
        // 单击item事件
        fun onItemClick(view: View, itemData: BlackItem) {}

        // 点击取消事件
        fun onCancelClick(view: View, itemData: BlackItem)
    }
}

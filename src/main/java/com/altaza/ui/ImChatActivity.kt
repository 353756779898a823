/*
 * Opens a one-to-one chat from an AuchorBean carried in the intent extras and hosts the chat
 * fragment in the content view. The start helpers are the entry points that put that extra.
 */
package com.altaza.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.chat.user.UserSession
import chat.ui.fragment.StreamChatFragment
import chat.ui.fragment.UserChatFragment
import com.altaza.bean.AuchorBean

/** The one-to-one chat with a user: an anchor's in StreamChatFragment, anyone else's in UserChatFragment. */
class ImChatActivity : AppCompatActivity() {
    /** The user this chat is with. */
    val chatUser: AuchorBean get() = intent.getParcelableExtra(USER)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = chatUser.nickname
        // On recreation the fragment manager restores the fragment, so adding one again would
        // stack a second chat.
        if (savedInstanceState == null) {
            val fragment = if (UserSession.isAnchor()) StreamChatFragment() else UserChatFragment()
            fragment.arguments = bundleOf(USER to chatUser)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    companion object {
        const val USER = "chat_user"
        const val FROM = "chat_from"

        /**
         * A null user starts nothing, which keeps chatUser's non-null read valid.
         */
        fun start(context: Context, user: AuchorBean?, from: String = "") {
            user ?: return
            val intent = Intent(context, ImChatActivity::class.java).putExtra(USER, user).putExtra(FROM, from)
            // A context that is not an Activity needs a new task to start an activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Builds a bean with only uid, nickname and avatar set.
         */
        fun start(context: Context, userId: String, nickname: String, avatar: String) =
            start(context, AuchorBean().apply {
                uid = userId
                this.nickname = nickname
                this.avatar = avatar
            })
    }
}

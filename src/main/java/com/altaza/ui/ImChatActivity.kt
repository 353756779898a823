package com.altaza.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.altaza.bean.AuchorBean

/** The one-to-one chat with a user. */
class ImChatActivity : AppCompatActivity() {
    /** The user this chat is with. */
    val chatUser: AuchorBean get() = intent.getParcelableExtra(USER)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = chatUser.nickname
    }

    companion object {
        private const val USER = "chat_user"
        const val FROM = "chat_from"

        fun start(context: Context, user: AuchorBean?, from: String = "") {
            user ?: return
            val intent = Intent(context, ImChatActivity::class.java).putExtra(USER, user).putExtra(FROM, from)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun start(context: Context, userId: String, nickname: String, avatar: String) =
            start(context, AuchorBean().apply {
                uid = userId
                this.nickname = nickname
                this.avatar = avatar
            })
    }
}

/*
 * Holds the fragment and view model that chat layouts bind clicks to; each subclass narrows
 * viewModel to its own chat view model type.
 */
package com.altaza.listener

import androidx.fragment.app.Fragment
import app.chat.viewmodel.ChatViewModel
import app.chat.viewmodel.StreamChatViewModel
import app.chat.viewmodel.UserChatViewModel

/** The clicks that a chat layout binds. */
open class ChatListener(val fragment: Fragment, open val viewModel: ChatViewModel) {
    /**
     * Does nothing once the fragment is detached, because activity is then null.
     */
    fun onBackClick() {
        fragment.activity?.finish()
    }
}

class UserChatListener(fragment: Fragment, override val viewModel: UserChatViewModel) : ChatListener(fragment, viewModel)

class StreamChatListener(fragment: Fragment, override val viewModel: StreamChatViewModel) : ChatListener(fragment, viewModel)

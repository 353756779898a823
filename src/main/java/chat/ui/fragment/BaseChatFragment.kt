/*
 * Base screen for a chat with one user. onCreate puts the user from the arguments into the
 * ChatViewModel. onViewCreated hides the subclass's views, builds the adapter and observes the
 * user, the messages and the block state, then calls initViews. Views reach it only through
 * bindViews before super.onViewCreated, and onDestroyView drops them again. Sending trims the
 * input and passes it to the view model.
 */
package chat.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.chat.base.BaseFragment
import app.chat.base.BaseViewModel
import app.chat.viewmodel.ChatViewModel
import com.abc.immessage.ImMessageInfo
import com.altaza.bean.AuchorBean
import com.altaza.imchat.imchatview.ImChatAdapter
import com.altaza.imchat.imchatview.RecyclerImChatListview
import com.altaza.imchat.view.EmojiView
import com.altaza.imchat.view.RecordingTextView
import com.altaza.imchat.view.VideoGiftPlayView
import com.altaza.imchat.view.VoiceProgressView
import com.altaza.keybroad.keybroadlayout.KeyBroadMatchingSupporterLayout
import com.altaza.keybroad.view.BackEditText
import com.altaza.listener.ChatListener
import com.altaza.ui.ImChatActivity
import com.altaza.user.UserStatus

/**
 * A chat with the user of the argument [ImChatActivity.USER]: the title, the messages in the chat
 * list, the input that sends typed text, hidden while [shouldHideInput] holds. Subclasses hand their
 * views to [bindViews] before super.onViewCreated; [initViews] runs last.
 */
abstract class BaseChatFragment : BaseFragment() {
    /**
     * The cast throws ClassCastException if createViewModel returns anything but a ChatViewModel.
     */
    val viewModel: ChatViewModel by lazy { createViewModel() as ChatViewModel }
    val listener: ChatListener by lazy { createListener() }
    var adapter: ImChatAdapter? = null
    private var editText: BackEditText? = null
    private var titleView: TextView? = null
    private var listView: RecyclerImChatListview? = null
    private var inputLayout: KeyBroadMatchingSupporterLayout? = null
    private var sendView: ImageView? = null

    abstract fun createViewModel(): BaseViewModel

    abstract fun createListener(): ChatListener

    abstract fun shouldHideInput(): Boolean

    /** Views of the layout this screen does not show. */
    abstract fun getHiddenIds(): Array<Int>

    /** Whether [imMessageInfo] shows as a refund tip. */
    open fun isRefundTipMessage(imMessageInfo: ImMessageInfo, isLocation: Boolean) = false

    open fun initViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the user only when the view model holds none yet, so a user it already has is kept.
        // requireArguments throws without arguments, and the !! throws when USER is missing.
        if (viewModel.userInfo.value == null) {
            viewModel.setUser(requireArguments().getParcelable<AuchorBean>(ImChatActivity.USER)!!)
        }
    }

    /**
     * Only the input field, title, list, input layout and send button are kept; the other views
     * are accepted and ignored.
     */
    fun bindViews(
        editText: BackEditText?, titleView: TextView?, moreView: ImageView?, listView: RecyclerImChatListview?,
        emojiView: EmojiView?, inputLayout: KeyBroadMatchingSupporterLayout?, sendView: ImageView?,
        audioSwitchView: ImageView?, recordView: RecordingTextView?, recordLayout: ConstraintLayout?, editShade: View?,
        inputEmojiLayout: View?, videoPlayView: VideoGiftPlayView?, afterLayout: RecyclerView?,
        voiceProgressView: VoiceProgressView?,
    ) {
        this.editText = editText
        this.titleView = titleView
        this.listView = listView
        this.inputLayout = inputLayout
        this.sendView = sendView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An id the layout does not contain gives null and is skipped.
        getHiddenIds().forEach { view.findViewById<View>(it)?.visibility = View.GONE }
        // Tips are the local price-change message (type 14) or whatever the subclass treats as a
        // refund tip; isLocation is always false here.
        adapter = ImChatAdapter { it.msgType == TIP_MESSAGE || isRefundTipMessage(it, false) }
        listView?.adapter = adapter
        viewModel.userInfo.observe(viewLifecycleOwner) {
            titleView?.text = it.nickname
            adapter?.setAuthor(it)
        }
        viewModel.messages.observe(viewLifecycleOwner) {
            adapter?.setMessages(it)
            // Scrolls to the newest message after each update.
            listView?.scrollToPosition(it.size - 1)
        }
        // The observed value is ignored; each change of the block state only makes the input ask
        // shouldHideInput again.
        UserStatus.blocked.observe(viewLifecycleOwner) { inputLayout?.isVisible = !shouldHideInput() }
        sendView?.setOnClickListener { send() }
        initViews()
    }

    /**
     * Surrounding spaces are cut, so "  hi " sends "hi", while blank input sends nothing and stays
     * in the field.
     */
    private fun send() {
        val text = editText?.text?.toString()?.trim()
        if (text.isNullOrEmpty()) return
        viewModel.send(text)
        editText?.setText("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the five kept view references so the fragment stops holding views of the
        // destroyed layout; viewModel and listener stay.
        bindViews(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
        adapter = null
    }

    companion object {
        /** The local tip that the chat's price changed. */
        const val TIP_MESSAGE = 14
    }
}

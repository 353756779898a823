/*
 * Shows a stream chat screen on top of BaseChatFragment. It gets a StreamChatViewModel from
 * DataViewModelFactory and builds a StreamChatListener around that same view model, then inflates
 * a data-bound layout wired to both. The input, list, emoji, record and playback views are handed
 * to bindViews. Input is hidden when the user is blocked, saying hello is not allowed, or the app
 * switch turns chat off.
 */
package chat.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.AppSwitch
import com.abc.imchatui.R
import com.abc.imchatui.databinding.FragmentStreamChatBinding
import app.chat.ui.DataViewModelFactory
import app.chat.ui.isSayHelloAllowed
import com.altaza.ext.autoCleared
import com.altaza.imchat.imchatview.RecyclerImChatListview
import com.altaza.imchat.view.EmojiView
import com.altaza.imchat.view.RecordingTextView
import com.altaza.imchat.view.VideoGiftPlayView
import com.altaza.imchat.view.VoiceProgressView
import com.altaza.keybroad.keybroadlayout.KeyBroadMatchingSupporterLayout
import com.altaza.keybroad.view.BackEditText
import com.altaza.listener.ChatListener
import com.altaza.listener.StreamChatListener
import com.altaza.user.UserStatus
import app.chat.base.BaseViewModel
import app.chat.viewmodel.StreamChatViewModel

class StreamChatFragment : BaseChatFragment() {
    /**
     * Assigned in onCreateView; the value is held by the autoCleared delegate rather than a plain
     * backing field.
     */
    var binding: FragmentStreamChatBinding by autoCleared()

    override fun createViewModel(): BaseViewModel {
        return DataViewModelFactory.getStreamChatViewModel(this)
    }

    override fun createListener(): ChatListener {
        // The cast assumes viewModel already holds the StreamChatViewModel from createViewModel;
        // any other type throws ClassCastException here.
        return StreamChatListener(this, viewModel as StreamChatViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the returned root is what the fragment
        // manager adds; vm and listener feed the layout's binding expressions, and lifecycleOwner
        // lets LiveData bound in the layout update the views.
        this.binding =
            DataBindingUtil.inflate<FragmentStreamChatBinding>(inflater, R.layout.fragment_stream_chat, container, false)
                .apply {
                    vm = viewModel as StreamChatViewModel
                    listener = this@StreamChatFragment.listener as StreamChatListener
                    lifecycleOwner = this@StreamChatFragment
                }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are looked up on the fragment's current root, which may still be null
        bindViews(
            this.view?.findViewById<BackEditText>(R.id.et_editText),
            this.view?.findViewById<TextView>(R.id.text_title),
            this.view?.findViewById<ImageView>(R.id.btn_more),
            this.view?.findViewById<RecyclerImChatListview>(R.id.chat_listview),
            this.view?.findViewById<EmojiView>(R.id.emojiView),
            this.view?.findViewById<KeyBroadMatchingSupporterLayout>(R.id.keyBroadLayout),
            this.view?.findViewById<ImageView>(R.id.btn_Send),
            this.view?.findViewById<ImageView>(R.id.audioInputSwitchButton),
            this.view?.findViewById<RecordingTextView>(R.id.btn_record),
            this.view?.findViewById<ConstraintLayout>(R.id.rl_record),
            this.view?.findViewById<View>(R.id.editInputShad),
            this.view?.findViewById<View>(R.id.chatInputEmojiLayout),
            this.view?.findViewById<VideoGiftPlayView>(R.id.video_play_view),
            this.view?.findViewById<RecyclerView>(R.id.afterLayout),
            this.view?.findViewById<VoiceProgressView>(R.id.voiceProgressView)
        )
        // bindViews runs before the base onViewCreated, so the view references are already passed
        // in when the base implementation runs.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun shouldHideInput(): Boolean {
        // Any one condition hides the input: a user who is not blocked, with chat enabled, still
        // loses it when isSayHelloAllowed returns false.
        return UserStatus.isBlocked() || !isSayHelloAllowed() || !AppSwitch.isChatEnabled()
    }

    override fun getHiddenIds(): Array<Int> {
        // No view ids are listed for hiding.
        return emptyArray()
    }

}

/*
 * Shows a one-to-one chat screen on top of BaseChatFragment, with a UserChatViewModel and
 * UserChatListener wired into a data-bound layout and its views handed to bindViews. After the
 * base view setup it observes chatInfo. Each non-null value is copied into AppConfig and the view
 * model's price and refreshes the adapter's author. It also starts a background check of the
 * contact's stored price. When that stored price no longer matches the chat price, the check
 * stores a tip message, updates the stored price and posts the message on the message bus.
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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import common.core.utils.ChatEvents
import com.abc.imchatui.R
import com.abc.imchatui.databinding.FragmentUserChatBinding
import com.abc.immessage.ImMessageInfo
import com.abc.immessage.createImMessage
import com.abc.room.ImMessageRoomDatabase
import com.common.bean.ChatInfo
import app.chat.SystemPrefs
import app.chat.config.AppConfig
import app.chat.ui.DataViewModelFactory
import app.chat.message.MessageManager as MessageBus
import com.altaza.ext.autoCleared
import com.altaza.imchat.imchatview.RecyclerImChatListview
import com.altaza.imchat.view.EmojiView
import com.altaza.imchat.view.RecordingTextView
import com.altaza.imchat.view.VideoGiftPlayView
import com.altaza.imchat.view.VoiceProgressView
import com.altaza.keybroad.keybroadlayout.KeyBroadMatchingSupporterLayout
import com.altaza.keybroad.view.BackEditText
import com.altaza.listener.ChatListener
import com.altaza.listener.UserChatListener
import app.chat.user.UserSession
import com.altaza.user.UserStatus
import app.chat.base.BaseViewModel
import app.chat.viewmodel.UserChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserChatFragment : BaseChatFragment() {
    var binding: FragmentUserChatBinding by autoCleared()

    /** One refund check at a time, so the next one sees the price the last one stored. */
    private val refundCheckDispatcher = Dispatchers.IO.limitedParallelism(1)

    override fun createViewModel(): BaseViewModel {
        return DataViewModelFactory.getUserChatViewModel(this)
    }

    override fun createListener(): ChatListener {
        return UserChatListener(this, viewModel as UserChatViewModel)
    }

    override fun initViews() {
        super.initViews()
        // requireView throws IllegalStateException when no view exists, so initViews must run
        // after onCreateView has returned a root.
        val textName = this.requireView().findViewById<TextView>(R.id.btn_NetWorkSet)
        textName.setSelected(true)
        requireView().findViewById<ImageView>(R.id.btn_Left).setOnClickListener {
            // GONE takes the tips bar out of layout entirely; nothing in this class shows it
            // again.
            requireView().findViewById<ConstraintLayout>(R.id.tipsLayout).visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate<FragmentUserChatBinding>(inflater, R.layout.fragment_user_chat, container, false)
                .apply {
                    vm = viewModel as UserChatViewModel
                    listener = this@UserChatFragment.listener as UserChatListener
                    lifecycleOwner = this@UserChatFragment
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
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel as UserChatViewModel
        // Observed with viewLifecycleOwner, so the observer is dropped with the view and
        // registered again on each new view; it is added after super.onViewCreated returns.
        vm.chatInfo.observe(viewLifecycleOwner) { chatInfo ->
            onChatInfoChanged(vm, this, chatInfo)
        }
    }

    private fun onChatInfoChanged(vm: UserChatViewModel, fragment: UserChatFragment, chatInfo: ChatInfo?) {
        // A null chatInfo is ignored, leaving AppConfig, the price and the adapter unchanged.
        if (chatInfo == null) {
            return
        }
        // AppConfig is reached through its type, so these flags are shared beyond this fragment.
        AppConfig.hideCost = chatInfo.chatText.hideCost
        AppConfig.isShowContact = chatInfo.isShowContact
        vm.setPrice(chatInfo.chatText.price)
        val adapter = fragment.adapter
        adapter?.setAuthor(fragment.viewModel.userInfo.value)
        // Redraws every row, since the author shown with each message may have changed.
        adapter?.notifyDataSetChanged()
        fragment.viewModel.userInfo.value?.let {
            fragment.judgeIsShowNoReplyRefundTips(it.uid, chatInfo.chatText.price)
        }
    }

    override fun isRefundTipMessage(imMessageInfo: ImMessageInfo, isLocation: Boolean): Boolean {
        // Location messages never count as refund tips; otherwise type 13 with amount at most 20
        // does, so amount 20 gives true and 21 false.
        return if (isLocation) {
            false
        } else imMessageInfo.msgType == 13 && imMessageInfo.amount <= 20
    }

    fun judgeIsShowNoReplyRefundTips(contact: String, chatPrice: Long) {
        // Room calls run on Dispatchers.IO, one check at a time. The job belongs to the fragment's
        // lifecycleScope, so it is cancelled when the fragment is destroyed, not when only its view is.
        lifecycleScope.launch(refundCheckDispatcher) {
            val imChatAccountDao =
                ImMessageRoomDatabase.getInstance(UserSession.getUserId()).imChatAccountDao()
            val userAccountVerRoomBean = imChatAccountDao.query(contact, 0)
            // Stored prices are ten times the chat price and compared by integer division: for
            // chatPrice 5, a stored 50 gives 5 and no tip, a stored 30 gives 3 and adds a tip, and
            // a stored 55 also gives 5 and adds none. A zero price, no account record, no user
            // info or an empty chat title skips the tip.
            if (
                chatPrice > 0 && userAccountVerRoomBean != null &&
                chatPrice != userAccountVerRoomBean.price / 10 &&
                viewModel.userInfo.value != null && !SystemPrefs.getChatTitle().isNullOrEmpty()
            ) {
                //需要退款提示
                val iMessageInfo = viewModel.userInfo.value!!.createImMessage("", TIP_MESSAGE)
                // Saved with status 1, unread, timestamped now, and with the price on the same
                // tenfold scale as the account record.
                iMessageInfo.status = 1
                iMessageInfo.time = System.currentTimeMillis()
                iMessageInfo.readState = 0
                iMessageInfo.price = chatPrice * 10
                ImMessageRoomDatabase.getInstance(UserSession.getUserId()).imMessageDao().insert(iMessageInfo)
                userAccountVerRoomBean.updateTime = System.currentTimeMillis()
                // Writing the scaled price back makes the next check with the same chatPrice
                // match, so no second tip is added; the single-thread dispatcher keeps two checks
                // from both reading the old price.
                userAccountVerRoomBean.price = chatPrice * 10
                //更新时间截 终止时间记录
                imChatAccountDao.update(userAccountVerRoomBean)
                // Posted only after both database writes, so receivers get a message that is
                // already stored.
                MessageBus.instance.sendMessage(ChatEvents.messageEvent(), iMessageInfo, true)
            }
        }

    }

    override fun shouldHideInput(): Boolean {
        // Only a blocked user hides the input here; the say-hello and app switch conditions are
        // not checked.
        return UserStatus.isBlocked()
    }

    override fun getHiddenIds(): Array<Int> {
        return arrayOf()
    }
}

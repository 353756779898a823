package tv.fenlenia.jiaoyou.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.chat.base.BaseFragment
import app.chat.conversation.OppositeFragmentArgs
import app.chat.opposite.OppositeChatPresenter
import app.chat.util.LogUtils
import app.data.repository.ValbeNexRepository
import app.databinding.UserProfileBinding
import app.valbenex.ValbeNexViewModel
import com.altaza.kotlin.Status
import kotlinx.coroutines.launch
import xunyou.jianjia.com.R

/**
 * The other user's page: their profile and photos, with follow, block, report, greeting, chat and
 * video call (OppositeChatPresenter).
 */
class ValbeNexFragment : BaseFragment() {
    private val args by navArgs<OppositeFragmentArgs>()
    private val viewModel by viewModels<ValbeNexViewModel>()
    private lateinit var binding: UserProfileBinding
    private var blockedByUser = false

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.user_profile, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setPresenter(OppositeChatPresenter(this, viewModel))
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener { onBackPressed() }
        viewModel.userInfo.observe(viewLifecycleOwner) { if (it.status == Status.SUCCESS && !viewModel.reported) reportVisit() }
        refreshFragment()
    }

    override fun onStop() {
        super.onStop()
        binding.photoWallView.stop()
    }

    /** Loads the profile again, and whether its user has blocked this one. */
    fun refreshFragment() {
        viewModel.getUserInfo(args.userId)
        viewLifecycleOwner.lifecycleScope.launch {
            blockedByUser = try {
                ValbeNexRepository.instance.isBlockedBy(args.userId.toLong())
            } catch (e: Exception) {
                LogUtils.error("ValbeNexFragment", "fail isBlockedBy $e")
                false
            }
        }
    }

    fun isBlockedByUser() = blockedByUser

    /** With chat enabled the two can talk without a greeting first. */
    fun setChatEnabled(enabled: Boolean) {
        viewModel.chatFlag.value = enabled
    }

    /** Reports the visit once (the other user's red dot, the browse record); the chat then opens behind the greeting limit. */
    private fun reportVisit() {
        viewModel.personalPageDot()
        viewModel.insertBrowseRecordInfo()
        viewModel.reported = true
    }
}

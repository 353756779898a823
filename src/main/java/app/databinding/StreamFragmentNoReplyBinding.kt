/*
 * Binds the message list layout by hand. setIsEmpty and setViewModel store a value and request a
 * rebind. executeBindings then shows or hides the empty view and sets the title from the view
 * model's rank LiveData, which it observes, so a new rank rebinds the title.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.valbenex.MessageViewModel
import xunyou.jianjia.com.R

/** Layout stream_fragment_no_reply, the message list: the order's name as title, the empty view while [setIsEmpty]. */
class StreamFragmentNoReplyBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 1) {
    val swipeTarget: RecyclerView = root.findViewById(R.id.swipe_target)
    private val title: TextView = root.findViewById(R.id.tv_title)
    private val empty: View = root.findViewById(R.id.message_empty)
    private var isEmpty = false
    private var viewModel: MessageViewModel? = null

    fun setIsEmpty(isEmpty: Boolean) {
        this.isEmpty = isEmpty
        requestRebind()
    }

    fun setViewModel(viewModel: MessageViewModel?) {
        this.viewModel = viewModel
        requestRebind()
    }

    override fun executeBindings() {
        // Set before the view-model check, so the empty view follows setIsEmpty even with no view
        // model.
        empty.isVisible = isEmpty
        val rank = viewModel?.rank ?: return
        updateLiveDataRegistration(0, rank)
        // A null rank value leaves the title as it was.
        rank.value?.let { title.setText(it.name) }
    }

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun hasPendingBindings() = false

    override fun invalidateAll() = requestRebind()

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = true

    companion object {
        /**
         * Inflates with no parent, so the root is not attached; the caller adds it.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            StreamFragmentNoReplyBinding(null, inflater.inflate(R.layout.stream_fragment_no_reply, null, false))
    }
}

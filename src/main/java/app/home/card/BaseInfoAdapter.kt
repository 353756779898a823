/*
 * Fills each item_base_info_cell row with the item type's title and the item's value. A null value
 * shows as an empty string, so a recycled row never keeps an older value.
 */
package app.home.card

import app.model.BaseInfoItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import xunyou.jianjia.com.R

class BaseInfoAdapter :
    BaseQuickAdapter<BaseInfoItem, BaseViewHolder>(R.layout.item_base_info_cell) {

    override fun convert(holder: BaseViewHolder, item: BaseInfoItem) {
        holder.setText(R.id.tv_title, item.type.title)
        holder.setText(R.id.tv_desc, item.value ?: "")
    }
}

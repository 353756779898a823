package app.chat.ui.wheel.widget.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The rows of a wheel: each item's text in [itemTextResource] of a [itemResource] view. */
class ArrayWheelAdapter<T>(context: Context?, private val items: Array<T>) {
    private var itemResource = 0
    private var itemTextResource = 0

    val itemsCount get() = items.size

    fun setItemResource(itemResource: Int) {
        this.itemResource = itemResource
    }

    fun setItemTextResource(itemTextResource: Int) {
        this.itemTextResource = itemTextResource
    }

    fun getItemText(index: Int): CharSequence? = items.getOrNull(index)?.toString()

    /** The row for [index]; an empty row outside the items. */
    fun getItem(index: Int, parent: ViewGroup): View {
        val view = if (itemResource != 0) LayoutInflater.from(parent.context).inflate(itemResource, parent, false) else TextView(parent.context)
        (if (itemTextResource != 0) view.findViewById(itemTextResource) else view as TextView).text = getItemText(index) ?: ""
        return view
    }
}

/*
 * Defines the two actions an anchor card can trigger, each given a context.
 */
package app.chat.opposite

import android.content.Context
import app.data.entity.anchor.AnchorItem

interface AnchorListener {
    fun onPictureDetail(context: Context, anchorItem: AnchorItem)

    fun onTalk(context: Context, anchorItem: AnchorItem)
}

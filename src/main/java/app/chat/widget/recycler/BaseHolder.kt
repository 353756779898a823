package app.chat.widget.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base of the lists' view holders. */
abstract class BaseHolder(view: View) : RecyclerView.ViewHolder(view)

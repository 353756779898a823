/*
 * Exposes the level icons 0 to 5 as constants, each the drawable resource id of the same name.
 */
package app.core.base

import xunyou.jianjia.com.R

/** Drawable ids shared by the modules. */
object Drawables {
    const val ic_level_0 = R.drawable.ic_level_0
    const val ic_level_1 = R.drawable.ic_level_1
    const val ic_level_2 = R.drawable.ic_level_2
    const val ic_level_3 = R.drawable.ic_level_3
    const val ic_level_4 = R.drawable.ic_level_4
    const val ic_level_5 = R.drawable.ic_level_5
}

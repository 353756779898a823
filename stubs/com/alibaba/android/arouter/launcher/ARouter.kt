/*
 * Stand-in for ARouter (com.alibaba:arouter-api). Maven Central serves it, but built on the old
 * support library (com.android.support:support-v4, not served there), and it finds its routes by
 * scanning the app's dex files, which do not exist under Robolectric. The screens behind the app's
 * paths (profile and intro editing) are not part of this project, so a navigation only logs.
 */
package com.alibaba.android.arouter.launcher

import com.alibaba.android.arouter.facade.Postcard

class ARouter private constructor() {
    fun build(path: String) = Postcard(path)

    companion object {
        private val instance = ARouter()

        @JvmStatic
        fun getInstance() = instance
    }
}

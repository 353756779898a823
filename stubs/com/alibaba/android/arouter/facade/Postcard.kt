/* Stand-in for ARouter (com.alibaba:arouter-api), see ARouter. */
package com.alibaba.android.arouter.facade

import android.content.Context
import android.util.Log

class Postcard(val path: String) {
    /** No route is known here: logs the path and returns null, as ARouter does for a lost route. */
    fun navigation(context: Context?): Any? {
        Log.w("ARouter", "no route for $path")
        return null
    }
}

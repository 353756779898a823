package com.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import xunyou.jianjia.com.R

/** A notice with one button, which closes it and runs [onConfirm]. */
class NoticeDialog(context: Context, onConfirm: () -> Unit) {
    val dialog: AlertDialog = AlertDialog.Builder(context).setPositiveButton(R.string.tip_confirm) { _, _ -> onConfirm() }.create()

    fun setMessage(text: String?) = apply { dialog.setMessage(text) }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}

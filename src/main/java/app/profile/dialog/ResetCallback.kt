package app.profile.dialog

interface ResetCallback {

    fun onReset()

    fun onConfirm()

}

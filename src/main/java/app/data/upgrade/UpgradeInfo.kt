package app.data.upgrade

/** A newer version the user may install. */
data class UpgradeInfo(val version: String, val description: String, val url: String)

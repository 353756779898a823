package app.data.upgrade

/** A newer version the user must install before going on. */
data class ForceUpgradeInfo(val version: String, val description: String, val url: String)

/*
 * Groups five AppConfig values in one array, reachable from Java as SelectItemIds.
 */
@file:JvmName("SelectItemIds")

package app.valbenex

import app.chat.config.AppConfig

val values = arrayOf(
    AppConfig.gender,
    AppConfig.age,
    AppConfig.income,
    AppConfig.education,
    AppConfig.healthy
)

/*
 * The state a Resource reports: done, failed, or still pending.
 */
package com.altaza.kotlin

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}

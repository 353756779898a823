/*
 * Joins SimpleCallback and ListCallback into one type for implementers of both.
 */
package app.chat.opposite

interface CombinedCallback : SimpleCallback, ListCallback

/*
 * Exposes the ViewModel's viewModelScope, whose coroutines are cancelled when the ViewModel is
 * cleared.
 */
package app.chat.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

open class BaseViewModel : ViewModel() {
    fun getScope(): CoroutineScope = viewModelScope
}

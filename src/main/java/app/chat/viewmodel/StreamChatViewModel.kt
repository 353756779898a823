/*
 * A chat view model that adds nothing to ChatViewModel's user, messages and sending.
 */
package app.chat.viewmodel

import app.core.base.EventRepository
import app.data.repository.DataRepository

class StreamChatViewModel(dataRepository: DataRepository, eventRepository: EventRepository) : ChatViewModel(eventRepository)

package app.chat.opposite

import app.chat.conversation.BaseLinkRoomFragment
import app.valbenex.CallViewModel
import app.valbenex.ProfileViewModel

/** The controls of the call room with another user. */
class UserLinkControl(fragment: BaseLinkRoomFragment, viewModel: CallViewModel, promotionViewModel: ProfileViewModel) :
    CallControlBase(fragment, viewModel, promotionViewModel)

/*
 * Extension properties that give FragmentPersonalPageBinding's views and variables the names
 * PersonalPageFragment uses. Each getter reads the generated field. The two variable setters go
 * through the generated setters, not the fields.
 */
package tv.fenlenia.jiaoyou.ui.fragment

import app.chat.conversation.ClickHandler
import app.databinding.FragmentPersonalPageBinding
import app.valbenex.PersonalPageViewModel

/* The names PersonalPageFragment gives the views and variables of FragmentPersonalPageBinding. */
internal val FragmentPersonalPageBinding.titleView get() = nameTextView
internal val FragmentPersonalPageBinding.photoWallView get() = llPhotoWall
internal val FragmentPersonalPageBinding.rvPhoto get() = recyclerView
internal val FragmentPersonalPageBinding.rootView get() = rootLayout
/**
 * Assigning goes through setViewModel, not mViewModel, so the generated setter handles the change.
 */
internal var FragmentPersonalPageBinding.viewModel: PersonalPageViewModel? get() = mViewModel; set(value) = setViewModel(value)
internal var FragmentPersonalPageBinding.clickHandler: ClickHandler? get() = mClickHandler; set(value) = setClickHandler(value)

/*
 * Maps page types to navigation-graph destination ids and wraps NavController navigation between
 * the pages that NaviHostActivity hosts. Most helpers first read the controller's current
 * destination and navigate only when its id equals the caller's currentId. As a result, an action
 * fires only from the destination the caller names, and a second call made after the move does
 * nothing. Typed argument classes are turned into a Bundle with toBundle() before navigate is
 * called. openBaseProfile alone starts the host activity from a Context instead of moving within a
 * graph.
 */
package app.ui.helper

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.altaza.FragmentType
import com.altaza.FragmentType.*
import com.altaza.photoandrvideo.PickFileItem
import app.chat.conversation.BaseProfileArgs
import app.chat.conversation.MyPhotoArgs
import app.chat.conversation.PhotoCaptureFragmentArgs
import app.chat.conversation.PicCaptureFragmentArgs
import app.chat.conversation.PickVideoArgs
import app.chat.conversation.VideoCaptureArgs
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity
import xunyou.jianjia.com.R

/**
 * Each listed FragmentType returns its destination id; any other enum value falls to else and
 * throws IllegalArgumentException naming the type.
 */
fun getFragmentId(pageType: FragmentType): Int {
    return when (pageType) {
        PLACE_HOLDER_TYPE -> R.id.navi_host_place_holder_fragment
        OFFICIAL_MESSAGE_PAGE_TYPE -> R.id.official_fragment
        BEAUTY_SETTING_TYPE -> R.id.beauty_setting_fragment
        BASE_PROFILE_TYPE -> R.id.base_profile_fragment
        UPLOAD_USER_HEAD_TYPE -> R.id.upload_user_head_fragment
        COMPLETE_PROFILE_TYPE -> R.id.complete_profile_fragment
        MY_PHOTO_PAGE_TYPE -> R.id.my_photo_fragment
        PICK_VIDEO_TYPE -> R.id.pick_video_fragment
        PICK_PIC_TYPE -> R.id.pick_pic_fragment
        PHOTO_CAPTURE_PAGE_TYPE -> R.id.photo_capture_fragment
        VIDEO_CAPTURE_PAGE_TYPE -> R.id.video_capture_fragment
        SAY_HELLO_PAGE_TYPE -> R.id.say_hello_fragment
        MY_AUTHENTICATION_TYPE -> R.id.my_authentication_fragment
        REAL_AUTHENTICATION_TYPE -> R.id.real_authentication_fragment
        USER_CHARGE_SETTING_TYPE -> R.id.charge_setting_fragment
        BROWSE_RECORD_TYPE -> R.id.browse_record_fragment
        GO_ONLINE_NOTICE_TYPE -> R.id.go_online_notice_fragment
        CE_SHI_PAGING_TYPE -> R.id.page_list_fragment
        USER_MATCHING_PAGE_TYPE -> R.id.user_matching_fragment
        ANCHOR_MATCHING_PAGE_TYPE -> R.id.anchor_matching_fragment
        BLACK_LIST_TYPE -> R.id.black_list_fragment
        OPPOSITE_PAGE_TYPE -> R.id.opposite_page_fragment
        PERSONAL_PAGE_TYPE -> R.id.personal_page_fragment
        FOLLOW_PAGE_TYPE -> R.id.follow_page_fragment
        else -> throw IllegalArgumentException("不存在页面类型:$pageType")
    }
}

/**
 * This is the general form of the guard. With currentId = R.id.my_photo_fragment, navigate runs
 * only while that fragment is current; a repeated tap after the move sees another id and is
 * ignored. A controller with no current destination returns without navigating.
 */
fun navigateIfCurrentWithArgs(
    navController: NavController,
    currentId: Int,
    actionId: Int,
    bundle: Bundle? = null,
    navOptions: NavOptions? = null,
) {
    val currentDestination = navController.currentDestination ?: return
    if (currentDestination.id == currentId) {
        navController.navigate(actionId, bundle, navOptions)
    }
}

/**
 * Needs no NavController: it starts NaviHostActivity with BASE_PROFILE_TYPE and a null third
 * argument.
 */
fun openBaseProfile(context: Context) {
    NaviHostActivity.start(context, BASE_PROFILE_TYPE, null)
}

/**
 * The action starts at upload_user_head_fragment, so currentId should be that destination; no
 * arguments are passed.
 */
fun navigateToCompleteProfile(navController: NavController, currentId: Int) {
    val currentDestination = navController.currentDestination ?: return
    if (currentDestination.id == currentId) {
        navController.navigate(R.id.action_upload_user_head_fragment_to_complete_profile_fragment, null)
    }
}

/**
 * destId goes to navigate as is, so it may be an action or a destination id; the Bundle is null.
 */
fun navigateIfCurrentById(navController: NavController, currentId: Int, destId: Int) {
    val currentDestination = navController.currentDestination ?: return
    if (currentDestination.id == currentId) {
        navController.navigate(destId, null)
    }
}

/**
 * The fixed action leaves pick_video_fragment for photo_capture_fragment, and the picked item
 * travels in PhotoCaptureFragmentArgs.
 */
fun navigateToPhotoCaptureWithInfo(navController: NavController, info: PickFileItem, currentId: Int) {
    val currentDestination = navController.currentDestination ?: return
    if (currentDestination.id == currentId) {
        navController.navigate(
            R.id.action_pick_video_fragment_to_photo_capture_fragment,
            PhotoCaptureFragmentArgs(info).toBundle()
        )
    }
}

/**
 * Unlike its siblings, this helper takes currentId first; info and photoAlbumType are packed
 * together into PicCaptureFragmentArgs.
 */
fun navigatePickPicToCapture(currentId: Int, navController: NavController, info: PickFileItem, photoAlbumType: Int) {
    val currentDestination = navController.currentDestination ?: return
    if (currentDestination.id == currentId) {
        navController.navigate(
            R.id.action_pick_pic_fragment_to_pic_capture_fragment,
            PicCaptureFragmentArgs(info, photoAlbumType).toBundle()
        )
    }
}

/**
 * Has no current-destination check, so the caller must call it only where actionId is valid from
 * the current destination.
 */
fun navigateWithMyPhotoArgs(
    navController: NavController,
    actionId: Int,
    flag: Boolean,
    count: Int,
    limit: Int,
    mode: Int,
) {
    navController.navigate(
        actionId,
        MyPhotoArgs(
            flag,
            count,
            limit = limit,
            mode = mode
        ).toBundle()
    )
}

/**
 * currentId has no default while the parameters around it do, so callers pass it by name. When
 * they are left out, flag is false, count is 1 and limit is 9999999.
 */
fun navigateMyPhotoToPickVideo(
    navController: NavController,
    flag: Boolean = false,
    currentId: Int,
    count: Int = 1,
    limit: Int = 9999999,
) {
    val currentDestination = navController.currentDestination ?: return
    if (currentDestination.id == currentId) {
        navController.navigate(
            R.id.action_my_photo_fragment_to_pick_video_fragment,
            PickVideoArgs(
                flag,
                count = count,
                limit = limit
            ).toBundle()
        )
    }
}

fun navigateOppositeToSayHello(navController: NavController, currentId: Int) {
    val currentDestination = navController.currentDestination ?: return
    if (currentDestination.id == currentId) {
        navController.navigate(R.id.action_opposite_page_fragment_to_say_hello_fragment)
    }
}

/**
 * profileArg is wrapped in BaseProfileArgs and bundled for the base_profile to upload_user_head
 * action.
 */
fun navigateBaseProfileToUploadHead(navController: NavController, profileArg: Int, currentId: Int) {
    val currentDestination = navController.currentDestination ?: return
    if (currentDestination.id == currentId) {
        navController.navigate(
            R.id.action_base_profile_fragment_to_upload_user_head_fragment,
            BaseProfileArgs(profileArg).toBundle()
        )
    }
}

/**
 * Uses the same guard and payload shape as the photo capture helper, but goes through the
 * pick_video to video_capture action with VideoCaptureArgs.
 */
fun navigatePickVideoToVideoCapture(navController: NavController, info: PickFileItem, currentId: Int) {
    val currentDestination = navController.currentDestination ?: return
    if (currentDestination.id == currentId) {
        navController.navigate(
            R.id.action_pick_video_fragment_to_video_capture_fragment,
            VideoCaptureArgs(info).toBundle()
        )
    }
}

/*
 * Maps this module's layout resource ids to generated ViewDataBinding instances, so data binding
 * can build a binding for an inflated root view. A static SparseIntArray turns each R.layout id
 * into a local id from 1 to 52. The two getDataBinder overloads look that id up, require the root
 * view to carry a tag, and pick a builder. For a single view, the builder depends on which block
 * of 50 the local id falls in. Each builder compares the tag with the expected "layout/<name>_0"
 * string before constructing the binding, and throws if it differs, while ids missing from the
 * table return null.
 */
package tv.fenlenia.jiaoyou;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityAnchorMatchBinding;
import app.databinding.ActivityLoginPageBinding;
import app.databinding.AnchorSmallMatchingViewBinding;
import app.databinding.DialogChargeSettingBinding;
import app.databinding.DialogRecordingBinding;
import app.databinding.DialogSayHelloContentSettingBinding;
import app.databinding.ExperienceCardLayoutBinding;
import app.databinding.FloatLinkViewBinding;
import app.databinding.FloatMsgHintViewBinding;
import app.databinding.FragmentAnchorMatchingBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.FragmentChargeSettingBinding;
import app.databinding.FragmentCloseFriendMsgBinding;
import app.databinding.FragmentCompleteProfileBinding;
import app.databinding.FragmentConversationListBinding;
import app.databinding.FragmentFollowPageBinding;
import app.databinding.FragmentListPagingBinding;
import app.databinding.FragmentMessageSixBinding;
import tv.fenlenia.jiaoyou.databinding.FragmentMyPhotoBinding;
import app.databinding.FragmentOfficialMessageBinding;
import app.databinding.UserProfileBinding;
import app.databinding.FragmentPersonalPageBinding;
import app.databinding.FragmentPkckVideoBinding;
import app.databinding.FragmentRealAuthenticationBinding;
import app.databinding.FragmentSayHelloSettingBinding;
import app.databinding.FragmentStreamLinkRoomBinding;
import app.databinding.FragmentUploadUserHeadBinding;
import app.databinding.FragmentUserLinkRoomBinding;
import app.databinding.FragmentUserMatchingBinding;
import app.databinding.IncludeLevelShowCellBinding;
import app.databinding.IncludeLevelStateCellBinding;
import app.databinding.IncludeMoneySettingCellBinding;
import app.databinding.UserCellBinding;
import app.databinding.WhoSeeMeCellBinding;
import app.databinding.LinkChatMessageLayoutBinding;
import app.databinding.LinkExperienceCardLayoutBinding;
import app.databinding.LinkGiftAlertItemLayoutBinding;
import app.databinding.LinkRoomTestLayoutBinding;
import app.databinding.MatchingExperienceCardLayoutBinding;
import app.databinding.MeteorShowerViewBinding;
import app.databinding.OfficialCellJumpItemBinding;
import app.databinding.OfficialCellNotJumpItemBinding;
import app.databinding.PayDialogRechargePayLayoutBinding;
import app.databinding.RoomStreamLinkPlayViewBinding;
import app.databinding.RoomUserLinkPlayViewBinding;
import app.databinding.StreamMainFragmentBinding;
import app.databinding.StreamCoverMessageBinding;
import app.databinding.StreamFragmentMessageBinding;
import tv.fenlenia.jiaoyou.databinding.StreamFragmentNoReplyBinding;
import app.databinding.StreamItemOutMsgCellBinding;
import app.databinding.StreamNoreplyCellItemBinding;
import app.databinding.UserBaseInfoLayoutBinding;

import xunyou.jianjia.com.R;

/**
 * Maps layout resource ids of this module to their ViewDataBinding classes. It checks the root tag
 * before building, and lists the mappers of other modules through collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 52 with no gaps. Zero is never used because SparseIntArray.get returns
   * 0 for a missing key, and getDataBinder reads 0 as a layout outside this table. A new layout
   * needs a constant here, a put in the static block and a case in the builder that (id-1)/50
   * selects; without all three it comes back as null.
   */
  private static final int LAYOUT_ACTIVITYANCHORMATCH = 1;

  private static final int LAYOUT_ACTIVITYLOGINPAGE = 2;

  private static final int LAYOUT_ANCHORSMALLMATCHINGVIEW = 3;

  private static final int LAYOUT_DIALOGCHARGESETTING = 4;

  private static final int LAYOUT_DIALOGRECORDING = 5;

  private static final int LAYOUT_DIALOGSAYHELLOCONTENTSETTING = 6;

  private static final int LAYOUT_EXPERIENCECARDLAYOUT = 7;

  private static final int LAYOUT_FLOATLINKVIEW = 8;

  private static final int LAYOUT_FLOATMSGHINTVIEW = 9;

  private static final int LAYOUT_FRAGMENTANCHORMATCHING = 10;

  private static final int LAYOUT_FRAGMENTBASEPROFILE = 11;

  private static final int LAYOUT_FRAGMENTCHARGESETTING = 12;

  private static final int LAYOUT_FRAGMENTCLOSEFRIENDMSG = 13;

  private static final int LAYOUT_FRAGMENTCOMPLETEPROFILE = 14;

  private static final int LAYOUT_FRAGMENTCONVERSATIONLIST = 15;

  private static final int LAYOUT_FRAGMENTFOLLOWPAGE = 16;

  private static final int LAYOUT_FRAGMENTLISTPAGING = 17;

  private static final int LAYOUT_FRAGMENTMESSAGESIX = 18;

  private static final int LAYOUT_FRAGMENTMYPHOTO = 19;

  private static final int LAYOUT_FRAGMENTOFFICIALMESSAGE = 20;

  private static final int LAYOUT_FRAGMENTOPPOSITEPAGE = 21;

  private static final int LAYOUT_FRAGMENTPERSONALPAGE = 22;

  private static final int LAYOUT_FRAGMENTPKCKVIDEO = 23;

  private static final int LAYOUT_FRAGMENTREALAUTHENTICATION = 24;

  private static final int LAYOUT_FRAGMENTSAYHELLOSETTING = 25;

  private static final int LAYOUT_FRAGMENTSTREAMLINKROOM = 26;

  private static final int LAYOUT_FRAGMENTUPLOADUSERHEAD = 27;

  private static final int LAYOUT_FRAGMENTUSERLINKROOM = 28;

  private static final int LAYOUT_FRAGMENTUSERMATCHING = 29;

  private static final int LAYOUT_INCLUDELEVELSHOWCELL = 30;

  private static final int LAYOUT_INCLUDELEVELSTATECELL = 31;

  private static final int LAYOUT_INCLUDEMONEYSETTINGCELL = 32;

  private static final int LAYOUT_ITEMFOLLOWITEMCELL = 33;

  private static final int LAYOUT_LAYOUTWHOSEEMECELL = 34;

  /**
   * This is the only layout that the View[] overload of getDataBinder accepts. The single-view
   * path reaches it as well, through buildLayoutBinding.
   */
  private static final int LAYOUT_LINKCHATMESSAGELAYOUT = 35;

  private static final int LAYOUT_LINKEXPERIENCECARDLAYOUT = 36;

  private static final int LAYOUT_LINKGIFTALERTITEMLAYOUT = 37;

  private static final int LAYOUT_LINKROOMTESTLAYOUT = 38;

  private static final int LAYOUT_MATCHINGEXPERIENCECARDLAYOUT = 39;

  private static final int LAYOUT_METEORSHOWERVIEW = 40;

  private static final int LAYOUT_OFFICIALCELLJUMPITEM = 41;

  private static final int LAYOUT_OFFICIALCELLNOTJUMPITEM = 42;

  private static final int LAYOUT_PAYDIALOGRECHARGEPAYLAYOUT = 43;

  private static final int LAYOUT_ROOMSTREAMLINKPLAYVIEW = 44;

  private static final int LAYOUT_ROOMUSERLINKPLAYVIEW = 45;

  private static final int LAYOUT_STREAMACTIVITYMAIN = 46;

  private static final int LAYOUT_STREAMFRAGMENTCOVERMESSAGE = 47;

  private static final int LAYOUT_STREAMFRAGMENTMESSAGE = 48;

  private static final int LAYOUT_STREAMFRAGMENTNOREPLY = 49;

  /**
   * This is the highest id in the first group, since (50-1)/50 = 0, so buildLayoutBinding builds
   * it.
   */
  private static final int LAYOUT_STREAMITEMOUTMSGCELL = 50;

  /**
   * This is the first id of the second group, since (51-1)/50 = 1, which sends it to
   * buildLateLayoutBinding instead.
   */
  private static final int LAYOUT_STREAMNOREPLYCELLITEM = 51;

  /**
   * This is the largest id, and (52-1)/50 = 1 also routes it to buildLateLayoutBinding. It matches
   * the table's 52 entries.
   */
  private static final int LAYOUT_USERBASEINFOLAYOUT = 52;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The initial capacity of 52
   * equals the number of puts in the static block, so the array need not grow while it is filled.
   * Both getDataBinder overloads read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Each put ties one layout resource to its local id. If two layouts shared a resource id, the
    // later put would overwrite the earlier one. A layout missing here is treated as unknown by
    // getDataBinder even if a builder has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anchor_match, LAYOUT_ACTIVITYANCHORMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_page, LAYOUT_ACTIVITYLOGINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.anchor_small_matching_view, LAYOUT_ANCHORSMALLMATCHINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_charge_setting, LAYOUT_DIALOGCHARGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recording, LAYOUT_DIALOGRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_say_hello_content_setting, LAYOUT_DIALOGSAYHELLOCONTENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.experience_card_layout, LAYOUT_EXPERIENCECARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_link_view, LAYOUT_FLOATLINKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_msg_hint_view, LAYOUT_FLOATMSGHINTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anchor_matching, LAYOUT_FRAGMENTANCHORMATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_profile, LAYOUT_FRAGMENTBASEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charge_setting, LAYOUT_FRAGMENTCHARGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_close_friend_msg, LAYOUT_FRAGMENTCLOSEFRIENDMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_profile, LAYOUT_FRAGMENTCOMPLETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation_list, LAYOUT_FRAGMENTCONVERSATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_page, LAYOUT_FRAGMENTFOLLOWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_paging, LAYOUT_FRAGMENTLISTPAGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_six, LAYOUT_FRAGMENTMESSAGESIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_photo, LAYOUT_FRAGMENTMYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_official_message, LAYOUT_FRAGMENTOFFICIALMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_opposite_page, LAYOUT_FRAGMENTOPPOSITEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_page, LAYOUT_FRAGMENTPERSONALPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pkck_video, LAYOUT_FRAGMENTPKCKVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_real_authentication, LAYOUT_FRAGMENTREALAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_say_hello_setting, LAYOUT_FRAGMENTSAYHELLOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stream_link_room, LAYOUT_FRAGMENTSTREAMLINKROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_user_head, LAYOUT_FRAGMENTUPLOADUSERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_link_room, LAYOUT_FRAGMENTUSERLINKROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_matching, LAYOUT_FRAGMENTUSERMATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_level_show_cell, LAYOUT_INCLUDELEVELSHOWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_level_state_cell, LAYOUT_INCLUDELEVELSTATECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_money_setting_cell, LAYOUT_INCLUDEMONEYSETTINGCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_item_cell, LAYOUT_ITEMFOLLOWITEMCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_who_see_me_cell, LAYOUT_LAYOUTWHOSEEMECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.link_chat_message_layout, LAYOUT_LINKCHATMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.link_experience_card_layout, LAYOUT_LINKEXPERIENCECARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.link_gift_alert_item_layout, LAYOUT_LINKGIFTALERTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.link_room_test_layout, LAYOUT_LINKROOMTESTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_experience_card_layout, LAYOUT_MATCHINGEXPERIENCECARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meteor_shower_view, LAYOUT_METEORSHOWERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.official_cell_jump_item, LAYOUT_OFFICIALCELLJUMPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.official_cell_not_jump_item, LAYOUT_OFFICIALCELLNOTJUMPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_dialog_recharge_pay_layout, LAYOUT_PAYDIALOGRECHARGEPAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_stream_link_play_view, LAYOUT_ROOMSTREAMLINKPLAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_user_link_play_view, LAYOUT_ROOMUSERLINKPLAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_activity_main, LAYOUT_STREAMACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_fragment_cover_message, LAYOUT_STREAMFRAGMENTCOVERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_fragment_message, LAYOUT_STREAMFRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_fragment_no_reply, LAYOUT_STREAMFRAGMENTNOREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_item_out_msg_cell, LAYOUT_STREAMITEMOUTMSGCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_noreply_cell_item, LAYOUT_STREAMNOREPLYCELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_base_info_layout, LAYOUT_USERBASEINFOLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below. Each call constructs new mapper
    // instances instead of reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The first entry is the data binding library's own base-adapters mapper. The other six belong
    // to other packages, and this class does not dispatch to them itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.abc.imchatui.DataBinderMapperImpl());
    result.add(new com.abc.linkmicui.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.faceunity.nama.DataBinderMapperImpl());
    result.add(new com.altaza.baseui.DataBinderMapperImpl());
    result.add(new com.altaza.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. The R.layout id becomes a local id, and 0 means
   * the layout is not in this table, so null is returned. Otherwise the root must have a tag, and
   * the local id chooses the builder. For example, local id 19 gives (19-1)/50 = 0 and
   * buildLayoutBinding, while local id 52 gives (52-1)/50 = 1 and buildLateLayoutBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local ids start at 1, so this test rules out exactly the 0 that SparseIntArray.get returns
    // for an unknown key.
    if(localizedLayoutId > 0) {
      // The tag is read before dispatch, so a missing tag fails with the same RuntimeException for
      // every layout before any builder runs. A present but wrong tag is left for the builder to
      // reject.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50, one builder method per group
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return buildLayoutBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return buildLateLayoutBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for ids outside this module's table. With local ids limited to 1 through 52,
    // the group index is always 0 or 1, so both switch cases return.
    return null;
  }

  /**
   * Builds a binding from several root views, as data binding uses when a layout has more than one
   * top-level view. Only the first view's tag is read, so the tags of the other views play no part
   * in the check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and the same 0-means-unknown rule as the single-view getDataBinder.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the local id directly instead of by block of 50, since only one layout is
      // accepted here. Every other known layout falls through to the null at the end.
      switch(localizedLayoutId) {
        case  LAYOUT_LINKCHATMESSAGELAYOUT: {
          // Uses the same exact tag string as the single-view case in buildLayoutBinding. A wrong
          // tag throws here rather than returning null.
          if("layout/link_chat_message_layout_0".equals(tag)) {
            return new LinkChatMessageLayoutBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for link_chat_message_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null here covers both unknown ids and known layouts that have no multi-view binding.
    return null;
  }

  /**
   * Builds bindings for local ids 1 to 50, with one case per layout. Each case calls equals on the
   * string literal, so a tag that is not a String simply fails to match. A mismatch throws
   * IllegalArgumentException naming the layout and the received tag, which keeps a wrong tag
   * distinct from an unknown id, which returns null.
   */
  public final ViewDataBinding buildLayoutBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYANCHORMATCH: {
        // For example, a root tagged "layout/activity_anchor_match_0" yields
        // ActivityAnchorMatchBinding. A root tagged "x" throws, with "Received: x" at the end of
        // the message.
        if("layout/activity_anchor_match_0".equals(tag)) {
          return new ActivityAnchorMatchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anchor_match is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINPAGE: {
        if("layout/activity_login_page_0".equals(tag)) {
          return new ActivityLoginPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ANCHORSMALLMATCHINGVIEW: {
        if("layout/anchor_small_matching_view_0".equals(tag)) {
          return new AnchorSmallMatchingViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for anchor_small_matching_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHARGESETTING: {
        if("layout/dialog_charge_setting_0".equals(tag)) {
          return new DialogChargeSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_charge_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECORDING: {
        if("layout/dialog_recording_0".equals(tag)) {
          return new DialogRecordingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSAYHELLOCONTENTSETTING: {
        if("layout/dialog_say_hello_content_setting_0".equals(tag)) {
          return new DialogSayHelloContentSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_say_hello_content_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPERIENCECARDLAYOUT: {
        if("layout/experience_card_layout_0".equals(tag)) {
          return new ExperienceCardLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for experience_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOATLINKVIEW: {
        if("layout/float_link_view_0".equals(tag)) {
          return new FloatLinkViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for float_link_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOATMSGHINTVIEW: {
        if("layout/float_msg_hint_view_0".equals(tag)) {
          return new FloatMsgHintViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for float_msg_hint_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANCHORMATCHING: {
        if("layout/fragment_anchor_matching_0".equals(tag)) {
          return new FragmentAnchorMatchingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anchor_matching is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEPROFILE: {
        if("layout/fragment_base_profile_0".equals(tag)) {
          // The class built here is ProfileEditBinding, not one named after fragment_base_profile.
          // The constant, tag string and error message still use the layout name.
          return new ProfileEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHARGESETTING: {
        if("layout/fragment_charge_setting_0".equals(tag)) {
          return new FragmentChargeSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charge_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLOSEFRIENDMSG: {
        if("layout/fragment_close_friend_msg_0".equals(tag)) {
          return new FragmentCloseFriendMsgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_close_friend_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPLETEPROFILE: {
        if("layout/fragment_complete_profile_0".equals(tag)) {
          return new FragmentCompleteProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_complete_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONVERSATIONLIST: {
        if("layout/fragment_conversation_list_0".equals(tag)) {
          return new FragmentConversationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWPAGE: {
        if("layout/fragment_follow_page_0".equals(tag)) {
          return new FragmentFollowPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTPAGING: {
        if("layout/fragment_list_paging_0".equals(tag)) {
          return new FragmentListPagingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_paging is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGESIX: {
        if("layout/fragment_message_six_0".equals(tag)) {
          return new FragmentMessageSixBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_six is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPHOTO: {
        if("layout/fragment_my_photo_0".equals(tag)) {
          // FragmentMyPhotoBinding is imported from this package's own databinding subpackage,
          // while most bindings built here come from app.databinding.
          return new FragmentMyPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFICIALMESSAGE: {
        if("layout/fragment_official_message_0".equals(tag)) {
          return new FragmentOfficialMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_official_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPPOSITEPAGE: {
        if("layout/fragment_opposite_page_0".equals(tag)) {
          // The class built here is UserProfileBinding, not one named after
          // fragment_opposite_page. Only the tag and the message follow the layout name.
          return new UserProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_opposite_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALPAGE: {
        if("layout/fragment_personal_page_0".equals(tag)) {
          return new FragmentPersonalPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPKCKVIDEO: {
        if("layout/fragment_pkck_video_0".equals(tag)) {
          return new FragmentPkckVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pkck_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREALAUTHENTICATION: {
        if("layout/fragment_real_authentication_0".equals(tag)) {
          return new FragmentRealAuthenticationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_real_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSAYHELLOSETTING: {
        if("layout/fragment_say_hello_setting_0".equals(tag)) {
          return new FragmentSayHelloSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_say_hello_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTREAMLINKROOM: {
        if("layout/fragment_stream_link_room_0".equals(tag)) {
          return new FragmentStreamLinkRoomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stream_link_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPLOADUSERHEAD: {
        if("layout/fragment_upload_user_head_0".equals(tag)) {
          return new FragmentUploadUserHeadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_user_head is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERLINKROOM: {
        if("layout/fragment_user_link_room_0".equals(tag)) {
          return new FragmentUserLinkRoomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_link_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERMATCHING: {
        if("layout/fragment_user_matching_0".equals(tag)) {
          return new FragmentUserMatchingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_matching is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDELEVELSHOWCELL: {
        if("layout/include_level_show_cell_0".equals(tag)) {
          return new IncludeLevelShowCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_level_show_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDELEVELSTATECELL: {
        if("layout/include_level_state_cell_0".equals(tag)) {
          return new IncludeLevelStateCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_level_state_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMONEYSETTINGCELL: {
        if("layout/include_money_setting_cell_0".equals(tag)) {
          return new IncludeMoneySettingCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_money_setting_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLLOWITEMCELL: {
        if("layout/item_follow_item_cell_0".equals(tag)) {
          // The class built here is UserCellBinding, not one named after item_follow_item_cell.
          // The tag check still uses the layout name.
          return new UserCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_item_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWHOSEEMECELL: {
        if("layout/layout_who_see_me_cell_0".equals(tag)) {
          return new WhoSeeMeCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_who_see_me_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_LINKCHATMESSAGELAYOUT: {
        if("layout/link_chat_message_layout_0".equals(tag)) {
          // This binding's constructor takes an array of roots, so the single view is wrapped as a
          // one-element array. This keeps it reachable from both getDataBinder overloads.
          return new LinkChatMessageLayoutBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for link_chat_message_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LINKEXPERIENCECARDLAYOUT: {
        if("layout/link_experience_card_layout_0".equals(tag)) {
          return new LinkExperienceCardLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for link_experience_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LINKGIFTALERTITEMLAYOUT: {
        if("layout/link_gift_alert_item_layout_0".equals(tag)) {
          return new LinkGiftAlertItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for link_gift_alert_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LINKROOMTESTLAYOUT: {
        if("layout/link_room_test_layout_0".equals(tag)) {
          return new LinkRoomTestLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for link_room_test_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHINGEXPERIENCECARDLAYOUT: {
        if("layout/matching_experience_card_layout_0".equals(tag)) {
          return new MatchingExperienceCardLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for matching_experience_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_METEORSHOWERVIEW: {
        if("layout/meteor_shower_view_0".equals(tag)) {
          return new MeteorShowerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for meteor_shower_view is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFICIALCELLJUMPITEM: {
        if("layout/official_cell_jump_item_0".equals(tag)) {
          return new OfficialCellJumpItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for official_cell_jump_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFICIALCELLNOTJUMPITEM: {
        if("layout/official_cell_not_jump_item_0".equals(tag)) {
          return new OfficialCellNotJumpItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for official_cell_not_jump_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYDIALOGRECHARGEPAYLAYOUT: {
        if("layout/pay_dialog_recharge_pay_layout_0".equals(tag)) {
          return new PayDialogRechargePayLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_dialog_recharge_pay_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMSTREAMLINKPLAYVIEW: {
        if("layout/room_stream_link_play_view_0".equals(tag)) {
          return new RoomStreamLinkPlayViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for room_stream_link_play_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMUSERLINKPLAYVIEW: {
        if("layout/room_user_link_play_view_0".equals(tag)) {
          return new RoomUserLinkPlayViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for room_user_link_play_view is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMACTIVITYMAIN: {
        if("layout/stream_activity_main_0".equals(tag)) {
          // The class built here is StreamMainFragmentBinding, not one named after
          // stream_activity_main. The constant and tag follow the layout.
          return new StreamMainFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMFRAGMENTCOVERMESSAGE: {
        if("layout/stream_fragment_cover_message_0".equals(tag)) {
          // The class built here is StreamCoverMessageBinding, not one named after
          // stream_fragment_cover_message. Only the tag and the message carry the layout name.
          return new StreamCoverMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_fragment_cover_message is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMFRAGMENTMESSAGE: {
        if("layout/stream_fragment_message_0".equals(tag)) {
          return new StreamFragmentMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMFRAGMENTNOREPLY: {
        if("layout/stream_fragment_no_reply_0".equals(tag)) {
          // StreamFragmentNoReplyBinding, like FragmentMyPhotoBinding, comes from this package's
          // databinding subpackage instead of app.databinding.
          return new StreamFragmentNoReplyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_fragment_no_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMITEMOUTMSGCELL: {
        if("layout/stream_item_out_msg_cell_0".equals(tag)) {
          // This is the last case of the first group, local id 50. Local ids 51 and 52 have no
          // case here.
          return new StreamItemOutMsgCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_item_out_msg_cell is invalid. Received: " + tag);
      }
    }
    // getDataBinder never reaches this line, because it only sends ids 1 to 50 here and each has a
    // case. It is reached when the method is called directly with an id outside that range, such
    // as 51 or 52.
    return null;
  }

  /**
   * Builds the two bindings whose local ids, 51 and 52, fall in the second block of 50. It follows
   * the same exact-tag rule as buildLayoutBinding: a matching tag constructs the binding and any
   * other tag throws IllegalArgumentException.
   */
  public final ViewDataBinding buildLateLayoutBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_STREAMNOREPLYCELLITEM: {
        if("layout/stream_noreply_cell_item_0".equals(tag)) {
          // Local id 51, so getDataBinder computes (51-1)/50 = 1 and routes it here.
          return new StreamNoreplyCellItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_noreply_cell_item is invalid. Received: " + tag);
      }
      case  LAYOUT_USERBASEINFOLAYOUT: {
        if("layout/user_base_info_layout_0".equals(tag)) {
          // Local id 52, the last entry in the lookup table, is also routed here, since (52-1)/50
          // = 1.
          return new UserBaseInfoLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_base_info_layout is invalid. Received: " + tag);
      }
    }
    // Returned for any local id other than 51 or 52, for example an id from the first block passed
    // in by a direct call.
    return null;
  }
}

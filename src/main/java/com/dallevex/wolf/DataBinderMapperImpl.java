/*
 * Maps Android layout resource ids and view tags to concrete ViewDataBinding classes for this app
 * module, and maps binding-variable ids back to their names. getDataBinder turns an R.layout id
 * into a compact local id from 1 to 111 through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root
 * view's tag matches that layout, and constructs the matching binding class; the View[] overload
 * does the same for the ten layouts whose bindings take an array of roots. getLayoutId goes the
 * other way, from tag string to R.layout id, and convertBrIdToString turns a variable id into its
 * name; both read tables in nested holder classes that are filled the first time they are touched.
 * collectDependencies supplies two further mappers for layouts and ids outside this table. All
 * lookup state is static, written once in static initialisers and only read afterwards, so the
 * methods can be called in any order.
 */
package com.dallevex.wolf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.databinding.ActivityAdBindingImpl;
import com.dallevex.wolf.databinding.ActivityBaseNewBindingImpl;
import com.dallevex.wolf.databinding.ActivityBindMobileBindingImpl;
import com.dallevex.wolf.databinding.ActivityBindMobileInfoBindingImpl;
import com.dallevex.wolf.databinding.ActivityBoardListBindingImpl;
import com.dallevex.wolf.databinding.ActivityChatBindingImpl;
import com.dallevex.wolf.databinding.ActivityLoginBindingImpl;
import com.dallevex.wolf.databinding.ActivityMainBindingImpl;
import com.dallevex.wolf.databinding.ActivityOneClickLoginBindingImpl;
import com.dallevex.wolf.databinding.ActivityRoomBindingImpl;
import com.dallevex.wolf.databinding.ActivityRoomSettingBindingImpl;
import com.dallevex.wolf.databinding.ActivitySchemeBindingImpl;
import com.dallevex.wolf.databinding.ActivitySplashBindingImpl;
import com.dallevex.wolf.databinding.ActivityTestBindingImpl;
import com.dallevex.wolf.databinding.ActivityWebviewBindingImpl;
import com.dallevex.wolf.databinding.FragmentAddFriendBindingImpl;
import com.dallevex.wolf.databinding.FragmentBoardListBindingImpl;
import com.dallevex.wolf.databinding.FragmentFriendsBindingImpl;
import com.dallevex.wolf.databinding.FragmentFriendsListBindingImpl;
import com.dallevex.wolf.databinding.FragmentHomeBindingImpl;
import com.dallevex.wolf.databinding.FragmentMatchBindingImpl;
import com.dallevex.wolf.databinding.FragmentMessageListBindingImpl;
import com.dallevex.wolf.databinding.FragmentRoomListBindingImpl;
import com.dallevex.wolf.databinding.FragmentSettingsBindingImpl;
import com.dallevex.wolf.databinding.FragmentShopBindingImpl;
import com.dallevex.wolf.databinding.FragmentSquareBindingImpl;
import com.dallevex.wolf.databinding.ItemAddFriendBindingImpl;
import com.dallevex.wolf.databinding.ItemBoardListBindingImpl;
import com.dallevex.wolf.databinding.ItemBoardRoleBindingImpl;
import com.dallevex.wolf.databinding.ItemBoardTextBindingImpl;
import com.dallevex.wolf.databinding.ItemBoardTypeTextBindingImpl;
import com.dallevex.wolf.databinding.ItemChatMessageReceiveBindingImpl;
import com.dallevex.wolf.databinding.ItemChatMessageSendBindingImpl;
import com.dallevex.wolf.databinding.ItemContestPoliceVoteRecordBindingImpl;
import com.dallevex.wolf.databinding.ItemDialogAvatarBindingImpl;
import com.dallevex.wolf.databinding.ItemDialogGameTitleIconBindingImpl;
import com.dallevex.wolf.databinding.ItemFriendsListBindingImpl;
import com.dallevex.wolf.databinding.ItemFriendsTabBindingImpl;
import com.dallevex.wolf.databinding.ItemGameTemplateBindingImpl;
import com.dallevex.wolf.databinding.ItemGroupBoardBindingImpl;
import com.dallevex.wolf.databinding.ItemInviteFriendBindingImpl;
import com.dallevex.wolf.databinding.ItemInviteMessageReceiveBindingImpl;
import com.dallevex.wolf.databinding.ItemInviteMessageSendBindingImpl;
import com.dallevex.wolf.databinding.ItemMessageListBindingImpl;
import com.dallevex.wolf.databinding.ItemNotKnownMessageReceiveBindingImpl;
import com.dallevex.wolf.databinding.ItemNotKnownMessageSendBindingImpl;
import com.dallevex.wolf.databinding.ItemRoomMessageBindingImpl;
import com.dallevex.wolf.databinding.ItemRoomNoticeDayModeBindingImpl;
import com.dallevex.wolf.databinding.ItemRoomNoticeExileNoticeBindingImpl;
import com.dallevex.wolf.databinding.ItemRoomNoticeExilePkBindingImpl;
import com.dallevex.wolf.databinding.ItemRoomNoticeImTextBindingImpl;
import com.dallevex.wolf.databinding.ItemRoomNoticeLeftTextBindingImpl;
import com.dallevex.wolf.databinding.ItemRoomNoticePhaseBindingImpl;
import com.dallevex.wolf.databinding.ItemRoomNoticePolicePkBindingImpl;
import com.dallevex.wolf.databinding.ItemRoomNoticePoliceVoteBindingImpl;
import com.dallevex.wolf.databinding.ItemRoomNoticeSimpleTextBindingImpl;
import com.dallevex.wolf.databinding.ItemRoomSeatBindingImpl;
import com.dallevex.wolf.databinding.ItemRoomSquareBindingImpl;
import com.dallevex.wolf.databinding.ItemRoomVoteDetailBindingImpl;
import com.dallevex.wolf.databinding.ItemSeatNoBindingImpl;
import com.dallevex.wolf.databinding.ViewBoardFilterBindingImpl;
import com.dallevex.wolf.databinding.ViewBoardTitleIndicatorBindingImpl;
import com.dallevex.wolf.databinding.ViewChatActionDialogBindingImpl;
import com.dallevex.wolf.databinding.ViewConfirmDialogBindingImpl;
import com.dallevex.wolf.databinding.ViewDataEmptyBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogAdsBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogAvatar2BindingImpl;
import com.dallevex.wolf.databinding.ViewDialogAvatar3BindingImpl;
import com.dallevex.wolf.databinding.ViewDialogAvatarBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogChooseRoleBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogContestPoliceBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogContestPoliceNoticeBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogContestPoliceResultBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogEnterRoomErrorBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogGameTitle3BindingImpl;
import com.dallevex.wolf.databinding.ViewDialogGameTitleBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogMarkRoleBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogPoliceQuitCommonBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogPrefectProfileBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogQuickMatchBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogRecommendGameBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogSearchRoomBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogSkillDisableBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogSkillSimpleBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogSvgaPopupBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogSvgaRolePopupBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogSvgaSimplePopupBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogTerrifyBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogTransferPoliceBadgeBindingImpl;
import com.dallevex.wolf.databinding.ViewDialogWitchBindingImpl;
import com.dallevex.wolf.databinding.ViewFriendsAvatarBindingImpl;
import com.dallevex.wolf.databinding.ViewGameDayBindingImpl;
import com.dallevex.wolf.databinding.ViewHomeHexagonBindingImpl;
import com.dallevex.wolf.databinding.ViewHomeUserProfileBindingImpl;
import com.dallevex.wolf.databinding.ViewHyperRecyclerviewBindingImpl;
import com.dallevex.wolf.databinding.ViewInviteFriendBindingImpl;
import com.dallevex.wolf.databinding.ViewInviteNoticeBindingImpl;
import com.dallevex.wolf.databinding.ViewPrivacyDialogBindingImpl;
import com.dallevex.wolf.databinding.ViewQuickMatchCountdownBindingImpl;
import com.dallevex.wolf.databinding.ViewRoleCardBindingImpl;
import com.dallevex.wolf.databinding.ViewRoomAudioTestBindingImpl;
import com.dallevex.wolf.databinding.ViewRoomBarrageControlBindingImpl;
import com.dallevex.wolf.databinding.ViewRoomBottomBindingImpl;
import com.dallevex.wolf.databinding.ViewRoomNoticeBindingImpl;
import com.dallevex.wolf.databinding.ViewRoomSeatsBindingImpl;
import com.dallevex.wolf.databinding.ViewRoomSettingBindingImpl;
import com.dallevex.wolf.databinding.ViewSeatWolfTargetBindingImpl;
import com.dallevex.wolf.databinding.ViewSendCommentBindingImpl;
import com.dallevex.wolf.databinding.ViewSquareTabBindingImpl;
import com.dallevex.wolf.databinding.ViewUpPoliceDialogBindingImpl;
import com.dallevex.wolf.databinding.ViewUserAvatarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so separate instances behave identically. The two getDataBinder
 * overloads return null to mean the layout id is not one of this mapper's, and throw when the
 * layout is known but the view's tag does not belong to it. A layout added to this mapper needs
 * four matching edits: a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in
 * getDataBinder, and a tag entry in InnerLayoutIdLookup; leaving out any one makes that path
 * return null, 0 or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "layout not handled here". Giving a real layout 0 would
   * make it indistinguishable from an unknown one. The constants run from 1 to 111 with no gaps or
   * repeats, and inside this class they serve only as values in the lookup table and as switch
   * labels.
   */
  private static final int LAYOUT_ACTIVITYAD = 1;

  private static final int LAYOUT_ACTIVITYBASENEW = 2;

  private static final int LAYOUT_ACTIVITYBINDMOBILE = 3;

  private static final int LAYOUT_ACTIVITYBINDMOBILEINFO = 4;

  private static final int LAYOUT_ACTIVITYBOARDLIST = 5;

  private static final int LAYOUT_ACTIVITYCHAT = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  /**
   * Value 8 is what INTERNAL_LAYOUT_ID_LOOKUP returns for R.layout.activity_main. Only the
   * single-view getDataBinder has a case for it, so a View[] call with that layout falls through
   * to null.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYONECLICKLOGIN = 9;

  private static final int LAYOUT_ACTIVITYROOM = 10;

  private static final int LAYOUT_ACTIVITYROOMSETTING = 11;

  private static final int LAYOUT_ACTIVITYSCHEME = 12;

  private static final int LAYOUT_ACTIVITYSPLASH = 13;

  private static final int LAYOUT_ACTIVITYTEST = 14;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 15;

  /**
   * Fragment layouts take 16 through 26, straight after the fifteen activity layouts at 1 to 15.
   * The numbers mean nothing beyond being distinct and positive. Inserting a layout mid-sequence
   * means shifting later values, and no code depends on the exact numbers as long as the lookup
   * put and the case label change together.
   */
  private static final int LAYOUT_FRAGMENTADDFRIEND = 16;

  private static final int LAYOUT_FRAGMENTBOARDLIST = 17;

  private static final int LAYOUT_FRAGMENTFRIENDS = 18;

  private static final int LAYOUT_FRAGMENTFRIENDSLIST = 19;

  private static final int LAYOUT_FRAGMENTHOME = 20;

  private static final int LAYOUT_FRAGMENTMATCH = 21;

  private static final int LAYOUT_FRAGMENTMESSAGELIST = 22;

  private static final int LAYOUT_FRAGMENTROOMLIST = 23;

  private static final int LAYOUT_FRAGMENTSETTINGS = 24;

  private static final int LAYOUT_FRAGMENTSHOP = 25;

  private static final int LAYOUT_FRAGMENTSQUARE = 26;

  /**
   * Item layouts occupy 27 through 60. These are row and cell layouts, but the mapper treats them
   * like any other: one local id, one tag string, one binding class built from a single root view.
   */
  private static final int LAYOUT_ITEMADDFRIEND = 27;

  private static final int LAYOUT_ITEMBOARDLIST = 28;

  private static final int LAYOUT_ITEMBOARDROLE = 29;

  private static final int LAYOUT_ITEMBOARDTEXT = 30;

  private static final int LAYOUT_ITEMBOARDTYPETEXT = 31;

  private static final int LAYOUT_ITEMCHATMESSAGERECEIVE = 32;

  private static final int LAYOUT_ITEMCHATMESSAGESEND = 33;

  private static final int LAYOUT_ITEMCONTESTPOLICEVOTERECORD = 34;

  private static final int LAYOUT_ITEMDIALOGAVATAR = 35;

  private static final int LAYOUT_ITEMDIALOGGAMETITLEICON = 36;

  private static final int LAYOUT_ITEMFRIENDSLIST = 37;

  private static final int LAYOUT_ITEMFRIENDSTAB = 38;

  private static final int LAYOUT_ITEMGAMETEMPLATE = 39;

  private static final int LAYOUT_ITEMGROUPBOARD = 40;

  private static final int LAYOUT_ITEMINVITEFRIEND = 41;

  private static final int LAYOUT_ITEMINVITEMESSAGERECEIVE = 42;

  private static final int LAYOUT_ITEMINVITEMESSAGESEND = 43;

  private static final int LAYOUT_ITEMMESSAGELIST = 44;

  private static final int LAYOUT_ITEMNOTKNOWNMESSAGERECEIVE = 45;

  private static final int LAYOUT_ITEMNOTKNOWNMESSAGESEND = 46;

  /**
   * Values 47 through 56 cover the item_room layouts, from 47 for item_room_message to 56 for
   * item_room_notice_simple_text. Each has its own tag and its own binding class, so changing one
   * notice layout leaves the others unaffected here.
   */
  private static final int LAYOUT_ITEMROOMMESSAGE = 47;

  private static final int LAYOUT_ITEMROOMNOTICEDAYMODE = 48;

  private static final int LAYOUT_ITEMROOMNOTICEEXILENOTICE = 49;

  private static final int LAYOUT_ITEMROOMNOTICEEXILEPK = 50;

  private static final int LAYOUT_ITEMROOMNOTICEIMTEXT = 51;

  private static final int LAYOUT_ITEMROOMNOTICELEFTTEXT = 52;

  private static final int LAYOUT_ITEMROOMNOTICEPHASE = 53;

  private static final int LAYOUT_ITEMROOMNOTICEPOLICEPK = 54;

  private static final int LAYOUT_ITEMROOMNOTICEPOLICEVOTE = 55;

  private static final int LAYOUT_ITEMROOMNOTICESIMPLETEXT = 56;

  private static final int LAYOUT_ITEMROOMSEAT = 57;

  private static final int LAYOUT_ITEMROOMSQUARE = 58;

  private static final int LAYOUT_ITEMROOMVOTEDETAIL = 59;

  private static final int LAYOUT_ITEMSEATNO = 60;

  /**
   * View layouts take 61 through 111, the largest group. Ten of them (65, 67, 92, 94, 95, 100,
   * 102, 104, 105, 111) have bindings whose constructors take a View[]; the rest take a single
   * View.
   */
  private static final int LAYOUT_VIEWBOARDFILTER = 61;

  private static final int LAYOUT_VIEWBOARDTITLEINDICATOR = 62;

  private static final int LAYOUT_VIEWCHATACTIONDIALOG = 63;

  private static final int LAYOUT_VIEWCONFIRMDIALOG = 64;

  private static final int LAYOUT_VIEWDATAEMPTY = 65;

  private static final int LAYOUT_VIEWDIALOGADS = 66;

  /**
   * Value 67 is view_dialog_avatar, one of the array-constructed bindings. The neighbouring 68 and
   * 69 are view_dialog_avatar_2 and view_dialog_avatar_3: separate layouts with their own resource
   * ids, tags and single-View bindings, not variants of 67.
   */
  private static final int LAYOUT_VIEWDIALOGAVATAR = 67;

  private static final int LAYOUT_VIEWDIALOGAVATAR2 = 68;

  private static final int LAYOUT_VIEWDIALOGAVATAR3 = 69;

  private static final int LAYOUT_VIEWDIALOGCHOOSEROLE = 70;

  private static final int LAYOUT_VIEWDIALOGCONTESTPOLICE = 71;

  private static final int LAYOUT_VIEWDIALOGCONTESTPOLICENOTICE = 72;

  private static final int LAYOUT_VIEWDIALOGCONTESTPOLICERESULT = 73;

  private static final int LAYOUT_VIEWDIALOGENTERROOMERROR = 74;

  /**
   * Values 75 and 76 belong to view_dialog_game_title and view_dialog_game_title_3. The "_3" is
   * part of the layout name, so the expected tags differ only by that infix:
   * "layout/view_dialog_game_title_0" versus "layout/view_dialog_game_title_3_0".
   */
  private static final int LAYOUT_VIEWDIALOGGAMETITLE = 75;

  private static final int LAYOUT_VIEWDIALOGGAMETITLE3 = 76;

  private static final int LAYOUT_VIEWDIALOGMARKROLE = 77;

  private static final int LAYOUT_VIEWDIALOGPOLICEQUITCOMMON = 78;

  private static final int LAYOUT_VIEWDIALOGPREFECTPROFILE = 79;

  private static final int LAYOUT_VIEWDIALOGQUICKMATCH = 80;

  private static final int LAYOUT_VIEWDIALOGRECOMMENDGAME = 81;

  private static final int LAYOUT_VIEWDIALOGSEARCHROOM = 82;

  private static final int LAYOUT_VIEWDIALOGSKILLDISABLE = 83;

  private static final int LAYOUT_VIEWDIALOGSKILLSIMPLE = 84;

  private static final int LAYOUT_VIEWDIALOGSVGAPOPUP = 85;

  private static final int LAYOUT_VIEWDIALOGSVGAROLEPOPUP = 86;

  private static final int LAYOUT_VIEWDIALOGSVGASIMPLEPOPUP = 87;

  private static final int LAYOUT_VIEWDIALOGTERRIFY = 88;

  private static final int LAYOUT_VIEWDIALOGTRANSFERPOLICEBADGE = 89;

  private static final int LAYOUT_VIEWDIALOGWITCH = 90;

  private static final int LAYOUT_VIEWFRIENDSAVATAR = 91;

  private static final int LAYOUT_VIEWGAMEDAY = 92;

  private static final int LAYOUT_VIEWHOMEHEXAGON = 93;

  private static final int LAYOUT_VIEWHOMEUSERPROFILE = 94;

  private static final int LAYOUT_VIEWHYPERRECYCLERVIEW = 95;

  private static final int LAYOUT_VIEWINVITEFRIEND = 96;

  private static final int LAYOUT_VIEWINVITENOTICE = 97;

  private static final int LAYOUT_VIEWPRIVACYDIALOG = 98;

  private static final int LAYOUT_VIEWQUICKMATCHCOUNTDOWN = 99;

  private static final int LAYOUT_VIEWROLECARD = 100;

  private static final int LAYOUT_VIEWROOMAUDIOTEST = 101;

  private static final int LAYOUT_VIEWROOMBARRAGECONTROL = 102;

  private static final int LAYOUT_VIEWROOMBOTTOM = 103;

  private static final int LAYOUT_VIEWROOMNOTICE = 104;

  private static final int LAYOUT_VIEWROOMSEATS = 105;

  private static final int LAYOUT_VIEWROOMSETTING = 106;

  private static final int LAYOUT_VIEWSEATWOLFTARGET = 107;

  private static final int LAYOUT_VIEWSENDCOMMENT = 108;

  private static final int LAYOUT_VIEWSQUARETAB = 109;

  private static final int LAYOUT_VIEWUPPOLICEDIALOG = 110;

  /**
   * 111 is the highest local id and also the initial capacity passed to INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup.sKeys, one slot per layout.
   */
  private static final int LAYOUT_VIEWUSERAVATAR = 111;

  /**
   * Keys are R.layout resource ids, large integers assigned when resources are built; values are
   * the local ids 1 to 111. SparseIntArray keeps keys sorted and finds them by binary search, so a
   * lookup among 111 entries takes about seven comparisons with no boxing. A key it does not hold
   * reads back as 0, which getDataBinder treats as "not ours".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(111);

  static {
    // The static block runs once, when DataBinderMapperImpl is initialised, and so completes
    // before either getDataBinder overload can read the table. A layout with a switch case but no
    // put here is never bound: its lookup yields 0 and the method returns null without reading the
    // tag. Example: R.layout.activity_ad is stored with value 1, which selects case
    // LAYOUT_ACTIVITYAD.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad, LAYOUT_ACTIVITYAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_new, LAYOUT_ACTIVITYBASENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_mobile, LAYOUT_ACTIVITYBINDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_mobile_info, LAYOUT_ACTIVITYBINDMOBILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_board_list, LAYOUT_ACTIVITYBOARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_click_login, LAYOUT_ACTIVITYONECLICKLOGIN);
    // R.layout.activity_room maps to 10. If two puts ever used the same resource id, the later put
    // would silently replace the earlier value, and the earlier layout's case would become
    // unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room, LAYOUT_ACTIVITYROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_setting, LAYOUT_ACTIVITYROOMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scheme, LAYOUT_ACTIVITYSCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    // Fragment layouts start here with fragment_add_friend at 16. The order of puts does not
    // affect results, because SparseIntArray sorts by key on insertion whatever the call order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_friend, LAYOUT_FRAGMENTADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_board_list, LAYOUT_FRAGMENTBOARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friends, LAYOUT_FRAGMENTFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friends_list, LAYOUT_FRAGMENTFRIENDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match, LAYOUT_FRAGMENTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_list, LAYOUT_FRAGMENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_list, LAYOUT_FRAGMENTROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square, LAYOUT_FRAGMENTSQUARE);
    // Item layouts start here with item_add_friend at 27.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_friend, LAYOUT_ITEMADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_board_list, LAYOUT_ITEMBOARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_board_role, LAYOUT_ITEMBOARDROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_board_text, LAYOUT_ITEMBOARDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_board_type_text, LAYOUT_ITEMBOARDTYPETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_message_receive, LAYOUT_ITEMCHATMESSAGERECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_message_send, LAYOUT_ITEMCHATMESSAGESEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contest_police_vote_record, LAYOUT_ITEMCONTESTPOLICEVOTERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_avatar, LAYOUT_ITEMDIALOGAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_game_title_icon, LAYOUT_ITEMDIALOGGAMETITLEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friends_list, LAYOUT_ITEMFRIENDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friends_tab, LAYOUT_ITEMFRIENDSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_template, LAYOUT_ITEMGAMETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_board, LAYOUT_ITEMGROUPBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_friend, LAYOUT_ITEMINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_message_receive, LAYOUT_ITEMINVITEMESSAGERECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_message_send, LAYOUT_ITEMINVITEMESSAGESEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_list, LAYOUT_ITEMMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_not_known_message_receive, LAYOUT_ITEMNOTKNOWNMESSAGERECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_not_known_message_send, LAYOUT_ITEMNOTKNOWNMESSAGESEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_message, LAYOUT_ITEMROOMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_notice_day_mode, LAYOUT_ITEMROOMNOTICEDAYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_notice_exile_notice, LAYOUT_ITEMROOMNOTICEEXILENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_notice_exile_pk, LAYOUT_ITEMROOMNOTICEEXILEPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_notice_im_text, LAYOUT_ITEMROOMNOTICEIMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_notice_left_text, LAYOUT_ITEMROOMNOTICELEFTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_notice_phase, LAYOUT_ITEMROOMNOTICEPHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_notice_police_pk, LAYOUT_ITEMROOMNOTICEPOLICEPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_notice_police_vote, LAYOUT_ITEMROOMNOTICEPOLICEVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_notice_simple_text, LAYOUT_ITEMROOMNOTICESIMPLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_seat, LAYOUT_ITEMROOMSEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_square, LAYOUT_ITEMROOMSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_vote_detail, LAYOUT_ITEMROOMVOTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seat_no, LAYOUT_ITEMSEATNO);
    // View layouts start here with view_board_filter at 61 and run to view_user_avatar at 111 at
    // the end of the block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_board_filter, LAYOUT_VIEWBOARDFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_board_title_indicator, LAYOUT_VIEWBOARDTITLEINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_action_dialog, LAYOUT_VIEWCHATACTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_confirm_dialog, LAYOUT_VIEWCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_data_empty, LAYOUT_VIEWDATAEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_ads, LAYOUT_VIEWDIALOGADS);
    // view_dialog_avatar maps to 67. That local id has cases in both getDataBinder overloads, so
    // the same layout can be bound from one root view or from an array of roots.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_avatar, LAYOUT_VIEWDIALOGAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_avatar_2, LAYOUT_VIEWDIALOGAVATAR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_avatar_3, LAYOUT_VIEWDIALOGAVATAR3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_choose_role, LAYOUT_VIEWDIALOGCHOOSEROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_contest_police, LAYOUT_VIEWDIALOGCONTESTPOLICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_contest_police_notice, LAYOUT_VIEWDIALOGCONTESTPOLICENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_contest_police_result, LAYOUT_VIEWDIALOGCONTESTPOLICERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_enter_room_error, LAYOUT_VIEWDIALOGENTERROOMERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_game_title, LAYOUT_VIEWDIALOGGAMETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_game_title_3, LAYOUT_VIEWDIALOGGAMETITLE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_mark_role, LAYOUT_VIEWDIALOGMARKROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_police_quit_common, LAYOUT_VIEWDIALOGPOLICEQUITCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_prefect_profile, LAYOUT_VIEWDIALOGPREFECTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_quick_match, LAYOUT_VIEWDIALOGQUICKMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_recommend_game, LAYOUT_VIEWDIALOGRECOMMENDGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_search_room, LAYOUT_VIEWDIALOGSEARCHROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_skill_disable, LAYOUT_VIEWDIALOGSKILLDISABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_skill_simple, LAYOUT_VIEWDIALOGSKILLSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_svga_popup, LAYOUT_VIEWDIALOGSVGAPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_svga_role_popup, LAYOUT_VIEWDIALOGSVGAROLEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_svga_simple_popup, LAYOUT_VIEWDIALOGSVGASIMPLEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_terrify, LAYOUT_VIEWDIALOGTERRIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_transfer_police_badge, LAYOUT_VIEWDIALOGTRANSFERPOLICEBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_witch, LAYOUT_VIEWDIALOGWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_friends_avatar, LAYOUT_VIEWFRIENDSAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_game_day, LAYOUT_VIEWGAMEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_hexagon, LAYOUT_VIEWHOMEHEXAGON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_user_profile, LAYOUT_VIEWHOMEUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hyper_recyclerview, LAYOUT_VIEWHYPERRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_invite_friend, LAYOUT_VIEWINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_invite_notice, LAYOUT_VIEWINVITENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_privacy_dialog, LAYOUT_VIEWPRIVACYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_quick_match_countdown, LAYOUT_VIEWQUICKMATCHCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_role_card, LAYOUT_VIEWROLECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_room_audio_test, LAYOUT_VIEWROOMAUDIOTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_room_barrage_control, LAYOUT_VIEWROOMBARRAGECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_room_bottom, LAYOUT_VIEWROOMBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_room_notice, LAYOUT_VIEWROOMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_room_seats, LAYOUT_VIEWROOMSEATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_room_setting, LAYOUT_VIEWROOMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_seat_wolf_target, LAYOUT_VIEWSEATWOLFTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_send_comment, LAYOUT_VIEWSENDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_square_tab, LAYOUT_VIEWSQUARETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_up_police_dialog, LAYOUT_VIEWUPPOLICEDIALOG);
    // The 111th and last put, for local id 111. After this line the table is complete and is only
    // read from then on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_avatar, LAYOUT_VIEWUSERAVATAR);
  }

  /**
   * Binds a single root view. The view is consulted only when layoutId is one of this mapper's
   * layouts, so a foreign layout id returns null even for a null view. For a known layout, the
   * view's tag must be the exact string "layout/<layout name>_0". A missing tag raises
   * RuntimeException, and any other tag raises IllegalArgumentException naming the layout and the
   * received tag. On success it returns a new binding instance; nothing is cached, so each call
   * builds a fresh object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the resource id to a local id. Example: R.layout.activity_chat gives 6, while a
    // resource id that was never put, such as a layout owned by a dependency module, gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The positive test separates this module's layouts from everything else before the view is
    // touched. A 0 from the lookup skips straight to the final return null, so another mapper can
    // still claim the layout.
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object from the root view. It is compared with String.equals
      // further down, so a tag that is not a String, or a String of different content, ends in the
      // IllegalArgumentException of the selected case.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so a known layout id paired with an untagged
      // view fails here with a generic message that does not say which layout was expected.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Dispatches on the local id. Every case below either returns a new binding or throws, so
      // control leaves the switch without returning only for a positive local id that has no case,
      // and that reaches return null.
      switch(localizedLayoutId) {
        // Reached when layoutId is R.layout.activity_ad, local id 1. With tag
        // "layout/activity_ad_0" it returns an ActivityAdBindingImpl; with, say,
        // "layout/activity_ad_1" the equals test fails and the throw below runs.
        case  LAYOUT_ACTIVITYAD: {
          // The literal is the receiver of equals, so the comparison works for a tag of any type;
          // a non-String tag simply compares unequal instead of causing a cast error.
          if ("layout/activity_ad_0".equals(tag)) {
            return new ActivityAdBindingImpl(component, view);
          }
          // Including the received tag in the message shows which layout's root actually reached
          // this case, for example when a view inflated from one layout is passed with another
          // layout's id.
          throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASENEW: {
          if ("layout/activity_base_new_0".equals(tag)) {
            return new ActivityBaseNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDMOBILE: {
          if ("layout/activity_bind_mobile_0".equals(tag)) {
            return new ActivityBindMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDMOBILEINFO: {
          if ("layout/activity_bind_mobile_info_0".equals(tag)) {
            return new ActivityBindMobileInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_mobile_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOARDLIST: {
          if ("layout/activity_board_list_0".equals(tag)) {
            return new ActivityBoardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_board_list is invalid. Received: " + tag);
        }
        // Local id 6. Example trace: getDataBinder(component, view, R.layout.activity_chat) looks
        // up 6, reads the tag "layout/activity_chat_0", and returns new
        // ActivityChatBindingImpl(component, view).
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONECLICKLOGIN: {
          if ("layout/activity_one_click_login_0".equals(tag)) {
            return new ActivityOneClickLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_one_click_login is invalid. Received: " + tag);
        }
        // Local id 10 for activity_room. The binding is built from the single root view, with the
        // tag checked first as in every other case.
        case  LAYOUT_ACTIVITYROOM: {
          if ("layout/activity_room_0".equals(tag)) {
            return new ActivityRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMSETTING: {
          if ("layout/activity_room_setting_0".equals(tag)) {
            return new ActivityRoomSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEME: {
          if ("layout/activity_scheme_0".equals(tag)) {
            return new ActivitySchemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scheme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // First of the fragment cases, local ids 16 to 26. They follow the same
        // check-then-construct pattern, each with its own tag literal that must stay identical to
        // its key in InnerLayoutIdLookup.
        case  LAYOUT_FRAGMENTADDFRIEND: {
          if ("layout/fragment_add_friend_0".equals(tag)) {
            return new FragmentAddFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOARDLIST: {
          if ("layout/fragment_board_list_0".equals(tag)) {
            return new FragmentBoardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_board_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDS: {
          if ("layout/fragment_friends_0".equals(tag)) {
            return new FragmentFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDSLIST: {
          if ("layout/fragment_friends_list_0".equals(tag)) {
            return new FragmentFriendsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friends_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCH: {
          if ("layout/fragment_match_0".equals(tag)) {
            return new FragmentMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGELIST: {
          if ("layout/fragment_message_list_0".equals(tag)) {
            return new FragmentMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMLIST: {
          if ("layout/fragment_room_list_0".equals(tag)) {
            return new FragmentRoomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSQUARE: {
          if ("layout/fragment_square_0".equals(tag)) {
            return new FragmentSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
        }
        // First of the item cases, local ids 27 to 60. These use the single-View constructor; none
        // of them is handled by the View[] overload, so binding one from an array returns null
        // there.
        case  LAYOUT_ITEMADDFRIEND: {
          if ("layout/item_add_friend_0".equals(tag)) {
            return new ItemAddFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOARDLIST: {
          if ("layout/item_board_list_0".equals(tag)) {
            return new ItemBoardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_board_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOARDROLE: {
          if ("layout/item_board_role_0".equals(tag)) {
            return new ItemBoardRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_board_role is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOARDTEXT: {
          if ("layout/item_board_text_0".equals(tag)) {
            return new ItemBoardTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_board_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOARDTYPETEXT: {
          if ("layout/item_board_type_text_0".equals(tag)) {
            return new ItemBoardTypeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_board_type_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMESSAGERECEIVE: {
          if ("layout/item_chat_message_receive_0".equals(tag)) {
            return new ItemChatMessageReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_message_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMESSAGESEND: {
          if ("layout/item_chat_message_send_0".equals(tag)) {
            return new ItemChatMessageSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_message_send is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTESTPOLICEVOTERECORD: {
          if ("layout/item_contest_police_vote_record_0".equals(tag)) {
            return new ItemContestPoliceVoteRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contest_police_vote_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGAVATAR: {
          if ("layout/item_dialog_avatar_0".equals(tag)) {
            return new ItemDialogAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGGAMETITLEICON: {
          if ("layout/item_dialog_game_title_icon_0".equals(tag)) {
            return new ItemDialogGameTitleIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_game_title_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIENDSLIST: {
          if ("layout/item_friends_list_0".equals(tag)) {
            return new ItemFriendsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friends_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIENDSTAB: {
          if ("layout/item_friends_tab_0".equals(tag)) {
            return new ItemFriendsTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friends_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMETEMPLATE: {
          if ("layout/item_game_template_0".equals(tag)) {
            return new ItemGameTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPBOARD: {
          if ("layout/item_group_board_0".equals(tag)) {
            return new ItemGroupBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITEFRIEND: {
          if ("layout/item_invite_friend_0".equals(tag)) {
            return new ItemInviteFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITEMESSAGERECEIVE: {
          if ("layout/item_invite_message_receive_0".equals(tag)) {
            return new ItemInviteMessageReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_message_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITEMESSAGESEND: {
          if ("layout/item_invite_message_send_0".equals(tag)) {
            return new ItemInviteMessageSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_message_send is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGELIST: {
          if ("layout/item_message_list_0".equals(tag)) {
            return new ItemMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTKNOWNMESSAGERECEIVE: {
          if ("layout/item_not_known_message_receive_0".equals(tag)) {
            return new ItemNotKnownMessageReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_not_known_message_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTKNOWNMESSAGESEND: {
          if ("layout/item_not_known_message_send_0".equals(tag)) {
            return new ItemNotKnownMessageSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_not_known_message_send is invalid. Received: " + tag);
        }
        // Local id 47, item_room_message, starts the run of item_room cases that ends with 59 for
        // item_room_vote_detail. The run is kept together only because the local ids were assigned
        // in name order; the switch works the same in any order.
        case  LAYOUT_ITEMROOMMESSAGE: {
          if ("layout/item_room_message_0".equals(tag)) {
            return new ItemRoomMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMNOTICEDAYMODE: {
          if ("layout/item_room_notice_day_mode_0".equals(tag)) {
            return new ItemRoomNoticeDayModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_notice_day_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMNOTICEEXILENOTICE: {
          if ("layout/item_room_notice_exile_notice_0".equals(tag)) {
            return new ItemRoomNoticeExileNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_notice_exile_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMNOTICEEXILEPK: {
          if ("layout/item_room_notice_exile_pk_0".equals(tag)) {
            return new ItemRoomNoticeExilePkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_notice_exile_pk is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMNOTICEIMTEXT: {
          if ("layout/item_room_notice_im_text_0".equals(tag)) {
            return new ItemRoomNoticeImTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_notice_im_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMNOTICELEFTTEXT: {
          if ("layout/item_room_notice_left_text_0".equals(tag)) {
            return new ItemRoomNoticeLeftTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_notice_left_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMNOTICEPHASE: {
          if ("layout/item_room_notice_phase_0".equals(tag)) {
            return new ItemRoomNoticePhaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_notice_phase is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMNOTICEPOLICEPK: {
          if ("layout/item_room_notice_police_pk_0".equals(tag)) {
            return new ItemRoomNoticePolicePkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_notice_police_pk is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMNOTICEPOLICEVOTE: {
          if ("layout/item_room_notice_police_vote_0".equals(tag)) {
            return new ItemRoomNoticePoliceVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_notice_police_vote is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMNOTICESIMPLETEXT: {
          if ("layout/item_room_notice_simple_text_0".equals(tag)) {
            return new ItemRoomNoticeSimpleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_notice_simple_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMSEAT: {
          if ("layout/item_room_seat_0".equals(tag)) {
            return new ItemRoomSeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_seat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMSQUARE: {
          if ("layout/item_room_square_0".equals(tag)) {
            return new ItemRoomSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_square is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMVOTEDETAIL: {
          if ("layout/item_room_vote_detail_0".equals(tag)) {
            return new ItemRoomVoteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_vote_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEATNO: {
          if ("layout/item_seat_no_0".equals(tag)) {
            return new ItemSeatNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seat_no is invalid. Received: " + tag);
        }
        // First of the view cases, local ids 61 to 111. Most of them pass the root view straight
        // to their constructor; the exceptions wrap it in an array, as in the case for local id
        // 65.
        case  LAYOUT_VIEWBOARDFILTER: {
          if ("layout/view_board_filter_0".equals(tag)) {
            return new ViewBoardFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_board_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOARDTITLEINDICATOR: {
          if ("layout/view_board_title_indicator_0".equals(tag)) {
            return new ViewBoardTitleIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_board_title_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHATACTIONDIALOG: {
          if ("layout/view_chat_action_dialog_0".equals(tag)) {
            return new ViewChatActionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chat_action_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONFIRMDIALOG: {
          if ("layout/view_confirm_dialog_0".equals(tag)) {
            return new ViewConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_confirm_dialog is invalid. Received: " + tag);
        }
        // ViewDataEmptyBindingImpl takes an array of root views, so the single root is wrapped in
        // a one-element array here. Called through the View[] overload with the same layout id,
        // the caller's array is passed on unchanged instead.
        case  LAYOUT_VIEWDATAEMPTY: {
          if ("layout/view_data_empty_0".equals(tag)) {
            return new ViewDataEmptyBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_data_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGADS: {
          if ("layout/view_dialog_ads_0".equals(tag)) {
            return new ViewDialogAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_ads is invalid. Received: " + tag);
        }
        // Local id 67 is wrapped in a one-element array like 65, because its binding's constructor
        // takes View[]. The next two cases, for view_dialog_avatar_2 and _3, pass the bare view.
        case  LAYOUT_VIEWDIALOGAVATAR: {
          if ("layout/view_dialog_avatar_0".equals(tag)) {
            return new ViewDialogAvatarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_dialog_avatar is invalid. Received: " + tag);
        }
        // view_dialog_avatar_2 at 68 is a distinct layout with its own tag
        // "layout/view_dialog_avatar_2_0". Passing a view tagged for view_dialog_avatar with this
        // layout id fails the equals test and throws.
        case  LAYOUT_VIEWDIALOGAVATAR2: {
          if ("layout/view_dialog_avatar_2_0".equals(tag)) {
            return new ViewDialogAvatar2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_avatar_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGAVATAR3: {
          if ("layout/view_dialog_avatar_3_0".equals(tag)) {
            return new ViewDialogAvatar3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_avatar_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGCHOOSEROLE: {
          if ("layout/view_dialog_choose_role_0".equals(tag)) {
            return new ViewDialogChooseRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_choose_role is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGCONTESTPOLICE: {
          if ("layout/view_dialog_contest_police_0".equals(tag)) {
            return new ViewDialogContestPoliceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_contest_police is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGCONTESTPOLICENOTICE: {
          if ("layout/view_dialog_contest_police_notice_0".equals(tag)) {
            return new ViewDialogContestPoliceNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_contest_police_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGCONTESTPOLICERESULT: {
          if ("layout/view_dialog_contest_police_result_0".equals(tag)) {
            return new ViewDialogContestPoliceResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_contest_police_result is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGENTERROOMERROR: {
          if ("layout/view_dialog_enter_room_error_0".equals(tag)) {
            return new ViewDialogEnterRoomErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_enter_room_error is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGGAMETITLE: {
          if ("layout/view_dialog_game_title_0".equals(tag)) {
            return new ViewDialogGameTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_game_title is invalid. Received: " + tag);
        }
        // The expected tag is the layout name "view_dialog_game_title_3" plus the "_0" suffix. A
        // view tagged "layout/view_dialog_game_title_0" arriving with this layout id is rejected,
        // even though its name is a prefix of this one.
        case  LAYOUT_VIEWDIALOGGAMETITLE3: {
          if ("layout/view_dialog_game_title_3_0".equals(tag)) {
            return new ViewDialogGameTitle3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_game_title_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGMARKROLE: {
          if ("layout/view_dialog_mark_role_0".equals(tag)) {
            return new ViewDialogMarkRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_mark_role is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGPOLICEQUITCOMMON: {
          if ("layout/view_dialog_police_quit_common_0".equals(tag)) {
            return new ViewDialogPoliceQuitCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_police_quit_common is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGPREFECTPROFILE: {
          if ("layout/view_dialog_prefect_profile_0".equals(tag)) {
            return new ViewDialogPrefectProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_prefect_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGQUICKMATCH: {
          if ("layout/view_dialog_quick_match_0".equals(tag)) {
            return new ViewDialogQuickMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_quick_match is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGRECOMMENDGAME: {
          if ("layout/view_dialog_recommend_game_0".equals(tag)) {
            return new ViewDialogRecommendGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_recommend_game is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGSEARCHROOM: {
          if ("layout/view_dialog_search_room_0".equals(tag)) {
            return new ViewDialogSearchRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_search_room is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGSKILLDISABLE: {
          if ("layout/view_dialog_skill_disable_0".equals(tag)) {
            return new ViewDialogSkillDisableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_skill_disable is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGSKILLSIMPLE: {
          if ("layout/view_dialog_skill_simple_0".equals(tag)) {
            return new ViewDialogSkillSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_skill_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGSVGAPOPUP: {
          if ("layout/view_dialog_svga_popup_0".equals(tag)) {
            return new ViewDialogSvgaPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_svga_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGSVGAROLEPOPUP: {
          if ("layout/view_dialog_svga_role_popup_0".equals(tag)) {
            return new ViewDialogSvgaRolePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_svga_role_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGSVGASIMPLEPOPUP: {
          if ("layout/view_dialog_svga_simple_popup_0".equals(tag)) {
            return new ViewDialogSvgaSimplePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_svga_simple_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGTERRIFY: {
          if ("layout/view_dialog_terrify_0".equals(tag)) {
            return new ViewDialogTerrifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_terrify is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGTRANSFERPOLICEBADGE: {
          if ("layout/view_dialog_transfer_police_badge_0".equals(tag)) {
            return new ViewDialogTransferPoliceBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_transfer_police_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGWITCH: {
          if ("layout/view_dialog_witch_0".equals(tag)) {
            return new ViewDialogWitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_witch is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFRIENDSAVATAR: {
          if ("layout/view_friends_avatar_0".equals(tag)) {
            return new ViewFriendsAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_friends_avatar is invalid. Received: " + tag);
        }
        // Local id 92. view_game_day is one of the ten array-constructed bindings, so its single
        // root is wrapped before construction; the View[] overload also has a case for it.
        case  LAYOUT_VIEWGAMEDAY: {
          if ("layout/view_game_day_0".equals(tag)) {
            return new ViewGameDayBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_game_day is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEHEXAGON: {
          if ("layout/view_home_hexagon_0".equals(tag)) {
            return new ViewHomeHexagonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_hexagon is invalid. Received: " + tag);
        }
        // Local id 94, another array-constructed binding. The View[] overload handles it as well,
        // so callers holding several roots for this layout should use that overload.
        case  LAYOUT_VIEWHOMEUSERPROFILE: {
          if ("layout/view_home_user_profile_0".equals(tag)) {
            return new ViewHomeUserProfileBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_home_user_profile is invalid. Received: " + tag);
        }
        // Local id 95 is wrapped in a one-element array because its binding constructor takes
        // View[].
        case  LAYOUT_VIEWHYPERRECYCLERVIEW: {
          if ("layout/view_hyper_recyclerview_0".equals(tag)) {
            return new ViewHyperRecyclerviewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_hyper_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINVITEFRIEND: {
          if ("layout/view_invite_friend_0".equals(tag)) {
            return new ViewInviteFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_invite_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINVITENOTICE: {
          if ("layout/view_invite_notice_0".equals(tag)) {
            return new ViewInviteNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_invite_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRIVACYDIALOG: {
          if ("layout/view_privacy_dialog_0".equals(tag)) {
            return new ViewPrivacyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_privacy_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUICKMATCHCOUNTDOWN: {
          if ("layout/view_quick_match_countdown_0".equals(tag)) {
            return new ViewQuickMatchCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_quick_match_countdown is invalid. Received: " + tag);
        }
        // Local id 100, view_role_card, wraps its root. Its tag check is the same as for
        // single-View bindings; only the constructor argument differs.
        case  LAYOUT_VIEWROLECARD: {
          if ("layout/view_role_card_0".equals(tag)) {
            return new ViewRoleCardBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_role_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROOMAUDIOTEST: {
          if ("layout/view_room_audio_test_0".equals(tag)) {
            return new ViewRoomAudioTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_room_audio_test is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROOMBARRAGECONTROL: {
          if ("layout/view_room_barrage_control_0".equals(tag)) {
            // Local id 102, wrapped in an array. The View[] overload accepts an array for this
            // layout and checks the tag on its first element only.
            return new ViewRoomBarrageControlBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_room_barrage_control is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROOMBOTTOM: {
          if ("layout/view_room_bottom_0".equals(tag)) {
            return new ViewRoomBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_room_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROOMNOTICE: {
          if ("layout/view_room_notice_0".equals(tag)) {
            // Local ids 104 and 105 (this case and the next) both wrap their root in a one-element
            // array.
            return new ViewRoomNoticeBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_room_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROOMSEATS: {
          if ("layout/view_room_seats_0".equals(tag)) {
            return new ViewRoomSeatsBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_room_seats is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROOMSETTING: {
          if ("layout/view_room_setting_0".equals(tag)) {
            return new ViewRoomSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_room_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEATWOLFTARGET: {
          if ("layout/view_seat_wolf_target_0".equals(tag)) {
            return new ViewSeatWolfTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_seat_wolf_target is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSENDCOMMENT: {
          if ("layout/view_send_comment_0".equals(tag)) {
            return new ViewSendCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_send_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSQUARETAB: {
          if ("layout/view_square_tab_0".equals(tag)) {
            return new ViewSquareTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_square_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUPPOLICEDIALOG: {
          if ("layout/view_up_police_dialog_0".equals(tag)) {
            return new ViewUpPoliceDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_up_police_dialog is invalid. Received: " + tag);
        }
        // The final case, local id 111, also wraps its root. Once the tag matches, the method
        // returns here without reaching the trailing return null.
        case  LAYOUT_VIEWUSERAVATAR: {
          if ("layout/view_user_avatar_0".equals(tag)) {
            return new ViewUserAvatarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_user_avatar is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the lookup gave 0, meaning the layout id was never put in
    // INTERNAL_LAYOUT_ID_LOOKUP. Returning null rather than throwing lets the callers try other
    // mappers, such as those from collectDependencies.
    return null;
  }

  /**
   * Binds a layout from several root views. It has cases for the ten array-constructed layouts:
   * view_data_empty, view_dialog_avatar, view_game_day, view_role_card, view_room_barrage_control,
   * view_user_avatar, view_home_user_profile, view_hyper_recyclerview, view_room_notice and
   * view_room_seats. A known layout without a case here, such as activity_main at 8, passes the
   * lookup and the tag check and then falls out of the switch to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so even a known layout id yields null
    // rather than an exception. This check also guarantees that views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read and checked. Any further roots in the array are handed
      // to the constructor without being inspected here.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout whose first root has no tag fails with a
      // generic RuntimeException before any case is chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases are listed out of numeric order (111 comes before 94). A switch on int constants
      // matches by value, so the order of cases has no effect on which one runs.
      switch(localizedLayoutId) {
        // Example: layout id R.layout.view_data_empty looks up 65. If views[0] has the tag
        // "layout/view_data_empty_0", the whole array becomes the binding's roots, unlike the
        // single-view path, which builds a one-element array.
        case  LAYOUT_VIEWDATAEMPTY: {
          if ("layout/view_data_empty_0".equals(tag)) {
            return new ViewDataEmptyBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_data_empty is invalid. Received: " + tag);
        }
        // Local id 67. The tag expected on views[0] is the same string as in the single-view case,
        // so one tag serves both entry points.
        case  LAYOUT_VIEWDIALOGAVATAR: {
          if ("layout/view_dialog_avatar_0".equals(tag)) {
            return new ViewDialogAvatarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_dialog_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGAMEDAY: {
          if ("layout/view_game_day_0".equals(tag)) {
            return new ViewGameDayBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_game_day is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROLECARD: {
          if ("layout/view_role_card_0".equals(tag)) {
            return new ViewRoleCardBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_role_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROOMBARRAGECONTROL: {
          if ("layout/view_room_barrage_control_0".equals(tag)) {
            return new ViewRoomBarrageControlBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_room_barrage_control is invalid. Received: " + tag);
        }
        // Local id 111, view_user_avatar, the highest local id, handled here ahead of lower ids.
        case  LAYOUT_VIEWUSERAVATAR: {
          if ("layout/view_user_avatar_0".equals(tag)) {
            return new ViewUserAvatarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_user_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEUSERPROFILE: {
          if ("layout/view_home_user_profile_0".equals(tag)) {
            return new ViewHomeUserProfileBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_home_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHYPERRECYCLERVIEW: {
          if ("layout/view_hyper_recyclerview_0".equals(tag)) {
            return new ViewHyperRecyclerviewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_hyper_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROOMNOTICE: {
          if ("layout/view_room_notice_0".equals(tag)) {
            return new ViewRoomNoticeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_room_notice is invalid. Received: " + tag);
        }
        // The last case, local id 105. A view of this layout whose tag names another layout throws
        // here rather than returning null.
        case  LAYOUT_VIEWROOMSEATS: {
          if ("layout/view_room_seats_0".equals(tag)) {
            return new ViewRoomSeatsBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_room_seats is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layout (local id 0) or for a known layout that has no array case in
    // the switch above.
    return null;
  }

  /**
   * Turns a root tag string back into its R.layout id, the reverse of the tag check in
   * getDataBinder. The result is a resource id, not one of the local ids 1 to 111. The first call,
   * null tags aside, triggers initialisation of InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so its table is not built by a
    // null-only call.
    if (tag == null) {
      return 0;
    }
    // Exact-match HashMap lookup. Example: "layout/view_room_seats_0" yields
    // R.layout.view_room_seats, while "layout/view_room_seats_1" or a tag owned by another module
    // finds no entry and yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so a missing key returns 0 instead of throwing
    // NullPointerException. 0 is not a valid Android resource id, so callers can treat it as
    // "unknown tag".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name registered for a binding-variable id, or null when the id has no
   * entry. Example: 17 gives "roomViewModel" and 0 gives "_all", while 45, -1 or any other id not
   * put below gives null. The first call triggers the static initialisation of InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and that null is returned unchanged; callers
    // must handle it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding two freshly created mappers on each call. The data binding runtime
   * can consult these for layout ids and tags that this mapper rejects with null or 0, which is
   * why unknown ids above return null instead of throwing.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity 2 matches the number of mappers added, so the list does not grow while
    // it is being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx baseAdapters mapper is added first and the com.chad.library mapper second; the
    // list keeps that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class. The JVM initialises it, running the static block below, on the first
   * access to sKeys, so the name table is built on the first convertBrIdToString call rather than
   * when DataBinderMapperImpl loads. Class initialisation completes before any thread can read
   * sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Filled with 45 entries under keys 0 through 44, contiguous and without repeats. SparseArray
     * holds int keys without boxing and finds them by binary search.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(46);

    static {
      // Key 0 is paired with "_all". Every other key maps a variable name used in the layouts to
      // its numeric id.
      sKeys.put(0, "_all");
      sKeys.put(1, "template");
      sKeys.put(2, "boardViewModel");
      sKeys.put(3, "userInfo");
      sKeys.put(4, "role");
      sKeys.put(5, "noticeViewModel");
      sKeys.put(6, "messageListViewModel");
      sKeys.put(7, "itemMsgViewModel");
      sKeys.put(8, "roomListViewModel");
      sKeys.put(9, "oneClickViewModel");
      sKeys.put(10, "squareViewModel");
      sKeys.put(11, "roomSettingModel");
      sKeys.put(12, "roomSettingViewModel");
      sKeys.put(13, "roomStatus");
      sKeys.put(14, "boardConfigWrap");
      sKeys.put(15, "boardListViewModel");
      sKeys.put(16, "voteRecord");
      sKeys.put(17, "roomViewModel");
      sKeys.put(18, "itemBoardListViewModel");
      sKeys.put(19, "itemBoardGroupViewModel");
      // Key 20 is the plain name "model". The table holds one id per name, so layouts that declare
      // a variable of the same name, such as "item" at 24 or "obj" at 40, share that id.
      sKeys.put(20, "model");
      sKeys.put(21, "roomSeatsItem");
      sKeys.put(22, "boardGroup");
      sKeys.put(23, "friendsListViewModel");
      sKeys.put(24, "item");
      sKeys.put(25, "adapter");
      sKeys.put(26, "boardConfig");
      sKeys.put(27, "adViewModel");
      sKeys.put(28, "itemBoardTextViewModel");
      sKeys.put(29, "listItemViewModel");
      sKeys.put(30, "settingsViewModel");
      sKeys.put(31, "message");
      sKeys.put(32, "hallRoomInfo");
      sKeys.put(33, "splashViewModel");
      sKeys.put(34, "mainViewModel");
      sKeys.put(35, "homeViewModel");
      sKeys.put(36, "shopViewModel");
      sKeys.put(37, "schemeViewModel");
      sKeys.put(38, "seatItem");
      sKeys.put(39, "addFriendViewModel");
      sKeys.put(40, "obj");
      sKeys.put(41, "chatViewModel");
      sKeys.put(42, "testViewModel");
      sKeys.put(43, "friendsViewModel");
      // Key 44 is the last entry. Any id above 44 or below 0 is absent and makes
      // convertBrIdToString return null.
      sKeys.put(44, "loginViewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId, initialised lazily on first access in
   * the same way as InnerBrLookup. Its keys must stay identical, character for character, to the
   * tag literals checked in getDataBinder; a mismatch would let one direction succeed while the
   * other returns null or 0.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 111 makes HashMap allocate 128 buckets with a resize threshold of 96 (0.75
     * of 128). The 97th put therefore doubles the table to 256 buckets once during the static
     * block, and the map is not modified afterwards.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(111);

    static {
      // Example pair: the tag "layout/activity_ad_0" maps to R.layout.activity_ad, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to local id 1. Following both tables takes a tag to the
      // switch case that accepts it.
      sKeys.put("layout/activity_ad_0", R.layout.activity_ad);
      sKeys.put("layout/activity_base_new_0", R.layout.activity_base_new);
      sKeys.put("layout/activity_bind_mobile_0", R.layout.activity_bind_mobile);
      sKeys.put("layout/activity_bind_mobile_info_0", R.layout.activity_bind_mobile_info);
      sKeys.put("layout/activity_board_list_0", R.layout.activity_board_list);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_one_click_login_0", R.layout.activity_one_click_login);
      sKeys.put("layout/activity_room_0", R.layout.activity_room);
      sKeys.put("layout/activity_room_setting_0", R.layout.activity_room_setting);
      sKeys.put("layout/activity_scheme_0", R.layout.activity_scheme);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/fragment_add_friend_0", R.layout.fragment_add_friend);
      sKeys.put("layout/fragment_board_list_0", R.layout.fragment_board_list);
      sKeys.put("layout/fragment_friends_0", R.layout.fragment_friends);
      sKeys.put("layout/fragment_friends_list_0", R.layout.fragment_friends_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_match_0", R.layout.fragment_match);
      sKeys.put("layout/fragment_message_list_0", R.layout.fragment_message_list);
      sKeys.put("layout/fragment_room_list_0", R.layout.fragment_room_list);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_square_0", R.layout.fragment_square);
      sKeys.put("layout/item_add_friend_0", R.layout.item_add_friend);
      sKeys.put("layout/item_board_list_0", R.layout.item_board_list);
      sKeys.put("layout/item_board_role_0", R.layout.item_board_role);
      sKeys.put("layout/item_board_text_0", R.layout.item_board_text);
      sKeys.put("layout/item_board_type_text_0", R.layout.item_board_type_text);
      sKeys.put("layout/item_chat_message_receive_0", R.layout.item_chat_message_receive);
      sKeys.put("layout/item_chat_message_send_0", R.layout.item_chat_message_send);
      sKeys.put("layout/item_contest_police_vote_record_0", R.layout.item_contest_police_vote_record);
      sKeys.put("layout/item_dialog_avatar_0", R.layout.item_dialog_avatar);
      sKeys.put("layout/item_dialog_game_title_icon_0", R.layout.item_dialog_game_title_icon);
      sKeys.put("layout/item_friends_list_0", R.layout.item_friends_list);
      sKeys.put("layout/item_friends_tab_0", R.layout.item_friends_tab);
      sKeys.put("layout/item_game_template_0", R.layout.item_game_template);
      sKeys.put("layout/item_group_board_0", R.layout.item_group_board);
      sKeys.put("layout/item_invite_friend_0", R.layout.item_invite_friend);
      sKeys.put("layout/item_invite_message_receive_0", R.layout.item_invite_message_receive);
      sKeys.put("layout/item_invite_message_send_0", R.layout.item_invite_message_send);
      sKeys.put("layout/item_message_list_0", R.layout.item_message_list);
      sKeys.put("layout/item_not_known_message_receive_0", R.layout.item_not_known_message_receive);
      sKeys.put("layout/item_not_known_message_send_0", R.layout.item_not_known_message_send);
      sKeys.put("layout/item_room_message_0", R.layout.item_room_message);
      sKeys.put("layout/item_room_notice_day_mode_0", R.layout.item_room_notice_day_mode);
      sKeys.put("layout/item_room_notice_exile_notice_0", R.layout.item_room_notice_exile_notice);
      sKeys.put("layout/item_room_notice_exile_pk_0", R.layout.item_room_notice_exile_pk);
      sKeys.put("layout/item_room_notice_im_text_0", R.layout.item_room_notice_im_text);
      sKeys.put("layout/item_room_notice_left_text_0", R.layout.item_room_notice_left_text);
      sKeys.put("layout/item_room_notice_phase_0", R.layout.item_room_notice_phase);
      sKeys.put("layout/item_room_notice_police_pk_0", R.layout.item_room_notice_police_pk);
      sKeys.put("layout/item_room_notice_police_vote_0", R.layout.item_room_notice_police_vote);
      sKeys.put("layout/item_room_notice_simple_text_0", R.layout.item_room_notice_simple_text);
      sKeys.put("layout/item_room_seat_0", R.layout.item_room_seat);
      sKeys.put("layout/item_room_square_0", R.layout.item_room_square);
      sKeys.put("layout/item_room_vote_detail_0", R.layout.item_room_vote_detail);
      sKeys.put("layout/item_seat_no_0", R.layout.item_seat_no);
      sKeys.put("layout/view_board_filter_0", R.layout.view_board_filter);
      sKeys.put("layout/view_board_title_indicator_0", R.layout.view_board_title_indicator);
      sKeys.put("layout/view_chat_action_dialog_0", R.layout.view_chat_action_dialog);
      sKeys.put("layout/view_confirm_dialog_0", R.layout.view_confirm_dialog);
      // view_data_empty has a single tag entry even though both getDataBinder overloads bind it.
      // The tag identifies the layout, not the constructor that will be used.
      sKeys.put("layout/view_data_empty_0", R.layout.view_data_empty);
      sKeys.put("layout/view_dialog_ads_0", R.layout.view_dialog_ads);
      sKeys.put("layout/view_dialog_avatar_0", R.layout.view_dialog_avatar);
      // The "_2" here is part of the layout name view_dialog_avatar_2, and "_0" is the suffix
      // every tag in this table ends with; this key and "layout/view_dialog_avatar_0" are separate
      // entries for separate layouts.
      sKeys.put("layout/view_dialog_avatar_2_0", R.layout.view_dialog_avatar_2);
      sKeys.put("layout/view_dialog_avatar_3_0", R.layout.view_dialog_avatar_3);
      sKeys.put("layout/view_dialog_choose_role_0", R.layout.view_dialog_choose_role);
      sKeys.put("layout/view_dialog_contest_police_0", R.layout.view_dialog_contest_police);
      sKeys.put("layout/view_dialog_contest_police_notice_0", R.layout.view_dialog_contest_police_notice);
      sKeys.put("layout/view_dialog_contest_police_result_0", R.layout.view_dialog_contest_police_result);
      sKeys.put("layout/view_dialog_enter_room_error_0", R.layout.view_dialog_enter_room_error);
      sKeys.put("layout/view_dialog_game_title_0", R.layout.view_dialog_game_title);
      sKeys.put("layout/view_dialog_game_title_3_0", R.layout.view_dialog_game_title_3);
      sKeys.put("layout/view_dialog_mark_role_0", R.layout.view_dialog_mark_role);
      sKeys.put("layout/view_dialog_police_quit_common_0", R.layout.view_dialog_police_quit_common);
      sKeys.put("layout/view_dialog_prefect_profile_0", R.layout.view_dialog_prefect_profile);
      sKeys.put("layout/view_dialog_quick_match_0", R.layout.view_dialog_quick_match);
      sKeys.put("layout/view_dialog_recommend_game_0", R.layout.view_dialog_recommend_game);
      sKeys.put("layout/view_dialog_search_room_0", R.layout.view_dialog_search_room);
      sKeys.put("layout/view_dialog_skill_disable_0", R.layout.view_dialog_skill_disable);
      sKeys.put("layout/view_dialog_skill_simple_0", R.layout.view_dialog_skill_simple);
      sKeys.put("layout/view_dialog_svga_popup_0", R.layout.view_dialog_svga_popup);
      sKeys.put("layout/view_dialog_svga_role_popup_0", R.layout.view_dialog_svga_role_popup);
      sKeys.put("layout/view_dialog_svga_simple_popup_0", R.layout.view_dialog_svga_simple_popup);
      sKeys.put("layout/view_dialog_terrify_0", R.layout.view_dialog_terrify);
      sKeys.put("layout/view_dialog_transfer_police_badge_0", R.layout.view_dialog_transfer_police_badge);
      sKeys.put("layout/view_dialog_witch_0", R.layout.view_dialog_witch);
      sKeys.put("layout/view_friends_avatar_0", R.layout.view_friends_avatar);
      sKeys.put("layout/view_game_day_0", R.layout.view_game_day);
      sKeys.put("layout/view_home_hexagon_0", R.layout.view_home_hexagon);
      sKeys.put("layout/view_home_user_profile_0", R.layout.view_home_user_profile);
      sKeys.put("layout/view_hyper_recyclerview_0", R.layout.view_hyper_recyclerview);
      sKeys.put("layout/view_invite_friend_0", R.layout.view_invite_friend);
      sKeys.put("layout/view_invite_notice_0", R.layout.view_invite_notice);
      sKeys.put("layout/view_privacy_dialog_0", R.layout.view_privacy_dialog);
      sKeys.put("layout/view_quick_match_countdown_0", R.layout.view_quick_match_countdown);
      sKeys.put("layout/view_role_card_0", R.layout.view_role_card);
      sKeys.put("layout/view_room_audio_test_0", R.layout.view_room_audio_test);
      sKeys.put("layout/view_room_barrage_control_0", R.layout.view_room_barrage_control);
      sKeys.put("layout/view_room_bottom_0", R.layout.view_room_bottom);
      sKeys.put("layout/view_room_notice_0", R.layout.view_room_notice);
      sKeys.put("layout/view_room_seats_0", R.layout.view_room_seats);
      sKeys.put("layout/view_room_setting_0", R.layout.view_room_setting);
      sKeys.put("layout/view_seat_wolf_target_0", R.layout.view_seat_wolf_target);
      sKeys.put("layout/view_send_comment_0", R.layout.view_send_comment);
      sKeys.put("layout/view_square_tab_0", R.layout.view_square_tab);
      sKeys.put("layout/view_up_police_dialog_0", R.layout.view_up_police_dialog);
      // Final entry, the 111th, matching the last local id. After this line getLayoutId can
      // resolve a tag for each layout this mapper binds.
      sKeys.put("layout/view_user_avatar_0", R.layout.view_user_avatar);
    }
  }
}

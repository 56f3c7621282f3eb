/*
 * Holds int identifiers for text entries, one public static final field per name, each of the form
 * 0x7f10xxxx. Names are listed in ASCII order, and values rise down the list. Every field except
 * frame_rate_get is a compile-time constant fixed at its declaration. frame_rate_get is a blank
 * final set in the static initializer, so it is read from this class at run time instead of being
 * copied into callers.
 */
package app.resource;

/**
 * The class has only static fields and is final, so it cannot be extended. Java still supplies an
 * implicit public constructor.
 */
public final class StringIds {
  /**
   * The abc_* names form a contiguous run from 0x7f100002 to 0x7f10001c, one step per name. The
   * values then jump to 0x7f100026 at app_name.
   */
  public static final int abc_action_bar_home_description=0x7f100002;
  public static final int abc_action_bar_up_description=0x7f100003;
  public static final int abc_action_menu_overflow_description=0x7f100004;
  public static final int abc_action_mode_done=0x7f100005;
  public static final int abc_activity_chooser_view_see_all=0x7f100006;
  public static final int abc_activitychooserview_choose_application=0x7f100007;
  public static final int abc_capital_off=0x7f100008;
  public static final int abc_capital_on=0x7f100009;
  public static final int abc_menu_alt_shortcut_label=0x7f10000a;
  public static final int abc_menu_ctrl_shortcut_label=0x7f10000b;
  public static final int abc_menu_delete_shortcut_label=0x7f10000c;
  public static final int abc_menu_enter_shortcut_label=0x7f10000d;
  public static final int abc_menu_function_shortcut_label=0x7f10000e;
  public static final int abc_menu_meta_shortcut_label=0x7f10000f;
  public static final int abc_menu_shift_shortcut_label=0x7f100010;
  public static final int abc_menu_space_shortcut_label=0x7f100011;
  public static final int abc_menu_sym_shortcut_label=0x7f100012;
  public static final int abc_prepend_shortcut_label=0x7f100013;
  public static final int abc_search_hint=0x7f100014;
  public static final int abc_searchview_description_clear=0x7f100015;
  public static final int abc_searchview_description_query=0x7f100016;
  public static final int abc_searchview_description_search=0x7f100017;
  public static final int abc_searchview_description_submit=0x7f100018;
  public static final int abc_searchview_description_voice=0x7f100019;
  public static final int abc_shareactionprovider_share_with=0x7f10001a;
  public static final int abc_shareactionprovider_share_with_application=0x7f10001b;
  public static final int abc_toolbar_collapse_description=0x7f10001c;
  public static final int app_name=0x7f100026;
  public static final int broadcast_page=0x7f100038;
  public static final int cancel=0x7f10003a;
  public static final int capture=0x7f10003b;
  public static final int capture_and_record=0x7f10003c;
  /**
   * close_record (0x7f10004c) and close_smart_detect (0x7f10004e) leave 0x7f10004d unused in this
   * table, so gaps between neighbouring values are normal here.
   */
  public static final int close_hard_decode=0x7f10004b;
  public static final int close_record=0x7f10004c;
  public static final int close_smart_detect=0x7f10004e;
  public static final int exit_fisheye_button=0x7f100081;
  public static final int fish_eye=0x7f10008e;
  public static final int fisheye_180_button=0x7f10008f;
  public static final int fisheye_360_button=0x7f100090;
  public static final int fisheye_control_cyc_button=0x7f100091;
  public static final int fisheye_control_cyc_spl_button=0x7f100092;
  public static final int fisheye_control_origin_button=0x7f100093;
  public static final int fisheye_control_pla_button=0x7f100094;
  public static final int fisheye_control_ptz_button=0x7f100095;
  public static final int fisheye_control_sem_button=0x7f100096;
  /**
   * frame_rate_get is the only blank final in this class. Its value, 0x7f100097, is assigned below
   * and places it directly before frame_rate_set (0x7f100098), so the run from frame_rate_get to
   * frame_rate_set_tip stays contiguous. Because it is not a compile-time constant, it cannot be a
   * switch case label.
   */
  public static final int frame_rate_get;
  public static final int frame_rate_set=0x7f100098;
  public static final int frame_rate_set_expected=0x7f100099;
  public static final int frame_rate_set_tip=0x7f10009a;
  public static final int notice=0x7f100112;
  public static final int open_fisheye_button=0x7f10011d;
  public static final int open_hard_decode=0x7f10011e;
  public static final int open_smart_detect=0x7f10011f;
  public static final int pause=0x7f100136;
  public static final int play_setting=0x7f10014e;
  public static final int playback=0x7f10014f;
  public static final int playback_end_time=0x7f100150;
  public static final int playback_speed=0x7f100151;
  public static final int playback_start_time=0x7f100152;
  public static final int playback_time_set=0x7f100153;
  public static final int please_input_broadcast_indexcodes=0x7f10015a;
  public static final int please_input_broadcast_uri=0x7f10015b;
  public static final int please_input_expected_rate=0x7f10015d;
  public static final int please_input_playback_uri=0x7f100161;
  public static final int please_input_preview_uri=0x7f100162;
  public static final int please_input_voicetalk_uri=0x7f100164;
  public static final int preview_or_talk=0x7f100168;
  public static final int real_preview=0x7f100171;
  public static final int resume=0x7f100175;
  public static final int search_menu_title=0x7f10017c;
  public static final int set=0x7f100185;
  public static final int sound=0x7f10018c;
  public static final int sound_close=0x7f10018d;
  public static final int sound_open=0x7f10018e;
  public static final int start_broadcast=0x7f100190;
  public static final int start_playback=0x7f100191;
  public static final int start_preview=0x7f100192;
  public static final int start_record=0x7f100193;
  public static final int start_talk=0x7f100194;
  public static final int status_bar_notification_info_overflow=0x7f100198;
  public static final int stop_broadcast=0x7f10019e;
  public static final int stop_playback=0x7f10019f;
  public static final int stop_preview=0x7f1001a0;
  public static final int stop_talk=0x7f1001a1;
  public static final int title_activity_playback=0x7f1001a9;
  public static final int title_activity_preview=0x7f1001aa;
  public static final int voice_talk=0x7f1001bc;
  /**
   * window_mode_change, window_mode_four and window_mode_one take the three highest values,
   * 0x7f1001c4 to 0x7f1001c6.
   */
  public static final int window_mode_change=0x7f1001c4;
  public static final int window_mode_four=0x7f1001c5;
  public static final int window_mode_one=0x7f1001c6;

  static {
    // This must be the only assignment to frame_rate_get. The compiler rejects the class if the
    // line is removed or a second assignment is added. It runs once, when StringIds is
    // initialized.
    frame_rate_get=0x7f100097;
  }
}

/*
 * Gives each color resource of the app a fixed int ID, one public static final field per named
 * color, so code can pass a field such as white to Android resource lookups instead of a name
 * string. Every value follows the Android resource ID layout 0xPPTTEEEE: the package byte 0x7f,
 * the type byte 0x06 shared by all fields here, and a 16-bit entry index. The entry indices run
 * without gaps from 0x0000 to 0x016a, in the same order as the field names, which are sorted
 * case-sensitively by character code. The fields do not depend on one another, and the class holds
 * no state beyond them, so no call order applies.
 */
package com.elneto.esh;

/**
 * Final and holding only constant fields. Each field is a constant variable under the Java
 * language rules, so any class that reads one compiles in the literal int in place of the field
 * reference. A changed value here therefore reaches other classes only once they are rebuilt too.
 * The same rule lets these fields serve as case labels in a switch statement.
 */
public final class R$color {
  /**
   * Entry index 0. Its value 0x7f060000 is 2130706432 plus 393216, which is 2131099648. Every ID
   * here is a positive int, since the top byte 0x7f is below 0x80. This name sorts first because
   * uppercase T (code 84) comes before lowercase a (code 97).
   */
  public static final int Text=0x7f060000;
  /**
   * The abc_ names fill one contiguous run of entries. The last of them, abc_tint_switch_track,
   * sits at 0x0019, so the run covers indices 1 through 25.
   */
  public static final int abc_background_cache_hint_selector_material_dark=0x7f060001;
  public static final int abc_background_cache_hint_selector_material_light=0x7f060002;
  public static final int abc_btn_colored_borderless_text_material=0x7f060003;
  public static final int abc_btn_colored_text_material=0x7f060004;
  public static final int abc_color_highlight_material=0x7f060005;
  public static final int abc_decor_view_status_guard=0x7f060006;
  public static final int abc_decor_view_status_guard_light=0x7f060007;
  public static final int abc_hint_foreground_material_dark=0x7f060008;
  public static final int abc_hint_foreground_material_light=0x7f060009;
  public static final int abc_primary_text_disable_only_material_dark=0x7f06000a;
  public static final int abc_primary_text_disable_only_material_light=0x7f06000b;
  public static final int abc_primary_text_material_dark=0x7f06000c;
  public static final int abc_primary_text_material_light=0x7f06000d;
  public static final int abc_search_url_text=0x7f06000e;
  public static final int abc_search_url_text_normal=0x7f06000f;
  public static final int abc_search_url_text_pressed=0x7f060010;
  public static final int abc_search_url_text_selected=0x7f060011;
  public static final int abc_secondary_text_material_dark=0x7f060012;
  public static final int abc_secondary_text_material_light=0x7f060013;
  public static final int abc_tint_btn_checkable=0x7f060014;
  public static final int abc_tint_default=0x7f060015;
  public static final int abc_tint_edittext=0x7f060016;
  public static final int abc_tint_seek_thumb=0x7f060017;
  public static final int abc_tint_spinner=0x7f060018;
  public static final int abc_tint_switch_track=0x7f060019;
  /**
   * The sort compares every character, not word parts. accent_material_dark (entry 0x1a) comes
   * before accent_material_light because d precedes l, and each dark and light pair in the class
   * lists dark first for the same reason.
   */
  public static final int accent_material_dark=0x7f06001a;
  public static final int accent_material_light=0x7f06001b;
  public static final int androidx_core_ripple_material_light=0x7f06001c;
  public static final int androidx_core_secondary_text_default_material_light=0x7f06001d;
  public static final int background_closeitem_gray=0x7f06001e;
  public static final int background_floating_material_dark=0x7f06001f;
  public static final int background_floating_material_light=0x7f060020;
  public static final int background_gray=0x7f060021;
  public static final int background_material_dark=0x7f060022;
  public static final int background_material_light=0x7f060023;
  public static final int beijin=0x7f060024;
  /**
   * Case-sensitive ordering puts bg_NewBlue (entry 0x25) ahead of bg_blue_no_change (0x26), since
   * N is 78 and b is 98. By the same rule, bg_newGray lands at 0x2a, after bg_gray_eee at 0x29,
   * and bg_yanqiRed at 0x2e follows bg_title at 0x2d.
   */
  public static final int bg_NewBlue=0x7f060025;
  public static final int bg_blue_no_change=0x7f060026;
  public static final int bg_city_select_text_color_selector=0x7f060027;
  public static final int bg_grave=0x7f060028;
  public static final int bg_gray_eee=0x7f060029;
  public static final int bg_newGray=0x7f06002a;
  public static final int bg_radio_foot_checked=0x7f06002b;
  public static final int bg_radio_foot_unchecked=0x7f06002c;
  public static final int bg_title=0x7f06002d;
  public static final int bg_yanqiRed=0x7f06002e;
  public static final int bg_zhuan=0x7f06002f;
  /**
   * black and black_0 are distinct resources with their own entries, 0x30 and 0x31. A name sorts
   * before any longer name it prefixes, so the bare name comes first in each family: blue at 0x36,
   * gray at 0x9f, green at 0xb1, red at 0x13a and white at 0x164.
   */
  public static final int black=0x7f060030;
  public static final int black_0=0x7f060031;
  /**
   * Digits (codes 48 to 57) sort before letters. That is why black_020024 and black_0f1a2b follow
   * black_0 in character order, with 2 ahead of f in the second place after the underscore.
   */
  public static final int black_020024=0x7f060032;
  public static final int black_0f1a2b=0x7f060033;
  public static final int black_302C48=0x7f060034;
  public static final int black_68512F=0x7f060035;
  public static final int blue=0x7f060036;
  public static final int blue_0000FF=0x7f060037;
  public static final int blue_3598dc=0x7f060038;
  public static final int blue_3d88f3=0x7f060039;
  public static final int border_color=0x7f06003a;
  public static final int bright_foreground_disabled_material_dark=0x7f06003b;
  public static final int bright_foreground_disabled_material_light=0x7f06003c;
  public static final int bright_foreground_inverse_material_dark=0x7f06003d;
  public static final int bright_foreground_inverse_material_light=0x7f06003e;
  public static final int bright_foreground_material_dark=0x7f06003f;
  public static final int bright_foreground_material_light=0x7f060040;
  public static final int btn_background_gray_light=0x7f060041;
  public static final int btn_color=0x7f060042;
  public static final int btn_darkGray=0x7f060043;
  public static final int btn_outside_bg=0x7f060044;
  public static final int btn_outside_line_dark=0x7f060045;
  public static final int button_material_dark=0x7f060046;
  public static final int button_material_light=0x7f060047;
  public static final int calendar_background=0x7f060048;
  public static final int calendar_zhe_day=0x7f060049;
  public static final int cardview_dark_background=0x7f06004a;
  public static final int cardview_light_background=0x7f06004b;
  public static final int cardview_shadow_end_color=0x7f06004c;
  public static final int cardview_shadow_start_color=0x7f06004d;
  public static final int checkbox_themeable_attribute_color=0x7f06004e;
  /**
   * colorAccent, colorPrimary and colorPrimaryDark (entries 0x4f to 0x51) sort before every color_
   * name. Uppercase letters (65 to 90) come before the underscore (95).
   */
  public static final int colorAccent=0x7f06004f;
  public static final int colorPrimary=0x7f060050;
  public static final int colorPrimaryDark=0x7f060051;
  /**
   * The entry index is the low 16 bits. 0x7f060052 AND 0xFFFF gives 0x52, which is 82, so this is
   * the 83rd field counting from Text at 0. Within the color_ run, digit-led suffixes come first,
   * then color_FF2DB793 and color_FFDCF5EF, then the lowercase ones ending with color_hei_8.
   */
  public static final int color_3355abed=0x7f060052;
  public static final int color_3371edcd=0x7f060053;
  public static final int color_55abed=0x7f060054;
  public static final int color_71edcd=0x7f060055;
  public static final int color_FF2DB793=0x7f060056;
  public static final int color_FFDCF5EF=0x7f060057;
  public static final int color_c6c4c4=0x7f060058;
  public static final int color_chart=0x7f060059;
  public static final int color_edf7f9=0x7f06005a;
  public static final int color_hei_8=0x7f06005b;
  public static final int comment_text=0x7f06005c;
  public static final int comment_text_bottom=0x7f06005d;
  /**
   * corlor_eeeeee sorts by its literal spelling, after comment_text_bottom at 0x5d and before cyan
   * at 0x5f. Code must use exactly this name to reach entry 0x5e.
   */
  public static final int corlor_eeeeee=0x7f06005e;
  public static final int cyan=0x7f06005f;
  public static final int dashline_color=0x7f060060;
  public static final int deep_gray=0x7f060061;
  public static final int deep_red=0x7f060062;
  /**
   * The design_ names form one run from entry 0x63 to 0x88, which is 38 fields. Inside it,
   * design_dark_default_color_ and design_default_color_ each hold the same 13 suffixes, from
   * background to surface, at 0x65 to 0x71 and at 0x72 to 0x7e.
   */
  public static final int design_bottom_navigation_shadow_color=0x7f060063;
  public static final int design_box_stroke_color=0x7f060064;
  public static final int design_dark_default_color_background=0x7f060065;
  public static final int design_dark_default_color_error=0x7f060066;
  public static final int design_dark_default_color_on_background=0x7f060067;
  public static final int design_dark_default_color_on_error=0x7f060068;
  public static final int design_dark_default_color_on_primary=0x7f060069;
  public static final int design_dark_default_color_on_secondary=0x7f06006a;
  public static final int design_dark_default_color_on_surface=0x7f06006b;
  public static final int design_dark_default_color_primary=0x7f06006c;
  public static final int design_dark_default_color_primary_dark=0x7f06006d;
  public static final int design_dark_default_color_primary_variant=0x7f06006e;
  public static final int design_dark_default_color_secondary=0x7f06006f;
  public static final int design_dark_default_color_secondary_variant=0x7f060070;
  public static final int design_dark_default_color_surface=0x7f060071;
  public static final int design_default_color_background=0x7f060072;
  public static final int design_default_color_error=0x7f060073;
  public static final int design_default_color_on_background=0x7f060074;
  public static final int design_default_color_on_error=0x7f060075;
  public static final int design_default_color_on_primary=0x7f060076;
  public static final int design_default_color_on_secondary=0x7f060077;
  public static final int design_default_color_on_surface=0x7f060078;
  public static final int design_default_color_primary=0x7f060079;
  public static final int design_default_color_primary_dark=0x7f06007a;
  public static final int design_default_color_primary_variant=0x7f06007b;
  public static final int design_default_color_secondary=0x7f06007c;
  public static final int design_default_color_secondary_variant=0x7f06007d;
  public static final int design_default_color_surface=0x7f06007e;
  public static final int design_error=0x7f06007f;
  public static final int design_fab_shadow_end_color=0x7f060080;
  public static final int design_fab_shadow_mid_color=0x7f060081;
  public static final int design_fab_shadow_start_color=0x7f060082;
  public static final int design_fab_stroke_end_inner_color=0x7f060083;
  public static final int design_fab_stroke_end_outer_color=0x7f060084;
  public static final int design_fab_stroke_top_inner_color=0x7f060085;
  public static final int design_fab_stroke_top_outer_color=0x7f060086;
  public static final int design_icon_tint=0x7f060087;
  public static final int design_snackbar_background_color=0x7f060088;
  public static final int dim_foreground_disabled_material_dark=0x7f060089;
  public static final int dim_foreground_disabled_material_light=0x7f06008a;
  public static final int dim_foreground_material_dark=0x7f06008b;
  public static final int dim_foreground_material_light=0x7f06008c;
  public static final int error_color_material_dark=0x7f06008d;
  public static final int error_color_material_light=0x7f06008e;
  public static final int event_center=0x7f06008f;
  public static final int filter_main_color=0x7f060090;
  public static final int filter_main_color_tr99=0x7f060091;
  public static final int first=0x7f060092;
  public static final int first_dianji=0x7f060093;
  /**
   * The fontColor_ names (0x94 to 0x98) come before font_Brown at 0x99 because C (67) sorts ahead
   * of the underscore (95).
   */
  public static final int fontColor_blue=0x7f060094;
  public static final int fontColor_lightGray=0x7f060095;
  public static final int fontColor_lightOrange=0x7f060096;
  public static final int fontColor_lightblue=0x7f060097;
  public static final int fontColor_red=0x7f060098;
  public static final int font_Brown=0x7f060099;
  public static final int font_newGray=0x7f06009a;
  public static final int font_new_rerColor=0x7f06009b;
  public static final int foreground_material_dark=0x7f06009c;
  public static final int foreground_material_light=0x7f06009d;
  public static final int forget_pwd=0x7f06009e;
  public static final int gray=0x7f06009f;
  /**
   * Within the gray_ run, the suffixes order digits before uppercase and uppercase before
   * lowercase. gray_9FA7B2 (0xa8) precedes gray_B4BDCB (0xa9), which precedes gray_cccccc (0xaa).
   */
  public static final int gray_333333=0x7f0600a0;
  public static final int gray_607d8b=0x7f0600a1;
  public static final int gray_65696C=0x7f0600a2;
  public static final int gray_666666=0x7f0600a3;
  public static final int gray_828D9F=0x7f0600a4;
  public static final int gray_888888=0x7f0600a5;
  public static final int gray_97a7b2=0x7f0600a6;
  public static final int gray_999999=0x7f0600a7;
  public static final int gray_9FA7B2=0x7f0600a8;
  public static final int gray_B4BDCB=0x7f0600a9;
  public static final int gray_cccccc=0x7f0600aa;
  public static final int gray_d9dde2=0x7f0600ab;
  public static final int gray_dddddd=0x7f0600ac;
  public static final int gray_e9ecef=0x7f0600ad;
  public static final int gray_f7=0x7f0600ae;
  public static final int gray_holo_dark=0x7f0600af;
  public static final int gray_holo_light=0x7f0600b0;
  public static final int green=0x7f0600b1;
  public static final int green_00d8b0=0x7f0600b2;
  public static final int green_3300d8b0=0x7f0600b3;
  public static final int green_55c374=0x7f0600b4;
  public static final int green_bg_10531M=0x7f0600b5;
  public static final int highlighted_text_material_dark=0x7f0600b6;
  public static final int highlighted_text_material_light=0x7f0600b7;
  public static final int horizontal_divider=0x7f0600b8;
  public static final int horizontal_toutiao=0x7f0600b9;
  public static final int item_content_color=0x7f0600ba;
  public static final int item_main_color=0x7f0600bb;
  public static final int item_other_color=0x7f0600bc;
  public static final int jt1=0x7f0600bd;
  /**
   * light_gray2 follows light_gray as the longer name with the same start, and light_yellow2 at
   * 0xc0 follows both.
   */
  public static final int light_gray=0x7f0600be;
  public static final int light_gray2=0x7f0600bf;
  public static final int light_yellow2=0x7f0600c0;
  public static final int line=0x7f0600c1;
  public static final int line_color_Gray=0x7f0600c2;
  public static final int line_dash=0x7f0600c3;
  public static final int line_new=0x7f0600c4;
  public static final int list_item_click=0x7f0600c5;
  public static final int ll_background_10501=0x7f0600c6;
  public static final int ll_graybg=0x7f0600c7;
  public static final int lv_cacheColorHint=0x7f0600c8;
  public static final int main_color=0x7f0600c9;
  /**
   * The material_ run spans entries 0xca to 0xe5. Numeric suffixes sort as text, not as numbers,
   * so material_grey_50 (0xd1) falls after material_grey_300 (0xd0) and before material_grey_600
   * (0xd2).
   */
  public static final int material_blue_grey_800=0x7f0600ca;
  public static final int material_blue_grey_900=0x7f0600cb;
  public static final int material_blue_grey_950=0x7f0600cc;
  public static final int material_deep_teal_200=0x7f0600cd;
  public static final int material_deep_teal_500=0x7f0600ce;
  public static final int material_grey_100=0x7f0600cf;
  public static final int material_grey_300=0x7f0600d0;
  public static final int material_grey_50=0x7f0600d1;
  public static final int material_grey_600=0x7f0600d2;
  public static final int material_grey_800=0x7f0600d3;
  public static final int material_grey_850=0x7f0600d4;
  public static final int material_grey_900=0x7f0600d5;
  public static final int material_on_background_disabled=0x7f0600d6;
  public static final int material_on_background_emphasis_high_type=0x7f0600d7;
  public static final int material_on_background_emphasis_medium=0x7f0600d8;
  public static final int material_on_primary_disabled=0x7f0600d9;
  public static final int material_on_primary_emphasis_high_type=0x7f0600da;
  public static final int material_on_primary_emphasis_medium=0x7f0600db;
  public static final int material_on_surface_disabled=0x7f0600dc;
  public static final int material_on_surface_emphasis_high_type=0x7f0600dd;
  public static final int material_on_surface_emphasis_medium=0x7f0600de;
  public static final int material_on_surface_stroke=0x7f0600df;
  public static final int material_slider_active_tick_marks_color=0x7f0600e0;
  public static final int material_slider_active_track_color=0x7f0600e1;
  public static final int material_slider_halo_color=0x7f0600e2;
  public static final int material_slider_inactive_tick_marks_color=0x7f0600e3;
  public static final int material_slider_inactive_track_color=0x7f0600e4;
  public static final int material_slider_thumb_color=0x7f0600e5;
  public static final int mcv_text_date_dark=0x7f0600e6;
  public static final int mcv_text_date_light=0x7f0600e7;
  /**
   * The mtrl_ names make the largest prefix run in the class, entries 0xe8 to 0x11a. That is 282
   * minus 232, plus one, giving 51 fields.
   */
  public static final int mtrl_bottom_nav_colored_item_tint=0x7f0600e8;
  public static final int mtrl_bottom_nav_colored_ripple_color=0x7f0600e9;
  public static final int mtrl_bottom_nav_item_tint=0x7f0600ea;
  public static final int mtrl_bottom_nav_ripple_color=0x7f0600eb;
  public static final int mtrl_btn_bg_color_selector=0x7f0600ec;
  public static final int mtrl_btn_ripple_color=0x7f0600ed;
  public static final int mtrl_btn_stroke_color_selector=0x7f0600ee;
  public static final int mtrl_btn_text_btn_bg_color_selector=0x7f0600ef;
  public static final int mtrl_btn_text_btn_ripple_color=0x7f0600f0;
  public static final int mtrl_btn_text_color_disabled=0x7f0600f1;
  public static final int mtrl_btn_text_color_selector=0x7f0600f2;
  public static final int mtrl_btn_transparent_bg_color=0x7f0600f3;
  public static final int mtrl_calendar_item_stroke_color=0x7f0600f4;
  public static final int mtrl_calendar_selected_range=0x7f0600f5;
  public static final int mtrl_card_view_foreground=0x7f0600f6;
  public static final int mtrl_card_view_ripple=0x7f0600f7;
  public static final int mtrl_chip_background_color=0x7f0600f8;
  public static final int mtrl_chip_close_icon_tint=0x7f0600f9;
  public static final int mtrl_chip_ripple_color=0x7f0600fa;
  public static final int mtrl_chip_surface_color=0x7f0600fb;
  public static final int mtrl_chip_text_color=0x7f0600fc;
  public static final int mtrl_choice_chip_background_color=0x7f0600fd;
  public static final int mtrl_choice_chip_ripple_color=0x7f0600fe;
  public static final int mtrl_choice_chip_text_color=0x7f0600ff;
  public static final int mtrl_error=0x7f060100;
  public static final int mtrl_fab_bg_color_selector=0x7f060101;
  public static final int mtrl_fab_icon_text_color_selector=0x7f060102;
  public static final int mtrl_fab_ripple_color=0x7f060103;
  public static final int mtrl_filled_background_color=0x7f060104;
  public static final int mtrl_filled_icon_tint=0x7f060105;
  public static final int mtrl_filled_stroke_color=0x7f060106;
  public static final int mtrl_indicator_text_color=0x7f060107;
  public static final int mtrl_navigation_item_background_color=0x7f060108;
  public static final int mtrl_navigation_item_icon_tint=0x7f060109;
  public static final int mtrl_navigation_item_text_color=0x7f06010a;
  public static final int mtrl_on_primary_text_btn_text_color_selector=0x7f06010b;
  public static final int mtrl_outlined_icon_tint=0x7f06010c;
  public static final int mtrl_outlined_stroke_color=0x7f06010d;
  public static final int mtrl_popupmenu_overlay_color=0x7f06010e;
  public static final int mtrl_scrim_color=0x7f06010f;
  public static final int mtrl_tabs_colored_ripple_color=0x7f060110;
  public static final int mtrl_tabs_icon_color_selector=0x7f060111;
  public static final int mtrl_tabs_icon_color_selector_colored=0x7f060112;
  public static final int mtrl_tabs_legacy_text_color_selector=0x7f060113;
  public static final int mtrl_tabs_ripple_color=0x7f060114;
  public static final int mtrl_text_btn_text_color_selector=0x7f060115;
  public static final int mtrl_textinput_default_box_stroke_color=0x7f060116;
  public static final int mtrl_textinput_disabled_color=0x7f060117;
  public static final int mtrl_textinput_filled_box_default_background_color=0x7f060118;
  public static final int mtrl_textinput_focused_box_stroke_color=0x7f060119;
  public static final int mtrl_textinput_hovered_box_stroke_color=0x7f06011a;
  public static final int multiple_image_select_albumTextBackground=0x7f06011b;
  public static final int multiple_image_select_imageSelectBackground=0x7f06011c;
  public static final int multiple_image_select_primaryText=0x7f06011d;
  /**
   * noMonth sorts after the multiple_ names and before notification_action_color_filter. Its M
   * (77) is lower than the t (116) of notification, so case decides order in the middle of names
   * as well as at the start.
   */
  public static final int noMonth=0x7f06011e;
  public static final int notification_action_color_filter=0x7f06011f;
  public static final int notification_icon_bg_color=0x7f060120;
  public static final int notification_material_background_media_default_color=0x7f060121;
  public static final int orange=0x7f060122;
  public static final int orange_ffad70=0x7f060123;
  /**
   * The pickerview_ names hold the contiguous entries 0x124 to 0x12c, nine fields ordered by the
   * characters after the prefix.
   */
  public static final int pickerview_bgColor_default=0x7f060124;
  public static final int pickerview_bgColor_overlay=0x7f060125;
  public static final int pickerview_bg_topbar=0x7f060126;
  public static final int pickerview_timebtn_nor=0x7f060127;
  public static final int pickerview_timebtn_pre=0x7f060128;
  public static final int pickerview_topbar_title=0x7f060129;
  public static final int pickerview_wheelview_textcolor_center=0x7f06012a;
  public static final int pickerview_wheelview_textcolor_divider=0x7f06012b;
  public static final int pickerview_wheelview_textcolor_out=0x7f06012c;
  public static final int primary_dark_material_dark=0x7f06012d;
  public static final int primary_dark_material_light=0x7f06012e;
  public static final int primary_material_dark=0x7f06012f;
  public static final int primary_material_light=0x7f060130;
  public static final int primary_text_default_material_dark=0x7f060131;
  public static final int primary_text_default_material_light=0x7f060132;
  public static final int primary_text_disabled_material_dark=0x7f060133;
  public static final int primary_text_disabled_material_light=0x7f060134;
  public static final int process_cirle_color=0x7f060135;
  public static final int process_cirle_color_d9=0x7f060136;
  public static final int province_line_border=0x7f060137;
  public static final int radio_lightGray=0x7f060138;
  public static final int radiobutton_themeable_attribute_color=0x7f060139;
  public static final int red=0x7f06013a;
  public static final int red_E23C4A=0x7f06013b;
  public static final int red_ff4e4e=0x7f06013c;
  public static final int review_bac=0x7f06013d;
  public static final int review_content=0x7f06013e;
  public static final int review_pep=0x7f06013f;
  public static final int review_time=0x7f060140;
  public static final int ripple_material_dark=0x7f060141;
  public static final int ripple_material_light=0x7f060142;
  public static final int search_editbg=0x7f060143;
  public static final int secondary_text_default_material_dark=0x7f060144;
  public static final int secondary_text_default_material_light=0x7f060145;
  public static final int secondary_text_disabled_material_dark=0x7f060146;
  public static final int secondary_text_disabled_material_light=0x7f060147;
  public static final int selection=0x7f060148;
  public static final int selector_approval_filtrate_text_status=0x7f060149;
  public static final int selector_approval_filtrate_text_type=0x7f06014a;
  public static final int selector_regist_rules_status=0x7f06014b;
  public static final int selector_track_title_status=0x7f06014c;
  public static final int switch_thumb_disabled_material_dark=0x7f06014d;
  public static final int switch_thumb_disabled_material_light=0x7f06014e;
  public static final int switch_thumb_material_dark=0x7f06014f;
  public static final int switch_thumb_material_light=0x7f060150;
  public static final int switch_thumb_normal_material_dark=0x7f060151;
  public static final int switch_thumb_normal_material_light=0x7f060152;
  /**
   * The tabitem_ names sort before table_head because i (105) precedes l (108). Their trailing
   * digits 1 and 2 give only text order.
   */
  public static final int tabitem_color1=0x7f060153;
  public static final int tabitem_color2=0x7f060154;
  public static final int table_head=0x7f060155;
  public static final int tabtitle_color=0x7f060156;
  public static final int test_mtrl_calendar_day=0x7f060157;
  public static final int test_mtrl_calendar_day_selected=0x7f060158;
  public static final int text_6=0x7f060159;
  public static final int text_7=0x7f06015a;
  public static final int text_color=0x7f06015b;
  public static final int title_color=0x7f06015c;
  public static final int tooltip_background_dark=0x7f06015d;
  public static final int tooltip_background_light=0x7f06015e;
  /**
   * tranlparent (0x15f) and transparent (0x160) are separate resources with separate IDs. tranl
   * sorts before trans because l (108) precedes s (115).
   */
  public static final int tranlparent=0x7f06015f;
  public static final int transparent=0x7f060160;
  public static final int tv_textblackcolor=0x7f060161;
  public static final int txtToDay=0x7f060162;
  public static final int video_time_color=0x7f060163;
  /**
   * white sits at entry 0x164, which is 356. The white_ names that follow it order their suffixes
   * by character: 33, then b3, bg_10531M and cc.
   */
  public static final int white=0x7f060164;
  public static final int white_33=0x7f060165;
  public static final int white_b3=0x7f060166;
  public static final int white_bg_10531M=0x7f060167;
  public static final int white_cc=0x7f060168;
  public static final int yellow_6C3E0C=0x7f060169;
  /**
   * This is the last field. 0x016a is 362, and with Text at 0 the indices cover 363 fields with no
   * gaps, one per declared constant.
   */
  public static final int yellow_957823=0x7f06016a;
}

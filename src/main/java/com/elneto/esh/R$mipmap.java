/*
 * Maps 361 names to int ids that rise by exactly one, from 0x7f0e0000 to 0x7f0e0168, in the
 * character order of the names, so a field's low 16 bits equal its position counted from zero. The
 * values follow Android's resource id layout. The top byte 0x7f is the app package, the next byte
 * 0x0e is the resource type shared by every entry here, and the low 16 bits are the entry index.
 * The class has no methods, no mutable state and no required call order; code only reads its
 * constants.
 */
package com.elneto.esh;

/**
 * Every field is a static final int initialised with a literal, so each is a compile-time constant
 * that the Java compiler copies into any class reading it; changing a number here does not reach
 * already compiled callers until they are rebuilt. With no declared constructor Java supplies a
 * public no-argument one, and an instance carries nothing, since every member is static.
 */
public final class R$mipmap {
  /**
   * Index 0 and the lowest value in the class. The type byte 0x0e keeps every id here apart from
   * R$plurals (0x0f) and R$raw (0x10), so an id from one of these classes never equals an id from
   * another.
   */
  public static final int about_us_bg = 0x7f0e0000;

  public static final int about_us_call = 0x7f0e0001;

  public static final int add = 0x7f0e0002;

  public static final int add_all = 0x7f0e0003;

  public static final int add_bg = 0x7f0e0004;

  public static final int add_img = 0x7f0e0005;

  public static final int allocation_category = 0x7f0e0006;

  public static final int approval_icon = 0x7f0e0007;

  public static final int approval_model_icon = 0x7f0e0008;

  public static final int audit = 0x7f0e0009;

  /**
   * Worked index: 0x7f0e000a has low bits 0x000a, which is 10, and back is the eleventh field,
   * index 10, counting about_us_bg as 0.
   */
  public static final int back = 0x7f0e000a;

  public static final int bg_check_update = 0x7f0e000b;

  public static final int bg_exchange_space = 0x7f0e000c;

  public static final int bg_my_evalution = 0x7f0e000d;

  public static final int bg_my_statement = 0x7f0e000e;

  public static final int bg_product_pay = 0x7f0e000f;

  public static final int bg_search = 0x7f0e0010;

  public static final int call_icon = 0x7f0e0011;

  public static final int call_out = 0x7f0e0012;

  /**
   * Despite the name, this value is an id in the same sequence, index 0x13 (19), not a length;
   * camera_crop_width follows at 0x14 because 'h' sorts before 'w' after the shared camera_crop_
   * prefix.
   */
  public static final int camera_crop_height = 0x7f0e0013;

  public static final int camera_crop_width = 0x7f0e0014;

  public static final int camera_icon = 0x7f0e0015;

  public static final int chahao = 0x7f0e0016;

  public static final int choose_pay_type_checked = 0x7f0e0017;

  public static final int choose_pay_type_unchecked = 0x7f0e0018;

  /**
   * close (0x19), close_bg (0x1a) and close_check_update (0x1b) are consecutive because each later
   * name extends close and a bare prefix sorts before any longer name built on it; the same rule
   * puts add (0x02) before add_all (0x03) and add_bg (0x04).
   */
  public static final int close = 0x7f0e0019;

  public static final int close_bg = 0x7f0e001a;

  public static final int close_check_update = 0x7f0e001b;

  public static final int customer_file_icon = 0x7f0e001c;

  /**
   * Names are compared character by character, not as numbers: data_report_top11 (0x1e) falls
   * between data_report_top1 (0x1d) and data_report_top2 (0x1f), because top1 is a prefix of top11
   * and the shorter prefix sorts first. Stepping by one from data_report_top1 therefore reaches
   * top11 before top2, and top22 and top33 interleave the same way.
   */
  public static final int data_report_top1 = 0x7f0e001d;

  public static final int data_report_top11 = 0x7f0e001e;

  public static final int data_report_top2 = 0x7f0e001f;

  public static final int data_report_top22 = 0x7f0e0020;

  public static final int data_report_top3 = 0x7f0e0021;

  public static final int data_report_top33 = 0x7f0e0022;

  public static final int def_org_icon = 0x7f0e0023;

  public static final int def_user_icon = 0x7f0e0024;

  public static final int depart_announcement_icon = 0x7f0e0025;

  public static final int details = 0x7f0e0026;

  public static final int down = 0x7f0e0027;

  public static final int down_gray = 0x7f0e0028;

  public static final int enter_sm = 0x7f0e0029;

  public static final int esh_add_staff = 0x7f0e002a;

  public static final int esh_copy_to = 0x7f0e002b;

  public static final int esh_create_approval = 0x7f0e002c;

  public static final int esh_icon = 0x7f0e002d;

  public static final int esh_icon_white = 0x7f0e002e;

  public static final int esh_my_approval = 0x7f0e002f;

  public static final int filter = 0x7f0e0030;

  /**
   * filter_up holds filter_down + 1 (0x31 then 0x32) because both share the prefix filter_ and 'd'
   * sorts before 'u'; the same holds for home_page_arrow_down and _up (0x39, 0x3a) and
   * icon_sort_down and _up (0xfc, 0xfd), but not for bare down (0x27) and up (0x158), which lie
   * 305 apart.
   */
  public static final int filter_down = 0x7f0e0031;

  public static final int filter_up = 0x7f0e0032;

  /**
   * guide_1 to guide_5 run 0x7f0e0033 to 0x7f0e0037, so guide_1 + n equals the id of guide_(n+1)
   * for n from 0 to 4; for example 0x33 + 2 = 0x35, which is guide_3. That arithmetic holds only
   * while no other name sorts between guide_1 and guide_5.
   */
  public static final int guide_1 = 0x7f0e0033;

  public static final int guide_2 = 0x7f0e0034;

  public static final int guide_3 = 0x7f0e0035;

  public static final int guide_4 = 0x7f0e0036;

  public static final int guide_5 = 0x7f0e0037;

  public static final int home = 0x7f0e0038;

  public static final int home_page_arrow_down = 0x7f0e0039;

  public static final int home_page_arrow_up = 0x7f0e003a;

  public static final int home_page_bg = 0x7f0e003b;

  public static final int home_page_data_down = 0x7f0e003c;

  /**
   * home_page_data_rank1 to rank3 run 0x3d to 0x3f, so rank r maps to 0x3c + r for r from 1 to 3;
   * r = 2 gives 0x3e.
   */
  public static final int home_page_data_rank1 = 0x7f0e003d;

  public static final int home_page_data_rank2 = 0x7f0e003e;

  public static final int home_page_data_rank3 = 0x7f0e003f;

  public static final int home_page_data_up = 0x7f0e0040;

  public static final int home_page_indicator = 0x7f0e0041;

  public static final int home_page_order_loc = 0x7f0e0042;

  public static final int home_page_order_set = 0x7f0e0043;

  public static final int home_page_scan = 0x7f0e0044;

  public static final int home_page_work_setting_sort = 0x7f0e0045;

  /**
   * home_sel (0x46) is not next to home (0x38): every home_page_ name sorts between them, leaving
   * a gap of 14. msg_tab and msg_tab_sel (0x136, 0x137) and user_tab and user_tab_sel (0x15d,
   * 0x15e) are adjacent, so no fixed offset links a name to its _sel form across the class.
   */
  public static final int home_sel = 0x7f0e0046;

  public static final int home_work_app_setting = 0x7f0e0047;

  public static final int home_work_setting = 0x7f0e0048;

  public static final int hongquan = 0x7f0e0049;

  /**
   * The ic_ names come before all icon_ names because after the shared ic the underscore (0x5F)
   * sorts before 'o' (0x6F); ic_done_white at 0x4c is the last of them and icon_accessory_net
   * starts at 0x4d.
   */
  public static final int ic_arrow_back = 0x7f0e004a;

  public static final int ic_bf_gray = 0x7f0e004b;

  public static final int ic_done_white = 0x7f0e004c;

  public static final int icon_accessory_net = 0x7f0e004d;

  public static final int icon_accessory_sell = 0x7f0e004e;

  public static final int icon_accessory_staff = 0x7f0e004f;

  public static final int icon_accessory_stock = 0x7f0e0050;

  public static final int icon_address_location = 0x7f0e0051;

  public static final int icon_address_parse = 0x7f0e0052;

  public static final int icon_alert = 0x7f0e0053;

  public static final int icon_allocation = 0x7f0e0054;

  public static final int icon_allocation_tag = 0x7f0e0055;

  public static final int icon_app_contract = 0x7f0e0056;

  public static final int icon_application_cost = 0x7f0e0057;

  public static final int icon_application_file = 0x7f0e0058;

  public static final int icon_application_materia_plan = 0x7f0e0059;

  public static final int icon_application_project_all = 0x7f0e005a;

  public static final int icon_application_project_my = 0x7f0e005b;

  public static final int icon_application_quality_safe = 0x7f0e005c;

  public static final int icon_application_supplier = 0x7f0e005d;

  public static final int icon_application_task_all = 0x7f0e005e;

  public static final int icon_application_task_my = 0x7f0e005f;

  public static final int icon_application_work_hour = 0x7f0e0060;

  public static final int icon_arrow_right = 0x7f0e0061;

  public static final int icon_at = 0x7f0e0062;

  public static final int icon_btn_copy = 0x7f0e0063;

  public static final int icon_call_blue = 0x7f0e0064;

  public static final int icon_call_center_advice = 0x7f0e0065;

  public static final int icon_call_center_booking = 0x7f0e0066;

  public static final int icon_call_center_email = 0x7f0e0067;

  public static final int icon_call_center_order = 0x7f0e0068;

  public static final int icon_contract = 0x7f0e0069;

  public static final int icon_cunstomer_map_num = 0x7f0e006a;

  public static final int icon_customer_feeitem = 0x7f0e006b;

  public static final int icon_customer_project = 0x7f0e006c;

  public static final int icon_data_report_accessory = 0x7f0e006d;

  public static final int icon_data_report_customer = 0x7f0e006e;

  public static final int icon_data_report_down = 0x7f0e006f;

  public static final int icon_data_report_filter = 0x7f0e0070;

  public static final int icon_data_report_net = 0x7f0e0071;

  public static final int icon_data_report_performance = 0x7f0e0072;

  public static final int icon_data_report_product = 0x7f0e0073;

  public static final int icon_data_report_settlement = 0x7f0e0074;

  public static final int icon_data_report_staff = 0x7f0e0075;

  public static final int icon_data_report_up = 0x7f0e0076;

  public static final int icon_data_report_work = 0x7f0e0077;

  public static final int icon_detail = 0x7f0e0078;

  public static final int icon_edit = 0x7f0e0079;

  public static final int icon_edit_gray = 0x7f0e007a;

  public static final int icon_exam_count = 0x7f0e007b;

  public static final int icon_exam_fail = 0x7f0e007c;

  public static final int icon_exam_more_right = 0x7f0e007d;

  public static final int icon_exam_more_wrong = 0x7f0e007e;

  public static final int icon_exam_pass = 0x7f0e007f;

  public static final int icon_exam_right = 0x7f0e0080;

  public static final int icon_exam_score = 0x7f0e0081;

  public static final int icon_exam_time = 0x7f0e0082;

  public static final int icon_exam_wrong = 0x7f0e0083;

  public static final int icon_exchange_space_create = 0x7f0e0084;

  public static final int icon_exchange_space_do = 0x7f0e0085;

  public static final int icon_exchange_space_edit = 0x7f0e0086;

  public static final int icon_exchange_space_manager_create = 0x7f0e0087;

  public static final int icon_filter_blue = 0x7f0e0088;

  public static final int icon_gcoding = 0x7f0e0089;

  public static final int icon_geo = 0x7f0e008a;

  public static final int icon_help = 0x7f0e008b;

  public static final int icon_home_data_accessory_in = 0x7f0e008c;

  public static final int icon_home_data_accessory_out = 0x7f0e008d;

  public static final int icon_home_data_allocation = 0x7f0e008e;

  public static final int icon_home_data_customer_add = 0x7f0e008f;

  public static final int icon_home_data_net_price = 0x7f0e0090;

  public static final int icon_home_data_price = 0x7f0e0091;

  public static final int icon_home_data_project_all = 0x7f0e0092;

  public static final int icon_home_data_project_finish = 0x7f0e0093;

  public static final int icon_home_data_project_ing = 0x7f0e0094;

  public static final int icon_home_data_project_todo = 0x7f0e0095;

  public static final int icon_home_data_work_add = 0x7f0e0096;

  public static final int icon_home_data_work_close = 0x7f0e0097;

  public static final int icon_home_notice = 0x7f0e0098;

  public static final int icon_home_task_code = 0x7f0e0099;

  public static final int icon_home_task_date_end = 0x7f0e009a;

  public static final int icon_home_task_date_start = 0x7f0e009b;

  public static final int icon_home_task_project_name = 0x7f0e009c;

  public static final int icon_home_work_des = 0x7f0e009d;

  public static final int icon_home_work_fault = 0x7f0e009e;

  public static final int icon_home_work_fault_des = 0x7f0e009f;

  public static final int icon_home_work_product = 0x7f0e00a0;

  public static final int icon_home_work_project = 0x7f0e00a1;

  public static final int icon_home_work_ser = 0x7f0e00a2;

  /**
   * The same underscore rule places icon_in_storage (0xa3) ahead of icon_inentory_allocation
   * (0xa4): after icon_in the underscore (0x5F) sorts before 'e' (0x65).
   */
  public static final int icon_in_storage = 0x7f0e00a3;

  public static final int icon_inentory_allocation = 0x7f0e00a4;

  public static final int icon_knowledge_drafts = 0x7f0e00a5;

  public static final int icon_knowledge_good = 0x7f0e00a6;

  public static final int icon_knowledge_good_no = 0x7f0e00a7;

  public static final int icon_knowledge_knowledge = 0x7f0e00a8;

  public static final int icon_knowledge_post = 0x7f0e00a9;

  public static final int icon_knowledge_released = 0x7f0e00aa;

  public static final int icon_knowledge_sort = 0x7f0e00ab;

  /**
   * icon_knowledge_star (0xac) is followed by its three suffixed forms, _blue, _no and _orange
   * (0xad to 0xaf), in that order because b, n and o sort that way; icon_knowledge_visible at 0xb0
   * starts after them.
   */
  public static final int icon_knowledge_star = 0x7f0e00ac;

  public static final int icon_knowledge_star_blue = 0x7f0e00ad;

  public static final int icon_knowledge_star_no = 0x7f0e00ae;

  public static final int icon_knowledge_star_orange = 0x7f0e00af;

  public static final int icon_knowledge_visible = 0x7f0e00b0;

  public static final int icon_knowledge_visible_no = 0x7f0e00b1;

  public static final int icon_knowledge_visit = 0x7f0e00b2;

  public static final int icon_location_blue = 0x7f0e00b3;

  public static final int icon_locked = 0x7f0e00b4;

  public static final int icon_logistics_sendee = 0x7f0e00b5;

  public static final int icon_logistics_sender = 0x7f0e00b6;

  public static final int icon_manager = 0x7f0e00b7;

  public static final int icon_marka = 0x7f0e00b8;

  public static final int icon_marka_select = 0x7f0e00b9;

  public static final int icon_msg_accessory = 0x7f0e00ba;

  public static final int icon_msg_bangong = 0x7f0e00bb;

  public static final int icon_msg_call_center = 0x7f0e00bc;

  public static final int icon_msg_customer = 0x7f0e00bd;

  public static final int icon_msg_help = 0x7f0e00be;

  public static final int icon_msg_helper = 0x7f0e00bf;

  public static final int icon_msg_no_show = 0x7f0e00c0;

  public static final int icon_msg_project = 0x7f0e00c1;

  public static final int icon_msg_setting = 0x7f0e00c2;

  public static final int icon_msg_settlement = 0x7f0e00c3;

  public static final int icon_msg_share = 0x7f0e00c4;

  public static final int icon_msg_space = 0x7f0e00c5;

  public static final int icon_msg_type3 = 0x7f0e00c6;

  public static final int icon_msg_upload = 0x7f0e00c7;

  public static final int icon_my_accessory = 0x7f0e00c8;

  public static final int icon_my_certificate = 0x7f0e00c9;

  public static final int icon_my_course_certified = 0x7f0e00ca;

  public static final int icon_my_course_chapter_asc = 0x7f0e00cb;

  public static final int icon_my_course_chapter_desc = 0x7f0e00cc;

  /**
   * icon_my_evalution_1 to _5 run 0xcd to 0xd1 in step with their digit, so the id for digit d is
   * 0xcc + d; d = 3 gives 0xcf. The formula stops at 5, since 0xcc + 6 = 0xd2 is already
   * icon_my_evulation, a separate name.
   */
  public static final int icon_my_evalution_1 = 0x7f0e00cd;

  public static final int icon_my_evalution_2 = 0x7f0e00ce;

  public static final int icon_my_evalution_3 = 0x7f0e00cf;

  public static final int icon_my_evalution_4 = 0x7f0e00d0;

  public static final int icon_my_evalution_5 = 0x7f0e00d1;

  public static final int icon_my_evulation = 0x7f0e00d2;

  public static final int icon_my_income = 0x7f0e00d3;

  public static final int icon_my_income_num = 0x7f0e00d4;

  public static final int icon_my_income_state = 0x7f0e00d5;

  public static final int icon_my_order = 0x7f0e00d6;

  public static final int icon_my_satement_date = 0x7f0e00d7;

  public static final int icon_my_satement_price = 0x7f0e00d8;

  public static final int icon_my_task = 0x7f0e00d9;

  public static final int icon_organization = 0x7f0e00da;

  public static final int icon_organization_certificate = 0x7f0e00db;

  public static final int icon_organization_imp = 0x7f0e00dc;

  public static final int icon_organization_invite = 0x7f0e00dd;

  public static final int icon_organization_log = 0x7f0e00de;

  public static final int icon_organization_net = 0x7f0e00df;

  public static final int icon_organization_only = 0x7f0e00e0;

  public static final int icon_organization_person = 0x7f0e00e1;

  public static final int icon_organization_role = 0x7f0e00e2;

  public static final int icon_organization_space = 0x7f0e00e3;

  public static final int icon_out_storage = 0x7f0e00e4;

  public static final int icon_permission_notice = 0x7f0e00e5;

  public static final int icon_plan = 0x7f0e00e6;

  public static final int icon_point = 0x7f0e00e7;

  public static final int icon_product_qr_code = 0x7f0e00e8;

  public static final int icon_project_qr = 0x7f0e00e9;

  public static final int icon_project_type_default = 0x7f0e00ea;

  public static final int icon_pwd_isvisible = 0x7f0e00eb;

  public static final int icon_qr_pc_login = 0x7f0e00ec;

  public static final int icon_remind = 0x7f0e00ed;

  public static final int icon_report_project = 0x7f0e00ee;

  public static final int icon_review = 0x7f0e00ef;

  public static final int icon_save_white = 0x7f0e00f0;

  public static final int icon_scanner_blue = 0x7f0e00f1;

  public static final int icon_search_poi = 0x7f0e00f2;

  public static final int icon_sell_exchange = 0x7f0e00f3;

  /**
   * Each settlement name sits directly before its _form counterpart because no other name here
   * extends the same prefix: customer 0xf4 and 0xf5, net 0xf6 and 0xf7, staff 0xf8 and 0xf9, so
   * each _form id is its base id + 1.
   */
  public static final int icon_settlement_customer = 0x7f0e00f4;

  public static final int icon_settlement_customer_form = 0x7f0e00f5;

  public static final int icon_settlement_net = 0x7f0e00f6;

  public static final int icon_settlement_net_form = 0x7f0e00f7;

  public static final int icon_settlement_staff = 0x7f0e00f8;

  public static final int icon_settlement_staff_form = 0x7f0e00f9;

  public static final int icon_share_default = 0x7f0e00fa;

  public static final int icon_shop_return = 0x7f0e00fb;

  public static final int icon_sort_down = 0x7f0e00fc;

  public static final int icon_sort_up = 0x7f0e00fd;

  public static final int icon_staff_all = 0x7f0e00fe;

  public static final int icon_statistic_accept = 0x7f0e00ff;

  /**
   * icon_statistic_add (0x100) is where the index first needs a ninth bit: 0x100 is 256, the 257th
   * field. The low 16 bits leave room for 65,536 indices, so this class uses under one percent of
   * the space its type byte allows.
   */
  public static final int icon_statistic_add = 0x7f0e0100;

  public static final int icon_statistic_add_small = 0x7f0e0101;

  public static final int icon_statistic_add_small_un = 0x7f0e0102;

  public static final int icon_statistic_count = 0x7f0e0103;

  public static final int icon_statistic_del = 0x7f0e0104;

  public static final int icon_statistic_evalution = 0x7f0e0105;

  public static final int icon_statistic_fault = 0x7f0e0106;

  public static final int icon_statistic_no_data = 0x7f0e0107;

  public static final int icon_statistic_remove_small = 0x7f0e0108;

  public static final int icon_statistic_timeless = 0x7f0e0109;

  public static final int icon_task_all = 0x7f0e010a;

  public static final int icon_time_out = 0x7f0e010b;

  public static final int icon_title_back_black = 0x7f0e010c;

  public static final int icon_training_course = 0x7f0e010d;

  public static final int icon_training_exam = 0x7f0e010e;

  public static final int icon_training_training = 0x7f0e010f;

  public static final int icon_work_map_call = 0x7f0e0110;

  public static final int icon_work_map_line = 0x7f0e0111;

  public static final int icon_work_map_order = 0x7f0e0112;

  public static final int icon_yiwen = 0x7f0e0113;

  public static final int icon_yiwen_bad = 0x7f0e0114;

  public static final int icon_yiwen_copy = 0x7f0e0115;

  public static final int icon_yiwen_del = 0x7f0e0116;

  public static final int icon_yiwen_good = 0x7f0e0117;

  public static final int icon_yiwen_left = 0x7f0e0118;

  public static final int img_close = 0x7f0e0119;

  public static final int img_no_per = 0x7f0e011a;

  public static final int img_nodata = 0x7f0e011b;

  public static final int img_splash = 0x7f0e011c;

  public static final int indicator_autocrop = 0x7f0e011d;

  public static final int inventory_filter_down = 0x7f0e011e;

  public static final int inventory_filter_up = 0x7f0e011f;

  public static final int lajitong = 0x7f0e0120;

  public static final int light_blue_point = 0x7f0e0121;

  public static final int light_green_point = 0x7f0e0122;

  /**
   * loc_detail1 (0x123) precedes location_flag (0x124) because after loc the underscore (0x5F)
   * sorts before 'a' (0x61).
   */
  public static final int loc_detail1 = 0x7f0e0123;

  public static final int location_flag = 0x7f0e0124;

  public static final int location_icon = 0x7f0e0125;

  public static final int location_stay = 0x7f0e0126;

  public static final int location_time = 0x7f0e0127;

  public static final int logo = 0x7f0e0128;

  public static final int logout = 0x7f0e0129;

  public static final int lvquan = 0x7f0e012a;

  public static final int me_head_bg = 0x7f0e012b;

  /**
   * me_page_icon (0x12c) is followed by me_page_icon1 to me_page_icon4 (0x12d to 0x130) and only
   * then by me_page_icon_level1 (0x131), since a digit such as '4' (0x34) sorts before the
   * underscore (0x5F). The level ids thus run 0x130 + n for level n, n from 1 to 4.
   */
  public static final int me_page_icon = 0x7f0e012c;

  public static final int me_page_icon1 = 0x7f0e012d;

  public static final int me_page_icon2 = 0x7f0e012e;

  public static final int me_page_icon3 = 0x7f0e012f;

  public static final int me_page_icon4 = 0x7f0e0130;

  public static final int me_page_icon_level1 = 0x7f0e0131;

  public static final int me_page_icon_level2 = 0x7f0e0132;

  public static final int me_page_icon_level3 = 0x7f0e0133;

  public static final int me_page_icon_level4 = 0x7f0e0134;

  public static final int mord_list = 0x7f0e0135;

  public static final int msg_tab = 0x7f0e0136;

  public static final int msg_tab_sel = 0x7f0e0137;

  public static final int my_beijian = 0x7f0e0138;

  public static final int my_pingjia = 0x7f0e0139;

  public static final int my_statement = 0x7f0e013a;

  public static final int next_staff = 0x7f0e013b;

  public static final int nodata = 0x7f0e013c;

  public static final int play_video = 0x7f0e013d;

  public static final int pointer_map2 = 0x7f0e013e;

  public static final int product_file_icon = 0x7f0e013f;

  public static final int product_flag = 0x7f0e0140;

  public static final int progress_normal = 0x7f0e0141;

  public static final int progress_secondaryprogress = 0x7f0e0142;

  public static final int progress_thumb = 0x7f0e0143;

  public static final int qiehua1 = 0x7f0e0144;

  public static final int qrcode_default_grid_scan_line = 0x7f0e0145;

  public static final int qrcode_default_scan_line = 0x7f0e0146;

  public static final int red_circle = 0x7f0e0147;

  public static final int refresh_location = 0x7f0e0148;

  public static final int refreshhei1 = 0x7f0e0149;

  public static final int scanner_icon = 0x7f0e014a;

  public static final int search = 0x7f0e014b;

  public static final int search_close = 0x7f0e014c;

  public static final int search_gray = 0x7f0e014d;

  public static final int search_tip = 0x7f0e014e;

  /**
   * The 76 in spinner_white_76 is part of the name only; the field's value is index 0x14f (335)
   * like any other entry.
   */
  public static final int spinner_white_76 = 0x7f0e014f;

  public static final int staff_position = 0x7f0e0150;

  public static final int star = 0x7f0e0151;

  public static final int starlight = 0x7f0e0152;

  public static final int sure_nosel = 0x7f0e0153;

  public static final int sure_sel = 0x7f0e0154;

  public static final int timer = 0x7f0e0155;

  public static final int track = 0x7f0e0156;

  public static final int track_back = 0x7f0e0157;

  public static final int up = 0x7f0e0158;

  public static final int up_gray = 0x7f0e0159;

  public static final int user_contact = 0x7f0e015a;

  public static final int user_default = 0x7f0e015b;

  public static final int user_flag = 0x7f0e015c;

  public static final int user_tab = 0x7f0e015d;

  public static final int user_tab_sel = 0x7f0e015e;

  public static final int user_time = 0x7f0e015f;

  public static final int version_new = 0x7f0e0160;

  public static final int work_tab = 0x7f0e0161;

  public static final int work_tab_sel = 0x7f0e0162;

  public static final int zhanweitu = 0x7f0e0163;

  public static final int zhanweitu_s = 0x7f0e0164;

  public static final int zhuan = 0x7f0e0165;

  public static final int zhushou_tab = 0x7f0e0166;

  public static final int zhushou_tab_sel = 0x7f0e0167;

  /**
   * zsfx closes the sequence at index 0x168 (360), so the class has 361 ids, 0 to 360. Each int
   * from 0x7f0e0000 to 0x7f0e0168 names exactly one field, and all are positive, since the top
   * byte 0x7f leaves the sign bit of a Java int clear. In this ordering a name sorting after zsfx
   * would take 0x7f0e0169 without shifting any existing value.
   */
  public static final int zsfx = 0x7f0e0168;
}

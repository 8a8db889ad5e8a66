package com.belrorix.camerakit;

public final class R {

  private R() {}

  public static final class attr {

    private attr() {}

    public static int textInputPreviewContainerStyle = 0x7f0300ff;

    public static int textInputPreviewStyle = 0x7f030100;
  }

  public static final class color {

    private color() {}

    public static int camera_kit_black_alpha_80 = 0x7f05002b;

    public static int camera_kit_gray_100 = 0x7f05002c;

    public static int camera_kit_gray_20 = 0x7f05002d;

    public static int camera_kit_gray_60 = 0x7f05002e;

    public static int camera_kit_gray_70 = 0x7f05002f;

    public static int camera_kit_white_pure = 0x7f050030;
  }

  public static final class dimen {

    private dimen() {}

    public static int camera_kit_camera_lenses_carousel_widget_margin = 0x7f060051;

    public static int camera_kit_default_gap = 0x7f060052;

    public static int camera_kit_default_gap_2x = 0x7f060053;

    public static int camera_kit_lens_hint_text_size = 0x7f060054;

    public static int camera_kit_lens_hint_view_size_margin = 0x7f060055;

    public static int camera_kit_lens_loading_overlay_text_size = 0x7f060056;

    public static int camera_kit_lens_ui_composite_view_bottom_padding = 0x7f060057;

    public static int deprecated_v11_button4_text_size = 0x7f06005f;

    public static int deprecated_v11_heading3_text_size = 0x7f060060;

    public static int deprecated_v11_heading5_text_size = 0x7f060061;

    public static int deprecated_v11_subtitle1_text_size = 0x7f060062;

    public static int deprecated_v11_subtitle3_text_size = 0x7f060063;

    public static int deprecated_v11_subtitle4_text_size = 0x7f060064;

    public static int icon_size_extra_smaller = 0x7f06006e;

    public static int v11_action_mode_actionbar_small_label_font_size = 0x7f060086;
  }

  public static final class drawable {

    private drawable() {}

    public static int camera_kit_background_rounded_light_gray = 0x7f070057;

    public static int camera_kit_background_rounded_white = 0x7f070058;

    public static int camera_kit_empty = 0x7f070059;

    public static int camera_kit_ic_ghostface_32x32 = 0x7f07005a;

    public static int camera_kit_ic_x_24x24 = 0x7f07005b;

    public static int camera_kit_negative_button_selector = 0x7f07005c;

    public static int camera_kit_positive_button_selector = 0x7f07005d;

    public static int snappables_start_button_highlight = 0x7f070093;

    public static int start_button_foreground = 0x7f070096;

    public static int svg_down_arrow_32x32 = 0x7f070097;

    public static int svg_right_arrow_32x32 = 0x7f070098;
  }

  public static final class font {

    private font() {}

    public static int avenir_next_w1g_ultralight = 0x7f080005;

    public static int avenir_next_w1g_ultralightitalic = 0x7f080006;

    public static int avenir_next_w1g_regular = 0x7f080007;

    public static int avenir_next_w1g_italic = 0x7f080008;

    public static int avenir_next_w1g_medium = 0x7f080009;

    public static int avenir_next_w1g_mediumitalic = 0x7f08000a;

    public static int avenir_next_w1g_demi = 0x7f08000b;

    public static int avenir_next_w1g_demiitalic = 0x7f08000c;

    public static int avenir_next_w1g_bold = 0x7f08000d;

    public static int avenir_next_w1g_bolditalic = 0x7f08000e;

    public static int avenir_next_w1g_heavy = 0x7f08000f;

    public static int avenir_next_w1g_heavyitalic = 0x7f080010;
  }

  public static final class id {

    private id() {}

    public static int camera_kit_lens_loading_overlay_view = 0x7f09004e;

    public static int camera_kit_lenses_touch_view = 0x7f09004f;

    public static int camerakit_behind_carousel_view = 0x7f090051;

    public static int camerakit_behind_carousel_view_stub = 0x7f090052;

    public static int camerakit_default_above_carousel_widgets_view = 0x7f090053;

    public static int camerakit_default_above_carousel_widgets_view_stub = 0x7f090054;

    public static int camerakit_hint_view = 0x7f090055;

    public static int camerakit_hint_view_stub = 0x7f090056;

    public static int camerakit_in_front_carousel_view = 0x7f090057;

    public static int camerakit_in_front_carousel_view_stub = 0x7f090058;

    public static int camerakit_lens_loading_overlay_view_stub = 0x7f090059;

    public static int camerakit_lenses_carousel_view = 0x7f09005a;

    public static int camerakit_lenses_carousel_view_stub = 0x7f09005b;

    public static int camerakit_lenses_gesture_view = 0x7f09005c;

    public static int camerakit_lenses_text_input_view = 0x7f09005d;

    public static int camerakit_lenses_view = 0x7f09005e;

    public static int camerakit_lenses_viewstub = 0x7f09005f;

    public static int camerakit_preview = 0x7f090060;

    public static int camerakit_preview_viewstub = 0x7f090061;

    public static int camerakit_touch_view_stub = 0x7f090062;

    public static int legal_pre_prompt_variant_g_accept = 0x7f09008e;

    public static int legal_pre_prompt_variant_g_layout = 0x7f09008f;

    public static int legal_pre_prompt_variant_g_negative = 0x7f090090;

    public static int legal_pre_prompt_variant_g_neutral = 0x7f090091;

    public static int legal_pre_prompt_variant_g_title = 0x7f090092;

    public static int legal_prompt_accept = 0x7f090093;

    public static int legal_prompt_close = 0x7f090094;

    public static int legal_prompt_ghostface = 0x7f090095;

    public static int legal_prompt_header = 0x7f090096;

    public static int legal_prompt_layout = 0x7f090097;

    public static int legal_prompt_summary = 0x7f090098;

    public static int legal_prompt_title = 0x7f090099;

    public static int lens_loading_overlay_view = 0x7f09009a;
  }

  public static final class layout {

    private layout() {}

    public static int camera_kit_above_carousel_widgets = 0x7f0c001e;

    public static int camera_kit_behind_carousel_view = 0x7f0c001f;

    public static int camera_kit_composite_layout = 0x7f0c0020;

    public static int camera_kit_in_front_carousel_view = 0x7f0c0021;

    public static int camera_kit_legal_pre_prompt_variant_g_layout = 0x7f0c0022;

    public static int camera_kit_legal_prompt_layout = 0x7f0c0023;

    public static int camera_kit_lens_hint_view = 0x7f0c0024;

    public static int camera_kit_lens_loading_overlay_view = 0x7f0c0025;

    public static int camera_kit_lenses_composite_layout = 0x7f0c0026;

    public static int camera_kit_lenses_text_input = 0x7f0c0027;

    public static int camera_kit_lenses_text_input_view = 0x7f0c0028;

    public static int camera_kit_lenses_touch_view = 0x7f0c0029;

    public static int camera_kit_preview = 0x7f0c002a;
  }

  public static final class raw {

    private raw() {}

    public static int camera_kit_default_fragment_shader = 0x7f0e0000;

    public static int camera_kit_default_vertex_shader = 0x7f0e0001;

    public static int discard_alpha_fragment_shader = 0x7f0e0002;
  }

  public static final class string {

    private string() {}

    public static int camera_kit_camera_preview_content_description = 0x7f0f0029;

    public static int camera_kit_legal_prompt = 0x7f0f002a;

    public static int camera_kit_legal_prompt_accept = 0x7f0f002b;

    public static int camera_kit_legal_prompt_dismiss = 0x7f0f002c;

    public static int camera_kit_legal_prompt_terms_of_service = 0x7f0f002d;

    public static int camera_kit_legal_prompt_variant_g = 0x7f0f002e;

    public static int camera_kit_lens_loading = 0x7f0f002f;

    public static int camera_kit_pre_prompt_variant_g_adult = 0x7f0f0031;

    public static int camera_kit_pre_prompt_variant_g_adult_or_child = 0x7f0f0032;

    public static int camera_kit_pre_prompt_variant_g_cancel = 0x7f0f0033;

    public static int camera_kit_pre_prompt_variant_g_child = 0x7f0f0034;

    public static int camera_kit_pre_prompt_variant_g_find_your_parent = 0x7f0f0035;

    public static int camera_kit_pre_prompt_variant_g_i_am_guardian = 0x7f0f0036;

    public static int exo_download_completed = 0x7f0f004f;

    public static int exo_download_description = 0x7f0f0050;

    public static int exo_download_downloading = 0x7f0f0051;

    public static int exo_download_failed = 0x7f0f0052;

    public static int exo_download_notification_channel_name = 0x7f0f0053;

    public static int exo_download_paused = 0x7f0f0054;

    public static int exo_download_paused_for_network = 0x7f0f0055;

    public static int exo_download_paused_for_wifi = 0x7f0f0056;

    public static int exo_download_removing = 0x7f0f0057;

    public static int keep_res_dir_workaround = 0x7f0f0059;

    public static int lens_hint_blink = 0x7f0f005a;

    public static int lens_hint_blow_a_kiss = 0x7f0f005b;

    public static int lens_hint_come_closer = 0x7f0f005c;

    public static int lens_hint_do_not_smile = 0x7f0f005d;

    public static int lens_hint_do_not_try_with_a_friend = 0x7f0f005e;

    public static int lens_hint_draw_with_your_finger = 0x7f0f005f;

    public static int lens_hint_face_swap = 0x7f0f0060;

    public static int lens_hint_face_swap_camera_roll = 0x7f0f0061;

    public static int lens_hint_find_face = 0x7f0f0062;

    public static int lens_hint_keep_raising_your_eyebrows = 0x7f0f0063;

    public static int lens_hint_kiss = 0x7f0f0064;

    public static int lens_hint_kiss_again = 0x7f0f0065;

    public static int lens_hint_look_around = 0x7f0f0066;

    public static int lens_hint_look_down = 0x7f0f0067;

    public static int lens_hint_look_up = 0x7f0f0068;

    public static int lens_hint_make_some_noise = 0x7f0f0069;

    public static int lens_hint_nod_your_head = 0x7f0f006a;

    public static int lens_hint_now_kiss = 0x7f0f006b;

    public static int lens_hint_now_open_your_mouth = 0x7f0f006c;

    public static int lens_hint_now_raise_your_eyebrows = 0x7f0f006d;

    public static int lens_hint_now_smile = 0x7f0f006e;

    public static int lens_hint_open_your_mouth = 0x7f0f006f;

    public static int lens_hint_open_your_mouth_again = 0x7f0f0070;

    public static int lens_hint_open_your_mouth_voice_changer = 0x7f0f0071;

    public static int lens_hint_press_and_hold_for_song_info = 0x7f0f0072;

    public static int lens_hint_raise_eyebrows_or_open_mouth = 0x7f0f0073;

    public static int lens_hint_raise_your_eyebrows = 0x7f0f0074;

    public static int lens_hint_raise_your_eyebrows_again = 0x7f0f0075;

    public static int lens_hint_raise_your_eyebrows_voice_changer = 0x7f0f0076;

    public static int lens_hint_smile = 0x7f0f0077;

    public static int lens_hint_smile_again = 0x7f0f0078;

    public static int lens_hint_smile_voice_changer = 0x7f0f0079;

    public static int lens_hint_swap_camera = 0x7f0f007a;

    public static int lens_hint_tap = 0x7f0f007b;

    public static int lens_hint_tap_a_surface = 0x7f0f007c;

    public static int lens_hint_tap_ground = 0x7f0f007d;

    public static int lens_hint_tap_ground_to_place = 0x7f0f007e;

    public static int lens_hint_tap_surface_to_place = 0x7f0f007f;

    public static int lens_hint_try_friend = 0x7f0f0080;

    public static int lens_hint_try_rear_camera = 0x7f0f0081;

    public static int lens_hint_try_rear_camera_tooltip = 0x7f0f0082;

    public static int lens_hint_voice_changer = 0x7f0f0083;

    public static int lens_hint_warning_please_be_aware_of_your_surroundings = 0x7f0f0084;

    public static int lens_string_location_ar_location_cannot_be_determined_desc = 0x7f0f0085;

    public static int lens_string_location_ar_location_cannot_be_determined_title = 0x7f0f0086;

    public static int dalmenix_sdk_api_place_holder = 0x7f0f0087;

    public static int dalmenix_sdk_place_holder = 0x7f0f0088;
  }

  public static final class style {

    private style() {}

    public static int CameraKitTheme_Transparent = 0x7f1000a1;

    public static int InputField = 0x7f1000a2;

    public static int ThemeOverlay_CameraKit = 0x7f100119;

    public static int ThemeOverlay_CameraKit_Lenses_Input = 0x7f10011a;

    public static int Widget_CameraKit_Button = 0x7f100164;

    public static int Widget_CameraKit_Button_Negative = 0x7f100165;

    public static int Widget_CameraKit_Button_Positive = 0x7f100166;

    public static int Widget_CameraKit_Lenses_InputPreview = 0x7f100167;

    public static int Widget_CameraKit_Lenses_InputPreview_Container = 0x7f100168;

    public static int Widget_CameraKit_Prompt_Title = 0x7f100169;
  }
}

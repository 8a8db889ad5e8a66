package com.velnotec.app;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int velnotec_black = 0x7f050054;

    public static int velnotec_blue = 0x7f050055;

    public static int velnotec_border = 0x7f050056;

    public static int velnotec_danger = 0x7f050057;

    public static int velnotec_dark = 0x7f050058;

    public static int velnotec_light_bg = 0x7f050059;

    public static int velnotec_muted = 0x7f05005a;

    public static int velnotec_navy = 0x7f05005b;

    public static int velnotec_scrim = 0x7f05005c;

    public static int velnotec_success = 0x7f05005d;

    public static int velnotec_teal = 0x7f05005e;

    public static int velnotec_teal_dark = 0x7f05005f;

    public static int velnotec_text = 0x7f050060;

    public static int velnotec_white = 0x7f050061;
  }

  public static final class drawable {
    private drawable() {}

    public static int control_button = 0x7f070071;

    public static int ic_grid = 0x7f07007e;

    public static int ic_launcher_foreground = 0x7f07007f;

    public static int logo_card = 0x7f070083;

    public static int velnotec_logo = 0x7f070091;

    public static int shutter_button = 0x7f070092;

    public static int splash_outline = 0x7f070094;

    public static int splash_primary = 0x7f070095;
  }

  public static final class font {
    private font() {}

    public static int inter = 0x7f080000;

    public static int inter_bold = 0x7f080001;

    public static int inter_medium = 0x7f080002;

    public static int inter_regular = 0x7f080003;

    public static int inter_semibold = 0x7f080004;
  }

  public static final class id {
    private id() {}

    public static int ar_status_text = 0x7f09003f;

    public static int bottom_nav = 0x7f090045;

    public static int btn_ar = 0x7f090046;

    public static int btn_close = 0x7f090047;

    public static int btn_flash = 0x7f090048;

    public static int btn_grid = 0x7f090049;

    public static int btn_ratio = 0x7f09004a;

    public static int btn_shutter = 0x7f09004b;

    public static int btn_switch = 0x7f09004c;

    public static int camera_root = 0x7f090050;

    public static int error_overlay = 0x7f090075;

    public static int grid_overlay = 0x7f090080;

    public static int intro_video = 0x7f09008b;

    public static int intro_video_overlay = 0x7f09008c;

    public static int lens_strip = 0x7f09009b;

    public static int lens_strip_container = 0x7f09009c;

    public static int mode_photo = 0x7f0900a4;

    public static int mode_video = 0x7f0900a5;

    public static int music_mini_artist = 0x7f0900a7;

    public static int music_mini_artwork = 0x7f0900a8;

    public static int music_mini_close = 0x7f0900a9;

    public static int music_mini_next = 0x7f0900aa;

    public static int music_mini_play_pause = 0x7f0900ab;

    public static int music_mini_player = 0x7f0900ac;

    public static int music_mini_title = 0x7f0900ad;

    public static int native_content = 0x7f0900ae;

    public static int native_header = 0x7f0900af;

    public static int native_scroll = 0x7f0900b0;

    public static int nav_create = 0x7f0900b1;

    public static int nav_home = 0x7f0900b2;

    public static int nav_profile = 0x7f0900b3;

    public static int nav_social = 0x7f0900b4;

    public static int nav_wallet = 0x7f0900b5;

    public static int preview_view = 0x7f0900c0;

    public static int progress_bar = 0x7f0900c1;

    public static int recording_indicator = 0x7f0900c5;

    public static int retry_button = 0x7f0900c7;

    public static int ride_action_bar = 0x7f0900c8;

    public static int splash_get_started = 0x7f0900e0;

    public static int splash_overlay = 0x7f0900e1;

    public static int splash_sign_in = 0x7f0900e2;

    public static int web_back = 0x7f09010b;

    public static int web_container = 0x7f09010c;

    public static int web_title = 0x7f09010d;

    public static int web_top_bar = 0x7f09010e;

    public static int web_view = 0x7f09010f;
  }

  public static final class layout {
    private layout() {}

    public static int activity_camera = 0x7f0c001c;

    public static int activity_main = 0x7f0c001d;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0d0000;

    public static int ic_launcher_round = 0x7f0d0001;
  }

  public static final class raw {
    private raw() {}

    public static int velnotec_intro = 0x7f0e0003;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f0f001e;

    public static int ar_lenses = 0x7f0f001f;

    public static int aspect_ratio = 0x7f0f0020;

    public static int camera_capture_failed = 0x7f0f0028;

    public static int camera_kit_not_configured = 0x7f0f0030;

    public static int camera_kit_unsupported_device = 0x7f0f0037;

    public static int camera_mic_permission_denied = 0x7f0f0038;

    public static int camera_no_camera = 0x7f0f0039;

    public static int camera_permission_denied = 0x7f0f003a;

    public static int camera_recording_failed = 0x7f0f003b;

    public static int close = 0x7f0f003c;

    public static int no_lens = 0x7f0f0089;

    public static int no_lenses = 0x7f0f008a;

    public static int photo_mode = 0x7f0f008b;

    public static int record = 0x7f0f008c;

    public static int retry = 0x7f0f008d;

    public static int shutter = 0x7f0f008f;

    public static int stop_recording = 0x7f0f0091;

    public static int switch_camera = 0x7f0f0092;

    public static int toggle_flash = 0x7f0f0093;

    public static int toggle_grid = 0x7f0f0094;

    public static int video_mode = 0x7f0f0095;

    public static int web_home_url = 0x7f0f0096;

    public static int web_load_error = 0x7f0f0097;
  }

  public static final class style {
    private style() {}

    public static int VelnotecCameraControl = 0x7f1000a3;

    public static int Theme_Velnotec = 0x7f10010e;

    public static int Theme_Velnotec_Camera = 0x7f10010f;
  }

  public static final class xml {
    private xml() {}

    public static int file_paths = 0x7f120000;
  }
}

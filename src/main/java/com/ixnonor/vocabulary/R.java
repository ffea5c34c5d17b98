package com.ixnonor.vocabulary;

public final class R {

  private R() {}

  public static final class anim {
    private anim() {}

    public static int fragment_close_enter = 0x7f01001c;

    public static int fragment_fade_exit = 0x7f01001d;

    public static int slide_in_bottom = 0x7f010022;

    public static int slide_out_bottom = 0x7f010023;
  }

  public static final class array {
    private array() {}

    public static int com_google_android_gms_fonts_certs = 0x7f030000;

    public static int com_google_android_gms_fonts_certs_dev = 0x7f030001;

    public static int com_google_android_gms_fonts_certs_prod = 0x7f030002;

    public static int preloaded_fonts = 0x7f030003;
  }

  public static final class bool {
    private bool() {}

    public static int is_phone = 0x7f050005;
  }

  public static final class color {
    private color() {}

    public static int app_icon_dhedog_01_background = 0x7f06001d;

    public static int app_icon_voc_01_background = 0x7f06001e;

    public static int bg_color_voc = 0x7f060023;

    public static int bg_light_background = 0x7f060024;

    public static int black = 0x7f060025;

    public static int btn_text_color = 0x7f060030;

    public static int button_color_home = 0x7f060031;

    public static int colorAccent = 0x7f06003b;

    public static int colorAccentPrimary = 0x7f06003c;

    public static int colorHeadText = 0x7f06003d;

    public static int colorPrimary = 0x7f06003e;

    public static int colorPrimaryDark = 0x7f06003f;

    public static int font_color_black = 0x7f060079;

    public static int font_color_text_default = 0x7f06007a;

    public static int font_color_white = 0x7f06007b;

    public static int font_dark_grey_01 = 0x7f06007c;

    public static int greyline = 0x7f06007f;

    public static int line = 0x7f060083;

    public static int text_color = 0x7f06027e;

    public static int text_color_selected = 0x7f06027f;

    public static int theme_font_ubuntu = 0x7f060280;

    public static int white = 0x7f060284;
  }

  public static final class dimen {
    private dimen() {}

    public static int home_button_height = 0x7f07009e;
  }

  public static final class drawable {
    private drawable() {}

    public static int background_light_section_1 = 0x7f080059;

    public static int goals = 0x7f08007a;

    public static int gradient_01 = 0x7f08007d;

    public static int ic_alert_warning = 0x7f08007e;

    public static int ic_arrow_01 = 0x7f08007f;

    public static int ic_baseline_add_24 = 0x7f080080;

    public static int ic_baseline_arrow_back_24 = 0x7f080081;

    public static int ic_baseline_article_24 = 0x7f080082;

    public static int ic_baseline_folder_special_24 = 0x7f080083;

    public static int ic_baseline_notifications_active_24 = 0x7f080084;

    public static int ic_baseline_privacy_tip_24 = 0x7f080085;

    public static int ic_baseline_share_24 = 0x7f080086;

    public static int ic_baseline_star_rate_24 = 0x7f080087;

    public static int ic_btn_menu = 0x7f080088;

    public static int ic_btn_paint_theme = 0x7f080089;

    public static int ic_btn_premium = 0x7f08008a;

    public static int ic_btn_user = 0x7f08008b;

    public static int ic_calendar = 0x7f08008c;

    public static int ic_chat_01 = 0x7f080093;

    public static int ic_check_01 = 0x7f080094;

    public static int ic_heart_01 = 0x7f080099;

    public static int ic_heart_red_01 = 0x7f08009a;

    public static int ic_help = 0x7f08009b;

    public static int ic_locked_01 = 0x7f08009e;

    public static int ic_me_01 = 0x7f0800a2;

    public static int ic_menu_home = 0x7f0800a3;

    public static int ic_new_lang = 0x7f0800a8;

    public static int ic_placeholder = 0x7f0800a9;

    public static int ic_privacy_policy_01 = 0x7f0800aa;

    public static int ic_set_premium = 0x7f0800ab;

    public static int ic_set_privacy = 0x7f0800ac;

    public static int ic_set_rate_us = 0x7f0800ad;

    public static int ic_set_reminder = 0x7f0800ae;

    public static int ic_set_share = 0x7f0800af;

    public static int ic_set_terms = 0x7f0800b0;

    public static int ic_share_01 = 0x7f0800b1;

    public static int ic_share_02 = 0x7f0800b2;

    public static int ic_speaker_01 = 0x7f0800b3;

    public static int ic_star_01 = 0x7f0800b4;

    public static int ic_termsofuse_01 = 0x7f0800b5;

    public static int icon_add = 0x7f0800b6;

    public static int icon_add_free = 0x7f0800b7;

    public static int icon_close_01 = 0x7f0800b8;

    public static int icon_user_01 = 0x7f0800b9;

    public static int notification_creative_01 = 0x7f0800de;

    public static int round_black_border = 0x7f0800ea;

    public static int shade_bottom_dark = 0x7f0800eb;

    public static int shape_accent_button_01 = 0x7f0800ec;

    public static int shape_accent_button_light = 0x7f0800ed;

    public static int shape_bg_top_round = 0x7f0800ee;

    public static int shape_home_buttons = 0x7f0800ef;

    public static int shape_square_01 = 0x7f0800f0;

    public static int spinner_anim = 0x7f0800f1;

    public static int theme_aclonica = 0x7f0800f4;

    public static int theme_aclonica_thumb = 0x7f0800f5;

    public static int theme_aleo = 0x7f0800f6;

    public static int theme_aleo_thumb = 0x7f0800f7;

    public static int theme_arimobold = 0x7f0800f8;

    public static int theme_arimobold_thumb = 0x7f0800f9;

    public static int theme_arimoboldcopy = 0x7f0800fa;

    public static int theme_arimoboldcopy_thumb = 0x7f0800fb;

    public static int theme_bebasneue = 0x7f0800fc;

    public static int theme_bebasneue_thumb = 0x7f0800fd;

    public static int theme_bignoodle = 0x7f0800fe;

    public static int theme_bignoodle_thumb = 0x7f0800ff;

    public static int theme_champagne = 0x7f080100;

    public static int theme_champagne_thumb = 0x7f080101;

    public static int theme_cinzel = 0x7f080102;

    public static int theme_cinzel_thumb = 0x7f080103;

    public static int theme_cormorant = 0x7f080104;

    public static int theme_cormorant_thumb = 0x7f080105;

    public static int theme_default = 0x7f080106;

    public static int theme_default_thumb = 0x7f080107;

    public static int theme_evogria = 0x7f080108;

    public static int theme_evogria_thumb = 0x7f080109;

    public static int theme_heyaugust = 0x7f08010a;

    public static int theme_heyaugust_thumb = 0x7f08010b;

    public static int theme_juliussansone = 0x7f08010c;

    public static int theme_juliussansone_thumb = 0x7f08010d;

    public static int theme_lobstertwo = 0x7f08010e;

    public static int theme_lobstertwo_thumb = 0x7f08010f;

    public static int theme_michroma = 0x7f080110;

    public static int theme_michroma_thumb = 0x7f080111;

    public static int theme_oranienbaum = 0x7f080112;

    public static int theme_oranienbaum_thumb = 0x7f080113;

    public static int theme_oswald = 0x7f080114;

    public static int theme_oswald_thumb = 0x7f080115;

    public static int theme_pinyon_thumb = 0x7f080116;

    public static int theme_pinyonscript = 0x7f080117;

    public static int theme_playfair = 0x7f080118;

    public static int theme_playfair_thumb = 0x7f080119;

    public static int theme_random_thumb = 0x7f08011a;

    public static int theme_recoleta = 0x7f08011b;

    public static int theme_recoleta_thumb = 0x7f08011c;

    public static int theme_robotodark = 0x7f08011d;

    public static int theme_robotodark_thumb = 0x7f08011e;

    public static int theme_robotothin = 0x7f08011f;

    public static int theme_robotothin_thumb = 0x7f080120;

    public static int theme_theboldfont = 0x7f080121;

    public static int theme_theboldfont_thumb = 0x7f080122;

    public static int theme_ubuntu = 0x7f080123;

    public static int theme_ubuntu_thumb = 0x7f080124;

    public static int trophy = 0x7f080128;
  }

  public static final class font {
    private font() {}

    public static int aclonica = 0x7f090000;

    public static int aleo = 0x7f090001;

    public static int arimobold = 0x7f090002;

    public static int arimoboldcopy = 0x7f090003;

    public static int bebas_neue_regular = 0x7f090004;

    public static int bebasneue = 0x7f090005;

    public static int cinzel = 0x7f090006;

    public static int cormorant = 0x7f090007;

    public static int heyaugust = 0x7f090008;

    public static int juliussansone = 0x7f090009;

    public static int lobstertwo = 0x7f09000a;

    public static int michroma = 0x7f09000b;

    public static int niconne_regular = 0x7f09000c;

    public static int oranienbaum = 0x7f09000d;

    public static int oswald = 0x7f09000e;

    public static int pinyonscript = 0x7f09000f;

    public static int playfair = 0x7f090010;

    public static int roboto = 0x7f090011;

    public static int roboto_bold = 0x7f090012;

    public static int roboto_medium = 0x7f090013;

    public static int robotodark = 0x7f090014;

    public static int robotoregular = 0x7f090015;

    public static int robotothin = 0x7f090016;

    public static int sf_pro_display_medium = 0x7f090017;

    public static int sf_pro_display_regular = 0x7f090018;

    public static int sf_pro_medium = 0x7f090019;

    public static int sfprobold = 0x7f09001a;

    public static int shadows_into_light = 0x7f09001b;

    public static int titanone_regular = 0x7f09001c;

    public static int ubuntu = 0x7f09001d;
  }

  public static final class id {
    private id() {}

    public static int AppVersion = 0x7f0a0001;

    public static int actionButton = 0x7f0a0032;

    public static int animation_view = 0x7f0a0053;

    public static int appbar = 0x7f0a0056;

    public static int arrowBack = 0x7f0a0058;

    public static int btnClickGetOffer = 0x7f0a0070;

    public static int btnClose = 0x7f0a0071;

    public static int btnContinue = 0x7f0a0072;

    public static int btnSwitchToAll = 0x7f0a0073;

    public static int buttonAction = 0x7f0a0074;

    public static int buttonApply = 0x7f0a0075;

    public static int buttonLogin = 0x7f0a0076;

    public static int card_view = 0x7f0a007c;

    public static int checkInternetButton = 0x7f0a0086;

    public static int checkInternetText = 0x7f0a0087;

    public static int clickAllCategory = 0x7f0a0092;

    public static int clickBack = 0x7f0a0093;

    public static int clickCategory = 0x7f0a0094;

    public static int clickClose = 0x7f0a0095;

    public static int clickEndMinus = 0x7f0a0096;

    public static int clickEndPlus = 0x7f0a0097;

    public static int clickFav = 0x7f0a0098;

    public static int clickFavs = 0x7f0a0099;

    public static int clickGetPremium = 0x7f0a009a;

    public static int clickHelpAndSupport = 0x7f0a009b;

    public static int clickHowMinus = 0x7f0a009c;

    public static int clickHowPlus = 0x7f0a009d;

    public static int clickItemCardOffer = 0x7f0a009e;

    public static int clickMyReports = 0x7f0a009f;

    public static int clickPremium = 0x7f0a00a0;

    public static int clickPrivacyPoli = 0x7f0a00a1;

    public static int clickPrivacyPolicy = 0x7f0a00a2;

    public static int clickRateUs = 0x7f0a00a3;

    public static int clickSetReminder = 0x7f0a00a4;

    public static int clickSettings = 0x7f0a00a5;

    public static int clickShare = 0x7f0a00a6;

    public static int clickShareApp = 0x7f0a00a7;

    public static int clickSpeak = 0x7f0a00a8;

    public static int clickStartMinus = 0x7f0a00a9;

    public static int clickStartPlus = 0x7f0a00aa;

    public static int clickTellfriend = 0x7f0a00ab;

    public static int clickTerms = 0x7f0a00ac;

    public static int clickTermsofUse = 0x7f0a00ad;

    public static int clickTheme = 0x7f0a00ae;

    public static int clickUnLockAll = 0x7f0a00af;

    public static int clickViewLoggedIn = 0x7f0a00b0;

    public static int clickrateUs = 0x7f0a00b1;

    public static int footer = 0x7f0a0107;

    public static int gold_icon = 0x7f0a010f;

    public static int gold_view = 0x7f0a0110;

    public static int header = 0x7f0a0119;

    public static int iconBg = 0x7f0a0121;

    public static int imag45464222 = 0x7f0a0127;

    public static int imageSpin = 0x7f0a0129;

    public static int imageVie4w142422 = 0x7f0a012a;

    public static int imageVie4w1424226 = 0x7f0a012b;

    public static int imageVie4w142422sd6 = 0x7f0a012c;

    public static int imageView = 0x7f0a012d;

    public static int imageView14245464222 = 0x7f0a012e;

    public static int imageView2 = 0x7f0a012f;

    public static int imageView3 = 0x7f0a0130;

    public static int imageView7 = 0x7f0a0131;

    public static int imageView8 = 0x7f0a0132;

    public static int img345 = 0x7f0a0133;

    public static int img345w = 0x7f0a0134;

    public static int imgBanner = 0x7f0a0135;

    public static int imgBgTheme = 0x7f0a0136;

    public static int imgFav = 0x7f0a0137;

    public static int imgLocked = 0x7f0a0138;

    public static int imgLogo = 0x7f0a0139;

    public static int imgPremPop = 0x7f0a013a;

    public static int imgTheme = 0x7f0a013b;

    public static int imgUnFav = 0x7f0a013c;

    public static int imghelpsupport = 0x7f0a013d;

    public static int item_home = 0x7f0a0144;

    public static int item_profile = 0x7f0a0145;

    public static int item_reports = 0x7f0a0146;

    public static int langLayout = 0x7f0a014b;

    public static int lang_txt = 0x7f0a014c;

    public static int layoutActions = 0x7f0a014e;

    public static int layoutEnd = 0x7f0a014f;

    public static int layoutLoading = 0x7f0a0150;

    public static int layoutNoData = 0x7f0a0151;

    public static int layoutStart = 0x7f0a0152;

    public static int layoutWord = 0x7f0a0153;

    public static int lifesumclick = 0x7f0a0157;

    public static int main = 0x7f0a015f;

    public static int maincardview = 0x7f0a0160;

    public static int notLoggedIn = 0x7f0a01ad;

    public static int premiumcardImage = 0x7f0a01cb;

    public static int premiumcardview = 0x7f0a01cc;

    public static int privacyandtermsWebview = 0x7f0a01cd;

    public static int progressBar = 0x7f0a01ce;

    public static int progress_wheel = 0x7f0a01d1;

    public static int radioGroup1 = 0x7f0a01d3;

    public static int rcViewCards = 0x7f0a01d5;

    public static int rcViewCategory = 0x7f0a01d6;

    public static int rcViewTheme = 0x7f0a01d7;

    public static int relprice = 0x7f0a01d9;

    public static int roorLayout = 0x7f0a01e1;

    public static int rootLayout = 0x7f0a01e2;

    public static int rootView = 0x7f0a01e3;

    public static int scrollView1 = 0x7f0a01f1;

    public static int selectedAllImg = 0x7f0a01ff;

    public static int selectedFavs = 0x7f0a0200;

    public static int text1 = 0x7f0a0240;

    public static int text2 = 0x7f0a0241;

    public static int textButton = 0x7f0a0242;

    public static int textFlash = 0x7f0a0244;

    public static int textFlash2 = 0x7f0a0245;

    public static int textPrice = 0x7f0a0246;

    public static int textPriceOFF = 0x7f0a0247;

    public static int textPriceOFFpercentage = 0x7f0a0248;

    public static int textView = 0x7f0a024d;

    public static int textView13 = 0x7f0a024e;

    public static int textView16 = 0x7f0a024f;

    public static int textView2 = 0x7f0a0250;

    public static int textView20 = 0x7f0a0251;

    public static int textView21 = 0x7f0a0252;

    public static int textView3 = 0x7f0a0253;

    public static int textView4 = 0x7f0a0254;

    public static int toolbar = 0x7f0a0266;

    public static int topLayout = 0x7f0a0268;

    public static int topLine1 = 0x7f0a0269;

    public static int topchiptext = 0x7f0a026b;

    public static int tv001 = 0x7f0a0275;

    public static int tvAlertMessage = 0x7f0a0276;

    public static int tvAlertSubMessage = 0x7f0a0277;

    public static int tvAppVersion = 0x7f0a0278;

    public static int tvBibleQFrom = 0x7f0a0279;

    public static int tvCancel = 0x7f0a027a;

    public static int tvCategory = 0x7f0a027b;

    public static int tvCategoryName = 0x7f0a027c;

    public static int tvEndTime = 0x7f0a027d;

    public static int tvErrorMessage = 0x7f0a027e;

    public static int tvExample = 0x7f0a027f;

    public static int tvLoadingMsg = 0x7f0a0280;

    public static int tvMeaning = 0x7f0a0281;

    public static int tvMessage = 0x7f0a0282;

    public static int tvNoDataMsg = 0x7f0a0283;

    public static int tvPremiumText = 0x7f0a0284;

    public static int tvStartTime = 0x7f0a0285;

    public static int tvThemeName = 0x7f0a0286;

    public static int tvThemeText = 0x7f0a0287;

    public static int tvTitle = 0x7f0a0288;

    public static int tvWord = 0x7f0a0289;

    public static int tvWordCount = 0x7f0a028a;

    public static int webView = 0x7f0a0298;

    public static int webview = 0x7f0a0299;
  }

  public static final class layout {
    private layout() {}

    public static int account_fragment = 0x7f0d001c;

    public static int activity_categories = 0x7f0d001d;

    public static int activity_change_theme = 0x7f0d001e;

    public static int activity_home = 0x7f0d001f;

    public static int activity_language = 0x7f0d0020;

    public static int activity_main = 0x7f0d0021;

    public static int activity_premium_page = 0x7f0d0022;

    public static int activity_privacy_and_terms = 0x7f0d0023;

    public static int activity_schedule_notification = 0x7f0d0024;

    public static int activity_settings_page = 0x7f0d0025;

    public static int activity_splash_screen = 0x7f0d0026;

    public static int activity_web_page = 0x7f0d0027;

    public static int adapter_item_home_vword = 0x7f0d0028;

    public static int adapter_item_vcategory = 0x7f0d0029;

    public static int adapter_item_vtheme = 0x7f0d002a;

    public static int carousel_item = 0x7f0d002e;

    public static int customradio_button = 0x7f0d0030;

    public static int flash_dialog_premium = 0x7f0d0040;

    public static int fragment_language = 0x7f0d0041;

    public static int layout_popup_webview = 0x7f0d0042;

    public static int layout_poup_ads_removed = 0x7f0d0043;

    public static int layout_poup_remove_ads = 0x7f0d0044;

    public static int layout_select_theme = 0x7f0d0045;

    public static int layout_update_popup = 0x7f0d0046;

    public static int loading_layout = 0x7f0d0047;

    public static int loading_layout_fullscreen = 0x7f0d0048;

    public static int popup_alert = 0x7f0d008a;

    public static int popup_premium_splash_01 = 0x7f0d008b;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_nav_menu = 0x7f0e0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int app_icon_bible_verses_01 = 0x7f0f0000;

    public static int app_icon_bible_verses_01_background = 0x7f0f0001;

    public static int app_icon_bible_verses_01_foreground = 0x7f0f0002;

    public static int app_icon_bible_verses_01_round = 0x7f0f0003;

    public static int app_icon_daily_facts = 0x7f0f0004;

    public static int app_icon_daily_facts_background = 0x7f0f0005;

    public static int app_icon_daily_facts_foreground = 0x7f0f0006;

    public static int app_icon_daily_facts_round = 0x7f0f0007;

    public static int app_icon_new_year_quotes_01 = 0x7f0f0008;

    public static int app_icon_new_year_quotes_01_background = 0x7f0f0009;

    public static int app_icon_new_year_quotes_01_foreground = 0x7f0f000a;

    public static int app_icon_new_year_quotes_01_round = 0x7f0f000b;

    public static int app_icon_voc = 0x7f0f000c;

    public static int app_icon_voc_background = 0x7f0f000d;

    public static int app_icon_voc_foreground = 0x7f0f000e;

    public static int app_icon_voc_round = 0x7f0f000f;
  }

  public static final class raw {
    private raw() {}

    public static int loading_anim_01 = 0x7f110003;

    public static int loading_book_search = 0x7f110004;

    public static int loading_book_search_02 = 0x7f110005;
  }

  public static final class string {
    private string() {}

    public static int Language_check_dialog = 0x7f120000;

    public static int adUnitId = 0x7f12001c;

    public static int admob_app_id = 0x7f12001d;

    public static int and_all_other_premium_features = 0x7f12001e;

    public static int app_name = 0x7f120021;

    public static int app_version = 0x7f120022;

    public static int application_id = 0x7f120024;

    public static int bmenu_home = 0x7f120025;

    public static int cancel = 0x7f12002f;

    public static int change_language = 0x7f120030;

    public static int choose_an_app = 0x7f120035;

    public static int click_ok_to_continue = 0x7f120037;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f120038;

    public static int continueString = 0x7f12004b;

    public static int default_web_client_id = 0x7f12004e;

    public static int description_notification_reminder = 0x7f12004f;

    public static int enjoy_this_app = 0x7f120050;

    public static int exit = 0x7f120052;

    public static int firebase_database_url = 0x7f12005a;

    public static int gcm_defaultSenderId = 0x7f12005b;

    public static int get_gold = 0x7f12005c;

    public static int get_it_now = 0x7f12005d;

    public static int get_premium = 0x7f12005e;

    public static int google_api_key = 0x7f12005f;

    public static int google_app_id = 0x7f120060;

    public static int google_crash_reporting_api_key = 0x7f120061;

    public static int google_storage_bucket = 0x7f120062;

    public static int help_support = 0x7f120063;

    public static int language_title = 0x7f120068;

    public static int language_url = 0x7f120069;

    public static int loading_languages = 0x7f12006a;

    public static int no_connection = 0x7f1200b5;

    public static int no_internet = 0x7f1200b6;

    public static int ok = 0x7f1200be;

    public static int please_add_review = 0x7f1200c9;

    public static int please_connect_to_internet = 0x7f1200ca;

    public static int premium_articles = 0x7f1200cb;

    public static int premium_desc = 0x7f1200cc;

    public static int premium_discount = 0x7f1200cd;

    public static int premium_feature = 0x7f1200ce;

    public static int premium_full_app_consumable = 0x7f1200cf;

    public static int premium_sku = 0x7f1200d0;

    public static int premium_sub_monthly = 0x7f1200d1;

    public static int premium_sub_sixmonth = 0x7f1200d2;

    public static int privacy_policy = 0x7f1200d3;

    public static int project_id = 0x7f1200d4;

    public static int purchase_failed = 0x7f1200d5;

    public static int rate_us = 0x7f1200d6;

    public static int reminders_notification_channel_id = 0x7f1200d7;

    public static int reminders_notification_channel_name = 0x7f1200d8;

    public static int remove_ads = 0x7f1200d9;

    public static int remove_fullscreen_ads_with = 0x7f1200da;

    public static int removed_all_ads = 0x7f1200db;

    public static int retry = 0x7f1200dc;

    public static int screenshot_share_message = 0x7f1200e4;

    public static int select_language_button = 0x7f1200e6;

    public static int set_reminders = 0x7f1200e7;

    public static int sure_exit_question = 0x7f1200e9;

    public static int tell_a_friend = 0x7f1200ea;

    public static int terms_of_use = 0x7f1200eb;

    public static int themes = 0x7f1200ec;

    public static int title_notification_reminder = 0x7f1200ed;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f130008;

    public static int AppTheme_NoActionBar = 0x7f130009;

    public static int HeaderText = 0x7f130113;

    public static int RadioButtonText = 0x7f130136;

    public static int SubHeadingText = 0x7f13017a;

    public static int Voc_FullScreen = 0x7f1302cd;

    public static int popup_window_animation = 0x7f13042a;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f150000;

    public static int data_extraction_rules = 0x7f150002;

    public static int filepaths = 0x7f150003;
  }
}

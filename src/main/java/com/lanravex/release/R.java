package com.lanravex.release;

public final class R {
  private R() {}

  public static final class color {
    public static int colorPrimary = 0x7f060032;
    public static int iconBackground = 0x7f06007a;
    public static int splashscreen_background = 0x7f0603c5;

    private color() {}
  }

  public static final class drawable {
    public static int assets_branding_splash = 0x7f080077;
    public static int assets_branding_splashmark = 0x7f080078;
    public static int assets_static_account_fundpasswordhero = 0x7f080079;
    public static int assets_static_account_securityhero = 0x7f08007a;
    public static int assets_static_account_verifiedseal = 0x7f08007b;
    public static int assets_static_activity_checkinhero = 0x7f08007c;
    public static int assets_static_activity_inviteposter = 0x7f08007d;
    public static int assets_static_activity_levelherobg = 0x7f08007e;
    public static int assets_static_activity_levelmedal = 0x7f08007f;
    public static int assets_static_activity_lotterynone = 0x7f080080;
    public static int assets_static_activity_lotterywin = 0x7f080081;
    public static int assets_static_activity_prizeaccount = 0x7f080082;
    public static int assets_static_activity_prizeavailable = 0x7f080083;
    public static int assets_static_activity_prizegift = 0x7f080084;
    public static int assets_static_activity_prizenone = 0x7f080085;
    public static int assets_static_auth_brandmarkwhite = 0x7f080086;
    public static int assets_static_auth_heroidentity = 0x7f080087;
    public static int assets_static_auth_herologin = 0x7f080088;
    public static int assets_static_auth_heroregister = 0x7f080089;
    public static int assets_static_auth_idcardhint = 0x7f08008a;
    public static int assets_static_brand_logomark = 0x7f08008b;
    public static int assets_static_common_appdownloadhero = 0x7f08008c;
    public static int assets_static_common_avatardefault = 0x7f08008d;
    public static int assets_static_common_consenthero = 0x7f08008e;
    public static int assets_static_common_emptycard = 0x7f08008f;
    public static int assets_static_common_emptycontent = 0x7f080090;
    public static int assets_static_common_emptylist = 0x7f080091;
    public static int assets_static_common_emptyorder = 0x7f080092;
    public static int assets_static_common_emptyrecord = 0x7f080093;
    public static int assets_static_common_emptyreward = 0x7f080094;
    public static int assets_static_common_emptyteam = 0x7f080095;
    public static int assets_static_common_errornetwork = 0x7f080096;
    public static int assets_static_common_resultfailed = 0x7f080097;
    public static int assets_static_common_resultpending = 0x7f080098;
    public static int assets_static_common_resultsuccess = 0x7f080099;
    public static int assets_static_common_serviceoff = 0x7f08009a;
    public static int assets_static_common_upgradeheader = 0x7f08009b;
    public static int assets_static_content_faqhero = 0x7f08009c;
    public static int assets_static_content_headernews = 0x7f08009d;
    public static int assets_static_finance_cardface = 0x7f08009e;
    public static int assets_static_finance_headerfinance = 0x7f08009f;
    public static int assets_static_finance_unionpaylogo = 0x7f0800a0;
    public static int assets_static_finance_uploadvoucher = 0x7f0800a1;
    public static int assets_static_finance_yuebaohero = 0x7f0800a2;
    public static int assets_static_home_bannercheckin = 0x7f0800a3;
    public static int assets_static_home_bannerinvite = 0x7f0800a4;
    public static int assets_static_home_banneryuebao = 0x7f0800a5;
    public static int assets_static_home_entrycheckin = 0x7f0800a6;
    public static int assets_static_home_entrylevel = 0x7f0800a7;
    public static int assets_static_home_entrymeeting = 0x7f0800a8;
    public static int assets_static_home_entryorders = 0x7f0800a9;
    public static int assets_static_home_entryservice = 0x7f0800aa;
    public static int assets_static_home_entryteam = 0x7f0800ab;
    public static int assets_static_home_entrytransactions = 0x7f0800ac;
    public static int assets_static_home_entryyuebao = 0x7f0800ad;
    public static int assets_static_home_newsannouncement = 0x7f0800ae;
    public static int assets_static_home_newsfaq = 0x7f0800af;
    public static int assets_static_home_newsplatform = 0x7f0800b0;
    public static int assets_static_home_productbasic = 0x7f0800b1;
    public static int assets_static_home_producthealth = 0x7f0800b2;
    public static int assets_static_home_producttech = 0x7f0800b3;
    public static int assets_static_home_videoposter = 0x7f0800b4;
    public static int assets_static_profile_bannermembership = 0x7f0800b5;
    public static int assets_static_profile_headertexture = 0x7f0800b6;
    public static int ic_launcher_background = 0x7f08013f;
    public static int node_modules_exporouter_assets_arrow_down = 0x7f0801d6;
    public static int node_modules_exporouter_assets_arrow_right = 0x7f0801d7;
    public static int node_modules_exporouter_assets_checkmark = 0x7f0801d8;
    public static int node_modules_exporouter_assets_error = 0x7f0801d9;
    public static int node_modules_exporouter_assets_file = 0x7f0801da;
    public static int node_modules_exporouter_assets_forward = 0x7f0801db;
    public static int node_modules_exporouter_assets_pkg = 0x7f0801dc;
    public static int node_modules_exporouter_assets_reactnavigation_elements_backicon = 0x7f0801dd;
    public static int node_modules_exporouter_assets_reactnavigation_elements_backiconmask = 0x7f0801de;
    public static int node_modules_exporouter_assets_reactnavigation_elements_clearicon = 0x7f0801df;
    public static int node_modules_exporouter_assets_reactnavigation_elements_closeicon = 0x7f0801e0;
    public static int node_modules_exporouter_assets_reactnavigation_elements_searchicon = 0x7f0801e1;
    public static int node_modules_exporouter_assets_sitemap = 0x7f0801e2;
    public static int node_modules_exporouter_assets_unmatched = 0x7f0801e3;
    public static int rn_edit_text_material = 0x7f0801f5;
    public static int splashscreen_full = 0x7f0801fd;
    public static int splashscreen_icon = 0x7f0801fe;
    public static int splashscreen_logo = 0x7f0801ff;
    public static int splashscreen_mark = 0x7f080200;

    private drawable() {}
  }

  public static final class integer {
    public static int react_native_dev_server_port = 0x7f0b004a;

    private integer() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f100000;
    public static int ic_launcher_background = 0x7f100001;
    public static int ic_launcher_foreground = 0x7f100002;
    public static int ic_launcher_monochrome = 0x7f100003;
    public static int ic_launcher_round = 0x7f100004;

    private mipmap() {}
  }

  public static final class raw {
    public static int keep = 0x7f120000;
    public static int node_modules_expogooglefonts_materialsymbols_400regular_materialsymbols_400regular = 0x7f120001;

    private raw() {}
  }

  public static final class string {
    public static int app_name = 0x7f13001f;
    public static int expo_splash_screen_resize_mode = 0x7f1300b9;
    public static int react_native_dev_server_ip = 0x7f1301a0;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 0x7f14000d;
    public static int Theme_App_NativeSplash = 0x7f14028b;
    public static int Theme_App_SplashScreen = 0x7f14028c;

    private style() {}
  }
}

package cn.velneria.sharesdk.wxapi;

public final class R
{
    public static final class drawable
    {
        public static final int ssdk_auth_title_back = 2130839452;
        public static final int ssdk_back_arr = 2130839453;
        public static final int ssdk_logo = 2130839454;
        public static final int ssdk_title_div = 2130839455;
    }

    public static final class string
    {
        public static final int ssdk_alipay = 2131165536;
        public static final int ssdk_alipay_client_inavailable = 2131165537;
        public static final int ssdk_baidutieba = 2131165538;
        public static final int ssdk_baidutieba_client_inavailable = 2131165539;
        public static final int ssdk_bluetooth = 2131165540;
        public static final int ssdk_douban = 2131165541;
        public static final int ssdk_dropbox = 2131165542;
        public static final int ssdk_email = 2131165543;
        public static final int ssdk_evernote = 2131165544;
        public static final int ssdk_facebook = 2131165545;
        public static final int ssdk_facebookmessenger = 2131165546;
        public static final int ssdk_flickr = 2131165547;
        public static final int ssdk_foursquare = 2131165548;
        public static final int ssdk_google_plus_client_inavailable = 2131165549;
        public static final int ssdk_googleplus = 2131165550;
        public static final int ssdk_instagram = 2131165551;
        public static final int ssdk_instagram_client_inavailable = 2131165552;
        public static final int ssdk_instapager_email_or_password_incorrect = 2131165553;
        public static final int ssdk_instapager_login_html = 2131165554;
        public static final int ssdk_instapaper = 2131165555;
        public static final int ssdk_instapaper_email = 2131165556;
        public static final int ssdk_instapaper_login = 2131165557;
        public static final int ssdk_instapaper_logining = 2131165558;
        public static final int ssdk_instapaper_pwd = 2131165559;
        public static final int ssdk_kaixin = 2131165560;
        public static final int ssdk_kakaostory = 2131165561;
        public static final int ssdk_kakaostory_client_inavailable = 2131165562;
        public static final int ssdk_kakaotalk = 2131165563;
        public static final int ssdk_kakaotalk_client_inavailable = 2131165564;
        public static final int ssdk_laiwang = 2131165565;
        public static final int ssdk_laiwang_client_inavailable = 2131165566;
        public static final int ssdk_laiwangmoments = 2131165567;
        public static final int ssdk_line = 2131165568;
        public static final int ssdk_line_client_inavailable = 2131165569;
        public static final int ssdk_linkedin = 2131165570;
        public static final int ssdk_mingdao = 2131165571;
        public static final int ssdk_mingdao_share_content = 2131165572;
        public static final int ssdk_neteasemicroblog = 2131165573;
        public static final int ssdk_pinterest = 2131165574;
        public static final int ssdk_pinterest_client_inavailable = 2131165575;
        public static final int ssdk_pocket = 2131165576;
        public static final int ssdk_qq = 2131165577;
        public static final int ssdk_qq_client_inavailable = 2131165578;
        public static final int ssdk_qzone = 2131165579;
        public static final int ssdk_renren = 2131165580;
        public static final int ssdk_share_to_baidutieba = 2131165581;
        public static final int ssdk_share_to_mingdao = 2131165582;
        public static final int ssdk_share_to_qq = 2131165583;
        public static final int ssdk_share_to_qzone = 2131165584;
        public static final int ssdk_share_to_qzone_default = 2131165585;
        public static final int ssdk_shortmessage = 2131165586;
        public static final int ssdk_sinaweibo = 2131165587;
        public static final int ssdk_sohumicroblog = 2131165588;
        public static final int ssdk_sohusuishenkan = 2131165589;
        public static final int ssdk_tencentweibo = 2131165590;
        public static final int ssdk_tumblr = 2131165591;
        public static final int ssdk_twitter = 2131165592;
        public static final int ssdk_use_login_button = 2131165593;
        public static final int ssdk_vkontakte = 2131165594;
        public static final int ssdk_website = 2131165595;
        public static final int ssdk_wechat = 2131165596;
        public static final int ssdk_wechat_client_inavailable = 2131165597;
        public static final int ssdk_wechatfavorite = 2131165598;
        public static final int ssdk_wechatmoments = 2131165599;
        public static final int ssdk_weibo_oauth_regiseter = 2131165600;
        public static final int ssdk_weibo_upload_content = 2131165601;
        public static final int ssdk_whatsapp = 2131165602;
        public static final int ssdk_whatsapp_client_inavailable = 2131165603;
        public static final int ssdk_yixin = 2131165604;
        public static final int ssdk_yixin_client_inavailable = 2131165605;
        public static final int ssdk_yixinmoments = 2131165606;
        public static final int ssdk_youdao = 2131165607;
    }
}

package com.meltevia.integrate;

public final class R {
    public static final class color {
		public static final int login_way_txt_black = 0x7f0a001f;
		public static final int login_way_txt_gray = 0x7f0a0020;
		public static final int login_way_txt_white = 0x7f0a0021;
		public static final int trans = 0x7f0a0042;
	}
	public static final class drawable {
		public static final int barcolor = 0x7f020053;
		public static final int choose_dialog = 0x7f020054;
		public static final int ic_launcher_1 = 0x7f020056;
		public static final int qq_btn = 0x7f020062;
		public static final int weixin_btn = 0x7f020063;
	}
	public static final class id {

        public static final int account_test = 0x7f0c005a;//测试登录的用户名
        public static final int button1 = 0x7f0c0062;
        public static final int button2 = 0x7f0c0063;
        public static final int button3 = 0x7f0c0068;
        public static final int button4 = 0x7f0c0069;
        public static final int editText1 = 0x7f0c005f;
        public static final int editText2 = 0x7f0c0061;
        public static final int editText4 = 0x7f0c0067;

        public static final int layout_float = 0x7f0c006b;
		public static final int img_show = 0x7f0c006c;
		public static final int img_hide_left = 0x7f0c006d;
		public static final int img_hide_right = 0x7f0c006e;
		public static final int login_way_list = 0x7f0c006f;

        public static final int login_test = 0x7f0c005c;
        public static final int ly_login = 0x7f0c005d;//测试登录布局
        public static final int ly_pay = 0x7f0c0065;
        public static final int password_test = 0x7f0c005b;//测试登录的密码
        public static final int textView1 = 0x7f0c005e;
        public static final int textView2 = 0x7f0c0060;
        public static final int textView3 = 0x7f0c0064;
        public static final int textView4 = 0x7f0c0066;
        public static final int textView5 = 0x7f0c006a;
		public static final int logout_back_cancel = 0x7f0c008b;
		public static final int logout_back_config = 0x7f0c0089;
		public static final int logout_tips_cancel = 0x7f0c008c;
		public static final int logout_tips_config = 0x7f0c008a;
		public static final int logout_title = 0x7f0c0087;
		public static final int logout_txt = 0x7f0c0088;
		public static final int txt_progress = 0x7f0c008d;
		public static final int update_progress = 0x7f0c008e;
	}
	public static final class layout {
		public static final int activity_test_login = 0x7f04001c;
		public static final int activity_test_sdk = 0x7f04001d;
		public static final int cg_toolbar_float = 0x7f04001e;
		public static final int dialog_choose_login_way = 0x7f04001f;
		public static final int pack_view = 0x7f040030;
		public static final int softupdate_progress = 0x7f040034;
	}
	public static final class string {
		public static final int back_cancel = 0x7f060023;
		public static final int back_config = 0x7f060024;
		public static final int back_content = 0x7f060025;
		public static final int back_title = 0x7f060026;
		public static final int test_app_name = 0x7f06002a;
		public static final int update_cancel = 0x7f06002d;
		public static final int update_confirm = 0x7f06002e;
		public static final int update_content = 0x7f06002f;
		public static final int update_doing = 0x7f060030;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f0800a3;
		public static final int AppTheme = 0x7f0800a4;
		public static final int Dialog_Fullscreen = 0x7f0800d0;
		public static final int Transparent = 0x7f08011a;
	}

}

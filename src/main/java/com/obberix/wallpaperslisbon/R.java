package com.obberix.wallpaperslisbon;

public final class R {

	private R() {
	}

	public static final class attr {
		public static final int adSize = 0x7f010000;
		public static final int adSizes = 0x7f010001;
		public static final int adUnitId = 0x7f010002;

		private attr() {
		}
	}

	public static final class drawable {
		public static final int back = 0x7f020000;
		public static final int closew = 0x7f020001;
		public static final int ic_launcher = 0x7f020002;
		public static final int left_button = 0x7f020003;
		public static final int left_default = 0x7f020004;
		public static final int left_pressed = 0x7f020005;
		public static final int mor = 0x7f020006;
		public static final int pic_1 = 0x7f020007;
		public static final int pic_10 = 0x7f020008;
		public static final int pic_100 = 0x7f020009;
		public static final int pic_101 = 0x7f02000a;
		public static final int pic_102 = 0x7f02000b;
		public static final int pic_103 = 0x7f02000c;
		public static final int pic_104 = 0x7f02000d;
		public static final int pic_105 = 0x7f02000e;
		public static final int pic_106 = 0x7f02000f;
		public static final int pic_107 = 0x7f020010;
		public static final int pic_108 = 0x7f020011;
		public static final int pic_109 = 0x7f020012;
		public static final int pic_11 = 0x7f020013;
		public static final int pic_110 = 0x7f020014;
		public static final int pic_111 = 0x7f020015;
		public static final int pic_112 = 0x7f020016;
		public static final int pic_113 = 0x7f020017;
		public static final int pic_114 = 0x7f020018;
		public static final int pic_115 = 0x7f020019;
		public static final int pic_116 = 0x7f02001a;
		public static final int pic_117 = 0x7f02001b;
		public static final int pic_118 = 0x7f02001c;
		public static final int pic_12 = 0x7f02001d;
		public static final int pic_13 = 0x7f02001e;
		public static final int pic_14 = 0x7f02001f;
		public static final int pic_15 = 0x7f020020;
		public static final int pic_16 = 0x7f020021;
		public static final int pic_17 = 0x7f020022;
		public static final int pic_18 = 0x7f020023;
		public static final int pic_19 = 0x7f020024;
		public static final int pic_2 = 0x7f020025;
		public static final int pic_20 = 0x7f020026;
		public static final int pic_21 = 0x7f020027;
		public static final int pic_22 = 0x7f020028;
		public static final int pic_23 = 0x7f020029;
		public static final int pic_24 = 0x7f02002a;
		public static final int pic_25 = 0x7f02002b;
		public static final int pic_26 = 0x7f02002c;
		public static final int pic_27 = 0x7f02002d;
		public static final int pic_28 = 0x7f02002e;
		public static final int pic_29 = 0x7f02002f;
		public static final int pic_3 = 0x7f020030;
		public static final int pic_30 = 0x7f020031;
		public static final int pic_31 = 0x7f020032;
		public static final int pic_32 = 0x7f020033;
		public static final int pic_33 = 0x7f020034;
		public static final int pic_34 = 0x7f020035;
		public static final int pic_35 = 0x7f020036;
		public static final int pic_36 = 0x7f020037;
		public static final int pic_37 = 0x7f020038;
		public static final int pic_38 = 0x7f020039;
		public static final int pic_39 = 0x7f02003a;
		public static final int pic_4 = 0x7f02003b;
		public static final int pic_40 = 0x7f02003c;
		public static final int pic_41 = 0x7f02003d;
		public static final int pic_42 = 0x7f02003e;
		public static final int pic_43 = 0x7f02003f;
		public static final int pic_44 = 0x7f020040;
		public static final int pic_45 = 0x7f020041;
		public static final int pic_46 = 0x7f020042;
		public static final int pic_47 = 0x7f020043;
		public static final int pic_48 = 0x7f020044;
		public static final int pic_49 = 0x7f020045;
		public static final int pic_5 = 0x7f020046;
		public static final int pic_50 = 0x7f020047;
		public static final int pic_51 = 0x7f020048;
		public static final int pic_52 = 0x7f020049;
		public static final int pic_53 = 0x7f02004a;
		public static final int pic_54 = 0x7f02004b;
		public static final int pic_55 = 0x7f02004c;
		public static final int pic_56 = 0x7f02004d;
		public static final int pic_57 = 0x7f02004e;
		public static final int pic_58 = 0x7f02004f;
		public static final int pic_59 = 0x7f020050;
		public static final int pic_6 = 0x7f020051;
		public static final int pic_60 = 0x7f020052;
		public static final int pic_61 = 0x7f020053;
		public static final int pic_62 = 0x7f020054;
		public static final int pic_63 = 0x7f020055;
		public static final int pic_64 = 0x7f020056;
		public static final int pic_65 = 0x7f020057;
		public static final int pic_66 = 0x7f020058;
		public static final int pic_67 = 0x7f020059;
		public static final int pic_68 = 0x7f02005a;
		public static final int pic_69 = 0x7f02005b;
		public static final int pic_7 = 0x7f02005c;
		public static final int pic_70 = 0x7f02005d;
		public static final int pic_71 = 0x7f02005e;
		public static final int pic_72 = 0x7f02005f;
		public static final int pic_73 = 0x7f020060;
		public static final int pic_74 = 0x7f020061;
		public static final int pic_75 = 0x7f020062;
		public static final int pic_76 = 0x7f020063;
		public static final int pic_77 = 0x7f020064;
		public static final int pic_78 = 0x7f020065;
		public static final int pic_79 = 0x7f020066;
		public static final int pic_8 = 0x7f020067;
		public static final int pic_80 = 0x7f020068;
		public static final int pic_81 = 0x7f020069;
		public static final int pic_82 = 0x7f02006a;
		public static final int pic_83 = 0x7f02006b;
		public static final int pic_84 = 0x7f02006c;
		public static final int pic_85 = 0x7f02006d;
		public static final int pic_86 = 0x7f02006e;
		public static final int pic_87 = 0x7f02006f;
		public static final int pic_88 = 0x7f020070;
		public static final int pic_89 = 0x7f020071;
		public static final int pic_9 = 0x7f020072;
		public static final int pic_90 = 0x7f020073;
		public static final int pic_91 = 0x7f020074;
		public static final int pic_92 = 0x7f020075;
		public static final int pic_93 = 0x7f020076;
		public static final int pic_94 = 0x7f020077;
		public static final int pic_95 = 0x7f020078;
		public static final int pic_96 = 0x7f020079;
		public static final int pic_97 = 0x7f02007a;
		public static final int pic_98 = 0x7f02007b;
		public static final int pic_99 = 0x7f02007c;
		public static final int q = 0x7f02007d;
		public static final int right_button = 0x7f02007e;
		public static final int right_default = 0x7f02007f;
		public static final int right_pressed = 0x7f020080;
		public static final int small_pic_1 = 0x7f020081;
		public static final int small_pic_10 = 0x7f020082;
		public static final int small_pic_100 = 0x7f020083;
		public static final int small_pic_101 = 0x7f020084;
		public static final int small_pic_102 = 0x7f020085;
		public static final int small_pic_103 = 0x7f020086;
		public static final int small_pic_104 = 0x7f020087;
		public static final int small_pic_105 = 0x7f020088;
		public static final int small_pic_106 = 0x7f020089;
		public static final int small_pic_107 = 0x7f02008a;
		public static final int small_pic_108 = 0x7f02008b;
		public static final int small_pic_109 = 0x7f02008c;
		public static final int small_pic_11 = 0x7f02008d;
		public static final int small_pic_110 = 0x7f02008e;
		public static final int small_pic_111 = 0x7f02008f;
		public static final int small_pic_112 = 0x7f020090;
		public static final int small_pic_113 = 0x7f020091;
		public static final int small_pic_114 = 0x7f020092;
		public static final int small_pic_115 = 0x7f020093;
		public static final int small_pic_116 = 0x7f020094;
		public static final int small_pic_117 = 0x7f020095;
		public static final int small_pic_118 = 0x7f020096;
		public static final int small_pic_12 = 0x7f020097;
		public static final int small_pic_13 = 0x7f020098;
		public static final int small_pic_14 = 0x7f020099;
		public static final int small_pic_15 = 0x7f02009a;
		public static final int small_pic_16 = 0x7f02009b;
		public static final int small_pic_17 = 0x7f02009c;
		public static final int small_pic_18 = 0x7f02009d;
		public static final int small_pic_19 = 0x7f02009e;
		public static final int small_pic_2 = 0x7f02009f;
		public static final int small_pic_20 = 0x7f0200a0;
		public static final int small_pic_21 = 0x7f0200a1;
		public static final int small_pic_22 = 0x7f0200a2;
		public static final int small_pic_23 = 0x7f0200a3;
		public static final int small_pic_24 = 0x7f0200a4;
		public static final int small_pic_25 = 0x7f0200a5;
		public static final int small_pic_26 = 0x7f0200a6;
		public static final int small_pic_27 = 0x7f0200a7;
		public static final int small_pic_28 = 0x7f0200a8;
		public static final int small_pic_29 = 0x7f0200a9;
		public static final int small_pic_3 = 0x7f0200aa;
		public static final int small_pic_30 = 0x7f0200ab;
		public static final int small_pic_31 = 0x7f0200ac;
		public static final int small_pic_32 = 0x7f0200ad;
		public static final int small_pic_33 = 0x7f0200ae;
		public static final int small_pic_34 = 0x7f0200af;
		public static final int small_pic_35 = 0x7f0200b0;
		public static final int small_pic_36 = 0x7f0200b1;
		public static final int small_pic_37 = 0x7f0200b2;
		public static final int small_pic_38 = 0x7f0200b3;
		public static final int small_pic_39 = 0x7f0200b4;
		public static final int small_pic_4 = 0x7f0200b5;
		public static final int small_pic_40 = 0x7f0200b6;
		public static final int small_pic_41 = 0x7f0200b7;
		public static final int small_pic_42 = 0x7f0200b8;
		public static final int small_pic_43 = 0x7f0200b9;
		public static final int small_pic_44 = 0x7f0200ba;
		public static final int small_pic_45 = 0x7f0200bb;
		public static final int small_pic_46 = 0x7f0200bc;
		public static final int small_pic_47 = 0x7f0200bd;
		public static final int small_pic_48 = 0x7f0200be;
		public static final int small_pic_49 = 0x7f0200bf;
		public static final int small_pic_5 = 0x7f0200c0;
		public static final int small_pic_50 = 0x7f0200c1;
		public static final int small_pic_51 = 0x7f0200c2;
		public static final int small_pic_52 = 0x7f0200c3;
		public static final int small_pic_53 = 0x7f0200c4;
		public static final int small_pic_54 = 0x7f0200c5;
		public static final int small_pic_55 = 0x7f0200c6;
		public static final int small_pic_56 = 0x7f0200c7;
		public static final int small_pic_57 = 0x7f0200c8;
		public static final int small_pic_58 = 0x7f0200c9;
		public static final int small_pic_59 = 0x7f0200ca;
		public static final int small_pic_6 = 0x7f0200cb;
		public static final int small_pic_60 = 0x7f0200cc;
		public static final int small_pic_61 = 0x7f0200cd;
		public static final int small_pic_62 = 0x7f0200ce;
		public static final int small_pic_63 = 0x7f0200cf;
		public static final int small_pic_64 = 0x7f0200d0;
		public static final int small_pic_65 = 0x7f0200d1;
		public static final int small_pic_66 = 0x7f0200d2;
		public static final int small_pic_67 = 0x7f0200d3;
		public static final int small_pic_68 = 0x7f0200d4;
		public static final int small_pic_69 = 0x7f0200d5;
		public static final int small_pic_7 = 0x7f0200d6;
		public static final int small_pic_70 = 0x7f0200d7;
		public static final int small_pic_71 = 0x7f0200d8;
		public static final int small_pic_72 = 0x7f0200d9;
		public static final int small_pic_73 = 0x7f0200da;
		public static final int small_pic_74 = 0x7f0200db;
		public static final int small_pic_75 = 0x7f0200dc;
		public static final int small_pic_76 = 0x7f0200dd;
		public static final int small_pic_77 = 0x7f0200de;
		public static final int small_pic_78 = 0x7f0200df;
		public static final int small_pic_79 = 0x7f0200e0;
		public static final int small_pic_8 = 0x7f0200e1;
		public static final int small_pic_80 = 0x7f0200e2;
		public static final int small_pic_81 = 0x7f0200e3;
		public static final int small_pic_82 = 0x7f0200e4;
		public static final int small_pic_83 = 0x7f0200e5;
		public static final int small_pic_84 = 0x7f0200e6;
		public static final int small_pic_85 = 0x7f0200e7;
		public static final int small_pic_86 = 0x7f0200e8;
		public static final int small_pic_87 = 0x7f0200e9;
		public static final int small_pic_88 = 0x7f0200ea;
		public static final int small_pic_89 = 0x7f0200eb;
		public static final int small_pic_9 = 0x7f0200ec;
		public static final int small_pic_90 = 0x7f0200ed;
		public static final int small_pic_91 = 0x7f0200ee;
		public static final int small_pic_92 = 0x7f0200ef;
		public static final int small_pic_93 = 0x7f0200f0;
		public static final int small_pic_94 = 0x7f0200f1;
		public static final int small_pic_95 = 0x7f0200f2;
		public static final int small_pic_96 = 0x7f0200f3;
		public static final int small_pic_97 = 0x7f0200f4;
		public static final int small_pic_98 = 0x7f0200f5;
		public static final int small_pic_99 = 0x7f0200f6;
		public static final int texture_button = 0x7f0200f7;
		public static final int texture_button_100_default = 0x7f0200f8;
		public static final int texture_button_100_pressed = 0x7f0200f9;
		public static final int texture_button_default = 0x7f0200fa;
		public static final int texture_button_pressed = 0x7f0200fb;

		private drawable() {
		}
	}

	public static final class id {
		public static final int button_holder = 0x7f030000;
		public static final int clickapp = 0x7f030001;
		public static final int closewall = 0x7f030002;
		public static final int image = 0x7f030003;
		public static final int image_view = 0x7f030004;
		public static final int install = 0x7f030005;
		public static final int left_button = 0x7f030006;
		public static final int loading = 0x7f030007;
		public static final int morewall_button = 0x7f030008;
		public static final int namewall = 0x7f030009;
		public static final int preview_button = 0x7f03000a;
		public static final int privacypolicy = 0x7f03000b;
		public static final int right_button = 0x7f03000c;
		public static final int save_button = 0x7f03000d;
		public static final int save_to_sd = 0x7f03000e;
		public static final int screen2 = 0x7f03000f;
		public static final int set_button = 0x7f030010;
		public static final int share = 0x7f030011;
		public static final int wallpapers_list = 0x7f030012;

		private id() {
		}
	}

	public static final class integer {
		public static final int google_play_services_version = 0x7f040000;

		private integer() {
		}
	}

	public static final class layout {
		public static final int activity_gallery = 0x7f050000;
		public static final int activity_image = 0x7f050001;
		public static final int activity_preview = 0x7f050002;
		public static final int activity_wallpapers = 0x7f050003;
		public static final int grid_list_ite2 = 0x7f050004;
		public static final int grid_list_item = 0x7f050005;

		private layout() {
		}
	}

	public static final class menu {
		public static final int activity_gallery = 0x7f060000;
		public static final int activity_image = 0x7f060001;
		public static final int activity_preview = 0x7f060002;

		private menu() {
		}
	}

	public static final class string {
		public static final int Free = 0x7f070000;
		public static final int GetFreeApp = 0x7f070001;
		public static final int Install = 0x7f070002;
		public static final int Save = 0x7f070003;
		public static final int app_name = 0x7f070004;
		public static final int clickapp = 0x7f070005;
		public static final int common_google_play_services_unknown_issue = 0x7f070006;
		public static final int image_desc = 0x7f070007;
		public static final int image_has_been_saved = 0x7f070008;
		public static final int more_wallpapers = 0x7f070009;
		public static final int networknotavailable = 0x7f07000a;
		public static final int nointernet = 0x7f07000b;
		public static final int pleasewai = 0x7f07000c;
		public static final int preview = 0x7f07000d;
		public static final int s1 = 0x7f07000e;
		public static final int s2 = 0x7f07000f;
		public static final int s3 = 0x7f070010;
		public static final int s4 = 0x7f070011;
		public static final int s5 = 0x7f070012;
		public static final int s6 = 0x7f070013;
		public static final int save_to_sd = 0x7f070014;
		public static final int set = 0x7f070015;
		public static final int setting_wallpaper = 0x7f070016;
		public static final int share = 0x7f070017;
		public static final int wallpaper_has_been_set = 0x7f070018;

		private string() {
		}
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f080000;
		public static final int AppTheme = 0x7f080001;
		public static final int GridView = 0x7f080002;
		public static final int GridView2 = 0x7f080003;
		public static final int GridViewDefault = 0x7f080004;
		public static final int GridViewDefault2 = 0x7f080005;
		public static final int Theme_IAPTheme = 0x7f080006;

		private style() {
		}
	}

	public static final class styleable {
		/**
		 * Offset of the {@link R.attr#adSize} attribute's value in the {@link #AdsAttrs} array.
		 */
		public static final int AdsAttrs_adSize = 0;
		/**
		 * Offset of the {@link R.attr#adSizes} attribute's value in the {@link #AdsAttrs} array.
		 */
		public static final int AdsAttrs_adSizes = 1;
		/**
		 * Offset of the {@link R.attr#adUnitId} attribute's value in the {@link #AdsAttrs} array.
		 */
		public static final int AdsAttrs_adUnitId = 2;
		public static final int[] AdsAttrs = { R.attr.adSize, R.attr.adSizes, R.attr.adUnitId };

		private styleable() {
		}
	}
}

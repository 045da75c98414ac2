package com.zallalio.wsss;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int c1 = 2131034154;
        public static final int c10 = 2131034155;
        public static final int c11 = 2131034156;
        public static final int c12 = 2131034157;
        public static final int c13 = 2131034158;
        public static final int c14 = 2131034159;
        public static final int c15 = 2131034160;
        public static final int c16 = 2131034161;
        public static final int c2 = 2131034162;
        public static final int c3 = 2131034163;
        public static final int c4 = 2131034164;
        public static final int c5 = 2131034165;
        public static final int c6 = 2131034166;
        public static final int c8 = 2131034167;
        public static final int c9 = 2131034168;
        public static final int purple_200 = 2131034317;
        public static final int purple_500 = 2131034318;
        public static final int purple_700 = 2131034319;
        public static final int teal_200 = 2131034333;
        public static final int teal_700 = 2131034334;
        public static final int white = 2131034339;

        private color() {
        }
    }

    public static final class drawable {
        public static final int addd = 2131165270;
        public static final int ahead = 2131165271;
        public static final int back = 2131165274;
        public static final int backss = 2131165275;
        public static final int bar = 2131165276;
        public static final int box = 2131165277;
        public static final int button = 2131165286;
        public static final int collectset = 2131165287;
        public static final int deletee = 2131165288;
        public static final int download = 2131165294;
        public static final int edit = 2131165295;
        public static final int file = 2131165296;
        public static final int history = 2131165297;
        public static final int ic_launcher_background = 2131165300;
        public static final int ic_launcher_foreground = 2131165301;
        public static final int laptopoff = 2131165306;
        public static final int laptopon = 2131165307;
        public static final int link = 2131165308;
        public static final int moretab = 2131165319;
        public static final int night = 2131165331;
        public static final int power = 2131165344;
        public static final int reload = 2131165345;
        public static final int settings = 2131165346;
        public static final int skin = 2131165347;
        public static final int sreach = 2131165348;
        public static final int stars = 2131165349;
        public static final int sun = 2131165350;
        public static final int test = 2131165351;
        public static final int test2 = 2131165352;
        public static final int textview = 2131165354;
        public static final int toggle = 2131165355;
        public static final int web = 2131165358;
        public static final int whiteback = 2131165359;

        private drawable() {
        }
    }

    public static final class id {
        public static final int Recyc = 2131230727;
        public static final int Recycler7 = 2131230728;
        public static final int btn_neg = 2131230810;
        public static final int btn_pos = 2131230811;
        public static final int button = 2131230812;
        public static final int button2 = 2131230813;
        public static final int button5 = 2131230814;
        public static final int ccccc = 2131230818;
        public static final int editTextTextPersonName = 2131230878;
        public static final int group = 2131230904;
        public static final int mainpage = 2131230936;
        public static final int progressBar = 2131231021;
        public static final int radioButton = 2131231025;
        public static final int radioButton2 = 2131231026;
        public static final int radioButton3 = 2131231027;
        public static final int radioButton4 = 2131231028;
        public static final int radioButton5 = 2131231029;
        public static final int recycler2 = 2131231032;
        public static final int recycler3 = 2131231033;
        public static final int recycler4 = 2131231034;
        public static final int recycler5 = 2131231035;
        public static final int recycler6 = 2131231036;
        public static final int root = 2131231042;
        public static final int root2 = 2131231043;
        public static final int switch1 = 2131231101;
        public static final int switch2 = 2131231102;
        public static final int temp = 2131231117;
        public static final int textView = 2131231129;
        public static final int textView10 = 2131231130;
        public static final int textView111 = 2131231131;
        public static final int textView2 = 2131231132;
        public static final int textView3 = 2131231133;
        public static final int textView4 = 2131231134;
        public static final int textView5 = 2131231135;
        public static final int textView6 = 2131231136;
        public static final int textView7 = 2131231137;
        public static final int textView8 = 2131231138;
        public static final int textView9 = 2131231139;
        public static final int vv = 2131231176;
        public static final int webview = 2131231177;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_boxcolor = 2131427356;
        public static final int activity_collect = 2131427357;
        public static final int activity_download = 2131427358;
        public static final int activity_firstpagrcolor = 2131427359;
        public static final int activity_history = 2131427360;
        public static final int activity_main = 2131427361;
        public static final int activity_more_tab = 2131427362;
        public static final int activity_settings = 2131427363;
        public static final int activity_varvity = 2131427364;
        public static final int activity_webview = 2131427365;
        public static final int delete = 2131427367;
        public static final int item_list = 2131427383;
        public static final int item_list2 = 2131427384;
        public static final int item_list3 = 2131427385;
        public static final int item_list4 = 2131427386;
        public static final int item_list5 = 2131427387;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131492864;
        public static final int ic_launcher_round = 2131492865;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131623963;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Wsss = 2131689938;
        public static final int mydialog = 2131690194;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131820544;
        public static final int data_extraction_rules = 2131820545;

        private xml() {
        }
    }
}

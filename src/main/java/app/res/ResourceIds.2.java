package app.res;

/**
 * Holder for int constants in three nested groups. Every field is a static final int set from a
 * literal, so javac copies the value into each class that reads it. A changed value reaches those
 * classes only after they are recompiled too.
 */
public final class ResourceIds {

    /**
     * Attribute ids, from 2130968589 to 2130969492. All of them lie between 2130968576 (65536 ×
     * 32516) and 2131034111, one 65536-wide block below the block where ItemIds starts. A value
     * added outside that block would fall into a range another group uses.
     */
    public static final class AttrIds {
        /**
         * Each name is its prefix followed by its own value. A value changed without the name, or
         * the name without the value, leaves a constant whose name states a different number.
         */
        public static final int attr_2130968589 = 2130968589;
        public static final int attr_2130968590 = 2130968590;
        public static final int attr_2130968591 = 2130968591;
        public static final int attr_2130968592 = 2130968592;
        public static final int attr_2130968593 = 2130968593;
        public static final int attr_2130968594 = 2130968594;
        public static final int attr_2130968596 = 2130968596;
        public static final int attr_2130968597 = 2130968597;
        public static final int attr_2130968598 = 2130968598;
        public static final int attr_2130968599 = 2130968599;
        public static final int attr_2130968600 = 2130968600;
        public static final int attr_2130968601 = 2130968601;
        public static final int attr_2130968602 = 2130968602;

        /**
         * Blank lines inside the list carry no meaning. The ascending order runs straight across
         * them, 2130968602 to 2130968603.
         */
        public static final int attr_2130968603 = 2130968603;
        public static final int attr_2130968617 = 2130968617;

        public static final int attr_2130968630 = 2130968630;

        public static final int attr_2130968635 = 2130968635;
        public static final int attr_2130968653 = 2130968653;
        public static final int attr_2130968654 = 2130968654;
        public static final int attr_2130968655 = 2130968655;
        public static final int attr_2130968658 = 2130968658;
        public static final int attr_2130968659 = 2130968659;
        public static final int attr_2130968660 = 2130968660;
        public static final int attr_2130968661 = 2130968661;
        public static final int attr_2130968662 = 2130968662;
        public static final int attr_2130968663 = 2130968663;
        public static final int attr_2130968664 = 2130968664;
        public static final int attr_2130968665 = 2130968665;
        public static final int attr_2130968666 = 2130968666;
        public static final int attr_2130968667 = 2130968667;
        public static final int attr_2130968668 = 2130968668;

        public static final int attr_2130968672 = 2130968672;
        public static final int attr_2130968673 = 2130968673;
        public static final int attr_2130968674 = 2130968674;
        public static final int attr_2130968675 = 2130968675;
        /**
         * Gaps can be large, e.g. 2130968675 to 2130968720 (45 apart). The only bound the values
         * here keep is the 65536-wide block described above the class.
         */
        public static final int attr_2130968720 = 2130968720;
        public static final int attr_2130968726 = 2130968726;
        public static final int attr_2130968727 = 2130968727;
        public static final int attr_2130968728 = 2130968728;
        public static final int attr_2130968729 = 2130968729;
        public static final int attr_2130968730 = 2130968730;
        public static final int attr_2130968731 = 2130968731;
        public static final int attr_2130968732 = 2130968732;
        public static final int attr_2130968733 = 2130968733;
        public static final int attr_2130968734 = 2130968734;
        public static final int attr_2130968735 = 2130968735;
        public static final int attr_2130968736 = 2130968736;
        public static final int attr_2130968737 = 2130968737;
        public static final int attr_2130968738 = 2130968738;
        public static final int attr_2130968739 = 2130968739;
        public static final int attr_2130968748 = 2130968748;
        public static final int attr_2130968752 = 2130968752;
        public static final int attr_2130968776 = 2130968776;
        public static final int attr_2130968777 = 2130968777;
        public static final int attr_2130968780 = 2130968780;
        public static final int attr_2130968783 = 2130968783;
        public static final int attr_2130968784 = 2130968784;
        public static final int attr_2130968785 = 2130968785;
        public static final int attr_2130968786 = 2130968786;
        public static final int attr_2130968787 = 2130968787;
        public static final int attr_2130968788 = 2130968788;
        public static final int attr_2130968789 = 2130968789;
        public static final int attr_2130968791 = 2130968791;
        public static final int attr_2130968792 = 2130968792;
        public static final int attr_2130968793 = 2130968793;
        public static final int attr_2130968794 = 2130968794;
        public static final int attr_2130968809 = 2130968809;
        public static final int attr_2130968814 = 2130968814;
        public static final int attr_2130968815 = 2130968815;
        public static final int attr_2130968816 = 2130968816;
        public static final int attr_2130968882 = 2130968882;
        public static final int attr_2130968885 = 2130968885;
        public static final int attr_2130968886 = 2130968886;
        public static final int attr_2130968887 = 2130968887;
        public static final int attr_2130968888 = 2130968888;
        public static final int attr_2130968889 = 2130968889;
        public static final int attr_2130968890 = 2130968890;
        public static final int attr_2130968891 = 2130968891;
        public static final int attr_2130968892 = 2130968892;
        public static final int attr_2130968893 = 2130968893;
        public static final int attr_2130968894 = 2130968894;
        public static final int attr_2130968895 = 2130968895;
        public static final int attr_2130968896 = 2130968896;
        public static final int attr_2130968897 = 2130968897;
        public static final int attr_2130968898 = 2130968898;
        public static final int attr_2130968906 = 2130968906;
        public static final int attr_2130968908 = 2130968908;
        public static final int attr_2130968909 = 2130968909;
        public static final int attr_2130968944 = 2130968944;
        public static final int attr_2130968946 = 2130968946;
        public static final int attr_2130968947 = 2130968947;
        public static final int attr_2130968948 = 2130968948;
        public static final int attr_2130968949 = 2130968949;
        public static final int attr_2130968950 = 2130968950;
        public static final int attr_2130968951 = 2130968951;
        public static final int attr_2130968952 = 2130968952;
        public static final int attr_2130968953 = 2130968953;
        public static final int attr_2130968954 = 2130968954;
        public static final int attr_2130968955 = 2130968955;
        public static final int attr_2130968956 = 2130968956;
        public static final int attr_2130968957 = 2130968957;
        public static final int attr_2130968958 = 2130968958;
        public static final int attr_2130968959 = 2130968959;
        public static final int attr_2130968960 = 2130968960;
        public static final int attr_2130969003 = 2130969003;
        public static final int attr_2130969004 = 2130969004;
        public static final int attr_2130969006 = 2130969006;
        public static final int attr_2130969009 = 2130969009;
        public static final int attr_2130969011 = 2130969011;
        public static final int attr_2130969012 = 2130969012;
        public static final int attr_2130969015 = 2130969015;
        public static final int attr_2130969016 = 2130969016;
        public static final int attr_2130969017 = 2130969017;
        public static final int attr_2130969019 = 2130969019;
        public static final int attr_2130969020 = 2130969020;
        public static final int attr_2130969021 = 2130969021;
        public static final int attr_2130969022 = 2130969022;
        public static final int attr_2130969023 = 2130969023;
        public static final int attr_2130969024 = 2130969024;
        /**
         * From 2130969024 to 2130969119 is a gap of 95, still inside the same block, which ends at
         * 2131034111.
         */
        public static final int attr_2130969119 = 2130969119;
        public static final int attr_2130969120 = 2130969120;
        public static final int attr_2130969121 = 2130969121;
        public static final int attr_2130969122 = 2130969122;
        public static final int attr_2130969123 = 2130969123;
        public static final int attr_2130969124 = 2130969124;
        public static final int attr_2130969125 = 2130969125;
        public static final int attr_2130969126 = 2130969126;
        public static final int attr_2130969127 = 2130969127;
        public static final int attr_2130969128 = 2130969128;
        public static final int attr_2130969129 = 2130969129;
        public static final int attr_2130969130 = 2130969130;
        public static final int attr_2130969131 = 2130969131;
        public static final int attr_2130969132 = 2130969132;
        public static final int attr_2130969133 = 2130969133;
        public static final int attr_2130969157 = 2130969157;
        public static final int attr_2130969162 = 2130969162;
        public static final int attr_2130969163 = 2130969163;
        public static final int attr_2130969165 = 2130969165;
        public static final int attr_2130969172 = 2130969172;
        public static final int attr_2130969173 = 2130969173;
        public static final int attr_2130969174 = 2130969174;
        public static final int attr_2130969175 = 2130969175;
        public static final int attr_2130969186 = 2130969186;
        public static final int attr_2130969192 = 2130969192;
        public static final int attr_2130969197 = 2130969197;
        public static final int attr_2130969201 = 2130969201;
        public static final int attr_2130969202 = 2130969202;
        public static final int attr_2130969203 = 2130969203;
        public static final int attr_2130969204 = 2130969204;
        public static final int attr_2130969205 = 2130969205;
        public static final int attr_2130969206 = 2130969206;
        public static final int attr_2130969207 = 2130969207;
        public static final int attr_2130969208 = 2130969208;
        public static final int attr_2130969209 = 2130969209;
        public static final int attr_2130969210 = 2130969210;
        public static final int attr_2130969211 = 2130969211;
        public static final int attr_2130969212 = 2130969212;
        public static final int attr_2130969213 = 2130969213;
        public static final int attr_2130969214 = 2130969214;
        public static final int attr_2130969254 = 2130969254;
        public static final int attr_2130969279 = 2130969279;
        public static final int attr_2130969280 = 2130969280;
        public static final int attr_2130969281 = 2130969281;
        public static final int attr_2130969282 = 2130969282;
        public static final int attr_2130969285 = 2130969285;
        public static final int attr_2130969286 = 2130969286;
        public static final int attr_2130969287 = 2130969287;
        public static final int attr_2130969289 = 2130969289;
        public static final int attr_2130969290 = 2130969290;
        public static final int attr_2130969291 = 2130969291;
        public static final int attr_2130969292 = 2130969292;
        public static final int attr_2130969293 = 2130969293;
        public static final int attr_2130969295 = 2130969295;
        public static final int attr_2130969297 = 2130969297;
        public static final int attr_2130969303 = 2130969303;
        public static final int attr_2130969304 = 2130969304;
        public static final int attr_2130969305 = 2130969305;
        public static final int attr_2130969320 = 2130969320;
        public static final int attr_2130969321 = 2130969321;
        public static final int attr_2130969323 = 2130969323;
        public static final int attr_2130969324 = 2130969324;
        public static final int attr_2130969325 = 2130969325;
        public static final int attr_2130969349 = 2130969349;
        public static final int attr_2130969350 = 2130969350;
        public static final int attr_2130969353 = 2130969353;
        public static final int attr_2130969354 = 2130969354;
        public static final int attr_2130969355 = 2130969355;
        public static final int attr_2130969356 = 2130969356;
        public static final int attr_2130969357 = 2130969357;
        public static final int attr_2130969358 = 2130969358;
        public static final int attr_2130969359 = 2130969359;
        public static final int attr_2130969360 = 2130969360;
        public static final int attr_2130969361 = 2130969361;
        public static final int attr_2130969362 = 2130969362;
        public static final int attr_2130969363 = 2130969363;
        public static final int attr_2130969364 = 2130969364;
        public static final int attr_2130969365 = 2130969365;
        public static final int attr_2130969375 = 2130969375;
        public static final int attr_2130969393 = 2130969393;
        public static final int attr_2130969405 = 2130969405;
        public static final int attr_2130969406 = 2130969406;
        public static final int attr_2130969407 = 2130969407;
        public static final int attr_2130969408 = 2130969408;
        public static final int attr_2130969409 = 2130969409;
        public static final int attr_2130969414 = 2130969414;
        public static final int attr_2130969415 = 2130969415;
        public static final int attr_2130969416 = 2130969416;
        public static final int attr_2130969417 = 2130969417;
        public static final int attr_2130969418 = 2130969418;
        public static final int attr_2130969419 = 2130969419;
        public static final int attr_2130969420 = 2130969420;
        public static final int attr_2130969421 = 2130969421;
        public static final int attr_2130969422 = 2130969422;
        public static final int attr_2130969423 = 2130969423;
        public static final int attr_2130969444 = 2130969444;
        public static final int attr_2130969447 = 2130969447;
        public static final int attr_2130969476 = 2130969476;
        public static final int attr_2130969480 = 2130969480;
        public static final int attr_2130969481 = 2130969481;
        public static final int attr_2130969482 = 2130969482;
        public static final int attr_2130969483 = 2130969483;
        public static final int attr_2130969484 = 2130969484;
        public static final int attr_2130969485 = 2130969485;
        public static final int attr_2130969486 = 2130969486;
        public static final int attr_2130969487 = 2130969487;
        public static final int attr_2130969488 = 2130969488;
        public static final int attr_2130969489 = 2130969489;
        public static final int attr_2130969490 = 2130969490;
        public static final int attr_2130969491 = 2130969491;
        /**
         * Highest attribute id, 2130969492. That is 916 above the block start 2130968576, so the
         * group uses only a small part of its block.
         */
        public static final int attr_2130969492 = 2130969492;

        /**
         * Private constructor: the class only holds constants, so no instance of it can be created
         * from outside.
         */
        private AttrIds() {}
    }

    /**
     * Item ids start at 2131034112, which is exactly 65536 × 32517. That is the first value above
     * the AttrIds block, so the two groups can't overlap while each stays inside its own block.
     */
    public static final class ItemIds {
        /**
         * Because these are constant expressions, they can serve directly as case labels in a
         * switch over an int id.
         */
        public static final int item_2131034112 = 2131034112;
        public static final int item_2131034113 = 2131034113;

        /**
         * 2131034114 through 2131034117 are skipped. Only three item ids are defined: 2131034112,
         * 2131034113 and 2131034118.
         */
        public static final int item_2131034118 = 2131034118;

        /**
         * Private constructor, as in AttrIds: a constants holder with no instances.
         */
        private ItemIds() {}
    }

    /**
     * Value ids start at 2131099648, which is 2131034112 + 65536, the next block after ItemIds.
     * The highest value, 2131100538, is 890 above that start and well under Integer.MAX_VALUE
     * (2147483647). Every id here therefore fits in a signed int and stays positive.
     */
    public static final class ValueIds {
        /**
         * Like the other groups, each name repeats its own value. Names and values must change
         * together.
         */
        public static final int value_2131099648 = 2131099648;
        public static final int value_2131099649 = 2131099649;
        public static final int value_2131099650 = 2131099650;
        public static final int value_2131099651 = 2131099651;
        public static final int value_2131099652 = 2131099652;
        public static final int value_2131099655 = 2131099655;
        public static final int value_2131099656 = 2131099656;
        public static final int value_2131099657 = 2131099657;
        public static final int value_2131099658 = 2131099658;
        public static final int value_2131099659 = 2131099659;
        public static final int value_2131099660 = 2131099660;
        public static final int value_2131099661 = 2131099661;
        public static final int value_2131099662 = 2131099662;
        public static final int value_2131099663 = 2131099663;
        public static final int value_2131099664 = 2131099664;
        public static final int value_2131099665 = 2131099665;
        public static final int value_2131099666 = 2131099666;
        public static final int value_2131099667 = 2131099667;
        public static final int value_2131099668 = 2131099668;
        public static final int value_2131099669 = 2131099669;
        public static final int value_2131099670 = 2131099670;
        public static final int value_2131099671 = 2131099671;
        public static final int value_2131099672 = 2131099672;
        public static final int value_2131099674 = 2131099674;
        public static final int value_2131099675 = 2131099675;
        public static final int value_2131099678 = 2131099678;
        public static final int value_2131099679 = 2131099679;
        public static final int value_2131099680 = 2131099680;
        public static final int value_2131099681 = 2131099681;
        public static final int value_2131099684 = 2131099684;
        public static final int value_2131099685 = 2131099685;
        public static final int value_2131099686 = 2131099686;
        public static final int value_2131099687 = 2131099687;
        public static final int value_2131099688 = 2131099688;
        public static final int value_2131099689 = 2131099689;
        public static final int value_2131099694 = 2131099694;
        public static final int value_2131099695 = 2131099695;
        public static final int value_2131099698 = 2131099698;
        public static final int value_2131099699 = 2131099699;
        public static final int value_2131099700 = 2131099700;
        public static final int value_2131099701 = 2131099701;
        public static final int value_2131099703 = 2131099703;
        /**
         * Gap from 2131099703 to 2131099735 (32 apart). Entries resume in a run of consecutive
         * values up to 2131099776.
         */
        public static final int value_2131099735 = 2131099735;
        public static final int value_2131099736 = 2131099736;
        public static final int value_2131099737 = 2131099737;
        public static final int value_2131099738 = 2131099738;
        public static final int value_2131099739 = 2131099739;
        public static final int value_2131099740 = 2131099740;
        public static final int value_2131099741 = 2131099741;
        public static final int value_2131099742 = 2131099742;
        public static final int value_2131099743 = 2131099743;
        public static final int value_2131099744 = 2131099744;
        public static final int value_2131099745 = 2131099745;
        public static final int value_2131099746 = 2131099746;
        public static final int value_2131099747 = 2131099747;
        public static final int value_2131099748 = 2131099748;
        public static final int value_2131099749 = 2131099749;
        public static final int value_2131099750 = 2131099750;
        public static final int value_2131099751 = 2131099751;
        public static final int value_2131099752 = 2131099752;
        public static final int value_2131099753 = 2131099753;
        public static final int value_2131099754 = 2131099754;
        public static final int value_2131099755 = 2131099755;
        public static final int value_2131099756 = 2131099756;
        public static final int value_2131099757 = 2131099757;
        public static final int value_2131099758 = 2131099758;
        public static final int value_2131099759 = 2131099759;
        public static final int value_2131099760 = 2131099760;
        public static final int value_2131099761 = 2131099761;
        public static final int value_2131099762 = 2131099762;
        public static final int value_2131099763 = 2131099763;
        public static final int value_2131099764 = 2131099764;
        public static final int value_2131099765 = 2131099765;
        public static final int value_2131099766 = 2131099766;
        public static final int value_2131099767 = 2131099767;
        public static final int value_2131099768 = 2131099768;
        public static final int value_2131099769 = 2131099769;
        public static final int value_2131099770 = 2131099770;
        public static final int value_2131099771 = 2131099771;
        public static final int value_2131099772 = 2131099772;
        public static final int value_2131099773 = 2131099773;
        public static final int value_2131099774 = 2131099774;
        public static final int value_2131099775 = 2131099775;
        public static final int value_2131099776 = 2131099776;
        public static final int value_2131099780 = 2131099780;
        public static final int value_2131099781 = 2131099781;
        public static final int value_2131099782 = 2131099782;
        public static final int value_2131099783 = 2131099783;
        public static final int value_2131099790 = 2131099790;
        public static final int value_2131099791 = 2131099791;
        public static final int value_2131099800 = 2131099800;
        public static final int value_2131099801 = 2131099801;
        public static final int value_2131099802 = 2131099802;
        public static final int value_2131099803 = 2131099803;
        public static final int value_2131099804 = 2131099804;
        public static final int value_2131099805 = 2131099805;
        public static final int value_2131099806 = 2131099806;
        public static final int value_2131099807 = 2131099807;
        public static final int value_2131099808 = 2131099808;
        public static final int value_2131099809 = 2131099809;
        public static final int value_2131099810 = 2131099810;
        public static final int value_2131099811 = 2131099811;
        public static final int value_2131099812 = 2131099812;
        public static final int value_2131099813 = 2131099813;
        public static final int value_2131099814 = 2131099814;
        public static final int value_2131099815 = 2131099815;
        public static final int value_2131099816 = 2131099816;
        public static final int value_2131099817 = 2131099817;
        public static final int value_2131099818 = 2131099818;
        public static final int value_2131099819 = 2131099819;
        public static final int value_2131099820 = 2131099820;
        public static final int value_2131099821 = 2131099821;
        public static final int value_2131099822 = 2131099822;
        public static final int value_2131099823 = 2131099823;
        public static final int value_2131099824 = 2131099824;
        public static final int value_2131099825 = 2131099825;
        public static final int value_2131099826 = 2131099826;
        /**
         * Gap from 2131099826 to 2131100083, 257 apart, still inside the same 65536-wide block.
         */
        public static final int value_2131100083 = 2131100083;
        public static final int value_2131100084 = 2131100084;
        public static final int value_2131100085 = 2131100085;
        public static final int value_2131100086 = 2131100086;
        public static final int value_2131100087 = 2131100087;
        public static final int value_2131100088 = 2131100088;
        public static final int value_2131100089 = 2131100089;
        public static final int value_2131100090 = 2131100090;
        public static final int value_2131100091 = 2131100091;
        public static final int value_2131100092 = 2131100092;
        public static final int value_2131100093 = 2131100093;
        public static final int value_2131100094 = 2131100094;
        public static final int value_2131100095 = 2131100095;
        public static final int value_2131100096 = 2131100096;
        public static final int value_2131100097 = 2131100097;
        public static final int value_2131100098 = 2131100098;
        public static final int value_2131100099 = 2131100099;
        public static final int value_2131100100 = 2131100100;
        public static final int value_2131100101 = 2131100101;
        public static final int value_2131100102 = 2131100102;
        public static final int value_2131100103 = 2131100103;
        public static final int value_2131100104 = 2131100104;
        public static final int value_2131100105 = 2131100105;
        public static final int value_2131100106 = 2131100106;
        public static final int value_2131100107 = 2131100107;
        public static final int value_2131100108 = 2131100108;
        public static final int value_2131100109 = 2131100109;
        public static final int value_2131100110 = 2131100110;
        public static final int value_2131100111 = 2131100111;
        public static final int value_2131100112 = 2131100112;
        public static final int value_2131100113 = 2131100113;
        public static final int value_2131100114 = 2131100114;
        public static final int value_2131100115 = 2131100115;
        public static final int value_2131100116 = 2131100116;
        public static final int value_2131100117 = 2131100117;
        public static final int value_2131100118 = 2131100118;
        public static final int value_2131100119 = 2131100119;
        public static final int value_2131100120 = 2131100120;
        public static final int value_2131100121 = 2131100121;
        public static final int value_2131100122 = 2131100122;
        public static final int value_2131100123 = 2131100123;
        public static final int value_2131100124 = 2131100124;
        public static final int value_2131100125 = 2131100125;
        public static final int value_2131100126 = 2131100126;
        public static final int value_2131100127 = 2131100127;
        public static final int value_2131100128 = 2131100128;
        public static final int value_2131100129 = 2131100129;
        public static final int value_2131100130 = 2131100130;
        public static final int value_2131100131 = 2131100131;
        public static final int value_2131100132 = 2131100132;
        public static final int value_2131100133 = 2131100133;
        public static final int value_2131100134 = 2131100134;
        public static final int value_2131100135 = 2131100135;
        /**
         * Gap from 2131100135 to 2131100161. Eight consecutive values follow, 2131100161 through
         * 2131100168.
         */
        public static final int value_2131100161 = 2131100161;
        public static final int value_2131100162 = 2131100162;
        public static final int value_2131100163 = 2131100163;
        public static final int value_2131100164 = 2131100164;
        public static final int value_2131100165 = 2131100165;
        public static final int value_2131100166 = 2131100166;
        public static final int value_2131100167 = 2131100167;
        public static final int value_2131100168 = 2131100168;
        /**
         * Largest gap in the group: 2131100168 to 2131100515, 347 apart, still in the same block.
         * The last run continues to 2131100538.
         */
        public static final int value_2131100515 = 2131100515;
        public static final int value_2131100516 = 2131100516;
        public static final int value_2131100519 = 2131100519;
        public static final int value_2131100520 = 2131100520;
        public static final int value_2131100521 = 2131100521;
        public static final int value_2131100522 = 2131100522;
        public static final int value_2131100529 = 2131100529;
        public static final int value_2131100530 = 2131100530;
        public static final int value_2131100531 = 2131100531;
        public static final int value_2131100532 = 2131100532;
        public static final int value_2131100533 = 2131100533;
        public static final int value_2131100534 = 2131100534;
        public static final int value_2131100535 = 2131100535;
        public static final int value_2131100536 = 2131100536;
        public static final int value_2131100537 = 2131100537;
        public static final int value_2131100538 = 2131100538;

        /**
         * Private constructor: a constants holder like the two groups above. With no instances,
         * the only way to use the group is through its static fields.
         */
        private ValueIds() {}
    }
}

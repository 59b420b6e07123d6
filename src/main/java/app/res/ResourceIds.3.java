package app.res;

// Resource identifier constants, grouped by resource type.
public final class ResourceIds {

    /**
     * Every value in this class has 0x7f in its top byte and 0x07 in the next byte. The low 16
     * bits alone tell the 343 entries apart, and they run from 0x0000 to 0x018c. Keep new entries
     * inside 0x7f070000 to 0x7f07ffff so they cannot collide with anything in Drawable2.
     */
    public static final class Dimen {
        /**
         * Each name carries its own value in hexadecimal. For example, 0x7f07001a is 0x7f070000
         * (2131165184) plus 0x1a (26), which gives 2131165210. The compiler does not check that a
         * name and its value agree, so change both together.
         */
        public static final int dimen_7f07001a = 2131165210;
        public static final int dimen_7f070051 = 2131165265;
        public static final int dimen_7f07009d = 2131165341;
        public static final int dimen_7f0700d2 = 2131165394;
        public static final int dimen_7f070106 = 2131165446;
        public static final int dimen_7f07013a = 2131165498;
        public static final int dimen_7f070188 = 2131165576;
        public static final int dimen_7f07001b = 2131165211;
        public static final int dimen_7f070054 = 2131165268;
        public static final int dimen_7f07009e = 2131165342;
        public static final int dimen_7f0700d3 = 2131165395;
        public static final int dimen_7f070107 = 2131165447;
        public static final int dimen_7f07013b = 2131165499;
        public static final int dimen_7f070189 = 2131165577;
        public static final int dimen_7f07001c = 2131165212;
        public static final int dimen_7f070059 = 2131165273;
        public static final int dimen_7f07009f = 2131165343;
        public static final int dimen_7f0700d4 = 2131165396;
        public static final int dimen_7f070108 = 2131165448;
        public static final int dimen_7f07013c = 2131165500;
        public static final int dimen_7f07018a = 2131165578;
        public static final int dimen_7f07001d = 2131165213;
        public static final int dimen_7f07005a = 2131165274;
        public static final int dimen_7f0700a0 = 2131165344;
        public static final int dimen_7f0700d5 = 2131165397;
        public static final int dimen_7f070109 = 2131165449;
        public static final int dimen_7f07013d = 2131165501;
        public static final int dimen_7f07018b = 2131165579;
        public static final int dimen_7f07001e = 2131165214;
        public static final int dimen_7f07005b = 2131165275;
        public static final int dimen_7f0700a1 = 2131165345;
        public static final int dimen_7f0700d6 = 2131165398;
        public static final int dimen_7f07010a = 2131165450;
        public static final int dimen_7f07013e = 2131165502;
        /**
         * This is the largest value in the class, 0x7f07018c (2131165580). It is still far below
         * the 0x7f080000 where Drawable2 begins.
         */
        public static final int dimen_7f07018c = 2131165580;
        public static final int dimen_7f07001f = 2131165215;
        public static final int dimen_7f07006c = 2131165292;
        public static final int dimen_7f0700a2 = 2131165346;
        public static final int dimen_7f0700d7 = 2131165399;
        public static final int dimen_7f07010b = 2131165451;
        public static final int dimen_7f07013f = 2131165503;
        public static final int dimen_7f070020 = 2131165216;
        public static final int dimen_7f07006d = 2131165293;
        public static final int dimen_7f0700a3 = 2131165347;
        public static final int dimen_7f0700d8 = 2131165400;
        public static final int dimen_7f07010c = 2131165452;
        public static final int dimen_7f070140 = 2131165504;
        public static final int dimen_7f070021 = 2131165217;
        public static final int dimen_7f07006e = 2131165294;
        public static final int dimen_7f0700a4 = 2131165348;
        public static final int dimen_7f0700d9 = 2131165401;
        public static final int dimen_7f07010d = 2131165453;
        public static final int dimen_7f070141 = 2131165505;
        public static final int dimen_7f070022 = 2131165218;
        public static final int dimen_7f07006f = 2131165295;
        public static final int dimen_7f0700a5 = 2131165349;
        public static final int dimen_7f0700da = 2131165402;
        public static final int dimen_7f07010e = 2131165454;
        public static final int dimen_7f070142 = 2131165506;
        public static final int dimen_7f070023 = 2131165219;
        public static final int dimen_7f070070 = 2131165296;
        public static final int dimen_7f0700a6 = 2131165350;
        public static final int dimen_7f0700db = 2131165403;
        public static final int dimen_7f07010f = 2131165455;
        public static final int dimen_7f070143 = 2131165507;
        public static final int dimen_7f070024 = 2131165220;
        public static final int dimen_7f070071 = 2131165297;
        public static final int dimen_7f0700a7 = 2131165351;
        public static final int dimen_7f0700dc = 2131165404;
        public static final int dimen_7f070110 = 2131165456;
        public static final int dimen_7f070144 = 2131165508;
        public static final int dimen_7f070025 = 2131165221;
        /**
         * No two fields in this class share a value, and the compiler will not stop a new field
         * from reusing one. Check the low part against the existing names before adding an entry.
         */
        public static final int dimen_7f070072 = 2131165298;
        public static final int dimen_7f0700a8 = 2131165352;
        public static final int dimen_7f0700dd = 2131165405;
        public static final int dimen_7f070111 = 2131165457;
        public static final int dimen_7f070145 = 2131165509;
        public static final int dimen_7f070026 = 2131165222;
        public static final int dimen_7f070074 = 2131165300;
        public static final int dimen_7f0700aa = 2131165354;
        public static final int dimen_7f0700de = 2131165406;
        public static final int dimen_7f070112 = 2131165458;
        public static final int dimen_7f070146 = 2131165510;
        public static final int dimen_7f070027 = 2131165223;
        public static final int dimen_7f070076 = 2131165302;
        public static final int dimen_7f0700ab = 2131165355;
        public static final int dimen_7f0700df = 2131165407;
        public static final int dimen_7f070113 = 2131165459;
        public static final int dimen_7f070147 = 2131165511;
        public static final int dimen_7f070028 = 2131165224;
        public static final int dimen_7f070077 = 2131165303;
        public static final int dimen_7f0700ac = 2131165356;
        public static final int dimen_7f0700e0 = 2131165408;
        public static final int dimen_7f070114 = 2131165460;
        public static final int dimen_7f070148 = 2131165512;
        public static final int dimen_7f070029 = 2131165225;
        public static final int dimen_7f070078 = 2131165304;
        public static final int dimen_7f0700ad = 2131165357;
        public static final int dimen_7f0700e1 = 2131165409;
        public static final int dimen_7f070115 = 2131165461;
        public static final int dimen_7f070149 = 2131165513;
        public static final int dimen_7f07002a = 2131165226;
        public static final int dimen_7f070079 = 2131165305;
        public static final int dimen_7f0700ae = 2131165358;
        public static final int dimen_7f0700e2 = 2131165410;
        public static final int dimen_7f070116 = 2131165462;
        public static final int dimen_7f07014a = 2131165514;
        public static final int dimen_7f07002b = 2131165227;
        public static final int dimen_7f07007a = 2131165306;
        public static final int dimen_7f0700af = 2131165359;
        public static final int dimen_7f0700e3 = 2131165411;
        public static final int dimen_7f070117 = 2131165463;
        public static final int dimen_7f07014b = 2131165515;
        public static final int dimen_7f07002c = 2131165228;
        public static final int dimen_7f07007b = 2131165307;
        public static final int dimen_7f0700b0 = 2131165360;
        public static final int dimen_7f0700e4 = 2131165412;
        public static final int dimen_7f070118 = 2131165464;
        public static final int dimen_7f07014c = 2131165516;
        public static final int dimen_7f07002d = 2131165229;
        public static final int dimen_7f07007c = 2131165308;
        public static final int dimen_7f0700b1 = 2131165361;
        public static final int dimen_7f0700e5 = 2131165413;
        public static final int dimen_7f070119 = 2131165465;
        public static final int dimen_7f07014d = 2131165517;
        public static final int dimen_7f07002e = 2131165230;
        public static final int dimen_7f07007d = 2131165309;
        public static final int dimen_7f0700b2 = 2131165362;
        public static final int dimen_7f0700e6 = 2131165414;
        public static final int dimen_7f07011a = 2131165466;
        public static final int dimen_7f07014e = 2131165518;
        public static final int dimen_7f07002f = 2131165231;
        public static final int dimen_7f07007e = 2131165310;
        public static final int dimen_7f0700b3 = 2131165363;
        public static final int dimen_7f0700e7 = 2131165415;
        public static final int dimen_7f07011b = 2131165467;
        public static final int dimen_7f07014f = 2131165519;
        public static final int dimen_7f070030 = 2131165232;
        public static final int dimen_7f07007f = 2131165311;
        public static final int dimen_7f0700b4 = 2131165364;
        public static final int dimen_7f0700e8 = 2131165416;
        public static final int dimen_7f07011c = 2131165468;
        public static final int dimen_7f070150 = 2131165520;
        public static final int dimen_7f070031 = 2131165233;
        public static final int dimen_7f070080 = 2131165312;
        public static final int dimen_7f0700b5 = 2131165365;
        public static final int dimen_7f0700e9 = 2131165417;
        public static final int dimen_7f07011d = 2131165469;
        public static final int dimen_7f070151 = 2131165521;
        public static final int dimen_7f070032 = 2131165234;
        public static final int dimen_7f070081 = 2131165313;
        public static final int dimen_7f0700b6 = 2131165366;
        public static final int dimen_7f0700ea = 2131165418;
        public static final int dimen_7f07011e = 2131165470;
        public static final int dimen_7f070152 = 2131165522;
        public static final int dimen_7f070033 = 2131165235;
        public static final int dimen_7f070082 = 2131165314;
        public static final int dimen_7f0700b7 = 2131165367;
        public static final int dimen_7f0700eb = 2131165419;
        public static final int dimen_7f07011f = 2131165471;
        public static final int dimen_7f070153 = 2131165523;
        /**
         * Entries are interleaved rather than sorted by value, and the smallest one, 0x7f070000,
         * only appears this far down. Declaration order has no effect because each field is
         * independent. New entries may go anywhere, but finding an existing value means scanning
         * the whole class.
         */
        public static final int dimen_7f070000 = 2131165184;
        public static final int dimen_7f070034 = 2131165236;
        public static final int dimen_7f070083 = 2131165315;
        public static final int dimen_7f0700b8 = 2131165368;
        public static final int dimen_7f0700ec = 2131165420;
        public static final int dimen_7f070120 = 2131165472;
        public static final int dimen_7f070154 = 2131165524;
        public static final int dimen_7f070001 = 2131165185;
        public static final int dimen_7f070035 = 2131165237;
        public static final int dimen_7f070084 = 2131165316;
        public static final int dimen_7f0700b9 = 2131165369;
        public static final int dimen_7f0700ed = 2131165421;
        public static final int dimen_7f070121 = 2131165473;
        public static final int dimen_7f070155 = 2131165525;
        public static final int dimen_7f070002 = 2131165186;
        public static final int dimen_7f070036 = 2131165238;
        public static final int dimen_7f070085 = 2131165317;
        public static final int dimen_7f0700ba = 2131165370;
        public static final int dimen_7f0700ee = 2131165422;
        public static final int dimen_7f070122 = 2131165474;
        public static final int dimen_7f070156 = 2131165526;
        public static final int dimen_7f070003 = 2131165187;
        public static final int dimen_7f070037 = 2131165239;
        public static final int dimen_7f070086 = 2131165318;
        public static final int dimen_7f0700bb = 2131165371;
        public static final int dimen_7f0700ef = 2131165423;
        public static final int dimen_7f070123 = 2131165475;
        public static final int dimen_7f070157 = 2131165527;
        public static final int dimen_7f070004 = 2131165188;
        public static final int dimen_7f070038 = 2131165240;
        public static final int dimen_7f070087 = 2131165319;
        public static final int dimen_7f0700bc = 2131165372;
        public static final int dimen_7f0700f0 = 2131165424;
        public static final int dimen_7f070124 = 2131165476;
        public static final int dimen_7f070158 = 2131165528;
        public static final int dimen_7f070005 = 2131165189;
        public static final int dimen_7f070039 = 2131165241;
        public static final int dimen_7f070088 = 2131165320;
        public static final int dimen_7f0700bd = 2131165373;
        public static final int dimen_7f0700f1 = 2131165425;
        public static final int dimen_7f070125 = 2131165477;
        public static final int dimen_7f070159 = 2131165529;
        public static final int dimen_7f070006 = 2131165190;
        /**
         * The low parts jump from 0x3a here to 0x3e two lines down, so 0x3b to 0x3d have no field.
         * The set is not a contiguous run, so code must not derive a field by adding an offset to
         * another one.
         */
        public static final int dimen_7f07003a = 2131165242;
        public static final int dimen_7f070089 = 2131165321;
        public static final int dimen_7f0700be = 2131165374;
        public static final int dimen_7f0700f2 = 2131165426;
        public static final int dimen_7f070126 = 2131165478;
        public static final int dimen_7f07015a = 2131165530;
        public static final int dimen_7f070007 = 2131165191;
        public static final int dimen_7f07003e = 2131165246;
        public static final int dimen_7f07008a = 2131165322;
        public static final int dimen_7f0700bf = 2131165375;
        public static final int dimen_7f0700f3 = 2131165427;
        public static final int dimen_7f070127 = 2131165479;
        public static final int dimen_7f07015b = 2131165531;
        public static final int dimen_7f070008 = 2131165192;
        public static final int dimen_7f07003f = 2131165247;
        public static final int dimen_7f07008b = 2131165323;
        public static final int dimen_7f0700c0 = 2131165376;
        public static final int dimen_7f0700f4 = 2131165428;
        public static final int dimen_7f070128 = 2131165480;
        public static final int dimen_7f07015c = 2131165532;
        public static final int dimen_7f070009 = 2131165193;
        public static final int dimen_7f070040 = 2131165248;
        public static final int dimen_7f07008c = 2131165324;
        public static final int dimen_7f0700c1 = 2131165377;
        public static final int dimen_7f0700f5 = 2131165429;
        public static final int dimen_7f070129 = 2131165481;
        public static final int dimen_7f07015d = 2131165533;
        public static final int dimen_7f07000a = 2131165194;
        public static final int dimen_7f070041 = 2131165249;
        public static final int dimen_7f07008d = 2131165325;
        public static final int dimen_7f0700c2 = 2131165378;
        public static final int dimen_7f0700f6 = 2131165430;
        public static final int dimen_7f07012a = 2131165482;
        public static final int dimen_7f07015e = 2131165534;
        public static final int dimen_7f07000b = 2131165195;
        public static final int dimen_7f070042 = 2131165250;
        public static final int dimen_7f07008e = 2131165326;
        public static final int dimen_7f0700c3 = 2131165379;
        public static final int dimen_7f0700f7 = 2131165431;
        public static final int dimen_7f07012b = 2131165483;
        public static final int dimen_7f07015f = 2131165535;
        public static final int dimen_7f07000c = 2131165196;
        public static final int dimen_7f070043 = 2131165251;
        public static final int dimen_7f07008f = 2131165327;
        public static final int dimen_7f0700c4 = 2131165380;
        public static final int dimen_7f0700f8 = 2131165432;
        public static final int dimen_7f07012c = 2131165484;
        public static final int dimen_7f070160 = 2131165536;
        public static final int dimen_7f07000d = 2131165197;
        public static final int dimen_7f070044 = 2131165252;
        public static final int dimen_7f070090 = 2131165328;
        public static final int dimen_7f0700c5 = 2131165381;
        public static final int dimen_7f0700f9 = 2131165433;
        public static final int dimen_7f07012d = 2131165485;
        public static final int dimen_7f070161 = 2131165537;
        public static final int dimen_7f07000e = 2131165198;
        public static final int dimen_7f070045 = 2131165253;
        public static final int dimen_7f070091 = 2131165329;
        public static final int dimen_7f0700c6 = 2131165382;
        public static final int dimen_7f0700fa = 2131165434;
        public static final int dimen_7f07012e = 2131165486;
        public static final int dimen_7f070162 = 2131165538;
        public static final int dimen_7f07000f = 2131165199;
        public static final int dimen_7f070046 = 2131165254;
        public static final int dimen_7f070092 = 2131165330;
        public static final int dimen_7f0700c7 = 2131165383;
        public static final int dimen_7f0700fb = 2131165435;
        public static final int dimen_7f07012f = 2131165487;
        public static final int dimen_7f070163 = 2131165539;
        public static final int dimen_7f070010 = 2131165200;
        public static final int dimen_7f070047 = 2131165255;
        public static final int dimen_7f070093 = 2131165331;
        public static final int dimen_7f0700c8 = 2131165384;
        public static final int dimen_7f0700fc = 2131165436;
        public static final int dimen_7f070130 = 2131165488;
        public static final int dimen_7f070164 = 2131165540;
        public static final int dimen_7f070011 = 2131165201;
        public static final int dimen_7f070048 = 2131165256;
        public static final int dimen_7f070094 = 2131165332;
        public static final int dimen_7f0700c9 = 2131165385;
        public static final int dimen_7f0700fd = 2131165437;
        public static final int dimen_7f070131 = 2131165489;
        public static final int dimen_7f070165 = 2131165541;
        public static final int dimen_7f070012 = 2131165202;
        public static final int dimen_7f070049 = 2131165257;
        public static final int dimen_7f070095 = 2131165333;
        public static final int dimen_7f0700ca = 2131165386;
        public static final int dimen_7f0700fe = 2131165438;
        public static final int dimen_7f070132 = 2131165490;
        public static final int dimen_7f070166 = 2131165542;
        public static final int dimen_7f070013 = 2131165203;
        public static final int dimen_7f07004a = 2131165258;
        public static final int dimen_7f070096 = 2131165334;
        public static final int dimen_7f0700cb = 2131165387;
        public static final int dimen_7f0700ff = 2131165439;
        public static final int dimen_7f070133 = 2131165491;
        public static final int dimen_7f070167 = 2131165543;
        public static final int dimen_7f070014 = 2131165204;
        public static final int dimen_7f07004b = 2131165259;
        public static final int dimen_7f070097 = 2131165335;
        public static final int dimen_7f0700cc = 2131165388;
        public static final int dimen_7f070100 = 2131165440;
        public static final int dimen_7f070134 = 2131165492;
        public static final int dimen_7f070168 = 2131165544;
        public static final int dimen_7f070015 = 2131165205;
        public static final int dimen_7f07004c = 2131165260;
        public static final int dimen_7f070098 = 2131165336;
        public static final int dimen_7f0700cd = 2131165389;
        public static final int dimen_7f070101 = 2131165441;
        public static final int dimen_7f070135 = 2131165493;
        public static final int dimen_7f070169 = 2131165545;
        public static final int dimen_7f070016 = 2131165206;
        public static final int dimen_7f07004d = 2131165261;
        public static final int dimen_7f070099 = 2131165337;
        public static final int dimen_7f0700ce = 2131165390;
        public static final int dimen_7f070102 = 2131165442;
        public static final int dimen_7f070136 = 2131165494;
        /**
         * The low parts jump from 0x169 to 0x184 here, which is the widest break in this class. A
         * loop over a numeric range would hit values that no field holds.
         */
        public static final int dimen_7f070184 = 2131165572;
        public static final int dimen_7f070017 = 2131165207;
        public static final int dimen_7f07004e = 2131165262;
        public static final int dimen_7f07009a = 2131165338;
        public static final int dimen_7f0700cf = 2131165391;
        public static final int dimen_7f070103 = 2131165443;
        public static final int dimen_7f070137 = 2131165495;
        public static final int dimen_7f070185 = 2131165573;
        public static final int dimen_7f070018 = 2131165208;
        public static final int dimen_7f07004f = 2131165263;
        public static final int dimen_7f07009b = 2131165339;
        public static final int dimen_7f0700d0 = 2131165392;
        public static final int dimen_7f070104 = 2131165444;
        public static final int dimen_7f070138 = 2131165496;
        public static final int dimen_7f070186 = 2131165574;
        public static final int dimen_7f070019 = 2131165209;
        public static final int dimen_7f070050 = 2131165264;
        public static final int dimen_7f07009c = 2131165340;
        public static final int dimen_7f0700d1 = 2131165393;
        public static final int dimen_7f070105 = 2131165445;
        public static final int dimen_7f070139 = 2131165497;
        /**
         * All fields are compile-time constants, so Java copies their values into every class that
         * reads them. A changed value takes effect there only after those classes are recompiled.
         * The same property lets the fields serve as switch case labels.
         */
        public static final int dimen_7f070187 = 2131165575;

        /**
         * Only static constants live here. The private constructor stops the class from being
         * instantiated from outside, and the final modifier stops it from being subclassed.
         */
        private Dimen() {}
    }

    /**
     * This class has the same layout as Dimen but with 0x08 in the second byte. So each value is
     * exactly 65536 (0x10000) above the Dimen value with the same low part. For example,
     * 0x7f07001a is 2131165210 and 0x7f08001a is 2131230746. The 126 entries span 0x7f080008 to
     * 0x7f080192.
     */
    public static final class Drawable2 {
        /**
         * 0x7f080000 is 2131230720, and adding the low part 0x22 (34) gives 2131230754. Every
         * value below follows the same rule.
         */
        public static final int drawable_7f080022 = 2131230754;
        public static final int drawable_7f080060 = 2131230816;
        public static final int drawable_7f080023 = 2131230755;
        public static final int drawable_7f080061 = 2131230817;
        public static final int drawable_7f080024 = 2131230756;
        public static final int drawable_7f080062 = 2131230818;
        public static final int drawable_7f080025 = 2131230757;
        public static final int drawable_7f080063 = 2131230819;
        public static final int drawable_7f080026 = 2131230758;
        public static final int drawable_7f080064 = 2131230820;
        public static final int drawable_7f080027 = 2131230759;
        public static final int drawable_7f080065 = 2131230821;
        public static final int drawable_7f080028 = 2131230760;
        public static final int drawable_7f08009c = 2131230876;
        public static final int drawable_7f080029 = 2131230761;
        public static final int drawable_7f08009d = 2131230877;
        public static final int drawable_7f08002a = 2131230762;
        public static final int drawable_7f08009e = 2131230878;
        public static final int drawable_7f08002b = 2131230763;
        public static final int drawable_7f08009f = 2131230879;
        public static final int drawable_7f08002c = 2131230764;
        public static final int drawable_7f0800a0 = 2131230880;
        public static final int drawable_7f08002d = 2131230765;
        public static final int drawable_7f0800a1 = 2131230881;
        public static final int drawable_7f08002e = 2131230766;
        public static final int drawable_7f0800bc = 2131230908;
        public static final int drawable_7f08002f = 2131230767;
        public static final int drawable_7f0800cd = 2131230925;
        public static final int drawable_7f080030 = 2131230768;
        public static final int drawable_7f0800db = 2131230939;
        public static final int drawable_7f080031 = 2131230769;
        public static final int drawable_7f0800ef = 2131230959;
        public static final int drawable_7f080032 = 2131230770;
        public static final int drawable_7f0800f0 = 2131230960;
        public static final int drawable_7f080033 = 2131230771;
        public static final int drawable_7f0800fb = 2131230971;
        public static final int drawable_7f080034 = 2131230772;
        public static final int drawable_7f0800fc = 2131230972;
        public static final int drawable_7f080035 = 2131230773;
        public static final int drawable_7f080104 = 2131230980;
        public static final int drawable_7f080036 = 2131230774;
        public static final int drawable_7f080105 = 2131230981;
        public static final int drawable_7f080037 = 2131230775;
        public static final int drawable_7f080106 = 2131230982;
        public static final int drawable_7f080038 = 2131230776;
        public static final int drawable_7f080107 = 2131230983;
        public static final int drawable_7f080039 = 2131230777;
        public static final int drawable_7f08014d = 2131231053;
        public static final int drawable_7f08003a = 2131230778;
        public static final int drawable_7f08014e = 2131231054;
        public static final int drawable_7f08003b = 2131230779;
        public static final int drawable_7f08014f = 2131231055;
        /**
         * This is the smallest value in the class, 0x7f080008 (2131230728). No field here has a
         * low part from 0x0000 to 0x0007.
         */
        public static final int drawable_7f080008 = 2131230728;
        public static final int drawable_7f08003c = 2131230780;
        public static final int drawable_7f080150 = 2131231056;
        public static final int drawable_7f080009 = 2131230729;
        public static final int drawable_7f08003d = 2131230781;
        public static final int drawable_7f080151 = 2131231057;
        public static final int drawable_7f08000a = 2131230730;
        public static final int drawable_7f08003e = 2131230782;
        public static final int drawable_7f080152 = 2131231058;
        public static final int drawable_7f08000b = 2131230731;
        public static final int drawable_7f08003f = 2131230783;
        public static final int drawable_7f080153 = 2131231059;
        public static final int drawable_7f08000c = 2131230732;
        public static final int drawable_7f080040 = 2131230784;
        public static final int drawable_7f080154 = 2131231060;
        public static final int drawable_7f08000d = 2131230733;
        public static final int drawable_7f080041 = 2131230785;
        public static final int drawable_7f080155 = 2131231061;
        public static final int drawable_7f08000e = 2131230734;
        public static final int drawable_7f080042 = 2131230786;
        public static final int drawable_7f080156 = 2131231062;
        public static final int drawable_7f08000f = 2131230735;
        public static final int drawable_7f080043 = 2131230787;
        /**
         * The low parts skip 0x157, so neighbouring values here do not always differ by one.
         */
        public static final int drawable_7f080158 = 2131231064;
        public static final int drawable_7f080010 = 2131230736;
        public static final int drawable_7f080044 = 2131230788;
        public static final int drawable_7f080159 = 2131231065;
        public static final int drawable_7f080011 = 2131230737;
        public static final int drawable_7f080045 = 2131230789;
        public static final int drawable_7f08015a = 2131231066;
        public static final int drawable_7f080012 = 2131230738;
        public static final int drawable_7f080046 = 2131230790;
        public static final int drawable_7f08015b = 2131231067;
        public static final int drawable_7f080013 = 2131230739;
        /**
         * The low parts skip 0x47 and 0x48, so between 0x7f080046 and 0x7f080049 there are no
         * fields.
         */
        public static final int drawable_7f080049 = 2131230793;
        public static final int drawable_7f08015c = 2131231068;
        public static final int drawable_7f080014 = 2131230740;
        public static final int drawable_7f08004a = 2131230794;
        public static final int drawable_7f08015d = 2131231069;
        public static final int drawable_7f080015 = 2131230741;
        public static final int drawable_7f08004b = 2131230795;
        public static final int drawable_7f08015e = 2131231070;
        public static final int drawable_7f080016 = 2131230742;
        public static final int drawable_7f08004c = 2131230796;
        public static final int drawable_7f08015f = 2131231071;
        public static final int drawable_7f080017 = 2131230743;
        public static final int drawable_7f08004d = 2131230797;
        public static final int drawable_7f080161 = 2131231073;
        public static final int drawable_7f080018 = 2131230744;
        public static final int drawable_7f080051 = 2131230801;
        public static final int drawable_7f080162 = 2131231074;
        public static final int drawable_7f080019 = 2131230745;
        public static final int drawable_7f080052 = 2131230802;
        public static final int drawable_7f080163 = 2131231075;
        public static final int drawable_7f08001a = 2131230746;
        public static final int drawable_7f080053 = 2131230803;
        public static final int drawable_7f080164 = 2131231076;
        public static final int drawable_7f08001b = 2131230747;
        public static final int drawable_7f080054 = 2131230804;
        /**
         * The low parts jump from 0x164 to 0x18e, so values in this class are sparse near the top
         * of its range.
         */
        public static final int drawable_7f08018e = 2131231118;
        public static final int drawable_7f08001c = 2131230748;
        public static final int drawable_7f080055 = 2131230805;
        public static final int drawable_7f080191 = 2131231121;
        public static final int drawable_7f08001d = 2131230749;
        public static final int drawable_7f080056 = 2131230806;
        /**
         * This is the largest value in either class, 0x7f080192 (2131231122). It stays below
         * 0x80000000, so every constant here is a positive int.
         */
        public static final int drawable_7f080192 = 2131231122;
        public static final int drawable_7f08001e = 2131230750;
        public static final int drawable_7f080059 = 2131230809;
        public static final int drawable_7f08001f = 2131230751;
        public static final int drawable_7f08005a = 2131230810;
        public static final int drawable_7f080020 = 2131230752;
        public static final int drawable_7f08005e = 2131230814;
        public static final int drawable_7f080021 = 2131230753;
        public static final int drawable_7f08005f = 2131230815;

        /**
         * Only static constants live here. The private constructor stops the class from being
         * instantiated from outside, and the final modifier stops it from being subclassed.
         */
        private Drawable2() {}
    }
}

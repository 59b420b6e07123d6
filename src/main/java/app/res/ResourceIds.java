package app.res;

/**
 * Holder for integer IDs, grouped by nested class. Each constant's name spells its own value in
 * hexadecimal, so the name and the value must be changed together. For example, ID_7F010000 is
 * 0x7F010000 = 2130771968.
 */
public final class ResourceIds {
	/**
	 * Private so the holder is never instantiated; only its static members are used.
	 */
	private ResourceIds(){}
	/**
	 * Every value here lies in the 0x7F01xxxx block, from 0x7F010000 = 2130771968 to 0x7F01001F =
	 * 2130771999.
	 */
	public static final class AnimIds {
  	private AnimIds() {}
  	/**
  	 * 0x7F000000 = 2130706432, plus 0x10000 = 65536, gives 2130771968. A top byte of 0x7F keeps
  	 * every ID positive in a signed int. Any ID at 0x80000000 or above would come out negative.
  	 */
  	public static final int ID_7F010000 = 2130771968;
  	public static final int ID_7F010001 = 2130771969;
  	public static final int ID_7F010002 = 2130771970;
  	public static final int ID_7F010003 = 2130771971;
  	public static final int ID_7F010004 = 2130771972;
  	public static final int ID_7F010005 = 2130771973;
  	public static final int ID_7F010006 = 2130771974;
  	public static final int ID_7F010007 = 2130771975;
  	public static final int ID_7F010008 = 2130771976;
  	public static final int ID_7F010009 = 2130771977;
  	public static final int ID_7F01000A = 2130771978;
  	public static final int ID_7F01000B = 2130771979;
  	public static final int ID_7F01000C = 2130771980;
  	public static final int ID_7F01000D = 2130771981;
  	public static final int ID_7F01000E = 2130771982;
  	public static final int ID_7F01000F = 2130771983;
  	public static final int ID_7F010010 = 2130771984;
  	public static final int ID_7F010011 = 2130771985;
  	public static final int ID_7F010012 = 2130771986;
  	public static final int ID_7F010013 = 2130771987;
  	public static final int ID_7F010014 = 2130771988;
  	public static final int ID_7F010015 = 2130771989;
  	public static final int ID_7F010016 = 2130771990;
  	public static final int ID_7F010017 = 2130771991;
  	public static final int ID_7F010018 = 2130771992;
  	public static final int ID_7F010019 = 2130771993;
  	public static final int ID_7F01001A = 2130771994;
  	public static final int ID_7F01001B = 2130771995;
  	/**
  	 * The entries skip from 0x7F01001B to 0x7F01001D. Neighbouring IDs cannot be reached by adding
  	 * 1 to another constant.
  	 */
  	public static final int ID_7F01001D = 2130771997;
  	public static final int ID_7F01001E = 2130771998;
  	public static final int ID_7F01001F = 2130771999;
  }
	/**
	 * Every value here lies in the 0x7F02xxxx block. The block starts at 0x7F020000 = 2130706432 +
	 * 0x20000 (131072) = 2130837504.
	 */
	public static final class AnimatorIds {
  	public static final int ID_7F020000 = 2130837504;
  	/**
  	 * Declared without an initializer and set in the static block below. A field assigned that way
  	 * is not a compile-time constant. Java does not inline it into callers and rejects it as a
  	 * switch case label, unlike the fields with an initializer.
  	 */
  	public static final int ID_7F020001;
  	public static final int ID_7F020002;
  	/**
  	 * Values jump from 0x7F020002 to 0x7F020009. Don't assume a dense run.
  	 */
  	public static final int ID_7F020009 = 2130837513;
  	public static final int ID_7F02000A = 2130837514;
  	public static final int ID_7F02000B = 2130837515;
  	public static final int ID_7F02000C = 2130837516;
  	public static final int ID_7F02000D;
  	public static final int ID_7F02000E;
  	public static final int ID_7F02000F;
  	public static final int ID_7F020010 = 2130837520;
  	public static final int ID_7F020011 = 2130837521;
  	public static final int ID_7F020012 = 2130837522;
  	public static final int ID_7F020013;
  	public static final int ID_7F020014;

  	static {
  		// Each blank final field must be assigned exactly once here, or the class fails to
  		// compile. The value still matches the name: 2130837504 + 1 = 2130837505 = 0x7F020001.
  		ID_7F020001 = 2130837505;
  		ID_7F020002 = 2130837506;
  		// 0x7F02000D = 2130837504 + 13 = 2130837517. The same rule of name equals hex value holds
  		// for the late-assigned fields.
  		ID_7F02000D = 2130837517;
  		ID_7F02000E = 2130837518;
  		ID_7F02000F = 2130837519;
  		ID_7F020013 = 2130837523;
  		ID_7F020014 = 2130837524;
  	}

  	/**
  	 * Private so the holder is never instantiated.
  	 */
  	private AnimatorIds() {}
  }
	/**
	 * Every assigned value here lies in the 0x7F04xxxx block, which starts at 0x7F040000 =
	 * 2130706432 + 0x40000 (262144) = 2130968576.
	 */
	public static final class AttrIds {
  	/**
  	 * 2130968576 + 0x1C (28) = 2130968604, matching the name.
  	 */
  	public static final int ID_7F04001C = 2130968604;
  	public static final int ID_7F04005D = 2130968669;
  	public static final int ID_7F0400A4 = 2130968740;
  	public static final int ID_7F0400F1 = 2130968817;
  	public static final int ID_7F040143 = 2130968899;
  	public static final int ID_7F040181 = 2130968961;
  	public static final int ID_7F0401C1 = 2130969025;
  	public static final int ID_7F04022E = 2130969134;
  	/**
  	 * 2130968576 + 0x27F (639) = 2130969215.
  	 */
  	public static final int ID_7F04027F = 2130969215;
  	public static final int ID_AFTER_7F04027F;
  	public static final int ID_7F040316 = 2130969366;
  	public static final int ID_7F040350 = 2130969424;
  	/**
  	 * Declaration order is not value order. After 0x7F040350 the next field is 0x7F04001D, and the
  	 * list keeps wrapping back to low offsets. Find an ID by its name or value, never by its
  	 * position in this list.
  	 */
  	public static final int ID_7F04001D = 2130968605;
  	public static final int ID_7F04005F = 2130968671;
  	public static final int ID_7F0400A5 = 2130968741;
  	public static final int ID_7F0400F2 = 2130968818;
  	public static final int ID_7F040144 = 2130968900;
  	public static final int ID_7F040182 = 2130968962;
  	public static final int ID_7F0401C2 = 2130969026;
  	public static final int ID_7F04022F = 2130969135;
  	public static final int ID_7F040280 = 2130969216;
  	public static final int ID_AFTER_7F040280;
  	public static final int ID_7F040317 = 2130969367;
  	public static final int ID_7F040351 = 2130969425;
  	public static final int ID_7F04001F = 2130968607;
  	public static final int ID_AFTER_7F04001F;
  	public static final int ID_7F0400A6 = 2130968742;
  	public static final int ID_7F0400F3 = 2130968819;
  	public static final int ID_7F040145 = 2130968901;
  	public static final int ID_7F040183 = 2130968963;
  	public static final int ID_7F0401C3 = 2130969027;
  	public static final int ID_7F040231 = 2130969137;
  	public static final int ID_7F040285 = 2130969221;
  	public static final int ID_7F0402DA = 2130969306;
  	public static final int ID_7F040318 = 2130969368;
  	public static final int ID_7F040352 = 2130969426;
  	public static final int ID_7F040020 = 2130968608;
  	public static final int ID_AFTER_7F040020;
  	public static final int ID_7F0400A7 = 2130968743;
  	public static final int ID_7F0400F4 = 2130968820;
  	public static final int ID_7F040147 = 2130968903;
  	public static final int ID_7F040184 = 2130968964;
  	public static final int ID_7F0401C4 = 2130969028;
  	public static final int ID_7F040232 = 2130969138;
  	public static final int ID_7F040286 = 2130969222;
  	public static final int ID_7F0402DB = 2130969307;
  	public static final int ID_7F040319 = 2130969369;
  	public static final int ID_7F040353 = 2130969427;
  	public static final int ID_7F040021 = 2130968609;
  	public static final int ID_AFTER_7F040021;
  	public static final int ID_7F0400A8 = 2130968744;
  	public static final int ID_7F0400F5 = 2130968821;
  	public static final int ID_7F040148 = 2130968904;
  	public static final int ID_7F040185 = 2130968965;
  	public static final int ID_7F0401C5 = 2130969029;
  	public static final int ID_7F040244 = 2130969156;
  	public static final int ID_7F040287 = 2130969223;
  	public static final int ID_7F0402DC = 2130969308;
  	public static final int ID_7F04031A = 2130969370;
  	public static final int ID_7F040354 = 2130969428;
  	/**
  	 * 0x7F040022 = 2130968576 + 34 = 2130968610. The offsets within the block are not contiguous,
  	 * so no ID can be computed from another by adding a fixed step.
  	 */
  	public static final int ID_7F040022 = 2130968610;
  	public static final int ID_AFTER_7F040022;
  	public static final int ID_7F0400A9 = 2130968745;
  	public static final int ID_7F0400F6 = 2130968822;
  	public static final int ID_AFTER_7F0400F6;
  	public static final int ID_7F040186 = 2130968966;
  	public static final int ID_7F0401C6 = 2130969030;
  	public static final int ID_AFTER_7F0401C6;
  	public static final int ID_7F04028C = 2130969228;
  	public static final int ID_7F0402DD = 2130969309;
  	public static final int ID_7F04031B = 2130969371;
  	public static final int ID_7F040355 = 2130969429;
  	public static final int ID_7F040023 = 2130968611;
  	public static final int ID_7F040067 = 2130968679;
  	public static final int ID_7F0400AA = 2130968746;
  	public static final int ID_7F0400F7 = 2130968823;
  	public static final int ID_7F04014B = 2130968907;
  	public static final int ID_7F040188 = 2130968968;
  	public static final int ID_7F0401C7 = 2130969031;
  	public static final int ID_7F040246 = 2130969158;
  	public static final int ID_7F04028D = 2130969229;
  	public static final int ID_7F0402DE = 2130969310;
  	public static final int ID_7F04031C = 2130969372;
  	public static final int ID_7F040356 = 2130969430;
  	public static final int ID_7F040024 = 2130968612;
  	public static final int ID_7F040068 = 2130968680;
  	public static final int ID_7F0400AB = 2130968747;
  	public static final int ID_7F0400F8 = 2130968824;
  	public static final int ID_AFTER_7F0400F8;
  	public static final int ID_7F040189 = 2130968969;
  	public static final int ID_7F0401C8 = 2130969032;
  	public static final int ID_7F040247 = 2130969159;
  	public static final int ID_7F04028E = 2130969230;
  	public static final int ID_7F0402DF = 2130969311;
  	public static final int ID_7F04031D = 2130969373;
  	public static final int ID_7F040357 = 2130969431;
  	public static final int ID_7F040025 = 2130968613;
  	public static final int ID_7F040069 = 2130968681;
  	public static final int ID_AFTER_7F040069;
  	public static final int ID_7F0400F9 = 2130968825;
  	public static final int ID_AFTER_7F0400F9;
  	public static final int ID_7F04018A = 2130968970;
  	public static final int ID_7F0401C9 = 2130969033;
  	public static final int ID_7F040248 = 2130969160;
  	public static final int ID_7F04028F = 2130969231;
  	public static final int ID_7F0402E0 = 2130969312;
  	public static final int ID_7F04031E = 2130969374;
  	public static final int ID_7F040358 = 2130969432;
  	public static final int ID_7F040027 = 2130968615;
  	public static final int ID_7F04006A = 2130968682;
  	public static final int ID_7F0400AD = 2130968749;
  	public static final int ID_7F0400FA = 2130968826;
  	public static final int ID_7F040152 = 2130968914;
  	public static final int ID_7F04018B = 2130968971;
  	public static final int ID_7F0401CA = 2130969034;
  	public static final int ID_7F040249 = 2130969161;
  	public static final int ID_7F04029A = 2130969242;
  	public static final int ID_7F0402E2 = 2130969314;
  	public static final int ID_AFTER_7F0402E2;
  	public static final int ID_7F040359 = 2130969433;
  	public static final int ID_7F040028 = 2130968616;
  	public static final int ID_7F04006B = 2130968683;
  	public static final int ID_7F0400AE = 2130968750;
  	public static final int ID_7F0400FB = 2130968827;
  	public static final int ID_7F040153 = 2130968915;
  	public static final int ID_7F04018D = 2130968973;
  	public static final int ID_7F0401CB = 2130969035;
  	public static final int ID_AFTER_7F0401CB;
  	public static final int ID_7F04029B = 2130969243;
  	public static final int ID_7F0402E3 = 2130969315;
  	public static final int ID_7F040320 = 2130969376;
  	public static final int ID_7F04035A = 2130969434;
  	public static final int ID_AFTER_7F040028;
  	public static final int ID_7F04006C = 2130968684;
  	public static final int ID_7F0400AF = 2130968751;
  	public static final int ID_7F0400FC = 2130968828;
  	public static final int ID_7F040154 = 2130968916;
  	public static final int ID_7F04018E = 2130968974;
  	public static final int ID_7F0401CC = 2130969036;
  	public static final int ID_AFTER_7F0401CC;
  	public static final int ID_7F04029C = 2130969244;
  	public static final int ID_7F0402E4 = 2130969316;
  	public static final int ID_7F040321 = 2130969377;
  	public static final int ID_7F04035B = 2130969435;
  	public static final int ID_7F04002A = 2130968618;
  	public static final int ID_7F04006D = 2130968685;
  	public static final int ID_AFTER_7F04006D;
  	public static final int ID_7F0400FD = 2130968829;
  	public static final int ID_7F040155 = 2130968917;
  	public static final int ID_7F040190 = 2130968976;
  	public static final int ID_7F0401CD = 2130969037;
  	public static final int ID_7F04024C = 2130969164;
  	public static final int ID_7F04029D = 2130969245;
  	public static final int ID_7F0402E5 = 2130969317;
  	public static final int ID_7F040322 = 2130969378;
  	public static final int ID_7F04035C = 2130969436;
  	public static final int ID_7F04002E = 2130968622;
  	public static final int ID_7F04006E = 2130968686;
  	public static final int ID_7F0400B1 = 2130968753;
  	public static final int ID_7F0400FE = 2130968830;
  	public static final int ID_7F040156 = 2130968918;
  	public static final int ID_7F040191 = 2130968977;
  	public static final int ID_7F0401CE = 2130969038;
  	public static final int ID_AFTER_7F0401CE;
  	public static final int ID_7F04029E = 2130969246;
  	public static final int ID_7F0402E6 = 2130969318;
  	public static final int ID_7F040325 = 2130969381;
  	public static final int ID_7F04035D = 2130969437;
  	public static final int ID_7F04002F = 2130968623;
  	public static final int ID_7F04006F = 2130968687;
  	public static final int ID_7F0400B8 = 2130968760;
  	public static final int ID_7F0400FF = 2130968831;
  	public static final int ID_7F040157 = 2130968919;
  	public static final int ID_7F040192 = 2130968978;
  	public static final int ID_7F0401CF = 2130969039;
  	public static final int ID_7F04024E = 2130969166;
  	public static final int ID_7F0402A0 = 2130969248;
  	public static final int ID_7F0402E7 = 2130969319;
  	public static final int ID_7F040326 = 2130969382;
  	public static final int ID_7F04035E = 2130969438;
  	public static final int ID_7F040030 = 2130968624;
  	public static final int ID_7F040070 = 2130968688;
  	public static final int ID_7F0400B9 = 2130968761;
  	public static final int ID_7F040100 = 2130968832;
  	public static final int ID_7F040158 = 2130968920;
  	public static final int ID_7F040193 = 2130968979;
  	public static final int ID_7F0401D0 = 2130969040;
  	public static final int ID_7F04024F = 2130969167;
  	public static final int ID_7F0402A1 = 2130969249;
  	public static final int ID_AFTER_7F0402A1;
  	public static final int ID_7F040327 = 2130969383;
  	public static final int ID_7F04035F = 2130969439;
  	public static final int ID_7F040034 = 2130968628;
  	public static final int ID_7F040071 = 2130968689;
  	public static final int ID_7F0400BA = 2130968762;
  	public static final int ID_7F040101 = 2130968833;
  	public static final int ID_7F040159 = 2130968921;
  	public static final int ID_7F040195 = 2130968981;
  	public static final int ID_7F0401D1 = 2130969041;
  	public static final int ID_7F040250 = 2130969168;
  	public static final int ID_7F0402A3 = 2130969251;
  	public static final int ID_AFTER_7F0402A3;
  	public static final int ID_7F040328 = 2130969384;
  	public static final int ID_7F040360 = 2130969440;
  	public static final int ID_AFTER_7F040034;
  	public static final int ID_7F040073 = 2130968691;
  	public static final int ID_7F0400BB = 2130968763;
  	public static final int ID_7F040102 = 2130968834;
  	public static final int ID_7F04015A = 2130968922;
  	public static final int ID_7F040196 = 2130968982;
  	public static final int ID_7F0401D2 = 2130969042;
  	public static final int ID_7F040251 = 2130969169;
  	public static final int ID_7F0402A4 = 2130969252;
  	public static final int ID_AFTER_7F0402A4;
  	public static final int ID_7F040329 = 2130969385;
  	public static final int ID_7F040361 = 2130969441;
  	public static final int ID_7F040039 = 2130968633;
  	public static final int ID_7F040074 = 2130968692;
  	public static final int ID_7F0400BC = 2130968764;
  	public static final int ID_7F040103 = 2130968835;
  	public static final int ID_7F04015E = 2130968926;
  	public static final int ID_7F040197 = 2130968983;
  	public static final int ID_7F0401D4 = 2130969044;
  	public static final int ID_7F040252 = 2130969170;
  	public static final int ID_AFTER_7F040252;
  	public static final int ID_SECOND_AFTER_7F040252;
  	public static final int ID_7F04032A = 2130969386;
  	public static final int ID_7F040362 = 2130969442;
  	public static final int ID_7F04003A = 2130968634;
  	public static final int ID_7F040075 = 2130968693;
  	public static final int ID_7F0400BD = 2130968765;
  	public static final int ID_7F040104 = 2130968836;
  	public static final int ID_7F04015F = 2130968927;
  	public static final int ID_7F040198 = 2130968984;
  	public static final int ID_7F0401D6 = 2130969046;
  	public static final int ID_7F040253 = 2130969171;
  	public static final int ID_7F0402A7 = 2130969255;
  	public static final int ID_AFTER_7F0402A7;
  	public static final int ID_7F04032B = 2130969387;
  	public static final int ID_7F040363 = 2130969443;
  	public static final int ID_AFTER_7F04003A;
  	public static final int ID_7F040076 = 2130968694;
  	public static final int ID_7F0400BE = 2130968766;
  	public static final int ID_7F040105 = 2130968837;
  	public static final int ID_7F040160 = 2130968928;
  	public static final int ID_7F040199 = 2130968985;
  	public static final int ID_7F0401D7 = 2130969047;
  	public static final int ID_AFTER_7F0401D7;
  	public static final int ID_7F0402A8 = 2130969256;
  	public static final int ID_7F0402EE = 2130969326;
  	public static final int ID_7F04032C = 2130969388;
  	public static final int ID_AFTER_7F04032C;
  	public static final int ID_7F04003C = 2130968636;
  	public static final int ID_7F040077 = 2130968695;
  	public static final int ID_7F0400BF = 2130968767;
  	public static final int ID_7F040106 = 2130968838;
  	public static final int ID_7F040161 = 2130968929;
  	public static final int ID_7F04019A = 2130968986;
  	public static final int ID_7F0401D8 = 2130969048;
  	public static final int ID_AFTER_7F0401D8;
  	public static final int ID_7F0402A9 = 2130969257;
  	public static final int ID_7F0402EF = 2130969327;
  	public static final int ID_7F04032D = 2130969389;
  	public static final int ID_7F040365 = 2130969445;
  	public static final int ID_7F04003D = 2130968637;
  	public static final int ID_7F040078 = 2130968696;
  	public static final int ID_7F0400C0 = 2130968768;
  	public static final int ID_7F040107 = 2130968839;
  	public static final int ID_7F040162 = 2130968930;
  	public static final int ID_7F04019B = 2130968987;
  	public static final int ID_7F0401D9 = 2130969049;
  	public static final int ID_AFTER_7F0401D9;
  	public static final int ID_7F0402AA = 2130969258;
  	public static final int ID_7F0402F0 = 2130969328;
  	public static final int ID_7F04032E = 2130969390;
  	public static final int ID_7F040366 = 2130969446;
  	public static final int ID_7F04003E = 2130968638;
  	public static final int ID_7F040079 = 2130968697;
  	public static final int ID_7F0400C1 = 2130968769;
  	public static final int ID_7F040109 = 2130968841;
  	public static final int ID_7F040163 = 2130968931;
  	public static final int ID_7F04019C = 2130968988;
  	public static final int ID_7F0401DF = 2130969055;
  	public static final int ID_AFTER_7F0401DF;
  	public static final int ID_7F0402AB = 2130969259;
  	public static final int ID_7F0402F1 = 2130969329;
  	public static final int ID_7F04032F = 2130969391;
  	public static final int ID_AFTER_7F04032F;
  	public static final int ID_7F04003F = 2130968639;
  	public static final int ID_7F04007A = 2130968698;
  	public static final int ID_7F0400C2 = 2130968770;
  	public static final int ID_7F04010A = 2130968842;
  	public static final int ID_7F040164 = 2130968932;
  	public static final int ID_7F04019D = 2130968989;
  	public static final int ID_7F0401E0 = 2130969056;
  	public static final int ID_7F040258 = 2130969176;
  	public static final int ID_7F0402AC = 2130969260;
  	public static final int ID_7F0402F2 = 2130969330;
  	public static final int ID_7F040330 = 2130969392;
  	public static final int ID_7F040368 = 2130969448;
  	public static final int ID_7F040040 = 2130968640;
  	public static final int ID_7F04007B = 2130968699;
  	public static final int ID_7F0400C3 = 2130968771;
  	public static final int ID_7F04010B = 2130968843;
  	public static final int ID_7F040166 = 2130968934;
  	public static final int ID_7F04019E = 2130968990;
  	public static final int ID_7F0401E1 = 2130969057;
  	public static final int ID_7F040259 = 2130969177;
  	public static final int ID_7F0402AD = 2130969261;
  	public static final int ID_7F0402F3 = 2130969331;
  	public static final int ID_AFTER_7F0402F3;
  	public static final int ID_7F04036A = 2130969450;
  	/**
  	 * The lowest offset in this class is 1: 0x7F040001 = 2130968576 + 1 = 2130968577.
  	 */
  	public static final int ID_7F040001 = 2130968577;
  	public static final int ID_7F040041 = 2130968641;
  	public static final int ID_7F04007D = 2130968701;
  	public static final int ID_7F0400C4 = 2130968772;
  	public static final int ID_7F04010C = 2130968844;
  	public static final int ID_7F040167 = 2130968935;
  	public static final int ID_7F04019F = 2130968991;
  	public static final int ID_7F0401E2 = 2130969058;
  	public static final int ID_7F04025A = 2130969178;
  	public static final int ID_7F0402B1 = 2130969265;
  	public static final int ID_7F0402F4 = 2130969332;
  	public static final int ID_7F040332 = 2130969394;
  	public static final int ID_7F04036B = 2130969451;
  	public static final int ID_7F040002 = 2130968578;
  	public static final int ID_7F040042 = 2130968642;
  	public static final int ID_7F04007E = 2130968702;
  	public static final int ID_7F0400C5 = 2130968773;
  	public static final int ID_7F04010D = 2130968845;
  	public static final int ID_7F040168 = 2130968936;
  	public static final int ID_7F0401A0 = 2130968992;
  	public static final int ID_7F0401E3 = 2130969059;
  	public static final int ID_7F04025C = 2130969180;
  	public static final int ID_7F0402B2 = 2130969266;
  	public static final int ID_7F0402F5 = 2130969333;
  	public static final int ID_7F040333 = 2130969395;
  	public static final int ID_7F04036C = 2130969452;
  	public static final int ID_7F040003 = 2130968579;
  	public static final int ID_7F040043 = 2130968643;
  	public static final int ID_7F04007F = 2130968703;
  	public static final int ID_7F0400C6 = 2130968774;
  	public static final int ID_7F04010E = 2130968846;
  	public static final int ID_7F040169 = 2130968937;
  	public static final int ID_7F0401A1 = 2130968993;
  	public static final int ID_7F0401E4 = 2130969060;
  	public static final int ID_7F04025E = 2130969182;
  	public static final int ID_7F0402B3 = 2130969267;
  	public static final int ID_7F0402F6 = 2130969334;
  	public static final int ID_7F040334 = 2130969396;
  	public static final int ID_7F04036D = 2130969453;
  	public static final int ID_7F040004 = 2130968580;
  	public static final int ID_7F040044 = 2130968644;
  	public static final int ID_7F040080 = 2130968704;
  	public static final int ID_7F0400C7 = 2130968775;
  	public static final int ID_7F04011F = 2130968863;
  	public static final int ID_7F04016A = 2130968938;
  	public static final int ID_7F0401A2 = 2130968994;
  	public static final int ID_7F0401E5 = 2130969061;
  	public static final int ID_7F04025F = 2130969183;
  	public static final int ID_7F0402B4 = 2130969268;
  	public static final int ID_7F0402F7 = 2130969335;
  	public static final int ID_7F040335 = 2130969397;
  	public static final int ID_7F04036E = 2130969454;
  	public static final int ID_7F040005 = 2130968581;
  	public static final int ID_7F040045 = 2130968645;
  	public static final int ID_7F040089 = 2130968713;
  	public static final int ID_AFTER_7F040089;
  	public static final int ID_7F040123 = 2130968867;
  	public static final int ID_7F04016B = 2130968939;
  	public static final int ID_7F0401A3 = 2130968995;
  	public static final int ID_7F04020F = 2130969103;
  	public static final int ID_AFTER_7F04020F;
  	public static final int ID_7F0402B5 = 2130969269;
  	public static final int ID_7F0402F8 = 2130969336;
  	public static final int ID_7F040336 = 2130969398;
  	public static final int ID_7F04036F = 2130969455;
  	public static final int ID_7F040006 = 2130968582;
  	public static final int ID_7F040046 = 2130968646;
  	public static final int ID_7F04008A = 2130968714;
  	public static final int ID_AFTER_7F04008A;
  	public static final int ID_7F040124 = 2130968868;
  	public static final int ID_7F04016C = 2130968940;
  	public static final int ID_7F0401A4 = 2130968996;
  	public static final int ID_7F040218 = 2130969112;
  	public static final int ID_7F040263 = 2130969187;
  	public static final int ID_7F0402B6 = 2130969270;
  	public static final int ID_7F0402F9 = 2130969337;
  	public static final int ID_7F040337 = 2130969399;
  	public static final int ID_7F040370 = 2130969456;
  	public static final int ID_7F040007 = 2130968583;
  	public static final int ID_7F040047 = 2130968647;
  	public static final int ID_7F04008B = 2130968715;
  	public static final int ID_7F0400CA = 2130968778;
  	public static final int ID_7F040125 = 2130968869;
  	public static final int ID_7F04016D = 2130968941;
  	public static final int ID_7F0401A5 = 2130968997;
  	public static final int ID_7F040219 = 2130969113;
  	public static final int ID_7F040265 = 2130969189;
  	public static final int ID_7F0402B9 = 2130969273;
  	public static final int ID_7F0402FA = 2130969338;
  	public static final int ID_7F040338 = 2130969400;
  	public static final int ID_7F040371 = 2130969457;
  	public static final int ID_7F040008 = 2130968584;
  	public static final int ID_7F040048 = 2130968648;
  	public static final int ID_7F04008C = 2130968716;
  	public static final int ID_7F0400CB = 2130968779;
  	public static final int ID_7F040126 = 2130968870;
  	public static final int ID_7F04016E = 2130968942;
  	public static final int ID_7F0401A6 = 2130968998;
  	public static final int ID_7F04021B = 2130969115;
  	public static final int ID_7F040266 = 2130969190;
  	public static final int ID_7F0402BB = 2130969275;
  	public static final int ID_7F0402FB = 2130969339;
  	public static final int ID_7F040339 = 2130969401;
  	/**
  	 * 0x7F04037C = 2130968576 + 892 = 2130969468.
  	 */
  	public static final int ID_7F04037C = 2130969468;
  	public static final int ID_7F040009 = 2130968585;
  	public static final int ID_7F040049 = 2130968649;
  	public static final int ID_7F04008D = 2130968717;
  	public static final int ID_AFTER_7F04008D;
  	public static final int ID_7F040128 = 2130968872;
  	public static final int ID_7F04016F = 2130968943;
  	public static final int ID_7F0401A7 = 2130968999;
  	public static final int ID_7F04021C = 2130969116;
  	public static final int ID_7F040267 = 2130969191;
  	public static final int ID_7F0402BC = 2130969276;
  	public static final int ID_7F0402FC = 2130969340;
  	public static final int ID_7F04033A = 2130969402;
  	public static final int ID_7F04037D = 2130969469;
  	public static final int ID_7F04000A = 2130968586;
  	public static final int ID_7F04004A = 2130968650;
  	public static final int ID_7F04008E = 2130968718;
  	public static final int ID_7F0400CD = 2130968781;
  	public static final int ID_7F04012C = 2130968876;
  	public static final int ID_AFTER_7F04012C;
  	public static final int ID_7F0401A8 = 2130969000;
  	public static final int ID_7F04021D = 2130969117;
  	public static final int ID_AFTER_7F04021D;
  	public static final int ID_7F0402BD = 2130969277;
  	public static final int ID_7F040301 = 2130969345;
  	public static final int ID_7F04033B = 2130969403;
  	/**
  	 * The highest offset in this class is 0x382 (898): 0x7F040382 = 2130968576 + 898 = 2130969474.
  	 */
  	public static final int ID_7F040382 = 2130969474;
  	public static final int ID_7F04000B = 2130968587;
  	public static final int ID_7F04004B = 2130968651;
  	public static final int ID_7F04008F = 2130968719;
  	public static final int ID_7F0400CE = 2130968782;
  	public static final int ID_7F040131 = 2130968881;
  	public static final int ID_7F040171 = 2130968945;
  	public static final int ID_7F0401AA = 2130969002;
  	public static final int ID_7F04021E = 2130969118;
  	public static final int ID_7F04026C = 2130969196;
  	public static final int ID_7F0402BE = 2130969278;
  	public static final int ID_7F040302 = 2130969346;
  	public static final int ID_7F04033C = 2130969404;
  	public static final int ID_7F040383 = 2130969475;
  	/**
  	 * 0x7F04000C = 2130968576 + 12 = 2130968588. It appears near the end of the list even though
  	 * its offset is small.
  	 */
  	public static final int ID_7F04000C = 2130968588;
  	public static final int ID_7F04004C = 2130968652;
  }
}

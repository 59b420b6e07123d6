/*
 * Integer id constants grouped into nested final holder classes, which other code reads as static
 * fields; apart from private constructors there are no methods, so the only behaviour is class
 * initialization. Most fields are literals whose names repeat the value in hex or decimal, while
 * AnimatorIds, AttrIds, DimenIds and IndexConstants also declare blank finals that their static
 * blocks fill in when that nested class is first initialized. IndexConstants builds int arrays of
 * attribute ids, gives each array a second, position-numbered name ATTRS_n, and defines INDEX_n
 * and ATTRS_X_INDEX_k positions into them. Its first static block must run before its second,
 * which copies those positions and array references. Fields set in static blocks are read at run
 * time rather than copied into callers, so they cannot serve as switch case labels.
 */
package app.res;

/**
 * Outer holder whose only members are the nested classes and a private constructor; callers reach
 * a value through a path such as ResourceIds.AttrIds.ID_7F04001C. The class is final and its sole
 * constructor is private and not called inside it, so nobody can subclass or instantiate it. Each
 * nested class is static and initializes on its own, so touching one group does not run the static
 * blocks of another. Reading a field that has a literal value does not initialize any class at
 * all, because Java resolves such constants at compile time.
 */
public final class ResourceIds {
	/**
	 * Private and not called anywhere in the class, so ResourceIds has no instances; anything
	 * added here must be static, since there is no object to hold instance fields.
	 */
	private ResourceIds(){}
	/**
	 * Every field here gets a literal at its declaration, which makes it a compile-time constant:
	 * Java copies the number into each class that reads it, so an edited value here reaches
	 * callers only after they are recompiled as well. Each name spells its value in uppercase hex;
	 * for example ID_7F010000 is 0x7F000000 (2130706432) plus 0x10000 (65536), giving 2130771968.
	 * The run covers 0x7F010000 to 0x7F01001F in steps of one, apart from the single gap noted at
	 * ID_7F01001D.
	 */
	public static final class AnimIds {
  	/**
  	 * Private constructor; the class only carries constants, and reading one of them does not even
  	 * initialize AnimIds, because literal constants are inlined where they are used.
  	 */
  	private AnimIds() {}
  	/**
  	 * Lowest value in the group, with its low 16 bits zero: 0x7F010000 = 2130771968. A later
  	 * field's value is this base plus its two-digit hex suffix, so ID_7F010001 is 2130771969.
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
  	/**
  	 * First name with a hex letter: suffix 0A is ten, so the value is 2130771968 + 10 =
  	 * 2130771978. This class writes the hex in uppercase, while Dimen and Drawable2 use lowercase
  	 * names such as dimen_7f07001a, so a text search written in one case does not match the other
  	 * form.
  	 */
  	public static final int ID_7F01000A = 2130771978;
  	public static final int ID_7F01000B = 2130771979;
  	public static final int ID_7F01000C = 2130771980;
  	public static final int ID_7F01000D = 2130771981;
  	public static final int ID_7F01000E = 2130771982;
  	public static final int ID_7F01000F = 2130771983;
  	/**
  	 * Suffix 10 here is sixteen, not ten: 2130771968 + 16 = 2130771984, exactly one above
  	 * ID_7F01000F (2130771983). Reading the hex names as decimal would suggest a jump that is not
  	 * there.
  	 */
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
  	 * No constant in AnimIds holds 0x7F01001C (2130771996); ID_7F01001B (2130771995) is followed
  	 * directly by this field at 2130771997. Code that walks the group by adding one to an id
  	 * reaches 2130771996, which has no name in this class.
  	 */
  	public static final int ID_7F01001D = 2130771997;
  	public static final int ID_7F01001E = 2130771998;
  	/**
  	 * Highest value here, 0x7F01001F = 2130771999. AnimatorIds begins at 0x7F020000 = 2130837504,
  	 * which is 65505 further on, so the two groups differ in the second byte of the hex form
  	 * rather than by a small step.
  	 */
  	public static final int ID_7F01001F = 2130771999;
  }
	/**
	 * Mixes two kinds of field. Ids given a literal at the declaration are compile-time constants,
	 * while ID_7F020001, ID_7F020002, ID_7F02000D, ID_7F02000E, ID_7F02000F, ID_7F020013 and
	 * ID_7F020014 are blank finals set in the static block below. The blank ones are read from
	 * this class at run time, so the first read triggers AnimatorIds initialization, and they
	 * cannot appear as switch case labels or annotation values. Being blank does not change the
	 * number: each still equals its hex name once the block has run.
	 */
	public static final class AnimatorIds {
  	/**
  	 * Base of the group: 0x7F020000 = 2130706432 + 0x20000 (131072) = 2130837504. Being a literal,
  	 * it is inlined into callers when they compile.
  	 */
  	public static final int ID_7F020000 = 2130837504;
  	/**
  	 * Blank final: Java requires it to be assigned exactly once during AnimatorIds initialization,
  	 * which the static block does with 2130837505 (0x7F020001). Dropping that assignment, or
  	 * adding a second one, makes the class fail to compile rather than fail at run time.
  	 */
  	public static final int ID_7F020001;
  	/**
  	 * Also blank; the static block gives it 2130837506. With ID_7F020001 it completes the run just
  	 * above the base, after which the values jump to ID_7F020009.
  	 */
  	public static final int ID_7F020002;
  	/**
  	 * The values step from 2130837506 straight to 2130837513 here: no constant holds 0x7F020003
  	 * through 0x7F020008, six ids in all. This field is a literal, so unlike its two predecessors
  	 * it can serve as a switch case label.
  	 */
  	public static final int ID_7F020009 = 2130837513;
  	public static final int ID_7F02000A = 2130837514;
  	public static final int ID_7F02000B = 2130837515;
  	public static final int ID_7F02000C = 2130837516;
  	/**
  	 * ID_7F02000D to ID_7F02000F are blank and receive 2130837517, 2130837518 and 2130837519 in
  	 * the static block, continuing the literal run ID_7F02000A to ID_7F02000C (2130837514 to
  	 * 2130837516) with no gap in value.
  	 */
  	public static final int ID_7F02000D;
  	public static final int ID_7F02000E;
  	public static final int ID_7F02000F;
  	/**
  	 * 0x7F020010 = 2130837504 + 16 = 2130837520, one above ID_7F02000F (2130837519). The two are
  	 * neighbours in value but not in kind: this one is a compile-time constant and the other is
  	 * not.
  	 */
  	public static final int ID_7F020010 = 2130837520;
  	public static final int ID_7F020011 = 2130837521;
  	public static final int ID_7F020012 = 2130837522;
  	/**
  	 * The last two ids, 0x7F020013 and 0x7F020014, are blank and get 2130837523 and 2130837524 in
  	 * the static block, so the group ends at 2130837524 with no gap after ID_7F020012
  	 * (2130837522).
  	 */
  	public static final int ID_7F020013;
  	public static final int ID_7F020014;

  	static {
  		// Runs once, when AnimatorIds is first initialized, for example on the first read of any
  		// blank field, and in written order. Every right-hand side is a literal, so reordering
  		// these lines changes nothing. The numbers written here are the only link between these
  		// fields and their hex names; no code compares them, so an edit must keep the two in step
  		// by hand.
  		ID_7F020001 = 2130837505;
  		ID_7F020002 = 2130837506;
  		// 0x7F02000D = 2130837504 + 13 = 2130837517; this assignment is the only place the blank
  		// ID_7F02000D gets its value.
  		ID_7F02000D = 2130837517;
  		ID_7F02000E = 2130837518;
  		ID_7F02000F = 2130837519;
  		// 0x7F020013 = 2130837504 + 19 = 2130837523, one past the literal ID_7F020012
  		// (2130837522).
  		ID_7F020013 = 2130837523;
  		ID_7F020014 = 2130837524;
  	}

  	/**
  	 * Private constructor placed after the static block; source order between the two has no
  	 * effect, since the block runs at class initialization and a constructor only on
  	 * instantiation, which nothing here performs.
  	 */
  	private AnimatorIds() {}
  }
	/**
	 * Holds three kinds of fields. ID_7F04xxxx fields are literals named by their value in hex
	 * (ID_7F04001C is 0x7F040000, that is 2130968576, plus 28, giving 2130968604); attr_<decimal>
	 * fields repeat their value in the name; and ID_AFTER_X and ID_SECOND_AFTER_X are blank finals
	 * derived from X in the static block near the end. The hex fields are declared in an
	 * interleaved order, so neighbouring lines are not neighbouring ids. Many derived fields hold
	 * the same number as a literal field elsewhere in the class, which gives one id two names.
	 */
	public static final class AttrIds {
  	public static final int ID_7F04001C = 2130968604;
  	/**
  	 * 0x5D is 93, so this is 2130968576 + 93 = 2130968669. The next declaration, ID_7F0400A4
  	 * (2130968740), is 71 ids higher, which shows that declaration order here does not follow
  	 * value.
  	 */
  	public static final int ID_7F04005D = 2130968669;
  	public static final int ID_7F0400A4 = 2130968740;
  	public static final int ID_7F0400F1 = 2130968817;
  	public static final int ID_7F040143 = 2130968899;
  	public static final int ID_7F040181 = 2130968961;
  	public static final int ID_7F0401C1 = 2130969025;
  	public static final int ID_7F04022E = 2130969134;
  	/**
  	 * 0x27F is 639, so the value is 2130968576 + 639 = 2130969215. The static block derives
  	 * ID_AFTER_7F04027F from this field, so editing this literal moves that derived field too.
  	 */
  	public static final int ID_7F04027F = 2130969215;
  	/**
  	 * Blank; the static block sets it to ID_7F04027F + 1 = 2130969216, the same number ID_7F040280
  	 * holds as a literal a few fields below. Because this one is computed, an edit to ID_7F04027F
  	 * shifts it while ID_7F040280 stays put, and the two names would then part.
  	 */
  	public static final int ID_AFTER_7F04027F;
  	public static final int ID_7F040316 = 2130969366;
  	public static final int ID_7F040350 = 2130969424;
  	/**
  	 * 2130968605, one above ID_7F04001C, the first field of the class; the second round of the
  	 * interleaved listing starts here, each of its members one id above its counterpart in the
  	 * first round.
  	 */
  	public static final int ID_7F04001D = 2130968605;
  	public static final int ID_7F04005F = 2130968671;
  	public static final int ID_7F0400A5 = 2130968741;
  	public static final int ID_7F0400F2 = 2130968818;
  	public static final int ID_7F040144 = 2130968900;
  	public static final int ID_7F040182 = 2130968962;
  	public static final int ID_7F0401C2 = 2130969026;
  	public static final int ID_7F04022F = 2130969135;
  	/**
  	 * 0x280 = 640, value 2130969216, identical to ID_AFTER_7F04027F, so code that starts from the
  	 * number cannot tell which of the two names was used. Its own successor, ID_AFTER_7F040280, is
  	 * 2130969217.
  	 */
  	public static final int ID_7F040280 = 2130969216;
  	/**
  	 * Blank; the static block gives it 2130969217. Unlike most ID_AFTER fields, this number is not
  	 * also held by a literal in AttrIds, so this is its only name here.
  	 */
  	public static final int ID_AFTER_7F040280;
  	public static final int ID_7F040317 = 2130969367;
  	public static final int ID_7F040351 = 2130969425;
  	/**
  	 * 0x1F = 31, so 2130968576 + 31 = 2130968607. ID_AFTER_7F04001F on the next line derives
  	 * 2130968608 from it, which ID_7F040020 also holds literally.
  	 */
  	public static final int ID_7F04001F = 2130968607;
  	/**
  	 * Computed as 2130968607 + 1 = 2130968608, equal to ID_7F040020. This starts a chain:
  	 * ID_AFTER_7F040020, ID_AFTER_7F040021 and ID_AFTER_7F040022 equal the literals ID_7F040021,
  	 * ID_7F040022 and ID_7F040023 in turn, so ids 0x20 to 0x23 each carry a literal and a derived
  	 * name.
  	 */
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
  	/**
  	 * 0x20 is 32, giving 2130968608, the same value as ID_AFTER_7F04001F; it is also the base for
  	 * ID_AFTER_7F040020.
  	 */
  	public static final int ID_7F040020 = 2130968608;
  	/**
  	 * Set in the static block to 2130968608 + 1 = 2130968609, equal to ID_7F040021 declared a
  	 * little further down.
  	 */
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
  	/**
  	 * 2130968609 + 1 = 2130968610, equal to ID_7F040022. An edit to ID_7F040021 moves this field
  	 * with it, but not ID_7F040022.
  	 */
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
  	public static final int ID_7F040022 = 2130968610;
  	/**
  	 * Derived as 2130968611, matching ID_7F040023 (0x23 = 35, and 2130968576 + 35 = 2130968611).
  	 * The chain of four derived fields from 0x1F to 0x22 ends here.
  	 */
  	public static final int ID_AFTER_7F040022;
  	public static final int ID_7F0400A9 = 2130968745;
  	public static final int ID_7F0400F6 = 2130968822;
  	/**
  	 * Set to ID_7F0400F6 + 1 = 2130968822 + 1 = 2130968823 at class initialization, the literal
  	 * value of ID_7F0400F7 declared in the next round.
  	 */
  	public static final int ID_AFTER_7F0400F6;
  	public static final int ID_7F040186 = 2130968966;
  	public static final int ID_7F0401C6 = 2130969030;
  	/**
  	 * 2130969030 + 1 = 2130969031, equal to ID_7F0401C7. Reading this field, unlike reading
  	 * ID_7F0401C7, initializes AttrIds and is not inlined into the caller.
  	 */
  	public static final int ID_AFTER_7F0401C6;
  	public static final int ID_7F04028C = 2130969228;
  	public static final int ID_7F0402DD = 2130969309;
  	public static final int ID_7F04031B = 2130969371;
  	public static final int ID_7F040355 = 2130969429;
  	public static final int ID_7F040023 = 2130968611;
  	public static final int ID_7F040067 = 2130968679;
  	public static final int ID_7F0400AA = 2130968746;
  	/**
  	 * 0xF7 = 247, value 2130968823, the same number as the derived ID_AFTER_7F0400F6.
  	 */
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
  	/**
  	 * ID_7F0400F8 + 1 = 2130968825, equal to ID_7F0400F9; that field has its own successor,
  	 * ID_AFTER_7F0400F9 = 2130968826, which matches ID_7F0400FA. So ids 0xF9 and 0xFA each have
  	 * two names.
  	 */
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
  	/**
  	 * 2130968681 + 1 = 2130968682, the value of ID_7F04006A declared in the next round.
  	 */
  	public static final int ID_AFTER_7F040069;
  	public static final int ID_7F0400F9 = 2130968825;
  	/**
  	 * Derived from ID_7F0400F9 (2130968825) as 2130968826, which ID_7F0400FA holds literally; this
  	 * field depends on a literal that is itself the twin of ID_AFTER_7F0400F8.
  	 */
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
  	/**
  	 * ID_7F0402E2 is 2130968576 + 738 = 2130969314, so this is 2130969315, which ID_7F0402E3 also
  	 * holds. No field in the class holds 0x7F0402E1 (2130969313), so stepping down by one from
  	 * ID_7F0402E2 leads to an unnamed id.
  	 */
  	public static final int ID_AFTER_7F0402E2;
  	public static final int ID_7F040359 = 2130969433;
  	public static final int ID_7F040028 = 2130968616;
  	public static final int ID_7F04006B = 2130968683;
  	public static final int ID_7F0400AE = 2130968750;
  	public static final int ID_7F0400FB = 2130968827;
  	public static final int ID_7F040153 = 2130968915;
  	public static final int ID_7F04018D = 2130968973;
  	public static final int ID_7F0401CB = 2130969035;
  	/**
  	 * 2130969035 + 1 = 2130969036 = ID_7F0401CC; ID_AFTER_7F0401CC then gives 2130969037 =
  	 * ID_7F0401CD, so ids 0x1CC and 0x1CD both carry a literal and a derived name.
  	 */
  	public static final int ID_AFTER_7F0401CB;
  	public static final int ID_7F04029B = 2130969243;
  	public static final int ID_7F0402E3 = 2130969315;
  	public static final int ID_7F040320 = 2130969376;
  	public static final int ID_7F04035A = 2130969434;
  	/**
  	 * ID_7F040028 + 1 = 2130968617, whose literal twin is attr_2130968617 in the decimal-named
  	 * part of the class rather than a hex-named field, so a search by hex name does not find it.
  	 */
  	public static final int ID_AFTER_7F040028;
  	public static final int ID_7F04006C = 2130968684;
  	public static final int ID_7F0400AF = 2130968751;
  	public static final int ID_7F0400FC = 2130968828;
  	public static final int ID_7F040154 = 2130968916;
  	public static final int ID_7F04018E = 2130968974;
  	public static final int ID_7F0401CC = 2130969036;
  	/**
  	 * 2130969036 + 1 = 2130969037, equal to ID_7F0401CD. The field it is computed from,
  	 * ID_7F0401CC, itself equals the derived ID_AFTER_7F0401CB.
  	 */
  	public static final int ID_AFTER_7F0401CC;
  	public static final int ID_7F04029C = 2130969244;
  	public static final int ID_7F0402E4 = 2130969316;
  	public static final int ID_7F040321 = 2130969377;
  	public static final int ID_7F04035B = 2130969435;
  	public static final int ID_7F04002A = 2130968618;
  	public static final int ID_7F04006D = 2130968685;
  	/**
  	 * 2130968685 + 1 = 2130968686, which ID_7F04006E holds literally.
  	 */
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
  	/**
  	 * From ID_7F0401CE (2130969038) comes 2130969039, the literal value of ID_7F0401CF.
  	 */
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
  	/**
  	 * ID_7F0402A1 (2130969249) + 1 = 2130969250. No literal in AttrIds holds 0x7F0402A2, so this
  	 * derived field is the only name for that id here; ID_7F0402A3 (2130969251) comes next.
  	 */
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
  	/**
  	 * 2130969251 + 1 = 2130969252, equal to ID_7F0402A4, whose own successor ID_AFTER_7F0402A4
  	 * (2130969253) has no literal twin.
  	 */
  	public static final int ID_AFTER_7F0402A3;
  	public static final int ID_7F040328 = 2130969384;
  	public static final int ID_7F040360 = 2130969440;
  	/**
  	 * ID_7F040034 is 52 past the base, 2130968628, so this field is 2130968629, a number no
  	 * literal in the class holds; attr_2130968630 is the next named id above it.
  	 */
  	public static final int ID_AFTER_7F040034;
  	public static final int ID_7F040073 = 2130968691;
  	public static final int ID_7F0400BB = 2130968763;
  	public static final int ID_7F040102 = 2130968834;
  	public static final int ID_7F04015A = 2130968922;
  	public static final int ID_7F040196 = 2130968982;
  	public static final int ID_7F0401D2 = 2130969042;
  	public static final int ID_7F040251 = 2130969169;
  	public static final int ID_7F0402A4 = 2130969252;
  	/**
  	 * 2130969252 + 1 = 2130969253, with no literal twin, so 0x7F0402A5 has no other name in
  	 * AttrIds.
  	 */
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
  	/**
  	 * ID_7F040252 (2130969170) + 1 = 2130969171, the value of ID_7F040253 declared in the next
  	 * round.
  	 */
  	public static final int ID_AFTER_7F040252;
  	/**
  	 * The only field derived with + 2: 2130969170 + 2 = 2130969172, which matches attr_2130969172.
  	 * It is computed from ID_7F040252 directly, not from ID_AFTER_7F040252, so both derived fields
  	 * follow that one literal.
  	 */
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
  	/**
  	 * 2130969255 + 1 = 2130969256, equal to ID_7F0402A8.
  	 */
  	public static final int ID_AFTER_7F0402A7;
  	public static final int ID_7F04032B = 2130969387;
  	public static final int ID_7F040363 = 2130969443;
  	/**
  	 * ID_7F04003A is 2130968576 + 58 = 2130968634, so this is 2130968635, the same number
  	 * attr_2130968635 holds.
  	 */
  	public static final int ID_AFTER_7F04003A;
  	public static final int ID_7F040076 = 2130968694;
  	public static final int ID_7F0400BE = 2130968766;
  	public static final int ID_7F040105 = 2130968837;
  	public static final int ID_7F040160 = 2130968928;
  	public static final int ID_7F040199 = 2130968985;
  	public static final int ID_7F0401D7 = 2130969047;
  	/**
  	 * Start of a three-step run: 2130969047 + 1 = 2130969048 = ID_7F0401D8; ID_AFTER_7F0401D8
  	 * gives 2130969049 = ID_7F0401D9; ID_AFTER_7F0401D9 gives 2130969050, which has no literal
  	 * twin.
  	 */
  	public static final int ID_AFTER_7F0401D7;
  	public static final int ID_7F0402A8 = 2130969256;
  	public static final int ID_7F0402EE = 2130969326;
  	public static final int ID_7F04032C = 2130969388;
  	/**
  	 * 2130969388 + 1 = 2130969389, equal to ID_7F04032D.
  	 */
  	public static final int ID_AFTER_7F04032C;
  	public static final int ID_7F04003C = 2130968636;
  	public static final int ID_7F040077 = 2130968695;
  	public static final int ID_7F0400BF = 2130968767;
  	public static final int ID_7F040106 = 2130968838;
  	public static final int ID_7F040161 = 2130968929;
  	public static final int ID_7F04019A = 2130968986;
  	public static final int ID_7F0401D8 = 2130969048;
  	/**
  	 * 2130969048 + 1 = 2130969049, matching ID_7F0401D9; this is the middle link of the 0x1D7 to
  	 * 0x1DA run.
  	 */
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
  	/**
  	 * 2130969049 + 1 = 2130969050, the end of the run, and no literal field carries that number.
  	 */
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
  	/**
  	 * 2130969055 + 1 = 2130969056, equal to ID_7F0401E0.
  	 */
  	public static final int ID_AFTER_7F0401DF;
  	public static final int ID_7F0402AB = 2130969259;
  	public static final int ID_7F0402F1 = 2130969329;
  	public static final int ID_7F04032F = 2130969391;
  	/**
  	 * 2130969391 + 1 = 2130969392, equal to ID_7F040330.
  	 */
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
  	/**
  	 * 2130969331 + 1 = 2130969332, equal to ID_7F0402F4.
  	 */
  	public static final int ID_AFTER_7F0402F3;
  	public static final int ID_7F04036A = 2130969450;
  	/**
  	 * Smallest hex-named id in AttrIds, 2130968576 + 1 = 2130968577; the class has no ID_7F040000.
  	 * From here one column of the listing advances by one per round through 0x01 to 0x0C, ending
  	 * at ID_7F04000C.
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
  	/**
  	 * 2130968713 + 1 = 2130968714 = ID_7F04008A, whose own successor ID_AFTER_7F04008A
  	 * (2130968715) equals ID_7F04008B.
  	 */
  	public static final int ID_AFTER_7F040089;
  	public static final int ID_7F040123 = 2130968867;
  	public static final int ID_7F04016B = 2130968939;
  	public static final int ID_7F0401A3 = 2130968995;
  	public static final int ID_7F04020F = 2130969103;
  	/**
  	 * ID_7F04020F = 2130968576 + 527 = 2130969103, so this is 2130969104, which has no literal
  	 * twin in the class.
  	 */
  	public static final int ID_AFTER_7F04020F;
  	public static final int ID_7F0402B5 = 2130969269;
  	public static final int ID_7F0402F8 = 2130969336;
  	public static final int ID_7F040336 = 2130969398;
  	public static final int ID_7F04036F = 2130969455;
  	public static final int ID_7F040006 = 2130968582;
  	public static final int ID_7F040046 = 2130968646;
  	public static final int ID_7F04008A = 2130968714;
  	/**
  	 * 2130968714 + 1 = 2130968715, the literal value of ID_7F04008B.
  	 */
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
  	public static final int ID_7F04037C = 2130969468;
  	public static final int ID_7F040009 = 2130968585;
  	public static final int ID_7F040049 = 2130968649;
  	public static final int ID_7F04008D = 2130968717;
  	/**
  	 * 2130968717 + 1 = 2130968718, equal to ID_7F04008E.
  	 */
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
  	/**
  	 * ID_7F04012C = 2130968576 + 300 = 2130968876, so this derived field is 2130968877, which no
  	 * literal in AttrIds holds.
  	 */
  	public static final int ID_AFTER_7F04012C;
  	public static final int ID_7F0401A8 = 2130969000;
  	public static final int ID_7F04021D = 2130969117;
  	/**
  	 * Last derived field declared: 2130969117 + 1 = 2130969118, equal to ID_7F04021E.
  	 */
  	public static final int ID_AFTER_7F04021D;
  	public static final int ID_7F0402BD = 2130969277;
  	public static final int ID_7F040301 = 2130969345;
  	public static final int ID_7F04033B = 2130969403;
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
  	public static final int ID_7F04000C = 2130968588;
  	/**
  	 * Last hex-named field, 0x4C = 76 past the base: 2130968652. IndexConstants.ATTRS_APP042 holds
  	 * the same number as its second entry, written as a literal, so it does not follow an edit
  	 * made here.
  	 */
  	public static final int ID_7F04004C = 2130968652;

  	/**
  	 * Decimal-named fields start here; the name repeats the value, so attr_2130968589 is
  	 * 2130968589 = 0x7F04000D, one above ID_7F04000C. Any change to a value must be made in the
  	 * name as well, or the name misstates the number.
  	 */
  	public static final int attr_2130968589 = 2130968589;
  	public static final int attr_2130968590 = 2130968590;
  	public static final int attr_2130968591 = 2130968591;
  	public static final int attr_2130968592 = 2130968592;
  	public static final int attr_2130968593 = 2130968593;
  	public static final int attr_2130968594 = 2130968594;
  	/**
  	 * attr_2130968596 follows attr_2130968594; 2130968595 (0x7F040013) has no field in this class,
  	 * although IndexConstants.ATTRS_SYS057 lists that number.
  	 */
  	public static final int attr_2130968596 = 2130968596;
  	public static final int attr_2130968597 = 2130968597;
  	public static final int attr_2130968598 = 2130968598;
  	public static final int attr_2130968599 = 2130968599;
  	public static final int attr_2130968600 = 2130968600;
  	public static final int attr_2130968601 = 2130968601;
  	public static final int attr_2130968602 = 2130968602;

  	/**
  	 * 2130968603 = 0x7F04001B, one below ID_7F04001C (2130968604), the first hex field in the
  	 * class, so the decimal and hex halves meet here.
  	 */
  	public static final int attr_2130968603 = 2130968603;
  	/**
  	 * 2130968617 = 0x7F040029 and the same value as ID_AFTER_7F040028, so this id has a literal
  	 * and a derived name.
  	 */
  	public static final int attr_2130968617 = 2130968617;

  	/**
  	 * 2130968630 = 0x7F040036, two past ID_7F040034 (2130968628); 0x35 between them is named only
  	 * by ID_AFTER_7F040034.
  	 */
  	public static final int attr_2130968630 = 2130968630;

  	/**
  	 * 2130968635 = 0x7F04003B, the same value as ID_AFTER_7F04003A; the next decimal field jumps
  	 * to 2130968653.
  	 */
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
  	 * 2130968720 = 0x7F040090, 45 above attr_2130968675; several ids in between are named by hex
  	 * fields instead, for example ID_7F04006F (2130968687) and ID_7F04008F (2130968719).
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
  	/**
  	 * 2130968809 is 233 past the base, 0x7F0400E9; it is entry 5 of IndexConstants.ATTRS_SYS0DA.
  	 */
  	public static final int attr_2130968809 = 2130968809;
  	public static final int attr_2130968814 = 2130968814;
  	public static final int attr_2130968815 = 2130968815;
  	public static final int attr_2130968816 = 2130968816;
  	/**
  	 * 2130968882 appears in IndexConstants.ATTRS_SYS057 as a literal, so the array and this field
  	 * agree only as long as both keep the same number.
  	 */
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
  	/**
  	 * 2130968906 is one of the values listed in IndexConstants.ATTRS_SYS057, where it sits between
  	 * 2130968904 and 2130968992.
  	 */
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
  	/**
  	 * 2130969003 is entry 13 of IndexConstants.ATTRS_SYS1B7_LEN20 and entry 18 of
  	 * ATTRS_SYS002_LEN23, so one attribute has different positions in different arrays and a
  	 * position from one array cannot be used in the other.
  	 */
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
  	 * 2130969119 is 543 past the base, 0x7F04021F. It ends ATTRS_SYS57F at index 1 and
  	 * ATTRS_SYS034_SYS57F at index 2 in IndexConstants, which is why those arrays carry separate
  	 * position constants for it.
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
  	/**
  	 * 2130969157 is entry 1 of IndexConstants.ATTRS_APP244, between ID_7F040244 (2130969156) and
  	 * ID_7F040246 (2130969158); INDEX_517 = 1 points at it.
  	 */
  	public static final int attr_2130969157 = 2130969157;
  	public static final int attr_2130969162 = 2130969162;
  	public static final int attr_2130969163 = 2130969163;
  	public static final int attr_2130969165 = 2130969165;
  	/**
  	 * Same value as ID_SECOND_AFTER_7F040252 (2130969170 + 2).
  	 */
  	public static final int attr_2130969172 = 2130969172;
  	public static final int attr_2130969173 = 2130969173;
  	public static final int attr_2130969174 = 2130969174;
  	public static final int attr_2130969175 = 2130969175;
  	public static final int attr_2130969186 = 2130969186;
  	public static final int attr_2130969192 = 2130969192;
  	/**
  	 * 2130969197 is reached through IndexConstants.INDEX_621 = 20 into ATTRS_600, which is
  	 * ATTRS_SYS002_LEN23.
  	 */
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
  	/**
  	 * 2130969254 is listed in IndexConstants.ATTRS_SYS057 just after 2130969231 and before
  	 * 2130969256.
  	 */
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
  	/**
  	 * 2130969323 is entry 7 of IndexConstants.ATTRS_SYS1E5, reached by INDEX_575 = 7 (575 − 567 −
  	 * 1).
  	 */
  	public static final int attr_2130969323 = 2130969323;
  	public static final int attr_2130969324 = 2130969324;
  	public static final int attr_2130969325 = 2130969325;
  	public static final int attr_2130969349 = 2130969349;
  	public static final int attr_2130969350 = 2130969350;
  	/**
  	 * First entry of IndexConstants.ATTRS_APP309, where INDEX_783 and ATTRS_APP309_INDEX_0 both
  	 * point with 0. From here to attr_2130969365 the decimal fields run without gaps, and that
  	 * array continues with ID_7F040316 (2130969366) onward.
  	 */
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
  	/**
  	 * 2130969444 is one of the values in IndexConstants.ATTRS_SYS057, listed after 2130969443.
  	 */
  	public static final int attr_2130969444 = 2130969444;
  	public static final int attr_2130969447 = 2130969447;
  	/**
  	 * 2130969476 is the last entry of IndexConstants.ATTRS_SYS0DA, which INDEX_699 = 16 selects
  	 * (699 − 682 − 1).
  	 */
  	public static final int attr_2130969476 = 2130969476;
  	/**
  	 * 2130969480 to 2130969489 appear in order as the tail of IndexConstants.ATTRS_SYS057; the
  	 * three values after them end ATTRS_SYS20D.
  	 */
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
  	 * Largest value in AttrIds, 916 past the base (0x7F040394). It is the last entry of
  	 * IndexConstants.ATTRS_SYS20D, at the index ATTRS_SYS20D_INDEX_8 gives.
  	 */
  	public static final int attr_2130969492 = 2130969492;

  	static {
  		// Each ID_AFTER_X is the attr id right after X, and ID_SECOND_AFTER_X the one after that.
  		ID_AFTER_7F04027F = ID_7F04027F + 1;
  		// Runs once when AttrIds initializes, which the first read of any field assigned here
  		// triggers; reading a literal field does not. Each right-hand side is a compile-time
  		// constant of this class, so the order of these lines does not affect the results. For
  		// example, ID_7F04027F is 2130969215, so the line above stores 2130969216 and this one
  		// stores 2130969217.
  		ID_AFTER_7F040280 = ID_7F040280 + 1;
  		ID_AFTER_7F04001F = ID_7F04001F + 1;
  		ID_AFTER_7F040020 = ID_7F040020 + 1;
  		ID_AFTER_7F040021 = ID_7F040021 + 1;
  		ID_AFTER_7F040022 = ID_7F040022 + 1;
  		ID_AFTER_7F0400F6 = ID_7F0400F6 + 1;
  		ID_AFTER_7F0401C6 = ID_7F0401C6 + 1;
  		ID_AFTER_7F0400F8 = ID_7F0400F8 + 1;
  		ID_AFTER_7F040069 = ID_7F040069 + 1;
  		ID_AFTER_7F0400F9 = ID_7F0400F9 + 1;
  		ID_AFTER_7F0402E2 = ID_7F0402E2 + 1;
  		ID_AFTER_7F0401CB = ID_7F0401CB + 1;
  		ID_AFTER_7F040028 = ID_7F040028 + 1;
  		ID_AFTER_7F0401CC = ID_7F0401CC + 1;
  		ID_AFTER_7F04006D = ID_7F04006D + 1;
  		ID_AFTER_7F0401CE = ID_7F0401CE + 1;
  		ID_AFTER_7F0402A1 = ID_7F0402A1 + 1;
  		ID_AFTER_7F0402A3 = ID_7F0402A3 + 1;
  		ID_AFTER_7F040034 = ID_7F040034 + 1;
  		ID_AFTER_7F0402A4 = ID_7F0402A4 + 1;
  		ID_AFTER_7F040252 = ID_7F040252 + 1;
  		// The only + 2 in the block; it reads ID_7F040252 rather than ID_AFTER_7F040252, so the
  		// two derived fields stay one apart however the lines are ordered.
  		ID_SECOND_AFTER_7F040252 = ID_7F040252 + 2;
  		ID_AFTER_7F0402A7 = ID_7F0402A7 + 1;
  		ID_AFTER_7F04003A = ID_7F04003A + 1;
  		ID_AFTER_7F0401D7 = ID_7F0401D7 + 1;
  		ID_AFTER_7F04032C = ID_7F04032C + 1;
  		ID_AFTER_7F0401D8 = ID_7F0401D8 + 1;
  		ID_AFTER_7F0401D9 = ID_7F0401D9 + 1;
  		ID_AFTER_7F0401DF = ID_7F0401DF + 1;
  		ID_AFTER_7F04032F = ID_7F04032F + 1;
  		ID_AFTER_7F0402F3 = ID_7F0402F3 + 1;
  		ID_AFTER_7F040089 = ID_7F040089 + 1;
  		ID_AFTER_7F04020F = ID_7F04020F + 1;
  		ID_AFTER_7F04008A = ID_7F04008A + 1;
  		ID_AFTER_7F04008D = ID_7F04008D + 1;
  		ID_AFTER_7F04012C = ID_7F04012C + 1;
  		// Last assignment; Java requires every blank final of AttrIds to be assigned exactly once
  		// here, so a new ID_AFTER field needs both a declaration above and a line in this block,
  		// or the class does not compile.
  		ID_AFTER_7F04021D = ID_7F04021D + 1;
  	}

  	/**
  	 * Private constructor; only the static members are meant to be used.
  	 */
  	private AttrIds() {}
  }

    /**
     * Three literal constants named by their decimal value. 2131034112 is 0x7F050000 (2130706432 +
     * 327680); item_2131034113 is one more and item_2131034118 six more, so 0x7F050002 to
     * 0x7F050005 have no name here.
     */
    public static final class ItemIds {
        public static final int item_2131034112 = 2131034112;
        public static final int item_2131034113 = 2131034113;

        /**
         * 2131034118 = 0x7F050006, five above item_2131034113.
         */
        public static final int item_2131034118 = 2131034118;

        /**
         * Private constructor; ItemIds has no instance use.
         */
        private ItemIds() {}
    }

    /**
     * Decimal-named literals starting at 2131099648 = 0x7F060000. The name is the value, so a
     * changed number needs a changed name. Values come in contiguous runs with gaps, for example
     * 2131099652 is followed by 2131099655.
     */
    public static final class ValueIds {
        /**
         * Base of the group: 2131099648 − 2130706432 = 393216 = 0x60000, with the low 16 bits
         * zero.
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
         * Jump of 32 from 2131099703; from here an unbroken run of 42 ids continues to
         * value_2131099776.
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
         * A gap of 257 ids from 2131099826. 2131100083 − 2131099648 = 435 = 0x1B3, so this is
         * 0x7F0601B3.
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
         * 2131100161 follows value_2131100135, a gap of 26, and opens a run of eight consecutive
         * ids ending at 2131100168.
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
         * A gap of 347 ids from 2131100168, the largest between neighbours in this class;
         * 2131100515 − 2131099648 = 867 = 0x363, so this is 0x7F060363.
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
        /**
         * Largest value in ValueIds, 2131100538, which is 890 past the base (0x7F06037A).
         */
        public static final int value_2131100538 = 2131100538;

        /**
         * Private constructor; the class is only a holder for constants.
         */
        private ValueIds() {}
    }

    /**
     * Named by lowercase hex: dimen_7f07001a is 0x7F07001A = 2131165184 + 26 = 2131165210. Fields
     * are declared round-robin across several value ranges instead of ascending, so the smallest,
     * dimen_7f070000 (2131165184), appears far down the list. Every field is a literal and so a
     * compile-time constant.
     */
    public static final class Dimen {
        /**
         * 0x1A is 26: 2131165184 + 26 = 2131165210. The base 0x7F070000 equals 2130706432 +
         * 458752.
         */
        public static final int dimen_7f07001a = 2131165210;
        public static final int dimen_7f070051 = 2131165265;
        public static final int dimen_7f07009d = 2131165341;
        public static final int dimen_7f0700d2 = 2131165394;
        public static final int dimen_7f070106 = 2131165446;
        public static final int dimen_7f07013a = 2131165498;
        /**
         * dimen_7f070188 = 2131165184 + 392 = 2131165576. This column runs 0x188 to 0x18C and then
         * stops, so later rounds of the listing have six fields instead of seven.
         */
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
         * dimen_7f07018c = 2131165580, the largest value in Dimen; the lower neighbours 0x184 to
         * 0x187 are declared at the end of the class.
         */
        public static final int dimen_7f07018c = 2131165580;
        public static final int dimen_7f07001f = 2131165215;
        /**
         * dimen_7f07006c = 2131165292 follows dimen_7f07005b (2131165275) in its column, so 0x5C
         * to 0x6B have no field here.
         */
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
         * dimen_7f070000 = 2131165184, the base itself and the smallest value in Dimen. From this
         * round on a column starting at 0x00 joins the listing, so rounds again have seven fields.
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
        public static final int dimen_7f07003a = 2131165242;
        public static final int dimen_7f070089 = 2131165321;
        public static final int dimen_7f0700be = 2131165374;
        public static final int dimen_7f0700f2 = 2131165426;
        public static final int dimen_7f070126 = 2131165478;
        public static final int dimen_7f07015a = 2131165530;
        public static final int dimen_7f070007 = 2131165191;
        /**
         * dimen_7f07003e = 2131165246; the step from dimen_7f07003a (2131165242) skips 0x3B to
         * 0x3D.
         */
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
         * dimen_7f070184 = 2131165572 begins the last column, whose values 0x184 to 0x187 sit just
         * below dimen_7f070188 (2131165576), declared near the top.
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
         * Last field declared: dimen_7f070187 = 2131165575, one below dimen_7f070188.
         */
        public static final int dimen_7f070187 = 2131165575;

        /**
         * Private constructor; no instance of Dimen is made.
         */
        private Dimen() {}
    }

    /**
     * Lowercase-hex-named literals based at 0x7F080000 = 2131230720; drawable_7f080022 is
     * 2131230720 + 34 = 2131230754. Lines alternate between two, later three, value ranges, so
     * neighbouring lines are far apart in value.
     */
    public static final class Drawable2 {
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
        /**
         * drawable_7f08009c = 2131230720 + 156 = 2131230876; the second column jumps here from
         * 0x65 to 0x9C.
         */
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
         * drawable_7f080008 = 2131230728, the smallest value in Drawable2; from here a third
         * column starting at 0x08 joins the alternation.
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
         * drawable_7f08018e = 2131230720 + 398 = 2131231118, 42 above drawable_7f080164
         * (2131231076) in its column.
         */
        public static final int drawable_7f08018e = 2131231118;
        public static final int drawable_7f08001c = 2131230748;
        public static final int drawable_7f080055 = 2131230805;
        public static final int drawable_7f080191 = 2131231121;
        public static final int drawable_7f08001d = 2131230749;
        public static final int drawable_7f080056 = 2131230806;
        /**
         * drawable_7f080192 = 2131230720 + 402 = 2131231122, the largest value in Drawable2; after
         * it the third column ends and lines pair again.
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
         * Private constructor; Drawable2 is used only through its static fields.
         */
        private Drawable2() {}
    }

    /**
     * One- and two-character names holding literals from 2131296257 to 2131297703, based at
     * 0x7F090000 = 2131296256. Read in the order a to z, A to Z, a0 to z0, A0 to Z0, a1 and so on
     * up to O3, the values rise; for example z is 2131296298 and A is 2131296299.
     */
    public static final class WidgetIds {
        /**
         * 2131296299 = 0x7F09002B (43 past the base), the value right after z (2131296298).
         */
        public static final int A = 2131296299;
        public static final int A0 = 2131296625;
        public static final int A1 = 2131296945;
        public static final int A2 = 2131297311;
        public static final int A3 = 2131297514;
        public static final int B = 2131296300;
        public static final int B0 = 2131296641;
        public static final int B1 = 2131296946;
        public static final int B2 = 2131297312;
        public static final int B3 = 2131297524;
        public static final int C = 2131296301;
        public static final int C0 = 2131296642;
        public static final int C1 = 2131296947;
        public static final int C2 = 2131297313;
        public static final int C3 = 2131297526;
        public static final int D = 2131296302;
        public static final int D0 = 2131296644;
        public static final int D1 = 2131296948;
        public static final int D2 = 2131297314;
        public static final int D3 = 2131297527;
        public static final int E = 2131296303;
        public static final int E0 = 2131296652;
        public static final int E1 = 2131296949;
        public static final int E2 = 2131297316;
        public static final int E3 = 2131297528;
        public static final int F = 2131296304;
        public static final int F0 = 2131296655;
        public static final int F1 = 2131296950;
        public static final int F2 = 2131297317;
        public static final int F3 = 2131297529;
        public static final int G = 2131296305;
        public static final int G0 = 2131296658;
        public static final int G1 = 2131296951;
        public static final int G2 = 2131297318;
        public static final int G3 = 2131297530;
        public static final int H = 2131296306;
        public static final int H0 = 2131296666;
        public static final int H1 = 2131296952;
        public static final int H2 = 2131297319;
        /**
         * H3 = 2131297640, 110 above G3 (2131297530), the largest step within the A3 to O3 run.
         */
        public static final int H3 = 2131297640;
        public static final int I = 2131296307;
        public static final int I0 = 2131296667;
        public static final int I1 = 2131296953;
        public static final int I2 = 2131297327;
        public static final int I3 = 2131297641;
        public static final int J = 2131296308;
        public static final int J0 = 2131296668;
        public static final int J1 = 2131296954;
        public static final int J2 = 2131297328;
        public static final int J3 = 2131297643;
        public static final int K = 2131296309;
        public static final int K0 = 2131296669;
        public static final int K1 = 2131296955;
        public static final int K2 = 2131297341;
        public static final int K3 = 2131297645;
        public static final int L = 2131296317;
        public static final int L0 = 2131296670;
        public static final int L1 = 2131296956;
        public static final int L2 = 2131297348;
        public static final int L3 = 2131297669;
        public static final int M = 2131296318;
        public static final int M0 = 2131296680;
        public static final int M1 = 2131296957;
        public static final int M2 = 2131297350;
        public static final int M3 = 2131297674;
        public static final int N = 2131296319;
        public static final int N0 = 2131296711;
        public static final int N1 = 2131296958;
        public static final int N2 = 2131297353;
        public static final int N3 = 2131297701;
        public static final int O = 2131296320;
        public static final int O0 = 2131296718;
        public static final int O1 = 2131296959;
        public static final int O2 = 2131297354;
        /**
         * O3 = 2131297703, the largest value in WidgetIds; the digit-3 upper-case names stop at
         * O3.
         */
        public static final int O3 = 2131297703;
        public static final int P = 2131296321;
        public static final int P0 = 2131296723;
        public static final int P1 = 2131296960;
        public static final int P2 = 2131297359;
        public static final int Q = 2131296322;
        public static final int Q0 = 2131296744;
        public static final int Q1 = 2131296961;
        public static final int Q2 = 2131297362;
        public static final int R = 2131296323;
        public static final int R0 = 2131296746;
        public static final int R1 = 2131296962;
        public static final int R2 = 2131297365;
        public static final int S = 2131296326;
        public static final int S0 = 2131296748;
        public static final int S1 = 2131296963;
        public static final int S2 = 2131297366;
        public static final int T = 2131296327;
        public static final int T0 = 2131296750;
        public static final int T1 = 2131296967;
        public static final int T2 = 2131297367;
        public static final int U = 2131296332;
        public static final int U0 = 2131296756;
        public static final int U1 = 2131296973;
        public static final int U2 = 2131297370;
        public static final int V = 2131296341;
        public static final int V0 = 2131296770;
        public static final int V1 = 2131296987;
        public static final int V2 = 2131297394;
        public static final int W = 2131296342;
        public static final int W0 = 2131296771;
        public static final int W1 = 2131296988;
        public static final int W2 = 2131297403;
        public static final int X = 2131296343;
        public static final int X0 = 2131296772;
        public static final int X1 = 2131296995;
        public static final int X2 = 2131297404;
        public static final int Y = 2131296344;
        public static final int Y0 = 2131296785;
        public static final int Y1 = 2131296996;
        public static final int Y2 = 2131297415;
        public static final int Z = 2131296345;
        public static final int Z0 = 2131296786;
        public static final int Z1 = 2131296997;
        public static final int Z2 = 2131297418;
        /**
         * a = 2131296257 = 0x7F090001, the smallest value in WidgetIds; no field holds the base
         * 0x7F090000.
         */
        public static final int a = 2131296257;
        public static final int a0 = 2131296346;
        public static final int a1 = 2131296790;
        public static final int a2 = 2131296999;
        public static final int a3 = 2131297419;
        public static final int b = 2131296258;
        public static final int b0 = 2131296353;
        public static final int b1 = 2131296792;
        public static final int b2 = 2131297000;
        public static final int b3 = 2131297420;
        public static final int c = 2131296271;
        public static final int c0 = 2131296354;
        public static final int c1 = 2131296802;
        public static final int c2 = 2131297024;
        public static final int c3 = 2131297421;
        public static final int d = 2131296272;
        public static final int d0 = 2131296357;
        public static final int d1 = 2131296812;
        public static final int d2 = 2131297029;
        public static final int d3 = 2131297425;
        public static final int e = 2131296277;
        public static final int e0 = 2131296358;
        public static final int e1 = 2131296818;
        public static final int e2 = 2131297031;
        public static final int e3 = 2131297427;
        public static final int f = 2131296278;
        public static final int f0 = 2131296372;
        public static final int f1 = 2131296824;
        public static final int f2 = 2131297032;
        public static final int f3 = 2131297428;
        public static final int g = 2131296279;
        public static final int g0 = 2131296382;
        public static final int g1 = 2131296832;
        public static final int g2 = 2131297038;
        public static final int g3 = 2131297429;
        public static final int h = 2131296280;
        public static final int h0 = 2131296385;
        public static final int h1 = 2131296851;
        public static final int h2 = 2131297070;
        public static final int h3 = 2131297443;
        public static final int i = 2131296281;
        public static final int i0 = 2131296404;
        public static final int i1 = 2131296855;
        public static final int i2 = 2131297138;
        public static final int i3 = 2131297444;
        public static final int j = 2131296282;
        public static final int j0 = 2131296406;
        public static final int j1 = 2131296866;
        public static final int j2 = 2131297139;
        public static final int j3 = 2131297445;
        public static final int k = 2131296283;
        public static final int k0 = 2131296490;
        public static final int k1 = 2131296868;
        public static final int k2 = 2131297148;
        public static final int k3 = 2131297446;
        public static final int l = 2131296284;
        public static final int l0 = 2131296510;
        public static final int l1 = 2131296873;
        public static final int l2 = 2131297270;
        public static final int l3 = 2131297458;
        public static final int m = 2131296285;
        public static final int m0 = 2131296522;
        public static final int m1 = 2131296876;
        public static final int m2 = 2131297271;
        public static final int m3 = 2131297459;
        public static final int n = 2131296286;
        public static final int n0 = 2131296536;
        public static final int n1 = 2131296877;
        public static final int n2 = 2131297272;
        public static final int n3 = 2131297471;
        public static final int o = 2131296287;
        public static final int o0 = 2131296537;
        public static final int o1 = 2131296887;
        public static final int o2 = 2131297275;
        public static final int o3 = 2131297472;
        public static final int p = 2131296288;
        public static final int p0 = 2131296538;
        public static final int p1 = 2131296892;
        public static final int p2 = 2131297276;
        public static final int p3 = 2131297473;
        public static final int q = 2131296289;
        public static final int q0 = 2131296539;
        public static final int q1 = 2131296919;
        public static final int q2 = 2131297286;
        public static final int q3 = 2131297474;
        public static final int r = 2131296290;
        public static final int r0 = 2131296540;
        public static final int r1 = 2131296921;
        public static final int r2 = 2131297287;
        public static final int r3 = 2131297475;
        public static final int s = 2131296291;
        public static final int s0 = 2131296541;
        public static final int s1 = 2131296929;
        public static final int s2 = 2131297288;
        public static final int s3 = 2131297476;
        public static final int t = 2131296292;
        public static final int t0 = 2131296542;
        public static final int t1 = 2131296935;
        public static final int t2 = 2131297289;
        public static final int t3 = 2131297477;
        public static final int u = 2131296293;
        public static final int u0 = 2131296543;
        public static final int u1 = 2131296936;
        public static final int u2 = 2131297291;
        public static final int u3 = 2131297478;
        public static final int v = 2131296294;
        public static final int v0 = 2131296544;
        public static final int v1 = 2131296937;
        public static final int v2 = 2131297292;
        public static final int v3 = 2131297485;
        public static final int w = 2131296295;
        public static final int w0 = 2131296592;
        public static final int w1 = 2131296938;
        public static final int w2 = 2131297293;
        public static final int w3 = 2131297494;
        public static final int x = 2131296296;
        public static final int x0 = 2131296602;
        public static final int x1 = 2131296939;
        public static final int x2 = 2131297294;
        public static final int x3 = 2131297496;
        public static final int y = 2131296297;
        public static final int y0 = 2131296620;
        public static final int y1 = 2131296940;
        public static final int y2 = 2131297309;
        public static final int y3 = 2131297499;
        public static final int z = 2131296298;
        public static final int z0 = 2131296622;
        public static final int z1 = 2131296944;
        public static final int z2 = 2131297310;
        public static final int z3 = 2131297512;

        /**
         * Private constructor; WidgetIds is not instantiated.
         */
        private WidgetIds() {
        }
    }

    /**
     * Letters a to u hold values rising from 0x7F0A0000 = 2131361792 in name order; 2131361797
     * (between e and f) and 2131361801 (between h and i) have no names.
     */
    public static final class BoolIds {
        public static final int a = 2131361792;
        public static final int b = 2131361793;
        public static final int c = 2131361794;
        public static final int d = 2131361795;
        public static final int e = 2131361796;
        public static final int f = 2131361798;
        public static final int g = 2131361799;
        public static final int h = 2131361800;
        public static final int i = 2131361802;
        public static final int j = 2131361803;
        public static final int k = 2131361804;
        public static final int l = 2131361805;
        public static final int m = 2131361806;
        public static final int n = 2131361807;
        public static final int o = 2131361808;
        public static final int p = 2131361809;
        public static final int q = 2131361810;
        public static final int r = 2131361811;
        public static final int s = 2131361812;
        public static final int t = 2131361813;
        public static final int u = 2131361814;

        /**
         * Private constructor; BoolIds has only static members.
         */
        private BoolIds() {
        }
    }

    /**
     * Letters a to k hold eleven consecutive values from 2131427328 = 0x7F0B0000 (2130706432 +
     * 720896) to 2131427338 = 0x7F0B000A.
     */
    public static final class AnimIds2 {
        public static final int a = 2131427328;
        public static final int b = 2131427329;
        public static final int c = 2131427330;
        public static final int d = 2131427331;
        public static final int e = 2131427332;
        public static final int f = 2131427333;
        public static final int g = 2131427334;
        public static final int h = 2131427335;
        public static final int i = 2131427336;
        public static final int j = 2131427337;
        public static final int k = 2131427338;

        /**
         * Private constructor; AnimIds2 is only a constant holder.
         */
        private AnimIds2() {
        }
    }

    /**
     * Base 0x7F0C0000 = 2131492864 is field a; a to z run consecutively to 2131492889, A and B
     * continue with 2131492890 and 2131492891, and from C the values jump.
     */
    public static final class LayoutIds {
        public static final int A = 2131492890;
        public static final int A0 = 2131493109;
        public static final int B = 2131492891;
        public static final int B0 = 2131493110;
        /**
         * C = 2131492939, 48 above B; D to R then run consecutively from 2131492945 to 2131492959.
         */
        public static final int C = 2131492939;
        public static final int C0 = 2131493111;
        public static final int D = 2131492945;
        public static final int D0 = 2131493114;
        public static final int E = 2131492946;
        public static final int E0 = 2131493116;
        public static final int F = 2131492947;
        public static final int F0 = 2131493117;
        public static final int G = 2131492948;
        public static final int G0 = 2131493118;
        public static final int H = 2131492949;
        public static final int H0 = 2131493119;
        public static final int I = 2131492950;
        public static final int I0 = 2131493120;
        public static final int J = 2131492951;
        public static final int J0 = 2131493121;
        public static final int K = 2131492952;
        public static final int K0 = 2131493122;
        public static final int L = 2131492953;
        public static final int L0 = 2131493123;
        public static final int M = 2131492954;
        public static final int M0 = 2131493124;
        public static final int N = 2131492955;
        public static final int N0 = 2131493125;
        public static final int O = 2131492956;
        public static final int O0 = 2131493126;
        public static final int P = 2131492957;
        public static final int P0 = 2131493127;
        /**
         * Q = 2131492958; the upper-case names with a 0 suffix end at P0 (2131493127), so there is
         * no Q0.
         */
        public static final int Q = 2131492958;
        public static final int R = 2131492959;
        /**
         * S = 2131493029, 70 above R; S to Z and then a0 to t0 run consecutively to 2131493056.
         */
        public static final int S = 2131493029;
        public static final int T = 2131493030;
        public static final int U = 2131493031;
        public static final int V = 2131493032;
        public static final int W = 2131493033;
        public static final int X = 2131493034;
        public static final int Y = 2131493035;
        public static final int Z = 2131493036;
        public static final int a = 2131492864;
        public static final int a0 = 2131493037;
        public static final int b = 2131492865;
        public static final int b0 = 2131493038;
        public static final int c = 2131492866;
        public static final int c0 = 2131493039;
        public static final int d = 2131492867;
        public static final int d0 = 2131493040;
        public static final int e = 2131492868;
        public static final int e0 = 2131493041;
        public static final int f = 2131492869;
        public static final int f0 = 2131493042;
        public static final int g = 2131492870;
        public static final int g0 = 2131493043;
        public static final int h = 2131492871;
        public static final int h0 = 2131493044;
        public static final int i = 2131492872;
        public static final int i0 = 2131493045;
        public static final int j = 2131492873;
        public static final int j0 = 2131493046;
        public static final int k = 2131492874;
        public static final int k0 = 2131493047;
        public static final int l = 2131492875;
        public static final int l0 = 2131493048;
        public static final int m = 2131492876;
        public static final int m0 = 2131493049;
        public static final int n = 2131492877;
        public static final int n0 = 2131493050;
        public static final int o = 2131492878;
        public static final int o0 = 2131493051;
        public static final int p = 2131492879;
        public static final int p0 = 2131493052;
        public static final int q = 2131492880;
        public static final int q0 = 2131493053;
        public static final int r = 2131492881;
        public static final int r0 = 2131493054;
        public static final int s = 2131492882;
        public static final int s0 = 2131493055;
        public static final int t = 2131492883;
        public static final int t0 = 2131493056;
        public static final int u = 2131492884;
        /**
         * u0 = 2131493059, three above t0, leaving 2131493057 and 2131493058 unnamed.
         */
        public static final int u0 = 2131493059;
        public static final int v = 2131492885;
        public static final int v0 = 2131493060;
        public static final int w = 2131492886;
        public static final int w0 = 2131493068;
        public static final int x = 2131492887;
        public static final int x0 = 2131493069;
        public static final int y = 2131492888;
        public static final int y0 = 2131493073;
        public static final int z = 2131492889;
        public static final int z0 = 2131493074;

        /**
         * Private constructor; LayoutIds exists only for its constants.
         */
        private LayoutIds() {
        }
    }

    /**
     * Holds a single literal, a = 2131755008 = 0x7F100000 (2130706432 + 1048576).
     */
    public static final class StyleIds2 {
        public static final int a = 2131755008;

        private StyleIds2() {
        }
    }

    /**
     * Base 0x7F120000 = 2131886080 is field a; a to z run consecutively to 2131886105, A continues
     * at 2131886106, and the values then jump to B = 2131886378.
     */
    public static final class StringIds {
        public static final int A = 2131886106;
        public static final int A0 = 2131887272;
        public static final int B = 2131886378;
        public static final int B0 = 2131887425;
        public static final int C = 2131886433;
        /**
         * C0 = 2131887501, the largest value in StringIds.
         */
        public static final int C0 = 2131887501;
        public static final int D = 2131886504;
        public static final int E = 2131886505;
        public static final int F = 2131886506;
        public static final int G = 2131886513;
        public static final int H = 2131886514;
        public static final int I = 2131886645;
        public static final int J = 2131886658;
        public static final int K = 2131886659;
        public static final int L = 2131886660;
        public static final int M = 2131887068;
        public static final int N = 2131887103;
        /**
         * O = 2131887191; from here O to Z and then a0 to v0 run consecutively to 2131887224.
         */
        public static final int O = 2131887191;
        public static final int P = 2131887192;
        public static final int Q = 2131887193;
        public static final int R = 2131887194;
        public static final int S = 2131887195;
        public static final int T = 2131887196;
        public static final int U = 2131887197;
        public static final int V = 2131887198;
        public static final int W = 2131887199;
        public static final int X = 2131887200;
        public static final int Y = 2131887201;
        public static final int Z = 2131887202;
        public static final int a = 2131886080;
        public static final int a0 = 2131887203;
        public static final int b = 2131886081;
        public static final int b0 = 2131887204;
        public static final int c = 2131886082;
        public static final int c0 = 2131887205;
        public static final int d = 2131886083;
        public static final int d0 = 2131887206;
        public static final int e = 2131886084;
        public static final int e0 = 2131887207;
        public static final int f = 2131886085;
        public static final int f0 = 2131887208;
        public static final int g = 2131886086;
        public static final int g0 = 2131887209;
        public static final int h = 2131886087;
        public static final int h0 = 2131887210;
        public static final int i = 2131886088;
        public static final int i0 = 2131887211;
        public static final int j = 2131886089;
        public static final int j0 = 2131887212;
        public static final int k = 2131886090;
        public static final int k0 = 2131887213;
        public static final int l = 2131886091;
        public static final int l0 = 2131887214;
        public static final int m = 2131886092;
        public static final int m0 = 2131887215;
        public static final int n = 2131886093;
        public static final int n0 = 2131887216;
        public static final int o = 2131886094;
        public static final int o0 = 2131887217;
        public static final int p = 2131886095;
        public static final int p0 = 2131887218;
        public static final int q = 2131886096;
        public static final int q0 = 2131887219;
        public static final int r = 2131886097;
        public static final int r0 = 2131887220;
        public static final int s = 2131886098;
        public static final int s0 = 2131887221;
        public static final int t = 2131886099;
        public static final int t0 = 2131887222;
        public static final int u = 2131886100;
        public static final int u0 = 2131887223;
        public static final int v = 2131886101;
        public static final int v0 = 2131887224;
        public static final int w = 2131886102;
        public static final int w0 = 2131887266;
        public static final int x = 2131886103;
        public static final int x0 = 2131887269;
        public static final int y = 2131886104;
        public static final int y0 = 2131887270;
        public static final int z = 2131886105;
        public static final int z0 = 2131887271;

        /**
         * Private constructor; StringIds has no instances.
         */
        private StringIds() {
        }
    }

    /**
     * Values are based at 0x7F130000 = 2131951616; field a is 2131951617 (0x7F130001). Names run
     * A, A0 to A9, Aa, Ab and so on, and unlike WidgetIds the values under one letter do not
     * always rise (A6 = 2131952151 is larger than A7 = 2131952081). Twenty-nine fields are blank
     * finals assigned in the static block at the end; the rest are literals.
     */
    public static final class DimenIds {
        /**
         * A = 2131951645, 29 past the base (0x7F13001D), one above z (2131951644).
         */
        public static final int A = 2131951645;
        public static final int A0 = 2131951730;
        public static final int A1 = 2131951748;
        public static final int A2 = 2131951801;
        public static final int A3 = 2131951878;
        public static final int A4 = 2131951969;

        public static final int A5 = 2131952016;
        public static final int A6 = 2131952151;
        /**
         * A7 = 2131952081 is lower than A6 (2131952151), so the digit suffix does not give value
         * order within a letter.
         */
        public static final int A7 = 2131952081;
        public static final int A8 = 2131952133;
        public static final int A9 = 2131952232;
        public static final int Aa = 2131952284;
        public static final int Ab = 2131952336;
        public static final int B = 2131951646;
        public static final int B0 = 2131951731;
        public static final int B1 = 2131951750;
        public static final int B2 = 2131951802;
        public static final int B3 = 2131951879;
        public static final int B4 = 2131951970;
        public static final int B5 = 2131952017;
        public static final int B6 = 2131952152;
        public static final int B7 = 2131952083;
        public static final int B8 = 2131952135;
        public static final int B9 = 2131952233;
        public static final int Ba = 2131952285;
        public static final int Bb = 2131952337;
        public static final int C = 2131951647;
        public static final int C0 = 2131951732;
        public static final int C1 = 2131951751;
        public static final int C2 = 2131951803;
        public static final int C3 = 2131951880;
        public static final int C4 = 2131951971;
        public static final int C5 = 2131952018;
        public static final int C6 = 2131952153;
        public static final int C7 = 2131952084;
        public static final int C8 = 2131952136;
        public static final int C9 = 2131952234;
        public static final int Ca = 2131952286;
        public static final int Cb = 2131952338;
        public static final int D = 2131951648;
        public static final int D0 = 2131951690;
        public static final int D1 = 2131951752;
        public static final int D2 = 2131951804;
        public static final int D3 = 2131951881;
        public static final int D4 = 2131951972;
        public static final int D5 = 2131952019;
        public static final int D6 = 2131952154;
        public static final int D7 = 2131952085;
        public static final int D8 = 2131952137;
        public static final int D9 = 2131952235;
        public static final int Da = 2131952287;
        public static final int Db = 2131952339;
        public static final int E = 2131951649;
        public static final int E0 = 2131951691;
        public static final int E1 = 2131951753;
        public static final int E2 = 2131951805;
        public static final int E3 = 2131951882;
        public static final int E4 = 2131951962;
        public static final int E5 = 2131952020;
        public static final int E6 = 2131952155;
        public static final int E7 = 2131952086;
        public static final int E8 = 2131952138;
        public static final int E9 = 2131952236;
        public static final int Ea = 2131952288;
        public static final int Eb = 2131952340;
        public static final int F = 2131951650;
        public static final int F0 = 2131951692;
        public static final int F1 = 2131951754;
        public static final int F2 = 2131951806;
        public static final int F3 = 2131951883;
        public static final int F4 = 2131951963;
        public static final int F5 = 2131952021;
        public static final int F6 = 2131952156;
        public static final int F7 = 2131952087;
        public static final int F8 = 2131952139;
        public static final int F9 = 2131952237;
        public static final int Fa = 2131952289;
        /**
         * Blank final; the static block gives it 2131952341, between Eb (2131952340) and Gb
         * (2131952342). Unlike its literal neighbours it is read at run time and initializes
         * DimenIds on first access.
         */
        public static final int Fb;
        public static final int G = 2131951651;
        public static final int G0 = 2131951696;
        public static final int G1 = 2131951755;
        public static final int G2 = 2131951807;
        public static final int G3 = 2131951884;
        public static final int G4 = 2131951964;
        public static final int G5 = 2131952022;
        public static final int G6 = 2131952157;
        /**
         * Blank; set to 2131952088 in the static block, between F7 (2131952087) and H7
         * (2131952089).
         */
        public static final int G7;
        public static final int G8 = 2131952186;
        public static final int G9 = 2131952238;
        public static final int Ga = 2131952290;
        public static final int Gb;
        public static final int H = 2131951652;
        public static final int H0 = 2131951693;
        public static final int H1 = 2131951756;
        public static final int H2 = 2131951808;
        public static final int H3 = 2131951885;
        public static final int H4 = 2131951965;
        public static final int H5 = 2131952024;
        public static final int H6 = 2131952158;
        public static final int H7 = 2131952089;
        public static final int H8 = 2131952187;
        public static final int H9 = 2131952239;
        public static final int Ha;
        public static final int Hb = 2131952343;
        public static final int I = 2131951653;
        public static final int I0 = 2131951694;
        public static final int I1 = 2131951757;
        public static final int I2 = 2131951809;
        public static final int I3 = 2131951886;
        public static final int I4 = 2131951966;
        public static final int I5 = 2131952027;
        public static final int I6 = 2131952159;
        public static final int I7 = 2131952090;
        public static final int I8 = 2131952188;
        public static final int I9 = 2131952240;
        public static final int Ia = 2131952292;
        public static final int Ib = 2131952344;
        public static final int J = 2131951654;
        public static final int J0 = 2131951695;
        public static final int J1 = 2131951758;
        public static final int J2 = 2131951810;
        public static final int J3 = 2131951887;
        public static final int J4 = 2131951973;
        public static final int J5 = 2131952029;
        public static final int J6 = 2131952160;
        public static final int J7 = 2131952091;
        public static final int J8 = 2131952189;
        public static final int J9 = 2131952241;
        public static final int Ja = 2131952293;
        public static final int Jb = 2131952345;
        public static final int K = 2131951655;
        public static final int K0 = 2131951697;
        public static final int K1 = 2131951763;
        public static final int K2 = 2131951811;
        public static final int K3 = 2131951888;
        public static final int K4 = 2131951974;
        public static final int K5;
        public static final int K6 = 2131952161;
        public static final int K7 = 2131952092;
        public static final int K8 = 2131952190;
        public static final int K9 = 2131952242;
        public static final int Ka = 2131952294;
        public static final int Kb = 2131952346;
        public static final int L = 2131951656;
        public static final int L0 = 2131951698;
        public static final int L1 = 2131951759;
        public static final int L2 = 2131951812;
        public static final int L3 = 2131951889;
        public static final int L4 = 2131951975;
        public static final int L5 = 2131952032;
        public static final int L6 = 2131952162;
        public static final int L7 = 2131952093;
        public static final int L8 = 2131952191;
        public static final int L9 = 2131952243;
        public static final int La = 2131952295;
        public static final int Lb = 2131952347;
        public static final int M = 2131951657;
        public static final int M0 = 2131951699;
        public static final int M1 = 2131951760;
        public static final int M2 = 2131951813;
        public static final int M3 = 2131951923;
        public static final int M4 = 2131951976;
        public static final int M5 = 2131952033;
        public static final int M6 = 2131952163;
        public static final int M7 = 2131952094;
        public static final int M8 = 2131952192;
        public static final int M9 = 2131952244;
        public static final int Ma = 2131952296;
        public static final int Mb = 2131952348;
        public static final int N = 2131951658;
        public static final int N0 = 2131951703;
        public static final int N1 = 2131951761;
        public static final int N2 = 2131951814;
        public static final int N3 = 2131951924;
        public static final int N4;
        public static final int N5 = 2131952034;
        public static final int N6 = 2131952164;
        public static final int N7 = 2131952095;
        public static final int N8 = 2131952193;
        public static final int N9 = 2131952245;
        public static final int Na = 2131952297;
        public static final int Nb = 2131952349;
        public static final int O = 2131951659;
        public static final int O0 = 2131951700;
        public static final int O1 = 2131951762;
        public static final int O2 = 2131951815;
        public static final int O3 = 2131951925;
        public static final int O4 = 2131951978;
        public static final int O5 = 2131952035;
        public static final int O6 = 2131952165;
        public static final int O7 = 2131952096;
        public static final int O8 = 2131952194;
        public static final int O9 = 2131952246;
        public static final int Oa = 2131952298;
        public static final int Ob = 2131952350;
        public static final int P = 2131951660;
        public static final int P0 = 2131951701;
        public static final int P1 = 2131951764;
        public static final int P2 = 2131951816;
        public static final int P3 = 2131951926;
        public static final int P4 = 2131951979;
        public static final int P5 = 2131952036;
        public static final int P6 = 2131952166;
        public static final int P7 = 2131952097;
        public static final int P8 = 2131952195;
        public static final int P9 = 2131952247;
        public static final int Pa = 2131952299;
        public static final int Pb = 2131952351;
        public static final int Q = 2131951661;
        public static final int Q0 = 2131951702;
        public static final int Q1 = 2131951765;
        public static final int Q2 = 2131951817;
        public static final int Q3 = 2131951927;
        public static final int Q4 = 2131951980;
        public static final int Q5 = 2131952037;
        public static final int Q6 = 2131952167;
        public static final int Q7 = 2131952098;
        public static final int Q8 = 2131952196;
        public static final int Q9 = 2131952248;
        public static final int Qa = 2131952300;
        public static final int Qb = 2131952352;
        public static final int R = 2131951662;
        public static final int R0 = 2131951704;
        public static final int R1 = 2131951766;
        public static final int R2 = 2131951818;
        public static final int R3 = 2131951928;
        public static final int R4 = 2131951981;
        public static final int R5 = 2131952038;
        public static final int R6 = 2131952168;
        public static final int R7 = 2131952099;
        public static final int R8 = 2131952197;
        public static final int R9 = 2131952249;
        public static final int Ra = 2131952301;
        public static final int Rb = 2131952353;
        public static final int S = 2131951663;
        public static final int S0 = 2131951705;
        public static final int S1 = 2131951767;
        public static final int S2 = 2131951819;
        public static final int S3 = 2131951929;
        public static final int S4 = 2131951982;
        public static final int S5 = 2131952039;
        public static final int S6 = 2131952169;
        public static final int S7 = 2131952100;
        public static final int S8 = 2131952203;
        public static final int S9 = 2131952250;
        public static final int Sa = 2131952302;
        public static final int Sb = 2131952354;
        public static final int T = 2131951664;
        public static final int T0 = 2131951706;
        public static final int T1 = 2131951768;
        public static final int T2 = 2131951820;
        public static final int T3 = 2131951930;
        public static final int T4 = 2131951983;
        public static final int T5 = 2131952040;
        public static final int T6 = 2131952170;
        public static final int T7 = 2131952108;
        public static final int T8 = 2131952204;
        public static final int T9 = 2131952251;
        public static final int Ta;
        public static final int Tb = 2131952355;
        public static final int U = 2131951665;
        public static final int U0 = 2131951707;
        public static final int U1 = 2131951769;
        public static final int U2 = 2131951821;
        public static final int U3 = 2131951931;
        public static final int U4 = 2131951984;
        public static final int U5;
        public static final int U6 = 2131952171;
        public static final int U7 = 2131952101;
        public static final int U8 = 2131952198;
        public static final int U9 = 2131952252;
        public static final int Ua = 2131952304;
        public static final int Ub = 2131952356;
        public static final int V = 2131951666;
        public static final int V0 = 2131951712;
        public static final int V1 = 2131951770;
        public static final int V2 = 2131951822;
        public static final int V3 = 2131951937;
        public static final int V4 = 2131951985;
        public static final int V5;
        public static final int V6 = 2131952172;
        public static final int V7 = 2131952102;
        public static final int V8 = 2131952199;
        public static final int V9 = 2131952253;
        public static final int Va;
        public static final int Vb = 2131952357;
        public static final int W = 2131951667;
        public static final int W0 = 2131951708;
        public static final int W1 = 2131951771;
        public static final int W2 = 2131951823;
        public static final int W3 = 2131951932;
        public static final int W4 = 2131951986;
        public static final int W5 = 2131952043;
        public static final int W6 = 2131952173;
        public static final int W7 = 2131952103;
        public static final int W8 = 2131952200;
        public static final int W9 = 2131952254;
        public static final int Wa;
        public static final int Wb = 2131952358;
        public static final int X = 2131951668;
        public static final int X0 = 2131951709;
        public static final int X1 = 2131951772;
        public static final int X2 = 2131951824;
        public static final int X3 = 2131951933;
        public static final int X4 = 2131951987;
        public static final int X5 = 2131952044;
        public static final int X6 = 2131952174;
        public static final int X7 = 2131952104;
        public static final int X8 = 2131952201;
        public static final int X9 = 2131952255;
        public static final int Xa = 2131952306;
        public static final int Xb = 2131952359;
        public static final int Y = 2131951669;
        public static final int Y0 = 2131951710;
        public static final int Y1 = 2131951773;
        public static final int Y2 = 2131951825;
        public static final int Y3 = 2131951934;
        public static final int Y4 = 2131951988;
        public static final int Y5 = 2131952045;
        public static final int Y6 = 2131952175;
        public static final int Y7 = 2131952105;
        public static final int Y8 = 2131952202;
        public static final int Y9 = 2131952256;
        public static final int Ya;
        public static final int Yb = 2131952360;
        public static final int Z = 2131951670;
        public static final int Z0 = 2131951711;
        public static final int Z1 = 2131951774;
        public static final int Z2 = 2131951826;
        public static final int Z3 = 2131951935;
        public static final int Z4 = 2131951989;
        public static final int Z5 = 2131952046;
        public static final int Z6 = 2131952176;
        public static final int Z7 = 2131952106;
        public static final int Z8 = 2131952205;
        public static final int Z9 = 2131952257;
        public static final int Za = 2131952308;
        public static final int Zb = 2131952361;
        /**
         * a = 2131951617, the smallest value in DimenIds.
         */
        public static final int a = 2131951617;
        public static final int a0 = 2131951671;
        public static final int a1 = 2131951713;
        public static final int a2 = 2131951775;
        public static final int a3 = 2131951827;
        public static final int a4 = 2131951936;
        public static final int a5 = 2131951990;
        public static final int a6 = 2131952047;
        public static final int a7 = 2131952177;
        public static final int a8 = 2131952107;
        public static final int a9 = 2131952206;
        public static final int aa = 2131952258;
        /**
         * ab and ac are blank and receive 2131952310 and 2131952362 in the static block; ab sits
         * with the other b-suffixed values and ac with the c-suffixed ones.
         */
        public static final int ab;
        public static final int ac;
        public static final int b = 2131951618;
        public static final int b0 = 2131951672;
        public static final int b1 = 2131951714;
        public static final int b2 = 2131951776;
        public static final int b3 = 2131951828;
        public static final int b4 = 2131951938;
        public static final int b5 = 2131951991;
        public static final int b6 = 2131952048;
        public static final int b7 = 2131952178;
        public static final int b8 = 2131952109;
        public static final int b9 = 2131952207;
        public static final int ba = 2131952259;
        public static final int bb;
        public static final int bc = 2131952363;
        public static final int c = 2131951619;
        public static final int c0 = 2131951673;
        public static final int c1 = 2131951715;
        public static final int c2 = 2131951777;
        public static final int c3 = 2131951829;
        public static final int c4 = 2131951939;
        public static final int c5 = 2131951992;
        public static final int c6 = 2131952049;
        public static final int c7 = 2131952179;
        public static final int c8 = 2131952110;
        public static final int c9 = 2131952208;
        public static final int ca = 2131952260;
        public static final int cb;
        public static final int cc = 2131952364;
        public static final int d = 2131951620;
        public static final int d0 = 2131951674;
        public static final int d1 = 2131951716;
        public static final int d2 = 2131951778;
        public static final int d3 = 2131951830;
        public static final int d4 = 2131951946;
        public static final int d5 = 2131951993;
        public static final int d6 = 2131952050;
        public static final int d7 = 2131952180;
        public static final int d8 = 2131952111;
        public static final int d9 = 2131952209;
        public static final int da;
        public static final int db = 2131952313;
        public static final int dc = 2131952365;
        public static final int e = 2131951621;
        public static final int e0 = 2131951675;
        public static final int e1 = 2131951717;
        public static final int e2 = 2131951784;
        public static final int e3 = 2131951831;
        public static final int e4 = 2131951947;
        public static final int e5 = 2131951994;
        public static final int e6 = 2131952051;
        public static final int e7 = 2131952181;
        public static final int e8 = 2131952119;
        public static final int e9 = 2131952210;
        public static final int ea;
        public static final int eb;
        public static final int ec;
        public static final int f = 2131951622;
        public static final int f0 = 2131951676;
        public static final int f1 = 2131951722;
        public static final int f2 = 2131951785;
        public static final int f3 = 2131951832;
        public static final int f4 = 2131951948;
        public static final int f5 = 2131951995;
        public static final int f6 = 2131952052;
        public static final int f7 = 2131952182;
        public static final int f8 = 2131952112;
        public static final int f9 = 2131952211;
        public static final int fa;
        public static final int fb = 2131952315;
        /**
         * fc = 2131952367, the largest value in DimenIds.
         */
        public static final int fc = 2131952367;
        public static final int g = 2131951623;
        public static final int g0 = 2131951677;
        public static final int g1 = 2131951718;
        public static final int g2 = 2131951779;
        public static final int g3 = 2131951833;
        public static final int g4 = 2131951949;
        public static final int g5 = 2131951996;
        public static final int g6 = 2131952053;
        public static final int g7 = 2131952183;
        public static final int g8 = 2131952113;
        public static final int g9 = 2131952212;
        public static final int ga;
        public static final int gb = 2131952316;
        public static final int h = 2131951624;
        public static final int h0 = 2131951678;
        public static final int h1 = 2131951719;
        public static final int h2 = 2131951780;
        public static final int h3 = 2131951834;
        public static final int h4 = 2131951950;
        public static final int h5 = 2131951997;
        public static final int h6 = 2131952054;
        public static final int h7 = 2131952184;
        public static final int h8 = 2131952114;
        public static final int h9 = 2131952213;
        public static final int ha;
        public static final int hb;
        public static final int i = 2131951627;
        public static final int i0 = 2131951679;
        public static final int i1 = 2131951720;
        public static final int i2 = 2131951781;
        public static final int i3 = 2131951835;
        public static final int i4 = 2131951951;
        public static final int i5 = 2131951998;
        public static final int i6 = 2131952055;
        public static final int i7 = 2131952063;
        public static final int i8 = 2131952115;
        public static final int i9 = 2131952214;
        public static final int ia;
        public static final int ib;
        public static final int j = 2131951628;
        public static final int j0 = 2131951680;
        public static final int j1 = 2131951721;
        public static final int j2 = 2131951782;
        public static final int j3 = 2131951836;
        public static final int j4 = 2131951952;
        public static final int j5 = 2131951999;
        public static final int j6 = 2131952056;
        public static final int j7 = 2131952064;
        public static final int j8 = 2131952116;
        public static final int j9 = 2131952215;
        public static final int ja;
        public static final int jb = 2131952319;
        public static final int k = 2131951629;
        public static final int k0 = 2131951681;
        public static final int k1 = 2131951742;
        public static final int k2 = 2131951783;
        /**
         * Blank; set to 2131951838 in the static block. j3 (2131951836) and l3 (2131951839)
         * surround it, and 2131951837 has no name.
         */
        public static final int k3;
        public static final int k4 = 2131951953;
        public static final int k5 = 2131952000;
        public static final int k6 = 2131952057;
        public static final int k7 = 2131952065;
        public static final int k8 = 2131952117;
        public static final int k9 = 2131952216;
        public static final int ka = 2131952268;
        public static final int kb = 2131952323;
        public static final int l = 2131951630;
        public static final int l0 = 2131951682;
        public static final int l1 = 2131951743;
        public static final int l2 = 2131951786;
        public static final int l3 = 2131951839;
        public static final int l4 = 2131951954;
        public static final int l5 = 2131952001;
        public static final int l6 = 2131952058;
        public static final int l7 = 2131952066;
        public static final int l8 = 2131952118;
        public static final int l9 = 2131952217;
        public static final int la;
        public static final int lb = 2131952320;
        public static final int m = 2131951631;
        public static final int m0 = 2131951683;
        public static final int m1 = 2131951744;
        public static final int m2 = 2131951787;

        public static final int m3 = 2131951840;
        public static final int m4 = 2131951955;
        public static final int m5 = 2131952002;
        public static final int m6 = 2131952059;
        public static final int m7 = 2131952067;
        public static final int m8 = 2131952120;
        public static final int m9 = 2131952218;
        public static final int ma = 2131952270;
        public static final int mb = 2131952321;
        public static final int n = 2131951632;
        public static final int n0 = 2131951684;
        public static final int n1 = 2131951733;
        public static final int n2 = 2131951788;
        public static final int n3 = 2131951843;
        public static final int n4 = 2131951956;
        public static final int n5 = 2131952003;
        public static final int n6 = 2131952060;
        public static final int n7 = 2131952070;
        public static final int n8 = 2131952121;
        public static final int n9 = 2131952219;
        public static final int na = 2131952271;
        public static final int nb = 2131952322;
        /**
         * o = 2131951634 is one more than p (2131951633), so these two single letters do not
         * follow alphabetical value order.
         */
        public static final int o = 2131951634;
        public static final int o0 = 2131951685;
        public static final int o1 = 2131951734;
        public static final int o2 = 2131951789;
        public static final int o3 = 2131951845;
        public static final int o4 = 2131951957;
        public static final int o5 = 2131952004;
        public static final int o6 = 2131952185;
        public static final int o7 = 2131952068;
        public static final int o8 = 2131952122;
        public static final int o9 = 2131952220;
        public static final int oa = 2131952272;
        public static final int ob = 2131952324;
        public static final int p = 2131951633;
        public static final int p0 = 2131951686;
        public static final int p1 = 2131951735;
        public static final int p2 = 2131951790;
        public static final int p3 = 2131951846;
        public static final int p4 = 2131951958;
        public static final int p5 = 2131952005;
        public static final int p6 = 2131952140;
        public static final int p7 = 2131952069;
        public static final int p8 = 2131952123;
        public static final int p9 = 2131952221;
        public static final int pa = 2131952273;
        public static final int pb = 2131952325;
        public static final int q = 2131951635;
        public static final int q0 = 2131951687;
        public static final int q1 = 2131951736;
        public static final int q2 = 2131951791;
        public static final int q3 = 2131951847;
        public static final int q4 = 2131951959;
        public static final int q5 = 2131952006;
        public static final int q6 = 2131952141;
        public static final int q7 = 2131952071;
        public static final int q8 = 2131952124;
        public static final int q9 = 2131952222;
        public static final int qa = 2131952274;
        public static final int qb = 2131952326;
        public static final int r = 2131951636;
        public static final int r0 = 2131951688;
        public static final int r1 = 2131951737;
        public static final int r2 = 2131951792;
        public static final int r3 = 2131951848;
        public static final int r4 = 2131951960;
        public static final int r5 = 2131952007;
        public static final int r6 = 2131952142;
        public static final int r7 = 2131952072;
        public static final int r8 = 2131952125;
        public static final int r9 = 2131952223;
        public static final int ra = 2131952275;
        public static final int rb = 2131952327;
        public static final int s = 2131951637;
        public static final int s0 = 2131951689;
        public static final int s1 = 2131951738;
        public static final int s2 = 2131951793;
        public static final int s3 = 2131951849;
        public static final int s4 = 2131951940;
        public static final int s5 = 2131952008;
        public static final int s6 = 2131952143;
        public static final int s7 = 2131952075;
        public static final int s8 = 2131952126;
        public static final int s9 = 2131952224;
        public static final int sa = 2131952276;
        public static final int sb = 2131952328;
        public static final int t = 2131951638;
        public static final int t0 = 2131951723;
        public static final int t1 = 2131951739;
        public static final int t2 = 2131951794;
        public static final int t3 = 2131951850;
        public static final int t4 = 2131951941;
        public static final int t5 = 2131952009;
        public static final int t6 = 2131952144;
        public static final int t7 = 2131952073;
        public static final int t8 = 2131952134;
        public static final int t9 = 2131952225;
        public static final int ta = 2131952277;
        public static final int tb = 2131952329;
        public static final int u = 2131951639;
        public static final int u0 = 2131951724;
        public static final int u1 = 2131951740;
        public static final int u2 = 2131951795;
        public static final int u3 = 2131951851;
        public static final int u4 = 2131951942;
        public static final int u5 = 2131952010;
        public static final int u6 = 2131952145;
        public static final int u7 = 2131952074;
        public static final int u8 = 2131952127;
        public static final int u9 = 2131952226;
        public static final int ua = 2131952278;
        public static final int ub = 2131952330;
        public static final int v = 2131951640;
        public static final int v0 = 2131951725;
        public static final int v1 = 2131951741;
        public static final int v2 = 2131951796;
        public static final int v3 = 2131951852;
        public static final int v4 = 2131951943;
        public static final int v5 = 2131952011;
        public static final int v6 = 2131952146;
        public static final int v7 = 2131952077;
        public static final int v8 = 2131952128;
        public static final int v9 = 2131952227;
        public static final int va = 2131952279;
        public static final int vb = 2131952331;
        public static final int w = 2131951641;
        public static final int w0 = 2131951726;
        public static final int w1 = 2131951749;
        public static final int w2 = 2131951797;
        public static final int w3 = 2131951853;
        public static final int w4 = 2131951944;
        public static final int w5 = 2131952012;
        public static final int w6 = 2131952147;
        public static final int w7 = 2131952078;
        public static final int w8 = 2131952129;
        public static final int w9 = 2131952228;
        public static final int wa = 2131952280;
        public static final int wb = 2131952332;
        public static final int x = 2131951642;
        public static final int x0 = 2131951727;
        public static final int x1 = 2131951745;
        public static final int x2 = 2131951798;
        public static final int x3 = 2131951854;
        public static final int x4 = 2131951945;
        public static final int x5 = 2131952013;
        public static final int x6 = 2131952148;
        public static final int x7 = 2131952079;
        public static final int x8 = 2131952130;
        public static final int x9 = 2131952229;
        public static final int xa = 2131952281;
        public static final int xb = 2131952333;
        public static final int y = 2131951643;
        public static final int y0 = 2131951728;
        public static final int y1 = 2131951746;
        public static final int y2 = 2131951799;
        public static final int y3 = 2131951876;
        public static final int y4 = 2131951967;
        public static final int y5 = 2131952014;
        public static final int y6 = 2131952149;
        public static final int y7 = 2131952082;
        public static final int y8 = 2131952131;
        public static final int y9 = 2131952230;
        public static final int ya = 2131952282;
        public static final int yb = 2131952334;
        public static final int z = 2131951644;
        public static final int z0 = 2131951729;
        public static final int z1 = 2131951747;
        public static final int z2 = 2131951800;
        public static final int z3 = 2131951877;
        public static final int z4 = 2131951968;
        public static final int z5 = 2131952015;
        public static final int z6 = 2131952150;
        public static final int z7 = 2131952080;
        public static final int z8 = 2131952132;
        public static final int z9 = 2131952231;
        public static final int za = 2131952283;
        public static final int zb = 2131952335;

        static {
            // Runs once when DimenIds initializes, assigning the 29 blank finals declared above,
            // each exactly once as Java requires. Every right-hand side is a literal, so the order
            // of lines here has no effect; a new blank field needs a line here or the class does
            // not compile.
            Fb = 2131952341;
            G7 = 2131952088;
            Gb = 2131952342;
            Ha = 2131952291;
            K5 = 2131952031;
            N4 = 2131951977;
            Ta = 2131952303;
            U5 = 2131952041;
            V5 = 2131952042;
            Va = 2131952309;
            Wa = 2131952305;
            Ya = 2131952307;
            ab = 2131952310;
            ac = 2131952362;
            bb = 2131952311;
            cb = 2131952312;
            da = 2131952261;
            ea = 2131952262;
            eb = 2131952314;
            ec = 2131952366;
            fa = 2131952263;
            ga = 2131952264;
            ha = 2131952265;
            hb = 2131952317;
            ia = 2131952266;
            ib = 2131952318;
            ja = 2131952267;
            k3 = 2131951838;
            // Last assignment: la = 2131952269, between ka (2131952268) and ma (2131952270).
            la = 2131952269;
        }

        /**
         * Private constructor; DimenIds is not instantiated.
         */
        private DimenIds() {
        }
    }

    /**
     * Holds short-named literal ints, position constants named INDEX_n, int arrays of attribute
     * ids and position constants named after those arrays. Of the two static blocks at the end,
     * the first fills the arrays and named positions and the second aliases and copies them, so
     * their textual order matters: Java runs static initializers top to bottom, and reading a
     * blank final by simple name before its assignment does not compile. The array fields are
     * final references only; their elements remain writable by any code that can reach them.
     */
    public static final class IndexConstants {
        /**
         * The short-named constants down to X are literal ints; many values repeat (A8 and Ad are
         * both 1, O4, Oa and Oe are all 11), so a value cannot be traced back to a single name.
         */
        public static final int A = 25;
        public static final int A1 = 2;
        public static final int A2 = 54;
        public static final int A3 = 106;
        public static final int A6 = 3;
        public static final int A8 = 1;
        public static final int Aa = 4;
        public static final int Ad = 1;
        public static final int Ag = 17;
        public static final int B = 26;
        public static final int B0 = 0;
        public static final int B1 = 3;
        public static final int B2 = 55;
        public static final int B3 = 107;
        public static final int B6 = 4;
        public static final int B8 = 2;
        public static final int B9 = 0;
        public static final int Ba = 5;
        public static final int Bd = 2;
        public static final int Bg = 18;
        public static final int C = 27;
        public static final int C0 = 1;
        public static final int C1 = 4;
        public static final int C2 = 56;
        public static final int C3 = 108;
        public static final int C8 = 3;
        public static final int Cd = 3;
        public static final int Cg = 19;
        public static final int D = 28;
        public static final int D0 = 2;
        public static final int D1 = 5;
        public static final int D2 = 57;
        public static final int D3 = 109;
        public static final int D6 = 0;
        public static final int D8 = 4;
        public static final int Da = 0;
        public static final int Dd = 4;
        public static final int Dg = 20;
        public static final int E0 = 3;
        public static final int E1 = 6;
        public static final int E2 = 58;
        public static final int E3 = 110;
        public static final int E6 = 1;
        public static final int E8 = 5;
        public static final int Ea = 1;
        public static final int Ed = 5;
        public static final int Eg = 21;
        public static final int F = 0;
        public static final int F1 = 7;
        public static final int F2 = 59;
        public static final int F3 = 111;
        public static final int F6 = 2;
        public static final int F8 = 6;
        public static final int Fa = 2;
        public static final int Fg = 22;
        public static final int G1 = 8;
        public static final int G2 = 60;
        public static final int G3 = 112;
        public static final int G6 = 3;
        public static final int G8 = 7;
        public static final int Ga = 3;
        public static final int Gd = 0;
        public static final int Gg = 23;
        public static final int H = 0;
        public static final int H1 = 9;
        public static final int H2 = 61;
        public static final int H3 = 113;
        public static final int H8 = 8;
        public static final int Ha = 4;
        public static final int Hb = 0;
        public static final int Hg = 24;
        public static final int I1 = 10;
        public static final int I2 = 62;
        public static final int I3 = 114;
        public static final int I6 = 0;
        public static final int I7 = 0;
        public static final int Ia = 5;
        public static final int Ib = 1;
        public static final int Id = 0;
        public static final int Ig = 25;
        public static final int J0 = 0;
        public static final int J1 = 11;
        public static final int J2 = 63;
        public static final int J3 = 115;
        public static final int J6 = 1;
        public static final int J7 = 1;
        public static final int J8 = 0;
        public static final int Ja = 6;
        public static final int Jb = 2;
        public static final int Jd = 1;
        public static final int Jg = 26;
        public static final int K = 0;
        public static final int K0 = 1;
        public static final int K1 = 12;
        public static final int K2 = 64;
        public static final int K3 = 116;
        public static final int K7 = 2;
        public static final int K8 = 1;
        public static final int Ka = 7;
        public static final int Kd = 2;
        public static final int Kg = 27;
        public static final int L = 1;
        public static final int L0 = 2;
        public static final int L1 = 13;
        public static final int L2 = 65;
        public static final int L3 = 117;
        public static final int L6 = 0;
        public static final int L7 = 3;
        public static final int L8 = 2;
        public static final int La = 8;
        public static final int Lb = 0;
        public static final int Ld = 3;
        public static final int Lg = 28;
        public static final int M = 2;
        public static final int M0 = 3;
        public static final int M1 = 14;
        public static final int M2 = 66;
        public static final int M3 = 118;
        public static final int M6 = 1;
        public static final int M7 = 4;
        public static final int M8 = 3;
        public static final int Ma = 9;
        public static final int Md = 4;
        public static final int Mg = 29;
        public static final int N = 3;
        public static final int N1 = 15;
        public static final int N2 = 67;
        public static final int N3 = 119;
        public static final int N6 = 2;
        public static final int N7 = 5;
        public static final int Na = 10;
        public static final int Nb = 0;
        public static final int Nd = 5;
        public static final int O = 4;
        public static final int O0 = 0;
        public static final int O1 = 16;
        public static final int O2 = 68;
        public static final int O3 = 120;
        public static final int O4 = 11;
        public static final int O6 = 3;
        public static final int O7 = 6;
        public static final int O8 = 0;
        public static final int Oa = 11;
        public static final int Ob = 1;
        public static final int Od = 6;
        public static final int Oe = 11;
        public static final int P = 5;
        public static final int P0 = 1;
        public static final int P1 = 17;
        public static final int P2 = 69;
        public static final int P3 = 121;
        public static final int P6 = 4;
        public static final int P8 = 1;
        public static final int Pa = 12;
        public static final int Pd = 7;
        public static final int Q0 = 2;
        public static final int Q1 = 18;
        public static final int Q2 = 70;
        public static final int Q3 = 122;
        public static final int Q4 = 0;
        public static final int Q5 = 36;
        public static final int Q6 = 5;
        public static final int Q7 = 0;
        public static final int Qa = 13;
        public static final int Qb = 0;
        public static final int Qd = 8;
        public static final int Qe = 13;
        public static final int R = 0;
        public static final int R0 = 3;
        public static final int R1 = 19;
        public static final int R2 = 71;
        public static final int R3 = 123;
        public static final int R6 = 6;
        public static final int R7 = 1;
        public static final int Ra = 14;
        public static final int Rb = 1;
        public static final int Rd = 9;
        public static final int S = 1;
        public static final int S1 = 20;
        public static final int S2 = 72;
        public static final int S3 = 124;
        public static final int S4 = 0;
        public static final int S7 = 2;
        public static final int Sa = 15;
        public static final int Sb = 2;
        public static final int Sd = 10;
        public static final int Se = 15;
        public static final int T0 = 0;
        public static final int T1 = 21;
        public static final int T2 = 73;
        public static final int T3 = 125;
        public static final int T4 = 1;
        public static final int T6 = 0;
        public static final int T7 = 3;
        public static final int Ta = 16;
        public static final int Tb = 3;
        public static final int Td = 11;
        public static final int U = 0;
        public static final int U0 = 1;
        public static final int U1 = 22;
        public static final int U2 = 74;
        public static final int U3 = 126;
        public static final int U4 = 2;
        public static final int U6 = 1;
        public static final int U7 = 4;
        public static final int Ua = 17;
        public static final int Ub = 4;
        public static final int Ud = 12;
        public static final int Uf = 52;
        public static final int V = 1;
        public static final int V0 = 2;
        public static final int V1 = 23;
        public static final int V2 = 75;
        public static final int V6 = 2;
        public static final int V7 = 5;
        public static final int Va = 18;
        public static final int Vb = 5;
        public static final int Vd = 13;
        public static final int Vf = 53;
        public static final int W = 2;
        public static final int W0 = 3;
        public static final int W1 = 24;
        public static final int W2 = 76;
        public static final int W4 = 4;
        public static final int W6 = 3;
        public static final int W7 = 6;
        public static final int W8 = 0;
        public static final int Wa = 19;
        public static final int Wb = 6;
        public static final int Wg = 0;
        /**
         * Last of the short-named literals; the INDEX_n section begins after the existing comment
         * below.
         */
        public static final int X = 3;

        // Int arrays (ATTRS_n) and the indices into them (INDEX_n); n is the position of the entry,
        // and each index follows the array it belongs to.
        public static final int INDEX_101 = 4;
        /**
         * Belongs to ATTRS_127 (ATTRS_SYS057), the last array numbered below 153: 153 − 127 − 1 =
         * 25, and entry 25 of that array is 2130968601, the value of AttrIds.attr_2130968601.
         */
        public static final int INDEX_153 = 25;
        /**
         * Also in ATTRS_127: 205 − 127 − 1 = 77, and entry 77 of ATTRS_SYS057 is 2130969127
         * (AttrIds.attr_2130969127).
         */
        public static final int INDEX_205 = 77;
        /**
         * Blank; the second static block sets it to ATTRS_APP042_INDEX_1, that is 1, which is 257
         * − 255 − 1 into ATTRS_255 (ATTRS_APP042). That entry is 2130968652, the value of
         * AttrIds.ID_7F04004C.
         */
        public static final int INDEX_257;
        /**
         * In ATTRS_303 (ATTRS_SYS13F_LEN13): 309 − 303 − 1 = 5, selecting 2130968717, the value of
         * AttrIds.ID_7F04008D.
         */
        public static final int INDEX_309 = 5;
        /**
         * Blank; receives ATTRS_APP098_INDEX_2 = 2, since 361 − 358 − 1 = 2 into ATTRS_358
         * (ATTRS_APP098). The entry is 2130968746, the value of AttrIds.ID_7F0400AA.
         */
        public static final int INDEX_361;
        /**
         * In ATTRS_408 (ATTRS_APP039): 413 − 408 − 1 = 4, selecting 2130968894
         * (AttrIds.attr_2130968894).
         */
        public static final int INDEX_413 = 4;
        /**
         * In ATTRS_457 (ATTRS_SYS532): 465 − 457 − 1 = 7, selecting 2130968969, the value of
         * AttrIds.ID_7F040189.
         */
        public static final int INDEX_465 = 7;
        /**
         * In ATTRS_515 (ATTRS_APP244): 517 − 515 − 1 = 1, selecting 2130969157.
         */
        public static final int INDEX_517 = 1;
        /**
         * Blank; set to ATTRS_SYS1E5_INDEX_1 = 1 (569 − 567 − 1), which selects 2130968716, the
         * value of AttrIds.ID_7F04008C.
         */
        public static final int INDEX_569;
        /**
         * In ATTRS_600 (ATTRS_SYS002_LEN23): 621 − 600 − 1 = 20, selecting 2130969197.
         */
        public static final int INDEX_621 = 20;
        /**
         * In ATTRS_665 (ATTRS_SYS0C4_LEN12): 673 − 665 − 1 = 7, selecting 2130968956.
         */
        public static final int INDEX_673 = 7;
        /**
         * Blank; set to ATTRS_SYS024_INDEX_10 = 10 (725 − 714 − 1), selecting 2130969419 in
         * ATTRS_SYS024.
         */
        public static final int INDEX_725;
        /**
         * Blank; set to ATTRS_APP37D_ALT_INDEX_0. It indexes ATTRS_776, which is ATTRS_APP37D_ALT,
         * a different array object from ATTRS_APP37D although both hold just 2130969469.
         */
        public static final int INDEX_777;
        /**
         * Blank; set to ATTRS_SYS00E_LEN62_INDEX_3 = 3 (829 − 825 − 1), selecting 2130968679, the
         * value of AttrIds.ID_7F040067.
         */
        public static final int INDEX_829;
        /**
         * Blank; set to 55 (881 − 825 − 1), selecting 2130969315 in ATTRS_SYS00E_LEN62, which is
         * both AttrIds.ID_7F0402E3 and ID_AFTER_7F0402E2.
         */
        public static final int INDEX_881;
        /**
         * In ATTRS_931 (ATTRS_SYS000): 933 − 931 − 1 = 1, selecting 16842970.
         */
        public static final int INDEX_933 = 1;
        /**
         * In ATTRS_45 (ATTRS_SYS0F2): 50 − 45 − 1 = 4, selecting 2130969126
         * (AttrIds.attr_2130969126).
         */
        public static final int INDEX_50 = 4;
        /**
         * In ATTRS_96 (ATTRS_SYS034_SYS16D): 102 − 96 − 1 = 5, selecting 16843666.
         */
        public static final int INDEX_102 = 5;
        public static final int INDEX_154 = 26;
        public static final int INDEX_206 = 78;
        public static final int INDEX_258;
        public static final int INDEX_310 = 6;
        public static final int INDEX_362;
        public static final int INDEX_414 = 5;
        /**
         * In ATTRS_457 (ATTRS_SYS532): 466 − 457 − 1 = 8, selecting 2130968970, the value of
         * AttrIds.ID_7F04018A.
         */
        public static final int INDEX_466 = 8;
        public static final int INDEX_518 = 2;
        public static final int INDEX_570;
        public static final int INDEX_622 = 21;
        public static final int INDEX_674 = 8;
        public static final int INDEX_726;
        public static final int INDEX_830;
        public static final int INDEX_882;
        public static final int INDEX_934 = 2;
        public static final int INDEX_51 = 5;
        public static final int INDEX_103 = 6;
        public static final int INDEX_155 = 27;
        public static final int INDEX_207 = 79;
        public static final int INDEX_259;
        public static final int INDEX_311 = 7;
        public static final int INDEX_363;
        public static final int INDEX_415 = 6;
        public static final int INDEX_467 = 9;
        public static final int INDEX_519 = 3;
        public static final int INDEX_571;
        public static final int INDEX_623 = 22;
        public static final int INDEX_675 = 9;
        public static final int INDEX_727;
        public static final int INDEX_779;
        public static final int INDEX_831;
        public static final int INDEX_883;
        public static final int INDEX_935 = 3;
        public static final int INDEX_52 = 6;
        public static final int INDEX_156 = 28;
        public static final int INDEX_208 = 80;
        public static final int INDEX_260;
        public static final int INDEX_312 = 8;
        public static final int INDEX_364;
        public static final int INDEX_416 = 7;
        public static final int INDEX_520 = 4;
        public static final int INDEX_572;
        public static final int INDEX_676 = 10;
        public static final int INDEX_728;
        public static final int INDEX_780;
        public static final int INDEX_832;
        public static final int INDEX_884;
        public static final int INDEX_936 = 4;
        /**
         * The first position in ATTRS_0 (ATTRS_APP041_LEN29): 1 − 0 − 1 = 0, selecting 2130968641,
         * the value of AttrIds.ID_7F040041.
         */
        public static final int INDEX_1 = 0;
        public static final int INDEX_53 = 7;
        /**
         * In ATTRS_104 (ATTRS_SYS034_APP03C): 105 − 104 − 1 = 0, selecting 16842804. Several
         * arrays begin with that same number, so INDEX_318, INDEX_889 and INDEX_924 would all
         * reach it, each in its own array.
         */
        public static final int INDEX_105 = 0;
        public static final int INDEX_157 = 29;
        public static final int INDEX_209 = 81;
        public static final int INDEX_261;
        public static final int INDEX_313 = 9;
        public static final int INDEX_365;
        /**
         * Blank; set to ATTRS_SYS109_INDEX_0 = 0 (469 − 468 − 1), selecting 16843017 in
         * ATTRS_SYS109.
         */
        public static final int INDEX_469;
        public static final int INDEX_573 = 5;
        /**
         * In ATTRS_624 (ATTRS_SYS0AE): 625 − 624 − 1 = 0, selecting 16842926.
         */
        public static final int INDEX_625 = 0;
        public static final int INDEX_677 = 11;
        public static final int INDEX_729;
        public static final int INDEX_781;
        public static final int INDEX_833;
        public static final int INDEX_885;
        public static final int INDEX_2 = 1;
        public static final int INDEX_106 = 1;
        public static final int INDEX_158 = 30;
        public static final int INDEX_210 = 82;
        public static final int INDEX_262;
        public static final int INDEX_314 = 10;
        /**
         * In ATTRS_417 (ATTRS_APP14B): 418 − 417 − 1 = 0, selecting 2130968907
         * (AttrIds.ID_7F04014B). This position is a literal, while its neighbours INDEX_419 to
         * INDEX_422 are copied from ATTRS_APP14B_INDEX_1 to _4.
         */
        public static final int INDEX_418 = 0;
        public static final int INDEX_470;
        public static final int INDEX_522;
        public static final int INDEX_574 = 6;
        public static final int INDEX_626 = 1;
        public static final int INDEX_730;
        public static final int INDEX_834;
        public static final int INDEX_886;
        /**
         * In ATTRS_937 (ATTRS_SYS0D4_LEN3): 938 − 937 − 1 = 0, selecting 16842964.
         */
        public static final int INDEX_938 = 0;
        public static final int INDEX_3 = 2;
        public static final int INDEX_55 = 0;
        public static final int INDEX_107 = 2;
        public static final int INDEX_159 = 31;
        public static final int INDEX_211 = 83;
        public static final int INDEX_315 = 11;
        public static final int INDEX_367;
        public static final int INDEX_419;
        public static final int INDEX_471;
        public static final int INDEX_523;
        public static final int INDEX_575 = 7;
        public static final int INDEX_627 = 2;
        public static final int INDEX_679;
        public static final int INDEX_731;
        public static final int INDEX_783;
        public static final int INDEX_835;
        public static final int INDEX_887;
        public static final int INDEX_939 = 1;
        public static final int INDEX_4 = 3;
        public static final int INDEX_56 = 1;
        public static final int INDEX_108 = 3;
        public static final int INDEX_160 = 32;
        public static final int INDEX_212 = 84;
        public static final int INDEX_264;
        public static final int INDEX_316 = 12;
        public static final int INDEX_368;
        public static final int INDEX_420;
        public static final int INDEX_524;
        public static final int INDEX_576;
        public static final int INDEX_628 = 3;
        public static final int INDEX_732;
        public static final int INDEX_784;
        public static final int INDEX_836;
        public static final int INDEX_940 = 2;
        public static final int INDEX_5 = 4;
        public static final int INDEX_57 = 2;
        public static final int INDEX_109 = 4;
        public static final int INDEX_161 = 33;
        public static final int INDEX_213 = 85;
        public static final int INDEX_265;
        public static final int INDEX_369;
        public static final int INDEX_421;
        /**
         * In ATTRS_472 (ATTRS_SYS19D): 473 − 472 − 1 = 0; INDEX_473 to INDEX_484 cover all twelve
         * entries of that array with literals.
         */
        public static final int INDEX_473 = 0;
        public static final int INDEX_525;
        public static final int INDEX_577;
        public static final int INDEX_629 = 4;
        public static final int INDEX_681;
        public static final int INDEX_785;
        public static final int INDEX_837;
        public static final int INDEX_889;
        public static final int INDEX_6 = 5;
        public static final int INDEX_58 = 3;
        public static final int INDEX_110 = 5;
        public static final int INDEX_162 = 34;
        public static final int INDEX_214 = 86;
        public static final int INDEX_266;
        /**
         * Blank; set to ATTRS_SYS034_SYS098_INDEX_0 = 0, the first slot of ATTRS_317, which holds
         * 16842804.
         */
        public static final int INDEX_318;
        public static final int INDEX_370;
        public static final int INDEX_422;
        public static final int INDEX_474 = 1;
        public static final int INDEX_526;
        public static final int INDEX_630 = 5;
        /**
         * In ATTRS_733 (ATTRS_APP2D7): 734 − 733 − 1 = 0, selecting 2130969303.
         */
        public static final int INDEX_734 = 0;
        public static final int INDEX_786;
        public static final int INDEX_838;
        public static final int INDEX_890;
        public static final int INDEX_942 = 0;
        public static final int INDEX_7 = 6;
        public static final int INDEX_59 = 4;
        public static final int INDEX_111 = 6;
        public static final int INDEX_163 = 35;
        public static final int INDEX_215 = 87;
        public static final int INDEX_267;
        /**
         * A literal 1 between two copied positions: it selects 16842904, entry 1 of
         * ATTRS_SYS034_SYS098, for which no ATTRS_SYS034_SYS098_INDEX_1 is declared.
         */
        public static final int INDEX_319 = 1;
        public static final int INDEX_371;
        public static final int INDEX_475 = 2;
        public static final int INDEX_527;
        public static final int INDEX_579;
        public static final int INDEX_631 = 6;
        /**
         * In ATTRS_682 (ATTRS_SYS0DA): 683 − 682 − 1 = 0; INDEX_683 to INDEX_699 give literal
         * positions 0 to 16 for all seventeen entries.
         */
        public static final int INDEX_683 = 0;
        public static final int INDEX_735 = 1;
        public static final int INDEX_787;
        public static final int INDEX_839;
        public static final int INDEX_891;
        public static final int INDEX_8 = 7;
        public static final int INDEX_60 = 5;
        public static final int INDEX_112 = 7;
        public static final int INDEX_164 = 36;
        public static final int INDEX_216 = 88;
        public static final int INDEX_268;
        public static final int INDEX_320;
        public static final int INDEX_372;
        public static final int INDEX_424;
        public static final int INDEX_476 = 3;
        public static final int INDEX_528;
        public static final int INDEX_580;
        public static final int INDEX_632 = 7;
        public static final int INDEX_684 = 1;
        public static final int INDEX_736 = 2;
        public static final int INDEX_788;
        public static final int INDEX_840;
        /**
         * In ATTRS_943 (ATTRS_SYS0D0_LEN3): 944 − 943 − 1 = 0, selecting 16842960.
         */
        public static final int INDEX_944 = 0;
        public static final int INDEX_9 = 8;
        public static final int INDEX_113 = 8;
        public static final int INDEX_165 = 37;
        public static final int INDEX_217 = 89;
        public static final int INDEX_269;
        public static final int INDEX_321;
        public static final int INDEX_373;
        public static final int INDEX_425;
        public static final int INDEX_477 = 4;
        public static final int INDEX_529;
        public static final int INDEX_633 = 8;
        public static final int INDEX_685 = 2;
        public static final int INDEX_789;
        public static final int INDEX_841;
        /**
         * In ATTRS_892 (ATTRS_SYS0AF_LEN30): 893 − 892 − 1 = 0, selecting 16842927.
         */
        public static final int INDEX_893 = 0;
        public static final int INDEX_945 = 1;
        public static final int INDEX_10 = 9;
        public static final int INDEX_62 = 0;
        public static final int INDEX_114 = 9;
        public static final int INDEX_166 = 38;
        public static final int INDEX_218 = 90;
        public static final int INDEX_270;
        public static final int INDEX_322;
        public static final int INDEX_374;
        public static final int INDEX_478 = 5;
        public static final int INDEX_530;
        public static final int INDEX_582;
        public static final int INDEX_686 = 3;
        public static final int INDEX_738;
        public static final int INDEX_790;
        public static final int INDEX_842;
        public static final int INDEX_894 = 1;
        public static final int INDEX_946 = 2;
        public static final int INDEX_11 = 10;
        public static final int INDEX_63 = 1;
        public static final int INDEX_115 = 10;
        public static final int INDEX_167 = 39;
        public static final int INDEX_219 = 91;
        public static final int INDEX_271;
        public static final int INDEX_323;
        public static final int INDEX_375;
        public static final int INDEX_427;
        public static final int INDEX_479 = 6;
        public static final int INDEX_531;
        public static final int INDEX_635;
        public static final int INDEX_687 = 4;
        public static final int INDEX_739;
        public static final int INDEX_791;
        public static final int INDEX_843;
        public static final int INDEX_895 = 2;
        public static final int INDEX_12 = 11;
        public static final int INDEX_116 = 11;
        public static final int INDEX_168 = 40;
        public static final int INDEX_220 = 92;
        public static final int INDEX_272;
        public static final int INDEX_324;
        public static final int INDEX_376;
        public static final int INDEX_428;
        public static final int INDEX_480 = 7;
        public static final int INDEX_532;
        public static final int INDEX_584;
        public static final int INDEX_636;
        public static final int INDEX_688 = 5;
        public static final int INDEX_740;
        public static final int INDEX_792;
        public static final int INDEX_844;
        public static final int INDEX_896 = 3;
        public static final int INDEX_13 = 12;
        /**
         * In ATTRS_64 (ATTRS_SYS199_LEN4): 65 − 64 − 1 = 0, selecting 16843161, which also opens
         * ATTRS_SYS199_LEN1.
         */
        public static final int INDEX_65 = 0;
        public static final int INDEX_117 = 12;
        public static final int INDEX_169 = 41;
        public static final int INDEX_221 = 93;
        public static final int INDEX_273;
        public static final int INDEX_325;
        public static final int INDEX_377;
        public static final int INDEX_429;
        public static final int INDEX_481 = 8;
        public static final int INDEX_533;
        public static final int INDEX_585;
        public static final int INDEX_637;
        public static final int INDEX_689 = 6;
        public static final int INDEX_741;
        public static final int INDEX_793;
        public static final int INDEX_845;
        public static final int INDEX_897 = 4;
        public static final int INDEX_14 = 13;
        public static final int INDEX_66 = 1;
        public static final int INDEX_118 = 13;
        public static final int INDEX_170 = 42;
        public static final int INDEX_222 = 94;
        public static final int INDEX_274;
        public static final int INDEX_326;
        public static final int INDEX_378;
        public static final int INDEX_430;
        public static final int INDEX_482 = 9;
        public static final int INDEX_534;
        public static final int INDEX_638;
        public static final int INDEX_690 = 7;
        public static final int INDEX_742;
        public static final int INDEX_794;
        public static final int INDEX_846;
        public static final int INDEX_898 = 5;
        public static final int INDEX_15 = 14;
        public static final int INDEX_67 = 2;
        public static final int INDEX_119 = 14;
        public static final int INDEX_171 = 43;
        public static final int INDEX_223 = 95;
        public static final int INDEX_327;
        public static final int INDEX_379;
        public static final int INDEX_431;
        public static final int INDEX_483 = 10;
        public static final int INDEX_535;
        public static final int INDEX_587;
        public static final int INDEX_639;
        public static final int INDEX_691 = 8;
        public static final int INDEX_743;
        public static final int INDEX_795;
        public static final int INDEX_847;
        public static final int INDEX_899 = 6;
        public static final int INDEX_16 = 15;
        public static final int INDEX_68 = 3;
        public static final int INDEX_120 = 15;
        public static final int INDEX_172 = 44;
        public static final int INDEX_224 = 96;
        public static final int INDEX_276;
        public static final int INDEX_328;
        public static final int INDEX_380;
        public static final int INDEX_432;
        public static final int INDEX_484 = 11;
        public static final int INDEX_536;
        public static final int INDEX_588;
        public static final int INDEX_640;
        public static final int INDEX_692 = 9;
        public static final int INDEX_744;
        public static final int INDEX_796;
        public static final int INDEX_848;
        public static final int INDEX_900 = 7;
        public static final int INDEX_17 = 16;
        public static final int INDEX_121 = 16;
        public static final int INDEX_173 = 45;
        public static final int INDEX_225 = 97;
        public static final int INDEX_277;
        public static final int INDEX_329;
        public static final int INDEX_381;
        public static final int INDEX_433;
        public static final int INDEX_537;
        public static final int INDEX_641;
        public static final int INDEX_693 = 10;
        public static final int INDEX_745;
        public static final int INDEX_797;
        public static final int INDEX_849;
        public static final int INDEX_901 = 8;
        public static final int INDEX_18 = 17;
        /**
         * Blank; set to ATTRS_SYS0D4_LEN8_INDEX_0 = 0 (70 − 69 − 1), selecting 16842964 in
         * ATTRS_SYS0D4_LEN8.
         */
        public static final int INDEX_70;
        public static final int INDEX_122 = 17;
        public static final int INDEX_174 = 46;
        public static final int INDEX_226 = 98;
        public static final int INDEX_278;
        public static final int INDEX_330;
        public static final int INDEX_382;
        public static final int INDEX_434;
        /**
         * In ATTRS_485 (ATTRS_SYS1A5_LEN2): 486 − 485 − 1 = 0, selecting 16843173.
         */
        public static final int INDEX_486 = 0;
        /**
         * In ATTRS_521 (ATTRS_SYS1B7_LEN20): 538 − 521 − 1 = 16, selecting 2130969278. INDEX_440
         * reaches the same number at position 13 of ATTRS_SYS00E_LEN17, so one attribute sits at
         * different positions in different arrays.
         */
        public static final int INDEX_538 = 16;
        public static final int INDEX_590;
        public static final int INDEX_642;
        public static final int INDEX_694 = 11;
        public static final int INDEX_798;
        public static final int INDEX_850;
        public static final int INDEX_902 = 9;
        public static final int INDEX_19 = 18;
        public static final int INDEX_71;
        public static final int INDEX_123 = 18;
        public static final int INDEX_175 = 47;
        public static final int INDEX_227 = 99;
        public static final int INDEX_279;
        public static final int INDEX_331;
        public static final int INDEX_435;
        public static final int INDEX_487 = 1;
        public static final int INDEX_539 = 17;
        public static final int INDEX_591;
        public static final int INDEX_643;
        public static final int INDEX_695 = 12;
        /**
         * In ATTRS_746 (ATTRS_SYS0B2): 747 − 746 − 1 = 0, selecting 16842930.
         */
        public static final int INDEX_747 = 0;
        public static final int INDEX_799;
        public static final int INDEX_851;
        public static final int INDEX_903 = 10;
        public static final int INDEX_20 = 19;
        public static final int INDEX_72;
        public static final int INDEX_124 = 19;
        public static final int INDEX_176 = 48;
        public static final int INDEX_228 = 100;
        public static final int INDEX_280;
        public static final int INDEX_332;
        public static final int INDEX_384;
        public static final int INDEX_436;
        public static final int INDEX_540;
        public static final int INDEX_592;
        public static final int INDEX_644;
        public static final int INDEX_696 = 13;
        public static final int INDEX_748 = 1;
        public static final int INDEX_800;
        public static final int INDEX_852;
        public static final int INDEX_904 = 11;
        public static final int INDEX_21 = 20;
        public static final int INDEX_73;
        public static final int INDEX_125 = 20;
        public static final int INDEX_177 = 49;
        public static final int INDEX_229 = 101;
        public static final int INDEX_281;
        public static final int INDEX_333;
        public static final int INDEX_385;
        public static final int INDEX_437;
        public static final int INDEX_489;
        public static final int INDEX_541;
        public static final int INDEX_645;
        public static final int INDEX_697 = 14;
        public static final int INDEX_749 = 2;
        public static final int INDEX_801;
        public static final int INDEX_853;
        public static final int INDEX_905 = 12;
        public static final int INDEX_22 = 21;
        public static final int INDEX_74;
        public static final int INDEX_126 = 21;
        public static final int INDEX_178 = 50;
        public static final int INDEX_230 = 102;
        public static final int INDEX_282;
        public static final int INDEX_334;
        public static final int INDEX_438;
        public static final int INDEX_490;
        /**
         * In ATTRS_593 (ATTRS_SYS00E_LEN6): 594 − 593 − 1 = 0, selecting 16842766.
         */
        public static final int INDEX_594 = 0;
        public static final int INDEX_646;
        public static final int INDEX_698 = 15;
        public static final int INDEX_750 = 3;
        public static final int INDEX_802;
        public static final int INDEX_854;
        public static final int INDEX_906 = 13;
        public static final int INDEX_23 = 22;
        public static final int INDEX_75;
        public static final int INDEX_179 = 51;
        public static final int INDEX_231 = 103;
        public static final int INDEX_283;
        public static final int INDEX_335;
        /**
         * In ATTRS_386 (ATTRS_SYS1A5_LEN5): 387 − 386 − 1 = 0, selecting 16843173.
         */
        public static final int INDEX_387 = 0;
        public static final int INDEX_439;
        public static final int INDEX_491;
        public static final int INDEX_543;
        public static final int INDEX_595 = 1;
        public static final int INDEX_647;
        public static final int INDEX_699 = 16;
        public static final int INDEX_751 = 4;
        public static final int INDEX_803;
        public static final int INDEX_855;
        public static final int INDEX_907 = 14;
        public static final int INDEX_24 = 23;
        public static final int INDEX_76;
        /**
         * In ATTRS_127 (ATTRS_SYS057): 128 − 127 − 1 = 0, selecting 16842839; positions INDEX_128
         * up to INDEX_233 are literals.
         */
        public static final int INDEX_128 = 0;
        public static final int INDEX_180 = 52;
        public static final int INDEX_232 = 104;
        public static final int INDEX_284;
        public static final int INDEX_336;
        public static final int INDEX_388 = 1;
        /**
         * In ATTRS_426 (ATTRS_SYS00E_LEN17): 440 − 426 − 1 = 13, selecting 2130969278, the value
         * of AttrIds.ID_7F0402BE.
         */
        public static final int INDEX_440 = 13;
        public static final int INDEX_544;
        public static final int INDEX_596 = 2;
        public static final int INDEX_648;
        public static final int INDEX_804;
        public static final int INDEX_856;
        public static final int INDEX_908 = 15;
        public static final int INDEX_25 = 24;
        public static final int INDEX_77;
        public static final int INDEX_129 = 1;
        public static final int INDEX_181 = 53;
        public static final int INDEX_233 = 105;
        public static final int INDEX_285;
        public static final int INDEX_337;
        public static final int INDEX_389 = 2;
        public static final int INDEX_441 = 14;
        /**
         * In ATTRS_492 (ATTRS_SYS0AF_LEN9): 493 − 492 − 1 = 0, selecting 16842927.
         */
        public static final int INDEX_493 = 0;
        public static final int INDEX_545;
        public static final int INDEX_597 = 3;
        public static final int INDEX_649;
        /**
         * Blank; set to ATTRS_APP0FD_INDEX_0 = 0 (701 − 700 − 1), selecting 2130968829 in
         * ATTRS_APP0FD.
         */
        public static final int INDEX_701;
        /**
         * In ATTRS_752 (ATTRS_SYS11C_ALT): 753 − 752 − 1 = 0, selecting 16843036. ATTRS_SYS11C
         * holds the same six numbers in a separate array object.
         */
        public static final int INDEX_753 = 0;
        public static final int INDEX_805;
        public static final int INDEX_857;
        /**
         * In ATTRS_892 (ATTRS_SYS0AF_LEN30): 909 − 892 − 1 = 16, selecting 2130969190, the value
         * of AttrIds.ID_7F040266.
         */
        public static final int INDEX_909 = 16;
        /**
         * Blank; the second static block points it at the same array object as ATTRS_APP041_LEN29,
         * not a copy. The gap to the next position-named array matches that array's length: 30 − 0
         * − 1 = 29 entries.
         */
        public static final int[] ATTRS_0;
        public static final int[] ATTRS_30;
        public static final int[] ATTRS_32;
        /**
         * ATTRS_34 is aliased to ATTRS_EMPTY; since ATTRS_35 follows directly, no INDEX_n belongs
         * to it, and no position can be valid in a zero-length array.
         */
        public static final int[] ATTRS_34;
        public static final int[] ATTRS_35;
        public static final int[] ATTRS_42;
        public static final int[] ATTRS_45;
        /**
         * Aliases ATTRS_SYS11C; 61 − 54 − 1 = 6 entries, covered by INDEX_55 to INDEX_60.
         */
        public static final int[] ATTRS_54;
        public static final int[] ATTRS_61;
        public static final int[] ATTRS_64;
        public static final int[] ATTRS_69;
        public static final int[] ATTRS_78;
        public static final int[] ATTRS_83;
        public static final int[] ATTRS_86;
        public static final int[] ATTRS_91;
        public static final int[] ATTRS_96;
        public static final int[] ATTRS_104;
        /**
         * Aliases ATTRS_SYS057; 255 − 127 − 1 = 127, matching the 127 numbers in that array.
         */
        public static final int[] ATTRS_127;
        /**
         * Aliases ATTRS_APP042; seven entries (263 − 255 − 1), of which INDEX_257 to INDEX_262
         * name positions 1 to 6.
         */
        public static final int[] ATTRS_255;
        public static final int[] ATTRS_263;
        public static final int[] ATTRS_275;
        public static final int[] ATTRS_288;
        public static final int[] ATTRS_301;
        public static final int[] ATTRS_303;
        public static final int[] ATTRS_317;
        public static final int[] ATTRS_358;
        public static final int[] ATTRS_366;
        public static final int[] ATTRS_383;
        public static final int[] ATTRS_386;
        public static final int[] ATTRS_392;
        public static final int[] ATTRS_397;
        public static final int[] ATTRS_400;
        public static final int[] ATTRS_408;
        public static final int[] ATTRS_417;
        public static final int[] ATTRS_423;
        public static final int[] ATTRS_426;
        public static final int[] ATTRS_444;
        public static final int[] ATTRS_446;
        public static final int[] ATTRS_449;
        public static final int[] ATTRS_457;
        public static final int[] ATTRS_468;
        public static final int[] ATTRS_472;
        public static final int[] ATTRS_485;
        public static final int[] ATTRS_488;
        public static final int[] ATTRS_492;
        public static final int[] ATTRS_502;
        public static final int[] ATTRS_507;
        public static final int[] ATTRS_510;
        public static final int[] ATTRS_515;
        public static final int[] ATTRS_521;
        public static final int[] ATTRS_542;
        public static final int[] ATTRS_546;
        public static final int[] ATTRS_556;
        public static final int[] ATTRS_567;
        public static final int[] ATTRS_578;
        public static final int[] ATTRS_581;
        public static final int[] ATTRS_583;
        public static final int[] ATTRS_586;
        public static final int[] ATTRS_589;
        public static final int[] ATTRS_593;
        public static final int[] ATTRS_600;
        public static final int[] ATTRS_624;
        public static final int[] ATTRS_634;
        public static final int[] ATTRS_656;
        public static final int[] ATTRS_660;
        public static final int[] ATTRS_662;
        public static final int[] ATTRS_665;
        public static final int[] ATTRS_678;
        public static final int[] ATTRS_680;
        public static final int[] ATTRS_682;
        public static final int[] ATTRS_700;
        public static final int[] ATTRS_711;
        public static final int[] ATTRS_714;
        /**
         * Aliases ATTRS_APP2D7, three entries reached by INDEX_734 to INDEX_736.
         */
        public static final int[] ATTRS_733;
        public static final int[] ATTRS_737;
        public static final int[] ATTRS_746;
        public static final int[] ATTRS_752;
        public static final int[] ATTRS_759;
        public static final int[] ATTRS_761;
        /**
         * Aliases ATTRS_APP37D_ALT; one entry, reached by INDEX_777.
         */
        public static final int[] ATTRS_776;
        public static final int[] ATTRS_778;
        public static final int[] ATTRS_782;
        public static final int[] ATTRS_808;
        public static final int[] ATTRS_825;
        public static final int[] ATTRS_888;
        public static final int[] ATTRS_892;
        public static final int[] ATTRS_923;
        public static final int[] ATTRS_931;
        public static final int[] ATTRS_937;
        public static final int[] ATTRS_941;
        /**
         * Last position-named array, aliased to ATTRS_SYS0D0_LEN3; its three entries match
         * INDEX_944 to INDEX_946.
         */
        public static final int[] ATTRS_943;

        /*
         * Attribute id arrays and the positions of single attributes within them.
         * Each array is named after its first attribute id (SYS: 0x0101xxxx framework ids,
         * APP: 0x7f04xxxx application ids); LEN gives the length where arrays share a first id,
         * a second id tells apart arrays of equal length, and ALT marks an array equal to another.
         */
        public static final int ATTRS_APP04A_LEN12_INDEX_10;
        /**
         * Blank; the first static block assigns 20. It selects 2130968761 in ATTRS_SYS034_SYS098
         * and has no INDEX_n twin, because INDEX_338 is not declared.
         */
        public static final int ATTRS_SYS034_SYS098_INDEX_20;
        /**
         * Position 15 of ATTRS_SYS00E_LEN17, holding 2130969287; there is no INDEX_442 copy of it.
         */
        public static final int ATTRS_SYS00E_LEN17_INDEX_15;
        /**
         * Position 15 of ATTRS_SYS0D4_LEN21, which holds 2130969033 (AttrIds.ID_7F0401C9);
         * INDEX_650 would be its twin but is not declared.
         */
        public static final int ATTRS_SYS0D4_LEN21_INDEX_15;
        /**
         * Position 1 of ATTRS_APP0FD, holding 2130968830 (AttrIds.ID_7F0400FE).
         */
        public static final int ATTRS_APP0FD_INDEX_1;
        /**
         * Position 23 of ATTRS_APP309, holding 2130969377 (AttrIds.ID_7F040321); the copied
         * INDEX_n positions for that array stop at 22.
         */
        public static final int ATTRS_APP309_INDEX_23;
        /**
         * Position 32 of ATTRS_SYS00E_LEN62, holding 2130968932 (AttrIds.ID_7F040164).
         */
        public static final int ATTRS_SYS00E_LEN62_INDEX_32;
        public static final int ATTRS_APP04A_LEN12_INDEX_11;
        public static final int ATTRS_SYS034_SYS098_INDEX_21;
        public static final int ATTRS_SYS00E_LEN17_INDEX_16;
        public static final int ATTRS_SYS0D4_LEN21_INDEX_16;
        public static final int ATTRS_APP0FD_INDEX_2;
        public static final int ATTRS_APP309_INDEX_24;
        public static final int ATTRS_SYS00E_LEN62_INDEX_33;
        public static final int ATTRS_SYS034_SYS098_INDEX_22;
        /**
         * Position 1 of ATTRS_SYS20D, holding 2130968867 (AttrIds.ID_7F040123); ATTRS_SYS20D has
         * named positions 1 to 8 but no INDEX_n copies.
         */
        public static final int ATTRS_SYS20D_INDEX_1;
        public static final int ATTRS_SYS0D4_LEN21_INDEX_17;
        public static final int ATTRS_APP0FD_INDEX_3;
        public static final int ATTRS_SYS00E_LEN62_INDEX_34;
        /**
         * Position 0 of ATTRS_SYS440, holding 16843840. That array has twelve entries but named
         * positions only 0 to 10, so its last entry, 2130969281, has no constant.
         */
        public static final int ATTRS_SYS440_INDEX_0;
        public static final int ATTRS_SYS034_SYS098_INDEX_23;
        /**
         * Position 0 of ATTRS_APP052_LEN1, whose only entry 2130968658 is also the first of
         * ATTRS_APP052_LEN2.
         */
        public static final int ATTRS_APP052_LEN1_INDEX_0;
        public static final int ATTRS_SYS20D_INDEX_2;
        public static final int ATTRS_SYS0D4_LEN21_INDEX_18;
        public static final int ATTRS_APP0FD_INDEX_4;
        /**
         * Position 0 of ATTRS_SYS095, holding 16842901; named positions exist for 0 to 10, 12 and
         * 14, not for 11, 13 or 15.
         */
        public static final int ATTRS_SYS095_INDEX_0;
        public static final int ATTRS_SYS00E_LEN62_INDEX_35;
        public static final int ATTRS_SYS440_INDEX_1;
        public static final int ATTRS_SYS034_SYS098_INDEX_24;
        public static final int ATTRS_SYS20D_INDEX_3;
        public static final int ATTRS_SYS0D4_LEN21_INDEX_19;
        public static final int ATTRS_APP0FD_INDEX_5;
        public static final int ATTRS_SYS095_INDEX_1;
        public static final int ATTRS_SYS00E_LEN62_INDEX_36;
        public static final int ATTRS_SYS440_INDEX_2;
        public static final int ATTRS_SYS034_SYS098_INDEX_25;
        /**
         * Position 0 of ATTRS_APP1CC, holding 2130969036, which AttrIds names twice, as
         * ID_7F0401CC and ID_AFTER_7F0401CB.
         */
        public static final int ATTRS_APP1CC_INDEX_0;
        public static final int ATTRS_SYS20D_INDEX_4;
        public static final int ATTRS_SYS0D4_LEN21_INDEX_20;
        public static final int ATTRS_APP0FD_INDEX_6;
        public static final int ATTRS_SYS095_INDEX_2;
        public static final int ATTRS_SYS00E_LEN62_INDEX_37;
        /**
         * Position 0 of ATTRS_APP21B, holding 2130969115 (AttrIds.ID_7F04021B).
         */
        public static final int ATTRS_APP21B_INDEX_0;
        public static final int ATTRS_SYS440_INDEX_3;
        public static final int ATTRS_SYS034_SYS098_INDEX_26;
        public static final int ATTRS_APP1CC_INDEX_1;
        public static final int ATTRS_SYS20D_INDEX_5;
        public static final int ATTRS_APP0FD_INDEX_7;
        public static final int ATTRS_SYS095_INDEX_3;
        public static final int ATTRS_SYS00E_LEN62_INDEX_38;
        public static final int ATTRS_APP21B_INDEX_1;
        public static final int ATTRS_SYS440_INDEX_4;
        public static final int ATTRS_SYS034_SYS098_INDEX_27;
        public static final int ATTRS_SYS20D_INDEX_6;
        public static final int ATTRS_APP0FD_INDEX_8;
        public static final int ATTRS_SYS095_INDEX_4;
        public static final int ATTRS_SYS00E_LEN62_INDEX_39;
        public static final int ATTRS_SYS440_INDEX_5;
        public static final int ATTRS_SYS034_SYS098_INDEX_28;
        public static final int ATTRS_SYS20D_INDEX_7;
        public static final int ATTRS_APP0FD_INDEX_9;
        public static final int ATTRS_SYS095_INDEX_5;
        public static final int ATTRS_SYS00E_LEN62_INDEX_40;
        public static final int ATTRS_SYS440_INDEX_6;
        public static final int ATTRS_SYS034_SYS098_INDEX_29;
        public static final int ATTRS_SYS20D_INDEX_8;
        public static final int ATTRS_SYS095_INDEX_6;
        public static final int ATTRS_SYS00E_LEN62_INDEX_41;
        public static final int ATTRS_SYS440_INDEX_7;
        public static final int ATTRS_SYS034_SYS098_INDEX_30;
        /**
         * Position 0 of ATTRS_APP2F1, holding 2130969329; the same two numbers end
         * ATTRS_SYS1B7_LEN20 (positions 18 and 19) and ATTRS_SYS1E5 (8 and 9).
         */
        public static final int ATTRS_APP2F1_INDEX_0;
        public static final int ATTRS_SYS095_INDEX_7;
        public static final int ATTRS_SYS00E_LEN62_INDEX_42;
        public static final int ATTRS_SYS440_INDEX_8;
        public static final int ATTRS_SYS034_SYS098_INDEX_31;
        /**
         * Position 0 of ATTRS_SYS1B7_LEN10, holding 16843191. The first four entries match
         * ATTRS_SYS1B7_LEN20, which is why the names need the LEN part.
         */
        public static final int ATTRS_SYS1B7_LEN10_INDEX_0;
        public static final int ATTRS_APP2F1_INDEX_1;
        public static final int ATTRS_SYS095_INDEX_8;
        public static final int ATTRS_SYS00E_LEN62_INDEX_43;
        public static final int ATTRS_SYS440_INDEX_9;
        public static final int ATTRS_SYS034_SYS098_INDEX_32;
        public static final int ATTRS_SYS1B7_LEN10_INDEX_1;
        public static final int ATTRS_SYS095_INDEX_9;
        public static final int ATTRS_SYS00E_LEN62_INDEX_44;
        public static final int ATTRS_SYS440_INDEX_10;
        public static final int ATTRS_SYS034_SYS098_INDEX_33;
        public static final int ATTRS_SYS1B7_LEN10_INDEX_2;
        /**
         * Position 0 of ATTRS_SYS024, holding 16842788; positions 10 to 17 are copied into
         * INDEX_725 to INDEX_732.
         */
        public static final int ATTRS_SYS024_INDEX_0;
        public static final int ATTRS_SYS095_INDEX_10;
        public static final int ATTRS_SYS00E_LEN62_INDEX_45;
        public static final int ATTRS_SYS034_SYS098_INDEX_34;
        public static final int ATTRS_SYS1B7_LEN10_INDEX_3;
        public static final int ATTRS_SYS024_INDEX_1;
        public static final int ATTRS_SYS00E_LEN62_INDEX_46;
        /**
         * Position 0 of ATTRS_SYS034_SYS0D5, holding 16842804, the same first number as five other
         * SYS034 arrays.
         */
        public static final int ATTRS_SYS034_SYS0D5_INDEX_0;
        public static final int ATTRS_SYS034_SYS098_INDEX_35;
        public static final int ATTRS_SYS1B7_LEN10_INDEX_4;
        public static final int ATTRS_SYS024_INDEX_2;
        /**
         * Position 12 of ATTRS_SYS095, holding 2130968960; no named position 11 precedes it.
         */
        public static final int ATTRS_SYS095_INDEX_12;
        public static final int ATTRS_SYS00E_LEN62_INDEX_47;
        public static final int ATTRS_SYS034_SYS0D5_INDEX_1;
        public static final int ATTRS_SYS1B7_LEN10_INDEX_5;
        public static final int ATTRS_SYS024_INDEX_3;
        public static final int ATTRS_SYS00E_LEN62_INDEX_48;
        public static final int ATTRS_SYS034_SYS0D5_INDEX_2;
        public static final int ATTRS_SYS034_SYS098_INDEX_37;
        /**
         * Position 0 of ATTRS_APP043, holding 2130968643; ATTRS_APP043 has no INDEX_n copies.
         */
        public static final int ATTRS_APP043_INDEX_0;
        public static final int ATTRS_SYS1B7_LEN10_INDEX_6;
        public static final int ATTRS_SYS024_INDEX_4;
        public static final int ATTRS_SYS095_INDEX_14;
        public static final int ATTRS_SYS00E_LEN62_INDEX_49;
        public static final int ATTRS_SYS034_SYS0D5_INDEX_3;
        public static final int ATTRS_SYS034_SYS098_INDEX_38;
        public static final int ATTRS_APP043_INDEX_1;
        public static final int ATTRS_SYS1B7_LEN10_INDEX_7;
        public static final int ATTRS_SYS024_INDEX_5;
        public static final int ATTRS_SYS00E_LEN62_INDEX_50;
        public static final int ATTRS_SYS034_SYS0D5_INDEX_4;
        public static final int ATTRS_SYS034_SYS098_INDEX_39;
        public static final int ATTRS_APP043_INDEX_2;
        public static final int ATTRS_SYS1B7_LEN10_INDEX_8;
        public static final int ATTRS_SYS024_INDEX_6;
        public static final int ATTRS_SYS00E_LEN62_INDEX_51;
        public static final int ATTRS_SYS034_SYS0D5_INDEX_5;
        public static final int ATTRS_APP043_INDEX_3;
        public static final int ATTRS_SYS1B7_LEN10_INDEX_9;
        public static final int ATTRS_SYS024_INDEX_7;
        public static final int ATTRS_SYS00E_LEN62_INDEX_0;
        public static final int ATTRS_SYS034_SYS0D5_INDEX_6;
        /**
         * Position 3 of ATTRS_SYS13F_LEN13, holding 2130968714 (AttrIds.ID_7F04008A); INDEX_307 is
         * not declared, while positions 5 to 12 exist as literal INDEX_309 to INDEX_316.
         */
        public static final int ATTRS_SYS13F_LEN13_INDEX_3;
        public static final int ATTRS_APP098_INDEX_0;
        public static final int ATTRS_SYS024_INDEX_8;
        public static final int ATTRS_SYS00E_LEN62_INDEX_1;
        /**
         * Position 0 of ATTRS_APP042, holding 2130968642; positions 1 to 6 are the ones copied
         * into INDEX_257 to INDEX_262.
         */
        public static final int ATTRS_APP042_INDEX_0;
        public static final int ATTRS_APP098_INDEX_1;
        /**
         * Position 0 of ATTRS_SYS1E5, holding 16843237; positions 5 to 7 of that array come as
         * literal INDEX_573 to INDEX_575 instead of named fields.
         */
        public static final int ATTRS_SYS1E5_INDEX_0;
        public static final int ATTRS_SYS024_INDEX_9;
        public static final int ATTRS_SYS00E_LEN62_INDEX_2;
        public static final int ATTRS_SYS00E_LEN62_INDEX_54;
        public static final int ATTRS_APP042_INDEX_1;
        public static final int ATTRS_APP098_INDEX_2;
        public static final int ATTRS_SYS1E5_INDEX_1;
        public static final int ATTRS_SYS024_INDEX_10;
        public static final int ATTRS_APP37D_ALT_INDEX_0;
        public static final int ATTRS_SYS00E_LEN62_INDEX_3;
        public static final int ATTRS_SYS00E_LEN62_INDEX_55;
        public static final int ATTRS_APP042_INDEX_2;
        public static final int ATTRS_APP098_INDEX_3;
        public static final int ATTRS_SYS1E5_INDEX_2;
        public static final int ATTRS_SYS024_INDEX_11;
        public static final int ATTRS_SYS00E_LEN62_INDEX_4;
        public static final int ATTRS_SYS00E_LEN62_INDEX_56;
        public static final int ATTRS_APP042_INDEX_3;
        public static final int ATTRS_APP098_INDEX_4;
        public static final int ATTRS_SYS1E5_INDEX_3;
        public static final int ATTRS_SYS024_INDEX_12;
        /**
         * Position 0 of ATTRS_SYS002_LEN3, holding 16842754; the three positions are copied into
         * INDEX_779 to INDEX_781.
         */
        public static final int ATTRS_SYS002_LEN3_INDEX_0;
        public static final int ATTRS_SYS00E_LEN62_INDEX_5;
        public static final int ATTRS_SYS00E_LEN62_INDEX_57;
        public static final int ATTRS_APP042_INDEX_4;
        public static final int ATTRS_APP098_INDEX_5;
        public static final int ATTRS_SYS1E5_INDEX_4;
        public static final int ATTRS_SYS024_INDEX_13;
        public static final int ATTRS_SYS002_LEN3_INDEX_1;
        public static final int ATTRS_SYS00E_LEN62_INDEX_6;
        public static final int ATTRS_SYS00E_LEN62_INDEX_58;
        public static final int ATTRS_APP042_INDEX_5;
        public static final int ATTRS_APP098_INDEX_6;
        /**
         * Position 0 of ATTRS_SYS109, holding 16843017.
         */
        public static final int ATTRS_SYS109_INDEX_0;
        public static final int ATTRS_SYS024_INDEX_14;
        public static final int ATTRS_SYS002_LEN3_INDEX_2;
        public static final int ATTRS_SYS00E_LEN62_INDEX_7;
        public static final int ATTRS_SYS00E_LEN62_INDEX_59;
        public static final int ATTRS_APP042_INDEX_6;
        public static final int ATTRS_SYS109_INDEX_1;
        /**
         * Position 0 of ATTRS_SYS1B7_LEN20; positions 0 to 15 are copied into INDEX_522 to
         * INDEX_537, 16 and 17 are literal INDEX_538 and INDEX_539, and 18 and 19 are copied
         * again.
         */
        public static final int ATTRS_SYS1B7_LEN20_INDEX_0;
        public static final int ATTRS_SYS024_INDEX_15;
        public static final int ATTRS_SYS00E_LEN62_INDEX_8;
        public static final int ATTRS_SYS00E_LEN62_INDEX_60;
        /**
         * Position 0 of ATTRS_APP0C2, holding 2130968770; all sixteen entries get named positions,
         * copied into INDEX_367 to INDEX_382.
         */
        public static final int ATTRS_APP0C2_INDEX_0;
        /**
         * Position 1 of ATTRS_APP14B; position 0 has no named field and is given only by the
         * literal INDEX_418.
         */
        public static final int ATTRS_APP14B_INDEX_1;
        public static final int ATTRS_SYS109_INDEX_2;
        public static final int ATTRS_SYS1B7_LEN20_INDEX_1;
        /**
         * Position 0 of ATTRS_APP1B7, whose only entry is 2130969015.
         */
        public static final int ATTRS_APP1B7_INDEX_0;
        public static final int ATTRS_SYS024_INDEX_16;
        public static final int ATTRS_APP309_INDEX_0;
        public static final int ATTRS_SYS00E_LEN62_INDEX_9;
        public static final int ATTRS_SYS00E_LEN62_INDEX_61;
        /**
         * Position 0 of ATTRS_APP04A_LEN11, holding 2130968650; this array and ATTRS_APP04A_LEN12
         * share their first two numbers.
         */
        public static final int ATTRS_APP04A_LEN11_INDEX_0;
        public static final int ATTRS_APP0C2_INDEX_1;
        public static final int ATTRS_APP14B_INDEX_2;
        public static final int ATTRS_SYS1B7_LEN20_INDEX_2;
        /**
         * Position 8 of ATTRS_SYS1E5, holding 2130969329.
         */
        public static final int ATTRS_SYS1E5_INDEX_8;
        public static final int ATTRS_SYS024_INDEX_17;
        public static final int ATTRS_APP309_INDEX_1;
        public static final int ATTRS_SYS00E_LEN62_INDEX_10;
        public static final int ATTRS_APP04A_LEN11_INDEX_1;
        public static final int ATTRS_APP0C2_INDEX_2;
        public static final int ATTRS_APP14B_INDEX_3;
        public static final int ATTRS_SYS1B7_LEN20_INDEX_3;
        public static final int ATTRS_SYS1E5_INDEX_9;
        /**
         * Position 0 of ATTRS_APP059, whose single entry is 2130968665.
         */
        public static final int ATTRS_APP059_INDEX_0;
        public static final int ATTRS_APP309_INDEX_2;
        public static final int ATTRS_SYS00E_LEN62_INDEX_11;
        /**
         * Position 0 of ATTRS_SYS034_APP158, holding 16842804.
         */
        public static final int ATTRS_SYS034_APP158_INDEX_0;
        public static final int ATTRS_APP04A_LEN11_INDEX_2;
        /**
         * Position 0 of ATTRS_SYS034_SYS098; there is no named position 1, and positions 2 onward
         * continue below.
         */
        public static final int ATTRS_SYS034_SYS098_INDEX_0;
        public static final int ATTRS_APP0C2_INDEX_3;
        public static final int ATTRS_APP14B_INDEX_4;
        public static final int ATTRS_SYS1B7_LEN20_INDEX_4;
        public static final int ATTRS_APP309_INDEX_3;
        public static final int ATTRS_SYS00E_LEN62_INDEX_12;
        public static final int ATTRS_SYS034_APP158_INDEX_1;
        public static final int ATTRS_APP04A_LEN11_INDEX_3;

        /*
         * Assigned in the static block below with the rest.
         */
        public static final int ATTRS_APP0C2_INDEX_4;
        public static final int ATTRS_SYS1B7_LEN20_INDEX_5;
        /**
         * Position 0 of ATTRS_APP07F, holding 2130968703; position 1 holds 2130969469, the same
         * number as the single entries of ATTRS_APP37D and ATTRS_APP37D_ALT.
         */
        public static final int ATTRS_APP07F_INDEX_0;
        public static final int ATTRS_APP309_INDEX_4;
        public static final int ATTRS_SYS00E_LEN62_INDEX_13;
        public static final int ATTRS_SYS034_APP158_INDEX_2;
        public static final int ATTRS_APP04A_LEN11_INDEX_4;
        public static final int ATTRS_SYS034_SYS098_INDEX_2;
        public static final int ATTRS_APP0C2_INDEX_5;
        /**
         * Position 0 of ATTRS_APP052_LEN2, holding 2130968658.
         */
        public static final int ATTRS_APP052_LEN2_INDEX_0;
        public static final int ATTRS_SYS1B7_LEN20_INDEX_6;
        public static final int ATTRS_APP07F_INDEX_1;
        public static final int ATTRS_APP309_INDEX_5;
        public static final int ATTRS_SYS00E_LEN62_INDEX_14;
        public static final int ATTRS_APP04A_LEN11_INDEX_5;
        public static final int ATTRS_SYS034_SYS098_INDEX_3;
        public static final int ATTRS_APP0C2_INDEX_6;
        public static final int ATTRS_APP052_LEN2_INDEX_1;
        public static final int ATTRS_SYS1B7_LEN20_INDEX_7;
        public static final int ATTRS_APP309_INDEX_6;
        public static final int ATTRS_SYS00E_LEN62_INDEX_15;
        public static final int ATTRS_APP04A_LEN11_INDEX_6;
        public static final int ATTRS_SYS034_SYS098_INDEX_4;
        public static final int ATTRS_APP0C2_INDEX_7;
        public static final int ATTRS_SYS1B7_LEN20_INDEX_8;
        /**
         * Position 0 of ATTRS_APP37D, copied into INDEX_582. ATTRS_APP37D_ALT holds the same
         * single number but is a separate array, reached through INDEX_777.
         */
        public static final int ATTRS_APP37D_INDEX_0;
        /**
         * Position 0 of ATTRS_SYS11F, holding 16843039; all eight positions are copied into
         * INDEX_738 to INDEX_745.
         */
        public static final int ATTRS_SYS11F_INDEX_0;
        public static final int ATTRS_APP309_INDEX_7;
        public static final int ATTRS_SYS00E_LEN62_INDEX_16;
        public static final int ATTRS_APP04A_LEN11_INDEX_7;
        public static final int ATTRS_SYS034_SYS098_INDEX_5;
        public static final int ATTRS_APP0C2_INDEX_8;
        /**
         * Position 0 of ATTRS_SYS00E_LEN17, holding 16842766; positions 0 to 12 are copied into
         * INDEX_427 to INDEX_439.
         */
        public static final int ATTRS_SYS00E_LEN17_INDEX_0;
        public static final int ATTRS_SYS1B7_LEN20_INDEX_9;
        /**
         * Position 0 of ATTRS_SYS0D4_LEN21, holding 16842964; positions 0 to 14 are copied into
         * INDEX_635 to INDEX_649.
         */
        public static final int ATTRS_SYS0D4_LEN21_INDEX_0;
        public static final int ATTRS_SYS11F_INDEX_1;
        public static final int ATTRS_APP309_INDEX_8;
        public static final int ATTRS_SYS00E_LEN62_INDEX_17;
        public static final int ATTRS_APP04A_LEN11_INDEX_8;
        public static final int ATTRS_SYS034_SYS098_INDEX_6;
        public static final int ATTRS_APP0C2_INDEX_9;
        public static final int ATTRS_SYS00E_LEN17_INDEX_1;
        public static final int ATTRS_SYS1B7_LEN20_INDEX_10;
        /**
         * Position 0 of ATTRS_APP2BE, holding 2130969278.
         */
        public static final int ATTRS_APP2BE_INDEX_0;
        public static final int ATTRS_SYS0D4_LEN21_INDEX_1;
        public static final int ATTRS_SYS11F_INDEX_2;
        public static final int ATTRS_APP309_INDEX_9;
        public static final int ATTRS_SYS00E_LEN62_INDEX_18;
        public static final int ATTRS_APP04A_LEN11_INDEX_9;
        public static final int ATTRS_SYS034_SYS098_INDEX_7;
        public static final int ATTRS_APP0C2_INDEX_10;
        public static final int ATTRS_SYS00E_LEN17_INDEX_2;
        public static final int ATTRS_SYS1B7_LEN20_INDEX_11;
        public static final int ATTRS_APP2BE_INDEX_1;
        public static final int ATTRS_SYS0D4_LEN21_INDEX_2;
        public static final int ATTRS_SYS11F_INDEX_3;
        public static final int ATTRS_APP309_INDEX_10;
        public static final int ATTRS_SYS00E_LEN62_INDEX_19;
        public static final int ATTRS_APP04A_LEN11_INDEX_10;
        public static final int ATTRS_SYS034_SYS098_INDEX_8;
        public static final int ATTRS_APP0C2_INDEX_11;
        public static final int ATTRS_SYS00E_LEN17_INDEX_3;
        public static final int ATTRS_SYS1B7_LEN20_INDEX_12;
        public static final int ATTRS_SYS0D4_LEN21_INDEX_3;
        public static final int ATTRS_SYS11F_INDEX_4;
        public static final int ATTRS_APP309_INDEX_11;
        public static final int ATTRS_SYS00E_LEN62_INDEX_20;
        public static final int ATTRS_SYS034_SYS098_INDEX_9;
        public static final int ATTRS_APP0C2_INDEX_12;
        public static final int ATTRS_SYS00E_LEN17_INDEX_4;
        public static final int ATTRS_SYS1B7_LEN20_INDEX_13;
        /**
         * Position 0 of ATTRS_SYS57F, holding 16844159.
         */
        public static final int ATTRS_SYS57F_INDEX_0;
        public static final int ATTRS_SYS0D4_LEN21_INDEX_4;
        public static final int ATTRS_SYS11F_INDEX_5;
        public static final int ATTRS_APP309_INDEX_12;
        public static final int ATTRS_SYS00E_LEN62_INDEX_21;
        public static final int ATTRS_APP04A_LEN12_INDEX_0;
        public static final int ATTRS_SYS034_SYS098_INDEX_10;
        public static final int ATTRS_APP0C2_INDEX_13;
        public static final int ATTRS_SYS00E_LEN17_INDEX_5;
        public static final int ATTRS_SYS1B7_LEN20_INDEX_14;
        public static final int ATTRS_SYS57F_INDEX_1;
        public static final int ATTRS_SYS0D4_LEN21_INDEX_5;
        public static final int ATTRS_SYS11F_INDEX_6;
        public static final int ATTRS_APP309_INDEX_13;
        public static final int ATTRS_SYS00E_LEN62_INDEX_22;
        public static final int ATTRS_APP04A_LEN12_INDEX_1;
        public static final int ATTRS_SYS034_SYS098_INDEX_11;
        public static final int ATTRS_APP0C2_INDEX_14;
        public static final int ATTRS_SYS00E_LEN17_INDEX_6;
        public static final int ATTRS_SYS1B7_LEN20_INDEX_15;
        public static final int ATTRS_SYS0D4_LEN21_INDEX_6;
        public static final int ATTRS_SYS11F_INDEX_7;
        public static final int ATTRS_APP309_INDEX_14;
        public static final int ATTRS_SYS00E_LEN62_INDEX_23;
        /**
         * Position 0 of ATTRS_SYS0D4_LEN8; all eight positions are copied into INDEX_70 to
         * INDEX_77.
         */
        public static final int ATTRS_SYS0D4_LEN8_INDEX_0;
        public static final int ATTRS_APP04A_LEN12_INDEX_2;
        public static final int ATTRS_SYS034_SYS098_INDEX_12;
        public static final int ATTRS_APP0C2_INDEX_15;
        public static final int ATTRS_SYS00E_LEN17_INDEX_7;
        /**
         * Position 0 of ATTRS_SYS034_SYS57F, holding 16842804; the SYS57F part of the name is its
         * second entry, 16844159.
         */
        public static final int ATTRS_SYS034_SYS57F_INDEX_0;
        public static final int ATTRS_SYS0D4_LEN21_INDEX_7;
        public static final int ATTRS_APP309_INDEX_15;
        public static final int ATTRS_SYS00E_LEN62_INDEX_24;
        public static final int ATTRS_SYS0D4_LEN8_INDEX_1;
        public static final int ATTRS_APP04A_LEN12_INDEX_3;
        public static final int ATTRS_SYS034_SYS098_INDEX_13;
        public static final int ATTRS_SYS00E_LEN17_INDEX_8;
        public static final int ATTRS_SYS034_SYS57F_INDEX_1;
        public static final int ATTRS_SYS0D4_LEN21_INDEX_8;
        public static final int ATTRS_APP309_INDEX_16;
        public static final int ATTRS_SYS00E_LEN62_INDEX_25;
        public static final int ATTRS_SYS0D4_LEN8_INDEX_2;
        public static final int ATTRS_APP04A_LEN12_INDEX_4;
        public static final int ATTRS_SYS034_SYS098_INDEX_14;
        /**
         * Position 0 of ATTRS_APP1E4, holding 2130969060.
         */
        public static final int ATTRS_APP1E4_INDEX_0;
        public static final int ATTRS_SYS00E_LEN17_INDEX_9;
        /**
         * Position 18 of ATTRS_SYS1B7_LEN20, holding 2130969329; named positions 16 and 17 are not
         * declared.
         */
        public static final int ATTRS_SYS1B7_LEN20_INDEX_18;
        public static final int ATTRS_SYS034_SYS57F_INDEX_2;
        public static final int ATTRS_SYS0D4_LEN21_INDEX_9;
        public static final int ATTRS_APP309_INDEX_17;
        public static final int ATTRS_SYS00E_LEN62_INDEX_26;
        public static final int ATTRS_SYS0D4_LEN8_INDEX_3;
        public static final int ATTRS_APP04A_LEN12_INDEX_5;
        public static final int ATTRS_SYS034_SYS098_INDEX_15;
        public static final int ATTRS_APP1E4_INDEX_1;
        public static final int ATTRS_SYS00E_LEN17_INDEX_10;
        /**
         * Position 0 of ATTRS_APP273, holding 2130969203.
         */
        public static final int ATTRS_APP273_INDEX_0;
        public static final int ATTRS_SYS1B7_LEN20_INDEX_19;
        public static final int ATTRS_SYS0D4_LEN21_INDEX_10;
        public static final int ATTRS_APP309_INDEX_18;
        public static final int ATTRS_SYS00E_LEN62_INDEX_27;
        public static final int ATTRS_SYS0D4_LEN8_INDEX_4;
        public static final int ATTRS_APP04A_LEN12_INDEX_6;
        public static final int ATTRS_SYS034_SYS098_INDEX_16;
        public static final int ATTRS_SYS00E_LEN17_INDEX_11;
        public static final int ATTRS_APP273_INDEX_1;
        public static final int ATTRS_SYS0D4_LEN21_INDEX_11;
        public static final int ATTRS_APP309_INDEX_19;
        public static final int ATTRS_SYS00E_LEN62_INDEX_28;
        public static final int ATTRS_SYS0D4_LEN8_INDEX_5;
        public static final int ATTRS_APP04A_LEN12_INDEX_7;
        public static final int ATTRS_SYS034_SYS098_INDEX_17;
        public static final int ATTRS_SYS00E_LEN17_INDEX_12;
        public static final int ATTRS_APP273_INDEX_2;
        /**
         * Position 0 of ATTRS_APP097, holding 2130968727.
         */
        public static final int ATTRS_APP097_INDEX_0;
        public static final int ATTRS_SYS0D4_LEN21_INDEX_12;
        public static final int ATTRS_APP309_INDEX_20;
        public static final int ATTRS_SYS00E_LEN62_INDEX_29;
        public static final int ATTRS_SYS0D4_LEN8_INDEX_6;
        public static final int ATTRS_APP04A_LEN12_INDEX_8;
        public static final int ATTRS_SYS034_SYS098_INDEX_18;
        public static final int ATTRS_APP097_INDEX_1;
        public static final int ATTRS_SYS0D4_LEN21_INDEX_13;
        public static final int ATTRS_APP309_INDEX_21;
        public static final int ATTRS_SYS00E_LEN62_INDEX_30;
        public static final int ATTRS_SYS0D4_LEN8_INDEX_7;
        public static final int ATTRS_APP04A_LEN12_INDEX_9;
        public static final int ATTRS_SYS034_SYS098_INDEX_19;
        public static final int ATTRS_APP097_INDEX_2;
        public static final int ATTRS_SYS0D4_LEN21_INDEX_14;
        /**
         * Position 0 of ATTRS_APP0FD, copied into INDEX_701.
         */
        public static final int ATTRS_APP0FD_INDEX_0;
        public static final int ATTRS_APP309_INDEX_22;
        public static final int ATTRS_SYS00E_LEN62_INDEX_31;
        /**
         * Blank array fields, each filled once in the first static block below. The name gives the
         * first id in hex after the 0x7F04 or 0x0101 prefix; for example APP041 is 0x7F040041 =
         * 2130968641 and SYS034 is 0x01010034 = 16842752 + 52 = 16842804.
         */
        public static final int[] ATTRS_APP041_LEN29;
        public static final int[] ATTRS_SYS0B3_LEN1;
        public static final int[] ATTRS_SYS13F_LEN1;
        /**
         * Filled with a zero-length array; ATTRS_34 points at the same object.
         */
        public static final int[] ATTRS_EMPTY;
        public static final int[] ATTRS_APP041_LEN6;
        public static final int[] ATTRS_APP166;
        public static final int[] ATTRS_SYS0F2;
        public static final int[] ATTRS_SYS11C;
        public static final int[] ATTRS_SYS0D0_LEN2;
        public static final int[] ATTRS_SYS199_LEN4;
        public static final int[] ATTRS_SYS0D4_LEN8;
        public static final int[] ATTRS_APP2E8;
        public static final int[] ATTRS_APP21B;
        public static final int[] ATTRS_SYS119;
        public static final int[] ATTRS_SYS142;
        public static final int[] ATTRS_SYS034_SYS16D;
        public static final int[] ATTRS_SYS034_APP03C;
        public static final int[] ATTRS_SYS057;
        public static final int[] ATTRS_APP042;
        public static final int[] ATTRS_APP04A_LEN11;
        public static final int[] ATTRS_APP04A_LEN12;
        public static final int[] ATTRS_SYS440;
        public static final int[] ATTRS_APP02E;
        public static final int[] ATTRS_SYS13F_LEN13;
        public static final int[] ATTRS_SYS034_SYS098;
        public static final int[] ATTRS_APP098;
        public static final int[] ATTRS_APP0C2;
        public static final int[] ATTRS_APP1E4;
        public static final int[] ATTRS_SYS1A5_LEN5;
        public static final int[] ATTRS_SYS107;
        public static final int[] ATTRS_APP1D4;
        public static final int[] ATTRS_SYS0B3_LEN7;
        public static final int[] ATTRS_APP039;
        public static final int[] ATTRS_APP14B;
        public static final int[] ATTRS_APP052_LEN2;
        public static final int[] ATTRS_SYS00E_LEN17;
        public static final int[] ATTRS_APP052_LEN1;
        public static final int[] ATTRS_APP1CC;
        public static final int[] ATTRS_APP181;
        public static final int[] ATTRS_SYS532;
        public static final int[] ATTRS_SYS109;
        public static final int[] ATTRS_SYS19D;
        public static final int[] ATTRS_SYS1A5_LEN2;
        public static final int[] ATTRS_APP273;
        public static final int[] ATTRS_SYS0AF_LEN9;
        public static final int[] ATTRS_SYS0B3_LEN4;
        public static final int[] ATTRS_SYS2AC;
        public static final int[] ATTRS_APP043;
        public static final int[] ATTRS_APP244;
        public static final int[] ATTRS_SYS1B7_LEN20;
        public static final int[] ATTRS_APP097;
        public static final int[] ATTRS_SYS20D;
        public static final int[] ATTRS_SYS1B7_LEN10;
        public static final int[] ATTRS_SYS1E5;
        public static final int[] ATTRS_APP07F;
        public static final int[] ATTRS_APP37D;
        public static final int[] ATTRS_APP2BE;
        public static final int[] ATTRS_SYS57F;
        public static final int[] ATTRS_SYS034_SYS57F;
        public static final int[] ATTRS_SYS00E_LEN6;
        public static final int[] ATTRS_SYS002_LEN23;
        public static final int[] ATTRS_SYS0AE;
        public static final int[] ATTRS_SYS0D4_LEN21;
        public static final int[] ATTRS_SYS176;
        public static final int[] ATTRS_APP2E7;
        public static final int[] ATTRS_APP272;
        public static final int[] ATTRS_SYS0C4_LEN12;
        public static final int[] ATTRS_APP1B7;
        public static final int[] ATTRS_APP059;
        public static final int[] ATTRS_SYS0DA;
        public static final int[] ATTRS_APP0FD;
        public static final int[] ATTRS_APP2F1;
        public static final int[] ATTRS_SYS024;
        public static final int[] ATTRS_APP2D7;
        public static final int[] ATTRS_SYS11F;
        public static final int[] ATTRS_SYS0B2;
        /**
         * Holds the same six numbers as ATTRS_SYS11C but is a separate array, so a reference
         * comparison between the two is false and a write to one is not seen in the other.
         */
        public static final int[] ATTRS_SYS11C_ALT;
        public static final int[] ATTRS_SYS199_LEN1;
        public static final int[] ATTRS_SYS124;
        /**
         * A one-entry array equal in content to ATTRS_APP37D but a separate object.
         */
        public static final int[] ATTRS_APP37D_ALT;
        public static final int[] ATTRS_SYS002_LEN3;
        public static final int[] ATTRS_APP309;
        public static final int[] ATTRS_SYS095;
        public static final int[] ATTRS_SYS00E_LEN62;
        public static final int[] ATTRS_SYS034_APP158;
        public static final int[] ATTRS_SYS0AF_LEN30;
        public static final int[] ATTRS_SYS034_SYS0D5;
        public static final int[] ATTRS_SYS000;
        public static final int[] ATTRS_SYS0D4_LEN3;
        public static final int[] ATTRS_SYS0C4_LEN1;
        /**
         * Last array field; like the others, Java requires it to be assigned exactly once in a
         * static initializer, which the block below does.
         */
        public static final int[] ATTRS_SYS0D0_LEN3;

        static {
            // Runs when IndexConstants initializes and must come before the next static block,
            // which reads these fields. The named positions are literal numbers matching the
            // names' suffixes; within this block their order has no effect, since none reads
            // another.
            ATTRS_APP04A_LEN12_INDEX_10 = 10;
            ATTRS_SYS034_SYS098_INDEX_20 = 20;
            ATTRS_SYS00E_LEN17_INDEX_15 = 15;
            ATTRS_SYS0D4_LEN21_INDEX_15 = 15;
            ATTRS_APP0FD_INDEX_1 = 1;
            ATTRS_APP309_INDEX_23 = 23;
            ATTRS_SYS00E_LEN62_INDEX_32 = 32;
            ATTRS_APP04A_LEN12_INDEX_11 = 11;
            ATTRS_SYS034_SYS098_INDEX_21 = 21;
            ATTRS_SYS00E_LEN17_INDEX_16 = 16;
            ATTRS_SYS0D4_LEN21_INDEX_16 = 16;
            ATTRS_APP0FD_INDEX_2 = 2;
            ATTRS_APP309_INDEX_24 = 24;
            ATTRS_SYS00E_LEN62_INDEX_33 = 33;
            ATTRS_SYS034_SYS098_INDEX_22 = 22;
            ATTRS_SYS20D_INDEX_1 = 1;
            ATTRS_SYS0D4_LEN21_INDEX_17 = 17;
            ATTRS_APP0FD_INDEX_3 = 3;
            ATTRS_SYS00E_LEN62_INDEX_34 = 34;
            ATTRS_SYS440_INDEX_0 = 0;
            ATTRS_SYS034_SYS098_INDEX_23 = 23;
            ATTRS_APP052_LEN1_INDEX_0 = 0;
            ATTRS_SYS20D_INDEX_2 = 2;
            ATTRS_SYS0D4_LEN21_INDEX_18 = 18;
            ATTRS_APP0FD_INDEX_4 = 4;
            ATTRS_SYS095_INDEX_0 = 0;
            ATTRS_SYS00E_LEN62_INDEX_35 = 35;
            ATTRS_SYS440_INDEX_1 = 1;
            ATTRS_SYS034_SYS098_INDEX_24 = 24;
            ATTRS_SYS20D_INDEX_3 = 3;
            ATTRS_SYS0D4_LEN21_INDEX_19 = 19;
            ATTRS_APP0FD_INDEX_5 = 5;
            ATTRS_SYS095_INDEX_1 = 1;
            ATTRS_SYS00E_LEN62_INDEX_36 = 36;
            ATTRS_SYS440_INDEX_2 = 2;
            ATTRS_SYS034_SYS098_INDEX_25 = 25;
            ATTRS_APP1CC_INDEX_0 = 0;
            ATTRS_SYS20D_INDEX_4 = 4;
            ATTRS_SYS0D4_LEN21_INDEX_20 = 20;
            ATTRS_APP0FD_INDEX_6 = 6;
            ATTRS_SYS095_INDEX_2 = 2;
            ATTRS_SYS00E_LEN62_INDEX_37 = 37;
            ATTRS_APP21B_INDEX_0 = 0;
            ATTRS_SYS440_INDEX_3 = 3;
            ATTRS_SYS034_SYS098_INDEX_26 = 26;
            ATTRS_APP1CC_INDEX_1 = 1;
            ATTRS_SYS20D_INDEX_5 = 5;
            ATTRS_APP0FD_INDEX_7 = 7;
            ATTRS_SYS095_INDEX_3 = 3;
            ATTRS_SYS00E_LEN62_INDEX_38 = 38;
            ATTRS_APP21B_INDEX_1 = 1;
            ATTRS_SYS440_INDEX_4 = 4;
            ATTRS_SYS034_SYS098_INDEX_27 = 27;
            ATTRS_SYS20D_INDEX_6 = 6;
            ATTRS_APP0FD_INDEX_8 = 8;
            ATTRS_SYS095_INDEX_4 = 4;
            ATTRS_SYS00E_LEN62_INDEX_39 = 39;
            ATTRS_SYS440_INDEX_5 = 5;
            ATTRS_SYS034_SYS098_INDEX_28 = 28;
            ATTRS_SYS20D_INDEX_7 = 7;
            ATTRS_APP0FD_INDEX_9 = 9;
            ATTRS_SYS095_INDEX_5 = 5;
            ATTRS_SYS00E_LEN62_INDEX_40 = 40;
            ATTRS_SYS440_INDEX_6 = 6;
            ATTRS_SYS034_SYS098_INDEX_29 = 29;
            ATTRS_SYS20D_INDEX_8 = 8;
            ATTRS_SYS095_INDEX_6 = 6;
            ATTRS_SYS00E_LEN62_INDEX_41 = 41;
            ATTRS_SYS440_INDEX_7 = 7;
            ATTRS_SYS034_SYS098_INDEX_30 = 30;
            ATTRS_APP2F1_INDEX_0 = 0;
            ATTRS_SYS095_INDEX_7 = 7;
            ATTRS_SYS00E_LEN62_INDEX_42 = 42;
            ATTRS_SYS440_INDEX_8 = 8;
            ATTRS_SYS034_SYS098_INDEX_31 = 31;
            ATTRS_SYS1B7_LEN10_INDEX_0 = 0;
            ATTRS_APP2F1_INDEX_1 = 1;
            ATTRS_SYS095_INDEX_8 = 8;
            ATTRS_SYS00E_LEN62_INDEX_43 = 43;
            ATTRS_SYS440_INDEX_9 = 9;
            ATTRS_SYS034_SYS098_INDEX_32 = 32;
            ATTRS_SYS1B7_LEN10_INDEX_1 = 1;
            ATTRS_SYS095_INDEX_9 = 9;
            ATTRS_SYS00E_LEN62_INDEX_44 = 44;
            ATTRS_SYS440_INDEX_10 = 10;
            ATTRS_SYS034_SYS098_INDEX_33 = 33;
            ATTRS_SYS1B7_LEN10_INDEX_2 = 2;
            ATTRS_SYS024_INDEX_0 = 0;
            ATTRS_SYS095_INDEX_10 = 10;
            ATTRS_SYS00E_LEN62_INDEX_45 = 45;
            ATTRS_SYS034_SYS098_INDEX_34 = 34;
            ATTRS_SYS1B7_LEN10_INDEX_3 = 3;
            ATTRS_SYS024_INDEX_1 = 1;
            ATTRS_SYS00E_LEN62_INDEX_46 = 46;
            ATTRS_SYS034_SYS0D5_INDEX_0 = 0;
            ATTRS_SYS034_SYS098_INDEX_35 = 35;
            ATTRS_SYS1B7_LEN10_INDEX_4 = 4;
            ATTRS_SYS024_INDEX_2 = 2;
            ATTRS_SYS095_INDEX_12 = 12;
            ATTRS_SYS00E_LEN62_INDEX_47 = 47;
            ATTRS_SYS034_SYS0D5_INDEX_1 = 1;
            ATTRS_SYS1B7_LEN10_INDEX_5 = 5;
            ATTRS_SYS024_INDEX_3 = 3;
            ATTRS_SYS00E_LEN62_INDEX_48 = 48;
            ATTRS_SYS034_SYS0D5_INDEX_2 = 2;
            ATTRS_SYS034_SYS098_INDEX_37 = 37;
            ATTRS_APP043_INDEX_0 = 0;
            ATTRS_SYS1B7_LEN10_INDEX_6 = 6;
            ATTRS_SYS024_INDEX_4 = 4;
            ATTRS_SYS095_INDEX_14 = 14;
            ATTRS_SYS00E_LEN62_INDEX_49 = 49;
            ATTRS_SYS034_SYS0D5_INDEX_3 = 3;
            ATTRS_SYS034_SYS098_INDEX_38 = 38;
            ATTRS_APP043_INDEX_1 = 1;
            ATTRS_SYS1B7_LEN10_INDEX_7 = 7;
            ATTRS_SYS024_INDEX_5 = 5;
            ATTRS_SYS00E_LEN62_INDEX_50 = 50;
            ATTRS_SYS034_SYS0D5_INDEX_4 = 4;
            ATTRS_SYS034_SYS098_INDEX_39 = 39;
            ATTRS_APP043_INDEX_2 = 2;
            ATTRS_SYS1B7_LEN10_INDEX_8 = 8;
            ATTRS_SYS024_INDEX_6 = 6;
            ATTRS_SYS00E_LEN62_INDEX_51 = 51;
            ATTRS_SYS034_SYS0D5_INDEX_5 = 5;
            ATTRS_APP043_INDEX_3 = 3;
            ATTRS_SYS1B7_LEN10_INDEX_9 = 9;
            ATTRS_SYS024_INDEX_7 = 7;
            // Position 0 of ATTRS_SYS00E_LEN62 is assigned after position 51; order inside the
            // block does not matter because the right-hand sides are literals.
            ATTRS_SYS00E_LEN62_INDEX_0 = 0;
            ATTRS_SYS034_SYS0D5_INDEX_6 = 6;
            // The only named position for ATTRS_SYS13F_LEN13; it selects 2130968714.
            ATTRS_SYS13F_LEN13_INDEX_3 = 3;
            ATTRS_APP098_INDEX_0 = 0;
            ATTRS_SYS024_INDEX_8 = 8;
            ATTRS_SYS00E_LEN62_INDEX_1 = 1;
            ATTRS_APP042_INDEX_0 = 0;
            ATTRS_APP098_INDEX_1 = 1;
            ATTRS_SYS1E5_INDEX_0 = 0;
            ATTRS_SYS024_INDEX_9 = 9;
            ATTRS_SYS00E_LEN62_INDEX_2 = 2;
            ATTRS_SYS00E_LEN62_INDEX_54 = 54;
            ATTRS_APP042_INDEX_1 = 1;
            ATTRS_APP098_INDEX_2 = 2;
            ATTRS_SYS1E5_INDEX_1 = 1;
            ATTRS_SYS024_INDEX_10 = 10;
            ATTRS_APP37D_ALT_INDEX_0 = 0;
            ATTRS_SYS00E_LEN62_INDEX_3 = 3;
            ATTRS_SYS00E_LEN62_INDEX_55 = 55;
            ATTRS_APP042_INDEX_2 = 2;
            ATTRS_APP098_INDEX_3 = 3;
            ATTRS_SYS1E5_INDEX_2 = 2;
            ATTRS_SYS024_INDEX_11 = 11;
            ATTRS_SYS00E_LEN62_INDEX_4 = 4;
            ATTRS_SYS00E_LEN62_INDEX_56 = 56;
            ATTRS_APP042_INDEX_3 = 3;
            ATTRS_APP098_INDEX_4 = 4;
            ATTRS_SYS1E5_INDEX_3 = 3;
            ATTRS_SYS024_INDEX_12 = 12;
            ATTRS_SYS002_LEN3_INDEX_0 = 0;
            ATTRS_SYS00E_LEN62_INDEX_5 = 5;
            ATTRS_SYS00E_LEN62_INDEX_57 = 57;
            ATTRS_APP042_INDEX_4 = 4;
            ATTRS_APP098_INDEX_5 = 5;
            ATTRS_SYS1E5_INDEX_4 = 4;
            ATTRS_SYS024_INDEX_13 = 13;
            ATTRS_SYS002_LEN3_INDEX_1 = 1;
            ATTRS_SYS00E_LEN62_INDEX_6 = 6;
            ATTRS_SYS00E_LEN62_INDEX_58 = 58;
            ATTRS_APP042_INDEX_5 = 5;
            ATTRS_APP098_INDEX_6 = 6;
            ATTRS_SYS109_INDEX_0 = 0;
            ATTRS_SYS024_INDEX_14 = 14;
            ATTRS_SYS002_LEN3_INDEX_2 = 2;
            ATTRS_SYS00E_LEN62_INDEX_7 = 7;
            ATTRS_SYS00E_LEN62_INDEX_59 = 59;
            ATTRS_APP042_INDEX_6 = 6;
            ATTRS_SYS109_INDEX_1 = 1;
            ATTRS_SYS1B7_LEN20_INDEX_0 = 0;
            ATTRS_SYS024_INDEX_15 = 15;
            ATTRS_SYS00E_LEN62_INDEX_8 = 8;
            ATTRS_SYS00E_LEN62_INDEX_60 = 60;
            ATTRS_APP0C2_INDEX_0 = 0;
            ATTRS_APP14B_INDEX_1 = 1;
            ATTRS_SYS109_INDEX_2 = 2;
            ATTRS_SYS1B7_LEN20_INDEX_1 = 1;
            ATTRS_APP1B7_INDEX_0 = 0;
            ATTRS_SYS024_INDEX_16 = 16;
            ATTRS_APP309_INDEX_0 = 0;
            ATTRS_SYS00E_LEN62_INDEX_9 = 9;
            ATTRS_SYS00E_LEN62_INDEX_61 = 61;
            ATTRS_APP04A_LEN11_INDEX_0 = 0;
            ATTRS_APP0C2_INDEX_1 = 1;
            ATTRS_APP14B_INDEX_2 = 2;
            ATTRS_SYS1B7_LEN20_INDEX_2 = 2;
            ATTRS_SYS1E5_INDEX_8 = 8;
            ATTRS_SYS024_INDEX_17 = 17;
            ATTRS_APP309_INDEX_1 = 1;
            ATTRS_SYS00E_LEN62_INDEX_10 = 10;
            ATTRS_APP04A_LEN11_INDEX_1 = 1;
            ATTRS_APP0C2_INDEX_2 = 2;
            ATTRS_APP14B_INDEX_3 = 3;
            ATTRS_SYS1B7_LEN20_INDEX_3 = 3;
            ATTRS_SYS1E5_INDEX_9 = 9;
            ATTRS_APP059_INDEX_0 = 0;
            ATTRS_APP309_INDEX_2 = 2;
            ATTRS_SYS00E_LEN62_INDEX_11 = 11;
            ATTRS_SYS034_APP158_INDEX_0 = 0;
            ATTRS_APP04A_LEN11_INDEX_2 = 2;
            ATTRS_SYS034_SYS098_INDEX_0 = 0;
            ATTRS_APP0C2_INDEX_3 = 3;
            ATTRS_APP14B_INDEX_4 = 4;
            ATTRS_SYS1B7_LEN20_INDEX_4 = 4;
            ATTRS_APP309_INDEX_3 = 3;
            ATTRS_SYS00E_LEN62_INDEX_12 = 12;
            ATTRS_SYS034_APP158_INDEX_1 = 1;
            ATTRS_APP04A_LEN11_INDEX_3 = 3;
            ATTRS_APP0C2_INDEX_4 = 4;
            ATTRS_SYS1B7_LEN20_INDEX_5 = 5;
            ATTRS_APP07F_INDEX_0 = 0;
            ATTRS_APP309_INDEX_4 = 4;
            ATTRS_SYS00E_LEN62_INDEX_13 = 13;
            ATTRS_SYS034_APP158_INDEX_2 = 2;
            ATTRS_APP04A_LEN11_INDEX_4 = 4;
            ATTRS_SYS034_SYS098_INDEX_2 = 2;
            ATTRS_APP0C2_INDEX_5 = 5;
            ATTRS_APP052_LEN2_INDEX_0 = 0;
            ATTRS_SYS1B7_LEN20_INDEX_6 = 6;
            ATTRS_APP07F_INDEX_1 = 1;
            ATTRS_APP309_INDEX_5 = 5;
            ATTRS_SYS00E_LEN62_INDEX_14 = 14;
            ATTRS_APP04A_LEN11_INDEX_5 = 5;
            ATTRS_SYS034_SYS098_INDEX_3 = 3;
            ATTRS_APP0C2_INDEX_6 = 6;
            ATTRS_APP052_LEN2_INDEX_1 = 1;
            ATTRS_SYS1B7_LEN20_INDEX_7 = 7;
            ATTRS_APP309_INDEX_6 = 6;
            ATTRS_SYS00E_LEN62_INDEX_15 = 15;
            ATTRS_APP04A_LEN11_INDEX_6 = 6;
            ATTRS_SYS034_SYS098_INDEX_4 = 4;
            ATTRS_APP0C2_INDEX_7 = 7;
            ATTRS_SYS1B7_LEN20_INDEX_8 = 8;
            ATTRS_APP37D_INDEX_0 = 0;
            ATTRS_SYS11F_INDEX_0 = 0;
            ATTRS_APP309_INDEX_7 = 7;
            ATTRS_SYS00E_LEN62_INDEX_16 = 16;
            ATTRS_APP04A_LEN11_INDEX_7 = 7;
            ATTRS_SYS034_SYS098_INDEX_5 = 5;
            ATTRS_APP0C2_INDEX_8 = 8;
            ATTRS_SYS00E_LEN17_INDEX_0 = 0;
            ATTRS_SYS1B7_LEN20_INDEX_9 = 9;
            ATTRS_SYS0D4_LEN21_INDEX_0 = 0;
            ATTRS_SYS11F_INDEX_1 = 1;
            ATTRS_APP309_INDEX_8 = 8;
            ATTRS_SYS00E_LEN62_INDEX_17 = 17;
            ATTRS_APP04A_LEN11_INDEX_8 = 8;
            ATTRS_SYS034_SYS098_INDEX_6 = 6;
            ATTRS_APP0C2_INDEX_9 = 9;
            ATTRS_SYS00E_LEN17_INDEX_1 = 1;
            ATTRS_SYS1B7_LEN20_INDEX_10 = 10;
            ATTRS_APP2BE_INDEX_0 = 0;
            ATTRS_SYS0D4_LEN21_INDEX_1 = 1;
            ATTRS_SYS11F_INDEX_2 = 2;
            ATTRS_APP309_INDEX_9 = 9;
            ATTRS_SYS00E_LEN62_INDEX_18 = 18;
            ATTRS_APP04A_LEN11_INDEX_9 = 9;
            ATTRS_SYS034_SYS098_INDEX_7 = 7;
            ATTRS_APP0C2_INDEX_10 = 10;
            ATTRS_SYS00E_LEN17_INDEX_2 = 2;
            ATTRS_SYS1B7_LEN20_INDEX_11 = 11;
            ATTRS_APP2BE_INDEX_1 = 1;
            ATTRS_SYS0D4_LEN21_INDEX_2 = 2;
            ATTRS_SYS11F_INDEX_3 = 3;
            ATTRS_APP309_INDEX_10 = 10;
            ATTRS_SYS00E_LEN62_INDEX_19 = 19;
            ATTRS_APP04A_LEN11_INDEX_10 = 10;
            ATTRS_SYS034_SYS098_INDEX_8 = 8;
            ATTRS_APP0C2_INDEX_11 = 11;
            ATTRS_SYS00E_LEN17_INDEX_3 = 3;
            ATTRS_SYS1B7_LEN20_INDEX_12 = 12;
            ATTRS_SYS0D4_LEN21_INDEX_3 = 3;
            ATTRS_SYS11F_INDEX_4 = 4;
            ATTRS_APP309_INDEX_11 = 11;
            ATTRS_SYS00E_LEN62_INDEX_20 = 20;
            ATTRS_SYS034_SYS098_INDEX_9 = 9;
            ATTRS_APP0C2_INDEX_12 = 12;
            ATTRS_SYS00E_LEN17_INDEX_4 = 4;
            ATTRS_SYS1B7_LEN20_INDEX_13 = 13;
            ATTRS_SYS57F_INDEX_0 = 0;
            ATTRS_SYS0D4_LEN21_INDEX_4 = 4;
            ATTRS_SYS11F_INDEX_5 = 5;
            ATTRS_APP309_INDEX_12 = 12;
            ATTRS_SYS00E_LEN62_INDEX_21 = 21;
            ATTRS_APP04A_LEN12_INDEX_0 = 0;
            ATTRS_SYS034_SYS098_INDEX_10 = 10;
            ATTRS_APP0C2_INDEX_13 = 13;
            ATTRS_SYS00E_LEN17_INDEX_5 = 5;
            ATTRS_SYS1B7_LEN20_INDEX_14 = 14;
            ATTRS_SYS57F_INDEX_1 = 1;
            ATTRS_SYS0D4_LEN21_INDEX_5 = 5;
            ATTRS_SYS11F_INDEX_6 = 6;
            ATTRS_APP309_INDEX_13 = 13;
            ATTRS_SYS00E_LEN62_INDEX_22 = 22;
            ATTRS_APP04A_LEN12_INDEX_1 = 1;
            ATTRS_SYS034_SYS098_INDEX_11 = 11;
            ATTRS_APP0C2_INDEX_14 = 14;
            ATTRS_SYS00E_LEN17_INDEX_6 = 6;
            ATTRS_SYS1B7_LEN20_INDEX_15 = 15;
            ATTRS_SYS0D4_LEN21_INDEX_6 = 6;
            ATTRS_SYS11F_INDEX_7 = 7;
            ATTRS_APP309_INDEX_14 = 14;
            ATTRS_SYS00E_LEN62_INDEX_23 = 23;
            ATTRS_SYS0D4_LEN8_INDEX_0 = 0;
            ATTRS_APP04A_LEN12_INDEX_2 = 2;
            ATTRS_SYS034_SYS098_INDEX_12 = 12;
            ATTRS_APP0C2_INDEX_15 = 15;
            ATTRS_SYS00E_LEN17_INDEX_7 = 7;
            ATTRS_SYS034_SYS57F_INDEX_0 = 0;
            ATTRS_SYS0D4_LEN21_INDEX_7 = 7;
            ATTRS_APP309_INDEX_15 = 15;
            ATTRS_SYS00E_LEN62_INDEX_24 = 24;
            ATTRS_SYS0D4_LEN8_INDEX_1 = 1;
            ATTRS_APP04A_LEN12_INDEX_3 = 3;
            ATTRS_SYS034_SYS098_INDEX_13 = 13;
            ATTRS_SYS00E_LEN17_INDEX_8 = 8;
            ATTRS_SYS034_SYS57F_INDEX_1 = 1;
            ATTRS_SYS0D4_LEN21_INDEX_8 = 8;
            ATTRS_APP309_INDEX_16 = 16;
            ATTRS_SYS00E_LEN62_INDEX_25 = 25;
            ATTRS_SYS0D4_LEN8_INDEX_2 = 2;
            ATTRS_APP04A_LEN12_INDEX_4 = 4;
            ATTRS_SYS034_SYS098_INDEX_14 = 14;
            ATTRS_APP1E4_INDEX_0 = 0;
            ATTRS_SYS00E_LEN17_INDEX_9 = 9;
            ATTRS_SYS1B7_LEN20_INDEX_18 = 18;
            ATTRS_SYS034_SYS57F_INDEX_2 = 2;
            ATTRS_SYS0D4_LEN21_INDEX_9 = 9;
            ATTRS_APP309_INDEX_17 = 17;
            ATTRS_SYS00E_LEN62_INDEX_26 = 26;
            ATTRS_SYS0D4_LEN8_INDEX_3 = 3;
            ATTRS_APP04A_LEN12_INDEX_5 = 5;
            ATTRS_SYS034_SYS098_INDEX_15 = 15;
            ATTRS_APP1E4_INDEX_1 = 1;
            ATTRS_SYS00E_LEN17_INDEX_10 = 10;
            ATTRS_APP273_INDEX_0 = 0;
            ATTRS_SYS1B7_LEN20_INDEX_19 = 19;
            ATTRS_SYS0D4_LEN21_INDEX_10 = 10;
            ATTRS_APP309_INDEX_18 = 18;
            ATTRS_SYS00E_LEN62_INDEX_27 = 27;
            ATTRS_SYS0D4_LEN8_INDEX_4 = 4;
            ATTRS_APP04A_LEN12_INDEX_6 = 6;
            ATTRS_SYS034_SYS098_INDEX_16 = 16;
            ATTRS_SYS00E_LEN17_INDEX_11 = 11;
            ATTRS_APP273_INDEX_1 = 1;
            ATTRS_SYS0D4_LEN21_INDEX_11 = 11;
            ATTRS_APP309_INDEX_19 = 19;
            ATTRS_SYS00E_LEN62_INDEX_28 = 28;
            ATTRS_SYS0D4_LEN8_INDEX_5 = 5;
            ATTRS_APP04A_LEN12_INDEX_7 = 7;
            ATTRS_SYS034_SYS098_INDEX_17 = 17;
            ATTRS_SYS00E_LEN17_INDEX_12 = 12;
            ATTRS_APP273_INDEX_2 = 2;
            ATTRS_APP097_INDEX_0 = 0;
            ATTRS_SYS0D4_LEN21_INDEX_12 = 12;
            ATTRS_APP309_INDEX_20 = 20;
            ATTRS_SYS00E_LEN62_INDEX_29 = 29;
            ATTRS_SYS0D4_LEN8_INDEX_6 = 6;
            ATTRS_APP04A_LEN12_INDEX_8 = 8;
            ATTRS_SYS034_SYS098_INDEX_18 = 18;
            ATTRS_APP097_INDEX_1 = 1;
            ATTRS_SYS0D4_LEN21_INDEX_13 = 13;
            ATTRS_APP309_INDEX_21 = 21;
            ATTRS_SYS00E_LEN62_INDEX_30 = 30;
            ATTRS_SYS0D4_LEN8_INDEX_7 = 7;
            ATTRS_APP04A_LEN12_INDEX_9 = 9;
            ATTRS_SYS034_SYS098_INDEX_19 = 19;
            ATTRS_APP097_INDEX_2 = 2;
            ATTRS_SYS0D4_LEN21_INDEX_14 = 14;
            ATTRS_APP0FD_INDEX_0 = 0;
            ATTRS_APP309_INDEX_22 = 22;
            ATTRS_SYS00E_LEN62_INDEX_31 = 31;
            // 29 ids in ascending order, the first 0x7F040041. ATTRS_0 aliases this array, and
            // INDEX_1 to INDEX_25 give positions 0 to 24; INDEX_25 selects 2130969249, the value
            // of AttrIds.ID_7F0402A1.
            ATTRS_APP041_LEN29 = new int[]{2130968641, 2130968648, 2130968649, 2130968815, 2130968816, 2130968817, 2130968818,
                    2130968819, 2130968820, 2130968863, 2130968885, 2130968886, 2130968907, 2130968979, 2130968986,
                    2130968992, 2130968993, 2130968996, 2130969011, 2130969027, 2130969137, 2130969191, 2130969230,
                    2130969248, 2130969249, 2130969333, 2130969336, 2130969431, 2130969441};
            // One framework id, 16842931 = 0x010100B3; ATTRS_30 aliases it. ATTRS_SYS0B3_LEN7 and
            // ATTRS_SYS0B3_LEN4 start with the same number, hence the LEN part.
            ATTRS_SYS0B3_LEN1 = new int[]{16842931};
            // One id, 16843071 = 0x0101013F; ATTRS_32 aliases it. ATTRS_SYS13F_LEN13 starts with
            // the same number.
            ATTRS_SYS13F_LEN1 = new int[]{16843071};
            // A new zero-length array; any loop over it does nothing and any index into it throws
            // ArrayIndexOutOfBoundsException.
            ATTRS_EMPTY = new int[0];
            // Six ids whose first two, 2130968641 and 2130968648, are also the first two of
            // ATTRS_APP041_LEN29; ATTRS_35 aliases it and no INDEX_n belongs to it.
            ATTRS_APP041_LEN6 = new int[]{2130968641, 2130968648, 2130968767, 2130968979, 2130969336, 2130969441};
            // Two ids starting at 0x7F040166 = 2130968934; aliased by ATTRS_42.
            ATTRS_APP166 = new int[]{2130968934, 2130969012};
            // Eight ids starting at 16842994 = 0x010100F2. ATTRS_45 aliases it, and INDEX_50 to
            // INDEX_53 give positions 4 to 7.
            ATTRS_SYS0F2 = new int[]{16842994, 2130968698, 2130968699, 2130969125, 2130969126, 2130969187, 2130969290, 2130969292};
            // Six framework ids; ATTRS_54 aliases it, and INDEX_55 to INDEX_60 give positions 0 to
            // 5. ATTRS_SYS11C_ALT holds the same numbers in another array.
            ATTRS_SYS11C = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            // Two ids, 16842960 and 16843161; ATTRS_SYS0D0_LEN3 shares the first one, hence the
            // LEN part. INDEX_62 and INDEX_63 point here through ATTRS_61.
            ATTRS_SYS0D0_LEN2 = new int[]{16842960, 16843161};
            // Four ids from 16843161 = 0x01010199; INDEX_65 to INDEX_68 give positions 0 to 3
            // through ATTRS_64.
            ATTRS_SYS199_LEN4 = new int[]{16843161, 16843849, 16843850, 16843851};
            // Eight ids starting at 16842964 = 0x010100D4, three framework then five application
            // ids; ATTRS_69 aliases it, and INDEX_70 to INDEX_77 copy its named positions.
            ATTRS_SYS0D4_LEN8 = new int[]{16842964, 16843919, 16844096, 2130968907, 2130968935, 2130969117, 2130969118, 2130969327};
            // Four ids from 0x7F0402E8 = 2130969320; aliased by ATTRS_78.
            ATTRS_APP2E8 = new int[]{2130969320, 2130969321, 2130969324, 2130969325};
            // Two ids, 2130969115 and 2130969116, which are AttrIds.ID_7F04021B and ID_7F04021C;
            // aliased by ATTRS_83.
            ATTRS_APP21B = new int[]{2130969115, 2130969116};
            // Four ids starting at 16843033 = 0x01010119; aliased by ATTRS_86.
            ATTRS_SYS119 = new int[]{16843033, 2130969311, 2130969429, 2130969430};
            // Four ids starting at 16843074; the last three are AttrIds.ID_7F040352 to
            // ID_7F040354. Aliased by ATTRS_91.
            ATTRS_SYS142 = new int[]{16843074, 2130969426, 2130969427, 2130969428};
            // Seven framework ids; ATTRS_96 aliases it, and INDEX_101 to INDEX_103 give positions
            // 4 to 6, for example INDEX_101 selects 16843120.
            ATTRS_SYS034_SYS16D = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            // 22 ids; the first, 16842804, is shared with five other SYS034 arrays, and the
            // second, 2130968636, is AttrIds.ID_7F04003C. INDEX_105 to INDEX_126 cover all
            // positions, and INDEX_126 = 21 selects the last entry, 2130969408.
            ATTRS_SYS034_APP03C = new int[]{16842804, 2130968636, 2130968637, 2130968638, 2130968639, 2130968640, 2130968890, 2130968891,
                    2130968892, 2130968893, 2130968895, 2130968896, 2130968897, 2130968898, 2130968910, 2130968957,
                    2130968960, 2130968969, 2130969049, 2130969119, 2130969381, 2130969408};
            // 127 ids, two framework ones then application ids; ATTRS_127 aliases it and INDEX_128
            // to INDEX_233 give literal positions. For example INDEX_233 = 105 selects 2130969396,
            // AttrIds.ID_7F040334.
            ATTRS_SYS057 = new int[]{16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
                    2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591,
                    2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
                    2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
                    2130968608, 2130968609, 2130968613, 2130968615, 2130968616, 2130968617, 2130968618, 2130968635,
                    2130968671, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968701, 2130968702,
                    2130968726, 2130968733, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778,
                    2130968779, 2130968786, 2130968787, 2130968794, 2130968827, 2130968876, 2130968881, 2130968882,
                    2130968887, 2130968889, 2130968900, 2130968901, 2130968903, 2130968904, 2130968906, 2130968992,
                    2130969009, 2130969121, 2130969122, 2130969123, 2130969124, 2130969127, 2130969128, 2130969129,
                    2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969209, 2130969210,
                    2130969211, 2130969229, 2130969231, 2130969254, 2130969256, 2130969257, 2130969258, 2130969270,
                    2130969273, 2130969275, 2130969276, 2130969308, 2130969309, 2130969349, 2130969392, 2130969394,
                    2130969395, 2130969396, 2130969398, 2130969399, 2130969400, 2130969401, 2130969404, 2130969405,
                    2130969443, 2130969444, 2130969445, 2130969446, 2130969475, 2130969480, 2130969481, 2130969482,
                    2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489};
            // Seven ids; entry 1 is 2130968652 (AttrIds.ID_7F04004C). ATTRS_255 aliases it, and
            // INDEX_257 to INDEX_262 copy positions 1 to 6.
            ATTRS_APP042 = new int[]{2130968642, 2130968652, 2130968654, 2130968994, 2130969178, 2130969196, 2130969474};
            // Eleven ids; ATTRS_263 aliases it and INDEX_264 to INDEX_274 copy positions 0 to 10,
            // so every entry has an INDEX_n.
            ATTRS_APP04A_LEN11 = new int[]{2130968650, 2130968907, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949,
                    2130968987, 2130969203, 2130969205, 2130969206};
            // Twelve ids sharing the first two with ATTRS_APP04A_LEN11; ATTRS_275 aliases it.
            // INDEX_276 to INDEX_285 copy positions 0 to 9, while positions 10 and 11 only have
            // named fields.
            ATTRS_APP04A_LEN12 = new int[]{2130968650, 2130968907, 2130969019, 2130969022, 2130969024, 2130969025, 2130969028,
                    2130969040, 2130969041, 2130969042, 2130969048, 2130969183};
            // Twelve ids starting at 16843840 = 0x01010440; ATTRS_288 aliases it and has no
            // INDEX_n positions.
            ATTRS_SYS440 = new int[]{16843840, 2130968650, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968666,
                    2130968667, 2130968668, 2130969278, 2130969281};
            // One id, 2130968622 = AttrIds.ID_7F04002E; aliased by ATTRS_301.
            ATTRS_APP02E = new int[]{2130968622};
            // Thirteen ids; ATTRS_303 aliases it. INDEX_309 to INDEX_316 cover positions 5 to 12,
            // and INDEX_316 selects 2130968825, which AttrIds names ID_7F0400F9 and
            // ID_AFTER_7F0400F8.
            ATTRS_SYS13F_LEN13 = new int[]{16843071, 16843072, 2130968713, 2130968714, 2130968715, 2130968717, 2130968718, 2130968719,
                    2130968821, 2130968822, 2130968823, 2130968824, 2130968825};
            // 40 ids, six framework then application; ATTRS_317 aliases it (358 − 317 − 1 = 40).
            // INDEX_318 is copied from position 0, INDEX_319 is a literal 1 and INDEX_320 to
            // INDEX_337 are copied from positions 2 to 19.
            ATTRS_SYS034_SYS098 = new int[]{16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968729, 2130968730,
                    2130968732, 2130968734, 2130968735, 2130968736, 2130968738, 2130968739, 2130968740, 2130968741,
                    2130968742, 2130968743, 2130968744, 2130968749, 2130968750, 2130968751, 2130968753, 2130968760,
                    2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968922, 2130968985,
                    2130968997, 2130969002, 2130969261, 2130969278, 2130969281, 2130969287, 2130969406, 2130969409};
            // Seven ids starting at 0x7F040098 = 2130968728; ATTRS_358 aliases it, and INDEX_361
            // to INDEX_365 copy positions 2 to 6.
            ATTRS_APP098 = new int[]{2130968728, 2130968745, 2130968746, 2130968747, 2130969277, 2130969293, 2130969295};
            // Sixteen ids; ATTRS_366 aliases it and INDEX_367 to INDEX_382 copy every position.
            ATTRS_APP0C2 = new int[]{2130968770, 2130968771, 2130968826, 2130968936, 2130968937, 2130968938, 2130968939,
                    2130968940, 2130968941, 2130968942, 2130969265, 2130969267, 2130969328, 2130969431, 2130969432,
                    2130969442};
            // Two consecutive ids, 2130969060 and 2130969061; INDEX_384 and INDEX_385 copy their
            // positions through ATTRS_383.
            ATTRS_APP1E4 = new int[]{2130969060, 2130969061};
            // Five ids starting at 16843173 = 0x010101A5; ATTRS_386 aliases it and INDEX_387 to
            // INDEX_389 give positions 0 to 2, so INDEX_389 selects 16844359.
            ATTRS_SYS1A5_LEN5 = new int[]{16843173, 16843551, 16844359, 2130968623, 2130969045};
            // Four ids starting at 16843015; aliased by ATTRS_392 with no INDEX_n entries.
            ATTRS_SYS107 = new int[]{16843015, 2130968696, 2130968703, 2130968704};
            // Two ids, 2130969044 and 2130969326; aliased by ATTRS_397.
            ATTRS_APP1D4 = new int[]{2130969044, 2130969326};
            // Seven ids that start with the same framework id as ATTRS_SYS0B3_LEN1; aliased by
            // ATTRS_400.
            ATTRS_SYS0B3_LEN7 = new int[]{16842931, 2130969057, 2130969058, 2130969059, 2130969103, 2130969112, 2130969113};
            // Eight ids from 0x7F040039 = 2130968633; ATTRS_408 aliases it and INDEX_413 = 4
            // selects 2130968894.
            ATTRS_APP039 = new int[]{2130968633, 2130968634, 2130968655, 2130968772, 2130968894, 2130968973, 2130969307,
                    2130969416};
            // Five ids starting with 2130968907, a number that also appears in several other
            // arrays here; ATTRS_417 aliases it. INDEX_418 is a literal 0 and INDEX_419 to
            // INDEX_422 copy positions 1 to 4.
            ATTRS_APP14B = new int[]{2130968907, 2130968943, 2130968985, 2130969287, 2130969291};
            // Two consecutive ids, 2130968658 and 2130968659; ATTRS_423 aliases it and INDEX_424
            // and INDEX_425 copy the positions.
            ATTRS_APP052_LEN2 = new int[]{2130968658, 2130968659};
            // Seventeen ids; ATTRS_426 aliases it. INDEX_427 to INDEX_439 copy positions 0 to 12,
            // INDEX_440 and INDEX_441 are literal 13 and 14, and positions 15 and 16 only have
            // named fields.
            ATTRS_SYS00E_LEN17 = new int[]{16842766, 2130968650, 2130968651, 2130968669, 2130968907, 2130968922, 2130968950, 2130968951,
                    2130968985, 2130968995, 2130969180, 2130969246, 2130969261, 2130969278, 2130969281, 2130969287,
                    2130969468};
            // One id, 2130968658, the first entry of ATTRS_APP052_LEN2 too; aliased by ATTRS_444.
            ATTRS_APP052_LEN1 = new int[]{2130968658};
            // Two ids, 2130969036 and 2130969120; aliased by ATTRS_446.
            ATTRS_APP1CC = new int[]{2130969036, 2130969120};
            // Seven consecutive ids from 0x7F040181 = 2130968961 to 2130968967; the last has no
            // field in AttrIds. Aliased by ATTRS_449.
            ATTRS_APP181 = new int[]{2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967};
            // Ten ids starting at 16844082 = 0x01010532; ATTRS_457 aliases it, and INDEX_465 and
            // INDEX_466 give positions 7 and 8.
            ATTRS_SYS532 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968959, 2130968968, 2130968969,
                    2130968970, 2130969457};
            // Three ids; ATTRS_468 aliases it and INDEX_469 to INDEX_471 copy every position.
            ATTRS_SYS109 = new int[]{16843017, 16843264, 2130968971};
            // Twelve framework ids only; ATTRS_472 aliases it, and INDEX_473 to INDEX_484 give
            // literal positions 0 to 11, so INDEX_484 selects 16844051.
            ATTRS_SYS19D = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                    16844049, 16844050, 16844051};
            // Two ids, the first shared with ATTRS_SYS1A5_LEN5; INDEX_486 and INDEX_487 give
            // positions 0 and 1, the latter selecting 16844052.
            ATTRS_SYS1A5_LEN2 = new int[]{16843173, 16844052};
            // Three ids, the same as the last three of ATTRS_APP04A_LEN11; INDEX_489 to INDEX_491
            // copy positions through ATTRS_488.
            ATTRS_APP273 = new int[]{2130969203, 2130969205, 2130969206};
            // Nine ids starting at 16842927 = 0x010100AF, shared with ATTRS_SYS0AF_LEN30;
            // ATTRS_492 aliases it and INDEX_493 gives position 0.
            ATTRS_SYS0AF_LEN9 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968886, 2130968888, 2130969182,
                    2130969286};
            // Four framework ids; aliased by ATTRS_502 with no INDEX_n positions.
            ATTRS_SYS0B3_LEN4 = new int[]{16842931, 16842996, 16842997, 16843137};
            // Two framework ids, 16843436 and 16843437; aliased by ATTRS_507.
            ATTRS_SYS2AC = new int[]{16843436, 16843437};
            // Four consecutive ids from 0x7F040043; aliased by ATTRS_510, with positions only as
            // named fields.
            ATTRS_APP043 = new int[]{2130968643, 2130968644, 2130968645, 2130968646};
            // Five consecutive ids from 0x7F040244 = 2130969156; ATTRS_515 aliases it, and
            // INDEX_517 to INDEX_520 give positions 1 to 4, so INDEX_520 selects 2130969160,
            // AttrIds.ID_7F040248.
            ATTRS_APP244 = new int[]{2130969156, 2130969157, 2130969158, 2130969159, 2130969160};
            // Twenty ids; ATTRS_521 aliases it. Positions come from named fields for 0 to 15, 18
            // and 19 and from literals INDEX_538 and INDEX_539 for 16 and 17.
            ATTRS_SYS1B7_LEN20 = new int[]{16843191, 16843192, 16843193, 16843194, 16843237, 2130968650, 2130968651, 2130968834,
                    2130968907, 2130968996, 2130968998, 2130968999, 2130969000, 2130969003, 2130969004, 2130969261,
                    2130969278, 2130969281, 2130969329, 2130969330};
            // Three ids; INDEX_543 to INDEX_545 copy every position through ATTRS_542.
            ATTRS_APP097 = new int[]{2130968727, 2130969277, 2130969295};
            // Nine ids ending with 2130969490 to 2130969492, the last three decimal-named fields
            // of AttrIds; aliased by ATTRS_546.
            ATTRS_SYS20D = new int[]{16843277, 2130968867, 2130968868, 2130968869, 2130968870, 2130969255, 2130969490, 2130969491,
                    2130969492};
            // Ten ids whose first four match ATTRS_SYS1B7_LEN20; aliased by ATTRS_556 with
            // positions only as named fields.
            ATTRS_SYS1B7_LEN10 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969020, 2130969029, 2130969030, 2130969037,
                    2130969038, 2130969042};
            // Ten ids; ATTRS_567 aliases it. Positions 1 to 4 and 8 to 9 are copied into INDEX_n,
            // while INDEX_573 to INDEX_575 are literals 5 to 7, INDEX_575 selecting 2130969323.
            ATTRS_SYS1E5 = new int[]{16843237, 2130968716, 2130968729, 2130968731, 2130969261, 2130969278, 2130969281, 2130969323,
                    2130969329, 2130969330};
            // Two ids; ATTRS_578 aliases it and INDEX_579 and INDEX_580 copy both positions.
            ATTRS_APP07F = new int[]{2130968703, 2130969469};
            // One id, 2130969469 = AttrIds.ID_7F04037D; ATTRS_581 aliases it and INDEX_582 copies
            // position 0.
            ATTRS_APP37D = new int[]{2130969469};
            // Two ids, 2130969278 and 2130969281; INDEX_584 and INDEX_585 copy their positions
            // through ATTRS_583.
            ATTRS_APP2BE = new int[]{2130969278, 2130969281};
            // Two ids starting at 16844159 = 0x0101057F; INDEX_587 and INDEX_588 copy the
            // positions through ATTRS_586.
            ATTRS_SYS57F = new int[]{16844159, 2130969119};
            // The two ids of ATTRS_SYS57F with 16842804 in front, so the same numbers sit one
            // position later here; INDEX_590 to INDEX_592 copy positions 0 to 2.
            ATTRS_SYS034_SYS57F = new int[]{16842804, 16844159, 2130969119};
            // Six framework ids; ATTRS_593 aliases it and INDEX_594 to INDEX_597 give positions 0
            // to 3, INDEX_597 selecting 16843230.
            ATTRS_SYS00E_LEN6 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            // 23 ids; ATTRS_600 aliases it, and INDEX_621 to INDEX_623 give literal positions 20
            // to 22.
            ATTRS_SYS002_LEN23 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                    16843235, 16843236, 16843237, 16843375, 2130968590, 2130968610, 2130968612, 2130968624, 2130968814,
                    2130969003, 2130969004, 2130969197, 2130969285, 2130969448};
            // Nine ids starting at 16842926 = 0x010100AE; INDEX_625 to INDEX_633 give every
            // position as literals through ATTRS_624.
            ATTRS_SYS0AE = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969245, 2130969331};
            // 21 ids; ATTRS_634 aliases it. INDEX_635 to INDEX_649 copy positions 0 to 14, and
            // positions 15 to 20 have only named fields.
            ATTRS_SYS0D4_LEN21 = new int[]{16842964, 16842973, 16843039, 2130968907, 2130968978, 2130969019, 2130969021, 2130969023,
                    2130969024, 2130969025, 2130969026, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033,
                    2130969034, 2130969035, 2130969039, 2130969042, 2130969183};
            // Three ids; aliased by ATTRS_656.
            ATTRS_SYS176 = new int[]{16843126, 16843465, 2130969201};
            // One id, 2130969319 = AttrIds.ID_7F0402E7; aliased by ATTRS_660.
            ATTRS_APP2E7 = new int[]{2130969319};
            // Two ids, 2130969202 and 2130969208; aliased by ATTRS_662.
            ATTRS_APP272 = new int[]{2130969202, 2130969208};
            // Twelve ids; ATTRS_665 aliases it, and INDEX_673 to INDEX_677 give literal positions
            // 7 to 11.
            ATTRS_SYS0C4_LEN12 = new int[]{16842948, 16842987, 16842993, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956,
                    2130969056, 2130969260, 2130969306, 2130969312};
            // One id, 2130969015; ATTRS_678 aliases it and INDEX_679 copies position 0.
            ATTRS_APP1B7 = new int[]{2130969015};
            // One id, 2130968665; ATTRS_680 aliases it and INDEX_681 copies position 0.
            ATTRS_APP059 = new int[]{2130968665};
            // Seventeen ids; ATTRS_682 aliases it and INDEX_683 to INDEX_699 give every position
            // as literals.
            ATTRS_SYS0DA = new int[]{16842970, 16843039, 16843296, 16843364, 2130968760, 2130968809, 2130968872, 2130968974,
                    2130969006, 2130969055, 2130969251, 2130969252, 2130969268, 2130969269, 2130969332, 2130969340,
                    2130969476};
            // Ten ids from 0x7F0400FD = 2130968829; ATTRS_700 aliases it, and only position 0 is
            // copied into INDEX_701.
            ATTRS_APP0FD = new int[]{2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968835, 2130968836,
                    2130968837, 2130968838, 2130968839};
            // Two ids, 2130969329 and 2130969330; aliased by ATTRS_711.
            ATTRS_APP2F1 = new int[]{2130969329, 2130969330};
            // Eighteen ids; ATTRS_714 aliases it, and INDEX_725 to INDEX_732 copy positions 10 to
            // 17.
            ATTRS_SYS024 = new int[]{16842788, 16843078, 16843486, 16843487, 2130968976, 2130968977, 2130969046, 2130969047,
                    2130969417, 2130969418, 2130969419, 2130969423, 2130969424, 2130969425, 2130969451, 2130969452,
                    2130969453, 2130969454};
            // Three consecutive ids; INDEX_734 to INDEX_736 give literal positions 0 to 2,
            // INDEX_736 selecting 2130969305.
            ATTRS_APP2D7 = new int[]{2130969303, 2130969304, 2130969305};
            // Eight ids; ATTRS_737 aliases it, and INDEX_738 to INDEX_745 copy every position.
            ATTRS_SYS11F = new int[]{16843039, 2130968611, 2130968628, 2130968647, 2130968650, 2130968651, 2130968907, 2130969176};
            // Five ids; ATTRS_746 aliases it, and INDEX_747 to INDEX_751 give every position,
            // INDEX_751 selecting 2130969230 (AttrIds.ID_7F04028E).
            ATTRS_SYS0B2 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969230};
            // A second array with the same numbers as ATTRS_SYS11C; ATTRS_752 aliases this one and
            // INDEX_753 points into it.
            ATTRS_SYS11C_ALT = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            // One id, 16843161, the same first number as ATTRS_SYS199_LEN4; aliased by ATTRS_759.
            ATTRS_SYS199_LEN1 = new int[]{16843161};
            // Fourteen ids starting at 16843044; aliased by ATTRS_761 with no INDEX_n entries.
            ATTRS_SYS124 = new int[]{16843044, 16843045, 16843074, 2130969289, 2130969310, 2130969345, 2130969346, 2130969350,
                    2130969420, 2130969421, 2130969422, 2130969450, 2130969455, 2130969456};
            // A second one-entry array holding 2130969469; ATTRS_776 and INDEX_777 refer to it,
            // not to ATTRS_APP37D.
            ATTRS_APP37D_ALT = new int[]{2130969469};
            // Three framework ids; INDEX_779 to INDEX_781 copy every position through ATTRS_778.
            ATTRS_SYS002_LEN3 = new int[]{16842754, 16842994, 16843087};
            // 25 ids, 2130969353 to 2130969374 without gaps and then three more; ATTRS_782 aliases
            // it. INDEX_783 to INDEX_805 copy positions 0 to 22; INDEX_805 selects 2130969376
            // (AttrIds.ID_7F040320).
            ATTRS_APP309 = new int[]{2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359,
                    2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367,
                    2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969376,
                    2130969377, 2130969378};
            // Sixteen ids; ATTRS_808 aliases it. Named position 14 selects 2130969381
            // (AttrIds.ID_7F040325).
            ATTRS_SYS095 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                    16843108, 16843692, 16844165, 2130968960, 2130968969, 2130969381, 2130969408};
            // 62 ids (888 − 825 − 1); ATTRS_825 aliases it. INDEX_829 to INDEX_857 copy positions
            // 3 to 31 and INDEX_881 to INDEX_887 copy 55 to 61.
            ATTRS_SYS00E_LEN62 = new int[]{16842766, 16842906, 16843088, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683,
                    2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968841, 2130968842,
                    2130968843, 2130968844, 2130968845, 2130968846, 2130968914, 2130968915, 2130968916, 2130968917,
                    2130968918, 2130968919, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931,
                    2130968932, 2130968981, 2130968982, 2130968983, 2130968984, 2130968988, 2130968989, 2130968990,
                    2130968991, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969221, 2130969222,
                    2130969223, 2130969242, 2130969243, 2130969244, 2130969278, 2130969281, 2130969314, 2130969315,
                    2130969316, 2130969317, 2130969318, 2130969337, 2130969338, 2130969339};
            // Three ids; INDEX_889 to INDEX_891 copy every position through ATTRS_888.
            ATTRS_SYS034_APP158 = new int[]{16842804, 2130968920, 2130968921};
            // Thirty ids; ATTRS_892 aliases it and INDEX_893 to INDEX_909 give literal positions 0
            // to 16.
            ATTRS_SYS0AF_LEN30 = new int[]{16842927, 16843072, 2130968697, 2130968768, 2130968769, 2130968815, 2130968816, 2130968817,
                    2130968818, 2130968819, 2130968820, 2130969137, 2130969138, 2130969177, 2130969183, 2130969189,
                    2130969190, 2130969230, 2130969333, 2130969334, 2130969335, 2130969431, 2130969433, 2130969434,
                    2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440};
            // Seven ids ending with 2130968650; aliased by ATTRS_923.
            ATTRS_SYS034_SYS0D5 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968650};
            // Five ids starting at 16842752 = 0x01010000; ATTRS_931 aliases it, and INDEX_933 to
            // INDEX_936 give positions 1 to 4.
            ATTRS_SYS000 = new int[]{16842752, 16842970, 2130969204, 2130969207, 2130969414};
            // Three ids, the last two AttrIds.ID_7F04004A and ID_7F04004B; INDEX_938 to INDEX_940
            // give every position.
            ATTRS_SYS0D4_LEN3 = new int[]{16842964, 2130968650, 2130968651};
            // One id, 16842948; ATTRS_941 aliases it and INDEX_942 gives position 0.
            ATTRS_SYS0C4_LEN1 = new int[]{16842948};
            // Three framework ids; INDEX_944 to INDEX_946 give every position, INDEX_946 selecting
            // 16842995.
            ATTRS_SYS0D0_LEN3 = new int[]{16842960, 16842994, 16842995};
        }

        static {
            // ATTRS_n are the arrays above in the same order (each holds entries n + 1 up to the next
            // ATTRS_), and each unvalued INDEX_n is that entry's position under the array's other name.
            ATTRS_0 = ATTRS_APP041_LEN29;
            ATTRS_30 = ATTRS_SYS0B3_LEN1;
            ATTRS_32 = ATTRS_SYS13F_LEN1;
            // Both names now refer to the one zero-length array.
            ATTRS_34 = ATTRS_EMPTY;
            ATTRS_35 = ATTRS_APP041_LEN6;
            ATTRS_42 = ATTRS_APP166;
            ATTRS_45 = ATTRS_SYS0F2;
            ATTRS_54 = ATTRS_SYS11C;
            ATTRS_61 = ATTRS_SYS0D0_LEN2;
            ATTRS_64 = ATTRS_SYS199_LEN4;
            ATTRS_69 = ATTRS_SYS0D4_LEN8;
            ATTRS_78 = ATTRS_APP2E8;
            ATTRS_83 = ATTRS_APP21B;
            ATTRS_86 = ATTRS_SYS119;
            ATTRS_91 = ATTRS_SYS142;
            ATTRS_96 = ATTRS_SYS034_SYS16D;
            ATTRS_104 = ATTRS_SYS034_APP03C;
            ATTRS_127 = ATTRS_SYS057;
            ATTRS_255 = ATTRS_APP042;
            ATTRS_263 = ATTRS_APP04A_LEN11;
            ATTRS_275 = ATTRS_APP04A_LEN12;
            ATTRS_288 = ATTRS_SYS440;
            ATTRS_301 = ATTRS_APP02E;
            ATTRS_303 = ATTRS_SYS13F_LEN13;
            ATTRS_317 = ATTRS_SYS034_SYS098;
            ATTRS_358 = ATTRS_APP098;
            ATTRS_366 = ATTRS_APP0C2;
            ATTRS_383 = ATTRS_APP1E4;
            ATTRS_386 = ATTRS_SYS1A5_LEN5;
            ATTRS_392 = ATTRS_SYS107;
            ATTRS_397 = ATTRS_APP1D4;
            ATTRS_400 = ATTRS_SYS0B3_LEN7;
            ATTRS_408 = ATTRS_APP039;
            ATTRS_417 = ATTRS_APP14B;
            ATTRS_423 = ATTRS_APP052_LEN2;
            ATTRS_426 = ATTRS_SYS00E_LEN17;
            ATTRS_444 = ATTRS_APP052_LEN1;
            ATTRS_446 = ATTRS_APP1CC;
            ATTRS_449 = ATTRS_APP181;
            ATTRS_457 = ATTRS_SYS532;
            ATTRS_468 = ATTRS_SYS109;
            ATTRS_472 = ATTRS_SYS19D;
            ATTRS_485 = ATTRS_SYS1A5_LEN2;
            ATTRS_488 = ATTRS_APP273;
            ATTRS_492 = ATTRS_SYS0AF_LEN9;
            ATTRS_502 = ATTRS_SYS0B3_LEN4;
            ATTRS_507 = ATTRS_SYS2AC;
            ATTRS_510 = ATTRS_APP043;
            ATTRS_515 = ATTRS_APP244;
            ATTRS_521 = ATTRS_SYS1B7_LEN20;
            ATTRS_542 = ATTRS_APP097;
            ATTRS_546 = ATTRS_SYS20D;
            ATTRS_556 = ATTRS_SYS1B7_LEN10;
            ATTRS_567 = ATTRS_SYS1E5;
            ATTRS_578 = ATTRS_APP07F;
            ATTRS_581 = ATTRS_APP37D;
            ATTRS_583 = ATTRS_APP2BE;
            ATTRS_586 = ATTRS_SYS57F;
            ATTRS_589 = ATTRS_SYS034_SYS57F;
            ATTRS_593 = ATTRS_SYS00E_LEN6;
            ATTRS_600 = ATTRS_SYS002_LEN23;
            ATTRS_624 = ATTRS_SYS0AE;
            ATTRS_634 = ATTRS_SYS0D4_LEN21;
            ATTRS_656 = ATTRS_SYS176;
            ATTRS_660 = ATTRS_APP2E7;
            ATTRS_662 = ATTRS_APP272;
            ATTRS_665 = ATTRS_SYS0C4_LEN12;
            ATTRS_678 = ATTRS_APP1B7;
            ATTRS_680 = ATTRS_APP059;
            ATTRS_682 = ATTRS_SYS0DA;
            ATTRS_700 = ATTRS_APP0FD;
            ATTRS_711 = ATTRS_APP2F1;
            ATTRS_714 = ATTRS_SYS024;
            ATTRS_733 = ATTRS_APP2D7;
            ATTRS_737 = ATTRS_SYS11F;
            ATTRS_746 = ATTRS_SYS0B2;
            // Points at ATTRS_SYS11C_ALT, not at ATTRS_SYS11C, so ATTRS_752 and ATTRS_54 are
            // different objects with equal contents.
            ATTRS_752 = ATTRS_SYS11C_ALT;
            ATTRS_759 = ATTRS_SYS199_LEN1;
            ATTRS_761 = ATTRS_SYS124;
            // Points at ATTRS_APP37D_ALT, not at ATTRS_APP37D, which ATTRS_581 uses.
            ATTRS_776 = ATTRS_APP37D_ALT;
            ATTRS_778 = ATTRS_SYS002_LEN3;
            ATTRS_782 = ATTRS_APP309;
            ATTRS_808 = ATTRS_SYS095;
            ATTRS_825 = ATTRS_SYS00E_LEN62;
            ATTRS_888 = ATTRS_SYS034_APP158;
            ATTRS_892 = ATTRS_SYS0AF_LEN30;
            ATTRS_923 = ATTRS_SYS034_SYS0D5;
            ATTRS_931 = ATTRS_SYS000;
            ATTRS_937 = ATTRS_SYS0D4_LEN3;
            ATTRS_941 = ATTRS_SYS0C4_LEN1;
            ATTRS_943 = ATTRS_SYS0D0_LEN3;
            // Copies a named position set in the block above; the copy happens once at
            // initialization, so each INDEX_n field keeps the number it read here. For example
            // ATTRS_APP042_INDEX_1 is 1, so INDEX_257 becomes 1.
            INDEX_257 = ATTRS_APP042_INDEX_1;
            INDEX_361 = ATTRS_APP098_INDEX_2;
            INDEX_569 = ATTRS_SYS1E5_INDEX_1;
            INDEX_725 = ATTRS_SYS024_INDEX_10;
            INDEX_777 = ATTRS_APP37D_ALT_INDEX_0;
            INDEX_829 = ATTRS_SYS00E_LEN62_INDEX_3;
            INDEX_881 = ATTRS_SYS00E_LEN62_INDEX_55;
            INDEX_258 = ATTRS_APP042_INDEX_2;
            INDEX_362 = ATTRS_APP098_INDEX_3;
            INDEX_570 = ATTRS_SYS1E5_INDEX_2;
            INDEX_726 = ATTRS_SYS024_INDEX_11;
            INDEX_830 = ATTRS_SYS00E_LEN62_INDEX_4;
            INDEX_882 = ATTRS_SYS00E_LEN62_INDEX_56;
            INDEX_259 = ATTRS_APP042_INDEX_3;
            INDEX_363 = ATTRS_APP098_INDEX_4;
            INDEX_571 = ATTRS_SYS1E5_INDEX_3;
            INDEX_727 = ATTRS_SYS024_INDEX_12;
            INDEX_779 = ATTRS_SYS002_LEN3_INDEX_0;
            INDEX_831 = ATTRS_SYS00E_LEN62_INDEX_5;
            INDEX_883 = ATTRS_SYS00E_LEN62_INDEX_57;
            INDEX_260 = ATTRS_APP042_INDEX_4;
            INDEX_364 = ATTRS_APP098_INDEX_5;
            INDEX_572 = ATTRS_SYS1E5_INDEX_4;
            INDEX_728 = ATTRS_SYS024_INDEX_13;
            INDEX_780 = ATTRS_SYS002_LEN3_INDEX_1;
            INDEX_832 = ATTRS_SYS00E_LEN62_INDEX_6;
            INDEX_884 = ATTRS_SYS00E_LEN62_INDEX_58;
            INDEX_261 = ATTRS_APP042_INDEX_5;
            INDEX_365 = ATTRS_APP098_INDEX_6;
            INDEX_469 = ATTRS_SYS109_INDEX_0;
            INDEX_729 = ATTRS_SYS024_INDEX_14;
            INDEX_781 = ATTRS_SYS002_LEN3_INDEX_2;
            INDEX_833 = ATTRS_SYS00E_LEN62_INDEX_7;
            INDEX_885 = ATTRS_SYS00E_LEN62_INDEX_59;
            INDEX_262 = ATTRS_APP042_INDEX_6;
            INDEX_470 = ATTRS_SYS109_INDEX_1;
            INDEX_522 = ATTRS_SYS1B7_LEN20_INDEX_0;
            INDEX_730 = ATTRS_SYS024_INDEX_15;
            INDEX_834 = ATTRS_SYS00E_LEN62_INDEX_8;
            INDEX_886 = ATTRS_SYS00E_LEN62_INDEX_60;
            INDEX_367 = ATTRS_APP0C2_INDEX_0;
            INDEX_419 = ATTRS_APP14B_INDEX_1;
            INDEX_471 = ATTRS_SYS109_INDEX_2;
            INDEX_523 = ATTRS_SYS1B7_LEN20_INDEX_1;
            INDEX_679 = ATTRS_APP1B7_INDEX_0;
            INDEX_731 = ATTRS_SYS024_INDEX_16;
            INDEX_783 = ATTRS_APP309_INDEX_0;
            INDEX_835 = ATTRS_SYS00E_LEN62_INDEX_9;
            INDEX_887 = ATTRS_SYS00E_LEN62_INDEX_61;
            INDEX_264 = ATTRS_APP04A_LEN11_INDEX_0;
            INDEX_368 = ATTRS_APP0C2_INDEX_1;
            INDEX_420 = ATTRS_APP14B_INDEX_2;
            INDEX_524 = ATTRS_SYS1B7_LEN20_INDEX_2;
            INDEX_576 = ATTRS_SYS1E5_INDEX_8;
            INDEX_732 = ATTRS_SYS024_INDEX_17;
            INDEX_784 = ATTRS_APP309_INDEX_1;
            INDEX_836 = ATTRS_SYS00E_LEN62_INDEX_10;
            INDEX_265 = ATTRS_APP04A_LEN11_INDEX_1;
            INDEX_369 = ATTRS_APP0C2_INDEX_2;
            INDEX_421 = ATTRS_APP14B_INDEX_3;
            INDEX_525 = ATTRS_SYS1B7_LEN20_INDEX_3;
            INDEX_577 = ATTRS_SYS1E5_INDEX_9;
            INDEX_681 = ATTRS_APP059_INDEX_0;
            INDEX_785 = ATTRS_APP309_INDEX_2;
            INDEX_837 = ATTRS_SYS00E_LEN62_INDEX_11;
            INDEX_889 = ATTRS_SYS034_APP158_INDEX_0;
            INDEX_266 = ATTRS_APP04A_LEN11_INDEX_2;
            INDEX_318 = ATTRS_SYS034_SYS098_INDEX_0;
            INDEX_370 = ATTRS_APP0C2_INDEX_3;
            INDEX_422 = ATTRS_APP14B_INDEX_4;
            INDEX_526 = ATTRS_SYS1B7_LEN20_INDEX_4;
            INDEX_786 = ATTRS_APP309_INDEX_3;
            INDEX_838 = ATTRS_SYS00E_LEN62_INDEX_12;
            INDEX_890 = ATTRS_SYS034_APP158_INDEX_1;
            INDEX_267 = ATTRS_APP04A_LEN11_INDEX_3;
            INDEX_371 = ATTRS_APP0C2_INDEX_4;
            INDEX_527 = ATTRS_SYS1B7_LEN20_INDEX_5;
            INDEX_579 = ATTRS_APP07F_INDEX_0;
            INDEX_787 = ATTRS_APP309_INDEX_4;
            INDEX_839 = ATTRS_SYS00E_LEN62_INDEX_13;
            INDEX_891 = ATTRS_SYS034_APP158_INDEX_2;
            INDEX_268 = ATTRS_APP04A_LEN11_INDEX_4;
            INDEX_320 = ATTRS_SYS034_SYS098_INDEX_2;
            INDEX_372 = ATTRS_APP0C2_INDEX_5;
            INDEX_424 = ATTRS_APP052_LEN2_INDEX_0;
            INDEX_528 = ATTRS_SYS1B7_LEN20_INDEX_6;
            INDEX_580 = ATTRS_APP07F_INDEX_1;
            INDEX_788 = ATTRS_APP309_INDEX_5;
            INDEX_840 = ATTRS_SYS00E_LEN62_INDEX_14;
            INDEX_269 = ATTRS_APP04A_LEN11_INDEX_5;
            INDEX_321 = ATTRS_SYS034_SYS098_INDEX_3;
            INDEX_373 = ATTRS_APP0C2_INDEX_6;
            INDEX_425 = ATTRS_APP052_LEN2_INDEX_1;
            INDEX_529 = ATTRS_SYS1B7_LEN20_INDEX_7;
            INDEX_789 = ATTRS_APP309_INDEX_6;
            INDEX_841 = ATTRS_SYS00E_LEN62_INDEX_15;
            INDEX_270 = ATTRS_APP04A_LEN11_INDEX_6;
            INDEX_322 = ATTRS_SYS034_SYS098_INDEX_4;
            INDEX_374 = ATTRS_APP0C2_INDEX_7;
            INDEX_530 = ATTRS_SYS1B7_LEN20_INDEX_8;
            INDEX_582 = ATTRS_APP37D_INDEX_0;
            INDEX_738 = ATTRS_SYS11F_INDEX_0;
            INDEX_790 = ATTRS_APP309_INDEX_7;
            INDEX_842 = ATTRS_SYS00E_LEN62_INDEX_16;
            INDEX_271 = ATTRS_APP04A_LEN11_INDEX_7;
            INDEX_323 = ATTRS_SYS034_SYS098_INDEX_5;
            INDEX_375 = ATTRS_APP0C2_INDEX_8;
            INDEX_427 = ATTRS_SYS00E_LEN17_INDEX_0;
            INDEX_531 = ATTRS_SYS1B7_LEN20_INDEX_9;
            INDEX_635 = ATTRS_SYS0D4_LEN21_INDEX_0;
            INDEX_739 = ATTRS_SYS11F_INDEX_1;
            INDEX_791 = ATTRS_APP309_INDEX_8;
            INDEX_843 = ATTRS_SYS00E_LEN62_INDEX_17;
            INDEX_272 = ATTRS_APP04A_LEN11_INDEX_8;
            INDEX_324 = ATTRS_SYS034_SYS098_INDEX_6;
            INDEX_376 = ATTRS_APP0C2_INDEX_9;
            INDEX_428 = ATTRS_SYS00E_LEN17_INDEX_1;
            INDEX_532 = ATTRS_SYS1B7_LEN20_INDEX_10;
            INDEX_584 = ATTRS_APP2BE_INDEX_0;
            INDEX_636 = ATTRS_SYS0D4_LEN21_INDEX_1;
            INDEX_740 = ATTRS_SYS11F_INDEX_2;
            INDEX_792 = ATTRS_APP309_INDEX_9;
            INDEX_844 = ATTRS_SYS00E_LEN62_INDEX_18;
            INDEX_273 = ATTRS_APP04A_LEN11_INDEX_9;
            INDEX_325 = ATTRS_SYS034_SYS098_INDEX_7;
            INDEX_377 = ATTRS_APP0C2_INDEX_10;
            INDEX_429 = ATTRS_SYS00E_LEN17_INDEX_2;
            INDEX_533 = ATTRS_SYS1B7_LEN20_INDEX_11;
            INDEX_585 = ATTRS_APP2BE_INDEX_1;
            INDEX_637 = ATTRS_SYS0D4_LEN21_INDEX_2;
            INDEX_741 = ATTRS_SYS11F_INDEX_3;
            INDEX_793 = ATTRS_APP309_INDEX_10;
            INDEX_845 = ATTRS_SYS00E_LEN62_INDEX_19;
            INDEX_274 = ATTRS_APP04A_LEN11_INDEX_10;
            INDEX_326 = ATTRS_SYS034_SYS098_INDEX_8;
            INDEX_378 = ATTRS_APP0C2_INDEX_11;
            INDEX_430 = ATTRS_SYS00E_LEN17_INDEX_3;
            INDEX_534 = ATTRS_SYS1B7_LEN20_INDEX_12;
            INDEX_638 = ATTRS_SYS0D4_LEN21_INDEX_3;
            INDEX_742 = ATTRS_SYS11F_INDEX_4;
            INDEX_794 = ATTRS_APP309_INDEX_11;
            INDEX_846 = ATTRS_SYS00E_LEN62_INDEX_20;
            INDEX_327 = ATTRS_SYS034_SYS098_INDEX_9;
            INDEX_379 = ATTRS_APP0C2_INDEX_12;
            INDEX_431 = ATTRS_SYS00E_LEN17_INDEX_4;
            INDEX_535 = ATTRS_SYS1B7_LEN20_INDEX_13;
            INDEX_587 = ATTRS_SYS57F_INDEX_0;
            INDEX_639 = ATTRS_SYS0D4_LEN21_INDEX_4;
            INDEX_743 = ATTRS_SYS11F_INDEX_5;
            INDEX_795 = ATTRS_APP309_INDEX_12;
            INDEX_847 = ATTRS_SYS00E_LEN62_INDEX_21;
            INDEX_276 = ATTRS_APP04A_LEN12_INDEX_0;
            INDEX_328 = ATTRS_SYS034_SYS098_INDEX_10;
            INDEX_380 = ATTRS_APP0C2_INDEX_13;
            INDEX_432 = ATTRS_SYS00E_LEN17_INDEX_5;
            INDEX_536 = ATTRS_SYS1B7_LEN20_INDEX_14;
            INDEX_588 = ATTRS_SYS57F_INDEX_1;
            INDEX_640 = ATTRS_SYS0D4_LEN21_INDEX_5;
            INDEX_744 = ATTRS_SYS11F_INDEX_6;
            INDEX_796 = ATTRS_APP309_INDEX_13;
            INDEX_848 = ATTRS_SYS00E_LEN62_INDEX_22;
            INDEX_277 = ATTRS_APP04A_LEN12_INDEX_1;
            INDEX_329 = ATTRS_SYS034_SYS098_INDEX_11;
            INDEX_381 = ATTRS_APP0C2_INDEX_14;
            INDEX_433 = ATTRS_SYS00E_LEN17_INDEX_6;
            INDEX_537 = ATTRS_SYS1B7_LEN20_INDEX_15;
            INDEX_641 = ATTRS_SYS0D4_LEN21_INDEX_6;
            INDEX_745 = ATTRS_SYS11F_INDEX_7;
            INDEX_797 = ATTRS_APP309_INDEX_14;
            INDEX_849 = ATTRS_SYS00E_LEN62_INDEX_23;
            // INDEX_70 takes position 0 of ATTRS_SYS0D4_LEN8, which holds 16842964.
            INDEX_70 = ATTRS_SYS0D4_LEN8_INDEX_0;
            INDEX_278 = ATTRS_APP04A_LEN12_INDEX_2;
            INDEX_330 = ATTRS_SYS034_SYS098_INDEX_12;
            INDEX_382 = ATTRS_APP0C2_INDEX_15;
            INDEX_434 = ATTRS_SYS00E_LEN17_INDEX_7;
            INDEX_590 = ATTRS_SYS034_SYS57F_INDEX_0;
            INDEX_642 = ATTRS_SYS0D4_LEN21_INDEX_7;
            INDEX_798 = ATTRS_APP309_INDEX_15;
            INDEX_850 = ATTRS_SYS00E_LEN62_INDEX_24;
            INDEX_71 = ATTRS_SYS0D4_LEN8_INDEX_1;
            INDEX_279 = ATTRS_APP04A_LEN12_INDEX_3;
            INDEX_331 = ATTRS_SYS034_SYS098_INDEX_13;
            INDEX_435 = ATTRS_SYS00E_LEN17_INDEX_8;
            INDEX_591 = ATTRS_SYS034_SYS57F_INDEX_1;
            INDEX_643 = ATTRS_SYS0D4_LEN21_INDEX_8;
            INDEX_799 = ATTRS_APP309_INDEX_16;
            INDEX_851 = ATTRS_SYS00E_LEN62_INDEX_25;
            INDEX_72 = ATTRS_SYS0D4_LEN8_INDEX_2;
            INDEX_280 = ATTRS_APP04A_LEN12_INDEX_4;
            INDEX_332 = ATTRS_SYS034_SYS098_INDEX_14;
            INDEX_384 = ATTRS_APP1E4_INDEX_0;
            INDEX_436 = ATTRS_SYS00E_LEN17_INDEX_9;
            INDEX_540 = ATTRS_SYS1B7_LEN20_INDEX_18;
            INDEX_592 = ATTRS_SYS034_SYS57F_INDEX_2;
            INDEX_644 = ATTRS_SYS0D4_LEN21_INDEX_9;
            INDEX_800 = ATTRS_APP309_INDEX_17;
            INDEX_852 = ATTRS_SYS00E_LEN62_INDEX_26;
            INDEX_73 = ATTRS_SYS0D4_LEN8_INDEX_3;
            INDEX_281 = ATTRS_APP04A_LEN12_INDEX_5;
            INDEX_333 = ATTRS_SYS034_SYS098_INDEX_15;
            INDEX_385 = ATTRS_APP1E4_INDEX_1;
            INDEX_437 = ATTRS_SYS00E_LEN17_INDEX_10;
            INDEX_489 = ATTRS_APP273_INDEX_0;
            INDEX_541 = ATTRS_SYS1B7_LEN20_INDEX_19;
            INDEX_645 = ATTRS_SYS0D4_LEN21_INDEX_10;
            INDEX_801 = ATTRS_APP309_INDEX_18;
            INDEX_853 = ATTRS_SYS00E_LEN62_INDEX_27;
            INDEX_74 = ATTRS_SYS0D4_LEN8_INDEX_4;
            INDEX_282 = ATTRS_APP04A_LEN12_INDEX_6;
            INDEX_334 = ATTRS_SYS034_SYS098_INDEX_16;
            INDEX_438 = ATTRS_SYS00E_LEN17_INDEX_11;
            INDEX_490 = ATTRS_APP273_INDEX_1;
            INDEX_646 = ATTRS_SYS0D4_LEN21_INDEX_11;
            INDEX_802 = ATTRS_APP309_INDEX_19;
            INDEX_854 = ATTRS_SYS00E_LEN62_INDEX_28;
            INDEX_75 = ATTRS_SYS0D4_LEN8_INDEX_5;
            INDEX_283 = ATTRS_APP04A_LEN12_INDEX_7;
            INDEX_335 = ATTRS_SYS034_SYS098_INDEX_17;
            INDEX_439 = ATTRS_SYS00E_LEN17_INDEX_12;
            INDEX_491 = ATTRS_APP273_INDEX_2;
            INDEX_543 = ATTRS_APP097_INDEX_0;
            INDEX_647 = ATTRS_SYS0D4_LEN21_INDEX_12;
            INDEX_803 = ATTRS_APP309_INDEX_20;
            INDEX_855 = ATTRS_SYS00E_LEN62_INDEX_29;
            INDEX_76 = ATTRS_SYS0D4_LEN8_INDEX_6;
            INDEX_284 = ATTRS_APP04A_LEN12_INDEX_8;
            INDEX_336 = ATTRS_SYS034_SYS098_INDEX_18;
            INDEX_544 = ATTRS_APP097_INDEX_1;
            INDEX_648 = ATTRS_SYS0D4_LEN21_INDEX_13;
            INDEX_804 = ATTRS_APP309_INDEX_21;
            INDEX_856 = ATTRS_SYS00E_LEN62_INDEX_30;
            INDEX_77 = ATTRS_SYS0D4_LEN8_INDEX_7;
            INDEX_285 = ATTRS_APP04A_LEN12_INDEX_9;
            INDEX_337 = ATTRS_SYS034_SYS098_INDEX_19;
            INDEX_545 = ATTRS_APP097_INDEX_2;
            INDEX_649 = ATTRS_SYS0D4_LEN21_INDEX_14;
            INDEX_701 = ATTRS_APP0FD_INDEX_0;
            INDEX_805 = ATTRS_APP309_INDEX_22;
            // Last copy: INDEX_857 = ATTRS_SYS00E_LEN62_INDEX_31 = 31, since 857 − 825 − 1 = 31.
            INDEX_857 = ATTRS_SYS00E_LEN62_INDEX_31;
        }

        /**
         * Private constructor; IndexConstants is only read through its static fields.
         */
        private IndexConstants() {
        }
    }

    /**
     * Five literal constants with consecutive values, 0x7F150003 to 0x7F150007 (2132082691 −
     * 2130706432 = 1376259 = 0x150003), the largest values in ResourceIds.
     */
    public static final class IdConstants {

        /**
         * 2132082691; secondId, thirdId, fourthId and fifthId each add one in turn, ending at
         * 2132082695.
         */
        public static final int firstId = 2132082691;


        public static final int secondId = 2132082692;




        public static final int thirdId = 2132082693;


        public static final int fourthId = 2132082694;


        public static final int fifthId = 2132082695;



        /**
         * Private constructor; IdConstants has no instances.
         */
        private IdConstants() {
        }
    }
}

package app.res;

public final class ResourceIds {

    // Int arrays (ATTRS_n) and the indices into them (INDEX_n); n is the position of the entry,
    // and each index follows the array it belongs to.
    public static final class IndexConstants {
        /**
         * Each INDEX_n is the position of entry n inside the nearest ATTRS_k declared with k below
         * n: the value is n − k − 1, zero-based. Here the array is ATTRS_45, so 101 is out of its
         * range only if other entries lie between. The owning array for INDEX_101 is ATTRS_96,
         * giving 101 − 96 − 1 = 4.
         */
        public static final int INDEX_101 = 4;
        /**
         * The owning array is ATTRS_127, giving 153 − 127 − 1 = 25. ATTRS_127 runs up to INDEX_233
         * = 105, so it must hold at least 106 elements.
         */
        public static final int INDEX_153 = 25;
        public static final int INDEX_205 = 77;
        /**
         * A field with no initializer is a blank final, not a compile-time constant. Callers read
         * it at run time, and it cannot be used as a switch case label, unlike the initialized
         * INDEX_ fields.
         */
        public static final int INDEX_257;
        public static final int INDEX_309 = 5;
        public static final int INDEX_361;
        public static final int INDEX_413 = 4;
        public static final int INDEX_465 = 7;
        public static final int INDEX_517 = 1;
        public static final int INDEX_569;
        /**
         * The owning array is ATTRS_600, giving 621 − 600 − 1 = 20. INDEX_623 = 22 means ATTRS_600
         * needs at least 23 elements.
         */
        public static final int INDEX_621 = 20;
        public static final int INDEX_673 = 7;
        public static final int INDEX_725;
        public static final int INDEX_777;
        public static final int INDEX_829;
        public static final int INDEX_881;
        public static final int INDEX_933 = 1;
        /**
         * The owning array is ATTRS_45, giving 50 − 45 − 1 = 4. Entries 46 to 49 occupy positions
         * 0 to 3.
         */
        public static final int INDEX_50 = 4;
        public static final int INDEX_102 = 5;
        public static final int INDEX_154 = 26;
        public static final int INDEX_206 = 78;
        public static final int INDEX_258;
        public static final int INDEX_310 = 6;
        public static final int INDEX_362;
        public static final int INDEX_414 = 5;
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
        /**
         * Declaration order does not follow n. Fields are laid out in rows stepping by 52, so find
         * the owning array by comparing n with the ATTRS_ numbers, not by the line above.
         */
        public static final int INDEX_728;
        public static final int INDEX_780;
        public static final int INDEX_832;
        public static final int INDEX_884;
        public static final int INDEX_936 = 4;
        /**
         * INDEX_1 is the first entry after ATTRS_0, so it reads element 0. The same value 0
         * appears in INDEX_105, INDEX_418 and others, each within its own array. An index is only
         * meaningful together with its array, and two equal indices from different arrays cannot
         * be swapped.
         */
        public static final int INDEX_1 = 0;
        public static final int INDEX_53 = 7;
        public static final int INDEX_105 = 0;
        public static final int INDEX_157 = 29;
        public static final int INDEX_209 = 81;
        public static final int INDEX_261;
        public static final int INDEX_313 = 9;
        public static final int INDEX_365;
        public static final int INDEX_469;
        /**
         * The owning array is ATTRS_567, giving 573 − 567 − 1 = 5. INDEX_575 = 7 means ATTRS_567
         * needs at least 8 elements.
         */
        public static final int INDEX_573 = 5;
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
         * INDEX_418 follows ATTRS_417 directly, so it is element 0.
         */
        public static final int INDEX_418 = 0;
        public static final int INDEX_470;
        public static final int INDEX_522;
        public static final int INDEX_574 = 6;
        public static final int INDEX_626 = 1;
        public static final int INDEX_730;
        public static final int INDEX_834;
        public static final int INDEX_886;
        public static final int INDEX_938 = 0;
        public static final int INDEX_3 = 2;
        public static final int INDEX_55 = 0;
        /**
         * Initialized INDEX_ fields are compile-time constants, and Java copies their values into
         * every class that uses them at that class's compile time. After changing a value,
         * recompile all users, or they keep the old number.
         */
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
        /**
         * INDEX_25 = 24 is the highest index shown for ATTRS_0, so that array must hold at least
         * 25 elements. Reading with an index at or past the length throws
         * ArrayIndexOutOfBoundsException.
         */
        public static final int INDEX_4 = 3;
        public static final int INDEX_56 = 1;
        public static final int INDEX_108 = 3;
        public static final int INDEX_160 = 32;
        public static final int INDEX_212 = 84;
        public static final int INDEX_264;
        /**
         * The owning array is ATTRS_303, giving 316 − 303 − 1 = 12. ATTRS_303 needs at least 13
         * elements.
         */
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
        public static final int INDEX_318;
        public static final int INDEX_370;
        public static final int INDEX_422;
        public static final int INDEX_474 = 1;
        public static final int INDEX_526;
        public static final int INDEX_630 = 5;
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
         * The owning array is ATTRS_317, giving 319 − 317 − 1 = 1.
         */
        public static final int INDEX_319 = 1;
        public static final int INDEX_371;
        public static final int INDEX_475 = 2;
        public static final int INDEX_527;
        public static final int INDEX_579;
        public static final int INDEX_631 = 6;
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
        /**
         * The owning array is ATTRS_104, which runs from INDEX_105 = 0 up to INDEX_126 = 21, so it
         * needs at least 22 elements.
         */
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
        public static final int INDEX_70;
        public static final int INDEX_122 = 17;
        public static final int INDEX_174 = 46;
        public static final int INDEX_226 = 98;
        public static final int INDEX_278;
        public static final int INDEX_330;
        public static final int INDEX_382;
        public static final int INDEX_434;
        public static final int INDEX_486 = 0;
        /**
         * The owning array is ATTRS_521, giving 538 − 521 − 1 = 16. INDEX_539 = 17 means ATTRS_521
         * needs at least 18 elements.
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
         * INDEX_747 through INDEX_751 are 0 to 4 in ATTRS_746, so that array needs at least 5
         * elements.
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
         * INDEX_387 follows ATTRS_386 directly, so it is element 0.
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
         * The owning array is ATTRS_127. INDEX_128 and INDEX_129 take elements 0 and 1, and the
         * run continues to INDEX_233 = 105.
         */
        public static final int INDEX_128 = 0;
        public static final int INDEX_180 = 52;
        public static final int INDEX_232 = 104;
        public static final int INDEX_284;
        public static final int INDEX_336;
        public static final int INDEX_388 = 1;
        /**
         * The owning array is ATTRS_426, giving 440 − 426 − 1 = 13. INDEX_441 = 14 means ATTRS_426
         * needs at least 15 elements.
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
         * INDEX_493 follows ATTRS_492 directly, so it is element 0.
         */
        public static final int INDEX_493 = 0;
        public static final int INDEX_545;
        public static final int INDEX_597 = 3;
        public static final int INDEX_649;
        public static final int INDEX_701;
        public static final int INDEX_753 = 0;
        public static final int INDEX_805;
        public static final int INDEX_857;
        public static final int INDEX_909 = 16;
        /**
         * final fixes only the reference. The elements of every ATTRS_ array can still be written
         * by any code that can see the field, and all readers see the change. Each array must be
         * at least one longer than the largest INDEX_ value that belongs to it. Inserting an
         * element shifts every later index in that array by one.
         */
        public static final int[] ATTRS_0;
        public static final int[] ATTRS_30;
        public static final int[] ATTRS_32;
        public static final int[] ATTRS_34;
        public static final int[] ATTRS_35;
        public static final int[] ATTRS_42;
        public static final int[] ATTRS_45;
        public static final int[] ATTRS_54;
        public static final int[] ATTRS_61;
        public static final int[] ATTRS_64;
        public static final int[] ATTRS_69;
        public static final int[] ATTRS_78;
        public static final int[] ATTRS_83;
        public static final int[] ATTRS_86;
        public static final int[] ATTRS_91;
        public static final int[] ATTRS_96;
        /**
         * Owns INDEX_105 to INDEX_126, values 0 to 21.
         */
        public static final int[] ATTRS_104;
        /**
         * Owns INDEX_128 onward, up to INDEX_233 = 105.
         */
        public static final int[] ATTRS_127;
        public static final int[] ATTRS_255;
        public static final int[] ATTRS_263;
        public static final int[] ATTRS_275;
        public static final int[] ATTRS_288;
        public static final int[] ATTRS_301;
        public static final int[] ATTRS_303;
        /**
         * Owns INDEX_304 onward, up to INDEX_316 = 12.
         */
        public static final int[] ATTRS_317;
        public static final int[] ATTRS_358;
        public static final int[] ATTRS_366;
        public static final int[] ATTRS_383;
        public static final int[] ATTRS_386;
        public static final int[] ATTRS_392;
        public static final int[] ATTRS_397;
        public static final int[] ATTRS_400;
        public static final int[] ATTRS_408;
        /**
         * Owns INDEX_418 = 0 and the entries after it, up to the next array.
         */
        public static final int[] ATTRS_417;
        public static final int[] ATTRS_423;
        public static final int[] ATTRS_426;
        public static final int[] ATTRS_444;
        public static final int[] ATTRS_446;
        public static final int[] ATTRS_449;
        public static final int[] ATTRS_457;
        /**
         * Owns INDEX_458 onward. INDEX_467 = 9 is the highest shown.
         */
        public static final int[] ATTRS_468;
        /**
         * Owns INDEX_473 = 0 through INDEX_484 = 11, so it needs at least 12 elements.
         */
        public static final int[] ATTRS_472;
        public static final int[] ATTRS_485;
        public static final int[] ATTRS_488;
        public static final int[] ATTRS_492;
        public static final int[] ATTRS_502;
        public static final int[] ATTRS_507;
        public static final int[] ATTRS_510;
        public static final int[] ATTRS_515;
        /**
         * Owns INDEX_522 onward, with INDEX_539 = 17 the highest shown.
         */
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
        /**
         * Owns INDEX_601 onward, with INDEX_623 = 22 the highest shown.
         */
        public static final int[] ATTRS_600;
        /**
         * Owns INDEX_625 = 0 through INDEX_633 = 8, so it needs at least 9 elements.
         */
        public static final int[] ATTRS_624;
        public static final int[] ATTRS_634;
        public static final int[] ATTRS_656;
        public static final int[] ATTRS_660;
        public static final int[] ATTRS_662;
        /**
         * Owns INDEX_666 onward. INDEX_677 = 11 is the highest shown, so it needs at least 12
         * elements.
         */
        public static final int[] ATTRS_665;
        public static final int[] ATTRS_678;
        public static final int[] ATTRS_680;
        /**
         * Owns INDEX_683 = 0 through INDEX_699 = 16, so it needs at least 17 elements.
         */
        public static final int[] ATTRS_682;
        public static final int[] ATTRS_700;
        public static final int[] ATTRS_711;
        public static final int[] ATTRS_714;
        /**
         * Owns INDEX_734 to INDEX_736, values 0 to 2.
         */
        public static final int[] ATTRS_733;
        public static final int[] ATTRS_737;
        public static final int[] ATTRS_746;
        public static final int[] ATTRS_752;
        public static final int[] ATTRS_759;
        public static final int[] ATTRS_761;
        public static final int[] ATTRS_776;
        public static final int[] ATTRS_778;
        public static final int[] ATTRS_782;
        public static final int[] ATTRS_808;
        public static final int[] ATTRS_825;
        public static final int[] ATTRS_888;
        /**
         * Owns INDEX_893 = 0 through INDEX_909 = 16, so it needs at least 17 elements.
         */
        public static final int[] ATTRS_892;
        public static final int[] ATTRS_923;
        /**
         * Owns INDEX_932 onward. INDEX_933 to INDEX_936 are 1 to 4, so it needs at least 5
         * elements.
         */
        public static final int[] ATTRS_931;
        public static final int[] ATTRS_937;
        public static final int[] ATTRS_941;
        public static final int[] ATTRS_943;
    }

}

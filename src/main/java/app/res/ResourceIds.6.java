package app.res;

/**
 * Holder for integer constants grouped by nested class. It has no state, and with no explicit
 * constructor Java gives it a public no-argument one, so instances can be created but carry
 * nothing.
 */
public final class ResourceIds {

    /**
     * Values here are not unique. A8, Ad and Ea are all 1, and Oa, Oe and O4 are all 11, so a
     * number does not identify a single field and cannot be mapped back to one name. Several
     * simple names here also appear in DimenIds with unrelated values.
     */
    public static final class IndexConstants {
        /**
         * Every field with a constant initializer is a compile-time constant. Java copies its
         * value into each class that reads it, so changing a number here takes effect only after
         * those classes are recompiled. Such fields can also serve as switch case labels. A
         * through D run 25, 26, 27, 28.
         */
        public static final int A = 25;
        /**
         * The fields ending in 1 run one apart from A1 = 2 to W1 = 24. Renumbering one of them
         * without the rest breaks that step.
         */
        public static final int A1 = 2;
        /**
         * The fields ending in 2 follow the same one-step run, from A2 = 54 to W2 = 76. Each sits
         * 52 above its partner ending in 1, for example A2 − A1 = 54 − 2 = 52.
         */
        public static final int A2 = 54;
        /**
         * The fields ending in 3 continue the pattern from A3 = 106 to U3 = 126, again 52 above
         * the matching field ending in 2 (106 − 54 = 52). W3 has no initializer and so is outside
         * that run.
         */
        public static final int A3 = 106;
        /**
         * Fields declared without a value are blank finals. Java requires each one to be assigned
         * exactly once in a static initializer of this class, or the class does not compile. They
         * are not compile-time constants, so they are read at run time rather than copied into
         * callers, and they cannot be case labels. A read from another class during a circular
         * static initialization, before the assignment runs, sees 0.
         */
        public static final int A4;
        public static final int A5;
        public static final int A6 = 3;
        public static final int A7;
        public static final int A8 = 1;
        /**
         * The fields ending in a step by one but restart. Aa = 4 and Ba = 5, then Da starts again
         * at 0 and the run climbs to Wa = 19. Where a field ending in e has a value, it matches
         * the one ending in a for the same letter (Oe = Oa = 11, Qe = Qa = 13, Se = Sa = 15).
         */
        public static final int Aa = 4;
        public static final int Ab;
        public static final int Ac;
        /**
         * The fields ending in d run Ad = 1 to Ed = 5. Gd is 0, and from Id = 0 a second run
         * climbs one at a time to Vd = 13.
         */
        public static final int Ad = 1;
        public static final int Ae;
        public static final int Af;
        /**
         * The fields ending in g run one apart from Ag = 17 to Mg = 29. Og onward are blank
         * finals, except Wg, which is 0.
         */
        public static final int Ag = 17;
        public static final int B = 26;
        /**
         * The fields ending in 0 repeat the cycle 0, 1, 2, 3: B0 to E0, then J0 to M0, O0 to R0,
         * and T0 to W0. G0 and H0 are blank finals between them.
         */
        public static final int B0 = 0;
        public static final int B1 = 3;
        public static final int B2 = 55;
        public static final int B3 = 107;
        public static final int B4;
        public static final int B5;
        public static final int B6 = 4;
        public static final int B7;
        public static final int B8 = 2;
        public static final int B9 = 0;
        public static final int Ba = 5;
        public static final int Bb;
        public static final int Bc;
        public static final int Bd = 2;
        public static final int Be;
        public static final int Bf;
        public static final int Bg = 18;
        public static final int C = 27;
        public static final int C0 = 1;
        public static final int C1 = 4;
        public static final int C2 = 56;
        public static final int C3 = 108;
        public static final int C5;
        /**
         * The fields ending in 8 run A8 = 1 to H8 = 8, then restart at J8 = 0 up to M8 = 3. O8 =
         * 0, P8 = 1 and W8 = 0 begin further restarts.
         */
        public static final int C8 = 3;
        public static final int C9;
        public static final int Cb;
        public static final int Cc;
        public static final int Cd = 3;
        public static final int Cf;
        public static final int Cg = 19;
        public static final int D = 28;
        public static final int D0 = 2;
        public static final int D1 = 5;
        public static final int D2 = 57;
        public static final int D3 = 109;
        public static final int D4;
        public static final int D5;
        public static final int D6 = 0;
        public static final int D7;
        public static final int D8 = 4;
        public static final int D9;
        public static final int Da = 0;
        public static final int Db;
        public static final int Dc;
        public static final int Dd = 4;
        public static final int De;
        public static final int Df;
        public static final int Dg = 20;
        public static final int E0 = 3;
        public static final int E1 = 6;
        public static final int E2 = 58;
        public static final int E3 = 110;
        public static final int E4;
        public static final int E5;
        public static final int E6 = 1;
        public static final int E8 = 5;
        public static final int E9;
        public static final int Ea = 1;
        public static final int Eb;
        public static final int Ec;
        public static final int Ed = 5;
        public static final int Ee;
        public static final int Ef;
        public static final int Eg = 21;
        public static final int F = 0;
        public static final int F1 = 7;
        public static final int F2 = 59;
        public static final int F3 = 111;
        public static final int F4;
        public static final int F5;
        public static final int F6 = 2;
        public static final int F7;
        public static final int F8 = 6;
        public static final int F9;
        public static final int Fa = 2;
        public static final int Fb;
        public static final int Fc;
        public static final int Fe;
        public static final int Ff;
        public static final int Fg = 22;
        public static final int G0;
        public static final int G1 = 8;
        public static final int G2 = 60;
        public static final int G3 = 112;
        public static final int G4;
        public static final int G5;
        public static final int G6 = 3;
        public static final int G7;
        public static final int G8 = 7;
        public static final int G9;
        public static final int Ga = 3;
        public static final int Gc;
        public static final int Gd = 0;
        public static final int Ge;
        public static final int Gf;
        public static final int Gg = 23;
        public static final int H = 0;
        public static final int H0;
        public static final int H1 = 9;
        public static final int H2 = 61;
        public static final int H3 = 113;
        public static final int H4;
        public static final int H5;
        public static final int H8 = 8;
        public static final int H9;
        public static final int Ha = 4;
        public static final int Hb = 0;
        public static final int Hc;
        public static final int He;
        public static final int Hf;
        public static final int Hg = 24;
        public static final int I1 = 10;
        public static final int I2 = 62;
        public static final int I3 = 114;
        public static final int I4;
        public static final int I5;
        public static final int I6 = 0;
        public static final int I7 = 0;
        public static final int I9;
        public static final int Ia = 5;
        public static final int Ib = 1;
        public static final int Ic;
        public static final int Id = 0;
        public static final int Ie;
        public static final int If;
        public static final int Ig = 25;
        public static final int J0 = 0;
        public static final int J1 = 11;
        public static final int J2 = 63;
        public static final int J3 = 115;
        public static final int J4;
        public static final int J5;
        public static final int J6 = 1;
        public static final int J7 = 1;
        public static final int J8 = 0;
        public static final int J9;
        public static final int Ja = 6;
        public static final int Jb = 2;
        public static final int Jd = 1;
        public static final int Je;
        public static final int Jf;
        public static final int Jg = 26;
        public static final int K = 0;
        public static final int K0 = 1;
        public static final int K1 = 12;
        public static final int K2 = 64;
        public static final int K3 = 116;
        public static final int K4;
        public static final int K5;
        public static final int K7 = 2;
        public static final int K8 = 1;
        public static final int Ka = 7;
        public static final int Kc;
        public static final int Kd = 2;
        public static final int Ke;
        public static final int Kf;
        public static final int Kg = 27;
        public static final int L = 1;
        public static final int L0 = 2;
        public static final int L1 = 13;
        public static final int L2 = 65;
        public static final int L3 = 117;
        public static final int L4;
        public static final int L5;
        public static final int L6 = 0;
        public static final int L7 = 3;
        public static final int L8 = 2;
        public static final int L9;
        public static final int La = 8;
        public static final int Lb = 0;
        public static final int Lc;
        public static final int Ld = 3;
        public static final int Le;
        public static final int Lf;
        public static final int Lg = 28;
        public static final int M = 2;
        public static final int M0 = 3;
        public static final int M1 = 14;
        public static final int M2 = 66;
        public static final int M3 = 118;
        public static final int M4;
        public static final int M5;
        public static final int M6 = 1;
        public static final int M7 = 4;
        public static final int M8 = 3;
        public static final int M9;
        public static final int Ma = 9;
        public static final int Md = 4;
        public static final int Me;
        public static final int Mf;
        public static final int Mg = 29;
        public static final int N = 3;
        public static final int N1 = 15;
        public static final int N2 = 67;
        public static final int N3 = 119;
        public static final int N4;
        public static final int N5;
        public static final int N6 = 2;
        public static final int N7 = 5;
        public static final int N9;
        public static final int Na = 10;
        public static final int Nb = 0;
        public static final int Nc;
        public static final int Nd = 5;
        public static final int Ne;
        public static final int Nf;
        public static final int O = 4;
        public static final int O0 = 0;
        public static final int O1 = 16;
        public static final int O2 = 68;
        public static final int O3 = 120;
        public static final int O4 = 11;
        public static final int O5;
        public static final int O6 = 3;
        public static final int O7 = 6;
        public static final int O8 = 0;
        public static final int O9;
        public static final int Oa = 11;
        public static final int Ob = 1;
        public static final int Oc;
        public static final int Od = 6;
        public static final int Oe = 11;
        public static final int Of;
        public static final int Og;
        public static final int P = 5;
        public static final int P0 = 1;
        public static final int P1 = 17;
        public static final int P2 = 69;
        public static final int P3 = 121;
        public static final int P5;
        public static final int P6 = 4;
        public static final int P8 = 1;
        public static final int P9;
        public static final int Pa = 12;
        public static final int Pc;
        public static final int Pd = 7;
        public static final int Pe;
        public static final int Pf;
        public static final int Pg;
        public static final int Q0 = 2;
        public static final int Q1 = 18;
        public static final int Q2 = 70;
        public static final int Q3 = 122;
        public static final int Q4 = 0;
        /**
         * Q5 is the only field ending in 5 with a value. All the others ending in 5 are blank
         * finals.
         */
        public static final int Q5 = 36;
        public static final int Q6 = 5;
        public static final int Q7 = 0;
        public static final int Q9;
        public static final int Qa = 13;
        public static final int Qb = 0;
        public static final int Qc;
        public static final int Qd = 8;
        public static final int Qe = 13;
        public static final int Qf;
        public static final int Qg;
        public static final int R = 0;
        public static final int R0 = 3;
        public static final int R1 = 19;
        public static final int R2 = 71;
        public static final int R3 = 123;
        public static final int R5;
        public static final int R6 = 6;
        public static final int R7 = 1;
        public static final int R8;
        public static final int R9;
        public static final int Ra = 14;
        public static final int Rb = 1;
        public static final int Rc;
        public static final int Rd = 9;
        public static final int Re;
        public static final int Rf;
        public static final int Rg;
        public static final int S = 1;
        public static final int S1 = 20;
        public static final int S2 = 72;
        public static final int S3 = 124;
        public static final int S4 = 0;
        public static final int S5;
        public static final int S7 = 2;
        public static final int S8;
        public static final int S9;
        public static final int Sa = 15;
        public static final int Sb = 2;
        public static final int Sc;
        public static final int Sd = 10;
        public static final int Se = 15;
        public static final int Sf;
        public static final int Sg;
        public static final int T0 = 0;
        public static final int T1 = 21;
        public static final int T2 = 73;
        public static final int T3 = 125;
        public static final int T4 = 1;
        public static final int T5;
        public static final int T6 = 0;
        public static final int T7 = 3;
        public static final int T8;
        public static final int T9;
        public static final int Ta = 16;
        public static final int Tb = 3;
        public static final int Tc;
        public static final int Td = 11;
        public static final int Tf;
        public static final int Tg;
        public static final int U = 0;
        public static final int U0 = 1;
        public static final int U1 = 22;
        public static final int U2 = 74;
        public static final int U3 = 126;
        public static final int U4 = 2;
        public static final int U6 = 1;
        public static final int U7 = 4;
        public static final int U8;
        public static final int U9;
        public static final int Ua = 17;
        public static final int Ub = 4;
        public static final int Uc;
        public static final int Ud = 12;
        public static final int Ue;
        /**
         * Uf and Vf are the only fields ending in f with values, 52 and 53. The rest of that
         * column is blank.
         */
        public static final int Uf = 52;
        public static final int Ug;
        public static final int V = 1;
        public static final int V0 = 2;
        public static final int V1 = 23;
        public static final int V2 = 75;
        public static final int V4;
        public static final int V5;
        public static final int V6 = 2;
        public static final int V7 = 5;
        public static final int Va = 18;
        public static final int Vb = 5;
        public static final int Vc;
        public static final int Vd = 13;
        public static final int Ve;
        public static final int Vf = 53;
        public static final int W = 2;
        public static final int W0 = 3;
        public static final int W1 = 24;
        public static final int W2 = 76;
        public static final int W3;
        public static final int W4 = 4;
        public static final int W5;
        public static final int W6 = 3;
        public static final int W7 = 6;
        public static final int W8 = 0;
        public static final int W9;
        public static final int Wa = 19;
        public static final int Wb = 6;
        public static final int Wc;
        public static final int We;
        public static final int Wf;
        public static final int Wg = 0;
        public static final int X = 3;
    }

    /**
     * Every field here has a constant initializer, so each value is copied into reading classes at
     * compile time. A changed value reaches them only when they are recompiled. Declaration order
     * follows the names, not the numbers. For example, o6 = 2131952185 comes before p6 =
     * 2131952140.
     */
    public static final class DimenIds {
        /**
         * Fb, Gb, Ha, G7, K5, N4, Ta, V5, Va and Wa also exist in IndexConstants with different
         * meanings or no initial value. Qualify them with the class name. Static on-demand imports
         * of both classes make a bare use of such a name ambiguous and fail to compile.
         */
        public static final int Fb = 2131952341;
        public static final int G7 = 2131952088;
        public static final int Gb = 2131952342;
        /**
         * All values here lie between 2131951632 (n) and 2131952366 (ec), a span of 734. They are
         * positive ints, and adding more than 2147483647 − 2131952366 = 15531281 to the largest
         * would overflow int.
         */
        public static final int Ha = 2131952291;
        public static final int K5 = 2131952031;
        public static final int N4 = 2131951977;
        public static final int Ta = 2131952303;
        public static final int U5 = 2131952041;
        public static final int V5 = 2131952042;
        public static final int Va = 2131952309;
        public static final int Wa = 2131952305;
        public static final int Ya = 2131952307;
        public static final int ab = 2131952310;
        public static final int ac = 2131952362;
        public static final int bb = 2131952311;
        public static final int cb = 2131952312;
        public static final int da = 2131952261;
        public static final int ea = 2131952262;
        public static final int eb = 2131952314;
        public static final int ec = 2131952366;
        public static final int fa = 2131952263;
        public static final int ga = 2131952264;
        public static final int ha = 2131952265;
        public static final int hb = 2131952317;
        public static final int ia = 2131952266;
        public static final int ib = 2131952318;
        public static final int ja = 2131952267;
        public static final int k3 = 2131951838;
        public static final int la = 2131952269;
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

        /**
         * The private constructor blocks instantiation from other top-level classes. Java still
         * lets code inside ResourceIds call it, because private members of a nested class are
         * accessible throughout the enclosing top-level class.
         */
        private DimenIds() {
        }
    }
}

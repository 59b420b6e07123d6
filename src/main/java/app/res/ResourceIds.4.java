package app.res;

/**
 * Resource identifier constants, grouped by resource type.
 */
public final class ResourceIds {

    /**
     * Every field in this and the other nested classes is static final with a literal value, so
     * Java treats it as a compile-time constant and copies the number into each class that reads
     * it. A changed value only reaches callers once they are recompiled too; a class built earlier
     * keeps the old number.
     */
    public static final class WidgetIds {
        /**
         * Fields are declared in name order, uppercase before lowercase, not in value order. A
         * (2131296299) comes first, yet a (2131296257), declared much later, is the smallest value
         * here. Don't use a field's position to find the next or previous id.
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
         * The single lowercase letters a..z run from 2131296257 to 2131296298, and z (2131296298)
         * sits directly below A (2131296299). The single-letter names therefore come before the
         * two-character ones numerically, whatever their declaration order.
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
         * The only constructor is private, so outside the top-level ResourceIds class nothing can
         * create an instance; the class serves only to group constants. Being final, it also
         * cannot be subclassed.
         */
        private WidgetIds() {
        }
    }

    /**
     * Values start at 2131361792 and mostly rise by one, but 2131361797 and 2131361801 are
     * skipped. So subtracting a's value does not give a name's place in the alphabet: f is
     * 2131361798, six above a, although only five letters follow a up to f. The whole band sits
     * above the highest WidgetIds value (2131297703), so ids from the two classes never coincide.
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
         * Private for the same reason as in WidgetIds: no instances outside ResourceIds.
         */
        private BoolIds() {
        }
    }

    /**
     * This band has no gaps. The eleven names a..k hold the eleven consecutive values 2131427328
     * to 2131427338, so k is 10 above a. Nothing enforces this pattern, so don't compute an id
     * from a letter.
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
         * Private, as in the other nested classes, so the constant holder cannot be instantiated
         * from outside ResourceIds.
         */
        private AnimIds2() {
        }
    }

    /**
     * Single letters run a = 2131492864 through z = 2131492889, then continue unbroken with A =
     * 2131492890 and B = 2131492891. C jumps to 2131492939, and the sequence is no longer
     * contiguous after that. The two-character names also skip values, for example t0 = 2131493056
     * to u0 = 2131493059. Take the value from the field, not from its neighbours.
     */
    public static final class LayoutIds {
        public static final int A = 2131492890;
        public static final int A0 = 2131493109;
        public static final int B = 2131492891;
        public static final int B0 = 2131493110;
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
        public static final int Q = 2131492958;
        public static final int R = 2131492959;
        public static final int S = 2131493029;
        public static final int T = 2131493030;
        public static final int U = 2131493031;
        public static final int V = 2131493032;
        public static final int W = 2131493033;
        public static final int X = 2131493034;
        public static final int Y = 2131493035;
        public static final int Z = 2131493036;
        /**
         * These lowercase single letters hold the lowest layout values even though they are
         * declared after every uppercase name.
         */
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
         * Private constructor, same role as in the classes above.
         */
        private LayoutIds() {
        }
    }

    /**
     * Holds one constant. Like every field in ResourceIds, it is inlined into readers at compile
     * time.
     */
    public static final class StyleIds2 {
        public static final int a = 2131755008;

        /**
         * Private so the class is never instantiated outside ResourceIds.
         */
        private StyleIds2() {
        }
    }

    /**
     * a..z take 2131886080 to 2131886105, and A = 2131886106 follows directly. After that the
     * uppercase values jump (B = 2131886378), and the two-character names cluster from 2131887203
     * upward with gaps such as v0 = 2131887224 to w0 = 2131887266.
     */
    public static final class StringIds {
        public static final int A = 2131886106;
        public static final int A0 = 2131887272;
        public static final int B = 2131886378;
        public static final int B0 = 2131887425;
        public static final int C = 2131886433;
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
        /**
         * Because these fields are constant expressions they may be used as case labels. A switch
         * that listed two names with equal values would not compile, and across the classes shown
         * here the value bands do not overlap.
         */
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
         * Private, matching the other nested holders.
         */
        private StringIds() {
        }
    }

    /**
     * Values start at 2131951645, above every band in the classes before it. A..A4 are not
     * consecutive (A = 2131951645, A0 = 2131951730), so a neighbouring name gives no clue to a
     * value.
     */
    public static final class DimenIds {
        public static final int A = 2131951645;
        public static final int A0 = 2131951730;
        public static final int A1 = 2131951748;
        public static final int A2 = 2131951801;
        public static final int A3 = 2131951878;
        public static final int A4 = 2131951969;
    }
}

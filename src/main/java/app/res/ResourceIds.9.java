package app.res;

public final class ResourceIds {

    public static final class IndexConstants {


        private IndexConstants() {
        }
    }

    /**
     * The five IDs are consecutive integers, each exactly one greater than the one before.
     */
    public static final class IdConstants {

        public static final int firstId = 2132082691;


        public static final int secondId = 2132082692;




        public static final int thirdId = 2132082693;


        public static final int fourthId = 2132082694;


        public static final int fifthId = 2132082695;



        private IdConstants() {
        }
    }
}

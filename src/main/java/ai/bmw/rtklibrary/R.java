package ai.bmw.rtklibrary;

public final class R {

    public static final class string {
        public static int antenna_open_circuit = 2131820711;
        public static int location = 2131820992;
        public static int register_failed = 2131821294;
        public static int register_local = 2131821295;
        public static int register_manyou = 2131821296;
        public static int registering = 2131821299;
        public static int valid_location = 2131821463;

        private string() {
        }
    }

    private R() {
    }
}

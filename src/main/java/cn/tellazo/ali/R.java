package cn.tellazo.ali;

public final class R {
    private R() {
    }

    /**
     * string resources
     */
    public static final class string {
        /**
         * app_name app name
         */
        public static final int app_name = 2131689517;

        private string() {
        }
    }
}

package cn.tellazo.dklibrary.pojo;

/**
 * An app event reported to the server.
 */
public class EventInfo {

    /**
     * The event's times in seconds; Gson leaves out the ones not set.
     */
    public static class Data {

        private Long time;
        private Long start_time;
        private Long end_time;

        public void setTime(long time) {
            this.time = time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }
    }
}

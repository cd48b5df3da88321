package com.symemex.design.bean.promote;

/**
 * The detail of one commission, as a message shows it.
 */
public class CommissionInfoData {
    private CommissionInfo commission_info;

    public CommissionInfo getCommission_info() {
        return commission_info;
    }

    /**
     * A commission message: title (HTML), text and a background image url.
     */
    public static class CommissionInfo {
        private String title;
        private String content;
        private String background;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getBackground() {
            return background;
        }
    }
}

/*
 * Holds the coupon list, parsed by Gson from keys that match the field names. A missing key leaves
 * a number at 0 and a text or list at null.
 */
package dhm.com.sources.entity;

import java.util.List;

/**
 * Reply of coupon/coupon_list: a user's coupons.
 */
public class CuponBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int receive_id;
        private String title;
        /**
         * Amounts and times are kept as the server's strings, so any arithmetic or date comparison
         * must parse them first.
         */
        private String with_amount;
        private String amount;
        private String start_time;
        private String end_time;
        /**
         * Kept as the raw number from the reply; nothing here gives it a meaning or checks its
         * range.
         */
        private int status;

        public int getReceive_id() {
            return receive_id;
        }

        public String getTitle() {
            return title;
        }

        public String getWith_amount() {
            return with_amount;
        }

        public String getAmount() {
            return amount;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getStatus() {
            return status;
        }
    }
}

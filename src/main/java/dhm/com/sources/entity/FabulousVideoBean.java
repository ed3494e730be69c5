/*
 * Parsed by Gson through the field names, so each must match the reply's camel-case key exactly.
 */
package dhm.com.sources.entity;

import java.util.List;

/**
 * Reply of fabulous/listVideoQuery: liked videos (types 2 and 5).
 */
public class FabulousVideoBean {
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
        private int fabulousId;
        /**
         * The type number is stored as sent, which the class comment puts at 2 or 5; this class
         * does not enforce that.
         */
        private int fabulousType;
        private int videoId;
        private String videoTitle;
        /**
         * Kept as the server's string; no URL is built from it here, and it is null if absent.
         */
        private String coverImg;

        public int getFabulousId() {
            return fabulousId;
        }

        public int getFabulousType() {
            return fabulousType;
        }

        public int getVideoId() {
            return videoId;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public String getCoverImg() {
            return coverImg;
        }
    }
}

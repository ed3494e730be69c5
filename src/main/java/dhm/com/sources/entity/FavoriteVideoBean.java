/*
 * Gson maps the reply onto these fields by name; data is null when the reply has no list.
 */
package dhm.com.sources.entity;

import java.util.List;

/**
 * Reply of favorites/listVideoQuery: collected videos (types 2 and 5).
 */
public class FavoriteVideoBean {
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
        private int favoriteId;
        /**
         * Stored exactly as the reply sends it, which the class comment puts at 2 or 5; no check
         * is made here.
         */
        private int favoriteType;
        private int videoId;
        private String videoTitle;
        /**
         * Title and cover stay the server's strings, null when absent.
         */
        private String coverImg;

        public int getFavoriteId() {
            return favoriteId;
        }

        public int getFavoriteType() {
            return favoriteType;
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

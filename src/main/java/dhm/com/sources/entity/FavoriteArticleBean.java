/*
 * Gson fills every field from the JSON key of the same name, leaving 0 or null where a key is
 * missing.
 */
package dhm.com.sources.entity;

import java.util.List;

/**
 * Reply of favorites/listArticlesQuery: collected articles (types 1 and 4).
 */
public class FavoriteArticleBean {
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
         * The type number as sent, which the class comment puts at 1 or 4; favoriteId and
         * articleId are separate ids.
         */
        private int favoriteType;
        private int articleId;
        private String articleTitle;
        /**
         * The cover is the raw string from the reply, with no host joined to it here.
         */
        private String coverImg;

        public int getFavoriteId() {
            return favoriteId;
        }

        public int getFavoriteType() {
            return favoriteType;
        }

        public int getArticleId() {
            return articleId;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public String getCoverImg() {
            return coverImg;
        }
    }
}

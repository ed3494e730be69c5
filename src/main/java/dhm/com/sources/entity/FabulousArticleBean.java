/*
 * Gson fills the fields by matching key names; a missing number reads as 0, and missing text or a
 * missing list as null.
 */
package dhm.com.sources.entity;

import java.util.List;

/**
 * Reply of fabulous/listArticlesQuery: liked articles (types 1 and 4).
 */
public class FabulousArticleBean {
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
         * Holds the type number as sent, which the class comment puts at 1 or 4; nothing here
         * checks it.
         */
        private int fabulousType;
        private int articleId;
        /**
         * Title and cover are text as sent; no host is added to the cover here.
         */
        private String articleTitle;
        private String coverImg;

        public int getFabulousId() {
            return fabulousId;
        }

        public int getFabulousType() {
            return fabulousType;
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

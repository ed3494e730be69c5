/*
 * Holds the reply that lists phrases grouped by category: a status code, a message, and a list of
 * categories, each with its id, its name and its own list of phrases.
 */
package dhm.com.sources.entity;

import java.util.List;

/**
 * Reply of speechcraft/list: a user's phrase categories, each with its phrases.
 */
public class SpeechcraftBean {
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

    /**
     * One category; its list holds only that category's phrases.
     */
    public static class DataBean {
        private int cat_id;
        private String cat_name;
        private List<ListBean> list;

        public int getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One phrase, with its id and its text.
         */
        public static class ListBean {
            private int speechcraft_id;
            private String content;

            public int getSpeechcraft_id() {
                return speechcraft_id;
            }

            public String getContent() {
                return content;
            }
        }
    }
}

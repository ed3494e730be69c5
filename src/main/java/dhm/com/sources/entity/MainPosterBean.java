/*
 * Holds the reply of the poster list request: a status code, where ShopHomeFragment treats 1 as
 * success, a message it shows for any other code, and the list of posters.
 */
package dhm.com.sources.entity;

import java.util.List;

/**
 * Reply of poster/poster_list: posters.
 */
public class MainPosterBean {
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
     * One poster; only its id is passed on when its row is tapped.
     */
    public static class DataBean {
        private int id;
        private String title;
        private String coverImg;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImg() {
            return coverImg;
        }
    }
}

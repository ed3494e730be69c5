/*
 * Gson fills the private fields by their JSON key names, so renaming a field breaks its mapping.
 */
package dhm.com.sources.entity;

import java.util.List;

/**
 * Reply of favorites/listUserQuery: the users that a user follows.
 */
public class CollectUserBean {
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
        /**
         * Each entry carries only ids; any name or photo for the followed user has to come from
         * another reply.
         */
        private int userId;
        private int favoriteId;

        public int getUserId() {
            return userId;
        }

        public int getFavoriteId() {
            return favoriteId;
        }
    }
}

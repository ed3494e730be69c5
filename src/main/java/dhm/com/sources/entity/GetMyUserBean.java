/*
 * Gson fills the fields from keys of the same names: camel case for the user fields, and is_follow
 * with an underscore.
 */
package dhm.com.sources.entity;

import java.util.List;

/**
 * Reply of users/my_user_list: other users; is_follow is 1 when followed.
 */
public class GetMyUserBean {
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
        private int userId;
        private String userName;
        private String userPhone;
        private String userPhoto;
        /**
         * 1 means followed and any other value means not followed. setIs_follow is the only
         * setter, so this is the one field the app can change after parsing, and a row's label
         * changes only when that row is bound again.
         */
        private int is_follow;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }
    }
}

/*
 * Gson fills the fields from JSON keys of the same names, so they must match the reply's
 * camel-case keys.
 */
package dhm.com.sources.entity;

import java.util.List;

/**
 * Reply of users/fans_list: the users that follow a user.
 */
public class FansBean {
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
        /**
         * The photo is kept as the raw value from the reply, with no host added here; a missing
         * key leaves it null.
         */
        private String userPhoto;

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
    }
}

/*
 * Unlike the list replies, data here is a single object, so Gson cannot parse a reply whose data
 * is an array.
 */
package dhm.com.sources.entity;

/**
 * Reply of users/get_userinfo and users/login: one user's info.
 */
public class GetUserInfoBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Field names match the reply's keys; user_type is kept as its raw number, and headsmall as
     * the server's string with no host added.
     */
    public static class DataBean {
        private int id;
        private int user_type;
        private String headsmall;
        private String user_nickname;
        private String mobile;

        public int getId() {
            return id;
        }

        public int getUser_type() {
            return user_type;
        }

        public String getHeadsmall() {
            return headsmall;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getMobile() {
            return mobile;
        }
    }
}

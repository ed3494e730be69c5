/*
 * Gson fills the fields from matching JSON keys. image and nick are the only fields with setters,
 * so they are the only ones the app can change after parsing.
 */
package dhm.com.sources.entity;

import java.util.List;

/**
 * Reply of users/dynamic_list; image and nick are filled in by the app from the user's info.
 */
public class DynamicListaBean {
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
        private int dynamic_id;
        private int user_id;
        private String dynamic_con;
        private String create_time;
        /**
         * One string per picture, in the reply's order; null if the reply has no dynamic_pic key.
         */
        private List<String> dynamic_pic;
        /**
         * Both stay null after parsing unless the reply itself carries image and nick keys.
         */
        private String image;
        private String nick;

        public int getDynamic_id() {
            return dynamic_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getDynamic_con() {
            return dynamic_con;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<String> getDynamic_pic() {
            return dynamic_pic;
        }

        public String getImage() {
            return image;
        }

        /**
         * Overwrites whatever the parse put in the field, including a value the server sent.
         */
        public void setImage(String image) {
            this.image = image;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }
    }
}

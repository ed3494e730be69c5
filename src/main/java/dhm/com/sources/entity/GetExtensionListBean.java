/*
 * Gson fills every field from the JSON key of the same name. Each item carries its own type number
 * as well as the owner's user_id.
 */
package dhm.com.sources.entity;

import java.util.List;

/**
 * Reply of extension/extensionlist: promotions of one type.
 */
public class GetExtensionListBean {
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
        private int extension_id;
        private int user_id;
        /**
         * The raw type number from the reply, 0 if the key is absent; no check is made against the
         * requested type.
         */
        private int type;
        private String title;
        private String platform_name;
        /**
         * cover_pic and create_time stay the server's strings; no URL or date is built from them
         * here.
         */
        private String cover_pic;
        private String create_time;

        public int getExtension_id() {
            return extension_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getPlatform_name() {
            return platform_name;
        }

        public String getCover_pic() {
            return cover_pic;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}

/*
 * Gson fills the fields by key name. Only the inner items have setters and a public no-argument
 * constructor, so code can also build them by hand.
 */
package dhm.com.sources.entity;

import java.util.List;

/**
 * Reply of information/list_industry_follow: the industries a user follows.
 */
public class GetIndustryFollowBean {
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
        private int industry_id;
        private String industry_name;

        /**
         * The explicit empty constructor lets items be created outside parsing and then filled
         * through the setters.
         */
        public DataBean() {
        }

        public int getIndustry_id() {
            return industry_id;
        }

        public void setIndustry_id(int industry_id) {
            this.industry_id = industry_id;
        }

        public String getIndustry_name() {
            return industry_name;
        }

        public void setIndustry_name(String industry_name) {
            this.industry_name = industry_name;
        }
    }
}

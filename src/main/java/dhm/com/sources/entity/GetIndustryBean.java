/*
 * Parsed by Gson through the field names, so catId and catName must match the reply's keys
 * exactly.
 */
package dhm.com.sources.entity;

import java.util.List;

/**
 * Reply of information/industry_list: all industries.
 */
public class GetIndustryBean {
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
         * catId is 0 and catName is null when the reply leaves them out.
         */
        private int catId;
        private String catName;

        public int getCatId() {
            return catId;
        }

        public String getCatName() {
            return catName;
        }
    }
}

/*
 * Gson maps the reply's keys to the fields of the same names; absent keys leave zeros and nulls.
 */
package dhm.com.sources.entity;

import java.util.List;

/**
 * Reply of sourcecustomer/customer_list: the customer sources.
 */
public class GetAllSourceBean {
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
        private int customerId;
        private String customerName;
        /**
         * The source's link is kept as plain text; nothing here checks that it forms a valid URL.
         */
        private String customerUrl;

        public int getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerUrl() {
            return customerUrl;
        }
    }
}

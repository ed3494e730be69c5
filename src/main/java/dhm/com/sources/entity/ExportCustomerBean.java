/*
 * Gson maps each JSON key to the field of the same name, such as company_name and tel.
 */
package dhm.com.sources.entity;

import java.util.List;

/**
 * Reply of customercollect/export_log_customer: the customers of one export.
 */
public class ExportCustomerBean {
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
     * One exported customer: company, phone number and address, all kept as text; a missing key
     * reads as null.
     */
    public static class DataBean {
        private String company_name;
        private String tel;
        private String address;

        public String getCompany_name() {
            return company_name;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress() {
            return address;
        }
    }
}

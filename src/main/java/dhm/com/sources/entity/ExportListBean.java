/*
 * Gson maps the reply's keys onto these fields by name; data is null when the reply has no data
 * key.
 */
package dhm.com.sources.entity;

import java.util.List;

/**
 * Reply of customercollect/export_log: a user's export records.
 */
public class ExportListBean {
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
         * export_id is 0 when its key is absent, and create_time is kept as the server's string,
         * unparsed.
         */
        private int export_id;
        private String customer_type_name;
        private String create_time;

        public int getExport_id() {
            return export_id;
        }

        public String getCustomer_type_name() {
            return customer_type_name;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}

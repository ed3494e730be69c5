/*
 * Mutable record of one customer row; ExcelUtils writes name, phone and address to columns 0, 1
 * and 2, and turns a null field into an empty cell.
 */
package dhm.com.sources.entity;

/**
 * One row of an exported customer sheet: name, phone, address.
 */
public class ProjectBean {
    private String name;
    private String phone;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

package com.ixmevan.meirenyu.Entity;

/**
 * Request body of edit_address / default_address: adds an address when id is null, edits or
 * deletes (isDelete "1") the one with that id otherwise.
 */
public class AlterAddressEntity {
    private String id;
    private String userId;
    private String consignee;
    private String phone;
    private String city;
    private String address;
    private String isDefault;
    private String isDelete;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }
}

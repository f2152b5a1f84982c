/*
 * Holds the reply that returns one stored address: a numeric code, a message, and a nested DataDTO
 * with the address fields. Gson fills DataDTO field by field from the JSON, and screens read it
 * through its getters.
 */
package com.norsarix.mvp.bean;

/**
 * Answer of address/get: one address of the user.
 */
public class UpdateGetEntity extends BaseEntity {
    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * One address: its id, consignee, contact number, area, full address text, area code and
     * whether it is the default address.
     */
    public static class DataDTO {
        /**
         * id is an int, so an id missing from the reply reads as 0.
         */
        private int id;
        private String consignee;
        private String contactNumber;
        private String area;
        private String fullAddress;
        private String areaCode;
        /**
         * Gson reads and writes fields, not getters, so the JSON key is isDefault even though the
         * getter is named isIsDefault. Renaming this field would change the key it is read from.
         */
        private boolean isDefault;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public boolean isIsDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }
    }
}

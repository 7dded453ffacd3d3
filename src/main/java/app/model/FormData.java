/*
 * Mutable, serializable bean of string form fields plus a list of tags. It is read and written
 * through public fields or through matching getters and setters, none of which check or convert
 * their values.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * Because no serialVersionUID is declared, the runtime derives one from the class structure, so
 * adding, removing or retyping a field makes earlier serialized forms unreadable.
 */
public class FormData implements Serializable {

    public String name;
    public String title;
    public String type;
    public String phone;
    public String address;
    public String remark;
    /**
     * Serializing this object also needs the assigned list implementation to be serializable.
     */
    public List<String> tags;
    public String code;
    public String note;

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getAddress() {
        return address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    /**
     * Stores the given list reference itself, so later changes made through the caller's list show
     * up here.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}

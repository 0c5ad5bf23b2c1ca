/*
 * Same shape as the category record: item, form id, creation and validity times, login name and
 * status, readable through getters and never written by this class itself.
 */
package com.ixvedex.web.mapper.pojo;

public class UNV8_part_reserve {
    private String item;
    private String formId;
    private String createTime;
    private String loginName;
    private String validTime;
    /**
     * A null here means no status was mapped, not zero.
     */
    private Integer status;
    
    public UNV8_part_reserve(){}

    public String getItem() {
        return item;
    }

    public String getFormId() {
        return formId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getValidTime() {
        return validTime;
    }

    public Integer getStatus() {
        return status;
    }

}

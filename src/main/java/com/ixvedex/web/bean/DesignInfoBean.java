/*
 * Pairs a list of FileInfoBean entries with a description for JSON. Its annotation makes the
 * description appear under the key Desc.
 */
package com.ixvedex.web.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class DesignInfoBean {

    /**
     * There is no no-arg constructor, so every instance is built with both values supplied.
     */
    public DesignInfoBean(List<FileInfoBean> file, String desc) {
        this.file = file;
        this.desc = desc;
    }
    public List<FileInfoBean> getFile() {
        return file;
    }

    public void setFile(List<FileInfoBean> file) {
        this.file = file;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private List<FileInfoBean> file;  //文件信息
    @JsonProperty("Desc")
    private String desc;  //返回描述

}

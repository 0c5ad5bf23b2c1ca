package com.ixvedex.web.bean;

/**
 * One file entry of DesignInfoBean.
 */
public class FileInfoBean {
}

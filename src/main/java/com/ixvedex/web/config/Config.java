/*
 * When the bean is created, Spring fills each field from the property key named in its @Value. The
 * getters only hand back these values. TCUtil reads the file server address and the FTP settings
 * through them.
 */
package com.ixvedex.web.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Settings from application.yml: the PLM server and its file server, the FTP server that document
 * bundles go to, and the message gateway that saveSapResult posts to.
 */
@Component
public class Config {
    @Value("${tc.url}")
    private String tc_url;
    @Value("${tc.user}")
    private String tc_user;
    @Value("${tc.pwd}")
    private String tc_pwd;
    /**
     * TCUtil.getDocZipFile passes this to FileManagementUtility as its only file server address.
     */
    @Value("${tc.fms_url}")
    private String fms_url;
    @Value("${ftp.host}")
    private String ftp_host;
    /**
     * The property text is converted to an int at injection, so a non-numeric value stops the bean
     * from being created.
     */
    @Value("${ftp.port}")
    private int ftp_port;
    @Value("${ftp.user}")
    private String ftp_user;
    @Value("${ftp.pwd}")
    private String ftp_pwd;
    @Value("${ftp.path}")
    private String ftp_path;
    @Value("${msg.url}")
    private String msg_url;

    public String getTc_url() {
        return tc_url;
    }

    public String getTc_user() {
        return tc_user;
    }

    public String getTc_pwd() {
        return tc_pwd;
    }

    public String getFms_url() {
        return fms_url;
    }

    public String getFtp_host() {
        return ftp_host;
    }

    public int getFtp_port() {
        return ftp_port;
    }

    public String getFtp_user() {
        return ftp_user;
    }

    public String getFtp_pwd() {
        return ftp_pwd;
    }

    public String getFtp_path() {
        return ftp_path;
    }

    public String getMsg_url() {
        return msg_url;
    }
}

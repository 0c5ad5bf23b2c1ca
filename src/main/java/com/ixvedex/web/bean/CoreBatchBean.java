/*
 * Wraps a list of CoreBean requests and renders it as JSON-like text through each element's
 * toString. For example, it gives {"requests":[{"wbsno":"W1","productno":"P1"}]}, and a null list
 * prints as null.
 */
package com.ixvedex.web.bean;

import java.util.List;

public class CoreBatchBean {

    private List<CoreBean> requests;

    public List<CoreBean> getRequests() {
        return requests;
    }

    public void setRequests(List<CoreBean> requests) {
        this.requests = requests;
    }

    @Override
    public String toString() {
        return "{" +
                "\"requests\":" + requests +
                '}';
    }


}

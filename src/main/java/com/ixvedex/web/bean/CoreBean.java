/*
 * Holds one productno and wbsno pair that prints itself as a JSON-like object.
 */
package com.ixvedex.web.bean;

public class CoreBean {
    private String productno;

    private String wbsno;

    public String getProductno() {
        return productno;
    }

    public void setProductno(String productno) {
        this.productno = productno;
    }

    public String getWbsno() {
        return wbsno;
    }

    public void setWbsno(String wbsno) {
        this.wbsno = wbsno;
    }

    /**
     * Each value is wrapped in quotes, so a null field appears as the quoted text null, e.g.
     * {"wbsno":"null","productno":"P1"}.
     */
    @Override
    public String toString() {
        return "{" +
                "\"wbsno\":\"" + wbsno + '\"' +
                ",\"productno\":" + "\"" + productno+ '\"' +
                '}';
    }
}

/*
 * Tallies a count for one owninguser: it starts from the constructor's count and add raises it by
 * one per call.
 */
package com.ixvedex.web.bean;

public class ECNBeanReturn {

    public ECNBeanReturn(String owninguser, int counts) {
        this.owninguser = owninguser;
        this.counts = counts;
    }

    private String owninguser;
    private int counts;

    public String getOwninguser() {
        return owninguser;
    }

    public void setOwninguser(String owninguser) {
        this.owninguser = owninguser;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    /**
     * The count has no upper bound, so past Integer.MAX_VALUE the int wraps to a negative number.
     */
    public void add(){
        this.counts++;
    }

    /**
     * counts is written inside quotes like the string fields, e.g.
     * {"owninguser":"u1","counts":"3"}.
     */
    @Override
    public String toString() {
        return "{" +
                "\"owninguser\":\"" + owninguser + '\"' +
                ",\"counts\":" + "\"" + counts+ '\"' +
                '}';
    }
}

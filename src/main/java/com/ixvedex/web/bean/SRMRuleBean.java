/*
 * Carries the factory, the old and new drawing numbers, the flow and the source sent to the rule
 * engine, with plain accessors and a compact toString.
 */
package com.ixvedex.web.bean;

import java.util.Arrays;

/**
 *  排版 推送srm 到规则引擎数据格式实体
 */
public class SRMRuleBean  {

    private String factory;
    private String drawingno;
    private String drawingnonew;
    private String flow;
    private String source;

    /**
     * MyBatis builds the bean with this constructor and fills it by column name through the setters.
     */
    public SRMRuleBean() {
    }

    /**
     * The parameter order is factory, drawingnonew, flow, source, drawingno, which differs from
     * the field order. Passing the old drawing number second puts it into drawingnonew.
     */
    public SRMRuleBean(String factory,String drawingnonew,String flow,String source,String drawingno) {
        this.factory = factory;
        this.drawingnonew = drawingnonew;
        this.flow = flow;
        this.source = source;
        this.drawingno = drawingno;
    }

    public String getFactory() {
        return factory;
    }
    public void setFactory(String factory) {
        this.factory = factory;
    }
    public String getDrawingnonew() {
        return drawingnonew;
    }
    public void setDrawingnonew(String drawingnonew) {
        this.drawingnonew = drawingnonew;
    }
    public String getFlow() {
        return flow;
    }
    public void setFlow(String flow) {
        this.flow = flow;
    }
    public String getSource() {
        return source;
    }
    public void setSource(String source) {
        this.source = source;
    }

    public String getDrawingno() {
        return drawingno;
    }

    public void setDrawingno(String drawingno) {
        this.drawingno = drawingno;
    }

    @Override
    public String toString() {
        // Prints the five values in the order factory, drawingno, drawingnonew, flow, source, for
        // example SRMRuleBean[F1, D1, D2, X, Y]; null fields print as null.
        return "SRMRuleBean" + Arrays.toString(new String[]{factory, drawingno, drawingnonew, flow, source});
    }
}

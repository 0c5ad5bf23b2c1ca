/*
 * Holds five strings for one returned record. The only constructor takes all five, in the order
 * code, weight, drawingno, materialno, name.
 */
package com.ixvedex.web.bean;

public class ReturnBean1 {

    private String code;

    private String weight;

    private String drawingno;

    private String materialno;

    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDrawingno() {
        return drawingno;
    }

    public void setDrawingno(String drawingno) {
        this.drawingno = drawingno;
    }

    public String getMaterialno() {
        return materialno;
    }

    public void setMaterialno(String materialno) {
        this.materialno = materialno;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * No no-argument constructor is declared, so tools that need one to create beans by reflection
     * cannot build this class. The values are assigned by position, so swapping two string
     * arguments still compiles.
     */
    public ReturnBean1(String code, String weight, String drawingno, String materialno, String name) {
        this.code = code;
        this.weight = weight;
        this.drawingno = drawingno;
        this.materialno = materialno;
        this.name = name;
    }
}

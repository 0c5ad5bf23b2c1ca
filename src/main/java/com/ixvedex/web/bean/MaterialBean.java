/*
 * Maps a material record whose JSON keys are capitalized through @JsonProperty, and adds time and
 * p_rec_date, which those annotations do not cover. Some setters pass the incoming value to
 * MyRestController.log before storing it. The no-arg constructor leaves every string null, while
 * the long constructor turns null strings into empty strings.
 */
package com.ixvedex.web.bean;

import com.ixvedex.web.controller.MyRestController;
import com.fasterxml.jackson.annotation.JsonProperty;

public class MaterialBean{
	@JsonProperty("PmpcCode")
    private String PmpcCode; //品类
    @JsonProperty("GoodsCode")
    private String GoodsCode; //物料编码
    @JsonProperty("GoodsName")
    private String GoodsName; //物料名称
    @JsonProperty("UnitCode")
    private String UnitCode; //单位
    @JsonProperty("CompanyCode")
    private String CompanyCode; //工厂
    @JsonProperty("BpNo")
    private String BpNo; //供应商编号
    @JsonProperty("Spec")
    private String Spec; //物料编号
    @JsonProperty("TeRe")
    private String TeRe; //技术规格
    @JsonProperty("State")
    private String State; //是否使用
    /**
     * Code is a primitive int, so it defaults to 0 when never set and can never be null.
     */
    @JsonProperty("Code")
    private int Code;
    @JsonProperty("PUID")
    private String puid;
    @JsonProperty("Specification")
    private String Specification;
    private String time; //同步时间
	private String p_rec_date;
	

	public String getP_rec_date() {
		return p_rec_date;
	}

	public void setP_rec_date(String p_rec_date) {
		this.p_rec_date = p_rec_date;
	}
	/**
	 * Leaves every String field null and Code at 0 until setters fill them in.
	 */
	public MaterialBean() {
		super();
	}
	/**
	 * Each null String argument becomes "", so a null bpNo leaves BpNo equal to "". code is copied
	 * as is, and time and p_rec_date stay null.
	 */
	public MaterialBean(String pmpcCode, String goodsCode, String goodsName, String unitCode,
			String companyCode, String bpNo, String spec, String teRe, String state, int code, String puid,
			String specification) {
		super();
		PmpcCode = pmpcCode==null?"":pmpcCode;
		GoodsCode = goodsCode==null?"":goodsCode;
		GoodsName = goodsName==null?"":goodsName;
		UnitCode = unitCode==null?"":unitCode;
		CompanyCode = companyCode==null?"":companyCode;
		BpNo = bpNo==null?"":bpNo;
		Spec = spec==null?"":spec;
		TeRe = teRe==null?"":teRe;
		State = state==null?"":state;
		Code = code;
		this.puid = puid==null?"":puid;
		Specification = specification==null?"":specification;
	}
	public String getPuid() {
		return puid;
	}
	/**
	 * Logs the incoming value through MyRestController.log before storing it, as setGoodsCode also
	 * does.
	 */
	public void setPuid(String puid) {
		MyRestController.log(" ---------------> "+puid);
		this.puid = puid;
	}
	
	/**
	 * A second setter for puid with the same logging and the same effect as setPuid.
	 */
	public void set_PUID(String puid) {
		MyRestController.log(" ---------------> "+puid);
		this.puid = puid;
	}
	public int getCode() {
		return Code;
	}
	public void setCode(int code) {
		Code = code;
	}
	public String getGoodsCode() {
		return GoodsCode;
	}
	public void setGoodsCode(String goodsCode) {
		MyRestController.log(" ---------------> "+goodsCode);
		GoodsCode = goodsCode;
	}
	public String getGoodsName() {
		return GoodsName;
	}
	public void setGoodsName(String goodsName) {
		GoodsName = goodsName;
	}
	public String getPmpcCode() {
		return PmpcCode;
	}
	public void setPmpcCode(String pmpcCode) {
		PmpcCode = pmpcCode;
	}
	public String getUnitCode() {
		return UnitCode;
	}
	public void setUnitCode(String unitCode) {
		UnitCode = unitCode;
	}
	public String getCompanyCode() {
		return CompanyCode;
	}
	public void setCompanyCode(String companyCode) {
		CompanyCode = companyCode;
	}
	public String getBpNo() {
		return BpNo;
	}
	public void setBpNo(String bpNo) {
		BpNo = bpNo;
	}
	public String getSpec() {
		return Spec;
	}
	public void setSpec(String spec) {
		Spec = spec;
	}
	public String getTeRe() {
		return TeRe;
	}
	public void setTeRe(String teRe) {
		TeRe = teRe;
	}
	public String getState() {
		return State;
	}
	public void setState(String state) {
		State = state;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getSpecification() {
		return Specification;
	}
	/**
	 * The parameter shares the field's name, so this. is needed to assign the field rather than
	 * the parameter.
	 */
	public void setSpecification(String Specification) {
		this.Specification = Specification;
	}
	/**
	 * Lists Code first and then the other annotated fields, leaving out time and p_rec_date.
	 */
	@Override
	public String toString() {
		return "MaterialBean{Code=" + Code + ", GoodsCode='" + GoodsCode + '\'' + ", GoodsName='" + GoodsName + '\''
				+ ", PmpcCode='" + PmpcCode + '\'' + ", UnitCode='" + UnitCode + '\'' + ", CompanyCode='"
				+ CompanyCode + '\'' + ", BpNo='" + BpNo + '\'' + ", Spec='" + Spec + '\'' + ", TeRe='" + TeRe
				+ '\'' + ", State='" + State + '\'' + ", puid='" + puid + '\'' + ", Specification='"
				+ Specification + '\'' + '}';
	}

	
    
}

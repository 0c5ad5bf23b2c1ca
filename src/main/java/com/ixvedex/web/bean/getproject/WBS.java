/*
 * Middle level of the project tree, holding a WBS name and number plus its Network entries.
 */
package com.ixvedex.web.bean.getproject;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class WBS extends PrintBean {
	private String WBSName;
	private String WBSNo;
	private List<Network> netWork;
	public String getWBSName() {
		return WBSName;
	}
	public void setWBSName(String wBSName) {
		WBSName = wBSName;
	}
	public String getWBSNo() {
		return WBSNo;
	}
	public void setWBSNo(String wBSNo) {
		WBSNo = wBSNo;
	}
	public List<Network> getNetWork() {
		return netWork;
	}
	public void setNetWork(List<Network> netWork) {
		this.netWork = netWork;
	}
	/**
	 * Skips a null network list; otherwise hands each Network, in order, the result bean, the
	 * owning project and this WBS, so the callee gets all three levels at once.
	 */
	public void initDBData(ProjectInfoBean projectInfoBean, Project project) {
		if (netWork != null) {
			for (int i = 0; i < netWork.size(); i++) {
				this.netWork.get(i).initDBData(projectInfoBean, project, this);
			}
		}
	}

}

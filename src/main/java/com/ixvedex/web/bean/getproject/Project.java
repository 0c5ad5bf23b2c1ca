/*
 * Top of the deserialized project tree: a Project holds its own descriptive fields and a list of
 * WBS entries, each of which holds Network entries. initDBData walks that tree depth first,
 * passing the owning ProjectInfoBean and this Project down to every WBS so the lower levels
 * receive parent data while flat rows are appended. The getters and setters only expose fields,
 * and Jackson is set to use the fields directly.
 */
package com.ixvedex.web.bean.getproject;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import java.util.List;

/**
 * With field visibility ANY and getters hidden, Jackson takes property values from the fields
 * rather than the getters, so serialized names follow the field names exactly, such as WBS.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class Project extends PrintBean {
	private String projectName;
	private String projectNo;
	private String projectState;
	private String state;
	private String projectManager;
	private String projectSource;
	private String userIndustry;
	private String projectYN;
	private String planYN;
	private String isImportant;
	private String time;
	private List<WBS> WBS;
	
	
	public String getProjectYN() {
		return projectYN;
	}
	public void setProjectYN(String projectYN) {
		this.projectYN = projectYN;
	}
	public String getPlanYN() {
		return planYN;
	}
	public void setPlanYN(String planYN) {
		this.planYN = planYN;
	}
	public List<WBS> getWBS() {
		return WBS;
	}
	public void setWBS(List<WBS> wBS) {
		WBS = wBS;
	}
	/**
	 * Jackson needs this no-argument constructor to create instances before filling them.
	 */
	public Project(){}
	
	public Project( String projectName, String projectNo, String projectState,String state,String projectManager,String projectSource,String userIndustry,String projectYN,String planYN,String isImportant, String time, List<WBS> WBS) {
		super();
		this.projectName = projectName;
		this.projectNo = projectNo;
		this.projectState = projectState;
		this.state = state;
		this.projectManager = projectManager; 
		this.projectSource = projectSource; 
		this.userIndustry = userIndustry;
		this.projectYN = projectYN;
		this.planYN = planYN;
		this.isImportant = isImportant;
		this.time = time;
		this.WBS = WBS;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getProjectManager() {
		return projectManager;
	}
	public void setProjectManager(String projectManager) {
		this.projectManager = projectManager;
	}
	public String getProjectSource() {
		return projectSource;
	}
	public void setProjectSource(String projectSource) {
		this.projectSource = projectSource;
	}
	public String getUserIndustry() {
		return userIndustry;
	}
	public void setUserIndustry(String userIndustry) {
		this.userIndustry = userIndustry;
	}
	public String getIsImportant() {
		return isImportant;
	}
	public void setIsImportant(String isImportant) {
		this.isImportant = isImportant;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectNo() {
		return projectNo;
	}

	public void setProjectNo(String projectNo) {
		this.projectNo = projectNo;
	}

	public String getProjectState() {
		return projectState;
	}

	public void setProjectState(String projectState) {
		this.projectState = projectState;
	}

	/**
	 * A null WBS list adds nothing; otherwise WBS entries are visited in list order, and since
	 * nothing clears the target lists, a second call appends every row again.
	 */
	public void initDBData(ProjectInfoBean projectInfoBean) {
		if (this.WBS != null) {
			for (int i = 0; i < this.WBS.size(); i++) {
				this.WBS.get(i).initDBData(projectInfoBean, this);
			}
		}
	}
}

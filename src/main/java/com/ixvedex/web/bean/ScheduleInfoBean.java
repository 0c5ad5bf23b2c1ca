/*
 * Holds a mutable list of TaskInfoBean entries that callers append to with addTask and can reorder
 * in place with sortTasks; getTask returns the live field.
 */
package com.ixvedex.web.bean;

import com.ixvedex.web.util.TCUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScheduleInfoBean {
	private List<TaskInfoBean> task = new ArrayList<>();
	

	public void addTask(TaskInfoBean taskInfoBean) {
		this.task.add(taskInfoBean);
	}
	
	public List<TaskInfoBean> getTask() {
		return task;
	}

	public void sortTasks(List<String> values) {
		Collections.sort(this.task, new Comparator<TaskInfoBean>(){

			@Override
			public int compare(TaskInfoBean o1, TaskInfoBean o2) {
				// Orders tasks ascending by the difference of TCUtil.inArray results for their
				// names against values; Collections.sort is stable, so ties keep their insertion
				// order.
				return TCUtil.inArray(o1.getName(), values) - TCUtil.inArray(o2.getName(), values);
			}
		});
	}
}

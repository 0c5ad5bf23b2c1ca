package com.ixvedex.web.bean;

/**
 * One task of a schedule, known by its name.
 */
public class TaskInfoBean {
    private String name;

    /**
     * The name never changes after construction, and sortTasks matches tasks by it.
     */
    public TaskInfoBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

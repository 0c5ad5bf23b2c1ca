package com.ixvedex.web.mapper.pojo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.ixvedex.web.util.JsonDateSerializer;

import java.util.Date;

/**
 * One task of a schedule as queryScheduleTaskInfoBySchUid reads it; getters only, so MyBatis fills
 * the fields by reflection. Dates go out in JSON as yyyy/M/d H:mm.
 */
public class ScheduleTaskInfo {
    /**
     * Only the columns the query selects are filled, and the rest stay null.
     */
    private String taskname;
    private String resources;
    /**
     * A null date is written as JSON null, because the serializer only sees non-null values.
     */
    @JsonSerialize(using = JsonDateSerializer.class)
    private Date planStartDate;
    @JsonSerialize(using = JsonDateSerializer.class)
    private Date actualStartDate;
    @JsonSerialize(using = JsonDateSerializer.class)
    private Date finishDate;
    @JsonSerialize(using = JsonDateSerializer.class)
    private Date actualFinishDate;
    /**
     * Raw status text from the schedule, such as in_progress or complete.
     */
    private String status;

    public String getTaskname() {
        return taskname;
    }

    /**
     * Names of the assigned users, joined by commas by the query.
     */
    public String getResources() {
        return resources;
    }

    public Date getPlanStartDate() {
        return planStartDate;
    }

    public Date getActualStartDate() {
        return actualStartDate;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public Date getActualFinishDate() {
        return actualFinishDate;
    }

    public String getStatus() {
        return status;
    }
}

package com.teamcenter.soa.client.model;

import java.util.Calendar;

/**
 * Stand-in for the PLM client's property, not the real client: one loaded value of a model object.
 */
public class Property {
    private final Object value;

    public Property(Object value) {
        this.value = value;
    }

    public ModelObject[] getModelObjectArrayValue() {
        if (value instanceof ModelObject) {
            return new ModelObject[]{(ModelObject) value};
        }
        return value == null ? new ModelObject[0] : (ModelObject[]) value;
    }

    public Calendar getCalendarValue() {
        return (Calendar) value;
    }
}

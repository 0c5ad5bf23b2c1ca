package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.ModelObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the PLM client's saved query, not the real client: a name, the class of objects it
 * finds and, for each entry, the property that the entry's value must equal.
 */
public class ImanQuery extends ModelObject {
    private final String name;
    private final Class<? extends ModelObject> type;
    private final Map<String, String> properties = new HashMap<>();

    public ImanQuery(String uid, String name, Class<? extends ModelObject> type) {
        super(uid);
        this.name = name;
        this.type = type;
    }

    public ImanQuery entry(String entry, String property) {
        properties.put(entry, property);
        return this;
    }

    public String name() {
        return name;
    }

    public boolean matches(ModelObject object, String[] entries, String[] values) {
        if (!type.isInstance(object)) {
            return false;
        }
        for (int i = 0; i < entries.length; i++) {
            String property = properties.get(entries[i]);
            if (property == null || !display(object.storedValues().get(property)).contains(values[i])) {
                return false;
            }
        }
        return true;
    }
}

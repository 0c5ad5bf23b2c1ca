package com.teamcenter.soa.client.model;

import com.teamcenter.soa.exceptions.NotLoadedException;

import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the PLM client's model object, not the real client. Its values live in the
 * in-memory store (com.teamcenter.soa.client.Store), filled with set(); a value is read only after
 * DataManagementService.getProperties has loaded it, else NotLoadedException.
 * A value is a text, a list of texts, a Calendar, a model object or an array of them.
 */
public class ModelObject {
    private final String uid;
    private final Map<String, Object> values = new HashMap<>();
    private final Set<String> loaded = new HashSet<>();

    public ModelObject(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    @SuppressWarnings("unchecked")
    public <T extends ModelObject> T set(String name, Object value) {
        values.put(name, value);
        return (T) this;
    }

    /** The stored values, as the store's services see them, loaded or not. */
    public Map<String, Object> storedValues() {
        return values;
    }

    public void load(String... names) {
        loaded.addAll(Arrays.asList(names));
    }

    protected Object loadedValue(String name) throws NotLoadedException {
        if (!loaded.contains(name)) {
            throw new NotLoadedException("Property " + name + " of " + uid + " is not loaded");
        }
        return values.get(name);
    }

    public Property getPropertyObject(String name) throws NotLoadedException {
        return new Property(loadedValue(name));
    }

    public String getPropertyDisplayableValue(String name) throws NotLoadedException {
        return String.join(",", display(loadedValue(name)));
    }

    public List<String> getPropertyDisplayableValues(String name) throws NotLoadedException {
        return display(loadedValue(name));
    }

    /** Display texts of a value: a model object shows its object_string, else its uid. */
    public static List<String> display(Object value) {
        List<String> texts = new ArrayList<>();
        if (value instanceof List) {
            for (Object v : (List<?>) value) {
                texts.add(String.valueOf(v));
            }
        } else if (value instanceof ModelObject[] || value instanceof ModelObject) {
            for (ModelObject o : new Property(value).getModelObjectArrayValue()) {
                Object text = o.values.get("object_string");
                texts.add(text == null ? o.uid : text.toString());
            }
        } else if (value instanceof Calendar) {
            // This stub formats dates locally with one fixed pattern, unlike the real client,
            // where displayable values come as the server sends them.
            texts.add(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(((Calendar) value).getTime()));
        } else if (value != null) {
            return Collections.singletonList(value.toString());
        }
        return texts;
    }

    @SuppressWarnings("unchecked")
    protected <T> T[] refs(String name, Class<T> type) throws NotLoadedException {
        ModelObject[] objects = getPropertyObject(name).getModelObjectArrayValue();
        return Arrays.copyOf(objects, objects.length, (Class<T[]>) Array.newInstance(type, 0).getClass());
    }
}

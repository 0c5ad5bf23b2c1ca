package com.teamcenter.soa.client;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.strong.ItemRevision;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Stand-in for the PLM server, not the real one: the in-memory store that the stand-in's services
 * read. Tests and tries fill it from Java: objects, users with their passwords, preferences, BOM
 * structures of revisions and user-service methods. It also keeps the BOM windows still open.
 */
public final class Store {
    public static final Map<String, ModelObject> objects = new LinkedHashMap<>();
    public static final Map<String, String> passwords = new HashMap<>();
    public static final Map<String, String[]> preferences = new HashMap<>();
    public static final Map<String, List<Occurrence>> structures = new HashMap<>();
    public static final Map<String, UserMethod> userMethods = new HashMap<>();
    /** The uids of the BOM windows created and not yet closed. */
    public static final Set<String> openWindows = new HashSet<>();

    private Store() {
    }

    /** Stores the object, first setting the given property names and values on it in turn. */
    public static <T extends ModelObject> T add(T object, Object... props) {
        for (int i = 0; i < props.length; i += 2) {
            object.set((String) props[i], props[i + 1]);
        }
        objects.put(object.getUid(), object);
        return object;
    }

    public static void bom(ItemRevision parent, ItemRevision child, String quantity, String occType) {
        structures.computeIfAbsent(parent.getUid(), k -> new ArrayList<>()).add(new Occurrence(child, quantity, occType));
    }

    public static void clear() {
        objects.clear();
        passwords.clear();
        preferences.clear();
        structures.clear();
        userMethods.clear();
        openWindows.clear();
    }

    /** One child line of a revision's structure. */
    public static class Occurrence {
        public final ItemRevision child;
        public final String quantity;
        public final String occType;

        public Occurrence(ItemRevision child, String quantity, String occType) {
            this.child = child;
            this.quantity = quantity;
            this.occType = occType;
        }
    }

    /** A user-service method: its argument types, its return type and what it computes from its marshalled arguments. */
    public static class UserMethod {
        public final int[] argumentTypes;
        public final int returnType;
        public final Function<String[], String> body;

        public UserMethod(int[] argumentTypes, int returnType, Function<String[], String> body) {
            this.argumentTypes = argumentTypes;
            this.returnType = returnType;
            this.body = body;
        }
    }
}

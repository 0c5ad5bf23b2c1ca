package com.teamcenter.soa.client.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PLM client's service data, not the real client: the objects a call returns and
 * its partial errors.
 */
public class ServiceData {
    private final List<ModelObject> plainObjects = new ArrayList<>();
    private final List<ErrorStack> partialErrors = new ArrayList<>();

    public ModelObject getPlainObject(int index) {
        return plainObjects.get(index);
    }

    public void addPlainObject(ModelObject object) {
        plainObjects.add(object);
    }

    public int sizeOfPartialErrors() {
        return partialErrors.size();
    }

    public ErrorStack getPartialError(int index) {
        return partialErrors.get(index);
    }

    public void addPartialError(String message) {
        partialErrors.add(new ErrorStack(message));
    }

    /**
     * This stub's error stack keeps only messages, unlike the real client's, which also reports
     * error codes and levels.
     */
    public static class ErrorStack {
        private final String[] messages;

        ErrorStack(String... messages) {
            this.messages = messages;
        }

        public String[] getMessages() {
            return messages;
        }
    }
}

package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.exceptions.NotLoadedException;

/**
 * Stand-in for the PLM client's file object, not the real client: it holds the file's bytes, which
 * FileManagementUtility hands out.
 */
public class ImanFile extends ModelObject {
    private final byte[] content;

    public ImanFile(String uid, String originalFileName, byte[] content) {
        super(uid);
        set("original_file_name", originalFileName);
        this.content = content;
    }

    public byte[] content() {
        return content;
    }

    public String get_original_file_name() throws NotLoadedException {
        return getPropertyDisplayableValue("original_file_name");
    }
}

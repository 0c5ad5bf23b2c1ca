package com.teamcenter.soa.client;

import java.io.File;

/**
 * Stand-in for the PLM client's file response, not the real client.
 */
public class GetFileResponse {
    private final File[] files;

    public GetFileResponse(File[] files) {
        this.files = files;
    }

    public File[] getFiles() {
        return files;
    }
}

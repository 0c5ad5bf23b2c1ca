package com.teamcenter.soa.client;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.strong.ImanFile;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PLM client's file download, not the real client: each stored file's bytes are
 * written into the cache folder under the file's uid.
 */
public class FileManagementUtility {
    private final File cacheDir;

    /**
     * Ignores all but cacheDir, where the real one downloads through the FMS URLs.
     */
    public FileManagementUtility(Connection connection, Object sslSettings, Object proxySettings, String[] fmsUrls, String cacheDir) {
        this.cacheDir = new File(cacheDir);
    }

    public GetFileResponse getFiles(ModelObject[] files) throws IOException {
        List<File> got = new ArrayList<>();
        for (ModelObject file : files) {
            if (file instanceof ImanFile && ((ImanFile) file).content() != null) {
                File out = new File(cacheDir, file.getUid());
                Files.write(out.toPath(), ((ImanFile) file).content());
                got.add(out);
            }
        }
        return new GetFileResponse(got.toArray(new File[0]));
    }

    /** Ends the utility; the stand-in holds no connection to release. */
    public void term() {
    }
}

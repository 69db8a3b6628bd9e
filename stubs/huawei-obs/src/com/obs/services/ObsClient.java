// Stand-in for the Huawei Cloud OBS SDK (not the real library): cloud object storage is an outside service; this
// client keeps each uploaded object in a folder on this machine (system property obs.dir, by default
// <tmp>/obs-stand-in/<bucket>/<key>) and hands back the object's address there, so a later screen can show it.
package com.obs.services;

import com.obs.services.exception.ObsException;
import com.obs.services.model.ProgressStatus;
import com.obs.services.model.PutObjectRequest;
import com.obs.services.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ObsClient {
    private final File root;

    public ObsClient(String accessKey, String secretKey, String endPoint) {
        root = new File(System.getProperty("obs.dir", new File(System.getProperty("java.io.tmpdir"), "obs-stand-in").getPath()));
    }

    public PutObjectResult putObject(PutObjectRequest request) {
        File source = request.getFile();
        File target = new File(new File(root, request.getBucketName()), request.getObjectKey());
        long total = source.length();
        long done = 0;
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                done += n;
                if (request.getProgressListener() != null)
                    request.getProgressListener().progressChanged(new ProgressStatus(done, total));
            }
        } catch (IOException e) {
            throw new ObsException(e.getMessage(), e);
        }
        return new PutObjectResult(request.getBucketName(), request.getObjectKey(), target.toURI().toString());
    }

    public void close() {
    }
}

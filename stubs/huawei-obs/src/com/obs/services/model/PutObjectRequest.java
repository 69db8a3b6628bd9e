// Stand-in for the Huawei Cloud OBS SDK (not the real library): an upload of one file into a bucket.
package com.obs.services.model;

import java.io.File;

public class PutObjectRequest {
    private final String bucketName;
    private final String objectKey;
    private final File file;
    private ProgressListener progressListener;

    public PutObjectRequest(String bucketName, String objectKey, File file) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.file = file;
    }

    public String getBucketName() { return bucketName; }

    public String getObjectKey() { return objectKey; }

    public File getFile() { return file; }

    public ProgressListener getProgressListener() { return progressListener; }

    public void setProgressListener(ProgressListener progressListener) { this.progressListener = progressListener; }
}

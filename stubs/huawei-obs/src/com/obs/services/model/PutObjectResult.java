// Stand-in for the Huawei Cloud OBS SDK (not the real library): where an uploaded object now is.
package com.obs.services.model;

public class PutObjectResult {
    private final String bucketName;
    private final String objectKey;
    private final String objectUrl;

    public PutObjectResult(String bucketName, String objectKey, String objectUrl) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.objectUrl = objectUrl;
    }

    public String getBucketName() { return bucketName; }

    public String getObjectKey() { return objectKey; }

    public String getObjectUrl() { return objectUrl; }
}

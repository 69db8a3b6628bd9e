// Stand-in for the Huawei Cloud OBS SDK (not the real library): how far an upload is.
package com.obs.services.model;

public class ProgressStatus {
    private final long transferredBytes;
    private final long totalBytes;

    public ProgressStatus(long transferredBytes, long totalBytes) {
        this.transferredBytes = transferredBytes;
        this.totalBytes = totalBytes;
    }

    public long getTransferredBytes() { return transferredBytes; }

    public long getTotalBytes() { return totalBytes; }

    public int getTransferPercentage() { return totalBytes == 0 ? 100 : (int) (transferredBytes * 100 / totalBytes); }
}

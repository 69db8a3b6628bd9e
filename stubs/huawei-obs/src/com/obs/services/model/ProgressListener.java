// Stand-in for the Huawei Cloud OBS SDK (not the real library).
package com.obs.services.model;

public interface ProgressListener {
    void progressChanged(ProgressStatus status);
}

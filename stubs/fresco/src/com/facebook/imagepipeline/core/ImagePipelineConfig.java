// Stand-in for Fresco (not the real library): the pipeline configuration with its network fetcher.
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.imagepipeline.producers.NetworkFetcher;

public class ImagePipelineConfig {
    private final NetworkFetcher networkFetcher;

    private ImagePipelineConfig(Builder b) {
        networkFetcher = b.networkFetcher;
    }

    public NetworkFetcher getNetworkFetcher() {
        return networkFetcher;
    }

    /**
     * The context is dropped here, whereas Fresco's builder keeps it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private NetworkFetcher networkFetcher;

        public Builder setNetworkFetcher(NetworkFetcher fetcher) {
            networkFetcher = fetcher;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}

// Stand-in for Fresco (not the real library): the type of the pipeline's network fetcher.
package com.facebook.imagepipeline.producers;

public interface NetworkFetcher {
}

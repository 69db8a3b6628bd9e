package com.fenralia.app.appfactory.dexapplication;

import com.facebook.imagepipeline.producers.NetworkFetcher;

/** The network fetcher the app hands Fresco's image pipeline. */
class FaceBookConnection implements NetworkFetcher {
}

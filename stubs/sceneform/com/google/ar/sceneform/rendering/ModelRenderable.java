/*
 * Stands in for Sceneform's ModelRenderable (com.google.ar.sceneform:core, served nowhere here): a 3D
 * model loaded from a URI. No renderer is rebuilt, so, as the real loader does where no renderer can
 * run, the build fails: its future completes exceptionally on the main thread, having loaded nothing.
 */
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CompletableFuture;

public class ModelRenderable {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Uri source;

        public Builder setSource(Context context, Uri source) {
            this.source = source;
            return this;
        }

        public CompletableFuture<ModelRenderable> build() {
            CompletableFuture<ModelRenderable> result = new CompletableFuture<>();
            new Handler(Looper.getMainLooper()).post(() -> result.completeExceptionally(
                    new IllegalStateException("No renderer to load " + source)));
            return result;
        }
    }
}

// Stand-in for Firebase (com.google.firebase), which no registry serves: only the members the app's merged pieces call.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import unnamed.LazyInstance;

/** Firebase's shared executors: a background, b lite, c blocking; created on first use. */
public final class ExecutorsRegistrar {
    public static final LazyInstance a = new LazyInstance(() -> Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
    public static final LazyInstance b = new LazyInstance(() -> Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors()));
    public static final LazyInstance c = new LazyInstance(Executors::newCachedThreadPool);
}

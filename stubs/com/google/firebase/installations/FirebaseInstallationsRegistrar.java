// Stand-in for Firebase (com.google.firebase), which no registry serves: only the members the app's merged pieces call.
package com.google.firebase.installations;

import android.content.Context;

import java.io.File;

import unnamed.ComponentContainer;
import unnamed.Installations;
import unnamed.ServiceKey;

/** Builds the installations component from the app context the container gives. */
public final class FirebaseInstallationsRegistrar {
    public static Object a(ComponentContainer container) {
        Context context = (Context) container.resolve(ServiceKey.of(Context.class));
        return new Installations(new File(context.getFilesDir(), "PersistedInstallation.json"));
    }
}

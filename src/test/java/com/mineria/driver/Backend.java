/*
 * Gives every test one backend server at the URL of the app's base_url string resource, so the
 * app's own network calls reach it; reset() also reloads its seed between tests.
 */
package com.mineria.driver;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: starts the backend stand-in (stubs/backend) at the app's base URL, once per JVM.
 * A server already started by another Robolectric sandbox of the same JVM is reused.
 */
public final class Backend {

    private Backend() {
    }

    public static backend.BackendServer start() {
        // The application comes from Robolectric, so this only works inside a Robolectric test.
        return backend.BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
    }

    /** Starts the server if needed and reloads its seed, dropping all changes, tokens and uploads. */
    public static backend.BackendServer reset() {
        backend.BackendServer server = start();
        server.reset();
        return server;
    }
}

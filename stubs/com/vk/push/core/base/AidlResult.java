// Stands in for the RuStore/VK push SDK (not served by the registries).
package com.vk.push.core.base;

/** The result of an IPC call: data on success, error on failure. */
public final class AidlResult {
    public final Object data;
    public final Throwable error;

    public AidlResult(Object data, Throwable error) {
        this.data = data;
        this.error = error;
    }
}

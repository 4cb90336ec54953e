// Stands in for the RuStore/VK push SDK (not served by the registries).
package com.vk.push.core.base;

import android.os.RemoteException;

/** The IPC callback that receives the result of an asynchronous call. */
public interface AsyncCallback {
    void g(AidlResult result) throws RemoteException;
}

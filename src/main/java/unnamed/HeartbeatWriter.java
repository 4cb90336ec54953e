/*
 * Runs one of two jobs against a HeartbeatScheduler's store, chosen by kind. Kind 0 collects the
 * stored heartbeat entries and returns them as gzip-compressed, Base64-encoded JSON text. Any
 * other kind queues an update that records the current day for the current user agent and returns
 * null. Both paths lock the scheduler before the store and hand store changes to the store's task
 * executor rather than changing the store inline.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatWriter
  implements Callable<Object>
{
  public final byte kind;
  public final HeartbeatScheduler scheduler;
  
  public HeartbeatWriter(HeartbeatScheduler paramScheduler, byte paramByte)
  {
    kind = paramByte;
    scheduler = paramScheduler;
  }
  
  @Override
  public final Object call()
    throws IOException, JSONException
  {
    switch (kind)
    {
    case 0: 
    {
      HeartbeatScheduler localScheduler = scheduler;
      synchronized (localScheduler)
      {
        HeartbeatStore store = (HeartbeatStore)localScheduler.storeProvider.get();
        ArrayList entries = store.collectEntries();
        synchronized (store)
        {
          // The submitted task runs on the store's executor, so its effect is separate from the
          // entries list already collected above, which is what gets serialized below.
          store.tasks.submit(new StoreTask(store, (byte)7));
        }
        JSONArray localJSONArray = new JSONArray();
        for (int i = 0; i < entries.size(); i++)
        {
          HeartbeatEntry entry = (HeartbeatEntry)entries.get(i);
          JSONObject item = new JSONObject();
          // Each entry becomes an object with an agent and an array of dates; for example, one
          // agent with two dates yields one item whose dates array has two elements.
          item.put("agent", entry.agent);
          item.put("dates", new JSONArray(entry.dates));
          localJSONArray.put(item);
        }
        JSONObject payload = new JSONObject();
        payload.put("heartbeats", localJSONArray);
        payload.put("version", "2");
        // Data flows from the payload through gzip, then Base64, into this buffer; closing the
        // streams at the end of the try block writes the gzip trailer and the last Base64
        // characters before the buffer is read.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // 11 = URL_SAFE | NO_WRAP | NO_PADDING
        try (Base64OutputStream base64 = new Base64OutputStream(bytes, 11);
             OutputStream gzip = new GZIPOutputStream(base64))
        {
          gzip.write(payload.toString().getBytes("UTF-8"));
        }
        // Base64 output is plain ASCII, so reading the buffer as UTF-8 returns the encoded text
        // unchanged.
        return bytes.toString("UTF-8");
      }
    }
    default: 
    {
      HeartbeatScheduler localScheduler = scheduler;
      synchronized (localScheduler)
      {
        HeartbeatStore store = (HeartbeatStore)localScheduler.storeProvider.get();
        // The day key is derived from this single timestamp rather than from a later clock read.
        long now = System.currentTimeMillis();
        String agent = ((UserAgentSource)localScheduler.agentProvider.get()).getUserAgent();
        synchronized (store)
        {
          String day = HeartbeatStore.formatDate(now);
          AgentKey key = new AgentKey(agent);
          store.tasks.submit(new StoreUpdateTask(store, day, agent, key));
        }
      }
      return null;
    }
    }
  }
}

/*
 * Shared state for a calling engine: listener lists, accounts, codec strings, audio devices,
 * active and completed calls, cameras, gains and the last error. Subclasses supply the current
 * call, the current account and event support. Each listener is added once and at once receives
 * the current accounts or call. The camera list is built lazily through CameraManager on the first
 * getCameras call and keeps the first camera found for each lens facing. selectCamera picks by
 * stored id, then by default flag, then the first entry.
 */
package unnamed;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public abstract class VoipEngine
{
    public final Context context;
    public final Logger3 logger;
    public String logTag;

    /**
     * Each add method below adds a listener only when contains finds no equal one already present.
     */
    public final ArrayList callbacks;
    public final ArrayList dtmfListeners;
    public final ArrayList surfaceListeners;
    public final ArrayList messageListeners;
    public final ArrayList stateListeners;

    public final ArrayList accounts;
    public String audioCodecs;
    public String videoCodecs;

    public final ArrayList audioOutputDevices;
    public final ArrayList activeCalls;
    public final ArrayList completedCalls;

    /**
     * Null until enumeration runs; getCameras treats null as the signal to enumerate.
     */
    public ArrayList cameras;
    /**
     * Empty means no explicit choice, so selectCamera falls back to the default or the first
     * camera.
     */
    public String selectedCameraId;
    public int selectedCameraIndex;
    public CallInfo currentCall;

    public float micGain;
    public float playbackGain;

    /**
     * Empty when there is no error; written through setLastError.
     */
    public String lastError;

    public final PhaseKind mode;
    public final byte logLevel;

    public VoipEngine(final Context context
    )
    {
        super();

        this.context = context;
        // The logger is tagged with the runtime subclass's simple name, not with VoipEngine.
        this.logger = new Logger3(getClass().getSimpleName(), (byte) 15);
        this.logTag = "VoipCore";

        this.callbacks = new ArrayList();
        this.dtmfListeners = new ArrayList();
        this.surfaceListeners = new ArrayList();
        this.messageListeners = new ArrayList();
        this.stateListeners = new ArrayList();

        this.accounts = new ArrayList();
        this.audioCodecs = "";
        this.videoCodecs = "";

        this.audioOutputDevices = new ArrayList();
        this.activeCalls = new ArrayList();
        this.completedCalls = new ArrayList();

        this.selectedCameraId = "";
        // All lists start empty and all strings empty; cameras alone stays null until first
        // enumeration.
        this.selectedCameraIndex = -1;

        this.lastError = "";

        this.mode = PhaseKind.Default;
        this.logLevel = 10;
    }

    public abstract CallInfo getSurface();

    public abstract AccountInfo2 getCurrentAccount();

    public abstract boolean isSupported(Object event);

    public static void setLastError(final VoipEngine x, final String v)
    {
        // An empty message clears lastError without logging; a non-empty one is stored and logged
        // as an error. A null message throws NullPointerException.
        x.lastError = v.length() == 0 ? "" : v;
        if (v.length() > 0)
            Logger3.error(x.logger, x.lastError);
    }

    public static AccountInfo2 findAccount(final VoipEngine x, String login, String domain)
    {
        // Both arguments must be non-null. An account matches when login equals its userName or
        // its sipLogin and, unless domain is empty, domain equals its sipDomain. The first match
        // in list order wins, or null if none does. Example: login u1 with domain "" matches the
        // first account whose userName or sipLogin is u1.
        login.getClass();
        domain.getClass();
        for (final Object account : x.accounts)
        {
            AccountInfo2 a = (AccountInfo2)account;
            if ((login.equals(a.userName) || login.equals(a.sipLogin))
                    && (domain.length() == 0 || domain.equals(a.sipDomain)))
            {
                return a;
            }
        }
        return null;
    }

    public static void logRefreshAccount(final VoipEngine x)
    {
        Logger3.info(x.logger, "refreshAccount: null");
    }

    // region Callbacks

    public final void addCallback(final String call, final CoroutineBodyWithScope listener)
    {
        // A new listener is replayed onAccount for every known account, with an empty second
        // argument, so it catches up on accounts added earlier.
        if (!this.callbacks.contains(listener))
        {
            this.callbacks.add(listener);
            for (final Object account : this.accounts)
            {
                listener.onAccount((AccountInfo2)account, "");
            }
        }
    }

    public final void addSurfaceListener(final Step listener)
    {
        if (!this.surfaceListeners.contains(listener))
        {
            this.surfaceListeners.add(listener);
            // If getSurface currently returns a call, the new listener receives it at once.
            final CallInfo surface = this.getSurface();
            if (surface != null)
                listener.onSurface(surface);
        }
    }

    // endregion

    // region Cameras

    public final void enumerateCameras()
    {
        Logger3.info(this.logger, "enum cameras ...");
        // A fresh list is set before the loop, so the facing check below only sees cameras from
        // this pass. If an exception stops the loop, the cameras added so far remain.
        this.cameras = new ArrayList();
        try
        {
            final Object manager = this.context.getSystemService("camera");
            manager.getClass();
            final String[] ids = ((CameraManager)manager).getCameraIdList();
            ids.getClass();
            // id counts only added cameras, so it is a dense index into the list, whereas i counts
            // every id the system reports.
            int id = 0;
            for (int i = 0; i < ids.length; ++i)
            {
                final String id2 = ids[i];
                final CameraCharacteristics ch = ((CameraManager)manager).getCameraCharacteristics(id2);
                ch.getClass();
                final Integer lensFacing = ch.get(CameraCharacteristics.LENS_FACING);
                final CameraFacing facing;
                // 0, 1 and 2 are the platform's front, back and external LENS_FACING constants; a
                // missing or other value maps to Unknown.
                if (lensFacing != null && lensFacing == 0)
                {
                    facing = CameraFacing.Front;
                }
                else if (lensFacing != null && lensFacing == 1)
                {
                    facing = CameraFacing.Back;
                }
                else if (lensFacing != null && lensFacing == 2)
                {
                    facing = CameraFacing.External;
                }
                else
                {
                    facing = CameraFacing.Unknown;
                }
                final Integer n = ch.get(CameraCharacteristics.SENSOR_ORIENTATION);
                // A missing sensor orientation is recorded as 0.
                final int orientation = n != null ? n : 0;
                final StreamConfigurationMap smap = ch.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                // Without a stream configuration map, sizes is null, width and height become 0 and
                // the size list is null.
                final Size[] sizes = smap != null ? smap.getOutputSizes(ImageFormat.JPEG) : null;
                Size bigger = null;
                // Keeps the first size with the greatest width; height is never compared. Example:
                // widths 640, 1920, 1920 select the entry at index 1. A single size is taken as
                // is.
                if (sizes != null && sizes.length != 0)
                {
                    bigger = sizes[0];
                    int j = 1;
                    for (final int last = sizes.length - 1; j <= last; ++j)
                    {
                        final Size us = sizes[j];
                        if (bigger.getWidth() < us.getWidth())
                            bigger = us;
                        if (j == last)
                            break;
                    }
                }
                final int width = bigger != null ? bigger.getWidth() : 0;
                final int height = bigger != null ? bigger.getHeight() : 0;
                final String sizeList;
                if (sizes != null)
                {
                    // Joins every size, each written by og0.d with helper t, with commas between
                    // them; three sizes give two commas.
                    final m2 t = new m2((byte)28);
                    final StringBuilder sb = new StringBuilder();
                    sb.append((CharSequence)"");
                    int count = 0;
                    final Size[] all = sizes;
                    for (int len = all.length, k = 0; k < len; ++k)
                    {
                        final Size x = all[k];
                        if (++count > 1)
                            sb.append((CharSequence)",");
                        og0.d(sb, x, t);
                    }
                    sb.append((CharSequence)"");
                    sizeList = sb.toString();
                }
                else
                {
                    sizeList = null;
                }
                // a camera with an already listed facing is only logged, not added
                boolean preferred = false;
                // Only the first camera of each facing is kept. Example: reported facings back,
                // front, back keep the first two, and the third is logged with an x prefix.
                if (this.cameras != null)
                {
                    for (final Object known : this.cameras)
                    {
                        if (((CallInfo2)known).facing == facing)
                        {
                            preferred = true;
                            break;
                        }
                    }
                }
                // Every reported camera is logged, skipped ones included; the index shown is the
                // one the camera gets if it is added.
                Logger3.info(this.logger, "  " + (preferred ? "x " : "") + "cam[" + id + "]: id=" + id2 + " facing=" + facing + " orient=" + orientation + " size=" + width + "x" + height + " [" + sizeList + "]");

                if (preferred)
                    continue;

                // requireNonNull throws on a null id, and the catch below turns that into
                // lastError.
                final CallInfo2 c = new CallInfo2(id, Objects.requireNonNull(id2), facing, orientation, width, height);
                if (this.cameras != null)
                    this.cameras.add(c);
                ++id;
            }
        }
        catch (final Exception e)
        {
            // A null exception message is reported as "error". The camera list is not cleared, so
            // callers see only the cameras added before the failure.
            setLastError(this, "  X: " + Objects.toString(e.getMessage(), "error"));
        }
        final Collection cc = this.cameras;
        if (cc != null)
        {
            cc.size();
        }
    }

    public final CallInfo2 selectCamera()
    {
        CallInfo2 c = null;
        // Matches selectedCameraId exactly; an empty id skips this step.
        if (this.selectedCameraId.length() != 0)
        {
            for (final Object camera : getCameras())
            {
                if (((CallInfo2)camera).cameraId.equals(this.selectedCameraId))
                {
                    c = (CallInfo2)camera;
                    break;
                }
            }
        }
        if (c == null)
        {
            for (final Object camera : getCameras())
            {
                if (((CallInfo2)camera).isDefault())
                {
                    c = (CallInfo2)camera;
                    break;
                }
            }
        }
        // Last fallback is ListUtils.firstOrNull of the list. Each getCameras call here enumerates
        // only if cameras is still null.
        if (c == null)
            c = (CallInfo2)ListUtils.firstOrNull(getCameras());
        return c;
    }

    public final List getCameras()
    {
        // Enumeration assigns a new list at its start, so once it has run, later calls reuse that
        // list even if it failed.
        if (this.cameras == null)
            enumerateCameras();
        final List r = this.cameras;
        // A null camera list is replaced by EmptyList.INSTANCE.
        return r != null ? r : EmptyList.INSTANCE;
    }

    // endregion

    public final void notifyState(final boolean a, final int b, final int c)
    {
        // Listeners run in registration order. An Exception from one is swallowed so the rest
        // still run, but an Error still propagates.
        for (final Object listener : this.stateListeners)
        {
            try
            {
                ((Callback2)listener).onStateChanged(a, b, c);
            }
            catch (final Exception x)
            {
                // a failing listener must not stop the others
            }
        }
    }
}

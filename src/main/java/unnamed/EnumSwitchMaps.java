/*
 * Builds, once at class load, int tables that turn an enum constant's ordinal into a small case
 * number, so a switch can branch on an int. Each table is sized from the enum's values(), so every
 * ordinal indexes in range. A slot left unset stays 0, which matches no case and falls to the
 * switch's default. Every store sits in its own try that swallows NoSuchFieldError, so a constant
 * absent from the enum loaded at run time leaves its slot at 0 while the remaining stores still
 * run.
 */
package unnamed;

import org.linphone.core.AudioDevice;
import org.linphone.core.Call;
import org.linphone.core.LogLevel;
import org.linphone.core.RegistrationState;

// Ordinal lookup tables used by switch statements over enums.
public abstract class EnumSwitchMaps {
    /**
     * Indexed by LogLevel ordinal: Message 1, Debug 2, Trace 3, Warning 4, Error 5, Fatal 6.
     */
    public static final int[] $SwitchMap$org$linphone$core$LogLevel;
    /**
     * Receives the AudioDevice.Type table built in the initializer, which maps Microphone through
     * HearingAid to 1 through 11.
     */
    public static final int[] $SwitchMap$unnamed$AudioRoute;
    /**
     * Receives the AudioDevice.Capabilities table: CapabilityPlay 1, CapabilityRecord 2.
     */
    public static final int[] $SwitchMap$unnamed$AudioDeviceKind;
    /**
     * Receives the RegistrationState table: Progress 1, Refreshing 2, Ok 3, Cleared 4, Failed 5.
     */
    public static final int[] $SwitchMap$unnamed$ConnectionType;
    /**
     * Indexed by Call.State ordinal. It numbers the 22 listed states 1 to 22 in the order they are
     * stored.
     */
    public static final int[] $SwitchMap$org$linphone$core$Call$State;
    /**
     * Indexed by Call.Dir ordinal: Outgoing 1, Incoming 2.
     */
    public static final int[] $SwitchMap$org$linphone$core$Call$Dir;

    static {
        // The length comes from values(), so the ordinal of every LogLevel constant is a valid
        // index, including constants given no case.
        int[] logLevelMap = new int[LogLevel.values().length];
        // If the LogLevel loaded at run time has no Message constant, the catch lets class loading
        // continue and the slot stays 0.
        try {
            // Example: a switch reads logLevelMap[Message.ordinal()] as 1 and runs its case 1,
            // while any LogLevel not stored here reads 0 and takes the default branch.
            logLevelMap[LogLevel.Message.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            logLevelMap[LogLevel.Debug.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            logLevelMap[LogLevel.Trace.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            logLevelMap[LogLevel.Warning.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            logLevelMap[LogLevel.Error.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            logLevelMap[LogLevel.Fatal.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        // Assigned after all six stores. Because this runs in the static initializer, code reading
        // the field sees the filled table.
        $SwitchMap$org$linphone$core$LogLevel = logLevelMap;
        int[] audioRouteMap = new int[AudioRoute.values().length];
        try {
            audioRouteMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioRouteMap[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioRouteMap[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioRouteMap[4] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Sized by AudioDevice.Type's value count. The eleven types stored below get 1 to 11, and
        // any further type keeps 0.
        int[] audioDeviceTypeMap = new int[AudioDevice.Type.values().length];
        try {
            audioDeviceTypeMap[AudioDevice.Type.Microphone.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioDeviceTypeMap[AudioDevice.Type.Earpiece.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioDeviceTypeMap[AudioDevice.Type.Speaker.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioDeviceTypeMap[AudioDevice.Type.Bluetooth.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioDeviceTypeMap[AudioDevice.Type.BluetoothA2DP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioDeviceTypeMap[AudioDevice.Type.Telephony.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioDeviceTypeMap[AudioDevice.Type.AuxLine.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioDeviceTypeMap[AudioDevice.Type.GenericUsb.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioDeviceTypeMap[AudioDevice.Type.Headset.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioDeviceTypeMap[AudioDevice.Type.Headphones.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioDeviceTypeMap[AudioDevice.Type.HearingAid.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        // The AudioDevice.Type table is the one this field receives.
        $SwitchMap$unnamed$AudioRoute = audioDeviceTypeMap;
        int[] audioDeviceKindMap = new int[CallRoute.values().length];
        try {
            audioDeviceKindMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioDeviceKindMap[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioDeviceKindMap[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioDeviceKindMap[4] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioDeviceKindMap[5] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioDeviceKindMap[6] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioDeviceKindMap[7] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioDeviceKindMap[8] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioDeviceKindMap[9] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioDeviceKindMap[10] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioDeviceKindMap[11] = 11;
        } catch (NoSuchFieldError e) {
        }
        // CapabilityPlay and CapabilityRecord get cases 1 and 2, and any further capability keeps
        // 0.
        int[] capabilitiesMap = new int[AudioDevice.Capabilities.values().length];
        try {
            capabilitiesMap[AudioDevice.Capabilities.CapabilityPlay.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            capabilitiesMap[AudioDevice.Capabilities.CapabilityRecord.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // The capabilities table is the one stored here.
        $SwitchMap$unnamed$AudioDeviceKind = capabilitiesMap;
        int[] connectionTypeMap = new int[AudioRoute.values().length];
        try {
            connectionTypeMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            connectionTypeMap[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            connectionTypeMap[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        int[] callModeMap = new int[PhaseKind.values().length];
        try {
            callModeMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            callModeMap[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            callModeMap[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            callModeMap[4] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Progress, Refreshing, Ok, Cleared and Failed get 1 to 5 in that order. Any other
        // registration state reads 0.
        int[] registrationStateMap = new int[RegistrationState.values().length];
        try {
            registrationStateMap[RegistrationState.Progress.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            registrationStateMap[RegistrationState.Refreshing.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            registrationStateMap[RegistrationState.Ok.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            registrationStateMap[RegistrationState.Cleared.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            registrationStateMap[RegistrationState.Failed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        // The RegistrationState table is the one stored under this field.
        $SwitchMap$unnamed$ConnectionType = registrationStateMap;
        // The case numbers follow store order rather than the enum's ordinal order. For example,
        // Connected always reads 8, whatever its ordinal is.
        int[] callStateMap = new int[Call.State.values().length];
        try {
            callStateMap[Call.State.Idle.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStateMap[Call.State.IncomingReceived.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            // PushIncomingReceived gets 3, between IncomingReceived at 2 and OutgoingInit at 4, so
            // a switch can tell it apart from an ordinary incoming call.
            callStateMap[Call.State.PushIncomingReceived.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStateMap[Call.State.OutgoingInit.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStateMap[Call.State.OutgoingProgress.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStateMap[Call.State.OutgoingRinging.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStateMap[Call.State.OutgoingEarlyMedia.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStateMap[Call.State.Connected.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStateMap[Call.State.StreamsRunning.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStateMap[Call.State.Pausing.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStateMap[Call.State.Paused.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStateMap[Call.State.Resuming.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStateMap[Call.State.Referred.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStateMap[Call.State.Error.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStateMap[Call.State.End.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStateMap[Call.State.PausedByRemote.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStateMap[Call.State.IncomingEarlyMedia.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStateMap[Call.State.Updating.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStateMap[Call.State.UpdatedByRemote.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Released gets 20. Any state the run-time enum holds beyond these 22 reads 0 and
            // falls to a switch's default.
            callStateMap[Call.State.Released.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStateMap[Call.State.EarlyUpdatedByRemote.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStateMap[Call.State.EarlyUpdating.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        // Published once all 22 stores have run or been skipped.
        $SwitchMap$org$linphone$core$Call$State = callStateMap;
        // Call.Dir table: Outgoing 1, Incoming 2. Any other direction reads 0.
        int[] callDirMap = new int[Call.Dir.values().length];
        try {
            callDirMap[Call.Dir.Outgoing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            callDirMap[Call.Dir.Incoming.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Last of the six fields to be set.
        $SwitchMap$org$linphone$core$Call$Dir = callDirMap;
    }
}

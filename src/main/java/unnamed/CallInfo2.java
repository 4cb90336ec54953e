/*
 * An immutable camera description. The constructor copies orientation into both orientation and
 * rotation, so the two always match. isDefault is true only for the front camera. toString gives a
 * log form such as "cam[1] " followed by the facing and "1920x1080".
 */
package unnamed;

/** A camera of the device: its id for the voip core, facing, sensor orientation and largest size. */
public final class CallInfo2 {
    public final int id;
    public final String cameraId;
    public final CameraFacing facing;
    public final int orientation;
    public final int rotation;
    public final int width;
    public final int height;

    public CallInfo2(int id, String cameraId, CameraFacing facing, int orientation, int width, int height) {
        this.id = id;
        this.cameraId = cameraId;
        this.facing = facing;
        this.orientation = orientation;
        this.rotation = orientation;
        this.width = width;
        this.height = height;
    }

    public boolean isFrontFacing() { return facing == CameraFacing.Front; }

    /** Video calls start with the front camera. */
    public boolean isDefault() { return isFrontFacing(); }

    @Override
    public String toString() { return "cam[" + id + "] " + facing + " " + width + "x" + height; }
}

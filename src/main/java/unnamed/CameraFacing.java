package unnamed;

/** Which way a camera looks (CameraCharacteristics.LENS_FACING). */
public enum CameraFacing { Front, Back, External, Unknown }

/*
 * On creation, publishes app-wide values in static fields and installs an uncaught-exception
 * handler that writes through LogFiles. It then moves any leftover crash file into the crash
 * directory under a timestamped name. Once per changed day it rotates numbered zip archives of the
 * log and deletes the live log, crash and zip files. Each step appends its progress or exception
 * text to one StringBuilder, which is also passed to voipCore.rotateLogs.
 */
package unnamed;

import android.app.Application;
import android.text.format.DateFormat;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

public abstract class CrashLoggingApplication extends Application {
    public static CrashLoggingApplication instance;
    public static String appName;
    public static String appTitle;
    public static String packageName;
    public static String appLabel;
    public static Class serviceClass;
    public static Class activityClass;
    public static CoreManager appComponent;
    public static String versionName;
    public static String tag, TAG, appPackage;
    public static CrashReporter crashReporter;
    public static LogFiles logFiles;
    public static File photoDir;
    public static File crashDir;

    static {
        System.currentTimeMillis();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The instance is published first, so code reached from the later steps can find the
        // application through the static field.
        instance = this;
        String appNameString = getString(R.string.app_name);
        appName = appNameString;
        String pkg = getPackageName();
        packageName = pkg;
        String appTitleString = getString(R.string.app_title);
        appTitle = appTitleString;
        photoDir = new File(getDataDir(), "photo");
        new File(getDataDir(), "log");
        crashDir = new File(getDataDir(), "crash");
        logFiles = new LogFiles(getDataDir(), CoreHelper.getAppTag());
        crashReporter = new CrashReporter(Objects.requireNonNull(getApplicationContext()));
        // The handler is installed only after logFiles exists; requireNonNull throws
        // NullPointerException at startup instead of handing the handler a null.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Objects.requireNonNull(logFiles)));

        StringBuilder logBuilder = new StringBuilder();
        // move a pending crash file into the crash directory
        saveCrash:
        if (logFiles != null && ((File) logFiles.crashFile).exists()) {
            LogFiles crashLog = logFiles;
            if (crashLog != null) {

                File crashFile = (File) crashLog.crashFile;

                logBuilder.append("\nsave crash file " + crashFile + " ...");
                if (!crashFile.exists()) {
                    logBuilder.append("\n  not exists");
                } else {
                    try {
                        // Order matters: copy the zip, then delete the temporary zip, then the
                        // crash file. An exception at any step is caught, leaving the later files
                        // in place.
                        File crashTmpFile = crashLog.createZip();
                        if (!crashDir.exists()) {
                            boolean created = crashDir.mkdirs();
                            logBuilder.append("\n  mkdir(" + crashDir + ")." + created);
                            if (!created) {
                                break saveCrash;
                            }
                        }
                        Path tmpPath = crashTmpFile.toPath();
                        // The name is the temp zip's last-modified time as yyyyMMddHHmmss_
                        // followed by its file name. Two crashes saved within the same second get
                        // the same name, and REPLACE_EXISTING then overwrites the earlier copy.
                        String name = DateFormat.format("yyyyMMddHHmmss_", new Date(crashTmpFile.lastModified())).toString() + crashTmpFile.getName();
                        Path savePath = new File(crashDir, name).toPath();
                        String format = String.format("\n  copy.[%s -> %s].", Arrays.copyOf(new Object[]{tmpPath, savePath}, 2));
                        logBuilder.append(format);
                        Files.copy(tmpPath, savePath, StandardCopyOption.REPLACE_EXISTING);
                        logBuilder.append("ok\n");
                        String deleteMessage = String.format("\n  del.%s.", Arrays.copyOf(new Object[]{tmpPath}, 1));
                        logBuilder.append(deleteMessage);
                        Files.delete(tmpPath);
                        logBuilder.append("ok");
                        logBuilder.append("\n  del." + crashLog.crashFile + ".");
                        Files.delete(((File) crashLog.crashFile).toPath());
                        logBuilder.append("ok");
                    } catch (Exception e) {
                        logBuilder.append("\n  X: " + e);
                    }
                }
            }
        }
        // rotate and clean the logs once per day
        LogFiles culeLog = logFiles;
        // Rotation and cleanup happen only when the live log file exists.
        if (culeLog != null) {
            File cFile = (File) culeLog.logFile;
            if (cFile.exists()) {
                long nowTime = System.currentTimeMillis();
                LocalDateTime rotateDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(CoreHelper.getCoreConfig().logPrefs.getLastRotateTime()), TimeZone.getDefault().toZoneId());
                LocalDateTime currentDate = LocalDateTime.now();
                // Only the day-of-year numbers are compared; any difference from the stored last
                // rotation time triggers a full rotate and clean.
                if (rotateDate.getDayOfYear() != currentDate.getDayOfYear()) {
                    logBuilder.append("\nlast rotate date at " + rotateDate + " -> clean");
                    try {
                        // A failure here is caught, so the file rotation below still runs.
                        CoreHelper.getCoreContext().voipCore.rotateLogs(logBuilder);
                    } catch (Exception e) {
                        logBuilder.append("X: " + e.getMessage());
                    }
                    File rotateFile = (File) culeLog.zipFile;
                    String logName = (String) culeLog.name;
                    File rotateDir = (File) culeLog.dir;
                    if (logBuilder.length() > 0) {
                        logBuilder.append("\n");
                    }
                    logBuilder.append("Log[" + logName + "] rotate ...");
                    try {
                        String zipPattern = logName.concat(".%d.zip");
                        // Going from 9 down to 0 shifts name.N.zip to name.(N+1).zip without
                        // overwriting, and name.9.zip is deleted, so at most ten archives remain.
                        // For example, with .0 and .1 present, i=1 renames .1 to .2, then i=0
                        // renames .0 to .1. Rename results are only logged.
                        int i = 9;
                        while (i >= 0) {
                            String indexedName = String.format(zipPattern, Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
                            File fDst = new File(rotateDir, indexedName);
                            if (fDst.exists()) {
                                if (i == 9) {
                                    File fileDel = fDst;
                                    logBuilder.append("\n  del " + fileDel.getName() + " : " + fileDel.delete());
                                } else {
                                    String nextName = String.format(zipPattern, Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1));
                                    File newFDst = new File(rotateDir, nextName);
                                    logBuilder.append("\n  ren " + fDst.getName() + " -> " + newFDst.getName() + " : " + fDst.renameTo(newFDst));
                                }
                            }
                            i--;
                        }
                        // The previous zip is removed before createZip writes a new one; the
                        // result of createZip is then renamed to name.0.zip.
                        if (rotateFile.exists()) {
                            logBuilder.append("\n  del " + rotateFile.getName() + " : " + rotateFile.delete());
                        }
                        logBuilder.append("\n  zip -> " + rotateFile.getName() + " : ");
                        File tmpFile = culeLog.createZip();
                        logBuilder.append(String.valueOf(tmpFile.length()));
                        String firstZipName = String.format(zipPattern, Arrays.copyOf(new Object[]{0}, 1));
                        File newRotateFile = new File(rotateDir, firstZipName);
                        logBuilder.append("\n  ren " + rotateFile.getName() + " -> " + newRotateFile.getName() + " : ");
                        logBuilder.append(tmpFile.renameTo(newRotateFile));
                    } catch (Exception e2) {
                        logBuilder.append("\n  X: " + e2);
                    }
                    if (logBuilder.length() > 0) {
                        logBuilder.append("\n");
                    }
                    logBuilder.append("\nLog[" + logName + "] clean ...");
                    File crashFile = (File) culeLog.crashFile;
                    // After rotation, the live log, the crash file and the zip file are deleted if
                    // present. This includes a crash file that the earlier save step could not
                    // move.
                    File[] filesToClean = {cFile, crashFile, rotateFile};
                    List cleanList = ListFactory.listOf(filesToClean);
                    Iterable iterable = cleanList;
                    for (Object element : iterable) {
                        File n = (File) element;
                        if (n.exists()) {
                            logBuilder.append("\n  del " + n.getName() + " : " + n.delete());
                        }
                    }
                    // The time recorded was captured before the work began. It is written even
                    // when rotation steps failed, because their exceptions were caught, so
                    // rotation does not repeat later the same day.
                    CoreHelper.getCoreConfig().logPrefs.setLastRotateTime(nowTime);
                }
            }
        }
        CoreHelper.logDebug(appName + " is being creating");
        CoreHelper.logDebug(appName + " created");
        return;
    }
}

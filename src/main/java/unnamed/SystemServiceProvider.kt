/*
 * Gathers several small services into one class: a lazily created app-wide cache, a serial wrapper
 * around a resolved Executor, byte-range copying, JSON host config parsing, a boot-based clock,
 * batch execution of update steps and a per-priority scheduling table. The companion object holds
 * shared instances and static helpers that build sign-in sessions, map call routes to audio routes
 * and check package signatures. The signature check compares a package's signing certificate
 * history against one of two certificate sets. When that history can't be read, it falls back to
 * comparing the package's single legacy signature.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.SystemClock
import android.text.format.DateUtils
import android.util.Log
import org.json.JSONObject
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.Executor

class SystemServiceProvider :
  Provider2,
  ContextKey,
  ResultCallback3,
  Router,
  Listener3,
  Scheduler,
  Configurable {
  /**
   * The check and the assignment of AppCache.instance both run under this object's lock, and the
   * application context is stored rather than the context passed in.
   */
  fun getInstance(context: Context): AppCache = synchronized(this) {
    AppCache.instance ?: AppCache(context.applicationContext).also { AppCache.instance = it }
  }

  override fun invoke(container: ComponentContainer): Any {
    return SerialExecutor.forExecutor(
      container.resolve(
        ServiceKey(ExecutorService2::class.java, Executor::class.java)
      ) as Executor
    )
  }

  /**
   * Copies length bytes starting at offset; for example offset 2 and length 3 copies indexes 2 to
   * 4, and copyOfRange zero-pads if that end passes the array size.
   */
  override fun copyRange(
    bytes: ByteArray,
    offset: Int,
    length: Int
  ): ByteArray = Arrays.copyOfRange(bytes, offset, length + offset)

  /**
   * getString throws JSONException when the key is absent.
   */
  override fun parseConfig(json: JSONObject): Any {
    return MasterHostConfig(json.getString("master_host_default_key"))
  }

  /**
   * elapsedRealtime counts milliseconds since boot, including deep sleep, and is unaffected by
   * wall-clock changes.
   */
  override fun getTime(): Long = SystemClock.elapsedRealtime()

  /**
   * Every step is run even after one fails: the first throwable is kept, later ones are added to
   * it as suppressed, and it is thrown once all steps have run; steps A failing with X, B passing
   * and C failing with Y throws X with Y suppressed.
   */
  suspend fun collectAll(list: List<*>, updater: DataStoreUpdater) {
    val error = ErrorHolder()
    val steps = ArrayList<Step>()
    updater.updateData(CollectTask(list, steps, null, 0))
    for (step in steps) {
      try {
        step.execute()
      } catch (e: Throwable) {
        error.value = (error.value as Throwable?)?.also { it.addSuppressed(e) } ?: e
      }
    }
    (error.value as Throwable?)?.let { throw it }
  }

  /**
   * Returns null when any priority lacks a config or a constraint set is null; otherwise it wraps
   * the map in a PriorityMap.
   */
  override fun get(): PriorityMap? {
    val tasks: MutableMap<Priority, PriorityConfig> = HashMap()

    val defaultConstraints: Set<DeviceFlag?>? = Collections.emptySet()
    if (defaultConstraints == null) {
      Logger2.fail("Null flags")
      return null
    } else tasks[Priority.DEFAULT] = PriorityConfig(
      30000,
      DateUtils.DAY_IN_MILLIS,
      defaultConstraints as Set<DeviceFlag?>
    )

    val highConstraints: Set<DeviceFlag?>? = Collections.emptySet()
    if (highConstraints == null) {
      Logger2.fail("Null flags")
      return null
    } else tasks[Priority.HIGHEST] = PriorityConfig(
      DateUtils.SECOND_IN_MILLIS,
      DateUtils.DAY_IN_MILLIS,
      highConstraints as Set<DeviceFlag?>
    )

    val highDeferrableConstraints: MutableSet<DeviceFlag?> = HashSet(
      listOf(
        *arrayOf<DeviceFlag?>(
          DeviceFlag.DEVICE_IDLE
        )
      )
    )
    // The VERY_LOW entry gets a read-only view of a set holding only DEVICE_IDLE.
    val immutableFlags = Collections.unmodifiableSet(highDeferrableConstraints)
    if (immutableFlags == null) {
      Logger2.fail("Null flags")
      return null
    } else tasks[Priority.VERY_LOW] = PriorityConfig(
      DateUtils.DAY_IN_MILLIS,
      DateUtils.DAY_IN_MILLIS,
      immutableFlags as Set<DeviceFlag?>
    )

    // Keys are Priority constants, so fewer keys than constants means at least one priority has no
    // entry.
    if (tasks.keys.size < Priority.values().size) {
      Checks.fail("Not all priorities have been configured")
      return null
    }

    return PriorityMap(Clock(25), tasks)
  }

  companion object {
    @JvmStatic
    fun newSession(context2: Context?, listener2: Listener2, bundle: Bundle?, callback: Callback, options: Options?): SignInSession {
      // Each session gets a fresh random UUID string.
      return SignInSession(
        context2,
        listener2,
        bundle,
        callback,
        options,
        UUID.randomUUID().toString(),
        null
      )
    }

    /**
     * current can be reassigned, while the six named instances are created once, when the
     * companion object is initialized.
     */
    @JvmField
    var current: SystemServiceProvider? = null
    @JvmField
    val primary = SystemServiceProvider()
    @JvmField
    val secondary = SystemServiceProvider()
    @JvmField
    val tertiary = SystemServiceProvider()
    @JvmField
    val quaternary = SystemServiceProvider()
    @JvmField
    val quinary = SystemServiceProvider()
    @JvmField
    val senary = SystemServiceProvider()

    @JvmStatic
    fun toAudioRoute(route: CallRoute?): AudioRoute {
      // A null route and any route not listed map to Default.
      return when (route) {
        CallRoute.Earpiece -> {
          AudioRoute.Earpiece
        }
        CallRoute.Bluetooth -> {
          AudioRoute.Bluetooth
        }
        CallRoute.Speaker -> {
          AudioRoute.Speaker
        }
        else -> {
          AudioRoute.Default
        }
      }
    }

    @JvmStatic
    fun isTrustedPackage(pkg: PackageInfo?): Boolean {
      // A null package is never trusted.
      if (pkg != null) {
        val defaultSignatures = SignatureSets.restrictedCertificates
        var releaseSignatures = defaultSignatures

        // Play Store and Play services only get the wider set when installed as system apps.
        val isGoogleSigned =
          "com.android.vending" == pkg.packageName || "com.google.android.gms" == pkg.packageName
        // Packages other than the two named ones always count as preinstalled and are checked
        // against trustedCertificates; for example, the Play Store package with neither system
        // flag set keeps restrictedCertificates.
        var isPreinstalled = true
        if (isGoogleSigned) {
          val appInfo = pkg.applicationInfo
          isPreinstalled = appInfo != null && appInfo.flags and (ApplicationInfo.FLAG_UPDATED_SYSTEM_APP or ApplicationInfo.FLAG_SYSTEM) != 0
        }

        if (isPreinstalled) {
          releaseSignatures = SignatureSets.trustedCertificates
        }
        try {
          val info = pkg.signingInfo
          // The history is read only when there is a single signer; otherwise it is EMPTY, which
          // throws below and leads into the fallback check.
          val signatureHistory: ArrayBackedList = if (info != null && !info.hasMultipleSigners() && info.signingCertificateHistory != null) {
            // Collects the certificate history into a growing backing array.
            var elements = arrayOfNulls<Any>(4)
            var count = 0
            for (certificate in info.signingCertificateHistory) {
              val certificateBytes = certificate.toByteArray()
              val capacity = elements.size
              val newCount = count + 1
              // newCount is negative only when count was already Int.MAX_VALUE.
              if (newCount < 0) {
                throw IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements")
              }
              var newCapacity: Int
              if (newCount <= capacity) {
                newCapacity = capacity
              } else {
                // Grows by about half; a full array of 4 grows to 4 / 2 + 4 + 1 = 7.
                newCapacity = (capacity shr 1) + capacity + 1
                if (newCapacity < newCount) {
                  val highestOneBit = Integer.highestOneBit(count)
                  newCapacity = highestOneBit + highestOneBit
                }
                // A negative capacity means the addition overflowed, so it is capped at
                // Int.MAX_VALUE.
                if (newCapacity < 0) {
                  newCapacity = Int.MAX_VALUE
                }
              }
              if (newCapacity > capacity) {
                elements = Arrays.copyOf(elements, newCapacity)
              }
              elements[count] = certificateBytes
              count = newCount
            }
            if (count == 0) {
              ArrayBackedList.EMPTY
            } else {
              ArrayBackedList(count, elements)
            }
          } else {
            ArrayBackedList.EMPTY
          }
          // This exception is caught below, so an empty history leads to the legacy signature
          // check instead of returning false.
          if (signatureHistory.isEmpty()) {
            throw IllegalArgumentException("Unable to obtain package certificate history.")
          }
          val signature = signatureHistory.asList()
          // Returns true for the first history certificate whose bytes equal any entry of the
          // chosen set; if none match, the method falls through to return false.
          for (pkgSignature in signature) {
            val knownSignatures = releaseSignatures.listIterator(0)
            while (knownSignatures.hasNext()) {
              if (Arrays.equals(pkgSignature as ByteArray, knownSignatures.next() as ByteArray)) {
                return true
              }
            }
          }
        } catch (e: IllegalArgumentException) {
          Log.i("GoogleSignatureVerifier", "package info is not set correctly")
          // Preinstalled packages may match any known signature, while others may match only the
          // first one; the catch also covers IllegalArgumentException thrown anywhere in the try
          // block.
          val matched: Any? = if (isPreinstalled) {
            findMatchingSignature(pkg, *SignatureSets.knownSignatures)
          } else {
            findMatchingSignature(pkg, SignatureSets.knownSignatures[0])
          }
          return matched != null
        }
      }
      return false
    }

    @JvmStatic
    fun findMatchingSignature(info: PackageInfo, vararg signatures: KnownSignature): KnownSignature? {
      // A null signatures array returns null without logging, and any count other than one (zero
      // included) logs the warning and returns null.
      val packageSignatures = info.signatures
      if (packageSignatures != null) {
        if (packageSignatures.size != 1) {
          Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
          return null
        }
        val curr = SignatureBytes(packageSignatures[0].toByteArray())
        for (known in signatures) {
          // Whether an entry matches depends on KnownSignature's equals against the SignatureBytes
          // built from the package's bytes.
          if (known == curr) {
            return known
          }
        }
      }
      return null
    }
  }
}

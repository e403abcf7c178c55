/*
 * Groups static helpers for a makeup camera. They read and write camera settings in the
 * MAKEUP_CAMERA preference group, convert face-detection results between three face models, hash
 * strings to hex, and build parameters for analytics events. The instance method serves only as a
 * task continuation that turns a finished task into its success flag. The tab reporters share
 * tabName to turn special negative ids into labels, and md5Hex relies on toHex and HEX_DIGITS.
 */
package unnamed

import android.os.Build
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.landafen.library.camera.MTCamera
import com.landafen.makeupcore.bean.ThemeMakeupConcrete
import com.landafen.makeupcore.bean.ThemeMakeupMaterial
import com.landafen.mtlab.MTAiInterface.MTFaceModule.MTFaceResult
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.security.MessageDigest
import java.util.HashMap

/**
 * Implements Continuation (nullInstance is the one EventLogger hands to continueWith).
 */
class MakeupUtils : Continuation<Any?, Any?> {

    /**
     * Returns the task's success flag, boxed as Any?, rather than its result, so a chained step
     * sees true or false even when the task failed.
     */
    override fun then(task: Task<Any?>): Any? {
        val isSuccessful = task.isSuccessful
        return isSuccessful
    }

    companion object {

        /**
         * The class keeps no instance state, so each of these companion instances behaves the same
         * when used as a continuation.
         */
        @JvmField
        val defaultInstance = MakeupUtils()

        @JvmField
        var instance: MakeupUtils? = null
        @JvmField
        val lockHolder = Any()

        @JvmField
        val nullInstance = MakeupUtils()

        @JvmStatic
        @Throws(IOException::class)
        fun readAll(reader: Reader): String {
            // Copies the reader into a string in chunks of DEFAULT_BUFFER_SIZE chars until read
            // returns -1; a read of 0 just loops again, and the reader is left open.
            val writer = StringWriter()
            val buffer = CharArray(DEFAULT_BUFFER_SIZE)
            var read = reader.read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            return writer.toString()
        }

        @JvmStatic
        fun getBeautyValue(beautyType: BeautyType): Int {
            // The key is BEAUTY_ plus the type's position, so position 3 reads BEAUTY_3; the
            // type's own default applies when nothing is stored, and saveBeautyValue writes the
            // same key.
            return CameraPrefs.getInt("MAKEUP_CAMERA", "BEAUTY_" + beautyType.position, beautyType.defaultValue)
        }

        @JvmStatic
        fun toSecurityResult(faceResult: FaceResult?): SecurityResult? {
            // Null input or a null face array gives null; an empty face array gives a result with
            // no faces.
            if (faceResult == null) {
                return null
            }
            val faces = faceResult.faces ?: return null
            return SecurityResult(faceResult.width, faceResult.height, Array(faces.size) { index ->
                val faceInfo = faces[index]
                val faceId = faceInfo.id
                val bounds = faceInfo.bounds
                val points = faceInfo.points
                val yaw = faceInfo.yaw
                val pitch = faceInfo.pitch
                val age = faceInfo.age
                // Gender codes 1 and 2 pass through, and any other code becomes 0.
                val gender = when (faceInfo.gender) {
                    1 -> 1
                    2 -> 2
                    else -> 0
                }
                val race = faceInfo.race
                SecurityResult.SecurityFace(faceId, bounds, points, yaw, pitch, age, gender)
            })
        }

        @JvmStatic
        fun toFaceResult(result: MTFaceResult?): FaceResult? {
            // Same null rules as toSecurityResult: a null result or a null face array yields null.
            if (result == null) {
                return null
            }
            val faces = result.faces ?: return null
            // Frame width and height come from the result's size object.
            val width = result.size.width
            val height = result.size.height
            return FaceResult(width, height, Array(faces.size) { index ->
                val mtFace = faces[index]
                val faceId = mtFace.ID
                val bounds = mtFace.faceBounds
                val points = mtFace.facePoints
                val faceYaw = mtFace.yawAngle
                val facePitch = mtFace.pitchAngle
                val orientation = mtFace.rollAngle
                val faceLight = mtFace.faceLight
                val mtAge = mtFace.age
                // A missing age object gives age 0.
                val age = mtAge?.value ?: 0
                val mtGender = mtFace.gender
                // Top gender class 0 becomes 2 and 1 becomes 1, matching the 1 and 2 codes
                // toSecurityResult keeps; any other class, or no gender, gives 0.
                val gender = mtGender?.top?.let { genderTop ->
                    when (genderTop) {
                        0 -> 2
                        1 -> 1
                        else -> 0
                    }
                } ?: 0
                val mtRace = mtFace.race
                // Top race class 0 becomes 2, 1 becomes 3 and 2 becomes 1; any other class, or no
                // race, gives 0.
                val race = mtRace?.top?.let { raceTop ->
                    when (raceTop) {
                        0 -> 2
                        1 -> 3
                        2 -> 1
                        else -> 0
                    }
                } ?: 0
                val mtGlasses = mtFace.glasses
                val top = mtGlasses?.type?.top
                val mtFaceAction = mtFace.faceAction
                if (mtFaceAction != null && mtFaceAction.isLeftEyeClose) {
                    val isRightEyeClose = mtFaceAction.isRightEyeClose
                }

                FaceResult.FaceInfo(faceId, bounds, points, faceYaw, facePitch, orientation, faceLight, age, gender, race)
            })
        }

        @JvmStatic
        fun md5Hex(str: String?): String? {
            // Null or empty input gives null, as does any exception while getting the digest;
            // otherwise the UTF-8 bytes are hashed and returned as 32 lowercase hex characters.
            try {
                if (str != null && str.isNotEmpty()) {
                    val digest = MessageDigest.getInstance("MD5")
                    digest.update(str.toByteArray(Charsets.UTF_8))
                    return toHex(digest.digest())
                }
            } catch (e: Exception) {
                // any digest failure yields null
            }
            return null
        }

        @JvmStatic
        fun toHex(byteArray: ByteArray): String {
            val offset = 0
            val length = byteArray.size
            if (offset + length > byteArray.size) {
                throw IndexOutOfBoundsException()
            }
            val charCount = length * 2
            val chars = CharArray(charCount)
            var charIndex = 0
            var byteIndex = 0
            while (byteIndex < length) {
                // Masking with 0xff makes the byte unsigned; the high nibble picks the first digit
                // and the low nibble the second, so byte -1 becomes 255 and then "ff", and byte
                // 0x1A becomes "1a".
                val value = byteArray[offset + byteIndex].toInt() and 0xff
                chars[charIndex++] = HEX_DIGITS[value ushr 4]
                chars[charIndex++] = HEX_DIGITS[value and 0xf]
                byteIndex++
            }
            return chars.concatToString(0, charCount)
        }

        @JvmStatic
        fun reportTabSwitch(id: Long, mode: String?) {
            // Nothing is logged when the id maps to null, which only -1003 does; otherwise the
            // event carries the label and mode, so id -1002 logs tab_id hot.
            val params = HashMap<String, String?>(2)
            val tabName: String? = tabName(id)
            if (tabName != null) {
                params["tab_id"] = tabName
                params["mode_c"] = mode
                AnalyticsTracker.Holder.INSTANCE.logEvent("preset_tab_switch", params)
            }
        }

        @JvmStatic
        fun saveBeautyValue(beautyType: BeautyType?, value: Int?) {
            // A null type does nothing; a null value goes through putValue with null instead of
            // putInt.
            if (beautyType != null) {
                if (value == null) {
                    CameraPrefs.putValue("MAKEUP_CAMERA", "BEAUTY_" + beautyType.position, null)
                } else {
                    CameraPrefs.putInt("MAKEUP_CAMERA", "BEAUTY_" + beautyType.position, value)
                }
            }
        }

        @JvmStatic
        fun reportTabImpression(list: List<Long>, mode: String?) {
            val params = HashMap<String, String?>(2)
            // Joins the labels of all mappable ids with commas, so [-1001, -1003, 42] gives my,42;
            // if no label remains, no event is logged.
            val sb = StringBuilder()
            for (tabId in list) {
                val tabName = tabName(tabId)
                if (tabName != null) {
                    // A comma goes only before the second and later labels, so skipped ids leave
                    // no empty slots.
                    if (sb.length > 0) {
                        sb.append(",")
                    }
                    sb.append(tabName)
                }
            }
            val tabIds = sb.toString()
            if (!tabIds.isEmpty()) {
                params["tab_id"] = tabIds
                params["mode_c"] = mode
                AnalyticsTracker.Holder.INSTANCE.logEvent("preset_tab_imp", params)
            }
        }

        @JvmStatic
        fun logEntrance(str: String?) {
            Logger4.log(1, "入口", str)
        }

        @JvmStatic
        fun getSelfFlashMode(): FlashMode? {
            // Reads the stored int, defaulting to CLOSE's value, and converts it with
            // FlashMode.get.
            val savedValue = CameraPrefs.getInt("MAKEUP_CAMERA", "SELF_FLASH_MODE", FlashMode.CLOSE.value)
            val flashMode = FlashMode.get(savedValue)
            val model = Build.MODEL
            // LIGHT falls back to CLOSE on these models
            return if (("SM-N9009" == model || "MI 3" == model) && flashMode == FlashMode.LIGHT) {
                FlashMode.CLOSE
            } else {
                flashMode
            }
        }

        @JvmStatic
        fun isAutoFlipFrontPic(): Boolean {
            // When nothing is stored, the default is true on every model except M032.
            return CameraPrefs.getBoolean("MAKEUP_CAMERA", "AUTO_FLIP_FRONT_PIC", Build.MODEL != "M032")
        }

        @JvmStatic
        fun buildSettingUrl(program: MTCamera.SecurityProgram): String {
            val stringBuilder3 = StringBuilder("https://api.company.example/").append("makeup").append("/setting/")
            stringBuilder3.append(program.manufacturer)
            stringBuilder3.append("/")
            stringBuilder3.append(program.packageName)
            // A zero version code adds no fragment. Manufacturer a, package b and version code 5 end
            // the path with "setting/a/b#5".
            if (program.versionCode != 0) {
                stringBuilder3.append("#")
                stringBuilder3.append(program.versionCode)
            }
            return stringBuilder3.toString()
        }

        @JvmStatic
        fun isRealTimeEnabled(): Boolean {
            return CameraPrefs.getBoolean("MAKEUP_CAMERA", "ENABLE_REAL_TIME", true)
        }

        @JvmStatic
        fun isWaterMarkShown(): Boolean {
            return CameraPrefs.getBoolean("MAKEUP_CAMERA", "SETTING_SHOW_WATER", true)
        }

        @JvmStatic
        fun isShutterSoundEnabled(): Boolean {
            return CameraPrefs.readBoolean("MAKEUP_CAMERA", "CAMERA_SHUTTER_SOUND", true)
        }

        @JvmStatic
        fun tabName(id: Long): String? {
            // Special negative ids map to fixed labels; -1003 maps to null so the reporters drop
            // it, and any other id becomes its decimal string, so 57 gives "57".
            return when (id) {
                -1005L -> "AR"
                -1004L -> "recent"
                -1003L -> null
                -1002L -> "hot"
                -1001L -> "my"
                else -> id.toString()
            }
        }

        @JvmStatic
        fun reportThemeMakeup(concrete: ThemeMakeupConcrete?, makeupType: MakeupType, material: ThemeMakeupMaterial) {
            // A given non-custom theme records only its makeup id under the theme key; otherwise
            // the material id is recorded under a key chosen by makeup type, and types without a
            // key add nothing.
            val params = HashMap<String, String>(8)
            if (concrete != null && !ThemeUtils.isCustom(concrete)) {
                params["主题妆容"] = concrete.makeupId.toString()
            } else {
                val str: String? = when (makeupType) {
                    MakeupType.MOUTH -> "唇彩"
                    // Both blusher types share one key.
                    MakeupType.BLUSHER_COLOR, MakeupType.BLUSHER -> "腮红颜色"
                    MakeupType.EYE_BROW -> "眉毛"
                    MakeupType.EYE_SHADOW -> "眼影"
                    MakeupType.EYE_LASH -> "睫毛"
                    MakeupType.EYE_LINER -> "眼线"
                    MakeupType.EYE_PUPIL -> "美瞳"
                    MakeupType.HAIR -> "染发"
                    else -> null
                }
                if (str != null) {
                    params[str] = material.materialId.toString()
                }
            }
            val eventType = ModeType.ACTION
        }

        @JvmStatic
        fun isFillLightNeeded(): Boolean {
            return CameraPrefs.readBoolean("MAKEUP_CAMERA", "IS_NEED_FILL_LIGHT", false)
        }

        @JvmStatic
        fun reportKeyClick(confirmed: Boolean) {
            HashMap<String, String>(1).put("按键点击", if (confirmed) "确定" else "取消")
            val eventType = ModeType.ACTION
        }

        @JvmStatic
        fun getSelfPhotoType(): PhotoType? {
            // The stored int defaults to NORMAL's value and is converted with PhotoType.get.
            return PhotoType.get(CameraPrefs.getInt("MAKEUP_CAMERA", "SELF_PHOTO_TYPE", PhotoType.NORMAL.value))
        }

        @JvmStatic
        fun reportDeleteModule(isTheme: Boolean) {
            HashMap<String, String>(1).put("删除的模块", if (isTheme) "主题模式" else "定制模式")
            val eventType = ModeType.ACTION
        }

        @JvmStatic
        fun isSelfTouchPhoto(): Boolean {
            return CameraPrefs.getBoolean("MAKEUP_CAMERA", "SELF_TOUCH_PHOTO", false)
        }

        @JvmStatic
        fun isCameraQuick(): Boolean {
            return CameraPrefs.getBoolean("MAKEUP_CAMERA", "CAMERA_QUICK", false)
        }

        @JvmStatic
        fun isAutoSaveOriginal(): Boolean {
            return CameraPrefs.getBoolean("MAKEUP_CAMERA", "AUTO_SAVE_ORIGINAL_PICTURE", false)
        }

        @JvmStatic
        fun isBeautySoundEnabled(): Boolean {
            return CameraPrefs.getBoolean("MAKEUP_CAMERA", "BEAUTY_SOUND", true)
        }

        @JvmField
        val CUSTOM_TAB_PACKAGES: Array<String> = arrayOf("com.android.chrome", "com.chrome.beta", "com.chrome.dev")
        /**
         * Lowercase digits indexed by nibble value 0 to 15, which toHex uses for each half byte.
         */
        @JvmField
        val HEX_DIGITS: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
        @JvmField
        val sharedInstance = MakeupUtils()
    }
}

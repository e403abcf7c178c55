/*
 * Groups unrelated helpers behind one class that also acts as a ScaledValueParser, ValueSupplier
 * and ValueConsumer. The instance methods normalize text: collapseWhitespace trims the text and
 * squeezes its whitespace, and encodeUtf8Ints builds on it to fill a fixed 128-slot array of
 * unsigned UTF-8 byte values. Both report failures through CrashGuard and return null. In the
 * companion, createFramebufferTexture allocates a GLES20 texture and hands it to create, which
 * attaches it to a new framebuffer. computeBreakIndex adds up per-mode scores and calls
 * minCostIndex to find the cheapest modes, while the other helpers read the version code, make a
 * directory, build image options and test characters and HTTP methods.
 */
package unnamed

import android.content.pm.PackageInfo
import android.opengl.GLES20
import android.text.TextUtils
import com.google.android.gms.ads.internal.overlay.zzo
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap

class MiscUtils : ScaledValueParser, ValueSupplier, ValueConsumer {

    /**
     * Multiplies the parsed number by scale and rounds to the nearest whole number, so 2.4 with
     * scale 2 gives 4.8 and then 5.
     */
    @Throws(IOException::class)
    override fun readIntAndRound(reader: JsonReader2, scale: Float): Any {
        return Math.round(JsonValues.readNumber(reader) * scale)
    }

    /**
     * Trims characters at or below ' ' from both ends, then replaces each inner whitespace run
     * with a single space, so "  a \t b  " becomes "a b". A null text throws on the non-null
     * assertion, which the catch turns into a null result; an empty string comes back empty.
     */
    fun collapseWhitespace(text: String?): String? {
        if (CrashGuard.isCrashing(this)) {
            return null;
        }

        try {
            var start = 0
            var end = text!!.length - 1
            var trimming = false

            // The scan first moves start forward past whitespace; once it finds a non-whitespace
            // character, trimming flips and the scan moves end backward instead, stopping at the
            // last non-whitespace character.
            while (start <= end) {
                val isWhitespace = text[if (trimming) end else start].compareTo(' ') <= 0
                if (!trimming) {
                    if (!isWhitespace) {
                        trimming = true
                    } else {
                        start++
                    }
                } else {
                    if (!isWhitespace) {
                        break
                    }
                    end--
                }
            }

            val trimmed = text.subSequence(start, end + 1).toString()
            //\s might be similar to something like [ \f\n\r\t\x0B]
            val collapsed = Regex("\\s+").split(trimmed).toTypedArray()
            return TextUtils.join(" ", collapsed)
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, this);
            return null;
        }
    }

    /**
     * Always yields exactly 128 ints, or null on failure. Each slot holds one UTF-8 byte of the
     * collapsed text as a value from 0 to 255, for example "é" fills slots 0 and 1 with 195 and
     * 169. Slots past the text are 0, and bytes beyond the 128th are dropped.
     */
    fun encodeUtf8Ints(text: String?): IntArray? {
        if (CrashGuard.isCrashing(this)) {
            return null;
        }

        try {
            val ints = IntArray(128)
            val collapsed = collapseWhitespace(text)
            // A null from collapseWhitespace makes this assertion throw, so the catch below
            // returns null.
            val utf8Bytes = collapsed!!.toByteArray(Charset.forName("UTF-8"))
            var i = 0
            while (true) {
                val index = i++
                if (index < utf8Bytes.size) {
                    // Masking with 0xff turns signed bytes such as -61 into their unsigned value,
                    // 195.
                    ints[index] = utf8Bytes[index].toInt() and 0xff
                } else {
                    ints[index] = 0
                }
                // The loop ends only here, after index 127 is written.
                if (i >= 128) return ints
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, this);
            return null;
        }
    }


    companion object {
        @JvmField
        val INSTANCE_C = MiscUtils();

        @JvmField
        val INSTANCE_D = MiscUtils();

        @JvmField
        val INSTANCE_E = MiscUtils();

        @JvmField
        val INSTANCE_F = MiscUtils();

        @JvmField
        val SINGLE_POOL = SharedPool(1);

        /**
         * Needs a current GL context on the calling thread. It allocates width by height RGBA
         * storage with no initial pixel data, then wraps the texture in a new framebuffer. The
         * texture and the framebuffer are both left bound when it returns.
         */
        @JvmStatic
        fun createFramebufferTexture(width: Int, height: Int): GlFramebuffer {
            LogConfig.debug("GLTextureFactory", "createTexture thread:" + Thread.currentThread().name + " width: " + width + " height:" + height)
            LogConfig.debug("GLTextureFactory", "createTextures")
            val textureList: MutableList<GlTexture> = ArrayList(1)
            val textureIds = IntArray(1)
            GlUtils.generateTextures(textureIds)
            for (i in 0 until 1) {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i])
                GLES20.glTexImage2D(
                    GLES20.GL_TEXTURE_2D,
                    0,
                    GLES20.GL_RGBA,
                    width,
                    height,
                    0,
                    GLES20.GL_RGBA,
                    GLES20.GL_UNSIGNED_BYTE,
                    null
                )
            }
            for (i in 0 until 1) {
                LogConfig.debug("GLTextureFactory", "createTexture id:" + textureIds[i])
                textureList.add(GlTexture(textureIds[i], width, height))
            }
            val glTexture = textureList[0]
            return create(glTexture)
        }

        @JvmStatic
        private fun create(glTexture: GlTexture): GlFramebuffer {
            LogConfig.debug("GLFboFactory", "create")
            val buffers = IntArray(1)
            GLES20.glGenFramebuffers(1, buffers, 0)
            LogConfig.debug("GLFboFactory", "createFbo id:" + buffers[0])
            val glFramebuffer = GlFramebuffer(buffers[0])
            glFramebuffer.texture = glTexture
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, glFramebuffer.id)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, glTexture.ids[0])
            GLES20.glFramebufferTexture2D(
                GLES20.GL_FRAMEBUFFER,
                GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D,
                glTexture.ids[0],
                0
            )
            GlUtils.checkError("attachTexture")
            return glFramebuffer
        }

        @JvmStatic
        fun buildRequest(size: Int): ImageOptions {
            val options = ImageOptions()
            val scaleMode: ScalePolicy.Mode = ScalePolicy.DEFAULT
            return (options
                .transform(ImageTransformation()) as ImageOptions)
                .placeholder(size).error(size)
                .fallback(size)
        }

        @JvmStatic
        fun getVersionCode(): Int {
            var result = 0
            var packageInfo: PackageInfo? = null
            try {
                packageInfo = App.instance.packageManager.getPackageInfo(App.instance.packageName, 0)
            } catch (e: Exception) {
            }
            if (packageInfo != null) {
                result = packageInfo.versionCode
            }
            return result
        }

        @JvmStatic
        fun minCostIndex(array: FloatArray, costs: IntArray, options: ByteArray): Int {
            options.fill(0)
            var lower = Integer.MAX_VALUE
            for (i in 0 until 6) {
                costs[i] = Math.ceil(array[i].toDouble()).toInt()
                val cost = costs[i]
                if (lower > cost) {
                    // A new, lower cost clears the marks left by earlier, higher ties.
                    options.fill(0)
                    lower = cost
                }
                if (lower == cost) {
                    options[i]++
                }
            }
            return lower
        }

        @JvmStatic
        fun getMlDir(): File? {
            return if (CrashGuard.isCrashing(MiscUtils::class.java)) {
                null;
            } else try {
                val context = AppContext2.INSTANCE
                val dir = File(AppContext2.getApplicationContext().filesDir, "facebook_ml/")
                if (!dir.exists() && !dir.mkdirs()) {
                    return null
                }
                dir
            } catch (t: Throwable) {
                CrashGuard.handleThrowable(t, MiscUtils::class.java);
                null
            }
        }

        @JvmStatic
        fun throwIllegalCharacter(ch: Char): Nothing {
            val hex = Integer.toHexString(ch.code)
            throw IllegalArgumentException("Illegal character: " + ch
                    .toString() + " (0x" + ("0000".substring(0, 4 - hex.length) + hex) + ")")
        }

        /**
         * Looks ahead from [offset] and returns the mode (0..5) with the lowest accumulated cost.
         */
        @JvmStatic
        fun computeBreakIndex(text: CharSequence?, offset: Int, mode: Int): Int {
            val length = text!!.length
            if (offset >= length) {
                return mode
            }

            // The current mode starts at 0 cost and the others start at 1, or at 2 when mode is
            // not 0; mode 5 always carries an extra 0.25.
            val score: FloatArray
            if (mode == 0) {
                score = floatArrayOf(0f, 1f, 1f, 1f, 1f, 1.25f)
            } else {
                score = floatArrayOf(1f, 2f, 2f, 2f, 2f, 2.25f)
                score[mode] = 0f
            }
            var i = 0
            while (offset + i != length) {
                val numberOfNewCharacters = i + 1
                var ch = text[offset + i]

                // Digits add half a unit to mode 0. Any other character first rounds the score up
                // and then adds 1, or 2 for characters in 0x80-0xFF. So "1A" gives 0.5, then
                // ceil(0.5)+1 = 2.
                if (isDigit(ch)) {
                    score[0] += 0.5f
                } else if (isLatin1Extended(ch)) {
                    score[0] = Math.ceil(score[0].toDouble()).toFloat()
                    score[0] += 2.0f
                } else {
                    score[0] = Math.ceil(score[0].toDouble()).toFloat()
                    score[0] += 1.0f
                }

                if (ch == ' ' || ch.compareTo('0') >= 0 && ch.compareTo('9') <= 0 || ch.compareTo('A') >= 0 && ch.compareTo(
                        'Z'
                    ) <= 0
                ) {
                    score[1] += 0.66666667f
                } else if (isLatin1Extended(ch)) {
                    score[1] += 2.6666667f
                } else {
                    score[1] += 1.3333334f
                }

                if (ch == ' ' || ch.compareTo('0') >= 0 && ch.compareTo('9') <= 0 || ch.compareTo('a') >= 0 && ch.compareTo(
                        'z'
                    ) <= 0
                ) {
                    score[2] += 0.66666667f
                } else if (isLatin1Extended(ch)) {
                    score[2] += 2.6666667f
                } else {
                    score[2] += 1.3333334f
                }

                if (isWordOrBreak(ch)) {
                    score[3] += 0.66666667f
                } else if (isLatin1Extended(ch)) {
                    score[3] += 4.3333335f
                } else {
                    score[3] += 3.3333333f
                }

                if (ch >= ' ' && ch <= '^') {
                    score[4] += 0.75f
                } else if (isLatin1Extended(ch)) {
                    score[4] += 4.25f
                } else {
                    score[4] += 3.25f
                }

                score[5] += 1.0f
                // From the fourth character on, each step may decide early. Otherwise the loop
                // reads another character.
                if (numberOfNewCharacters >= 4) {
                    val costs = IntArray(6)
                    val options = ByteArray(6)
                    minCostIndex(score, costs, options)
                    var sum = 0
                    for (i1 in 0 until 6) {
                        sum += options[i1].toInt()
                    }
                    // Mode 0 wins only if it is strictly cheaper than every other mode.
                    if (costs[0] < costs[5] && costs[0] < costs[1] && costs[0] < costs[2] && costs[0] < costs[3] && costs[0] < costs[4]) {
                        return 0
                    }
                    // Needs mode 5 to cost no less than mode 0 and at least one of modes 1-4 to be
                    // among the cheapest. If that fails, mode 5 is returned below.
                    if (costs[5] >= costs[0] && options[1] + options[2] + options[3] + options[4] != 0) {
                        if (sum == 1 && options[4] > 0) {
                            return 4
                        }
                        if (sum == 1 && options[2] > 0) {
                            return 2
                        }
                        if (sum == 1 && options[3] > 0) {
                            return 3
                        }
                        // Mode 1 needs a lead of more than one unit over modes 0, 2, 4 and 5. A
                        // tie with mode 3 is then broken by the lookahead below.
                        if (costs[1] + 1 < costs[0] && costs[1] + 1 < costs[5] && costs[1] + 1 < costs[4] && costs[1] + 1 < costs[2]) {
                            if (costs[1] < costs[3]) {
                                return 1
                            }
                            if (costs[1] == costs[3]) {
                                // Scans from two positions past the current character. A '\r', '*'
                                // or '>' met before any character outside isWordOrBreak picks mode
                                // 3; otherwise mode 1.
                                var next = offset + numberOfNewCharacters + 1
                                while (next < length) {
                                    ch = text[next]
                                    if (ch == '\r' || ch == '*' || ch == '>') {
                                        return 3
                                    }
                                    if (!isWordOrBreak(ch)) {
                                        break
                                    }
                                    next++
                                }
                                return 1
                            }
                        }
                        i = numberOfNewCharacters
                        continue
                    }
                    return 5
                }
                i = numberOfNewCharacters
            }
            // The text ended before an early decision. Mode 0 wins any tie for the lowest cost;
            // after that, a sole cheapest mode 5, 4, 2 or 3 wins, and mode 1 is the default. For
            // example, text "12" with mode 0 ends with costs 1, 3, 3, 3, 3, 4 and returns 0.
            val costs = IntArray(6)
            val options = ByteArray(6)
            val minCost = minCostIndex(score, costs, options)
            var sum = 0
            for (i1 in 0 until 6) {
                sum += options[i1].toInt()
            }
            return if (costs[0] == minCost) {
                0
            } else if (sum == 1 && options[5] > 0) {
                5
            } else if (sum == 1 && options[4] > 0) {
                4
            } else if (sum == 1 && options[2] > 0) {
                2
            } else if (sum == 1 && options[3] > 0) {
                3
            } else {
                1
            }
        }

        @JvmStatic
        fun newSmallMap(): HashMap<String, String> {
            return HashMap(2);
        }

        @JvmStatic
        fun trackEvent(entrance: Int, packageId: Long) {
            val params = HashMap<String, String>(8)
            params["妆容包"] = packageId.toString() + ""
            params["入口"] = if (entrance == -1) "外部跳转" else entrance.toString() + ""
            val eventType = ModeType.ACTION
        }

        @JvmStatic
        fun isWordOrBreak(ch: Char): Boolean {
            return ch == '\r' || ch == '*' || ch == '>' || ch == ' ' || ch.compareTo('0') >= 0 && ch.compareTo('9') <= 0 || ch.compareTo(
                'A'
            ) >= 0 && ch.compareTo('Z') <= 0
        }

        @JvmStatic
        fun isDigit(ch: Char): Boolean {
            return ch.compareTo('0') >= 0 && ch.compareTo('9') <= 0
        }

        @JvmStatic
        fun isLatin1Extended(ch: Char): Boolean {
            return ch.compareTo('\u0080') >= 0 && ch <= '\u00ff'
        }

        /**
         * Whether the HTTP method is neither GET nor HEAD.
         */
        @JvmStatic
        fun isNonSafeMethod(method: String): Boolean {
            return method != "GET" && method != "HEAD";
        }
    }


    override fun getValue(): Any? {
        val defaultSource: SettingsSource = SettingsDefaults.DEFAULT
        return SettingsHolder.INSTANCE.get().getValue();
    }

    /**
     * Throws ClassCastException when adapter is not a zzo.
     */
    override fun accept(adapter: Any) {
        val items = adapter as zzo
        items.zzbr();
    }
}

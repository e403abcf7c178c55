/*
 * Static helpers that read Lottie animation values from a JsonReader2. Each delegates to
 * ImageDecodeUtils.decode with a scale, a parser and a flag, and wraps the returned list in a
 * typed value object. The class also implements three interfaces. getValue resolves an instance
 * through ServiceLocator, configure does nothing, and hashOfSet computes a set hash.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.List;
import java.util.Set;

public final class ImageDecoders implements ConfigurableDecoder, ValueSupplier6, CaptionDecoder {
    public static final TypedSupplier DEFAULT_OPTIONS = new TypedSupplier(0);
    public static final ImageDecoders ALTERNATE_INSTANCE = new ImageDecoders();
    public static final ImageDecoders INSTANCE = new ImageDecoders();

    public static IntegerAnimatorFactory decodeIntegerAnimatorFactory(JsonReader2 jsonReader2, LottieComposition lottieComposition) throws IOException {
        return new IntegerAnimatorFactory(decodeToList(jsonReader2, lottieComposition, IntegerOptions.DEFAULT));
    }

    public static IntegerTweener decodeIntegerTweener(JsonReader2 jsonReader2, LottieComposition lottieComposition) throws IOException {
        return new IntegerTweener(decodeToList(jsonReader2, lottieComposition, MiscUtils.INSTANCE_D));
    }

    @Override
    public final Object getValue() {
        ApiClient apiClient = ApiInstances.DEFAULT_CLIENT;
        return ServiceLocator.INSTANCE.getInstance().resolve();
    }

    public static PointFValue decodePointFValue(JsonReader2 jsonReader2, LottieComposition lottieComposition) throws IOException {
        // Points use the default scale and pass true as the last flag; the other decoders here
        // pass false.
        return new PointFValue(ImageDecodeUtils.decode(jsonReader2, lottieComposition, ScaleFactors.defaultScale(), PointFParser.INSTANCE, true));
    }

    public static AnimatableFloatValue decodeSampled(JsonReader2 jsonReader2, LottieComposition lottieComposition, boolean z) throws IOException {
        // z chooses between ScaleFactors.defaultScale() and a fixed scale of 1.0.
        return new AnimatableFloatValue(ImageDecodeUtils.decode(jsonReader2, lottieComposition, z ? ScaleFactors.defaultScale() : 1.0f, ThemeUtils.DEFAULT_VALUE, false));
    }

    public static List decodeToList(JsonReader2 jsonReader2, LottieComposition lottieComposition, DecodeOptions decodeOptions) throws IOException {
        // Shared by the integer decoders: fixed scale 1.0, flag false, with the options that pick
        // the parser.
        return ImageDecodeUtils.decode(jsonReader2, lottieComposition, 1.0f, decodeOptions, false);
    }

    @Override
    public final void configure(boolean bool, Context context, RewardedAdCallback rewardedAdCallback) {
    }

    /**
     * Sums element hash codes, counting null as 0, so the result ignores iteration order and wraps
     * on int overflow. Example: {3, null, 4} gives 3 + 0 + 4 = 7.
     */
    public static int hashOfSet(Set set) {
        int i = 0;
        for (Object obj : set) {
            i += obj != null ? obj.hashCode() : 0;
        }
        return i;
    }
}

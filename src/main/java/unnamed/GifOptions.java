package unnamed;

/**
 * Option keys for GIF decoding.
 */
public final class GifOptions {
    /**
     * The {@link DecodeFormat2} used for GIF decoding. Defaults to {@link DecodeFormat2#DEFAULT}.
     */
    public static final Option<DecodeFormat2> DECODE_FORMAT =
            Option.of("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
                    DecodeFormat2.DEFAULT);

    /**
     * Whether GIF animation is disabled. Defaults to {@code false}.
     */
    public static final Option<Boolean> DISABLE_ANIMATION =
            Option.of("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation",
                    false);
}

/*
 * Immutable animation settings built from a mutable Builder: a duration in milliseconds plus in
 * and out animation resource ids. DEFAULT holds 3000 ms and 0 for both ids.
 */
package unnamed;

public final class AnimationConfig {
    public static final AnimationConfig DEFAULT;

    static {
        Builder builder = new Builder();
        builder.durationInMilliseconds = 3000;
        DEFAULT = new AnimationConfig(builder);
    }

    public final int durationInMilliseconds;
    public final int inAnimationResId;
    public final int outAnimationResId;

    /**
     * Copies the builder's values, so changing the builder afterwards does not alter this config.
     */
    public AnimationConfig(Builder builder) {
        durationInMilliseconds = builder.durationInMilliseconds;
        inAnimationResId = builder.inAnimationResId;
        outAnimationResId = builder.outAnimationResId;
    }

    public static final class Builder {

        /**
         * Defaults are 3000 ms and 0 for both resource ids.
         */
        public int durationInMilliseconds = 3000;
        public int inAnimationResId = 0;
        public int outAnimationResId = 0;

        public Builder() {
        }
    }

    @Override
    public final String toString() {
        return new StringBuilder("Configuration{durationInMilliseconds=")
                .append(durationInMilliseconds)
                .append(", inAnimationResId=").append(inAnimationResId)
                .append(", outAnimationResId=").append(outAnimationResId)
                .append('}')
                .toString();
    }
}

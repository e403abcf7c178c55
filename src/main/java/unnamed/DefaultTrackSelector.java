/*
 * Chooses tracks per renderer type by grouping scored candidates and taking the best group, while
 * holding parameters and audio settings under one lock. selectTracksForType goes through every
 * renderer of the requested type and asks a TrackCreator for candidates in each track group. It
 * bundles compatible candidates and returns the largest bundle under the given comparator,
 * together with its renderer index. setAudioSettings and release share the lock with the device
 * feature helper, which is created only on unrestricted devices running SDK 32 or newer. The
 * static helpers score language matches and check format support levels.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A {@link MappingTrackSelector} that tries to select tracks to match a set of
 * {@link Parameters}.
 */
public final class DefaultTrackSelector extends MappingTrackSelector {

    public static final Factory DEFAULT_ADAPTIVE_TRACK_FACTORY;
    public static final Factory DEFAULT_FIXED_TRACK_FACTORY;
    /**
     * Guards parameters, audioSettings and featureHelper in setAudioSettings and release.
     */
    public final Object lock = new Object();
    public final Context context;
    public final AdaptiveSelectionFactory selectionFactory;
    /**
     * Built from the context during construction and read under the lock when audio settings
     * change.
     */
    public Parameters parameters;
    public AudioSettings audioSettings;
    /**
     * Computed once. When true, the feature helper is never created and audio setting changes
     * never trigger invalidation.
     */
    public final boolean restrictedDevice;
    /**
     * Stays null unless the device is unrestricted and the SDK is 32 or newer.
     */
    public DeviceFeatureHelper featureHelper;

    static {
        // Each default factory uses its source directly if that source already implements Factory,
        // and otherwise wraps it in a ComparatorFactory.
        DefaultSource defaultSource = DefaultSource.INSTANCE;
        DEFAULT_ADAPTIVE_TRACK_FACTORY = (Object) defaultSource instanceof Factory
                ? (Factory) (Object) defaultSource : new ComparatorFactory(defaultSource);
        FallbackSource fallbackSource = FallbackSource.INSTANCE;
        DEFAULT_FIXED_TRACK_FACTORY = (Object) fallbackSource instanceof Factory
                ? (Factory) (Object) fallbackSource : new ComparatorFactory(fallbackSource);
    }

    public DefaultTrackSelector(Context context) {
        super();
        AdaptiveSelectionFactory factory = new AdaptiveSelectionFactory();
        int defaultValue = Parameters.DEFAULT_VALUE;
        ParametersBuilder builder = new ParametersBuilder(context);
        Parameters defaults = new Parameters(builder);
        // Keeps the application context instead of the passed one, so this field does not hold on
        // to a shorter-lived context.
        this.context = context.getApplicationContext();
        selectionFactory = factory;
        parameters = defaults;
        audioSettings = AudioSettings.DEFAULT;
        restrictedDevice = PlatformUtil.isRestrictedDevice(context);
        if (!restrictedDevice && PlatformUtil.SDK_INT >= 32) {
            featureHelper = DeviceFeatureHelper.create(context);
        }
        boolean audioConstraintsEnabled = parameters.audioConstraintsEnabled;
    }

    /** Scores how well the format's language matches the given language, from 0 to 4. */
    public static int getLanguageMatchScore(MediaFormat format, String language, boolean allowUndetermined) {
        // Exact equality scores 4. The language must be non-empty, so two empty values don't
        // count. After empty values become null, scoring works like this: if either language is a
        // prefix of the other ("en" vs "en-US"), the score is 3. If only the parts before the
        // first hyphen match ("en-GB" vs "en-US"), the score is 2. Otherwise it is 0.
        if (!TextUtils.isEmpty(language) && language.equals(format.language)) {
            return 4;
        }
        String normalized = normalizeLanguage(language);
        String formatLanguage = normalizeLanguage(format.language);
        if (formatLanguage != null && normalized != null) {
            if (!formatLanguage.startsWith(normalized) && !normalized.startsWith(formatLanguage)) {
                int sdkInt = PlatformUtil.SDK_INT;
                if (formatLanguage.split("-", 2)[0].equals(normalized.split("-", 2)[0])) {
                    return 2;
                }
                return 0;
            }
            return 3;
        }
        // This is reached when either side is null or empty. Only a missing format language with
        // allowUndetermined earns 1; a missing requested language scores 0 even when the format
        // has a language.
        if (allowUndetermined && formatLanguage == null) {
            return 1;
        }
        return 0;
    }

    public static void checkNoOverrides(TileInfo mappedTrackInfo, ImmutableConfig parameters) {
        for (int groupIndex = 0; groupIndex < mappedTrackInfo.length; ++groupIndex) {
            TrackGroup group = mappedTrackInfo.get(groupIndex);
            if (parameters.overrides.get(group) != null) {
                throw null;
            }
        }
    }

    /**
     * Returns null when no renderer of trackType produces an eligible candidate. Otherwise it
     * returns a pair: the selection (the winning bundle's group plus all of its track indices) and
     * that bundle's renderer index.
     */
    public static final Pair selectTracksForType(int trackType, RendererTrackInfo info, int[][][] supports,
            TrackCreator creator, Comparator comparator) {
        ArrayList list = new ArrayList<>();
        for (int rendererIndex = 0; rendererIndex < info.rendererTypes.length; rendererIndex++) {
            if (trackType == info.rendererTypes[rendererIndex]) {
                TileInfo groups = info.trackGroups[rendererIndex];
                for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
                    List candidates = creator.createTracks(rendererIndex, groups.get(groupIndex),
                            supports[rendererIndex][groupIndex]);
                    // Marks candidates already absorbed into an earlier bundle, so each track
                    // joins at most one bundle.
                    boolean[] used = new boolean[candidates.size()];
                    for (int trackIndex = 0; trackIndex < candidates.size(); trackIndex++) {
                        CandidateTrack candidate = (CandidateTrack) candidates.get(trackIndex);
                        // Eligibility 0 excludes a track and 1 makes it a bundle of its own. Any
                        // other value starts a bundle that gathers later tracks with eligibility 2
                        // that are compatible with it.
                        int eligibility = candidate.eligibility();
                        if (!used[trackIndex] && eligibility != 0) {
                            AbstractCollection collection;
                            if (eligibility == 1) {
                                collection = ImmutableLists.of(candidate);
                            } else {
                                ArrayList compatible = new ArrayList<>();
                                compatible.add(candidate);
                                // Only later tracks are checked, and each one is tested against
                                // the starting candidate alone. Example: A, B and C all have
                                // eligibility 2, and A is compatible with C but not B. The bundles
                                // are then {A, C} and {B}, and C is skipped as used.
                                for (int otherIndex = trackIndex + 1; otherIndex < candidates.size(); otherIndex++) {
                                    CandidateTrack other = (CandidateTrack) candidates.get(otherIndex);
                                    if (other.eligibility() == 2 && candidate.isCompatible(other)) {
                                        compatible.add(other);
                                        used[otherIndex] = true;
                                    }
                                }
                                collection = compatible;
                            }
                            list.add(collection);
                        }
                    }
                }
            }
        }
        if (list.isEmpty()) {
            return null;
        }
        // Each bundle holds at least its starting candidate, so best.get(0) below always exists.
        List best = (List) Collections.max(list, comparator);
        int[] trackIndices = new int[best.size()];
        for (int index = 0; index < best.size(); index++) {
            trackIndices[index] = ((CandidateTrack) best.get(index)).trackIndex;
        }
        CandidateTrack first = (CandidateTrack) best.get(0);
        // A bundle is built within one createTracks call, so all its tracks share a group and
        // renderer; the first track stands for the whole selection.
        return Pair.create(new SelectionDefinition(first.trackGroup, trackIndices), first.rendererIndex);
    }

    @Override
    public final void release() {
        // The helper is released under the same lock that setAudioSettings uses to read it.
        synchronized (lock) {
            if (PlatformUtil.SDK_INT >= 32) {
                DeviceFeatureHelper helper = this.featureHelper;
                if (helper != null) {
                    helper.release();
                }
            }
        }
        // Clearing the listener means later setAudioSettings calls send no invalidation.
        invalidationListener = null;
        attachment = null;
    }

    @Override
    public final void setAudioSettings(AudioSettings audioSettings) {
        int invalidate;
        boolean changed;
        // The new settings are stored even when equal; changed records whether they differed.
        synchronized (lock) {
            boolean equals = this.audioSettings.equals(audioSettings);
            invalidate = 1;
            changed = !equals;
            this.audioSettings = audioSettings;
        }
        if (changed) {
            synchronized (lock) {
                DeviceFeatureHelper helper;
                // Invalidation needs every one of these: audio constraints enabled, an
                // unrestricted device, SDK 32 or newer, and a feature helper that exists and is
                // available.
                if (!parameters.audioConstraintsEnabled || this.restrictedDevice || PlatformUtil.SDK_INT < 32
                        || (helper = this.featureHelper) == null || !helper.available) {
                    invalidate = 0;
                }
            }
            if (invalidate != 0) {
                // The listener is cast to PlayerInternal, and an empty message is posted to its
                // handler.
                InvalidationListener listener = this.invalidationListener;
                if (listener != null) {
                    ((HandlerWrapper) ((PlayerInternal) listener).handler).sendEmptyMessage(10);
                }
            }
            return;
        }
    }

    /** Returns the language, or null when it is empty. */
    public static String normalizeLanguage(String language) {
        // A null input also gives null.
        if (!TextUtils.isEmpty(language) && !TextUtils.equals(language, "")) {
            return language;
        }
        return null;
    }

    public static boolean isFormatSupported(int support, boolean allowExceeds) {
        // Only the low three bits count. Level 4 passes, level 3 passes only when allowExceeds is
        // true, and any other level fails. Example: 0x1C has level 4 and passes; 0x0B has level 3
        // and passes only with allowExceeds.
        int level = support & 7;
        boolean result = false;
        if (level != 4) {
            if (!allowExceeds) {
                return result;
            }
            if (level != 3) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean supportsAudioSettings() {
        return true;
    }
}

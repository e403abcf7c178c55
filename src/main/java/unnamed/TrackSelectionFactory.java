package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * TrackCreator that turns one track group into a list of candidate selections, one per entry of
 * the support array. Each candidate carries the renderer index, the group, its position, the
 * parameters, its support value and the override flag. createTracks is the call
 * selectTracksForType makes for each group it examines.
 */
public final class TrackSelectionFactory implements TrackCreator {

        public final DefaultTrackSelector trackSelector;
        public final Parameters params;
        public final boolean allowNoneOverridesPerType;

        public TrackSelectionFactory(DefaultTrackSelector trackSelector, Parameters params,
                                     boolean allowNoneOverridesPerType) {
            this.trackSelector = trackSelector;
            this.params = params;
            this.allowNoneOverridesPerType = allowNoneOverridesPerType;
        }

        @Override
        public final List createTracks(
                int rendererIndex,
                TrackGroup group,
                int[] supportedTrackSet) {

            // One helper, built on the selector, is shared by every candidate from this call.
            SelectionHelper helper = new SelectionHelper(trackSelector);

            ImmutableListBuilder columnRefs = ImmutableLists.builder();
            // A null group fails here, before any candidate is built.
            Objects.requireNonNull(group);
            // Each candidate's index is its position in supportedTrackSet and its support value is
            // that entry, so an empty array gives an empty list.
            for (int groupIndex = 0; groupIndex < supportedTrackSet.length; ++groupIndex) {
                columnRefs.add(
                        new TrackSelectionImpl(
                                rendererIndex,
                                group,
                                groupIndex,
                                params,
                                supportedTrackSet[groupIndex],
                                allowNoneOverridesPerType,
                                helper));
            }
            return columnRefs.build();
        }
    }

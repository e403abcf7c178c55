package unnamed;

import com.landafen.makeupsenior.saveshare.compare.pic.MetaInfo;

/**
 * One piece laid on the compare poster: a picture cell or a decoration.
 */
public interface PosterItem {
    MetaInfo getMetaInfo();

    void invalidateViewContent();
}

/*
 * Abstract class holding only ChannelDef, an annotation the compiler discards.
 */
package ad.mediator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class ChannelNew {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ChannelDef {
    }
}

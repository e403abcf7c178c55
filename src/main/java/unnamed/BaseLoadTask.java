package unnamed;

import java.util.ArrayList;

/**
 * Loads a config for one source and variant and hands its parts on to sub-tasks.
 */
public abstract class BaseLoadTask {
    public static class Builder {
        public String primaryId;
        public String secondaryId;
    }

    public final String primaryId;
    public final String secondaryId;
    public final ArrayList<ChooserBase> subTasks = new ArrayList<>();

    public BaseLoadTask(Builder builder) {
        this.primaryId = builder.primaryId;
        this.secondaryId = builder.secondaryId;
    }

    public abstract boolean handleResult(LoadResult result);

    public final void addSubTask(ChooserBase task) {
        subTasks.add(task);
    }
}

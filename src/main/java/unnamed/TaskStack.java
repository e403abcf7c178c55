package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds a list of intents and the context given at construction; iteration walks the list in
 * insertion order.
 */
public final class TaskStack implements Iterable<Intent> {

    public final ArrayList<Intent> intents = new ArrayList<>();
    public final Context context;

    public TaskStack(Context context) {
      this.context = context;
    }

    @Override
    @Deprecated
    public final Iterator<Intent> iterator() {
      // Returns the list's own iterator, so removing through it changes the stored list.
      return intents.iterator();
    }

  /** Interface for getting the Intent for the parent activity. */
  public interface ParentIntentProvider {
    Intent getSupportParentActivityIntent();
  }
}

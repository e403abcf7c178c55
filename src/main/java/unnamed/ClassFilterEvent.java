package unnamed;

/**
 * Asks every open BaseEventActivity to finish, except those of the listed classes.
 */
public final class ClassFilterEvent {
    public Class<?>[] excludedClasses;
}

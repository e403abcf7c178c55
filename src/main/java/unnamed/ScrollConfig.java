package unnamed;

/** Speed shared by the lists' smooth scrolls, in milliseconds per inch; 0 keeps the default. */
public class ScrollConfig {
    public static float flingSpeed;
}

/*
 * Contract for a detector that the pipeline filters by isEnabled and runs once per frame through
 * detect.
 */
package unnamed;

public interface Detector extends NamedItem2 {
    int getCount();

    void reset();

    boolean isEnabled();

    void detect(DetectRequest detectRequest, OutputHolder outputHolder);

    void render(Object obj, RenderContext renderContext);
}

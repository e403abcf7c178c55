/*
 * A dimension node of a layout run whose orientation follows the run's type; resolving it once
 * with d stores the value and visits every dependency.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Represents a dimension of a widget (used both for horizontal and vertical)
 */
public class DimensionWidget extends DimensionRun {
    public int measuredSize = 0;

    public DimensionWidget(WidgetRun widgetRun) {
        super(widgetRun);
        // Only a HorizontalRun gives a horizontal dimension; every other run type gives a vertical
        // one.
        if (widgetRun instanceof HorizontalRun) {
            this.orientation = Orientation.HORIZONTAL_DIMENSION;
        } else {
            this.orientation = Orientation.VERTICAL_DIMENSION;
        }
    }

    @Override
    public final void d(int value) {
        // While resolved stays true, a second call, even with another value, keeps the first value
        // and does not visit the dependencies again.
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
        for (DependencyNode node : (ArrayList<DependencyNode>) this.dependencies) {
            node.a(node);
        }
    }
}

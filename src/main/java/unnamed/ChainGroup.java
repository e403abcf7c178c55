/*
 * Groups constraint widgets by orientation and gives each group a serial id. Groups can merge into
 * one another and measure their extent. transferTo copies this group's widgets into a target group
 * and re-tags each widget's horizontal or vertical group id. linkTo uses groupId to repeat that
 * merge against a list and removes empty groups from it. measure loads the chain head and every
 * widget into a MeasureSpec solver, minimizes it, records per-widget snapshots and reads the
 * head's anchors to get the span.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ChainGroup {

    /**
     * Each constructor call takes the current value as its id and then increments it, so ids
     * follow creation order.
     */
    public static int nextId;

    public ArrayList<ConstraintWidget> elements;
    public ArrayList<MeasureSnapshot> measures;
    /**
     * Holds the id of the group this one merged into, or -1 while unmerged.
     */
    public int groupId;
    public int id;
    public int orientation;

    public ChainGroup(final int orientation) {
        this.elements = new ArrayList<>();
        this.measures = null;
        this.groupId = -1;
        this.id = ChainGroup.nextId++;
        this.orientation = orientation;
    }

    public final boolean addElement(final ConstraintWidget source) {
        if (this.elements.contains(source)) {
            return false;
        }
        this.elements.add(source);
        return true;
    }

    public final void linkTo(final ArrayList<ChainGroup> friends) {
        final int size = this.elements.size();
        // Only a merged, non-empty group passes its widgets on, and only to list members whose id
        // matches groupId. Widgets already in the target are skipped by addElement.
        if (this.groupId != -1 && size > 0) {
            for (int i = 0; i < friends.size(); ++i) {
                final ChainGroup items = friends.get(i);
                if (this.groupId == items.id) {
                    this.transferTo(this.orientation, items);
                }
            }
        }
        // An empty group removes itself from the list. Its elements are not cleared by a transfer,
        // so a merged non-empty group stays listed.
        if (size == 0) {
            friends.remove(this);
        }
    }

    // Solves the group's widgets and returns its extent along the given axis.
    public final int measure(final MeasureSpec measureSpec, final int axis) {
        final int size = this.elements.size();
        // An empty group returns 0 without touching the solver. Otherwise the first widget's
        // parent must be a ChainHead, or the cast fails.
        if (size == 0) {
            return 0;
        }
        final ArrayList<ConstraintWidget> elements = this.elements;
        final ConstraintWidget constraintWidget = elements.get(0);
        final ChainHead chainHead = (ChainHead) constraintWidget.parent;
        measureSpec.reset();
        chainHead.addToSolver(measureSpec, false);
        for (int i = 0; i < elements.size(); ++i) {
            elements.get(i).addToSolver(measureSpec, false);
        }
        // Chain constraints are added only for the requested axis (0 horizontal, 1 vertical) and
        // only when the head has chains on that axis.
        if (axis == 0 && chainHead.horizontalChainCount > 0) {
            ChainLayoutHelper.applyChains(chainHead, measureSpec, elements, 0);
        }
        if (axis == 1 && chainHead.verticalChainCount > 0) {
            ChainLayoutHelper.applyChains(chainHead, measureSpec, elements, 1);
        }
        // A solver failure is printed and not rethrown, so the anchor values below come from
        // whatever state the solver then holds.
        try {
            measureSpec.minimize();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Snapshots are rebuilt on every call, replacing the previous list.
        this.measures = new ArrayList<>();
        for (int j = 0; j < elements.size(); ++j) {
            final ConstraintWidget vertex = elements.get(j);
            final MeasureSnapshot measureSnapshot = new MeasureSnapshot(vertex, measureSpec);
            this.measures.add(measureSnapshot);
        }
        int start;
        int end;
        if (axis == 0) {
            start = measureSpec.getValue(chainHead.leftAnchor);
            end = measureSpec.getValue(chainHead.rightAnchor);
            measureSpec.reset();
        }
        else {
            start = measureSpec.getValue(chainHead.topAnchor);
            end = measureSpec.getValue(chainHead.bottomAnchor);
            measureSpec.reset();
        }
        // The span is end minus start. For example, a left anchor at 10 and a right anchor at 250
        // give 240. The solver has already been reset for its next user.
        return end - start;
    }

    public final void transferTo(final int orientation, final ChainGroup chainGroup) {
        // Widgets remain in this group as well; only the target gains them and their group ids.
        for (final ConstraintWidget constraintWidget : this.elements) {
            chainGroup.addElement(constraintWidget);
            if (orientation == 0) {
                constraintWidget.horizontalGroup = chainGroup.id;
            }
            else {
                constraintWidget.verticalGroup = chainGroup.id;
            }
        }
        this.groupId = chainGroup.id;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        final int orientation = this.orientation;
        // The label is built from orientation (0 Horizontal, 1 Vertical, 2 Both, else Unknown),
        // the id, and each widget's debugName.
        String string = TextFormat.appendWithSuffix(sb.append((orientation == 0) ? "Horizontal" : ((orientation == 1) ? "Vertical" : ((orientation == 2) ? "Both" : "Unknown"))).append(" ["), this.id, "] <");
        final Iterator<ConstraintWidget> iterator = this.elements.iterator();
        while (iterator.hasNext()) {
            string = Strings.concat(string, " ").append(iterator.next().debugName).toString();
        }
        return EnableListener.concat(string, " >");
    }

    public final class MeasureSnapshot {
        public MeasureSnapshot(final ConstraintWidget widget, final MeasureSpec measureSpec) {
            new WeakReference<>(widget);
            measureSpec.getValue(widget.leftAnchor);
            measureSpec.getValue(widget.topAnchor);
            measureSpec.getValue(widget.rightAnchor);
            measureSpec.getValue(widget.bottomAnchor);
            measureSpec.getValue(widget.baselineAnchor);
        }
    }

}

/*
 * Guideline widget for a constraint layout that has no size of its own and a single anchor: TOP
 * when horizontal (orientation 0) or LEFT when vertical (orientation 1). addToSolver turns the
 * position into solver equations against the parent's matching edges, using a fixed offset from
 * the start, from the end, or a fraction of the end edge. updateFromSolver reads the solved value
 * back and stretches the widget across the parent. setAnchorPosition sets needsUpdate, so the next
 * addToSolver pins the guide to the anchor margin instead.
 */
package unnamed;

public final class Guideline extends ConstraintWidget {
    /**
     * -1 marks each of these three as unset; addToSolver uses the first one set, in the order
     * guideBegin, guideEnd, guidePercent.
     */
    public float guidePercent = -1.0f;
    public int guideBegin = -1;
    public int guideEnd = -1;
    public ConstraintAnchor anchor = this.mTop;
    /**
     * 0 makes the line horizontal and positions it along y; 1 makes it vertical and positions it
     * along x.
     */
    public int orientation = 0;
    /**
     * Set by setAnchorPosition and cleared once addToSolver has pinned the anchor; isUpdateNeeded
     * and isSolverUpdateNeeded both report it.
     */
    public boolean needsUpdate;

    public Guideline() {
        // Only the guide anchor takes part in layout, and every list slot points at it, so a
        // lookup by any side reaches the same anchor.
        this.mAnchors.clear();
        this.mAnchors.add(this.anchor);
        int len = this.mListAnchors.length;
        for (int i = 0; i < len; ++i) {
            this.mListAnchors[i] = this.anchor;
        }

    }

    @Override
    public final void updateFromSolver(MeasureSpec system, boolean hasBounds) {
        if (super.parent != null) {
            // For a vertical guide solved to 120, x becomes 120 and the widget spans the parent's
            // full height with zero width.
            int position = system.getObjectVariableValue(this.anchor);
            if (this.orientation == 1) {
                super.x = position;
                super.y = 0;
                this.setHeight(super.parent.getHeight());
                this.setWidth(0);
            } else {
                super.x = 0;
                super.y = position;
                this.setWidth(super.parent.getWidth());
                this.setHeight(0);
            }
        }
    }

    public final void setAnchorPosition(int pos) {
        this.anchor.setMargin(pos);
        this.needsUpdate = true;
    }

    /**
     * Rebuilds the anchor lists the way the constructor does, now around mLeft or mTop; passing
     * the current orientation does nothing.
     */
    public final void setOrientation(int aParams) {
        if (this.orientation != aParams) {
            this.orientation = aParams;
            this.mAnchors.clear();
            if (this.orientation == 1) {
                this.anchor = this.mLeft;
            } else {
                this.anchor = this.mTop;
            }

            this.mAnchors.add(this.anchor);
            int len = this.mListAnchors.length;
            for (int i = 0; i < len; ++i) {
                this.mListAnchors[i] = this.anchor;
            }

        }
    }

    @Override
    public final void addToSolver(MeasureSpec system, boolean hasBounds) {
        // With no parent, no constraints are added.
        ChainHead back = (ChainHead) this.parent;
        if (back != null) {
            boolean hasParentBounds = false;
            // Defaults to the parent's left and right edges for a vertical guide; a horizontal
            // guide switches to top and bottom below.
            ConstraintAnchor startAnchor = back.getAnchor(ConstraintAnchor.Type.LEFT);
            ConstraintAnchor endAnchor = back.getAnchor(ConstraintAnchor.Type.RIGHT);
            ConstraintWidget tmpParent = this.parent;
            boolean hasParentBounds2;
            // When the parent wraps its content, extra inequalities keep the guide between the
            // parent's start and end edges.
            if (tmpParent != null && tmpParent.dimensionBehaviours[0] == DimensionBehaviour.WRAP_CONTENT) {
                hasParentBounds2 = true;
            } else {
                hasParentBounds2 = false;
            }

            if (this.orientation == 0) {
                startAnchor = back.getAnchor(ConstraintAnchor.Type.TOP);
                endAnchor = back.getAnchor(ConstraintAnchor.Type.BOTTOM);
                ConstraintWidget tmpParent2 = this.parent;
                hasParentBounds2 = hasParentBounds;
                if (tmpParent2 != null) {
                    hasParentBounds2 = hasParentBounds;
                    if (tmpParent2.dimensionBehaviours[1] == DimensionBehaviour.WRAP_CONTENT) {
                        hasParentBounds2 = true;
                    }
                }
            }

            // After setAnchorPosition, a resolved anchor is fixed to its margin directly, and the
            // offset and percent rules below are skipped for this pass.
            if (this.needsUpdate) {
                ConstraintAnchor guideAnchor = this.anchor;
                if (guideAnchor.resolved) {
                    SolverVariable guideVariable = system.createObjectVariable(guideAnchor);
                    int margin = this.anchor.getMargin();
                    system.addEquality(guideVariable, margin);
                    if (this.guideBegin != -1) {
                        if (hasParentBounds2) {
                            system.addGreaterThan(system.createObjectVariable(endAnchor), guideVariable, 0, 5);
                        }
                    } else if (this.guideEnd != -1 && hasParentBounds2) {
                        SolverVariable beginVariable = system.createObjectVariable(endAnchor);
                        system.addGreaterThan(guideVariable, system.createObjectVariable(startAnchor), 0, 5);
                        system.addGreaterThan(beginVariable, guideVariable, 0, 5);
                    }

                    this.needsUpdate = false;
                    return;
                }
            }

            if (this.guideBegin != -1) {
                SolverVariable guideVariable = system.createObjectVariable(this.anchor);
                // The guide equals the start edge plus guideBegin: 16 with the parent starting at
                // 0 places it at 16.
                system.addEquality(guideVariable, system.createObjectVariable(startAnchor), this.guideBegin, 8);
                if (hasParentBounds2) {
                    system.addGreaterThan(system.createObjectVariable(endAnchor), guideVariable, 0, 5);
                }
            } else if (this.guideEnd != -1) {
                SolverVariable guideVariable = system.createObjectVariable(this.anchor);
                SolverVariable endVariable = system.createObjectVariable(endAnchor);
                // The negated offset measures from the end: guideEnd 16 against an end edge at 400
                // places the guide at 384.
                system.addEquality(guideVariable, endVariable, -this.guideEnd, 8);
                if (hasParentBounds2) {
                    system.addGreaterThan(guideVariable, system.createObjectVariable(startAnchor), 0, 5);
                    system.addGreaterThan(endVariable, guideVariable, 0, 5);
                }
            } else if (this.guidePercent != -1.0f) {
                SolverVariable guideVariable = system.createObjectVariable(this.anchor);
                SolverVariable endVariable = system.createObjectVariable(endAnchor);
                float percent = this.guidePercent;
                // The row holds -1 for the guide and percent for the end edge with no constant,
                // which ties the guide to that fraction of the end: 0.25 with the end at 400 gives
                // 100.
                ArrayRow row = system.createRow();
                row.variables.setVariable(guideVariable, -1.0F);
                row.variables.setVariable(endVariable, percent);
                system.addConstraint(row);
            }

        }
    }

    @Override
    public final ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
        // Only sides on the guide's own axis return the anchor; any other side gets null.
        switch (type) {
            case LEFT:
            case RIGHT:
                if (this.orientation == 1) {
                    return this.anchor;
                }
                break;
            case TOP:
            case BOTTOM:
                if (this.orientation == 0) {
                    return this.anchor;
                }
                break;
            default:
                break;
        }

        return null;
    }

    @Override
    public final boolean isUpdateNeeded() {
        return this.needsUpdate;
    }

    @Override
    public final boolean isSolverUpdateNeeded() {
        return this.needsUpdate;
    }

    @Override
    public final boolean isTerminalWidget() {
        return true;
    }
}

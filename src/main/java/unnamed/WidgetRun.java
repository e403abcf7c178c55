/*
 * Per-orientation resolution node for one ConstraintWidget, holding start and end anchors and a
 * dimension node. These sit in a dependency graph where each node lists what it reads (targets)
 * and what reads it (dependents). connectTo and connectDimension add those edges in both
 * directions. getTargetNode finds the run anchor a ConstraintAnchor points at, and
 * resolveAnchorPair turns two resolved target positions into this run's size and positions.
 * Subclasses supply reset, setup, apply and the canResolve test.
 */
package unnamed;

public abstract class WidgetRun implements Dependency {
  public DimensionWidget dimension;
  public Alignment type;

  public RunGroup runGroup;

  public boolean resolved;

  public ResolutionAnchor start = new ResolutionAnchor(this);

  public ResolutionAnchor end = new ResolutionAnchor(this);

  public ConstraintWidget widget;

  public ConstraintWidget.DimensionBehavior dimensionBehavior;

  /**
   * Sets how a MATCH_CONSTRAINT dimension resolves: 0 the available space, 1 the measured size, 2
   * a share of ratioTarget, 3 the dimension ratio.
   */
  public int constraintMode;

  public int margin = 0;

  public WidgetRun(ConstraintWidget widget) {
    this.dimension = new DimensionWidget(this);
    this.resolved = false;
    this.type = Alignment.NONE;
    this.widget = widget;
  }

  public final void connectTo(ResolutionAnchor from, ResolutionAnchor to, int margin) {
    // to gains from as a dependent, so edges are walkable both ways.
    from.targets.add(to);
    from.offset = margin;
    to.dependents.add(from);
  }

  public final void connectDimension(ResolutionAnchor from, ResolutionAnchor to, int margin,
      DimensionWidget dimensionWidget) {
    // Unlike connectTo, from also depends on this run's dimension and on dimensionWidget, and the
    // margin goes to fixedOffset instead of offset.
    from.targets.add(to);
    from.targets.add(this.dimension);
    from.fixedOffset = margin;
    from.dimensionTarget = dimensionWidget;
    to.dependents.add(from);
    dimensionWidget.dependents.add(from);
  }

  /** Applies the widget's min/max bounds; a positive max replaces the value outright. */
  public final int clampDimension(int value, int orientation) {
    int clamped;
    // Orientation 0 uses width bounds, any other value height bounds. Example: min 100 with no max
    // and value 50 gives 100; min 100, max 80, value 50 gives 50.
    if (orientation == 0) {
      int maxWidth = this.widget.maxWidth;
      clamped = Math.max(this.widget.minWidth, value);
      if (maxWidth > 0) {
        clamped = Math.min(maxWidth, value);
      }
    } else {
      int maxHeight = this.widget.maxHeight;
      clamped = Math.max(this.widget.minHeight, value);
      if (maxHeight > 0) {
        clamped = Math.min(maxHeight, value);
      }
    }

    return clamped;
  }

  public final ResolutionAnchor getTargetNode(ConstraintAnchor anchor) {
    ResolutionAnchor runAnchor;
    // LEFT and RIGHT map to the target's horizontal run, TOP, BOTTOM and BASELINE to its vertical
    // run; no target or another type gives null.
    ConstraintAnchor target = anchor.target;
    if (target != null) {
      ConstraintWidget widget = target.owner;
      switch (target.type) {
      case LEFT:
          runAnchor = widget.horizontalRun.start;
          break;
      case RIGHT:
          runAnchor = widget.horizontalRun.end;
          break;
      case TOP:
          runAnchor = widget.verticalRun.start;
          break;
      case BASELINE:
          runAnchor = widget.verticalRun.baseline;
          break;
      case BOTTOM:
          runAnchor = widget.verticalRun.end;
          break;
      default:
          return null;
      }
    } else {
      runAnchor = null;
    }
    return runAnchor;
  }

  public final ResolutionAnchor getTargetNodeForOrientation(ConstraintAnchor anchor, int orientation) {
    ResolutionAnchor runAnchor;
    ConstraintAnchor target = anchor.target;
    if (target != null) {
      ConstraintWidget widget = target.owner;
      WidgetRun adapterRun;
      // The run is chosen by orientation, not anchor type, so LEFT and TOP both give start;
      // BASELINE and other types give null.
      if (orientation == 0) {
        adapterRun = widget.horizontalRun;
      } else {
        adapterRun = widget.verticalRun;
      }
      switch (target.type) {
      case LEFT:
      case TOP:
          runAnchor = adapterRun.start;
          break;
      case RIGHT:
      case BOTTOM:
        runAnchor = adapterRun.end;
        break;
      default:
          return null;
      }
    } else {
      runAnchor = null;
    }
    return runAnchor;
  }

  public long getResolvedDimension() {
    if (this.dimension.resolved) {
      return this.dimension.resolvedPosition;
    }
    // Zero while the dimension is unresolved.
    return 0L;
  }

  public final void resolveAnchorPair(ConstraintAnchor a1, ConstraintAnchor a2, int orientation) {
    // Both anchors need targets of types getTargetNode maps, because the returned nodes are
    // dereferenced; nothing happens until both are resolved.
    ResolutionAnchor needed_start = getTargetNode(a1);
    ResolutionAnchor needed_end = getTargetNode(a2);
    if (needed_start.resolved && needed_end.resolved) {
      // Targets at 0 and 300 with margins 10 and 20 give start 10, end 280 and size 270.
      int startPosition = a1.getMargin() + needed_start.resolvedPosition;
      int endPosition = needed_end.resolvedPosition - a2.getMargin();
      int size = endPosition - startPosition;
      if (!this.dimension.resolved
          && this.dimensionBehavior == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT) {
        if (constraintMode == 0) {
          // Mode 0: the available size, clamped.
          this.dimension.resolve(clampDimension(size, orientation));
        } else if (constraintMode == 1) {
          // Mode 1: the measured size clamped, but no larger than the available size.
          int clamped = clampDimension(dimension.measuredSize, orientation);
          this.dimension.resolve(Math.min(clamped, size));
        } else if (constraintMode == 2) {
          ConstraintWidget target = widget.ratioTarget;
          if (target != null) {
            WidgetRun targetRun = (orientation == 0) ? target.horizontalRun : target.verticalRun;
            if (targetRun.dimension.resolved) {
              float ratio = (orientation == 0) ? widget.horizontalRatio : widget.verticalRatio;
              // Mode 2: a rounded share of ratioTarget's resolved size, so 400 * 0.5 gives 200; an
              // unresolved target leaves this dimension unresolved.
              int ratioSize = (int) (targetRun.dimension.resolvedPosition * ratio + 0.5f);
              this.dimension.resolve(clampDimension(ratioSize, orientation));
            }
          }
        } else if (constraintMode == 3) {
          ConstraintWidget radialBuilder = widget;
          WidgetRun horizontal = radialBuilder.horizontalRun;
          WidgetRun vertical;

          // Mode 3 applies only if not both orientations are MATCH_CONSTRAINT mode 3; width is
          // ratio * height and height is width / ratio, so ratio 2 and width 300 give height 150.
          if (horizontal.dimensionBehavior != ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT
              || horizontal.constraintMode != 3
              || (vertical = radialBuilder.verticalRun).dimensionBehavior
                  != ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT
              || vertical.constraintMode != 3) {
            ResolutionAnchor targetDimension = (orientation == 0) ? radialBuilder.verticalRun.dimension :
                  horizontal.dimension;
            if (targetDimension.resolved) {
              float ratio = radialBuilder.dimensionRatio;
              if (orientation == 1) {
                this.dimension.resolve((int) (targetDimension.resolvedPosition / ratio + 0.5f));
              } else {
                this.dimension.resolve((int) (ratio * targetDimension.resolvedPosition + 0.5f));
              }
            }
          }
        }
      }
      // Without a resolved dimension, positions wait for a later call.
      if (!this.dimension.resolved) {
        return;
      }
      int size_remaining;
      int distance;
      int dimensionPosition = this.dimension.resolvedPosition;
      // A dimension equal to the available size pins start and end to the margin-adjusted targets.
      if (dimensionPosition == size) {
        this.start.resolve(startPosition);
        this.end.resolve(endPosition);
        return;
      }
      float bias = (orientation == 0) ? this.widget.horizontalBias : this.widget.verticalBias;

      // Both anchors on one target node center on that point, dropping margins and the widget's
      // bias.
      if (needed_start == needed_end) {
        startPosition = needed_start.resolvedPosition;
        endPosition = needed_end.resolvedPosition;
        bias = 0.5f;
      }

      // distance is the free space, negative on overflow, and start takes bias of it, rounded.
      // Start 10, end 280, dimension 170, bias 0.3 give start 40 and end 210; one target at 100
      // with dimension 50 gives start 75 and end 125.
      distance = (endPosition - startPosition) - dimensionPosition;

      size_remaining = (int) (distance * bias + (startPosition + 0.5f));
      this.start.resolve(size_remaining);
      this.end.resolve(start.resolvedPosition + dimension.resolvedPosition);
    }
  }

  public abstract void resetResolution();

  public abstract void applyToWidget();

  public abstract void setupResolution();

  public abstract boolean canResolve();

  @Override
  public void update(Dependency dependency) { }

  public enum Alignment {
      NONE,
      START,
      END,
      CENTER;
  }
}

/*
 * Runs two load requests as one, the secondary serving as a fallback for the primary. begin starts
 * only the primary; a failure from it starts the secondary, and only the secondary's own failure
 * reaches the parent. Both statuses are read and changed under the shared lock object. The can*
 * checks pass only when the parent agrees and the caller is the primary, or the secondary once the
 * primary has failed. Both requests are assigned after construction and used without null checks,
 * so they must be set first.
 */
package unnamed;

public final class PairedRequestCoordinator implements CoordinatorNode, LoadRequest {
	public final Object lock;
	public final CoordinatorNode parent;
	public volatile LoadRequest primary;
	public volatile LoadRequest secondary;
	public CoordinatorNode.Status primaryState;
	public CoordinatorNode.Status secondaryState;

	public PairedRequestCoordinator(Object object, CoordinatorNode parentNode) {
		// Both statuses start CLEARED, so isCleared is true until begin runs.
		this.secondaryState = (primaryState = CoordinatorNode.Status.CLEARED);
		this.lock = object;
		this.parent = parentNode;
	}

	@Override
	public final boolean isAnyResourceSet() {
		Object localObject = this.lock;
		boolean bool = true;
		synchronized (localObject) {
			if ((!primary.isAnyResourceSet()) && (!secondary.isAnyResourceSet())) {
				bool = false;
			}
			return bool;
		}
	}

	@Override
	public final boolean isEquivalentTo(LoadRequest request) {
		if ((request instanceof PairedRequestCoordinator)) {
			PairedRequestCoordinator other = (PairedRequestCoordinator) request;
			return (primary.isEquivalentTo(other.primary)) && (secondary.isEquivalentTo(other.secondary));
		}
		return false;
	}

	@Override
	public final void onRequestFailed(LoadRequest request) {
		synchronized (lock) {
			// Any request other than the secondary counts as the primary failing. Trace: after
			// begin the primary is RUNNING; its failure sets FAILED and begins the secondary, and
			// a later secondary failure sets FAILED and tells the parent.
			if (!request.equals(secondary)) {
				primaryState = CoordinatorNode.Status.FAILED;
				if (secondaryState != CoordinatorNode.Status.RUNNING) {
					secondaryState = CoordinatorNode.Status.RUNNING;
					secondary.begin();
				}
				return;
			}

			secondaryState = CoordinatorNode.Status.FAILED;
			if (parent != null) {
				parent.onRequestFailed(this);
			}
			return;
		}
	}

	@Override
	public final void clear() {
		synchronized (lock) {
			primaryState = CoordinatorNode.Status.CLEARED;
			primary.clear();
			// The primary is always cleared, the secondary only if it ever left CLEARED.
			if (secondaryState != CoordinatorNode.Status.CLEARED) {
				secondaryState = CoordinatorNode.Status.CLEARED;
				secondary.clear();
			}
			return;
		}
	}

	@Override
	public final void onRequestSucceeded(LoadRequest request) {
		synchronized (lock) {
			if (request.equals(primary)) {
				primaryState = CoordinatorNode.Status.SUCCESS;
			} else if (request.equals(secondary))
				secondaryState = CoordinatorNode.Status.SUCCESS;
			// The parent hears of success even when the request matched neither child.
			if (parent != null) {
				parent.onRequestSucceeded(this);
			}
			return;
		}
	}

	@Override
	public final CoordinatorNode getRoot() {
		synchronized (lock) {
			if (parent != null) {
				return parent.getRoot();
			}
			return this;
		}
	}

	@Override
	public final boolean canSetImage(LoadRequest request) {
		synchronized (lock) {
			if (((parent == null) || (parent.canSetImage(this)))
					&& (isPrimaryOrFailedSecondary(request))) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final boolean canNotifyStatusChanged(LoadRequest request) {
		synchronized (lock) {
			if (((parent == null) || (parent.canNotifyStatusChanged(this))) &&

					(isPrimaryOrFailedSecondary(request))) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final boolean canNotifyCleared(LoadRequest request) {
		synchronized (lock) {
			if (((parent == null) || (parent.canNotifyCleared(this)))
					&& (isPrimaryOrFailedSecondary(request))) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final boolean isCleared() {
		synchronized (lock) {
			return (primaryState == CoordinatorNode.Status.CLEARED)
					&& (secondaryState == CoordinatorNode.Status.CLEARED);
		}
	}

	@Override
	public final boolean isRunning() {
		synchronized (lock) {
			return (primaryState == CoordinatorNode.Status.RUNNING)
					|| (secondaryState == CoordinatorNode.Status.RUNNING);
		}
	}

	@Override
	public final void begin() {
		synchronized (lock) {
			if (primaryState != CoordinatorNode.Status.RUNNING) {
				primaryState = CoordinatorNode.Status.RUNNING;
				primary.begin();
			}
			return;
		}
	}

	@Override
	public final boolean isComplete() {
		synchronized (lock) {
			return (primaryState == CoordinatorNode.Status.SUCCESS)
					|| (secondaryState == CoordinatorNode.Status.SUCCESS);
		}
	}

	public final boolean isPrimaryOrFailedSecondary(LoadRequest request) {
		// Called under the lock by the can* methods. While the primary is RUNNING the secondary
		// gets false; once the primary is FAILED it gets true.
		return (request.equals(primary))
				|| ((primaryState == CoordinatorNode.Status.FAILED) && (request
						.equals(secondary)));
	}

	@Override
	public final void pause() {
		synchronized (lock) {
			if (primaryState == CoordinatorNode.Status.RUNNING) {
				primaryState = CoordinatorNode.Status.PAUSED;
				primary.pause();
			}
			if (secondaryState == CoordinatorNode.Status.RUNNING) {
				secondaryState = CoordinatorNode.Status.PAUSED;
				secondary.pause();
			}
			return;
		}
	}
}

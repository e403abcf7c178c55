/*
 * Holds the plist data layers for an AR kernel and rebuilds the kernel's parts when decoration
 * updates arrive. applyUpdates applies each op to the layers, then reloads in one of three ways:
 * at once, through the executor, or after pre-reload ops have run on the executor. reloadParts
 * unloads the kernel, runs the supplied step, and recreates each layer object. It then notifies
 * observers, reloads part control and recomputes the per-part flags.
 */
package unnamed;

import android.app.Activity;

import com.landafen.mtlab.arkernelinterface.core.ARKernelInterfaceJNI;
import com.landafen.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PartLayerManager {

    public ARKernelInterfaceJNI kernel;

    public TaskDispatcher executor;

    public LayerFactory layerFactory;

    /**
     * A synchronized list shared with executor tasks; code that iterates it must hold its lock, as
     * reloadParts does.
     */
    public final List<ARPlistDataBase> layers;

    /**
     * Filled with one MutableFlag per PartKind in the constructor, so the lookup in reloadParts
     * finds an entry for every kind.
     */
    public HashMap<PartKind, MutableFlag> partStates = new HashMap<>(PartKind.values().length);

    /**
     * Copy-on-write, so iterating observers during a reload sees a fixed snapshot even if
     * observers are added meanwhile.
     */
    public CopyOnWriteArrayList<LayerObserver> observers = new CopyOnWriteArrayList<>();

    public LoadListener listener;

    /**
     * The runnable runs after unloadPart but before layers get new layer objects and before
     * reloadPartControl. In applyUpdates it is the post-reload step, so those ops and the load
     * callback run at that point.
     */
    public final void reloadParts(Runnable runnable) {
        this.kernel.unloadPart();
        runnable.run();
        synchronized (layers) {
            for (ARPlistDataBase data : layers) {
                if (data != null) {
                    ARKernelPlistDataInterfaceJNI plistData = data.plistData;
                    if (plistData != null) {
                        // layerFactory must be a LayerFactory.Default or the cast throws. Entries
                        // that are null or have no plistData are skipped.
                        plistData.setLayer(((LayerFactory.Default) this.layerFactory).createLayer(data.plistType, data));
                    }
                }
            }
        }
        if (!this.observers.isEmpty()) {
            // Each observer gets onBegin, then every layer in list order, then onEnd; the list
            // lock is held only for the layer loop.
            for (LayerObserver observer : this.observers) {
                observer.onBegin();
                synchronized (this.layers) {
                    for (ARPlistDataBase layer : this.layers) {
                        observer.onLayer(layer);
                    }
                }
                observer.onEnd();
            }
        }
        this.kernel.reloadPartControl();
        // only the first part that needs its data keeps the flag set
        boolean claimed = false;
        // Kinds are checked in PartKind declaration order, and kinds outside the switch count as
        // not needed. Example: if the first kind needs no data and the second does, the second is
        // enabled and every later kind is disabled even if it needs data. If no kind needs data,
        // all flags end false.
        for (PartKind part : PartKind.values()) {
            boolean needed = false;
            switch (part) {
                case BODY:
                    needed = this.kernel.needDataRequireType(20);
                    break;
                case SKY:
                    needed = this.kernel.needDataRequireType(22);
                    break;
                case HAIR:
                    needed = this.kernel.needDataRequireType(21);
                    break;
            }
            MutableFlag mutableFlag = this.partStates.get(part);
            Objects.requireNonNull(mutableFlag);
            if (claimed) {
                mutableFlag.enabled = false;
            } else {
                mutableFlag.enabled = needed;
                claimed = needed;
            }
        }
    }

    public final List<ARPlistDataBase> getLayers() {
        // Returns a copy, so callers can iterate or change it without touching the shared list.
        return new ArrayList<>(this.layers);
    }

    public PartLayerManager(ARKernelInterfaceJNI kernel, TaskDispatcher executor, LayerFactory layerFactory) {
        this.layers = Collections.synchronizedList(new ArrayList<>());
        this.kernel = kernel;
        this.executor = executor;
        this.layerFactory = layerFactory;
        for (PartKind part : PartKind.values()) {
            this.partStates.put(part, new MutableFlag());
        }
    }

    /**
     * Null or empty ops do nothing. Every op is applied to layers right away on the calling
     * thread, which also records whether any op is a PreReload. Without one, immediate reloads on
     * the calling thread and otherwise queues a ReloadPartsTask. With one, immediate is ignored:
     * an enqueueFirst task runs every beforeReload and then queues the reload.
     */
    public final void applyUpdates(DecorationUpdate update, final boolean immediate) {
        final List<DecorationOp> list = update.ops;
        if (!CommonUtils.isNullOrEmpty(list)) {
            boolean hasPreReload = false;
            for (DecorationOp op : list) {
                if (op instanceof DecorationOp.PreReload) {
                    hasPreReload = true;
                }
                op.applyTo(this.layers);
            }
            final Runnable afterReload = new Runnable() {
                @Override
                public final void run() {
                    for (DecorationOp op : list) {
                        if (op instanceof DecorationOp.PostReload) {
                            ((DecorationOp.PostReload) op).afterReload(PartLayerManager.this.kernel);
                        }
                    }
                    // The listener must be a UiLoadListener. Its onLoaded is posted to the UI
                    // thread only when the owner's activity is not null.
                    if (PartLayerManager.this.listener != null) {
                        UiLoadListener uiLoadListener = (UiLoadListener) PartLayerManager.this.listener;
                        Activity activity = uiLoadListener.owner.activity;
                        if (activity != null) {
                            activity.runOnUiThread(uiLoadListener.onLoaded);
                        }
                    }
                }
            };
            if (!hasPreReload) {
                if (immediate) {
                    reloadParts(afterReload);
                } else {
                    this.executor.enqueue(new ReloadPartsTask(this, afterReload));
                }
                return;
            }
            this.executor.enqueueFirst(new Runnable() {
                @Override
                public final void run() {
                    for (DecorationOp op : list) {
                        if (op instanceof DecorationOp.PreReload) {
                            ((DecorationOp.PreReload) op).beforeReload(PartLayerManager.this.kernel);
                        }
                    }
                    PartLayerManager partLayerManager = PartLayerManager.this;
                    partLayerManager.executor.enqueue(new ReloadPartsTask(partLayerManager, afterReload));
                }
            });
        }
    }

    public interface LoadListener {}
}

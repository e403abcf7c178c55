/*
 * Tracks the callers using a media source and drives the subclass's prepare, enable, disable and
 * release hooks. The first prepareSource call binds the current Looper and starts preparation.
 * Later callers on that looper are enabled and get the cached timeline at once if one exists.
 * refreshSourceInfo caches each new timeline and passes it to every registered caller.
 * releaseSource tears down all state and calls releaseSourceInternal only when the last caller
 * leaves. Media and DRM event listeners are kept in separate dispatchers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMediaSource implements MediaSource {
   /**
    * Filled by prepareSource and emptied by releaseSource; when it becomes empty, the source is
    * torn down.
    */
   public final ArrayList mediaSourceCallers = new ArrayList(1);
   /**
    * Set of callers currently enabled, so enabling the same caller twice adds nothing and does not
    * call onEnabled again.
    */
   public final HashSet enabledCallers = new HashSet(1);
   public final EventDispatcher mediaEventListeners = new EventDispatcher();
   public final DrmEventDispatcher drmEventListeners = new DrmEventDispatcher();
   /**
    * Null means the source is not prepared. The first prepareSource sets it and the final
    * releaseSource clears it.
    */
   public Looper looper;
   public Timeline timeline;
   public PlayerId playerId;

   @Override
   public final void enable(MediaSourceCaller caller) {
      // Enabling before any prepareSource throws here, because no looper is bound yet.
      Objects.requireNonNull(this.looper);
      // Emptiness is read before the add, so onEnabled runs only when the set goes from empty to
      // non-empty.
      boolean bool = this.enabledCallers.isEmpty();
      this.enabledCallers.add(caller);
      if (bool) {
         this.onEnabled();
      }
   }

   @Override
   public final void removeEventListener(MediaEventListener2 listener) {
      EventDispatcher eventDispatcher = this.mediaEventListeners;
      Iterator<HandlerListener> it = eventDispatcher.listeners.iterator();
      while (true) {
         while (it.hasNext()) {
            HandlerListener handlerListener = it.next();
            // Matches by identity, and every entry that wraps this same listener instance is
            // removed.
            if (handlerListener.listener == listener) {
               eventDispatcher.listeners.remove(handlerListener);
            }
         }

         return;
      }
   }

   /**
    * The cached timeline is what prepareSource hands to callers that register later; current
    * callers are notified in registration order.
    */
   public final void refreshSourceInfo(Timeline newTimeline) {
      this.timeline = newTimeline;

      ArrayList callers = this.mediaSourceCallers;
      int size = callers.size();
      for (int i = 0; i < size; i++) {
         ((MediaSourceCaller) callers.get(i)).onSourceInfoRefreshed(this, newTimeline);
      }

   }

   @Override
   public final void onAttached() {
   }

   @Override
   public final void onDetached() {
   }

   @Override
   public final void releaseSource(MediaSourceCaller caller) {
      // If other callers remain, this caller is only disabled, so onDisabled fires if it was the
      // last enabled one.
      this.mediaSourceCallers.remove(caller);
      if (this.mediaSourceCallers.isEmpty()) {
         // Clearing the looper lets a later prepareSource bind whichever looper it is called on.
         this.looper = null;
         this.timeline = null;
         this.playerId = null;
         this.enabledCallers.clear();
         this.releaseSourceInternal();
      } else {
         this.disable(caller);
      }
   }

   @Override
   public final void disable(MediaSourceCaller caller) {
      // onDisabled runs only when this removal empties a set that was non-empty; removing an
      // absent caller from a non-empty set does nothing.
      boolean wasEmpty = this.enabledCallers.isEmpty();
      this.enabledCallers.remove(caller);
      if (!wasEmpty && this.enabledCallers.isEmpty()) {
         this.onDisabled();
      }
   }

   public void onDisabled() {
   }

   public void onEnabled() {
   }

   public abstract void prepareSourceInternal(Format format);

   public final PlayerId getPlayerId() {
      PlayerId playerId = this.playerId;
      // Throws before the first prepareSource and after the final releaseSource, when playerId is
      // null.
      Assertions.checkNotNull(playerId);
      return playerId;
   }

   @Override
   public final void prepareSource(MediaSourceCaller caller, Format format, PlayerId playerId) {
      Looper looper = Looper.myLooper();
      Looper currentLooper = this.looper;
      // Every preparation must come from the looper that did the first one; with no looper bound
      // yet, any looper is accepted.
      Assertions.checkArgument(currentLooper == null || currentLooper == looper);
      this.playerId = playerId;
      // The timeline is read before any state changes so that the later branch sees the value
      // cached by an earlier refresh.
      Timeline timeline = this.timeline;
      this.mediaSourceCallers.add(caller);
      // The first caller is put straight into the enabled set, so onEnabled is not called for it.
      if (this.looper == null) {
         this.looper = looper;
         this.enabledCallers.add(caller);
         this.prepareSourceInternal(format);
      } else if (timeline != null) {
         this.enable(caller);
         caller.onSourceInfoRefreshed(this, timeline);
      }

   }

   public abstract void releaseSourceInternal();

   @Override
   public final void addDrmEventListener(Handler handler, DrmEventListener drmEventListener) {
      DrmEventDispatcher drmEventDispatcher = this.drmEventListeners;
      Objects.requireNonNull(drmEventDispatcher);
      drmEventDispatcher.listeners.add(new ServiceHolder(drmEventListener));
   }

   @Override
   public final void removeDrmEventListener(DrmEventListener listener) {
      DrmEventDispatcher drmEventDispatcher = this.drmEventListeners;

      for (ServiceHolder drmEventHandler : (CopyOnWriteArrayList<ServiceHolder>) drmEventDispatcher.listeners) {
         // Identity comparison; every holder wrapping this listener instance is removed.
         if (drmEventHandler.service == listener) {
            drmEventDispatcher.listeners.remove(drmEventHandler);
         }
      }

   }

   @Override
   public final void addEventListener(Handler handler, MediaEventListener2 listener) {
      EventDispatcher eventDispatcher = this.mediaEventListeners;
      Objects.requireNonNull(eventDispatcher);
      eventDispatcher.listeners.add(new HandlerListener(handler, listener));
   }
}

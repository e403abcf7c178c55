/*
 * Shares its two fields between unrelated roles chosen by the constructor. The Context constructor
 * keeps resources and their package for getStringResource, and another constructor keeps a
 * StoreSource and a name. The no-argument constructor makes a key-to-weak-reference HashMap
 * guarded by a ReentrantLock, and every Cache method casts to that pair. Calling Cache methods on
 * an instance from another constructor therefore throws ClassCastException. Values are held
 * weakly, so an entry can read as null once its value is collected, even though the key is still
 * present.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class WeakCache implements Cache
{
    // Holds either the resources or the weak map, depending on the constructor used.
    public Object store;
    // Holds either the resource package name or the lock, depending on the constructor used.
    public Serializable guard;

    public WeakCache(Context context)
    {
        if (context == null) {
            throw new NullPointerException("null reference");
        }
        Resources resources = context.getResources();
        store = resources;
        // The package is taken from a known Play services string resource, so later name lookups
        // resolve within that package.
        guard = resources.getResourcePackageName(PlayServicesStrings.common_google_play_services_unknown_issue);
    }

    @Override
    public final Object peek(Object key)
    {
        // Reads the map without taking the lock, unlike get.
        Reference reference = (Reference) ((HashMap) store).get(key);
        if (reference == null) return null;

        return reference.get();
    }

    @Override
    public final void clear()
    {
        ((ReentrantLock) guard).lock();
        try {
            ((HashMap) store).clear();
        } finally {
            ((ReentrantLock) guard).unlock();
        }
    }

    @Override
    public final boolean removeIfMatches(Object key, Object value)
    {
        boolean bool = false;
        ((ReentrantLock) guard).lock();
        try {
            // Compares by identity and never matches a null value; get and remove lock again,
            // which ReentrantLock allows on the same thread.
            if (get(key) == value && value != null) {
                remove(key);
                bool = true;
            }
        } finally {
            ((ReentrantLock) guard).unlock();
        }
        return bool;
    }

    @Override
    public final void removeAll(Iterable keys)
    {
        ((ReentrantLock) guard).lock();
        try {
            // All keys are removed under a single hold of the lock.
            for (Object key : keys) {
                ((HashMap) store).remove(key);
            }
        } finally {
            ((ReentrantLock) guard).unlock();
        }
    }

    public final String getStringResource(String name) {
        int id = ((Resources) store).getIdentifier(name, "string", (String) guard);
        // getIdentifier returns 0 when no string of that name exists, which yields null here.
        if (id == 0) {
            return null;
        }
        return ((Resources) store).getString(id);
    }

    public WeakCache(StoreSource storeSource, String packageName) {
        store = storeSource;
        guard = packageName;
    }

    public WeakCache() {
        store = new HashMap<Object, Reference<Object>>();
        guard = new ReentrantLock();
    }

    @Override
    public final Object get(Object key)
    {
        ((ReentrantLock) guard).lock();
        Reference ref;
        try {
            ref = (Reference) ((HashMap) store).get(key);
        } finally {
            ((ReentrantLock) guard).unlock();
        }

        // A missing key and a collected value both return null.
        if (ref == null) return null;

        return ref.get();
    }

    @Override
    public final void put(Object key, Object value)
    {
        ((ReentrantLock) guard).lock();
        try {
            ((HashMap) store).put(key, new WeakReference(value));
        } finally {
            ((ReentrantLock) guard).unlock();
        }
    }

    @Override
    public final void putUnlocked(Object key, Object value)
    {
        ((HashMap) store).put(key, new WeakReference(value));
    }

    @Override
    public final void remove(Object key)
    {
        ((ReentrantLock) guard).lock();
        try {
            ((HashMap) store).remove(key);
        } finally {
            ((ReentrantLock) guard).unlock();
        }
    }

    @Override
    public final void trimToSize(int size) {}

    @Override
    public final void lock() {
        ((ReentrantLock) guard).lock();
    }

    @Override
    public final void unlock() {
        ((ReentrantLock) guard).unlock();
    }
}

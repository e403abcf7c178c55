/*
 * Creates typefaces from font family entries or font resource files and caches the successful ones
 * in typefaceCache, keyed by package, resource id and style. A static initializer picks one
 * implementation per SDK level, and both file-based families and resource fonts go through it.
 * Provider-based families first try an installed font by name and then the provider cache. After
 * that they fetch in one of three ways: blocking on the caller's thread, blocking with a timeout
 * on v10's executor, or asynchronously with replies grouped per cache id. Results reach the
 * caller's l01.d callback through a handler.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Helper for accessing features in {@link Typeface}.
 */
@SuppressWarnings("deprecation")
public final class TypefaceCompat {
    /**
     * Implementation chosen for the running SDK level.
     */
    public static tf1 IMPL;

    /**
     * Keyed by createResourceKey strings and constructed with 16.
     */
    public static final kh0<String, Typeface> typefaceCache =
            new kh0<>(16);

    static {
        // Checked newest first: 29 and up, 28, and 26 to 27 each get their own implementation. 24
        // and 25 use pf1 only if pf1.d was found, and every other case falls back to of1.
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new sf1();
        } else if (Build.VERSION.SDK_INT >= 28) {
            IMPL = new rf1();
        } else if (Build.VERSION.SDK_INT >= 26) {
            IMPL = new qf1();
        } else {
            boolean api24Usable = false;
            if (Build.VERSION.SDK_INT >= 24) {
                Method api24Method = pf1.d;
                if (api24Method == null) {
                    Log.w("TypefaceCompatApi24Impl",
                            "Unable to collect necessary private methods.Fallback to legacy implementation.");
                }
                api24Usable = api24Method != null;
            }
            if (api24Usable) {
                IMPL = new pf1();
            } else {
                IMPL = new of1();
            }
        }
    }

    public static Typeface createFromFontInfo(Context context, w10.a familyEntry,
                                              Resources resources, int id, int style, l01.d fontCallback,
                                              boolean isBlockingFetch) {
        Typeface typeface;
        if (familyEntry instanceof w10.d) {
            w10.d providerEntry = (w10.d) familyEntry;
            Typeface emojiFont = handleEmojiProvider(providerEntry);
            if (emojiFont != null) {
                if (fontCallback != null) {
                    fontCallback.b(emojiFont);
                }
                return emojiFont;
            }
            // With isBlockingFetch, the entry's c decides the mode (0 means block) and its b gives
            // the timeout in milliseconds. Otherwise the call blocks only when there is no
            // callback, and then with no timeout (-1).
            boolean isBlocking = isBlockingFetch ? providerEntry.c == 0 : fontCallback == null;
            int timeout =
                    isBlockingFetch ? providerEntry.b : -1;
            Handler handler = l01.d.c();
            FontResultCallback callback = new FontResultCallback(fontCallback);
            o10 request = providerEntry.a;
            cf callbackWithHandler = new cf(callback, handler);
            typeface = null;
            // The id is built from the request and style; a cache hit is posted to the callback
            // through the handler and returned at once.
            String cacheId = v10.a(request, style);
            Typeface cached = v10.a.b(cacheId);
            if (cached != null) {
                handler.post(new af(callback, cached));
                typeface = cached;
            } else if (isBlocking) {
                // A timeout of -1 fetches on the calling thread with no time limit.
                if (timeout == -1) {
                    v10.a result = v10.b(cacheId, context, request, style);
                    callbackWithHandler.a(result);
                    typeface = result.a;
                } else {
                    r10 fetchTask = new r10(cacheId, context, request, style);
                    try {
                        // Otherwise the fetch runs on v10.b and the caller waits at most timeout
                        // milliseconds. A timeout is turned into InterruptedException so it shares
                        // the failure path below, while an ExecutionException escapes as
                        // RuntimeException.
                        Future future = v10.b.submit(fetchTask);
                        Object result;
                        try {
                            result = future.get(timeout, TimeUnit.MILLISECONDS);
                        } catch (ExecutionException e) {
                            throw new RuntimeException(e);
                        } catch (InterruptedException e) {
                            throw e;
                        } catch (TimeoutException e) {
                            throw new InterruptedException("timeout");
                        }
                        v10.a typefaceResult = (v10.a) result;
                        callbackWithHandler.a(typefaceResult);
                        typeface = typefaceResult.a;
                    } catch (InterruptedException e) {
                        // Timed out or interrupted: report failure -3 to the callback.
                        np failedCallback = callbackWithHandler.a;
                        callbackWithHandler.b.post(new bf(failedCallback, -3));
                    }
                }
            } else {
                // Asynchronous path: the method returns null and the typeface arrives only through
                // the callback.
                s10 reply = new s10(callbackWithHandler);
                // Holding the lock makes checking and registering pending replies one step, so two
                // callers asking for the same cache id start only one fetch.
                synchronized (v10.c) {
                    h61<String, ArrayList<ml<v10.a>>> pendingReplies = v10.d;
                    ArrayList<ml<v10.a>> replies = pendingReplies.getOrDefault(cacheId, null);
                    if (replies != null) {
                        // A fetch for this font is already running; its result reaches this reply too.
                        replies.add(reply);
                        // Returning here also skips the typefaceCache update at the end.
                        return null;
                    }
                    ArrayList<ml<v10.a>> newReplies = new ArrayList<>();
                    newReplies.add(reply);
                    pendingReplies.put(cacheId, newReplies);
                }
                t10 fetchTask = new t10(cacheId, context, request, style);
                ThreadPoolExecutor executor = v10.b;
                u10 replyTask = new u10(cacheId);
                // The reply handler uses the calling thread's looper when it has one and the main
                // looper otherwise.
                Handler replyHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper())
                        : new Handler();
                executor.execute(new iz0<>(replyHandler, fetchTask, replyTask));
            }
        } else {
            // Non-provider entries load through IMPL, and the callback gets either the typeface or
            // -3.
            typeface = IMPL.a(context, (w10.b) familyEntry, resources,
                    style);
            if (fontCallback != null) {
                if (typeface != null) {
                    fontCallback.b(typeface);
                } else {
                    fontCallback.a(-3);
                }
            }
        }

        // Only non-null results are cached, so failed calls and asynchronous ones leave
        // typefaceCache unchanged.
        if (typeface != null) {
            // Update the cache.
            typefaceCache.c(createResourceKey(resources, id, style), typeface);
        }
        return typeface;
    }

    /**
     * Returns the installed font named by the entry's d only when it differs from the default
     * typeface, which is what an unknown family name resolves to.
     */
    private static Typeface handleEmojiProvider(w10.d providerEntry) {
        if (providerEntry.d != null
                && !providerEntry.d.isEmpty()) {
            Typeface cached = Typeface.create(providerEntry.d, Typeface.NORMAL);
            Typeface emoji = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
            if (cached != null && !cached.equals(emoji)) {
                return cached;
            }
        }
        return null;
    }

    /**
     * Creates a Typeface from an Android resource containing a font file.
     */
    public static Typeface createFromResourcesFontFile(Context context, Resources resources,
                                                       int id, String path, int style) {
        Typeface typeface = IMPL.d(context, resources, id, path, style);
        if (typeface != null) {
            typefaceCache.c(createResourceKey(resources, id, style), typeface);
        }
        return typeface;
    }

    /**
     * Example: package pkg, id 42 and style 1 give pkg-42-1, so each style of a resource gets its
     * own entry.
     */
    public static String createResourceKey(Resources resources, int id, int style) {
        return resources.getResourcePackageName(id) + "-" + id + "-" + style;
    }

    /**
     * Wraps the caller's l01.d callback, which may be null, for the provider fetch paths.
     */
    public static final class FontResultCallback extends np {
        public l01.d callback;

        public FontResultCallback(l01.d fontCallback) {
            callback = fontCallback;
        }
    }
}

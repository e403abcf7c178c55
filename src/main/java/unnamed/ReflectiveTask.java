/*
 * Kind picks both the call and the layout of the inherited state array, and the run parameter is
 * not read. Kind 0 lists installed packages, kind 1 runs a content query, and kind 2 or any other
 * value invokes a reflected Method. Reflection errors reach the caller as IllegalAccessException
 * or InvocationTargetException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Performs one of several wrapped calls, chosen by kind, with the arguments held in state.
 */
public final class ReflectiveTask extends InvocationTask {
    public final int kind;

    public ReflectiveTask(Object[] objArr, int i) {
        super(objArr);
        this.kind = i;
    }

    @Override
    public final Object run(Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        switch (this.kind) {
            case 0: {
                Object[] state = this.state;
                PackageManager manager = (PackageManager) state[0];
                int flags = MakeupUtils2.toInt(state[1]);
                InvocationContext context = (InvocationContext) state[2];
                // State layout is package manager, then flags converted to int, then context.
                return manager.getInstalledPackages(flags);
            }
            case 1: {
                Object[] state = this.state;
                ContentResolver resolver = (ContentResolver) state[0];
                Uri uri = (Uri) state[1];
                String[] projection = (String[]) state[2];
                String selection = (String) state[3];
                String[] selectionArgs = (String[]) state[4];
                String sortOrder = (String) state[5];
                InvocationContext context = (InvocationContext) state[6];
                List<String> entries = QueryRegistry.entries;
                // State layout is resolver, uri, projection, selection, selection args, sort
                // order, then context, and the result is the Cursor from the query, which may be
                // null.
                return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
            }
            case 2: {
                Object[] state = this.state;
                Method method = (Method) state[0];
                Object receiver = state[1];
                Object[] args = (Object[]) state[2];
                InvocationContext context = (InvocationContext) state[3];
                ConcurrentHashMap<String, Method> methods = MethodCache.methods;
                // State layout is method, receiver, arguments, then context, and a static method
                // takes a null receiver.
                return method.invoke(receiver, args);
            }
            // Any kind other than 0, 1 and 2 ends here, with the bridge first and the method and
            // its call each shifted one slot later.
            default: {
                Object[] state = this.state;
                ReflectionBridge bridge = (ReflectionBridge) state[0];
                Method method = (Method) state[1];
                Object receiver = state[2];
                Object[] args = (Object[]) state[3];
                InvocationContext context = (InvocationContext) state[4];
                ClassRegistry.Entry entry = ReflectionBridge.registryEntry;
                return method.invoke(receiver, args);
            }
        }
    }

}

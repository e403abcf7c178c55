/*
 * Helper that ties camera makeup state to the material center module. It reaches the module by a
 * reflective call dispatched through the AOP manager, and it builds the extra that describes the
 * current makeup selection.
 */
package unnamed;

import android.os.Looper;
import android.widget.Toast;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.modular.extra.MaterialManageExtra;
import com.landafen.makeupmaterialcenter.ModuleInterface;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class MaterialManageHelper implements MakeupCallback {
    public ThemeMakeupCategory category;
    public final MakeupState makeupState;

    /**
     * Looks up the module method once per process, keeping the Method in the router's shared
     * concurrent cache under its name so later calls skip reflection lookup. The call itself goes
     * through a join point and closure handed to AopManager, not through Method.invoke here.
     */
    public final void logDownloadStart() {
        Method method;
        ConcurrentHashMap<String, Method> concurrentHashMap = MaterialCenterModuleRouter.methodCache;
        try {
            method = (Method) MaterialCenterModuleRouter.methodCache.get("logConcreteStartDownloadFromCamera");
            // A cache miss resolves the public no-argument method on ModuleInterface. Two threads
            // missing at once may both resolve it, which is harmless since they store equal Method
            // objects.
            if (method == null) {
                method = ModuleInterface.class.getMethod("logConcreteStartDownloadFromCamera", new Class[0]);
                method.setAccessible(true);
                ((ConcurrentHashMap) MaterialCenterModuleRouter.methodCache).put("logConcreteStartDownloadFromCamera", method);
            }
            Object[] args = new Object[0];
            MethodJoinPoint joinPoint = JoinPointFactory.makeJoinPoint(MaterialCenterModuleRouter.centerFallbackSite, null, method, null, args);
            AopManager.getInstance().dispatch(new ModuleInvokeClosure(new Object[]{method, null, args, joinPoint}, 0).linkClosureAndJoinPoint(16));
        } catch (Exception e) {
            e.printStackTrace();
            // The toast is shown only on the main thread, because Toast needs a looper and other
            // threads would fail here.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(App.instance, "module[ MaterialCenter ] not fount", 1).show();
            }
        }
    }

    public MaterialManageHelper(MakeupState makeupState) {
        this.makeupState = makeupState;
    }

    /**
     * Always sets multi mode and editable to true. Face makeups are filled only when a makeup is
     * selected.
     */
    public final MaterialManageExtra buildMaterialExtra() {
        MaterialManageExtra materialManageExtra = new MaterialManageExtra();
        materialManageExtra.multiMode = true;
        // With no selection, faceMakeups keeps the default it got from MaterialManageExtra's
        // constructor.
        if (this.makeupState.selectedMakeup != null) {
            ArrayList arrayList = new ArrayList();
            MaterialManageExtra.FaceMakeup faceMakeup = new MaterialManageExtra.FaceMakeup();
            // The single entry's makeupPath holds the selected makeup's id, not a file path.
            faceMakeup.makeupPath = this.makeupState.selectedMakeup.getMakeupId();
            arrayList.add(faceMakeup);
            materialManageExtra.faceMakeups = arrayList;
        }
        materialManageExtra.editable = true;
        return materialManageExtra;
    }
}

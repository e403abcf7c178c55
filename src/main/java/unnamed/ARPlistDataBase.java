/*
 * Holds one parsed configuration and its per-part settings for the native kernel. The setters
 * store a value and mark a bit in dirtyFlags, and applyPartSettings later pushes each marked
 * setting to every part control of plistData before handing over to the subclass's applyValues.
 * The query helpers walk the part controls and collect the param controls that match a flag and an
 * exact class. defaultPlistData must be assigned before getDefaultAlpha is called, and release or
 * finalize deletes it through the kernel singleton.
 */
package unnamed;

import com.landafen.mtlab.arkernelinterface.core.ARKernelPartControlInterfaceJNI;
import com.landafen.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.landafen.mtlab.arkernelinterface.core.ParamControl.ARKernelParamControlJNI;
import com.landafen.mtlab.arkernelinterface.core.ParamControl.ARKernelParamSliderControlJNI;

import java.util.ArrayList;
import java.util.Objects;

public abstract class ARPlistDataBase {
    // plist类型
    public PartDataType plistType;
    /** The part follows the face-lift's reshaping of the face. */
    public boolean followFaceLift;
    // plist所在路径
    public String plistDataPath;
    // plist所在文件夹路径
    public String plistBasePath;
    // plist文件对象
    public ARKernelPlistDataInterfaceJNI plistData;
    //默认控制值的plist文件对象
    public ARKernelPlistDataInterfaceJNI defaultPlistData;
    public boolean dirty;
    //plist关联的FaceID
    public int[] faceIds;
    //部件控制对象是否显示
    public boolean partControlVisible;
    public boolean parsed;

    /**
     * Records which settings were set explicitly, so unset ones are never pushed to the part
     * controls.
     */
    public FlagSet dirtyFlags = new FlagSet();

    //标志位
    protected static final int FLAG_DIRTY_FACE_IDS = 1;//faceID
    /**
     * Each flag is a separate bit (1 and 2), so both can be marked at once.
     */
    protected static final int FLAG_DIRTY_PART_CONTROL_VISIBLE = 1 << 1;//patControl显隐

    /**
     * 设置部件使用的恒定值FaceID
     */
    public final void setFaceIds(int faceId) {
        // Replaces any earlier ids with a one-element array; the flag makes applyPartSettings send
        // it.
        faceIds = new int[]{faceId};
        dirtyFlags.set(FLAG_DIRTY_FACE_IDS);
    }

    /**
     * 设置部件控制对象的显隐
     */
    public final void setPartControlVisible2(boolean visible) {
        partControlVisible = visible;
        dirtyFlags.set(FLAG_DIRTY_PART_CONTROL_VISIBLE);
    }

    /**
     * 部件控制对象是否显示
     */
    public final boolean isPartControlVisible() {
        // Before setPartControlVisible2 is ever called this reports true; after
        // setPartControlVisible2(false) it reports false.
        return !dirtyFlags.isSet(FLAG_DIRTY_PART_CONTROL_VISIBLE) || partControlVisible;
    }

    /**
     * 应用部件设置(FaceID、控制对象显隐状态)
     */
    public final void applyPartSettings() {
        if (dirtyFlags.isSet(FLAG_DIRTY_FACE_IDS)) {
            // When plistData is null there are no part controls, so the marked setting is silently
            // skipped.
            ARKernelPartControlInterfaceJNI[] partControls = getPartControls();
            if (partControls != null) {
                // A null faceIds is sent as an empty array rather than skipped.
                int[] ids = this.faceIds != null ? this.faceIds : new int[0];
                for (ARKernelPartControlInterfaceJNI control : partControls) {
                    control.setFaceIDs(ids);
                }
            }
        }
        if (dirtyFlags.isSet(FLAG_DIRTY_PART_CONTROL_VISIBLE)) {
            ARKernelPartControlInterfaceJNI[] partControls = getPartControls();
            if (partControls != null) {
                for (ARKernelPartControlInterfaceJNI partControl : partControls) {
                    partControl.setPartControlVisible(partControlVisible);
                }
            }
        }
        // Runs even when no flag is set or plistData is null.
        applyValues();
    }

    // 由子类应用其余设置
    public abstract void applyValues();


    // 解析并返回plist文件对象
    public ARKernelPlistDataInterfaceJNI parseConfiguration() {
        KernelManager manager = KernelManager.Holder.instance;
        // Throws NullPointerException if the kernel manager singleton has not been created yet.
        Objects.requireNonNull(manager);
        // The result is only returned; callers must store it in plistData or defaultPlistData
        // themselves.
        return manager.kernel
                .parserMTDataConfiguration(
                        plistDataPath,//plist所在路径
                        plistBasePath,//plist根路径
                        "",
                        -1);
    }

    @Override
    public final String toString() {
        return "ARPlistDataBase{" +
                "mPlistDataType=" + plistType +
                ", mPlistDataPath='" + plistDataPath + '\'' +
                ", mPlistDataBasePath='" + plistBasePath + '\'' +
                '}';
    }

    //获取PartControl
    public final ARKernelPartControlInterfaceJNI[] getPartControls() {
        if (plistData == null) {
            return null;
        }
        return plistData.getPartControl();
    }


    //获取ParamControl
    public final <T extends ARKernelParamControlJNI> ArrayList<T> getParamControls(int flag, Class<T> cls) {
        ARKernelPartControlInterfaceJNI[] partControls = getPartControls();
        if (partControls == null) {
            // Null here means there are no part controls, while an empty list means none matched.
            return null;
        }
        ArrayList<T> paramControls = new ArrayList<>();
        for (ARKernelPartControlInterfaceJNI partControl : partControls) {
            collectParamControls(partControl, flag, cls, paramControls);
        }
        return paramControls;
    }


    // 获取SliderControl
    public final ArrayList<ARKernelParamSliderControlJNI> getSliderControls(int flag) {
        return getParamControls(flag, ARKernelParamSliderControlJNI.class);
    }


    public final <T extends ARKernelParamControlJNI> void collectParamControls(ARKernelPartControlInterfaceJNI partCtrl, int flag, Class<T> clazz, ArrayList<T> outCtrls) {
        ARKernelParamControlJNI[] paramCtrls = partCtrl.getParamControl();
        if (paramCtrls == null) {
            return;
        }
        for (ARKernelParamControlJNI paramCtrl : paramCtrls) {
            if (flag != paramCtrl.getParamFlag()) {
                continue;
            }
            // Exact class equality, so subclasses of cls are left out; this exact match is what
            // makes the cast below hold.
            if (paramCtrl.getClass().equals(clazz)) {
                outCtrls.add((T) paramCtrl);
            }
        }
    }

    public final void checkParsed() {
        if (defaultPlistData == null) {
            // Guards every read of defaultPlistData, turning a missing default configuration into
            // a RuntimeException.
            throw new RuntimeException("method[parseDummy] never invoked");
        }
    }

    public final int getDefaultAlpha() {
        checkParsed();
        return defaultPlistData.getDefaultAlpha();
    }

    public void release() {
        // plistData is only dropped, not deleted through the kernel; only defaultPlistData is
        // deleted.
        plistData = null;
        if (defaultPlistData != null) {
            KernelManager.Holder.instance.kernel.deleteConfiguration(defaultPlistData);
            defaultPlistData = null;
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Deletes the default configuration if release was never called; release nulls the field,
        // so it is not deleted twice.
        if (defaultPlistData != null) {
            KernelManager.Holder.instance.kernel.deleteConfiguration(defaultPlistData);
            defaultPlistData = null;
        }
        super.finalize();
    }
}

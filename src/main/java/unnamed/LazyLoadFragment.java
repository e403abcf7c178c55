package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 抽象父 Fragment，提供懒加载初始化工作
 *
 */
public abstract class LazyLoadFragment extends BaseFragment {

    public View rootView;
    public boolean isVisibleToUser = false;
    public boolean isViewCreated = false;
    public boolean isFirstVisible = true; // 标识是否是第一次对用户可见

    /**
     * Visibility can be reported before the view exists. The flag is kept so that onCreateView fires
     * onVisibilityChanged once setup is done.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            if (isViewCreated) {
                onVisibilityChanged(isFirstVisible);
                // The flag is cleared only after the callback, so the first call sees true and
                // every later call sees false.
                if (isFirstVisible) {
                    isFirstVisible = false;
                }
            }
        } else {
            this.isVisibleToUser = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is reused when the view is requested again. isViewCreated is never reset, so
        // setupView runs once per fragment instance.
        if (rootView == null) {
            // 根据 getLayoutResId() 加载当前页面布局
            rootView = inflater.inflate(getLayoutResId(), container, false);
        }

        if (!isViewCreated) {
            // 初始化布局
            setupView(rootView);
            isViewCreated = true;
        }

        // 检测 View 是否已经对用户可见
        if (isVisibleToUser && isViewCreated) {
            onVisibilityChanged(isFirstVisible);
            if (isFirstVisible) {
                isFirstVisible = false;
            }
        }

        return rootView;
    }

    /**
     *
     * @return layout 文件的 R 的 id
     */
    public abstract int getLayoutResId();

    /**
     * 一般情况是 findView 等初始化操作
     *
     * @param rootView
     */
    public abstract void setupView(View rootView);

    /**
     * 当前页面对用户可见且布局已初始化时调用
     *
     * @param isFirstVisible 判断当前是不是第一次对用户可见
     */
    public abstract void onVisibilityChanged(boolean isFirstVisible);
}

package unnamed;

import com.landafen.makeupcore.bean.BaseBean;

import java.util.List;

/**
 * Plain bean that pairs a flag string with a list of theme makeup categories; both fields start
 * null until set.
 */
public final class FlagDataBean extends BaseBean {

    private String flag;
    private List<ThemeMakeupCategoryBean> data;

    public List<ThemeMakeupCategoryBean> getData() {
        return data;
    }

    public String getFlag() {
        return flag;
    }

    public void setData(List<ThemeMakeupCategoryBean> data) {
        this.data = data;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

}

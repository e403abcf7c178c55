package unnamed;

import com.landafen.makeupcore.bean.BaseBean;

import java.util.List;

/** The theme makeup categories as the server or a data file gives them, with their update flag. */
public class MakeupData extends BaseBean {
    private String flag;
    private List<ThemeMakeupCategoryBean> data;

    public String getFlag() {
        return flag;
    }

    public List<ThemeMakeupCategoryBean> getData() {
        return data;
    }
}

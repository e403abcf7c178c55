package unnamed;

import java.util.List;

/**
 * The custom makeup panel as the category presenter sees it.
 */
public interface MakeupCategoryView {
    void showLoadingDialog();

    void dismissLoadingDialog();

    void updatePartRv(List<MakeupPart3> partList);
}

/*
 * Builds and drives a horizontal tab strip of makeup categories. The constructor wires a
 * CommonNavigator with the nested TitleAdapter into the given MagicIndicator and keeps a
 * FragmentContainerHelper to move the selection. The adapter reads the categories list for its
 * count and titles. followSelection sets both the indicator's drawable level and the titles'
 * starting color. Title clicks go to listener, which is cast to CustomMakeupPanel.PanelListener
 * and drives that panel.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.landafen.beautymakeup.selfiecamera.R;

import java.util.ArrayList;
import java.util.Objects;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class CategoryIndicatorHelper {

    public ArrayList<MakeupPart3> categories = new ArrayList<>();
    public MakeupPart3 currentCategory;
    public FragmentContainerHelper commonPager;
    public CommonNavigator navigator;
    public TitleAdapter adapter;
    public IndicatorView selectedIndicator;
    public int normalColor;
    public int transparentColor;
    public TitleClickListener listener;
    /**
     * True by default, which gives drawable level 1 and the transparent starting text color. False
     * gives level 0 and the normal color.
     */
    public boolean followSelection = true;

    public CategoryIndicatorHelper(MagicIndicator magicIndicator) {
        this.commonPager = new FragmentContainerHelper(magicIndicator);
        // Selection moves animate over 300 ms.
        this.commonPager.scrollDuration = 300;
        this.navigator = new CommonNavigator(magicIndicator.getContext());
        // Title positions do not follow touch drags; the selection moves only through selectPage.
        this.navigator.setFollowTouch(false);
        this.navigator.setPreviewAdjacentTitle(true);
        this.adapter = this.new TitleAdapter();
        this.navigator.setAdapter(this.adapter);
        magicIndicator.setNavigator(this.navigator);
        this.normalColor = magicIndicator.getResources().getColor(R.color.beauty_theme_makeup_normal_text);
        this.transparentColor = magicIndicator.getResources().getColor(R.color.beauty_theme_makeup_transparent_text);
    }

    /**
     * Returns null instead of throwing for an index outside 0 to size-1, such as -1 or size.
     */
    public final MakeupPart3 getCategory(int index) {
        if (index >= 0 && index < this.categories.size()) {
            return this.categories.get(index);
        } else {
            return null;
        }
    }

    /**
     * -1 is ignored. Any other index is selected with false, while the click handler passes true.
     */
    public final void scrollToCategory(int categoryIndex) {
        if (categoryIndex != -1) {
            this.commonPager.selectPage(categoryIndex, false);
        }
    }

    public final class TitleAdapter extends CommonNavigatorAdapter {

        @Override
        public final IPagerIndicator getIndicator(Context context) {
            // The indicator is offset 8dp horizontally and drawn 2dp tall, both converted to
            // pixels.
            float margin = DensityUtils.dpToPxF(8.0F);
            // A new IndicatorView is created and stored on every call, so selectedIndicator always
            // refers to the latest one.
            selectedIndicator = new IndicatorView(context);
            selectedIndicator.setMode(3);
            selectedIndicator.setIndicatorHeight(DensityUtils.dpToPxF(2.0F));
            selectedIndicator.setXOffset(margin);
            selectedIndicator.setAdjacentGap(4);

            IndicatorView indicator = selectedIndicator;
            if (indicator != null) {
                Drawable indicatorDrawable = indicator.getIndicatorDrawable();
                // The level-list drawable is loaded only when the view has none. Its level then
                // picks which item is drawn.
                if (indicatorDrawable == null) {
                    indicatorDrawable = selectedIndicator.getResources().getDrawable(R.drawable.theme_makeup_category_select_indicator_level_list);
                    selectedIndicator.setIndicatorDrawable(indicatorDrawable);
                }

                if (followSelection) {
                    indicatorDrawable.setLevel(1);
                } else {
                    indicatorDrawable.setLevel(0);
                }

                selectedIndicator.invalidate();
            }

            return selectedIndicator;
        }

        @Override
        public final int getCount() {
            return categories.size();
        }

        @Override
        public final PageChangeListener getTitleView(Context context, final int i) {
            final MakeupPart3 part = categories.get(i);
            CommonPagerTitleView view = new CommonPagerTitleView(context);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    TitleClickListener clickListener = listener;
                    if (clickListener != null) {
                        int index = i;
                        MakeupPart3 cate = part;
                        CustomMakeupPanel panel = ((CustomMakeupPanel.PanelListener)clickListener).getOwner();
                        // Ignores the click when BaseActivity.isFastClick(300) reports true or
                        // when the category is already current.
                        if (!BaseActivity.isFastClick(300) && cate != panel.categoryHelper.currentCategory) {
                            // On a real change, the download tracker is reset and the panel shows
                            // the part before the strip animates to the index.
                            ConcreteDownloadTracker.getInstance().reset();
                            panel.showPart(index, cate);
                            CategoryIndicatorHelper helper = panel.categoryHelper;
                            Objects.requireNonNull(helper);
                            if (index != -1) {
                                helper.commonPager.selectPage(index, true);
                            }

                            // The custom category scrolls its own adapter to the selected item.
                            // Every other category scrolls the material panel.
                            boolean isSelectCustomCategory = cate == MakeupPart3.CUSTOM_CONCRETE;
                            if (isSelectCustomCategory) {
                                panel.customConcreteAdapter.scrollToSelected();
                            } else {
                                panel.materialPanel.scrollToSelected();
                            }
                        }

                    }
                }
            });
            view.setContentView(R.layout.selfie_custom_makeup_part_title);
            TextView partNameTv = (TextView)view.findViewById(R.id.part_name_tv);
            partNameTv.setText(part.getNameStringRes());
            // The starting color depends on followSelection. A TitleColorChanger is then attached
            // as the title's page-change listener.
            partNameTv.setTextColor(followSelection ? transparentColor : normalColor);
            TitleColorChanger changeListener = new TitleColorChanger(partNameTv);
            view.setOnPagerTitleChangeListener(changeListener);
            return view;
        }
    }

    public interface TitleClickListener {}
}

// Stand-in for MagicIndicator
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator): the mark
// under the selected title, told where the titles are and which is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}

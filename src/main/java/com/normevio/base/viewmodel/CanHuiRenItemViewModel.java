/*
 * Keeps display state for one item built from a tips bean: a shortened name, a mobile value, and
 * text size and spacing values picked by a large or compact flag.
 */
package com.normevio.base.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;

import com.normevio.base.BaseViewModel;
import com.normevio.base.data.CanHuiRenTipsBean;
import com.normevio.base.util.StringUtils;

public class CanHuiRenItemViewModel extends BaseViewModel {
    public ObservableField<String> titleObs = new ObservableField<>();
    public ObservableField<String> valueObs = new ObservableField<>();
    public ObservableBoolean isSelectObs = new ObservableBoolean();
    /**
     * These defaults match the large branch of setBean, which the constructor always calls.
     */
    public ObservableFloat txtSize = new ObservableFloat(15);
    public ObservableInt topSize = new ObservableInt(12);
    public ObservableInt bottomSize = new ObservableInt(16);
    public CanHuiRenItemViewModel(CanHuiRenTipsBean canHuiRenTipsBean, boolean largeSize) {
        setBean(canHuiRenTipsBean, largeSize);
    }

    private String truncateTitle(String title) {
        if (StringUtils.isEmptyOrWhitespace(title)) {
            return "";
        }
        // A name longer than five characters is cut. For example, a seven-character name keeps its
        // first five characters plus "...", while a name of exactly five stays whole.
        if (title.length() > 5) {
            // 截取前5个字符并添加"..."
            return title.substring(0, 5) + "...";
        } else {
            // 字符数量不超过5，直接返回原字符串
            return title;
        }
    }

    public void setBean(CanHuiRenTipsBean canHuiRenTipsBean, boolean largeSize) {
        // A blank or whitespace-only name becomes an empty title.
        titleObs.set(truncateTitle(StringUtils.valueOf(canHuiRenTipsBean.getName())));
        valueObs.set(StringUtils.valueOf(canHuiRenTipsBean.getMobile()));
        if (largeSize) {
            txtSize.set(15f);
            topSize.set(12);
            bottomSize.set(16);
        } else {
            // Compact mode uses 12 for the text size and 4 for both spacing values.
            txtSize.set(12f);
            topSize.set(4);
            bottomSize.set(4);
        }
    }

    @Override
    public void onInit() {

    }

    @Override
    public void onLoadData(Object object) {

    }

    @Override
    public void onReset() {

    }
}

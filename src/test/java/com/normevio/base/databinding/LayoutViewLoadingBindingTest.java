/*
 * Inflates layout_view_loading through data binding, binds an anonymous BaseLoadingViewModel to it
 * and steps the model through its page states. After each step, shown reduces the visibility of
 * the loading, no-data and no-network parts to a three-letter code, so each expected state is one
 * string.
 */
package com.normevio.base.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.normevio.base.BaseLoadingViewModel;
import com.normevio.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The checked-in loading binding follows its view model's page state. */
@RunWith(RobolectricTestRunner.class)
public class LayoutViewLoadingBindingTest {

    private LayoutViewLoadingBinding binding;

    /** loading, no data, no network: whether each part of the layout shows. */
    private String shown() {
        // Bindings apply lazily; without this the views would still show the state from before the
        // last view model call.
        binding.executePendingBindings();
        // Each part is judged by its container, the parent of a view the binding exposes; loading
        // also needs the progress view itself visible.
        View loading = (View) binding.progress.getParent();
        View noData = (View) binding.ivNoData.getParent();
        View noNet = (View) binding.tvNoNetName.getParent();
        return (loading.getVisibility() == View.VISIBLE && binding.progress.getVisibility() == View.VISIBLE ? "L" : "-")
                + (noData.getVisibility() == View.VISIBLE ? "D" : "-")
                + (noNet.getVisibility() == View.VISIBLE ? "N" : "-");
    }

    @Test
    public void switchesBetweenLoadingNoDataNoNetAndContent() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.layout_view_loading, null, false);
        assertNotNull(binding);
        // onInit and onLoadData stay empty because only the state methods are exercised.
        BaseLoadingViewModel viewModel = new BaseLoadingViewModel() {
            @Override
            public void onInit() {
            }

            @Override
            public void onLoadData(Object extra) {
            }
        };
        // Sets the no-data text, which is checked near the end.
        viewModel.initLoading("暂无活动");
        binding.setLoadingview(viewModel);

        // Before any state call no part of the layout shows.
        assertEquals("---", shown());
        viewModel.showLoadingVisible();
        assertEquals("L--", shown());
        viewModel.showNoData();
        assertEquals("-D-", shown());
        viewModel.showNoNet();
        assertEquals("--N", shown());
        viewModel.showContent();
        assertEquals("---", shown());

        // The no-data text is the one initLoading gave; the retry text under "no network" shows
        // loading again.
        viewModel.showNoNet();
        // Called only for its executePendingBindings, so the text read and the click below see the
        // no-network state.
        shown();
        // The no-data text is the second child (index 1) of the no-data container.
        assertEquals("暂无活动", ((android.widget.TextView) ((android.view.ViewGroup) binding.ivNoData.getParent()).getChildAt(1)).getText().toString());
        ((android.view.ViewGroup) binding.tvNoNetName.getParent()).getChildAt(1).performClick();
        assertEquals("L--", shown());
    }
}

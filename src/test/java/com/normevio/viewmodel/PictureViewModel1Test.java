package com.normevio.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.activity.ArticleDetailActivityTest;
import com.normevio.databinding.PictureBinding1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The picture story's page (PictureSayActivity1 waits for MainActivity, which it opens, to be in
 * the build): its binding and view model page through the story's pictures from the stand-in and
 * count a praise once.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureViewModel1Test {

    @Test
    public void pagesThroughThePicturesAndCountsAPraise() throws Exception {
        StandInServer server = StandInServer.startForApp();
        try {
            // setup() takes the activity through create, start and resume before its content is
            // replaced by the bound layout below.
            Activity activity = Robolectric.buildActivity(Activity.class, new Intent().putExtra("id", "6001")).setup().get();
            PictureBinding1 binding = DataBindingUtil.setContentView(activity, R.layout.activity_picturesay1);
            PictureViewModel1 viewModel = new PictureViewModel1(activity, false);
            viewModel.setmContentView(binding.llContentview);
            binding.setViewModel(viewModel);
            viewModel.onInit();
            // Polls until the pager has an adapter and the praise count reads "12", both of which
            // come from the loaded story, so the checks that follow see loaded data.
            ArticleDetailActivityTest.waitFor(() -> binding.vpPicturesay.getAdapter() != null && "12".equals(viewModel.praiseNum.get()));

            assertEquals(3, binding.vpPicturesay.getAdapter().getCount());
            assertEquals("1/3", viewModel.pageText.get());
            TextView caption = activity.findViewById(R.id.tvItemPicturesayContent);
            assertEquals("夜里十点，社区超市的自提柜前还有人排队。", caption.getText().toString());
            // Jumping to index 2 without animation shows the third of three pictures, so the page
            // text becomes "3/3": index plus one over the count.
            binding.vpPicturesay.setCurrentItem(2, false);
            assertEquals("3/3", viewModel.pageText.get());

            binding.tsBottomComment.ivFooterPraiseImg.performClick();
            // Waits for updatePraise to turn true after the click; the count is then one above the
            // loaded 12.
            ArticleDetailActivityTest.waitFor(viewModel.updatePraise::get);
            assertEquals("13", viewModel.praiseNum.get());
        } finally {
            server.stop();
            System.clearProperty("normevio.server");
        }
    }
}

package com.normevio.viewmodel;

/**
 * What ImagePagerViewModel asks of the picture gallery: save the picture shown, and leave with the
 * shrink-back animation.
 */
public interface ImagePagerViewModelContract {

    void savePicture();

    void exitTransAnim();
}

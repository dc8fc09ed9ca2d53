package com.normevio.viewmodel;

import java.util.ArrayList;

/**
 * What FeedBackViewModel asks of the feedback screen: the addresses of the pictures it holds.
 */
public interface FeedBackContract {

    ArrayList<String> getImages();
}

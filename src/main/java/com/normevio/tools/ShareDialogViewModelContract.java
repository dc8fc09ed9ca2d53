package com.normevio.tools;

import com.normevio.tools.bean.ShareEntry;

import java.util.List;

/**
 * What a share sheet's view model hands to its screen: the targets to show.
 */
public interface ShareDialogViewModelContract {
    void getData(List<ShareEntry> list);
}

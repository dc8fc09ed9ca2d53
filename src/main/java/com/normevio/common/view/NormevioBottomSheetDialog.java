/*
 * Dialog anchored to the bottom of the screen. The constructor applies the BottomDialogStyle
 * theme, pads the window's decor view by 15dp on the left, right and bottom, and stretches the
 * window to full width at the bottom centre.
 */
package com.normevio.common.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.normevio.common.R;
import com.normevio.common.utils.DisplayUtils;

public class NormevioBottomSheetDialog extends AppCompatDialog {

    private Context context;

    public NormevioBottomSheetDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        // The decor-view padding leaves a 15dp gap at the sides and bottom even though the width
        // is MATCH_PARENT; the top padding is zero.
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(DisplayUtils.dip2px(this.context, 15.0F), 0,
                DisplayUtils.dip2px(this.context, 15.0F), DisplayUtils.dip2px(this.context, 15.0F));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // setAttributes applies the width and gravity changes made to the attribute object.
        dialogWindow.setAttributes(lp);
    }

}

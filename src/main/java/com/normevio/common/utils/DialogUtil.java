/*
 * Shows a bottom-anchored comment or reply input dialog from one lazily created shared instance,
 * which keeps the dialog's views and the unsent draft in its fields. replyDialog inflates the
 * layout, creates the Dialog and shows it through showCustomDialog, then wires the text watcher,
 * the send button and the cancel handlers. Typing updates a count against 140, drawn in red
 * through getTextContent once exceeded, and saves the draft. Send checks the length and the
 * network before handing the loading view and the text to the caller's SendInterfance. Back,
 * cancel and dismissal go through dissMissDialog, which drops the views and the context but keeps
 * draftText, so the next replyDialog restores it.
 */
package com.normevio.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevio.common.Common;
import com.normevio.common.R;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.rx.RxManager;
import com.normevio.common.widget.BackEditText;

import java.lang.ref.WeakReference;

public class DialogUtil {
    /**
     * Hard cap: afterTextChanged deletes input that pushes the text past this length.
     */
    public static final int MAX_NUM_CAN_INPUT = 1000; //输入框可以输入的最大字数
    /**
     * Above this count the counter turns red and the send button refuses the text.
     */
    public static final int MAX_NUM_GO_COMMENT = 140; //评论最多限制  超过》标红
    public static final int MAX_NUM_GO_HEADLINE = 400;
    /**
     * Created on the first getInstance call and then shared, so every dialog opened through it
     * overwrites the same fields below.
     */
    private static DialogUtil instance;
    /**
     * Held weakly so the shared instance does not keep the caller's context reachable; it is
     * cleared in dissMissDialog.
     */
    private WeakReference<Context> contextRef;
    private Dialog dialog;
    private ConstraintLayout dialogLayout;
    private Button sendButton;
    private TextView cancelView;
    private LinearLayout loadingLayout;
    /**
     * Survives dissMissDialog so unsent text reappears on the next open; it is set to null only
     * when a send is handed to the callback.
     */
    private String draftText;
    private String contentType;


    public static DialogUtil getInstance() {
        if (instance == null) {
            instance = new DialogUtil();
        }
        return instance;
    }

    public void dissMissDialog() {
        // Dismiss first, while the reference is still set; the fields are nulled only after that.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (sendButton != null) {
            sendButton = null;
        }
        if (cancelView != null) {
            cancelView = null;
        }
        if (dialogLayout != null) {
            dialogLayout = null;
        }
        if (loadingLayout != null) {
            loadingLayout = null;
        }
        if (dialog != null) {
            dialog = null;
        }
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }

    }


    /**
     * Joins s1 and s2, colouring s1 red and s2 grey; e.g. s1 "152" and s2 "/140" give "152/140",
     * with red over 0–3 and grey over 3–7.
     */
    public SpannableStringBuilder getTextContent(Context context, String s1, String s2) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        String text = String.format("%s%s", s1, s2);
        SpannableString textSpannableString = new SpannableString(text);
        textSpannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSpannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_999999)), s1.length(), s1.length() + s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(textSpannableString);
        return sb;
    }

    //弹出初始化 展示
    public void replyDialog(final Context context, final String title, final String comment_reply, final SendInterfance sendInterface) {
        contextRef = new WeakReference<>(context);
        // Inflated without a parent; showCustomDialog later makes it the dialog's content.
        dialogLayout = (ConstraintLayout) LayoutInflater.from(contextRef.get()).inflate(R.layout.dialog_reply, null);
        dialog = new Dialog(contextRef.get(), R.style.inputDialog);
        dialog.setCancelable(true);
        // Needs dialog and dialogLayout to be set already; width 0 asks for the full display
        // width.
        showCustomDialog(Gravity.BOTTOM, 0);
        final BackEditText editText = (BackEditText) dialogLayout.findViewById(R.id.etCommentReply);
        final TextView countView = (TextView) dialogLayout.findViewById(R.id.tvCommentMaxText);
        sendButton = (Button) dialogLayout.findViewById(R.id.btnCommentSend);
        cancelView = (TextView) dialogLayout.findViewById(R.id.tvCancel);
        loadingLayout = (LinearLayout) dialogLayout.findViewById(R.id.llLoadingDialogReply);
        ImageView loadingImage = (ImageView) dialogLayout.findViewById(R.id.ivLoadingDialogReply);
        // On any dismissal, a "diss" event is posted through a fresh RxManager, which is then
        // cleared.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                RxManager rx = new RxManager();
                rx.post("diss", "diss");
                rx.clear();
                // The identity check stops a late dismissal of an earlier dialog from tearing down
                // a newer one that the shared fields now hold.
                if (dialog == DialogUtil.this.dialog) {
                    dissMissDialog();
                }
            }
        });
        // On back from the editor, a blur event is logged for the article or question screens when
        // text was entered; the dialog is then closed in every case.
        editText.setBackListener(new BackEditText.BackListener() {
            @Override
            public void back(TextView textView) {
                if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                    if ("article".equals(comment_reply)) {
                        //【文章评论框失焦】
                        new BFDUtils.BFDActionBuilder(contextRef.get())
                                .setArg1("ebrun-wenzhangxiangqingye")
                                .setArg2("评论框")
                                .setArg4("0")
                                .build("input_blur");

                    } else if ("question".equals(comment_reply)) {
                        //问答评论框失焦
                        new BFDUtils.BFDActionBuilder(contextRef.get())
                                .setArg1("ebrun-faxian-wenda-xiangqingye")
                                .setArg2("评论框")
                                .setArg4("0")
                                .build("input_blur");
                    }

                }
                dissMissDialog();
            }
        });
        sendButton.setEnabled(true);
        // Restores text left over from a dialog that was closed without sending.
        if (!TextUtils.isEmpty(draftText)) {
            editText.setText(draftText);
        }
        if (!TextUtils.isEmpty(title))
            editText.setHint(title);
        editText.requestFocus();
        int count = editText.getText().toString().length();
        if (count > 0) {
            sendButton.setEnabled(true);
        }
        // The initial counter already reflects a restored draft; e.g. 150 characters show
        // "150/140" with "150" in red.
        if (count > MAX_NUM_GO_COMMENT) {
            countView.setText(getTextContent(context, count + "", "/" + MAX_NUM_GO_COMMENT));
        } else {
            countView.setText(count + "/" + MAX_NUM_GO_COMMENT);
        }
        editText.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            // The latest sequence from onTextChanged, read back in afterTextChanged.
            private CharSequence text;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                text = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int count = editText.getText().toString().length();
                // The plain counter is set first and replaced by the red version below when the
                // length exceeds 140.
                countView.setText(count + "/" + MAX_NUM_GO_COMMENT);
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                draftText = editText.getText().toString();
                int length = text.length();
                if (text.length() > MAX_NUM_GO_COMMENT) {
                    countView.setText(getTextContent(contextRef.get(), count + "", "/" + MAX_NUM_GO_COMMENT));
                }
                // With no selection, this removes the single character before the cursor, undoing
                // the keystroke that went past 1000.
                if (text.length() > MAX_NUM_CAN_INPUT) {
                    s.delete(selectionStart - 1, selectionEnd);
                    editText.setTextKeepState(s);
                }
                if (!editText.getText().toString().trim().isEmpty()) {
                    sendButton.setEnabled(true);
                }
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed length is checked here, unlike the counter; e.g. 140 characters plus
                // a trailing space show red in the counter but still pass.
                if (editText.getText().toString().trim().length() > MAX_NUM_GO_COMMENT) {
                    ToastCommom.getToastCommom().toastShow(Common.getApplication(), "超过限制字数，请编辑后重发");
                } else {
                    // A hint starting with "回复" needs only non-blank text; any other hint needs at
                    // least 5 trimmed characters.
                    if (title != null && title.startsWith("回复")) {
                        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                            ToastCommom.getToastCommom().toastShow(Common.getApplication(), "您还什么都没写那");
                            return;
                        }
                    } else {
                        if (editText.getText().toString().trim().length() < 5 || TextUtils.isEmpty(editText.getText().toString().trim())) {
                            ToastCommom.getToastCommom().toastShow(Common.getApplication(), "评论不能少于5个字，多写点吧");
                            return;
                        }
                    }
                    // The draft is cleared and the button disabled before the hand-off, so a
                    // second tap cannot send the same text again; when offline the draft is kept.
                    if (CacheDataSource.isIsNetConnected()) {
                        draftText = null;
                        sendButton.setEnabled(false);
                        sendInterface.sendTodo(loadingLayout, editText.getText().toString());
                    } else {
                        ToastCommom.getToastCommom().toastShow(Common.getApplication(), context.getString(R.string.no_net));
                    }

                }
            }
        });
        cancelView.setOnClickListener((view) -> onCancelClick(view));
    }

    private void onCancelClick(View view) {
        dissMissDialog();
    }

    /**
     * The caller gets the loading layout so it can show progress, and the untrimmed text.
     */
    public interface SendInterfance {
        void sendTodo(LinearLayout lin, String content);
    }

    /**
     * show() runs before setContentView and the window attributes are changed; gravities other
     * than BOTTOM or CENTER leave the window's default in place.
     */
    public void showCustomDialog(int gravity, int width) {
        dialog.show();
        dialog.setContentView(dialogLayout);
        Window dialogWindow = dialog.getWindow();
        if (gravity == Gravity.BOTTOM) {
            dialogWindow.setGravity(Gravity.BOTTOM);
        } else if (gravity == Gravity.CENTER) {
            dialogWindow.setGravity(Gravity.CENTER);
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        if (width == 0) {
            lp.width = d.getWidth();
        } else {
            lp.width = width;
        }
        dialogWindow.setAttributes(lp);
    }

}

/*
 * Declares the binding for item_reply_me. It exposes the avatar image, the row root and three text
 * views (tvNickname, tvContent, tvBeReply), and holds the ReplyMeItemViewModel that the concrete
 * subclass renders into them. The static inflate and bind methods create a binding by inflating
 * that layout or attach one to an existing root view. Their shorter overloads use
 * DataBindingUtil's default component.
 */
package com.normevio.databinding;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.normevio.R;

/**
 * Binding of item_reply_me (variable replyMeItemViewModel: ReplyMeItemViewModel).
 */
public abstract class ReplyMeAdapterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.LinearLayout llReplyMeRoot;

  @NonNull
  public final android.widget.TextView tvBeReply;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvNickname;

  /**
   * Only the subclass setter writes this field, and it notifies BR.replyMeItemViewModel after each
   * write.
   */
  @Bindable
  protected com.normevio.viewmodel.ReplyMeItemViewModel mReplyMeItemViewModel;

  /**
   * The views arrive in field-name order, not layout order. The subclass picks each one from its
   * mapped slot.
   */
  protected ReplyMeAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAvatar,
      android.widget.LinearLayout llReplyMeRoot,
      android.widget.TextView tvBeReply,
      android.widget.TextView tvContent,
      android.widget.TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.llReplyMeRoot = llReplyMeRoot;
    this.tvBeReply = tvBeReply;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
  }

  public abstract void setReplyMeItemViewModel(@Nullable com.normevio.viewmodel.ReplyMeItemViewModel replyMeItemViewModel);

  @Nullable
  public com.normevio.viewmodel.ReplyMeItemViewModel getReplyMeItemViewModel() {
    return mReplyMeItemViewModel;
  }

  @NonNull
  public static ReplyMeAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReplyMeAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_reply_me and returns its binding typed as this class.
    return ViewDataBinding.<ReplyMeAdapterBinding>inflateInternal(inflater, R.layout.item_reply_me, root, attachToRoot, component);
  }

  public static ReplyMeAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReplyMeAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view as the root of item_reply_me. The cast relies
    // on the view coming from that layout.
    return (ReplyMeAdapterBinding)bind(component, view, R.layout.item_reply_me);
  }
}

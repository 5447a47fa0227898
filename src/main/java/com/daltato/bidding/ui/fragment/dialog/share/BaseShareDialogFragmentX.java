/*
 * Base class for share dialogs. Each channel button first checks that the needed app is installed,
 * then picks that channel's item from shareInfo. It fills shareData and shareChannel, runs the
 * subclass's prepareShare, and then hands both to the share SDK. The SDK callbacks are forwarded
 * to an optional ShareResultListener. onStart and onResult also dismiss the dialog. shareInfo has
 * to be set through setShareInfo before the dialog binds views or shares; if it is missing, every
 * share button returns silently.
 */
package com.daltato.bidding.ui.fragment.dialog.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import appcheck.ShareAppChecker;
import app.share.api.ShareHandler;
import app.share.api.ShareListener;
import app.share.data.LinkShareData;

import com.base.base.BaseDialogFragment;
import com.daltato.bidding.R;
import com.daltato.bidding.model.entity.ShareInfo;

import log.MessageToast;

import java.util.List;

/**
 * Base share dialog: each channel button checks that the app is installed and picks that channel's
 * item. It then builds the share data, runs prepareShare and calls the SDK.
 */
public abstract class BaseShareDialogFragmentX extends BaseDialogFragment {

    /**
     * 当前分享渠道：1 QQ，2 QQ空间，3 微信，4 朋友圈
     */
    protected int shareChannel;

    /**
     * Used by shareWithSdk only when getBaseActivity() returns null.
     */
    private Activity fallbackActivity;

    private HideListener listener;
    protected ShareResultListener shareResultListener;

    /**
     * These four fields are filled by setShareInfo. Subclasses read copyWritingList and lastTime
     * while binding their views.
     */
    protected ShareInfo shareInfo;
    protected List<ShareInfo.ContentBean> copyWritingList;
    protected int lastTime = 0;
    protected String shareText = "";

    /**
     * This field is written by setShareData and read by shareWithSdk, so setShareData must run
     * before each SDK call. Every shareTo method does it in that order.
     */
    private LinkShareData shareData;
    private ShareInfo.ShareDataItem currentRealShareDataItem;

    /**
     * Subclasses call this while binding views, so taps outside the dialog no longer close it.
     */
    protected void disableOutsideCancel(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The layout must contain all four ids. findViewById returns null for a missing id, and
     * setOnClickListener would then throw.
     */
    protected void bindShareButtons(Dialog dialog) {
        LinearLayout dialogWeChat = dialog.findViewById(R.id.dialog_we_chat);
        LinearLayout dialogWeChatCircle = dialog.findViewById(R.id.dialog_we_chat_circle);
        LinearLayout dialogQQ = dialog.findViewById(R.id.dialog_qq);
        LinearLayout dialogQzone = dialog.findViewById(R.id.dialog_qzone);
        dialogWeChat.setOnClickListener(this::onWechatClick);
        dialogWeChatCircle.setOnClickListener(this::onMomentsClick);
        dialogQQ.setOnClickListener(this::onQqClick);
        dialogQzone.setOnClickListener(this::onQqZoneClick);
    }

    /**
     * A null argument is ignored, so any earlier shareInfo is kept. Call this before the dialog is
     * shown, because subclasses read copyWritingList and lastTime in bindDialogViews.
     */
    public void setShareInfo(ShareInfo shareInfo) {
        if (shareInfo != null) {
            this.shareInfo = shareInfo;
            copyWritingList = shareInfo.getCopyWriting();
            lastTime = shareInfo.getLastTime();
        }
    }

    private void onWechatClick(View view) {
        shareToWechat();
    }

    private void onMomentsClick(View view) {
        shareToMoments();
    }

    private void onQqClick(View view) {
        shareToQq();
    }

    private void onQqZoneClick(View view) {
        shareToQqZone();
    }

    /**
     * prepareShare runs before the SDK share starts.
     */
    private void shareAndPrepare() {
        // prepareShare runs first, so a subclass can act before the SDK starts sharing.
        prepareShare();
        shareWithSdk();
    }

    protected void shareWithSdk() {
        // The share is skipped if there is neither a base activity nor a fallback activity.
        Activity act = (getBaseActivity() == null ? fallbackActivity : getBaseActivity());
        if (act == null) {
            return;
        }

        // shareChannel and shareData must already be set by a shareTo method. Cancel and error
        // only notify the listener and leave the dialog open. Start and result notify the listener
        // and then dismiss the dialog.
        ShareHandler.Factory.getInstance(requireActivity()).newShareBuilder()
                .setType(shareChannel)
                .setData(shareData)
                .setListener(new ShareListener() {
                    @Override
                    public void onCancel(int shareChannel) {
                        if (shareResultListener != null) {
                            shareResultListener.onCancelled(BaseShareDialogFragmentX.this);
                        }
                    }

                    @Override
                    public void onStart(int shareChannel) {
                        if (shareResultListener != null) {
                            shareResultListener.onStarted(BaseShareDialogFragmentX.this);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onError(int shareChannel, @NonNull String errorMsg) {
                        // 分享失败
                        if (shareResultListener != null) {
                            shareResultListener.onFailed(BaseShareDialogFragmentX.this);
                        }
                    }

                    @Override
                    public void onResult(int shareChannel) {
                        if (shareResultListener != null) {
                            shareResultListener.onResultReceived(BaseShareDialogFragmentX.this);
                        }
                        dismissDialog();
                    }
                })
                .share();
    }

    /**
     * 设置分享对象
     */
    private void setShareData(String shareLink, String shareTitle, String shareImg, String shareDesc) {
        // A relative path gets a fixed host prefixed, so "/a.png" becomes that host plus "/a.png".
        // A value starting with "https" already matches "http" and is left as it is.
        if (!shareImg.startsWith("http")) {
            shareImg = "http://cdn.example" + shareImg;
        }

        shareData = new LinkShareData(
                shareTitle,
                shareLink,
                shareDesc,
                shareImg);
    }

    protected void setShareChannel(int shareChannel) {
        this.shareChannel = shareChannel;
    }

    /**
     * 在分享之前的过程
     */
    abstract void prepareShare();

    /**
     * The install check comes first, so the "not installed" toast appears even when shareInfo or
     * the QQ item is missing. A missing shareInfo or item then returns without any message. The QQ
     * channel is 1.
     */
    public void shareToQq() {
        boolean installed = ShareAppChecker.instance.isQqInstalled(requireContext());
        if (installed) {
            if (shareInfo == null) {
                return;
            }
            if (shareInfo.getQq() == null) {
                return;
            }
            currentRealShareDataItem = shareInfo.getQq();
            ShareInfo.ShareDataItem item = currentRealShareDataItem;
            setShareData(item.getUrl(), item.getTitle(), item.getImg(), item.getDesc());
            setShareChannel(1);
            shareAndPrepare();
        } else {
            new MessageToast(getBaseActivity()).show("您未安装该软件");
        }
    }

    /**
     * Same flow as shareToQq, but with the QQ Zone install check and item, and channel 2.
     */
    public void shareToQqZone() {
        boolean installed = ShareAppChecker.instance.isQqZoneInstalled(requireContext());
        if (installed) {
            if (shareInfo == null) {
                return;
            }
            if (shareInfo.getQqZone() == null) {
                return;
            }
            currentRealShareDataItem = shareInfo.getQqZone();
            ShareInfo.ShareDataItem item = currentRealShareDataItem;
            setShareData(item.getUrl(), item.getTitle(), item.getImg(), item.getDesc());
            setShareChannel(2);
            shareAndPrepare();
        } else {
            new MessageToast(getBaseActivity()).show("您未安装该软件");
        }
    }

    /**
     * Same flow, with the WeChat install check and item, and channel 3.
     */
    public void shareToWechat() {
        boolean installed = ShareAppChecker.instance.isWeChatInstalled(requireContext());
        if (installed) {
            if (shareInfo == null) {
                return;
            }
            if (shareInfo.getWechat() == null) {
                return;
            }
            currentRealShareDataItem = shareInfo.getWechat();
            ShareInfo.ShareDataItem item = currentRealShareDataItem;
            setShareData(item.getUrl(), item.getTitle(), item.getImg(), item.getDesc());
            setShareChannel(3);
            shareAndPrepare();
        } else {
            new MessageToast(getBaseActivity()).show("您未安装该软件");
        }
    }

    /**
     * Moments uses the WeChat install check, since it is shared through WeChat. Its channel is 4.
     */
    public void shareToMoments() {
        boolean installed = ShareAppChecker.instance.isWeChatInstalled(requireContext());
        if (installed) {
            if (shareInfo == null) {
                return;
            }
            if (shareInfo.getMoments() == null) {
                return;
            }
            currentRealShareDataItem = shareInfo.getMoments();
            ShareInfo.ShareDataItem item = currentRealShareDataItem;
            setShareData(item.getUrl(), item.getTitle(), item.getImg(), item.getDesc());
            setShareChannel(4);
            shareAndPrepare();
        } else {
            new MessageToast(getBaseActivity()).show("您未安装该软件");
        }
    }

    /**
     * The hide listener runs on every dismissal, whether it comes from the close button, a share
     * start or a share result.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onHide();
        }
    }

    public void setOnHideListener(HideListener listener) {
        this.listener = listener;
    }

    public void setOnShareResultListener(ShareResultListener shareResultListener) {
        this.shareResultListener = shareResultListener;
    }

    public interface HideListener {
        void onHide();
    }

    /**
     * Each SDK callback maps to one method here: onStart to onStarted, onCancel to onCancelled,
     * onError to onFailed and onResult to onResultReceived.
     */
    public interface ShareResultListener {
        void onStarted(BaseShareDialogFragmentX dialog);

        void onCancelled(BaseShareDialogFragmentX dialog);//分享取消

        void onFailed(BaseShareDialogFragmentX dialog);//分享失败

        void onResultReceived(BaseShareDialogFragmentX dialog);
    }

}

/*
 * Shows a dialog with a WeChat id and a service phone number, both taken from the fragment
 * arguments. When the WeChat id is present, an instruction text with two coloured spans is built.
 * Tapping the tip copies the id to the clipboard and opens WeChat. When the id is absent, the
 * WeChat text, the tip and the divider are all hidden. The call button dials whichever number the
 * phone text was formatted with.
 */
package com.daltato.bidding.ui.fragment.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import app.ui.AppResources;
import app.ui.IntentBuilder;
import app.ui.SpanUtils;

import com.base.base.BaseDialogFragment;
import com.daltato.bidding.R;

import app.device.AppInfo;
import log.StringTool;

/**
 * 我们的联系方式弹窗
 */
public class ContactUsDialogFragment extends BaseDialogFragment {

    private String wechatNumber;
    private String servicePhone;
    private TextView wechatText, serviceText, callButton, wechatTip;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_contact_us_fragment;
    }

    @Override
    protected void bindDialogViews(Dialog dialog) {
        // If there are no arguments, both fields stay null and the "empty" branches below are
        // taken.
        if (getArguments() != null) {
            wechatNumber = getArguments().getString("KEY_DATA");
            servicePhone = getArguments().getString("KEY_DATA_2");
        }

        wechatText = dialog.findViewById(R.id.dialog_we_chat_text);
        wechatTip = dialog.findViewById(R.id.dialog_we_chat_tip);
        serviceText = dialog.findViewById(R.id.dialog_service_phone_text);
        callButton = dialog.findViewById(R.id.dialog_call_button);

        if (StringTool.isNotEmpty(wechatNumber)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("添加");
            // The id is shown with a coloured span built from the colour resource. null is passed
            // here as the click handler.
            builder.append(SpanUtils.createClickableSpanRes(wechatNumber, R.color.viewfinder_mask, null));
            builder.append("微信号，拉您进招标微信群，需要在");
            builder.append(SpanUtils.createClickableSpanRes("添加朋友-搜索框", R.color.viewfinder_mask, null));
            builder.append("中粘贴已复制微信号添加好友");
            wechatText.setText(builder, TextView.BufferType.SPANNABLE);
        } else {
            // The tip and the divider are hidden together with the text, so no WeChat section is
            // left showing.
            wechatText.setVisibility(View.GONE);
            wechatTip.setVisibility(View.GONE);
            dialog.findViewById(R.id.dialog_divider).setVisibility(View.GONE);
        }

        // The listener is still set when the tip is GONE. A GONE view cannot be tapped, so it does
        // nothing then.
        wechatTip.setOnClickListener(v -> copyWechatNumber(v));

        // When the phone number is empty, the label text itself becomes callNumber. It is then
        // both formatted into the text and passed to callPhone.
        String callNumber;
        if (StringTool.isNotEmpty(servicePhone)) {
            callNumber = servicePhone;
        } else {
            callNumber = "客服电话：";
        }
        serviceText.setText(AppResources.getFormattedString(R.string.dialog_cs_contactus_service_unit, callNumber));
        // The lambda captures callNumber. That is why the variable is assigned exactly once in
        // each branch and never changed, leaving it effectively final.
        callButton.setOnClickListener(v -> callServicePhone(callNumber, v));
    }

    private void callServicePhone(String callNumber, View v) {
        AppInfo.callPhone(getBaseActivity(), callNumber);
    }

    private void copyWechatNumber(View v) {
        ClipboardManager cm = (ClipboardManager) getBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The text copied to the clipboard is the raw WeChat id, so the user can paste it into
        // WeChat's add-friend search.
        ClipData mClipData = ClipData.newPlainText("text", wechatNumber);
        cm.setPrimaryClip(mClipData);
        IntentBuilder.create().openWeChat(getBaseActivity());
    }
}

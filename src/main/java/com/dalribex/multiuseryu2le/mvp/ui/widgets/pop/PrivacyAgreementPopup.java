/*
 * A centered privacy-notice popup whose buttons each close it and then call the caller's listener.
 * Its body text gets two tappable bracketed titles that open CommonAgentWebActivity with a type
 * key. XPopup inflates the layout returned by getImplLayoutId and then calls initPopupContent,
 * which first wires the buttons and then rebuilds the text with the spans.
 */
package com.dalribex.multiuseryu2le.mvp.ui.widgets.pop;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * <p>Description:隐私提示</p>
 */
public class PrivacyAgreementPopup extends CenterPopupView {
    /**
     * Either listener may be null, and then that button gets no click handler from this class.
     */
    private View.OnClickListener mSureListener, mCancelListener;
    private View mAgreeView, mRefuseView;

    public PrivacyAgreementPopup(Context context) {
        this(context, null, null);
    }

    /**
     * Arguments come in cancel-then-sure order, the reverse of the field order.
     */
    public PrivacyAgreementPopup(Context context, View.OnClickListener mCancelListener, View.OnClickListener mSureListener) {
        super(context);
        this.mSureListener = mSureListener;
        this.mCancelListener = mCancelListener;
    }

    private void initViews() {
        mAgreeView = findViewById(R.id.btn_sure);
        mRefuseView = findViewById(R.id.btn_cancel);
        if (mSureListener != null) {
            // Dismissing first closes the popup before the listener runs, even if the listener
            // starts another screen.
            mAgreeView.setOnClickListener(view -> {
                dismiss();
                mSureListener.onClick(view);
            });
        }
        if (mCancelListener != null) {
            mRefuseView.setOnClickListener(view -> {
                dismiss();
                mCancelListener.onClick(view);
            });
        }
    }

    private void parseContent() {
        TextView tvContent = findViewById(R.id.tv_content);

        String contentStr = tvContent.getText().toString();
        // Without LinkMovementMethod, taps never reach the ClickableSpan objects set below.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // 设置部分文字点击事件
        SpannableStringBuilder builder = new SpannableStringBuilder(contentStr);
        // Spans the first 《…》 pair; the +1 makes the end include the closing bracket. The text
        // must contain both brackets, since an index of -1 gives an invalid range and setSpan
        // throws.
        builder.setSpan(new CustomClickSpan(13), contentStr.indexOf("《"), contentStr.indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Spans the last 《…》 pair. With only one pair in the text, it covers the same range as the
        // span above.
        builder.setSpan(new CustomClickSpan(4), contentStr.lastIndexOf("《"), contentStr.lastIndexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(builder);
    }

    class CustomClickSpan extends ClickableSpan {
        /**
         * Stays -1 when the URL-only constructor is used, and that value is still sent as
         * "type_key".
         */
        private int urlKeyType = -1;
        private String webUrl = null;

        public CustomClickSpan(int type, String strUrl) {
            urlKeyType = type;
            webUrl = strUrl;
        }

        public CustomClickSpan(int type) {
            urlKeyType = type;
        }

        public CustomClickSpan(String strUrl) {
            webUrl = strUrl;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(getContext(), CommonAgentWebActivity.class);
            intent.putExtra("type_key", urlKeyType);
            // A null or empty URL adds no "url" extra, so the activity gets only the type key.
            if (webUrl != null && !webUrl.isEmpty()) {
                intent.putExtra("url", webUrl);
            }
            getContext().startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            // Link text uses the primary color and no underline, in place of the default link
            // style.
            ds.setUnderlineText(false);
        }
    }

    /**
     * 显示弹窗
     */
    public static void show(Context context, View.OnClickListener cancelListener, View.OnClickListener sureListener) {
        new XPopup
                .Builder(context)
                .Q(true)
                .asCustom(new PrivacyAgreementPopup(context, cancelListener, sureListener))
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_privacy_agreement;
    }

    @Override
    protected void initPopupContent() {
        // The superclass call must run first so the layout exists before findViewById is used in
        // the two calls below.
        super.initPopupContent();
        initViews();
        parseContent();
    }
}

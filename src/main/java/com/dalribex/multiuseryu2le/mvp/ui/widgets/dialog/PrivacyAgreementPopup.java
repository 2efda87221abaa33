/*
 * Shows a modal agreement popup whose text turns bracketed titles into links, and whose two
 * buttons report the user's choice. The constructor sets up a blurred, centred popup that ignores
 * outside taps and the back key, and stores the listeners. It then wires the buttons and builds
 * the links from the layout's own text. The static show() builds and displays the popup in one
 * call.
 */
package com.dalribex.multiuseryu2le.mvp.ui.widgets.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;

import razerdp.basepopup.BasePopupWindow;

@Deprecated
public class PrivacyAgreementPopup extends BasePopupWindow {
    private View mAgreeView, mRefuseView;
    private View.OnClickListener mSureListener, mCancelListener;

    public PrivacyAgreementPopup(Context context) {
        this(context, null, null);
    }

    private void initViews() {
        mAgreeView = findViewById(R.id.btn_sure);
        mRefuseView = findViewById(R.id.btn_cancel);

        // A null listener leaves that button with no handler from this class. With the
        // one-argument constructor neither button closes the popup, and since outside taps and
        // back are disabled, callers of that constructor must dismiss it themselves. When a
        // listener is set, dismiss() runs before it.
        if (mSureListener != null) {
            mAgreeView.setOnClickListener(click -> {
                dismiss();
                mSureListener.onClick(click);
            });
        }
        if (mCancelListener != null) {
            mRefuseView.setOnClickListener(click -> {
                dismiss();
                mCancelListener.onClick(click);
            });
        }
    }

    private void parseContent() {
        TextView tvContent = findViewById(R.id.tv_content);
        String content = tvContent.getText().toString();

        // Needed for ClickableSpan taps to be delivered; without it the links are drawn but do
        // nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The text must contain at least one 《 and one 》, or indexOf returns -1 and setSpan
        // rejects the range. The +1 stretches the exclusive end to include the closing bracket:
        // for "x《A》y《B》" the first span covers [1,4) and the second [5,8).
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(content);
        // First and last 《...》 title in the text become links to the web page types 13 and 4
        spannableBuilder.setSpan(new CustomClickSpan(13), content.indexOf("《"), content.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new CustomClickSpan(4), content.lastIndexOf("《"), content.lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableBuilder);
    }

    public static void show(Context context, View.OnClickListener cancelListener, View.OnClickListener sureListener) {
        new PrivacyAgreementPopup(context, cancelListener, sureListener).showPopupWindow();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_privacy_agreement);
    }

    /**
     * The listeners must be stored before initViews(), which reads them. parseContent() then reads
     * the text already present in the pop_privacy_agreement layout.
     */
    public PrivacyAgreementPopup(Context context, View.OnClickListener cancelListener, View.OnClickListener sureListener) {
        super(context);
        setBlurBackgroundEnable(true);
        setClipChildren(true);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        setBackPressEnable(false);

        mSureListener = sureListener;
        mCancelListener = cancelListener;

        initViews();
        parseContent();
    }

    /**
     * Custom the {@link ClickableSpan}
     */
    class CustomClickSpan extends ClickableSpan {
        /**
         * Stays -1 when the span is built from a URL alone, and that -1 is still sent as type_key.
         */
        private int urlKeyType = -1;
        private String webUrl = null;

        public CustomClickSpan(int type) {
            urlKeyType = type;
        }

        public CustomClickSpan(String url) {
            webUrl = url;
        }

        public CustomClickSpan(int type, String url) {
            urlKeyType = type;
            webUrl = url;
        }

        /**
         * Performs the click action associated with this span.
         */
        @Override
        public void onClick(@NonNull View view) {
            Intent intent = new Intent(getContext(), CommonAgentWebActivity.class);
            intent.putExtra("type_key", urlKeyType);
            // The url extra is added only for a non-empty URL. The spans created in this file pass
            // only a type, so they send only type_key.
            if (webUrl != null && !webUrl.isEmpty()) {
                intent.putExtra("url", webUrl);
            }
            getContext().startActivity(intent);
        }

        /**
         * Colours the text and draws it without underline.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint paint) {
            paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            paint.setUnderlineText(false);    //去掉下划线
        }
    }
}

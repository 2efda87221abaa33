// Stand-in for BasePopup (razerdp.basepopup): the members this app calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * A popup whose content view is made by {@link #onCreateContentView()} in the constructor (so a
 * subclass may look up its views right after {@code super(context)}), shown in an
 * {@link PopupWindow} over the activity: centred by default, at {@link #setPopupGravity} gravity,
 * or below an anchor view. Outside taps and back dismiss it unless turned off.
 */
public abstract class BasePopupWindow {
    private final Context context;
    private final View contentView;
    private final PopupWindow window;
    private int gravity = Gravity.CENTER;
    private boolean outSideDismiss = true;
    private boolean backPressEnable = true;

    public BasePopupWindow(Context context) {
        this.context = context;
        this.contentView = onCreateContentView();
        this.window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOnDismissListener(this::onDismiss);
    }

    /** The popup's content; subclasses usually return {@link #createPopupById(int)}. */
    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    public View getContentView() {
        return contentView;
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Called once the popup has gone away. */
    public void onDismiss() {
    }

    public Animation getDefaultAlphaAnimation(boolean in) {
        Animation a = in ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        a.setDuration(300);
        return a;
    }

    public Animation getDefaultScaleAnimation(boolean in) {
        Animation a = in ? new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                : new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(300);
        return a;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BasePopupWindow setClipChildren(boolean clip) {
        window.setClippingEnabled(clip);
        return this;
    }

    /** Opens the soft keyboard on the edit when the popup shows. */
    public BasePopupWindow setAutoShowInputMethod(EditText edit, boolean show) {
        window.setSoftInputMode(show ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        if (show && edit != null) {
            edit.requestFocus();
        }
        return this;
    }

    /**
     * Does nothing in this stub; in the library it blurs the background behind the popup.
     */
    public BasePopupWindow setBlurBackgroundEnable(boolean blur) {
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean dismiss) {
        this.outSideDismiss = dismiss;
        window.setOutsideTouchable(dismiss);
        return this;
    }

    /**
     * The argument is ignored here and the window is always touchable; in the library it decides
     * whether touches outside the popup reach the views below.
     */
    public BasePopupWindow setOutSideTouchable(boolean touchable) {
        window.setTouchable(true);
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean enable) {
        this.backPressEnable = enable;
        window.setFocusable(enable || !outSideDismiss);
        return this;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /** Shows the popup over the activity at the popup gravity. */
    public void showPopupWindow() {
        Activity activity = activity(context);
        if (activity == null) {
            throw new IllegalStateException("BasePopupWindow needs an Activity context");
        }
        startAnimation(onCreateShowAnimation());
        window.showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
    }

    /** Shows the popup below the anchor view. */
    public void showPopupWindow(View anchor) {
        startAnimation(onCreateShowAnimation());
        window.showAsDropDown(anchor);
    }

    public void dismiss() {
        startAnimation(onCreateDismissAnimation());
        window.dismiss();
    }

    public void dismissWithOutAnimate() {
        window.dismiss();
    }

    private void startAnimation(Animation animation) {
        if (animation != null) {
            contentView.startAnimation(animation);
        }
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

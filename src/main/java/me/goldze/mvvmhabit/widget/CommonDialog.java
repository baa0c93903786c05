/*
 * Shows a configurable confirm/cancel dialog fragment with an optional middle button, a corner
 * image button and content that can be tapped. Values come in two ways. The static create method
 * copies a Builder into a new instance and shows it at once. The chainable setters are followed by
 * showDialog. getLayoutId picks the layout from titleStyle. initView finds the views, sets which
 * buttons are visible and calls applyStyle for colors. onResume pushes the texts, attaches the
 * click listeners and, when cancelAble is false, blocks back and outside-touch dismissal. Each
 * text-button handler checks autoDismiss to decide whether to close the dialog after a click.
 */
package me.goldze.mvvmhabit.widget;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;

import me.goldze.mvvmhabit.R;

import util.StringUtils;

public class CommonDialog extends BaseDialogFragment {
    /**
     * Only these two values select a theme in applyStyle. Any other style value leaves the
     * layout's own colors and backgrounds untouched, and only the explicit overrides apply.
     */
    public static final int STYLE_DARK = 0x100;  //灰色主题风格
    public static final int STYLE_LIGHT = 0x200; //白色主题风格

    /**
     * initView tests only HIDE_CANCEL. HIDE_CONFIRM (2) and any other value take the branch that
     * shows both buttons.
     */
    public static final int HIDE_CANCEL = 1; //隐藏取消按钮样式
    public static final int HIDE_CONFIRM = 2;//预留隐藏确认按钮样式

    public int style = STYLE_DARK; //当前Dialog的样式
    /**
     * getLayoutId reads this: 0 picks dialog_common, and any other value picks dialog_common_2.
     */
    public int titleStyle; //当前dialog Title的样式 0.title在中间  1.title在顶端
    /**
     * The Builder's cancelAble starts as false, so create copies false unless cancelAble(true) was
     * called. Only instances configured through setters keep this true default.
     */
    public boolean cancelAble = true; //是否可以通过外部点击让 Dialog 消失
    public boolean titleTextStyle = false;//文字标题加粗
    /**
     * For the color fields here and below, 0 means "not set" and applyStyle skips them. The value
     * is a color int passed to setTextColor, not a resource id, despite the name.
     */
    @ColorInt
    public int titleTextColorRes = 0;// 标题字体颜色
    @ColorInt
    public int contentTextColorRes = 0;// 内容字体颜色
    public TextView tvTitle; //标题资源
    public String title;

    public TextView tvContent; //内容部分的Text文本资源
    public String content;
    public SpannableStringBuilder contentSpannable;

    public TextView tvCancel; //取消按钮资源
    public TextView tvMiddle; //中间按钮资源
    public TextView tvConfirm;//确定按钮资源
    /**
     * create replaces this with HIDE_CANCEL whenever the Builder's showCancel is false, whatever
     * hideType the Builder held.
     */
    public int hideType; //隐藏类型
    public ImageButton rightBtn;
    public int horizonColorRes = 0; // 横向分割线颜色

    public View horizonLine; // 水平分割线
    public View verticalLine, verticalLine2; // 垂直分割线

    public String cancelName; //取消按钮
    public String middleName;
    public String confirmName; //确定按钮
    public View.OnClickListener cancelListener; //取消按钮监听
    public View.OnClickListener middleListener;
    public View.OnClickListener confirmListener; //确定按钮监听
    public ConstraintLayout layoutContent;
    @ColorInt
    public int confirmTextColor;//确定按钮颜色
    @ColorInt
    public int cancelTextColor;//取消按钮颜色
    public View.OnClickListener contentListener; //内容部分监听事件
    public View.OnClickListener rightBtnClickListener;
    public DismissListener dismissListener2; // 取消弹窗监听
    /**
     * Copied from the Builder in create(), where it also defaults to true.
     */
    public boolean autoDismiss = true;//点击按钮后是否自动消失

    /**
     * The corner button is shown only when this drawable id is greater than 0. Otherwise initView
     * hides the button and clears its click handler.
     */
    @DrawableRes
    public int rightBtnRes;


    /**
     * 对外提供静态方法获取CommonDialog对象 ，并展示 Dialog
     *
     * @param fragmentManager FragmentManager
     * @param builder         {@link CommonDialog.Builder}
     * @return CommonDialog
     */
    public static CommonDialog create(FragmentManager fragmentManager, CommonDialog.Builder builder) {
        // Returns null without showing anything when either argument is null, so callers must
        // check the result before chaining setters.
        if (fragmentManager == null || builder == null) {
            return null;
        }
        CommonDialog fragment = new CommonDialog();
        fragment.title = builder.title;
        fragment.content = builder.content;
        fragment.contentSpannable = builder.contentSpannable;
        fragment.style = builder.style;
        fragment.titleStyle = builder.titleStyle;
        fragment.hideType = builder.hideType;

        // The Builder's comfirm-spelled fields feed the confirm fields. The Builder has no
        // middle-button values, so middleName and middleListener can only be set with setters on
        // the returned instance.
        fragment.confirmName = builder.comfirmName;
        fragment.cancelName = builder.cancelName;
        fragment.confirmListener = builder.comfirmListener;
        fragment.contentListener = builder.conContentListener;
        fragment.cancelListener = builder.cancelListener;
        fragment.cancelAble = builder.cancelAble;
        fragment.confirmTextColor = builder.comfirmTvColor;
        fragment.cancelTextColor = builder.cancelTvColor;
        fragment.rightBtnClickListener = builder.rightBtnClickListener;
        fragment.rightBtnRes = builder.rightBtnRes;
        fragment.dismissListener2 = builder.dismissListener;
        fragment.horizonColorRes = builder.horizonColorRes;
        fragment.titleTextStyle = builder.titleTextStyle;
        fragment.titleTextColorRes = builder.titleTextColorRes;
        fragment.contentTextColorRes = builder.contentTextColorRes;
        fragment.autoDismiss = builder.autoDismiss;
        // showCancel(false) wins over the Builder's hideType. For example, hideType(2) together
        // with showCancel(false) ends up as HIDE_CANCEL (1).
        if (!builder.showCancel) {
            fragment.hideType = HIDE_CANCEL;
        }
        // A null or empty tag falls back to "COMMON_DIALOG". showDialog uses the class name
        // instead, so the two paths register the fragment under different tags.
        fragment.show(fragmentManager, StringUtils.isEmpty(builder.tag) ? "COMMON_DIALOG" : builder.tag);
        return fragment;
    }

    /**
     * Each setter stores one field and returns this for chaining. None of them touches views
     * already on screen. Values are picked up when initView (hideType, style, colors) or onResume
     * (texts) next reads them.
     */
    public CommonDialog setAutoDismiss(boolean autoDismiss){
        this.autoDismiss = autoDismiss;
        return this;
    }
    public CommonDialog setCancelName(String cancelName) {
        this.cancelName = cancelName;
        return this;
    }

    public CommonDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public CommonDialog setComfirmName(String confirmName) {
        this.confirmName = confirmName;
        return this;
    }

    public CommonDialog setComfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public CommonDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CommonDialog setContentListener(View.OnClickListener contentListener) {
        this.contentListener = contentListener;
        return this;
    }

    public CommonDialog setContentSpannable(SpannableStringBuilder contentSpannable) {
        this.contentSpannable = contentSpannable;
        return this;
    }

    public CommonDialog setMiddleName(String middleName) {
        this.middleName = middleName;
        return this;
    }

    public CommonDialog setMiddleListener(View.OnClickListener middleListener) {
        this.middleListener = middleListener;
        return this;
    }




    public CommonDialog setDialogStyle(int style) {
        this.style = style;
        return this;
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setTitleStyle(int titleStyle) {
        this.titleStyle = titleStyle;
        return this;
    }

    /**
     * Tags the fragment with the fully qualified class name rather than create's "COMMON_DIALOG"
     * default.
     */
    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, getClass().getName());
    }

    @Override
    public int getAnimationRes() {
        return R.style.CommonDialogAnimation;
    }

    @Override
    public int getLayoutId() {
        //根据不同的标题设置，设置标题在中间，还是顶端
        return titleStyle == 0 ? R.layout.dialog_common : R.layout.dialog_common_2;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dismiss listener runs after the framework's dismiss handling and is optional. Like
        // that handling, it runs once per dismissal, though this method is reached twice.
        boolean handled = dismissHandled;
        // The flag is captured before super.onDismiss runs, so the check sees its value from
        // before this call's framework handling.
        super.onDismiss(dialog);
        if (!handled && dismissListener2 != null) {
            dismissListener2.onDismiss(dialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null or empty string leaves the layout's own text in place. Each text view therefore
        // shows its layout default unless a value was supplied.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        // When both content and contentSpannable are set, the spannable wins because it is applied
        // second. LinkMovementMethod makes any ClickableSpan inside it respond to taps.
        if (contentSpannable != null) {
            tvContent.setText(contentSpannable);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (!TextUtils.isEmpty(confirmName)) {
            tvConfirm.setText(confirmName);
        }
        if (!TextUtils.isEmpty(cancelName)) {
            tvCancel.setText(cancelName);
        }
        // The middle button and its second divider get their layout visibility unless middleName
        // is non-empty. Nothing here hides them again once shown.
        if (!TextUtils.isEmpty(middleName)) {
            tvMiddle.setText(middleName);
            tvMiddle.setVisibility(View.VISIBLE);
            verticalLine2.setVisibility(View.VISIBLE);
        }
        // Listeners are set on every resume, replacing the previous ones. The handlers read the
        // listener fields at click time, so later setter calls still take effect.
        setListeners();

        //设置 返回 和 点空白处不让 dismiss
        if (!cancelAble) {
            // These calls stop back presses and outside taps from cancelling. When cancelAble is
            // true this block is skipped and the dialog's cancel settings are left as they are.
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            // Returning true only for KEYCODE_BACK consumes the back key. Every other key returns
            // false and keeps its normal handling.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }

    @Override
    public void initView() {
        //初始化View
        tvTitle = findView(R.id.tv_title);
        tvContent = findView(R.id.tv_content);
        tvCancel = findView(R.id.tv_cancel);
        tvMiddle = findView(R.id.tv_middleBtn);
        tvConfirm = findView(R.id.tv_confirm);
        layoutContent = findView(R.id.lLay_content);
        rightBtn = findView(R.id.rightBtn);

        horizonLine = findView(R.id.horizonLine);
        verticalLine = findView(R.id.verticalLine);
        verticalLine2 = findView(R.id.verticalLine2);

        //根据隐藏类型设置按钮的显示

        if (hideType == HIDE_CANCEL) {
            // Only the cancel button and its divider are hidden. The confirm button is made
            // visible in both branches, so no hideType value hides it.
            tvCancel.setVisibility(View.GONE);
            if (verticalLine != null) {
                verticalLine.setVisibility(View.GONE);
            }
            tvConfirm.setVisibility(View.VISIBLE);
        } else {
            if (verticalLine != null) {
                verticalLine.setVisibility(View.VISIBLE);
            }
            tvCancel.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
        }
        if (rightBtn != null) {
            // The default rightBtnRes of 0 takes the else branch, which hides the corner button.
            if (rightBtnRes > 0) {
                rightBtn.setBackgroundResource(rightBtnRes);
                rightBtn.setVisibility(View.VISIBLE);
                if (rightBtnClickListener != null) {
                    // The corner button always dismisses after its listener runs, ignoring
                    // autoDismiss. If no listener was given, the button is visible but no click
                    // handler is set here.
                    rightBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rightBtnClickListener.onClick(v);
                            dismissAllowingStateLoss();
                        }
                    });
                }
            } else {
                rightBtn.setVisibility(View.GONE);
                rightBtn.setOnClickListener(null);
            }
        }
        //设置dialog 的 样式
        applyStyle();
    }


    /**
     * 根据不同的Style 设置不同的样式
     */
    public final void applyStyle() {
        // Theme colors are applied first and the explicit overrides after them, so a configured
        // confirm, cancel, title or content color always wins. Neither theme sets the confirm text
        // color.
        if (style == STYLE_DARK) {
            //灰色主题
            int backgroundColor = getContext().getResources().getColor(R.color.divide_line);
            if (horizonLine != null) {
                horizonLine.setBackgroundColor(backgroundColor);
            }
            if (verticalLine != null) {
                verticalLine.setBackgroundColor(backgroundColor);
            }
            if (verticalLine2 != null) {
                verticalLine2.setBackgroundColor(backgroundColor);
            }

            tvTitle.setTextColor(Color.WHITE);
            tvContent.setTextColor(Color.WHITE);
            tvCancel.setTextColor(Color.WHITE);
            if (tvMiddle != null) {
                tvMiddle.setTextColor(Color.WHITE);
            }
            layoutContent.setBackgroundResource(R.drawable.tv_bg_less_round_rectangle);
        } else if (style == STYLE_LIGHT) {
            //白色主题
            int backgroundColor = getContext().getResources().getColor(R.color.gray);
            if (horizonLine != null) {
                horizonLine.setBackgroundColor(backgroundColor);
            }
            if (verticalLine != null) {
                verticalLine.setBackgroundColor(backgroundColor);
            }
            if (verticalLine2 != null) {
                verticalLine2.setBackgroundColor(backgroundColor);
            }
            tvTitle.setTextColor(getResources().getColor(R.color.text_color_gray));
            tvContent.setTextColor(getResources().getColor(R.color.text_color_gray));
            tvCancel.setTextColor(getResources().getColor(R.color.text_color_gray));
            if (tvMiddle != null) {
                tvMiddle.setTextColor(getResources().getColor(R.color.text_color_gray));
            }
            layoutContent.setBackgroundResource(R.drawable.bg_white_radius_5);
        }
        // setBackgroundResource here replaces the theme color set above on horizonLine with the
        // given resource.
        if (horizonColorRes > 0) {
            horizonLine.setBackgroundResource(horizonColorRes);
        }
        // 0 is the unset marker. comfirmTvColor(Color.RED) stores 0xFFFF0000, which is non-zero
        // and applied. Color.TRANSPARENT stores 0 and is ignored, so a fully transparent text
        // color cannot be set this way.
        if (confirmTextColor != 0) {
            tvConfirm.setTextColor(confirmTextColor);
        }
        if (cancelTextColor != 0) {
            tvCancel.setTextColor(cancelTextColor);
        }
        // Bold is faked through the text paint. A false value leaves the paint as it is rather
        // than clearing bold set elsewhere.
        if (titleTextStyle) {
            tvTitle.getPaint().setFakeBoldText(true);
        }
        if (titleTextColorRes != 0) {
            tvTitle.setTextColor(titleTextColorRes);
        }
        if (contentTextColorRes != 0) {
            tvContent.setTextColor(contentTextColorRes);
        }
    }

    /**
     * 设置按钮的隐藏类型
     *
     * @param hideType {@link #HIDE_CANCEL} 为隐藏取消按钮
     */
    public CommonDialog setHideType(int hideType) {
        // initView reads this value, so it only matters if set before the views are set up.
        this.hideType = hideType;
        return this;
    }

    /**
     * 设置各按钮与内容部分的点击监听
     */
    public void setListeners() {
        //设置按钮监听
        tvCancel.setOnClickListener(new View.OnClickListener() {
            // Cancel requests the dismiss first and then calls cancelListener. Confirm and middle
            // call their listener first and dismiss afterwards. dismissAllowingStateLoss does not
            // throw if the state has already been saved.
            @Override
            public void onClick(View v) {
                if(isAutoDismiss(CommonDialog.this)){
                    dismissAllowingStateLoss();
                }
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                // With autoDismiss false the dialog stays open after the click, and the listener
                // must close it itself.
                if(isAutoDismiss(CommonDialog.this)){
                    dismissAllowingStateLoss();
                }
            }
        });
        if (tvMiddle != null) {
            tvMiddle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (middleListener != null) {
                        middleListener.onClick(v);
                    }
                    if(isAutoDismiss(CommonDialog.this)){
                        dismissAllowingStateLoss();
                    }
                }
            });
        }
        // A content click handler is installed even when contentListener is null. In that case a
        // tap on the content does nothing.
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentListener != null) {
                    contentListener.onClick(v);
                }
            }
        });
    }

    /**
     * Set through the Builder only. onDismiss calls it after the framework's dismiss handling,
     * passing the same DialogInterface.
     */
    public interface DismissListener {
        void onDismiss(DialogInterface dialog);
    }


    /**
     * Holds values until create copies them into a new fragment. Its defaults differ from the
     * fragment's: cancelAble starts false, while showCancel and autoDismiss start true and style
     * starts as STYLE_DARK.
     */
    public static class Builder implements Serializable {
        private String tag;
        private String title;
        private String content;
        private boolean showCancel = true;
        private boolean cancelAble;
        private boolean autoDismiss = true;
        private String comfirmName;
        private String cancelName;
        private int hideType;
        private View.OnClickListener conContentListener;
        private View.OnClickListener cancelListener;
        private View.OnClickListener comfirmListener;
        private SpannableStringBuilder contentSpannable;
        private int style = STYLE_DARK;
        private int titleStyle;
        private int comfirmTvColor = 0;
        private int cancelTvColor = 0;
        public View.OnClickListener rightBtnClickListener;
        @DrawableRes
        private int rightBtnRes;
        private int horizonColorRes;
        private boolean titleTextStyle;
        @ColorInt
        public int titleTextColorRes = 0;
        @ColorInt
        public int contentTextColorRes = 0;

        public DismissListener dismissListener; // 取消弹窗监听



        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder cancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        public Builder cancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder cancelName(String cancelName) {
            this.cancelName = cancelName;
            return this;
        }
        public Builder cancelTvColor(@ColorInt int cancelTvColor) {
            this.cancelTvColor = cancelTvColor;
            return this;
        }

        public Builder comfirmListener(View.OnClickListener comfirmListener) {
            this.comfirmListener = comfirmListener;
            return this;
        }

        public Builder comfirmName(String comfirmName) {
            this.comfirmName = comfirmName;
            return this;
        }
        public Builder comfirmTvColor(@ColorInt int comfirmTvColor) {
            this.comfirmTvColor = comfirmTvColor;
            return this;
        }

        public Builder conContentListener(View.OnClickListener conContentListener) {
            this.conContentListener = conContentListener;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * Takes precedence over content when both are set, because onResume applies the spannable
         * second.
         */
        public Builder contentSpannel(SpannableStringBuilder contentSpannable) {
            this.contentSpannable = contentSpannable;
            return this;
        }

        public Builder contentTextColorRes(@ColorInt int contentTextColorRes) {
            this.contentTextColorRes = contentTextColorRes;
            return this;
        }
        public Builder dismissListener(DismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder hideType(int hideType) {
            this.hideType = hideType;
            return this;
        }

        public Builder horizonColorRes(int horizonColorRes) {
            this.horizonColorRes = horizonColorRes;
            return this;
        }
        /**
         * Only a value above 0 makes the corner button visible.
         */
        public Builder rightBtnBackgroundRes(@DrawableRes int rightBtnRes) {
            this.rightBtnRes = rightBtnRes;
            return this;
        }

        public Builder rightBtnClickListener(View.OnClickListener rightBtnClickListener) {
            this.rightBtnClickListener = rightBtnClickListener;
            return this;
        }

        public Builder showCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        /**
         * A null or empty tag makes create use "COMMON_DIALOG".
         */
        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }



        /**
         * The default 0 chooses dialog_common, and any other value chooses dialog_common_2.
         */
        public Builder titleStyle(int titleStyle) {
            this.titleStyle = titleStyle;
            return this;
        }
        public Builder titleTextColorRes(@ColorInt int titleTextColorRes) {
            this.titleTextColorRes = titleTextColorRes;
            return this;
        }

        public Builder titleTextStyle(boolean titleTextStyle) {
            this.titleTextStyle = titleTextStyle;
            return this;
        }
    }

    /**
     * Reads the instance field each time. The button handlers call this with CommonDialog.this, so
     * setAutoDismiss takes effect on the next click even while the dialog is showing.
     */
    public static boolean isAutoDismiss(CommonDialog dialog) {
       return dialog.autoDismiss ;
    }
}

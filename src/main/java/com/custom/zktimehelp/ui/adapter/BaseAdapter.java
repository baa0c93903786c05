/*
 * Provides a data-binding RecyclerView adapter base that keeps a raw item list and swaps in a
 * single empty row when that list is empty. Subclasses supply getItemLayoutId and bindItem.
 * onCreateViewHolder inflates that layout, or empty_view, into a BaseViewHolder. onBindViewHolder
 * either styles the empty row or wires a click that runs selectItem then performItemClick before
 * calling bindItem. Every list mutator ends in refreshData, which recomputes emptyState, and
 * getItemCount, getItemViewType, the grid span lookup and the staggered full-span setting all read
 * that flag. Animations are picked by the layout manager cached on the first view-holder creation.
 */
package com.custom.zktimehelp.ui.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.DebounceClickListener;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.EmptyViewBinding;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

/**
 * 通用的RecyclerView适配器基类，提供数据列表管理和绑定功能。
 * 使用泛型支持不同类型的数据绑定，简化Adapter的创建。
 *
 * @param <T> 绑定的视图布局类型，必须继承 {@link ViewDataBinding}。
 */
public abstract class BaseAdapter<T extends ViewDataBinding> extends
        RecyclerView.Adapter {

    /**
     * 上下文对象，用于访问资源和系统服务。
     */
    public Context context;

    /**
     * 存储数据的列表。
     */
    public List items;

    /**
     * 当前视图绑定对象，采用ViewDataBinding基类，兼容不同类型的布局。
     */
    public ViewDataBinding currentBinding;

    /**
     * 列表项点击事件的监听器。
     */
    public OnItemClickListener onItemClickListener;

    /**
     * 列表项长按事件的监听器。
     */
    public OnItemLongClickListener onItemLongClickListener;

    /** 空视图类型的常量。 */
    public static final int EMPTY_VIEW_TYPE = Integer.MIN_VALUE; // 使用非0值作为空视图类型

    /** 最近一次创建 ViewHolder 时的父视图。 */
    public ViewGroup parentView;

    /** 当前空视图的状态标志。 */
    public int emptyState = 0;

    /** 空视图的默认文本。 */
    public String emptyText = "暂无数据下拉刷新";

    /** 空视图的默认文本颜色。 */
    public int emptyTitleColor;

    /** 空视图按钮的文本颜色。 */
    public int emptySubtitleColor;

    /** 控制空视图是否显示的标志。 */
    public boolean emptyVisible = true;

    /** 空视图按钮的文本。 */
    public String emptyButtonText = "";

    /** 空视图图片资源的Drawable对象。 */
    public Drawable emptyDrawable;

    /** 控制空视图是否显示图片的标志。 */
    public boolean emptyShowImage = true;

    /** 是否启用空视图按钮高亮功能。 */
    public boolean emptyButtonHighlighted;

    /** 标签。 */
    public String tag;

    /** 控制列表项是否可选择的标志。 */
    public boolean selectable = false;

    /** 当前选中项的位置。 */
    public int selectedPosition = 0;

    /** 上一个选中项的位置。 */
    public int previousPosition = 0;

    /** 控制列表项动画是否启用的标志。 */
    public boolean animationEnabled = false;

    public boolean animationPending = false;

    /** 列表项布局管理器对象，用于管理列表项的布局和滚动等行为。 */
    public RecyclerView.LayoutManager layoutManager;

    /**
     * 构造函数。
     *
     * @param context 用于访问资源和系统服务的上下文
     */
    public BaseAdapter(Context context) {
        this.context = context;
        // emptyState starts at 0, so until refreshData or refreshItem runs, an empty adapter
        // reports zero rows rather than the empty row.
        items = new ArrayList<>();
        // Both empty-view text colors start from the same grey resource.
        emptySubtitleColor = emptyTitleColor = context.getResources().getColor(R.color.text_grey);
    }

    /**
     * 创建 RecyclerView.ViewHolder。
     *
     * @param parent   父 ViewGroup
     * @param viewType 表示要绑定的项类型的整数
     * @return ViewHolder
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Remembered so restartLayoutAnimation can reach the RecyclerView later; it stays null
        // until the first view holder is created.
        parentView = parent;
        // The parent passed here is the RecyclerView the adapter is attached to, which is why the
        // cast holds.
        RecyclerView recyclerView = (RecyclerView) parent;
        setupLayoutManager(recyclerView);

        // The empty row uses the shared empty_view layout, and every other row uses the single
        // getItemLayoutId layout, so a subclass has one item layout.
        if (viewType == EMPTY_VIEW_TYPE) {
            return createViewHolder(R.layout.empty_view, parent);
        }
        return createViewHolder(getItemLayoutId(), parent);
    }

    /**
     * 创建 ViewHolder。
     */
    public BaseViewHolder createViewHolder(int layoutId, @Nullable ViewGroup parent) {
        ViewDataBinding binding = inflateBinding(layoutId, parent);
        return new BaseViewHolder(binding);
    }

    /**
     * 膨胀布局文件。
     */
    public ViewDataBinding inflateBinding(int layoutId, @Nullable ViewGroup parent) {
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, parent, shouldAttachToRoot());
    }

    /**
     * 获取布局加载器。
     */
    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    /**
     * 配置布局管理器。
     */
    public final void setupLayoutManager(RecyclerView recyclerView) {
        // The layout manager is captured once, so one set on the RecyclerView later is not picked
        // up by this method, the span lookup or the animation choice.
        if (layoutManager != null) return;

        layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, each data row takes 1 column and the empty row takes
                    // 3, so it fills the width. emptyState is read on every call, so the lookup
                    // follows later refreshes.
                    return emptyState != EMPTY_VIEW_TYPE ? 1 : gridManager.getSpanCount();
                }
            });
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
        }
    }

    /**
     * 绑定数据到 ViewHolder。
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW_TYPE) {
            BaseViewHolder viewHolder = (BaseViewHolder) holder;
            ((EmptyViewBinding) viewHolder.binding).titleView.setTextColor(emptyTitleColor);
            ((EmptyViewBinding) viewHolder.binding).subtitleView.setTextColor(emptySubtitleColor);

            // The title and the button text are replaced only when non-empty; otherwise the text
            // from the empty_view layout stays.
            if (!StringUtils.isEmpty(this.emptyText)) {
                ((EmptyViewBinding) viewHolder.binding).setTitle(this.emptyText);
            }

            if (emptyShowImage) {
                // With emptyShowImage on and no drawable set, the layout's own image is shown.
                if (emptyDrawable != null)
                    ((EmptyViewBinding) viewHolder.binding).imgEmpty.setImageDrawable(emptyDrawable);
                ((EmptyViewBinding) viewHolder.binding).imgEmpty.setVisibility(View.VISIBLE);
            } else {
                ((EmptyViewBinding) viewHolder.binding).imgEmpty.setVisibility(View.GONE);
            }

            ((EmptyViewBinding) viewHolder.binding).getRoot().setVisibility(emptyVisible ? View.VISIBLE : View.GONE);

            // 高亮按钮文本
            if (emptyButtonHighlighted) {
                ((EmptyViewBinding) viewHolder.binding).subtitleView.setHintTextColor(Color.WHITE);
                ((EmptyViewBinding) viewHolder.binding).subtitleView.setTextColor(Color.WHITE);
                ((EmptyViewBinding) viewHolder.binding).subtitleView.setBackgroundResource(R.drawable.shape_red_solid_radius_bg);
            } else {
                ((EmptyViewBinding) viewHolder.binding).subtitleView.setTextColor(Color.parseColor("#ff333333"));
                ((EmptyViewBinding) viewHolder.binding).subtitleView.setBackgroundResource(0);
            }
            if (!StringUtils.isEmpty(emptyButtonText)) {
                ((EmptyViewBinding) viewHolder.binding).setSubtitle(emptyButtonText);
            }

            // Listeners are reset on every bind because holders are recycled. In the empty state
            // the only position is 0.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(items, position);
                    }
                    // Returning true consumes the long press even with no listener, so the click
                    // listener does not also fire.
                    return true;
                }
            });
            holder.itemView.setOnClickListener(new DebounceClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    if (onItemClickListener != null) {
                        // currentBinding is set before the callback so the listener can read the
                        // tapped row's views.
                        currentBinding = ((BaseViewHolder) holder).binding;
                        if (holder.getItemViewType() == EMPTY_VIEW_TYPE) {
                            onItemClickListener.onEmptyClick();
                        }
                    }
                }
            });

            // Returning here keeps the empty holder away from bindItem, which would index into an
            // empty list.
            return;
        }

        holder.itemView.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // Selection is updated before the listener runs, so isSelected already reports the
                // tapped row inside onItemClick.
                selectItem(position);
                performItemClick(v, holder, position);
            }
        });

        // Unchecked cast: the holder's binding is whatever getItemLayoutId inflated, so T must
        // match that layout.
        bindItem((BaseViewHolder<T>) holder, position);
    }

    /**
     * 选择项。
     */
    public void selectItem(int position) {
        // With selectable off, a tap leaves selectedPosition and previousPosition unchanged.
        if (!selectable) return;
        selectedPosition = position;
        notifyItemChanged(position);
        // Example: with previousPosition 0, tapping row 2 rebinds rows 2 and 0 and sets
        // previousPosition to 2. Tapping the same row again notifies it twice. A previousPosition
        // of -1 skips rebinding an old row.
        if (previousPosition > -1) {
            notifyItemChanged(previousPosition);
        }
        previousPosition = position;
    }

    /**
     * 执行项点击。
     */
    public final void performItemClick(View v, RecyclerView.ViewHolder holder, int position) {
        if (onItemClickListener != null) {
            currentBinding = ((BaseViewHolder) holder).binding;
            onItemClickListener.onItemClick(items, position);
        }
    }

    /**
     * 是否为选中项。
     */
    public boolean isSelected(int position) {
        // selectedPosition starts at 0, so row 0 reports selected before any tap.
        return selectedPosition == position;
    }

    /**
     * 设置数据。
     */
    public void setItems(List items) {
        // The caller's list is kept by reference, so later changes the caller makes to it show
        // after the next refresh. A null list yields the empty row.
        this.items = items;
        refreshData();
    }

    /**
     * 添加项。
     */
    public void addItem(Object obj) {
        if (items == null) {
            items = new ArrayList();
        }
        items.add(obj);
        refreshData();
    }

    /**
     * 移除项。
     */
    public void removeItem(Object obj) {
        if (items == null) {
            return;
        }
        // remove(Object) drops the first element equal to obj. The adapter still refreshes when
        // nothing matched.
        items.remove(obj);
        refreshData();
    }

    /**
     * 清除所有项。
     */
    public void clearItems() {
        if (items == null) {
            return;
        }
        items.clear();
        refreshData();
    }

    /**
     * 移除指定位置的项。
     */
    public void removeAt(int position) {
        if (items == null) {
            return;
        }
        // With a raw List, an int argument picks remove(int), which throws
        // IndexOutOfBoundsException for a position outside the list.
        items.remove(position);
        refreshData();
    }

    /**
     * 添加项。
     */
    public void addItems(List list) {
        if (items == null) {
            items = new ArrayList();
        }
        // A null or empty input returns before any refresh, even when items was just created
        // above.
        if (list == null || list.isEmpty()) {
            return;
        }
        items.addAll(list);
        refreshData();
    }

    /**
     * 追加项。只通知新插入的范围，减少不必要的刷新。
     */
    public void appendItems(List list) {
        if (items == null) {
            items = new ArrayList();
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        int start;
        // Both branches yield the old size. Example: with 5 items, appending 3 inserts at
        // positions 5 to 7.
        if (!items.isEmpty()) {
            start = items.size();
        } else {
            start = 0;
        }
        items.addAll(list);
        // The empty row is replaced rather than added to, so leaving the empty state needs a full
        // refresh.
        if (emptyState == EMPTY_VIEW_TYPE) {
            // emptyState still holds its value from before the append here, since updateEmptyState
            // has not run yet, and refreshData now resets it to 0.
            refreshData();
            return;
        }
        // This path leaves emptyState at 0, which is still correct because the list only grew.
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * 获取项数量。空状态时返回 1，用于显示空视图。
     */
    @Override
    public int getItemCount() {
        if (emptyState == EMPTY_VIEW_TYPE) {
            // One row regardless of items, so the empty view has a slot to bind into.
            return 1;
        }
        return items == null ? 0 : items.size();
    }

    /**
     * 获取项类型。空状态时返回空视图类型。
     */
    @Override
    public int getItemViewType(int position) {
        if (emptyState == EMPTY_VIEW_TYPE) {
            return EMPTY_VIEW_TYPE;
        }
        // The default type for data rows is 0, which never equals EMPTY_VIEW_TYPE.
        return super.getItemViewType(position);
    }

    /**
     * 刷新数据。
     */
    public void refreshData() {
        // emptyState must be updated before the notify, because RecyclerView re-queries
        // getItemCount and getItemViewType from it.
        updateEmptyState();
        notifyDataSetChanged();
    }

    /**
     * 刷新项。
     */
    public void refreshItem(int position) {
        updateEmptyState();
        notifyItemChanged(position);
    }

    /**
     * 更新空状态。
     */
    public final void updateEmptyState() {
        // A null list and an empty list both count as empty.
        if (items == null || items.isEmpty()) {
            emptyState = EMPTY_VIEW_TYPE;
        } else {
            emptyState = 0;
        }
    }

    /**
     * 设置标签。
     */
    public BaseAdapter setTag(String tag) {
        this.tag = tag;
        // The empty-view setters take effect on the next bind of the empty row. setEmptyDrawable
        // and setEmptyButtonHighlighted return nothing, so they cannot be chained.
        return this;
    }

    /**
     * 设置空视图标题颜色。
     */
    public BaseAdapter setEmptyTitleColor(@ColorInt int emptyTitleColor) {
        this.emptyTitleColor = emptyTitleColor;
        return this;
    }

    /**
     * 设置空视图按钮文本。
     */
    public BaseAdapter setEmptyButtonText(String emptyButtonText) {
        this.emptyButtonText = emptyButtonText;
        return this;
    }

    /**
     * 设置空视图图片。
     */
    public void setEmptyDrawable(Drawable emptyDrawable) {
        this.emptyDrawable = emptyDrawable;
    }

    /**
     * 设置空视图文本。
     */
    public BaseAdapter setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        return this;
    }

    /**
     * 设置空按钮是否高亮。
     */
    public void setEmptyButtonHighlighted(boolean emptyButtonHighlighted) {
        this.emptyButtonHighlighted = emptyButtonHighlighted;
    }

    /**
     * 空按钮是否高亮。
     */
    public boolean isEmptyButtonHighlighted() {
        return emptyButtonHighlighted;
    }

    /**
     * 设置点击监听器。
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * 设置长按事件监听器。
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /**
     * 设置是否显示空视图图片。
     */
    public BaseAdapter setEmptyShowImage(boolean emptyShowImage) {
        this.emptyShowImage = emptyShowImage;
        return this;
    }

    /**
     * 布局动画运行标志。
     */
    public boolean layoutAnimationRunning = false;

    /**
     * 启动布局动画。
     */
    public void startLayoutAnimation(RecyclerView recyclerView) {
        Animation animation;
        // GridLayoutManager extends LinearLayoutManager, so the grid check must come before the
        // linear one or grids would get the linear animation. Any other manager gets no animation.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            animation = AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.recyclerview_item_show_scale);
        } else if (layoutManager instanceof GridLayoutManager) {
            animation = AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.recyclerview_item_show_scale);
        } else if (layoutManager instanceof LinearLayoutManager) {
            animation = AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.recyclerview_item_show);
        } else {
            return;
        }

        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // The delay is a fraction of the animation duration between the starts of successive
        // children.
        controller.setDelay(0.2f);
        recyclerView.setLayoutAnimation(controller);
        // While this flag is true, animateItem skips per-item animations so they do not stack on
        // the layout animation. onAnimationEnd clears it.
        layoutAnimationRunning = true;

        recyclerView.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layoutAnimationRunning = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 重启布局动画。
     */
    public void restartLayoutAnimation() {
        // Nothing happens while animations are off, in the empty state, or before any view holder
        // has set parentView.
        if (!animationEnabled || emptyState == EMPTY_VIEW_TYPE) return;
        ViewGroup parent = parentView;
        if (parent != null && parent instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) parent;
            startLayoutAnimation(recyclerView);
        }
    }

    /**
     * 创建缩放动画的方法。
     */
    public final Animator[] createScaleAnimators(View view) {
        return new ObjectAnimator[]{
                ObjectAnimator.ofFloat(view, "scaleX", 0, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleY", 0, 1.0f)
        };
    }

    /**
     * 动画显示视图。
     */
    public final void animateItem(@NonNull RecyclerView.ViewHolder holder) {
        // The per-item animation is skipped while animations are disabled, while a layout
        // animation is running, and for the empty row.
        if (!animationEnabled || layoutAnimationRunning || holder.getItemViewType() == EMPTY_VIEW_TYPE)
            return;

        View itemView = holder.itemView;
        Animation animation = null;

        // As in startLayoutAnimation, grid must be tested before linear; linear lists use the
        // translate animation here.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.recyclerview_item_show_scale);
        } else if (layoutManager instanceof GridLayoutManager) {
            animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.recyclerview_item_show_scale);
        } else if (layoutManager instanceof LinearLayoutManager) {
            animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.recyclerview_item_show_translate);
        }
        if (animation != null) {
            itemView.startAnimation(animation);
        }
    }

    /**
     * 视图附加到窗口时调用。
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // 调整布局参数以适应空视图
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams staggeredGridLayoutParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            // Set on every attach because holders are reused: the empty row spans all columns,
            // while data rows fall back to a single column.
            staggeredGridLayoutParams.setFullSpan(emptyState == EMPTY_VIEW_TYPE);
        }

        // 瀑布流布局不播放逐项动画
        if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
            // Staggered grids get only the layout animation, never the per-item one.
            animateItem(holder);
        }
    }

    /**
     * 绑定项到ViewHolder。
     */
    public abstract void bindItem(@NonNull BaseViewHolder<T> baseViewHolder, int position);

    /**
     * 获取项布局ID。
     */
    public abstract int getItemLayoutId();

    /**
     * 获取 Item 唯一 ID
     */
    @Override
    public long getItemId(int position) {
        // The id equals the position, so an item that moves gets a different id.
        return position;
    }

    /**
     * 获取项目列表。
     */
    public List getItems() {
        return items;
    }

    /**
     * 获取空视图Drawable。
     */
    public Drawable getEmptyDrawable() {
        return emptyDrawable;
    }

    /**
     * 获取指定位置的项。
     */
    public Object getItem(int position) {
        // Returns null for a null or empty list. On a non-empty list, an out-of-range position
        // throws from List.get.
        return items == null || items.isEmpty() ? null : items.get(position);
    }

    /**
     * 是否附加到根视图。
     * 如果需要，子类可以重写此方法。
     *
     * @return 将布局加载到布局中后是否附加布局
     */
    public boolean shouldAttachToRoot() {
        // RecyclerView adds item views itself, so inflation must not attach them to the parent.
        return false;
    }

    /**
     * 项点击事件的回调接口。
     */
    public interface OnItemClickListener {

        /**
         * Called only from the empty row's click.
         */
        void onEmptyClick();

        /**
         * Receives the whole backing list, so the listener indexes it with position.
         */
        void onItemClick(List items, int position);
    }

    /**
     * 项长按事件的回调接口。
     */
    public interface OnItemLongClickListener {

        void onItemLongClick(List items, int position);
    }

}

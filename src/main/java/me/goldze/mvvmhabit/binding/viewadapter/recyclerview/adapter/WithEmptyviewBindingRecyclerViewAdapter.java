/*
 * Adapts a list of items to a RecyclerView through data binding, and shows one full-size
 * empty-state row when the list has no items and no refresh is running. Each row's view type is a
 * layout resource id: getItemViewType asks the ItemBinder for it, onCreateViewHolder inflates that
 * id through createBinding, and onBindViewHolder hands the binding and item back to the binder.
 * The emptyState flag is shared by getItemViewType, updateEmptyState, onBindViewHolder and the
 * grid span lookup, and it decides whether position 0 is the empty row. When the list is an
 * ObservableList, its changes are forwarded as fine-grained notifications while the adapter is
 * attached. setRefreshing drives updateEmptyState, which adds or removes the empty row.
 */
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview.adapter;

import item.BindingItem;

import binding.BindingAdapterInterface;
import binding.ItemBinder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.ref.WeakReference;
import java.util.List;

import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.databinding.XqxcEmptyLayoutBinding;

import util.DebugUtils;
import util.StringUtils;

/**
 * Generic over the item type T. An ItemBinder must be set before any data row is typed or bound,
 * because getItemViewType and onBindViewHolder call it without a null check.
 */
public class WithEmptyviewBindingRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BindingAdapterInterface<T> {
    /**
     * View type of the empty row. getItemViewType returns it and runItemAnimation compares against
     * it, so it has to differ from every data layout id the binder returns.
     */
    public final int emptyLayoutRes = R.layout.xqxc_empty_layout;
    /**
     * Lets a caller supply its own ViewHolder subclass for every inflated binding, the empty row
     * included. createViewHolder falls back to BindingViewHolder when none is set.
     */
    public interface ViewHolderFactory {
        RecyclerView.ViewHolder createViewHolder(ViewDataBinding binding);
    }

    /**
     * Receives the item captured at bind time and the position stored in the row's tag at that
     * bind.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }
    /**
     * The return value becomes onLongClick's result, so returning true consumes the long press.
     */
    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(T item, int position);
    }
    
    /**
     * Called from the empty row's button, which is wired only when createBinding inflates the
     * empty layout.
     */
    public interface OnEmptyRetryListener {
        void onRetry();
    }

    /**
     * Backing list. Null and empty are treated alike: both yield the empty row unless refreshing.
     */
    public List<T> items;
    public ItemBinder<T> itemBinder;
    /**
     * Marker payload for rebinds requested from onCanceled. isEmptyPayload compares it by
     * identity.
     */
    public static final Object EMPTY_PAYLOAD = new Object();
    /**
     * Value of emptyState meaning position 0 shows the empty row. It is a flag, not a view type.
     */
    public static final int EMPTY_TYPE = 1;
    /**
     * Holds either 0 or EMPTY_TYPE. getItemViewType sets it lazily and updateEmptyState sets it
     * eagerly.
     */
    public int emptyState = 0;
    /**
     * While true, an empty list counts as zero rows, so no empty row appears during a refresh.
     */
    public boolean isRefreshing;
    public ItemIdProvider<? super T> itemIdProvider;
    public LayoutInflater inflater;
    /**
     * One callback instance per adapter, so the same object can be removed from an old list and
     * added to a new one.
     */
    public final WeakListChangedCallback<T> listChangedCallback = new WeakListChangedCallback<>(this);
    public ViewHolderFactory viewHolderFactory;
    /**
     * Created from the first parent's context and reused for all later rows.
     */
    public LayoutInflater cachedInflater;
    public OnItemClickListener<T> itemClickListener;
    public OnItemLongClickListener<T> itemLongClickListener;
    /**
     * Default empty text. createBinding and setEmptyMessage write it to the view only when it is
     * non-empty.
     */
    public String emptyMessage = "暂无数据下拉刷新";
    @DrawableRes
    public int emptyImageRes = R.drawable.ic_empty_bg;
    /**
     * Binding of the most recently inflated empty row. It stays null until the empty layout is
     * first created, so the setters store their values and createBinding applies them later.
     */
    public XqxcEmptyLayoutBinding emptyBinding;
    public OnEmptyRetryListener emptyRetryListener;

    /**
     * An empty value keeps the button hidden; a non-empty one shows it.
     */
    public String emptyButtonText = "";

    /**
     * Drawable id for the button. createBinding applies it only when it is positive, and then it
     * also sets the text color to white.
     */
    public int emptyButtonBackground;

    public boolean itemAnimationEnabled = false;
    /**
     * True from startLayoutAnimation until the layout animation ends. Per-item animations are
     * skipped meanwhile.
     */
    public boolean animating = false;
    /**
     * Set only once, by setupSpanSizeLookup on the first onCreateViewHolder. It decides the span
     * lookup and the animation style from then on.
     */
    public RecyclerView.LayoutManager layoutManager;
    public Handler handler;

    public WithEmptyviewBindingRecyclerViewAdapter() {
    }

    
    public void setViewHolderFactory(@Nullable ViewHolderFactory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
    }

    public WithEmptyviewBindingRecyclerViewAdapter setItemClickListener(OnItemClickListener<T> clickListener) {
        itemClickListener = clickListener;
        return this;
    }


    public WithEmptyviewBindingRecyclerViewAdapter setItemLongClickListener(OnItemLongClickListener<T> clickListener) {
        itemLongClickListener = clickListener;
        return this;
    }

    /**
     * Called by onCreateViewHolder for each inflated binding, the empty row included.
     */
    @NonNull
    public RecyclerView.ViewHolder createViewHolder(ViewDataBinding binding) {
        if (viewHolderFactory != null) {
            return viewHolderFactory.createViewHolder(binding);
        } else {
            return new BindingViewHolder(binding);
        }
    }

    
    /**
     * Keeps no reference to the binding. onBindViewHolder recovers it from itemView through
     * DataBindingUtil.getBinding.
     */
    public static class BindingViewHolder extends RecyclerView.ViewHolder {

        public BindingViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }

    
    /**
     * Forwards ObservableList changes to the adapter as the matching notify calls. The adapter is
     * held weakly, so a list that outlives the screen does not keep the adapter reachable. Once
     * the adapter is collected, every event is ignored.
     */
    public static class WeakListChangedCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        public final WeakReference<WithEmptyviewBindingRecyclerViewAdapter<T>> adapterRef;

        public WeakListChangedCallback(WithEmptyviewBindingRecyclerViewAdapter<T> bindingRecyclerViewAdapter) {
            adapterRef = new WeakReference<>(bindingRecyclerViewAdapter);
        }

        @Override
        public void onChanged(ObservableList sender) {
            WithEmptyviewBindingRecyclerViewAdapter<T> adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            DebugUtils.checkMainThread();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int startPosition, int itemCount) {
            WithEmptyviewBindingRecyclerViewAdapter<T> adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            DebugUtils.checkMainThread();
            adapter.notifyItemRangeChanged(startPosition, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int startPosition, int itemCount) {
            WithEmptyviewBindingRecyclerViewAdapter<T> adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            DebugUtils.checkMainThread();
            adapter.notifyItemRangeInserted(startPosition, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            WithEmptyviewBindingRecyclerViewAdapter<T> adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            DebugUtils.checkMainThread();
            // A moved range becomes one move per element. For example, moving from 2 to 5 with a
            // count of 2 gives 2→5 and then 3→6.
            for (int index = 0; index < itemCount; index++) {
                adapter.notifyItemMoved(fromPosition + index, toPosition + index);
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int startPosition, int itemCount) {
            WithEmptyviewBindingRecyclerViewAdapter<T> adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            DebugUtils.checkMainThread();
            adapter.notifyItemRangeRemoved(startPosition, itemCount);
        }
    }

    @Override
    public void bind(ViewDataBinding binding, int variableId, int layoutRes, int position, T item) {
        // The empty layout has no item variable to bind
        if (binding instanceof XqxcEmptyLayoutBinding) {
            return;
        }
        // Pending bindings are executed at once only when itemBinder.bind returns true, so the
        // row's views hold their values in this bind pass rather than at the next frame.
        if (itemBinder.bind(binding, item)) {
            binding.executePendingBindings();
        }
    }

    @Override
    public ItemBinder<T> getItemBinder() {
        return itemBinder;
    }

    @Override
    public void setItemBinder(ItemBinder<T> itemBind) {
        itemBinder = itemBind;
    }


    /**
     * Inflates the layout whose id is the view type, without attaching it, because RecyclerView
     * attaches the row itself. For the empty layout it also keeps the binding and applies the
     * current message, button, image and visibility, so values set before inflation take effect
     * here.
     */
    @Override
    @SuppressLint("ResourceType")
    public ViewDataBinding createBinding(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup viewGroup) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, viewGroup, false);
        if (binding instanceof XqxcEmptyLayoutBinding) {
            emptyBinding = (XqxcEmptyLayoutBinding) binding;

            // An empty message leaves the layout's own text in place.
            if (!StringUtils.isEmpty(emptyMessage)) {
                emptyBinding.emptyText.setText(emptyMessage);
            }

            if (!StringUtils.isEmpty(emptyButtonText)) {
                emptyBinding.emptyButton.setText(emptyButtonText);
                emptyBinding.emptyButton.setVisibility(View.VISIBLE);

                // A background id above zero also forces white button text; zero keeps the
                // layout's styling.
                if (emptyButtonBackground > 0) {
                    emptyBinding.emptyButton.setTextColor(emptyBinding.emptyButton.getContext().getResources().getColor(R.color.white));
                    emptyBinding.emptyButton.setBackgroundResource(emptyButtonBackground);
                }

                // Only a listener that is already set when the empty row is inflated gets wired
                // here.
                if (emptyRetryListener != null) {
                    emptyBinding.emptyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emptyRetryListener.onRetry();
                        }
                    });
                }
            } else {
                // 空数据提示文案按钮隐藏
                emptyBinding.emptyButton.setVisibility(View.GONE);
            }

            if (emptyImageRes > 0) {
                emptyBinding.emptyImage.setBackgroundResource(emptyImageRes);
            }

            // Makes the empty root visible in case the inflated layout starts as GONE.
            if (emptyBinding.getRoot().getVisibility() == View.GONE) {
                emptyBinding.getRoot().setVisibility(View.VISIBLE);
            }
        }

        return binding;
    }

    /**
     * Moves the change callback from the old list to the new one only while attached; before
     * attachment, onAttachedToRecyclerView registers it. A full refresh is sent even when the same
     * list is passed again.
     */
    @Override
    public void setItems(List<T> items) {
        if (this.items != items) {
            if (recyclerView != null) {
                // onAttachedToRecyclerView has already been called, we can add the callback
                if (this.items instanceof ObservableList) {
                    ObservableList<T> observableList = (ObservableList<T>) this.items;
                    observableList.removeOnListChangedCallback(listChangedCallback);
                }
                if (items instanceof ObservableList) {
                    ObservableList<T> observableList = (ObservableList<T>) items;
                    observableList.addOnListChangedCallback(listChangedCallback);
                }
            }
            this.items = items;
        }

        notifyDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Example: with no items it returns 1 when idle (the empty row) and 0 while refreshing. With 4
     * items it returns 4 either way.
     */
    @Override
    public int getItemCount() {
        if (isRefreshing) {
            return null == items ? 0 : items.size();
        } else {
            return null == items || items.size() <= 0 ? 1 : items.size();
        }
    }

    /**
     * Without a provider the id is the position. With one, the empty row at position 0 passes a
     * null item, because the bounds check fails on an empty list.
     */
    @Override
    public long getItemId(int position) {
        return itemIdProvider == null ? position : itemIdProvider.getItemId(position, items != null && position < items.size() ? items.get(position) : null);
    }

    @Override
    public int getItemViewType(int position) {
        // emptyState is checked first so the empty row keeps its type while the list stays empty;
        // once items are there, it is cleared and they get their own types.
        if (emptyState == EMPTY_TYPE) {
            if (items == null || items.size() == 0) {
                return emptyLayoutRes;
            }
            // Items have arrived since the empty row was shown, so the flag is cleared and the
            // span lookup and onBindViewHolder treat the rows as data.
            emptyState = 0;
        }
        if (items == null || items.size() == 0) {
            // The empty state is switched lazily when the type of an empty list is queried. The
            // row is already counted by getItemCount, so no insert is reported.
            emptyState = EMPTY_TYPE;
            return emptyLayoutRes;
        }

        // The layout id returned after setItem becomes the view type, and onCreateViewHolder
        // inflates that same id, so items with different layouts get separate view pools.
        itemBinder.setItem(position, items.get(position));
        return itemBinder.getItemLayoutId();
    }

    /**
     * Switches between the empty row and data rows and notifies position 0. While refreshing, the
     * empty row is always removed. When idle with no items, notifyItemInserted(0) fires only if
     * the empty row was not shown yet.
     */
    public final void updateEmptyState() {
        // While refreshing, an empty list reports zero rows, so an empty row that is showing is
        // announced as removed to keep the counts consistent.
        if (isRefreshing) {
            if (emptyState == EMPTY_TYPE) {
                // 由空数据空布局切换到有数据布局
                emptyState = 0;
                if (emptyBinding != null) {
                    emptyBinding.getRoot().setVisibility(View.GONE);
                    notifyItemRemoved(0);
                }
            }
        } else {
            // Idle and empty: getItemCount now reports the single empty row.
            if (items == null || items.isEmpty()) {
                if (emptyState != EMPTY_TYPE) {
                    emptyState = EMPTY_TYPE;
                    notifyItemInserted(0);
                }
                // 此时回显的是空数据空布局
                if (emptyBinding != null && recyclerView != null) {
                    if (emptyImageRes > 0) {
                        emptyBinding.emptyImage.setBackground(
                                emptyBinding.emptyImage.getContext().getResources().getDrawable(emptyImageRes));
                    }
                    if (recyclerView != null) {
                        // After 200 ms, once the list has laid out, the empty root is stretched to
                        // the RecyclerView's height and then made visible. For example, a list
                        // 1200 pixels tall gives an empty row 1200 pixels tall.
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (recyclerView != null && emptyBinding.getRoot().getHeight() != recyclerView.getHeight()) {
                                    ViewGroup.LayoutParams params = emptyBinding.getRoot().getLayoutParams();
                                    if (params != null) {
                                        params.height = recyclerView.getHeight();
                                        emptyBinding.getRoot().setLayoutParams(params);
                                        emptyBinding.getRoot().invalidate();
                                    }
                                }
                                emptyBinding.getRoot().setVisibility(View.VISIBLE);
                            }
                        }, 200);
                    }
                }
            } else {
                // Idle with items: the empty row leaves position 0 and the data rows take over.
                if (emptyState == EMPTY_TYPE) {
                    // 由空数据空布局切换到有数据布局
                    emptyState = 0;
                    if (emptyBinding != null) {
                        emptyBinding.getRoot().setVisibility(View.GONE);
                        notifyItemRemoved(0);
                    }
                }
            }
        }
    }

    /**
     * A non-positive id keeps the previous image. The image is applied to an existing empty row at
     * once, and otherwise when the row is inflated.
     */
    @SuppressLint("ResourceType")
    public WithEmptyviewBindingRecyclerViewAdapter setEmptyImage(@DrawableRes int resId) {
        if (resId > 0) {
            this.emptyImageRes = resId;
        }

        if (emptyBinding != null && emptyImageRes > 0) {
            emptyBinding.emptyImage.setBackground(
                    emptyBinding.emptyImage.getContext().getResources().getDrawable(emptyImageRes));
        }

        return this;
    }

    /**
     * The message is always stored, but an empty message is not written to a live view, so the old
     * text stays on screen.
     */
    public WithEmptyviewBindingRecyclerViewAdapter setEmptyMessage(String message) {
        this.emptyMessage = message;

        if (emptyBinding != null) {
            if (!StringUtils.isEmpty(emptyMessage)) {
                emptyBinding.emptyText.setText(emptyMessage);
            }
        }

        return this;
    }

    /**
     * Builds, but does not start, two animators that grow a view from zero to full size on both
     * axes. The caller plays them, for example together in an AnimatorSet.
     */
    public final Animator[] createScaleAnimators(View animView) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(animView, "scaleX", 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(animView, "scaleY", 0f, 1f);

        return new ObjectAnimator[]{scaleX, scaleY};
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Setting true hides the empty row. Setting false adds it back if the list is still empty, or
     * removes it if items arrived.
     */
    public void setRefreshing(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
        updateEmptyState();
    }

    /**
     * Non-null while attached. setItems and updateEmptyState use it to tell whether the adapter is
     * on screen.
     */
    @Nullable
    public RecyclerView recyclerView;

    /**
     * Registers the list callback only while the field is still null, so the same callback is not
     * added twice.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == null && items != null) {
            if (items instanceof ObservableList) {
                ObservableList<T> observableList = (ObservableList<T>) items;
                observableList.addOnListChangedCallback(listChangedCallback);
            }
        }

        this.recyclerView = recyclerView;
    }

    /**
     * Unregisters from the list and clears the field, so a later setItems on the detached adapter
     * does not register the callback.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null && items != null) {
            if (items instanceof ObservableList) {
                ObservableList<T> observableList = (ObservableList<T>) items;
                observableList.removeOnListChangedCallback(listChangedCallback);
            }
        }
        this.recyclerView = null;
    }

    /**
     * When the flag is set, position 0 is the empty row: bind gets a null item and returns early,
     * so nothing is read from the list.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (emptyState == EMPTY_TYPE) {
            bind(binding, itemBinder.getBindingVariable(), itemBinder.getItemLayoutId(), position, null);
            return;
        }

        T item = items.get(position);
        // The position is stored in the root's tag and read by the click listeners at click time,
        // so it reflects this row's last bind.
        binding.getRoot().setTag(Integer.valueOf(position));

        // Items that implement BindingItem also receive the binding directly, before the binder
        // runs.
        if (item instanceof BindingItem) {
            ((BindingItem) item).bind(binding);
        }
        bind(binding, itemBinder.getBindingVariable(), itemBinder.getItemLayoutId(), position, item);
        if (itemClickListener != null) {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(item, (Integer) binding.getRoot().getTag());
                }
            });
        }
        if (itemLongClickListener != null) {
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return itemLongClickListener.onItemLongClick(item, (Integer) binding.getRoot().getTag());
                }
            });
        }

        // Staggered grids animate here on bind; other layouts animate in onViewAttachedToWindow.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            runItemAnimation(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Staggered grids animate on bind instead
        if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
            runItemAnimation(holder);
        }
    }

    /**
     * Skips when animations are off, while a layout animation is running, and for the empty row.
     */
    public void runItemAnimation(@NonNull RecyclerView.ViewHolder holder) {
        if (!itemAnimationEnabled || animating || holder.getItemViewType() == emptyLayoutRes) {
            return;
        }
        View itemView = holder.itemView;

        Animation animation = null;


        // GridLayoutManager extends LinearLayoutManager, so the grid check has to come before the
        // linear one, or grids would get the translate animation.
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
     * Does nothing when item animations are disabled. It needs an attached RecyclerView, because
     * startLayoutAnimation reads its context.
     */
    public void playLayoutAnimation() {
        if (!itemAnimationEnabled) {
            return;
        }
        startLayoutAnimation(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final @NonNull ViewGroup viewGroup, int viewType) {

        // The parent that RecyclerView passes here is the RecyclerView itself, so the cast holds.
        final RecyclerView recyclerView = (RecyclerView) viewGroup;
        setupSpanSizeLookup(recyclerView);
        if (cachedInflater == null) {
            cachedInflater = LayoutInflater.from(viewGroup.getContext());
        }
        ViewDataBinding binding = createBinding(cachedInflater, viewType, viewGroup);
        @NonNull final RecyclerView.ViewHolder viewHolder = createViewHolder(binding);
        // Rebinds triggered by observable fields run only during a layout pass. Outside one,
        // onPreBind returns false and the rebind is cancelled. onCanceled then requests a change
        // at the row's position with EMPTY_PAYLOAD, and the payload overload executes the pending
        // bindings in the next layout.
        binding.addOnRebindCallback(new OnRebindCallback() {
            @Override
            public boolean onPreBind(ViewDataBinding binding) {
                return recyclerView != null && recyclerView.isComputingLayout();
            }

            @Override
            public void onCanceled(ViewDataBinding binding) {
                if (recyclerView != null && !recyclerView.isComputingLayout()) {
                    int position = viewHolder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        notifyItemChanged(position, EMPTY_PAYLOAD);
                    }
                }
            }
        });
        return viewHolder;
    }

    /**
     * Runs only until a layout manager is captured. For grids, the empty row spans all columns and
     * each data row spans one. For example, with 3 spans the empty row takes 3 and each item takes
     * 1.
     */
    public void setupSpanSizeLookup(RecyclerView recyclerView) {
        if (layoutManager == null) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            layoutManager = manager;
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // The empty layout spans the whole row
                        if (emptyState == EMPTY_TYPE) {
                            return gridLayoutManager.getSpanCount();
                        }
                        return 1;
                    }
                });
            }
        }
    }

    /**
     * A rebind requested only with EMPTY_PAYLOAD just flushes pending bindings. Any other mix of
     * payloads, or none, goes through the superclass to the full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isEmptyPayload(payloads)) {
            ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
            if (binding != null) {
                binding.executePendingBindings();
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * True only for a non-empty list in which every payload is EMPTY_PAYLOAD; a null or empty list
     * gives false.
     */
    public boolean isEmptyPayload(List<Object> payloads) {
        if (payloads != null && payloads.size() != 0) {
            for (int i = 0; i < payloads.size(); i++) {
                if (payloads.get(i) != EMPTY_PAYLOAD) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    
    /**
     * Supplies stable ids. The item is null for the empty row.
     */
    public interface ItemIdProvider<T> {

        long getItemId(int position, T item);
    }

    /**
     * Stable ids are on exactly when a provider is set. RecyclerView.Adapter.setHasStableIds
     * throws once the adapter has observers, so change the provider before the adapter is set on a
     * RecyclerView.
     */
    public void setItemIdProvider(@Nullable ItemIdProvider<? super T> itemIdProvider) {
        if (this.itemIdProvider != itemIdProvider) {

            this.itemIdProvider = itemIdProvider;
            setHasStableIds(itemIdProvider != null);
        }
    }

    /**
     * 开始布局加载动画。
     */
    public void startLayoutAnimation(final RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        Animation animation = null;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            animation = AnimationUtils.loadAnimation(context, R.anim.recyclerview_item_show_scale);

        } else if (layoutManager instanceof GridLayoutManager) {
            animation = AnimationUtils.loadAnimation(context, R.anim.recyclerview_item_show_scale);
        } else if (layoutManager instanceof LinearLayoutManager) {
            animation = AnimationUtils.loadAnimation(context, R.anim.recyclerview_item_show);
        }
        if (animation != null) {
            // Each child starts 0.2 of the animation's duration after the previous one, in view
            // order.
            LayoutAnimationController controller = new LayoutAnimationController(animation);
            controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
            controller.setDelay(0.2f);
            recyclerView.setLayoutAnimation(controller);
            // Marks a layout animation as running, so runItemAnimation stays idle until
            // onAnimationEnd clears the flag.
            animating = true;
            recyclerView.setLayoutAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                }
            });
        }

    }

    /**
     * When the empty row exists, an empty text is stored as an empty string and hides the button.
     * Before inflation the text is stored as given.
     */
    public WithEmptyviewBindingRecyclerViewAdapter setEmptyButtonText(String text) {
        this.emptyButtonText = text;
        if (emptyBinding != null) {
            if (!StringUtils.isEmpty(text)) {
                this.emptyButtonText = text;
                emptyBinding.emptyButton.setText(emptyButtonText);
                emptyBinding.emptyButton.setVisibility(View.VISIBLE);
            } else {
                this.emptyButtonText = "";
                emptyBinding.emptyButton.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * Like setEmptyButtonText, but it also stores the background. With text shown, the background
     * is applied and the text turned white at once.
     */
    public WithEmptyviewBindingRecyclerViewAdapter setEmptyButton(String text, int bgRes) {
        this.emptyButtonText = text;
        this.emptyButtonBackground = bgRes;
        if (emptyBinding != null) {
            if (!StringUtils.isEmpty(text)) {
                this.emptyButtonText = text;
                emptyBinding.emptyButton.setText(emptyButtonText);
                emptyBinding.emptyButton.setVisibility(View.VISIBLE);
                emptyBinding.emptyButton.setTextColor(emptyBinding.emptyButton.getContext().getResources().getColor(R.color.white));
                emptyBinding.emptyButton.setBackgroundResource(bgRes);
            } else {
                this.emptyButtonText = "";
                emptyBinding.emptyButton.setVisibility(View.GONE);
            }
        }

        return this;
    }

    /**
     * A null listener is ignored, so the previous one stays.
     */
    public WithEmptyviewBindingRecyclerViewAdapter setEmptyRetryListener(OnEmptyRetryListener listener) {
        if (listener != null) {
            this.emptyRetryListener = listener;
        }
        return this;
    }

    /**
     * Sets the field directly without touching the list callback. onAttachedToRecyclerView
     * registers the callback only while this field is still null.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}

/*
 * Builds a two-column menu in code: a fixed 85dp type column and a weighted dish column, each a
 * RecyclerView. The two adapters are tied together through the outer class. The type list is
 * derived from the dishes, a type tap scrolls the dish list to that type's first dish, and every
 * dish-list scroll highlights the type of the top visible dish. Picked counts live in the FoodBean
 * objects themselves and are changed by each row's AddWidget. Type badges are supplied from
 * outside through updateBadge.
 */
package com.alvatix.brilliancead.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvatix.brilliancead.model.FoodBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The menu of the food ordering screen: dish types on the left (with the count picked of each),
 * dishes with their add/remove controls on the right. Tapping a type jumps to its dishes;
 * scrolling the dishes marks the type in view.
 */
public class ListContainer extends LinearLayout {

    private static final int COLOR_ACCENT = Color.parseColor("#F86464");

    /**
     * Reachable from outside; updateBadge and setData are the ways to push changes into the lists.
     */
    public FoodAdapter foodAdapter;
    public TypeAdapter typeAdapter;

    private final RecyclerView foodRecyclerView;
    private final LinearLayoutManager foodLayoutManager;

    public ListContainer(Context context) {
        this(context, null);
    }

    public ListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        // No api serves a shop's dishes, so the menu starts empty.
        List<FoodBean> foods = new ArrayList<>();
        // Types are collected without duplicates in first-seen order. For example, dishes typed A,
        // B, A give [A, B].
        List<String> types = new ArrayList<>();
        for (FoodBean food : foods) {
            if (!types.contains(food.getType())) {
                types.add(food.getType());
            }
        }

        RecyclerView typeRecyclerView = new RecyclerView(context);
        typeRecyclerView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        typeAdapter = new TypeAdapter(types);
        typeRecyclerView.setAdapter(typeAdapter);
        addView(typeRecyclerView, new LayoutParams(dp(context, 85), LayoutParams.MATCH_PARENT));

        foodRecyclerView = new RecyclerView(context);
        foodLayoutManager = new LinearLayoutManager(context);
        foodRecyclerView.setLayoutManager(foodLayoutManager);
        foodAdapter = new FoodAdapter(foods);
        foodRecyclerView.setAdapter(foodAdapter);
        // Width 0 with weight 1 gives the dish list all the space left after the type column.
        addView(foodRecyclerView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        foodRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // findFirstVisibleItemPosition returns -1 when nothing is shown, and getItem turns
                // that into null, so the sync is skipped.
                FoodBean first = foodAdapter.getItem(foodLayoutManager.findFirstVisibleItemPosition());
                if (first != null) {
                    // select redraws only when the type actually changes, so scrolling within one
                    // type triggers no rebinding.
                    typeAdapter.select(first.getType());
                }
            }
        });
    }

    /** Who hears the add and remove taps of every dish. */
    public void setAddClick(AddWidget.OnAddClick onAddClick) {
        // Redraws every row so that AddWidgets already bound pick up the new listener; until then
        // they keep the old one.
        foodAdapter.onAddClick = onAddClick;
        foodAdapter.notifyDataSetChanged();
    }

    private static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Makes a TextView with a size in sp and a color; both adapters use it.
     */
    private static TextView text(Context context, float sp, int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        return textView;
    }

    /** The dishes; each row's AddWidget changes the row's FoodBean itself. */
    public class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.Holder> {
        /**
         * The same list object the container built; setData writes into it directly.
         */
        private final List<FoodBean> data;
        private AddWidget.OnAddClick onAddClick;

        FoodAdapter(List<FoodBean> data) {
            this.data = data;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /** The dish at position, or null outside the list. */
        @Nullable
        public FoodBean getItem(int position) {
            // The bounds check lets callers pass -1 or stale positions without an exception.
            return position >= 0 && position < data.size() ? data.get(position) : null;
        }

        /** Replaces the dish at index and redraws its row. */
        public void setData(int index, FoodBean food) {
            // An index outside the list throws IndexOutOfBoundsException from List.set. The type
            // column is not rebuilt if the dish's type changes.
            data.set(index, food);
            notifyItemChanged(index);
        }

        /**
         * A linear scan that returns the first dish whose type equals type, or -1 when none does.
         * type must not be null, since equals is called on it.
         */
        int positionOfType(String type) {
            for (int i = 0; i < data.size(); i++) {
                if (type.equals(data.get(i).getType())) {
                    return i;
                }
            }
            return -1;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = dp(context, 12);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            // Width 0 with weight 1 lets the name and price column take the free width, which
            // pushes the AddWidget to the right edge.
            row.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            TextView name = text(context, 15, Color.parseColor("#333333"));
            texts.addView(name);
            TextView price = text(context, 14, COLOR_ACCENT);
            texts.addView(price);
            AddWidget addWidget = new AddWidget(context);
            row.addView(addWidget);
            return new Holder(row, name, price, addWidget);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            FoodBean food = data.get(position);
            holder.name.setText(food.getName());
            // The price is shown without trailing zeros in plain notation. For example, 12.50
            // becomes ¥12.5, 10.00 becomes ¥10, and null shows ¥0.
            holder.price.setText("¥" + (food.getPrice() == null ? "0" : food.getPrice().stripTrailingZeros().toPlainString()));
            // Rebinding on every bind matters because rows are recycled: the widget takes this
            // dish and the adapter's current listener.
            holder.addWidget.setData(onAddClick, food);
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView price;
            final AddWidget addWidget;

            Holder(View itemView, TextView name, TextView price, AddWidget addWidget) {
                super(itemView);
                this.name = name;
                this.price = price;
                this.addWidget = addWidget;
            }
        }
    }

    /** The dish types with the number picked of each; the type in view is highlighted. */
    public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.Holder> {
        private final List<String> types;
        /**
         * Maps a type name to its picked count. updateBadge replaces it as a whole and never
         * merges into it.
         */
        private Map<String, Long> badges = new HashMap<>();
        /**
         * Index into types of the highlighted row; it starts at the first type.
         */
        private int selected = 0;

        TypeAdapter(List<String> types) {
            this.types = types;
        }

        /** Shows, per type, how many of its dishes are in the cart. */
        public void updateBadge(HashMap<String, Long> typeSelect) {
            // The caller's map is stored as is, so later changes to it show up on the next redraw.
            // null clears every badge.
            badges = typeSelect == null ? new HashMap<String, Long>() : typeSelect;
            notifyDataSetChanged();
        }

        void select(String type) {
            // An unknown type gives -1 and is ignored, as is the type that is already selected.
            int index = types.indexOf(type);
            if (index >= 0 && index != selected) {
                selected = index;
                // The whole list is redrawn, since both the old and the new highlighted rows
                // change.
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return types.size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            FrameLayout cell = new FrameLayout(context);
            cell.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, dp(context, 52)));
            TextView name = text(context, 14, Color.parseColor("#333333"));
            name.setGravity(Gravity.CENTER);
            cell.addView(name, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView badge = text(context, 10, Color.WHITE);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth(dp(context, 16));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(context, 8));
            bg.setColor(COLOR_ACCENT);
            badge.setBackground(bg);
            // Pins the badge to the top-right corner, 16dp high. With its minimum width of 16dp
            // and 8dp corner radius, a single digit sits in a circle.
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    dp(context, 16), Gravity.TOP | Gravity.END);
            badgeParams.setMargins(0, dp(context, 4), dp(context, 4), 0);
            cell.addView(badge, badgeParams);
            return new Holder(cell, name, badge);
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            final String type = types.get(position);
            holder.name.setText(type);
            boolean isSelected = position == selected;
            holder.itemView.setBackgroundColor(isSelected ? Color.WHITE : Color.TRANSPARENT);
            holder.name.setTextColor(isSelected ? COLOR_ACCENT : Color.parseColor("#333333"));
            Long count = badges.get(type);
            // A missing, zero or negative count hides the badge with GONE.
            if (count != null && count > 0) {
                holder.badge.setVisibility(VISIBLE);
                holder.badge.setText(String.valueOf(count));
            } else {
                holder.badge.setVisibility(GONE);
            }
            // The listener is set on every bind and captures this row's type, so a recycled cell
            // never jumps to a type it showed before.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int first = foodAdapter.positionOfType(type);
                    if (first >= 0) {
                        // Offset 0 puts the type's first dish at the top of the dish list. A type
                        // with no dishes causes no scroll.
                        foodLayoutManager.scrollToPositionWithOffset(first, 0);
                    }
                    // Selects the tapped type here as well; a select of the type already
                    // highlighted does nothing.
                    select(type);
                }
            });
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView badge;

            Holder(View itemView, TextView name, TextView badge) {
                super(itemView);
                this.name = name;
                this.badge = badge;
            }
        }
    }
}
